/*
 * Five static String arrays and the int NRATE, shared process-wide and initially null.
 */
package com.Global;

public class GRate {
	public static String[] rowid;
	public static String[] name;
	public static String[] start;
	public static String[] end;
	public static String[] desc;
	public static int NRATE;
}
