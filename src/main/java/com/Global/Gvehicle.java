/*
 * One static String array and the int NV, shared process-wide; the array starts null.
 */
package com.Global;

public class Gvehicle {
	public static String[] name;
	public static int NV;
}
