package com.zenmenia;

/** One complaint line of a complaint list; the screens keep only lists of it. */
public class compliantitems {
}
