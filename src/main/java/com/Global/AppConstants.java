/*
 * Holds one shared constant, the base URL of a web gateway endpoint.
 */
package com.Global;

public class AppConstants {

    public static final String BASE_URL = "https://crmportal.example/home/B2C/com.eibus.web.soap.Gateway.wcp?organization=o=B2C,cn=cordys,cn=cbop,o=crmportal.example";

}
