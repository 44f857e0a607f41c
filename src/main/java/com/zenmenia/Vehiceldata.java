/*
 * Only static fields, shared process-wide; pinint starts at 1, flag at 0, and the strings at null.
 */
package com.zenmenia;

public class Vehiceldata {
public static int flag,pinint=1;
public static String sparew,jack,jackh,toolk,spare,idol,strianglef,mudf,mats,dmats,flh,frh,rlh,rrh,spkrr,spkrfr,twiperv,remote,wheelc,bmak,cigarl,twee, perfume,clock,remark,bodyc,serbk,msystem;
}
