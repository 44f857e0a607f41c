/*
 * Seven static String arrays and the int EN, shared process-wide; the arrays stay null until
 * assigned.
 */
package com.Global;

public class GEmpl {

        public static String[] id;
        public static String[] fname;
        public static String[] lname;
        public static String[] org;
        public static String[] jt;
        public static String[] mobileno;
        public static String[] pos;
        public static int EN;


}
