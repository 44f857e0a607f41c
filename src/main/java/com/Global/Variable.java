/*
 * Process-wide static settings and flags. Every field is static and mutable, so a write by any
 * code changes the value for all readers. Strings without an initializer start null, the two ints
 * start at 0, and the three flags PRINTFLAG, VTABFLAG and SignFlag start as "N".
 */
package com.Global;

public class Variable {

    public    static  String USERNAME;
	public    static  String DLCODE;
	public    static  String PARTCODE;
	public    static  String PASSWORD;
	public    static  String ORGCODE;
	public    static  String PPLCODE;
	public    static  String DEALNAME;
	public    static  String DEALADDR;
	public    static  int    count=0;
	public    static  int    count1=0;
	public    static  String PRINTFLAG="N";
    public    static  String PRINTIP;
    public    static  String DPASS;
    public    static  String DEMAIL;
    public    static  String Error;
    public    static  String MBODY;
    public    static  String MSUB;
    public    static  String VTABFLAG="N";
    public    static  String DIVCODE;
    public    static  String VTABIP;
    public    static  String auth;
    public   static  String SignFlag="N";

}
