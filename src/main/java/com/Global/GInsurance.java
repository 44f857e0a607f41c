/*
 * Five static String arrays and the int NI, shared process-wide and null until assigned.
 */
package com.Global;

public class GInsurance {
	public static String[] orderno;
	public static String[] langin;
	public static String[] display;
	public static String[] subtype;
	public static String[] type;
	public static int NI;
}
