/*
 * Keeps the single service request of the last creation or update reply as static strings that any
 * screen can read directly, where GSRLIST keeps a download as arrays with one slot per SR. Each
 * field is null until a reply is stored, and as each field holds one value, storing a later reply
 * can only replace these.
 */
package com.Global;

/**
 * The one service request of the last SR creation or update reply.
 */
public class GSSRUp {
	public static String id;
	public static String number;
	public static String regnum1;
	public static String status;
	public static String chassisnum;
	public static String fname;
	public static String lname;
	public static String keyaccount;
	public static String accountname;
	public static String srtype;
	public static String curkms;
	public static String revisitflag;
	public static String jobcardopenflag;
	public static String amcflag;
	public static String jdpflag;
	public static String warrentyflag;
	public static String extendedwarrentyflag;
	public static String amc;
	public static String jcopen;
	public static String campaignflag;
	public static String ppl;
	public static String channel;
	public static String assignedto;
	public static String tmbbooking;
	public static String description;
	public static String rate;
	public static String oper;
	public static String ins;
	public static String addr1;
	public static String addr2;
	public static String city;
	public static String state;
	public static String pin;
	public static String country;
	public static String phone;
	public static String email;
	public static String model;
	public static String color;
	public static String soldon;
	public static String engineno;
}
