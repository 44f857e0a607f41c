package com.Global;

/**
 * The SR operation types of the last master sync.
 */
public class GSROPER {
	public static String[] type;
	public static String[] display;
	public static String[] subtype;
	public static String[] langin;
	public static String[] orderno;
	public static int NSROPER;
}
