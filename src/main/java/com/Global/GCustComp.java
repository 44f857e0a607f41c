/*
 * Static String arrays and the int NCC, held as process-wide shared state. Every field is static,
 * so all callers read and overwrite the same arrays, and each array stays null until some code
 * assigns it.
 */
package com.Global;

public class GCustComp {
	public static String[] ppl;
	public static String[] type;
	public static String[] voice;
	public static String[] extra;
	public static String[] agg;
	public static String[] rf;
	public static String[] std;
	public static String[] bill;
	public static String[] max;
	public static String[] part;
	public static String[] id;
	public static String[] jobid;
	public static String[] desc;
	public static String[] comptype;
	public static String[] partsest;

    public static String[] status;
    public static String[] code;

    public static String[] jctype;
    public static String[] butype;
    public static String[] statusj;
    public static String[] codej;
    public static String[] desj;

    public static String[] srnum;
	public static String[] defnum;
	/**
	 * NCC starts at 0, the default for a static int.
	 */
	public static int NCC;
}
