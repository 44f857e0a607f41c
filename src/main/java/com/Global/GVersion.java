/*
 * Two static Strings shared process-wide; both stay null until assigned.
 */
package com.Global;

public class GVersion {
	public static String vno;
	public static String createdate;
}
