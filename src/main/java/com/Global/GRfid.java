/*
 * One static String array and the int NRF, shared process-wide; the array starts null.
 */
package com.Global;

public class GRfid {
	public static String[] rfid;
	public static int NRF;
}
