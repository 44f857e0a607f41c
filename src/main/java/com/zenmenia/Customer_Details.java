/*
 * Plain record of public string fields; flag is static, shared by all instances.
 */
package com.zenmenia;

public class Customer_Details {
public String registration_number,first_name,lastname,mob,vtab,chass,kms,model,ser_typ,sorc,keyacc,accname,rate,oper,sum,ins,srno;
public static int flag;
}
