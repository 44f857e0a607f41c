/*
 * Five static String arrays and the int N, shared process-wide and initially null.
 */
package com.Global;

public class GVendor {
	public static String[] orderno;
	public static String[] langin;
	public static String[] display;
	public static String[] subtype;
	public static String[] type;
	public static int N;
}
