package com.Global;

/**
 * The basic service history of the vehicles of the last SR reply.
 */
public class GVehBH {
	public static String[] srno;
	public static String[] sdate;
	public static String[] shnum;
	public static String[] kms;
	public static String[] hrs;
	public static String[] dealer;
	public static String[] chass;
	public static String[] styp;
	public static int NVH;
}
