/*
 * Nine static String arrays and the int NPRICE, shared process-wide; the arrays stay null until
 * some code assigns them.
 */
package com.Global;

public class GPrice {
	public static String[] rowid;
	public static String[] name;
	public static String[] prdid;
	public static String[] prilistid;
	public static String[] stdpriunit;
	public static String[] prepriunit;
	public static String[] cntpriunit;
	public static String[] prdname;
	public static String[] rlname;
	public static int NPRICE;
}
