/*
 * Holds per-instance arrays and a count, plus static strings and flags shared across the process.
 */
package com.zenmenia;

public class Compliantlist {
	public int cn;
	public String[] compcode, compdes, compvoice;
	public static String srno = " ",vtab=" ";
public static int flag=0,compflag=0;
}
