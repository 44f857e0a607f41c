package com.logfile;

import android.app.Activity;

/** The base of the older screens that start and report on long SOAP work; a plain Activity. */
public class ReportingActivity extends Activity {
}
