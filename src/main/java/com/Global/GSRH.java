package com.Global;

/**
 * The SR history descriptions of the last SR download (SH_NUM, DESC_TYPE, DESCRIPTION,
 * ALT_SRV_CNTR); code[0] also carries the job-card number of the last job-card reply.
 */
public class GSRH {
	public static String[] shno;
	public static String[] code;
	public static String[] des;
	public static String[] dealer;
	public static int NCH;
}
