/*
 * Only static fields, so these are process-wide values; rfid starts empty.
 */
package com.zenmenia;

public class Estimate {
public static String total,totalpart,totallab,totalbil,totalstd,rfid="";
public static int wheel,wash,washonly,Eflag,waitntake;
public static String datetime;
public static int vas;
}
