/*
 * Seven static String arrays and the int NCAP, shared across the process; each array stays null
 * until assigned.
 */
package com.Global;

public class GCampain {
	public static String[] reg;
	public static String[] chass;
	public static String[] campname;
	public static String[] obj;
	public static String[] sdate;
	public static String[] edate;
	public static String[] srno;
	public static int NCAP;
}
