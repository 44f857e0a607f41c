/*
 * Five static String arrays and the int NR, shared process-wide and initially null.
 */
package com.Global;

public class GRevisit {
	public static String[] orderno;
	public static String[] langin;
	public static String[] display;
	public static String[] subtype;
	public static String[] type;
	public static int NR;
}
