/*
 * The same seven static String arrays as GCampain plus NSRUPCAP, held separately as process-wide
 * state.
 */
package com.Global;

public class GSRUPCamp {
	public static String[] reg;
	public static String[] chass;
	public static String[] campname;
	public static String[] obj;
	public static String[] sdate;
	public static String[] edate;
	public static String[] srno;
	public static int NSRUPCAP;

}
