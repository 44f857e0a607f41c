/*
 * Simple bean: each string field is read and written through its own getter and setter pair, and
 * all fields start null.
 */
package com.zenmenia;

public class Performed_items {
/**
 * Package-private, so classes in com.zenmenia can also read and write these fields without the
 * accessors.
 */
String noj,jcode,ccode,btype,price,partprice;

 String rtype;

public String getBtype() {
	return btype;
}
public void setBtype(String btype) {
	this.btype = btype;
}
public String getCcode() {
	return ccode;
}
public void setCcode(String ccode) {
	this.ccode = ccode;
}
public String getJcode() {
	return jcode;
}
public void setJcode(String jcode) {
	this.jcode = jcode;
}
public String getNoj() {
	return noj;
}
public void setNoj(String noj) {
	this.noj = noj;
}

public String getPrice() {
	return price;
}
public void setPrice(String price) {
	this.price = price;
}
public void setRtype(String rtype2) {
	this.rtype=rtype2;
		
	
}
/**
 * This is the rtype getter; its name drops the final e, so rtype is not exposed as a standard
 * getRtype property.
 */
public String getRtyp() {
	
	return rtype;
}
public void setPartprice(String partprice2) {
this.partprice=partprice2;
}
public String getPartprice() {
	
	return partprice;
}

}
