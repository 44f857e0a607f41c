/*
 * Finishes a vehicle service job card on a tablet: it totals the job lines held in a local
 * Performed table, shows the service request's flags and a delivery estimate, takes a signature,
 * and then creates the job card online or saves it locally. onCreate reads the srid, rate and vtab
 * extras and fills the totals fields stda, billa, laba, partsa and total, which every later insert
 * and the request body reuse. The print control checks date, time and signature, writes the
 * signature PNG, and starts either the online task service or the offline task service1. Both
 * tasks rewrite tbl_ServiceRequestJobCard and tbl_ServiceRequestJobCardDetails for this vtab, then
 * build the PDF, send mail and, when Variable.PRINTFLAG is Y, push the card to the print service
 * through the udpJCPrint methods. Static fields on Estimate keep a draft across visits; the home
 * link fills them and the Home menu item clears them along with the other screens' static state.
 */
package spin.tmsa.cvbu;

import tmsa.pv.adarsh.network.ServerUrl;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.Global.GRfid;
import com.Global.GSRH;
import com.Global.Variable;
import com.MelraVik.SqlHandler;
import com.MelraVik.SqlHandler1;
import com.connection.CheckConnectivity;
import com.zenmenia.Compliantlist;
import com.zenmenia.Customer_Details;
import com.zenmenia.Estimate;
import com.zenmenia.Vehiceldata;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kristijandraca.backgroundmaillibrary.BackgroundMail;
import com.kristijandraca.backgroundmaillibrary.Utils;
import com.evbevex.UrlService;

import java.io.File;
import java.io.FileOutputStream;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Screen state lives in package-private fields that the anonymous listeners, both AsyncTasks and
 * the print helpers read and write directly, so a value set on one path, such as pdt or emails, is
 * what the next step sees.
 */
public class Job_Card extends Activity {

    SqlHandler sqlHandler;
    /**
     * Handle on the second local database, which holds the Performed and Compliant tables; every
     * job line summed on open, sent in the request or copied into job card details comes from its
     * Performed table.
     */
    SqlHandler1 sqlHandler1;
    public ArrayAdapter<String> adapter;
    /**
     * Ids passed to showDialog; onCreateDialog switches on these values, and the activity's
     * managed dialogs keep one dialog per id after the first creation.
     */
    static final int TIME_DIALOG_ID = 0;
    static final int DATE_DIALOG_ID = 5;
    String wash = "0";
    String wheel = "0";
    String vas = "0";
    String washreq = "0";
    String waitn = "0";
    Line mDrawingView, mDrawingView1;
    /**
     * lblSRID starts as one space and is replaced in service by the SRId found for this SRNo; with
     * no match it stays a space, which trim turns into empty text in the request ids.
     * currentDateandTime1 is the screen-open time shown in the error dialog.
     */
    String msg1, selectQuery2, lblSRID = " ", currentDateandTime,
            currentDateandTime1;
    // Estimate_Delivery
    String emails = "";
    EditText emailid;
    String email1;
    Button bwt, bvas, bwash, bwashreq, bwheel, bvtab, bclear;
    /**
     * The date field gets unpadded M/d/yyyy text from mDateSetListener and the time field gets
     * HH:mm from updateDisplay; pdt joins them as date, space, time and ":00".
     */
    EditText estimate_delivery_date;
    EditText estimate_delivery_time;
    /**
     * Set to the current time each time onCreateDialog builds the time picker, then overwritten by
     * the picker's choice before updateDisplay formats them.
     */
    int pHour;
    int pMinute;
    TextView home, back;
    LinearLayout tabledec;
    /**
     * Connectivity checker shared by checkauthnlogin and both tasks' onPostExecute, which only
     * send mail when checkNow reports a connection.
     */
    CheckConnectivity conn;
    Switch sagree;
    /**
     * id is the srid extra and fills every SRNo column and the request's SR lookup; soapText is
     * the entity-decoded copy of the job card reply that the marker searches in service read.
     */
    String id, soapText;
    /**
     * Promised delivery text; recomputed by the home link and by each task's onPreExecute, then
     * stored in PDT, in Estimate.datetime and in the request's delivery estimate element.
     */
    String pdt = "";
    int mYear;
    int mMonth;
    int mDay;
    /**
     * Built by mDateSetListener as month/day/year with a one-based month and copied into the date
     * field.
     */
    String dateSelected;
    UrlService urlService;
    Context appContext;
    // count
    String tstd = "", tparts = "", tlabamt = "", tbill = "";
    /**
     * Running totals over the Performed rows; labour hours, bill hours and labour amount are
     * rounded to two decimals after summing, while partsa is not, and total is laba plus partsa.
     */
    float total = 0, stda = 0, partsa = 0, laba = 0, billa = 0;
    TextView ttotal, tpartamt, tlabamt1, tlabhrs;
    /**
     * rate arrives as an extra and is matched by name in tbl_RateList; rateListId takes the first
     * column of that row and stays null when nothing matches.
     */
    String rate, rateListId;
    /**
     * Holds the udpJCPrint reply text; service1 shows it in its toast after the enter label.
     */
    String vtabm = "";
    String enter = "", vtab;
    /**
     * Registration number from column 13 of the service request row, shown in the error dialog; it
     * stays empty when the lookup fails.
     */
    String regno = "";
    /**
     * Shared cursors that onCreate, the print handler and the print helpers each overwrite with
     * their own query, so none of them can rely on a value left here by another.
     */
    Cursor cur, cur1;
    String selectQuery1, selectQuery, selectQuery4;
    SqlHandler db;
    LinearLayout lvtab1, lvtab2;
    // data var
    String ppl, stype, chass, kms, cutname, curlname, datesale,
            engno, jobcodelist, landno;
    RelativeLayout mContent;
    RelativeLayout mDrawingPad, mDrawingPad1;
    /**
     * Created once at the pad's size on the first signature save and reused afterwards, so later
     * saves draw onto the same bitmap.
     */
    Bitmap mBitmap;
    ImageView bsetting, blogin, bconn, jdpf, warrf, ewarrf, amcf, jcopnf,
            campf, print, revf, hisf;
    String jdpv = "";
    /**
     * Flag values copied from the tbl_VehicleSRList row in onCreate; a value of y, in any case,
     * switches the matching icon and, for some flags, adds a click handler.
     */
    String jcopnv = "", amcv = "", warrv = "", ewarrv = "",
            campv = "", revv = "";
    /**
     * sdf1 stamps the screen-open time shown in the error dialog; sdf2 gives the yyyyMMdd sync
     * date written by service1.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd");
    /**
     * Filled by datasave from column 60 of the service request row for the tracking call.
     */
    String source = "";
    /**
     * Formats the job card open time sent to the print service, such as 9:05 AM with the date in
     * front.
     */
    SimpleDateFormat sdf3 = new SimpleDateFormat("MM/dd/yyyy h:mm a");
    byte[] bytes;
    String base64String, base64String1;
    LinearLayout lsign, lsign1;
    /**
     * DatePicker months are zero-based, so one is added before display: month index 0 and day 5
     * give the text 1/5/ followed by the year, with no zero padding.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            System.out.println("date dialog");
            mYear = year;
            mMonth = monthOfYear + 1;
            mDay = dayOfMonth;
            dateSelected = "";
            dateSelected = mMonth + "/" + mDay + "/" + mYear;
            estimate_delivery_date.setText(dateSelected);

        }
    };
    /**
     * Stores the chosen hour and minute and lets updateDisplay format them as HH:mm text.
     */
    private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {

        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            pHour = hourOfDay;
            pMinute = minute;
            updateDisplay();

        }
    };

    /**
     * Runs in a fixed order: extras, database lookups, view binding, totals, service request
     * flags, then listeners. The lookups use only extras, so they can run before any view exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_card);
        appContext = getApplicationContext();

        // permitAll lifts StrictMode's main-thread checks, which lets service's onPostExecute make
        // the udpJCPrint network calls on the UI thread without NetworkOnMainThreadException.
        if (Build.VERSION.SDK_INT >= 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

        }

        // get intent variable
        Bundle bundle = getIntent().getExtras();
        // The screen needs srid, rate and vtab extras; with no extras bundle getExtras returns
        // null and this line throws, and a null srid fails at the trim below.
        id = bundle.getString("srid");
        rate = bundle.getString("rate");
        vtab = bundle.getString("vtab");


        // lbl_sr_no
        EditText txtview = (EditText) findViewById(R.id.edsrn);

        // A blank srid means the request has no server number yet, so the number field shows the
        // local vtab number instead.
        if ("".equals(id.trim())) {
            txtview.setText(vtab);

        } else {
            txtview.setText(id);
        }


        // Failures here are swallowed, so a missing service request row or a null column 13 just
        // leaves regno empty.
        try {
            selectQuery = "SELECT  * FROM tbl_ServiceRequest where VTABSSRNo = "
                    + sqlText(vtab);
            db = new SqlHandler(Job_Card.this);
            cur = db.selectQuery(selectQuery);
            System.out.println(" service request : " + selectQuery);
            cur.moveToFirst();
            regno = cur.getString(13).toString();

        } catch (Exception e) {
        }


        // Date Time
        currentDateandTime1 = sdf1.format(new Date());

        System.out.println("date time " + currentDateandTime1);

        // Compact stamp in MMddyyHHmmss form; a time of 09:05:30 puts 090530 at the end.
        String currentDateandTime2 = new SimpleDateFormat("MMddyyHHmmss")
                .format(new Date());
        currentDateandTime = currentDateandTime2;

        System.out.println("date time " + currentDateandTime);


        // get ratelist id
        System.out.println("rvvvvvvvvvvvvvvvvvvvvvv" + rate);
        db = new SqlHandler(Job_Card.this);
        // Matches the rate list by the name passed in; only the first matching row is used.
        String selectQuery = "SELECT * FROM tbl_RateList where RateList = "
                + sqlText(rate) + " ";
        cur = null;
        cur = db.selectQuery(selectQuery);

        cur.moveToFirst();

        // With no match rateListId stays null; the request body then carries the text null in
        // RateListId, which the null removal before sending turns into an empty element.
        if (cur.moveToFirst()) {
            rateListId = cur.getString(0);
        }

        // Global
        Variable.SignFlag = "N";
        System.out.print("rvvvvvvvvvvvvvvvvvvvvvv id " + rateListId);

        // Find Id
        jdpf = (ImageView) findViewById(R.id.ijdp);
        warrf = (ImageView) findViewById(R.id.iwarr);
        ewarrf = (ImageView) findViewById(R.id.iewarr);
        amcf = (ImageView) findViewById(R.id.iamc);
        jcopnf = (ImageView) findViewById(R.id.ijcopen);
        campf = (ImageView) findViewById(R.id.icamp);
        revf = (ImageView) findViewById(R.id.irevisit);
        hisf = (ImageView) findViewById(R.id.ihistory);

        bclear = (Button) findViewById(R.id.bclear);
        tlabhrs = (TextView) findViewById(R.id.edittlabhrs);
        tlabamt1 = (TextView) findViewById(R.id.edittlabamt);
        tpartamt = (TextView) findViewById(R.id.editpartamt);
        ttotal = (TextView) findViewById(R.id.edittotal);
        print = (ImageView) findViewById(R.id.srdone);
        lsign = (LinearLayout) findViewById(R.id.linsign);
        lsign1 = (LinearLayout) findViewById(R.id.linsign1);
        sagree = (Switch) findViewById(R.id.switchagree);
        tabledec = (LinearLayout) findViewById(R.id.tabledec1);
        tabledec.setVisibility(View.VISIBLE);
        estimate_delivery_date = (EditText) findViewById(R.id.editdate);
        estimate_delivery_time = (EditText) findViewById(R.id.edittime);
        emailid = (EditText) findViewById(R.id.editemail);
        home = (TextView) findViewById(R.id.home);

        // Drawing
        mDrawingView = new Line(this);
        mDrawingPad = (RelativeLayout) findViewById(R.id.linearLayoutR);

        // Drawing 1

        mDrawingPad1 = (RelativeLayout) findViewById(R.id.linearLayoutR);

        // Only mDrawingView1 is added to the pad; bclear removes and replaces this same instance,
        // and the signature save draws the whole pad layout rather than the view alone.
        mDrawingView1 = new Line(this, Color.BLACK);
        mDrawingView.init(Color.BLACK);
        mDrawingPad.addView(mDrawingView1);

        blogin = (ImageView) findViewById(R.id.blogin);
        bconn = (ImageView) findViewById(R.id.bwifi);

        bvtab = (Button) findViewById(R.id.bvtab);

        lvtab1 = (LinearLayout) findViewById(R.id.linvtab1);
        lvtab2 = (LinearLayout) findViewById(R.id.linvtab2);

        bwt = (Button) findViewById(R.id.bwait);
        bvas = (Button) findViewById(R.id.bnvas);
        bwash = (Button) findViewById(R.id.bwash);
        bwashreq = (Button) findViewById(R.id.bwashreq);
        bwheel = (Button) findViewById(R.id.bwheel);

        bwt.setId(0);
        bvas.setId(0);
        bwash.setId(0);
        bwashreq.setId(0);
        bwheel.setId(0);

        // Connection
        conn = new CheckConnectivity();

        // checkauthnlogin reads bconn and blogin, so it has to stay after their findViewById
        // calls.
        Boolean isInternetPresent = conn.checkNow(Job_Card.this);

        // Authentication button image change
        checkauthnlogin();

        // Created before the totals loop because both branches below read Performed through it.
        sqlHandler1 = new SqlHandler1(Job_Card.this);
        
        // The listeners below read this local, which points at the same layout as the field,
        // instead of the field itself.
        RelativeLayout mDrawingPad = this.mDrawingPad;
        String historyFlag =" ";
        // sum
        if (Estimate.Eflag == 1) {
            // Eflag 1 means a draft was stored from the home link, so its delivery estimate is
            // restored; both branches then recompute the totals from Performed in the same way.
            System.out.println("EstimateFlag: IF");
            // split datetime
            String dateTime = Estimate.datetime;
            // A saved value such as "<date> 09:05:00" splits on the space into the date part and a
            // time cut to its first five characters, 09:05.
            String[] split = dateTime.split(" ");
            String date;
            String time = "";
            // Without a space, split[1] throws, the date field is cleared and the time stays
            // empty.
            try {
                date = split[0];
                time = split[1].substring(0, 5);
            } catch (Exception e) {
                date = "";
            }

            System.out.println("date time  " + date + " " + time);

            estimate_delivery_date.setText(date);
            estimate_delivery_time.setText(time);

            // Columns 6 and 7 are parsed with no fallback, so they must hold numbers; labour and
            // parts below fall back to adding zero on a missing or unparsable value.
            Cursor cur = sqlHandler1.selectQuery("SELECT * FROM Performed");
            System.out.println("listview " + cur.getCount());
            if (cur.getCount() > 0) {
                cur.moveToFirst();

                do {
                    tstd = cur.getString(6);
                    stda += Float.parseFloat(tstd);

                    tbill = cur.getString(7);
                    billa += Float.parseFloat(tbill);

                    // Column 16 is the labour amount; if reading it throws, the text 0.0 is used
                    // so the sum still continues.
                    try {
                        tlabamt = cur.getString(16);
                    } catch (Exception e) {
                        tlabamt = "0.0";
                    }
                    try {
                        laba += Float.parseFloat(tlabamt);
                    } catch (Exception e) {

                        laba += 0.0;
                    }

                    tparts = cur.getString(9);
                    try {
                        partsa += Float.parseFloat(tparts);
                    } catch (Exception e) {
                        partsa += 0.0;
                    }

                } while (cur.moveToNext());
            }
            // Rounds to two decimals through a scaled Math.round: 1.23456 becomes 123.456, rounds
            // to 123 and divides back to 1.23.
            stda = (float) (Math.round(stda * 100.0) / 100.0);
            billa = (float) (Math.round(billa * 100.0) / 100.0);
            laba = (float) (Math.round(laba * 100.0) / 100.0);

            // partsa is added unrounded, so total can carry more than two decimals when the parts
            // values do.
            total = laba + partsa;
            tlabhrs.setText(String.valueOf(stda));
            tlabamt1.setText(String.valueOf(laba));
            tpartamt.setText(String.valueOf(partsa));

            ttotal.setText(String.valueOf(total));

        } else {
            // No draft is saved, so the hour and bill sums start from zero before the same per-row
            // summation as above.
            System.out.println("EstimateFlag: ELSE");
            // sum
            tstd = "";
            stda = 0;

            tbill = "";
            billa = 0;

            tlabamt = "";

            Cursor cur = sqlHandler1.selectQuery("SELECT * FROM Performed");
            System.out.println("listview " + cur.getCount());
            if (cur.getCount() > 0) {
                cur.moveToFirst();

                do {
                    tstd = cur.getString(6);
                    stda += Float.parseFloat(tstd);

                    tbill = cur.getString(7);
                    billa += Float.parseFloat(tbill);

                    try {
                        tlabamt = cur.getString(16);
                    } catch (Exception e) {
                        tlabamt = "0.0";
                    }
                    try {
                        laba += Float.parseFloat(tlabamt);
                    } catch (Exception e) {
                        laba += 0.0;
                    }

                    tparts = cur.getString(9);
                    try {
                        partsa += Float.parseFloat(tparts);
                    } catch (Exception e) {
                        partsa += 0.0;
                    }
                } while (cur.moveToNext());
            }
            stda = (float) (Math.round(stda * 100.0) / 100.0);
            billa = (float) (Math.round(billa * 100.0) / 100.0);
            laba = (float) (Math.round(laba * 100.0) / 100.0);

            total = laba + partsa;
            tlabhrs.setText(String.valueOf(stda));
            tlabamt1.setText(String.valueOf(laba));
            tpartamt.setText(String.valueOf(partsa));

            ttotal.setText(String.valueOf(total));

        }

        // Flags and their click handlers are only set for a known server SR number; a blank srid
        // leaves every icon unchanged.
        if (!"".equals(id.trim())) {
            // Button Image
            try {

                System.out.print("IDDDDDDDDDDDDDDDDD-" + id);
                // LIKE with no wildcard matches the SR number as a whole, and in SQLite it ignores
                // ASCII case.
                selectQuery = "SELECT  * FROM tbl_VehicleSRList where SRNo LIKE "
                        + sqlText(id);
                db = new SqlHandler(Job_Card.this);
                cur = db.selectQuery(selectQuery);
                cur.moveToFirst();

                // History rows are looked up by the same SR number; any row switches the history
                // icon on.
                selectQuery4 = "SELECT  * FROM tbl_VehicleHistoryList where SRNo LIKE "
                        + sqlText(id);
                cur1 = db.selectQuery(selectQuery4);

                // History is enabled only when the SR has history rows.
                if (cur1 != null && cur1.getCount() > 0) {

                    {

                        System.out.println("History ...." + "y");
                         historyFlag = "y";

                    }
                }

                // Columns 21 to 26 and 33 supply the revisit, job card open, AMC, JDP, warranty,
                // extended warranty and campaign flags; with no row every flag keeps its empty
                // start value.
                if (cur.moveToFirst()) {
                    System.out.println("temp service type >>>>>>.."
                            + cur.getString(21).toString());
                    System.out.println("temp ser vice type >>>>>>.."
                            + cur.getString(24).toString());
                    System.out.println("temp ser vice type >>>>>>.."
                            + cur.getString(25).toString());
                    System.out.println("temp ser vice type >>>>>>.."
                            + cur.getString(26).toString());
                    System.out.println("temp ser vice type >>>>>>.." + "9"
                            + cur.getString(33));

                    revv = cur.getString(21).toString();
                    jcopnv = cur.getString(22).toString();
                    amcv = null;
                    amcv = cur.getString(23);
                    jdpv = cur.getString(24).toString();
                    warrv = cur.getString(25).toString();
                    ewarrv = cur.getString(26).toString();
                    campv = cur.getString(33).toString();

                }

                // Campaign
                if (campv.equalsIgnoreCase("y")) {
                    campf.setImageResource(R.drawable.ic_ampaign);
                    if (campv.equalsIgnoreCase("y")) {
                        campf.setImageResource(R.drawable.ic_ampaign);
                        campf.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                System.out.println("CAMP dialog");
                                Intent intent = new Intent(Job_Card.this, Campian.class);
                                intent.putExtra("srid", id);
                                startActivity(intent);
                            }
                        });
                    }
                }

                // History
                if (historyFlag.equalsIgnoreCase("y")) {
                    hisf.setImageResource(R.drawable.ic_history);
                    hisf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            System.out.println("CAMP dialog");
                            Intent intent = new Intent(Job_Card.this, History.class);
                            intent.putExtra("srid", id);
                            startActivity(intent);
                        }
                    });
                }

                // AMC
                if (amcv.equalsIgnoreCase("y")) {
                    amcf.setImageResource(R.drawable.ic_av_amc);
                    amcf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Job_Card.this, Amcdetail.class);
                            intent.putExtra("srid", id);
                            startActivity(intent);
                        }
                    });
                }

                // Job card open
                if (jcopnv.equalsIgnoreCase("y")) {
                    jcopnf.setImageResource(R.drawable.ic_jcopen);
                    jcopnf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Job_Card.this, Jcnodetails.class);
                            intent.putExtra("srid", id);
                            startActivity(intent);
                        }
                    });
                }

                // These four flags only change icons; no handler is added for them here.
                if (jdpv.equalsIgnoreCase("y")) {
                    jdpf.setImageResource(R.drawable.ic_av_jdp);
                }
                if (revv.equalsIgnoreCase("y")) {
                    revf.setImageResource(R.drawable.ic_av_revisit);
                }
                if (warrv.equalsIgnoreCase("y")) {
                    warrf.setImageResource(R.drawable.ic_av_warr);
                }
                if (ewarrv.equalsIgnoreCase("y")) {
                    ewarrf.setImageResource(R.drawable.ic_av_exwarr);
                }

                // Warranty
                warrf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Job_Card.this, WarrantyDetails.class);
                        intent.putExtra("srid", id);
                        startActivity(intent);
                    }
                });

            } catch (Exception e) {

            }

        }
        // Home
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The home link saves a draft: marks the SR opened, replaces this vtab's job card
                // row, stores the totals and estimate in Estimate with Eflag 1, and finishes the
                // screen.
                emails = emailid.getText().toString();

                String Update_TelNo = "UPDATE  tbl_VehicleSRList set IsJCOpened='Y' , IsOpened='Y' where   VTABSSRNo= "
                        + sqlText(vtab);

                db.executeQuery(Update_TelNo);

                String dtelv = estimate_delivery_date.getText().toString();
                String ttelv = estimate_delivery_time.getText().toString();

                // Built from the current fields, so the draft keeps whatever date and time are
                // typed even if one is empty.
                pdt = dtelv + " " + ttelv + ":00";

                // Delete then insert keeps at most one job card row per vtab; every later save
                // uses the same pair.
                db.executeQuery("delete from tbl_ServiceRequestJobCard where VTABSSRNo ="
                        + sqlText(vtab));
                // The job card number stays empty and Issync is '0'; stda and billa fill the hour
                // columns, laba the labour amount, partsa the parts amount, and the Wash to
                // waitntake columns are stored empty.
                String selectQuery1 = "INSERT INTO tbl_ServiceRequestJobCard(SRNo,JobCardNo,TotalSTDHrs,TotalBillHrs,TotalLabourAmt,TotalPartsAmt,PDT,Issync,Wash,WashOnly,WheelAlignment,VAS,waitntake,VTABSSRNo,RFId,email) values ("
                        + sqlText(id)
                        + ",'"
                        + ""
                        + "','"
                        + String.valueOf(stda)
                        + "','"
                        + String.valueOf(billa)
                        + "','"
                        + laba
                        + "',"
                        + sqlText(partsa)
                        + ","
                        + sqlText(pdt.toString())
                        + ",'0','','','','','',"
                        + sqlText(vtab)
                        + ",'"
                        + ""
                        + "',"
                        + sqlText(emails) + ")";

                db.executeQuery(selectQuery1);

                // Eflag 1 with this datetime is what onCreate reads to restore the estimate on the
                // next visit.
                Estimate.Eflag = 1;
                Estimate.datetime = pdt;
                Estimate.rfid = "";
                Estimate.totalbil = String.valueOf(billa);
                Estimate.totallab = String.valueOf(laba);
                Estimate.totalpart = String.valueOf(partsa);
                Estimate.totalstd = String.valueOf(stda);

                try {

                    Estimate.wash = Integer.parseInt("");
                    Estimate.washonly = Integer.parseInt("");
                    Estimate.wheel = Integer.parseInt("");
                    Estimate.vas = Integer.parseInt("");


                } catch (NumberFormatException nfe) {

                }

                // Finishing returns to the screen that started this one, with the draft kept in
                // the database and in Estimate.
                finish();

            }
        });
        // Switch
        sagree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // for On
                if (sagree.isChecked()) {
                    // Turning the switch on hides the table section and shows both signature
                    // areas; turning it off reverses this.
                    tabledec.setVisibility(View.GONE);
                    lsign.setVisibility(View.VISIBLE);
                    lsign1.setVisibility(View.VISIBLE);

                } else {
                    // for Off
                    tabledec.setVisibility(View.VISIBLE);

                    lsign.setVisibility(View.GONE);
                    lsign1.setVisibility(View.GONE);

                }

            }
        });

        // btn
        bsetting = (ImageView) findViewById(R.id.setting);

        // One handler for the settings icon builds a fresh popup each tap, adds the user name as
        // an extra item, and routes by item title.
        View.OnClickListener Onclick = new View.OnClickListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onClick(final View v) {

                PopupMenu popup = new PopupMenu(getApplicationContext(),
                        v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popupall, popup.getMenu());
                popup.getMenu().add(0, 0, 0, Variable.USERNAME);

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // Titles are compared ignoring case, so the menu resource text decides
                        // which branch runs.
                        if (item.getTitle().toString()
                                .equalsIgnoreCase("Settings")) {
                            Intent intent = new Intent(Job_Card.this,
                                    Setting.class);
                            startActivity(intent);

                        } else if (item.getTitle().toString()
                                .equalsIgnoreCase("Help")) {

                            Intent intent = new Intent(Job_Card.this, Info.class);
                            startActivity(intent);

                        } else if (item.getTitle().toString()
                                .equalsIgnoreCase("Home")) {

                            /// jobcard updating in details page

                            emails = emailid.getText().toString();

                            // Unlike the home link, this path does not recompute pdt, so the
                            // stored PDT is whatever the last link tap or task start left, or
                            // empty.
                            String Update_TelNo = "UPDATE  tbl_VehicleSRList set IsJCOpened='Y' , IsOpened='Y' where   VTABSSRNo= "
                                    + sqlText(vtab);

                            db.executeQuery(Update_TelNo);

                            db = new SqlHandler(Job_Card.this);

                            db.executeQuery("delete from tbl_ServiceRequestJobCard where VTABSSRNo ="
                                    + sqlText(vtab));
                            String selectQuery1 = "INSERT INTO tbl_ServiceRequestJobCard(SRNo,JobCardNo,TotalSTDHrs,TotalBillHrs,TotalLabourAmt,TotalPartsAmt,PDT,Issync,Wash,WashOnly,WheelAlignment,VAS,waitntake,VTABSSRNo,RFId,email) values ("
                                    + sqlText(id)
                                    + ",'"
                                    + ""
                                    + "','"
                                    + String.valueOf(stda)
                                    + "','"
                                    + String.valueOf(billa)
                                    + "','"
                                    + laba
                                    + "',"
                                    + sqlText(partsa)
                                    + ","
                                    + sqlText(pdt.toString())
                                    + ",'0','','','','','',"
                                    + sqlText(vtab)
                                    + ",'"
                                    + ""
                                    + "',"
                                    + sqlText(emails)
                                    + ")";
                            db.executeQuery(selectQuery1);


                            // Global
                            Estimate.Eflag = 0;
                            Estimate.rfid = "";
                            Estimate.totalbil = "";
                            Estimate.totallab = "";
                            Estimate.totalpart = "";
                            Estimate.totalstd = "";
                            Estimate.wash = 0;
                            Estimate.washonly = 0;
                            Estimate.wheel = 0;
                            Estimate.vas = 0;
                            Estimate.datetime = "";

                            // Resets static state that other screens keep between visits, ready
                            // for the next service request.
                            Customer_Details.flag = 0;
                            Vehiceldata.flag = 0;
                            Vehiceldata.pinint = 1;

                            // for vehicle inventory
                            Vehiceldata.serbk = "";
                            Vehiceldata.toolk = "";
                            Vehiceldata.sparew = "";
                            Vehiceldata.jack = "";

                            Vehiceldata.jackh = "";
                            Vehiceldata.perfume = "";
                            Vehiceldata.clock = "";
                            Vehiceldata.msystem = "";

                            Vehiceldata.cigarl = "";
                            Vehiceldata.remote = "";
                            Vehiceldata.bodyc = "";
                            Vehiceldata.idol = "";

                            Vehiceldata.wheelc = "";
                            Vehiceldata.mudf = "";
                            Vehiceldata.mats = "";
                            Vehiceldata.dmats = "";

                            Vehiceldata.bmak = "";
                            Vehiceldata.spkrr = "";
                            Vehiceldata.spkrfr = "";
                            Vehiceldata.twee = "";
                            Vehiceldata.flh = "";
                            Vehiceldata.frh = "";
                            Vehiceldata.rlh = "";
                            Vehiceldata.rrh = "";
                            Vehiceldata.spare = "";
                            Vehiceldata.remark = "";
                            Vehiceldata.strianglef = "";
                            Vehiceldata.twiperv = "";

                            // Compliant
                            Compliantlist.compflag = 0;
                            Compliantlist.vtab = "";
                            Compliantlist.srno = "";

                            // delete sqlite datas
                            sqlHandler1 = new SqlHandler1(Job_Card.this);
                            String selectQuery = "delete from Compliant";
                            sqlHandler1.executeQuery(selectQuery);

                            selectQuery = "delete from Performed";
                            sqlHandler1.executeQuery(selectQuery);


                            // completed
                            Intent intent = new Intent(Job_Card.this, SrList.class);
                            // Starts the SR list without finishing this screen.
                            startActivity(intent);

                        } else if (item.getTitle().toString()
                                .equalsIgnoreCase("Logout")) {

                            // Confirming clears the stored user name and auth value and opens
                            // MainActivity; No only closes the dialog.
                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    Job_Card.this);

                            builder.setTitle("LOGOUT");

                            builder.setMessage("Do you want  to Logout?")
                                    .setCancelable(false)
                                    .setPositiveButton(
                                            "Yes",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        DialogInterface dialog, int id) {

                                                    Variable.USERNAME = "";
                                                    Variable.auth = "";

                                                    Intent intent = new Intent(
                                                            Job_Card.this,
                                                            MainActivity.class);
                                                    startActivity(intent);

                                                }
                                            })
                                    .setNegativeButton(
                                            "No",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int id) {

                                                    dialog.cancel();
                                                }
                                            });

                            builder.create().show();

                        }

                        return true;
                    }
                });

                popup.show();

            }

        };

        // The settings icon is the only view wired to the popup handler.
        bsetting.setOnClickListener(Onclick);



        // print

        print.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Counts this vtab's complaints marked with CRMDMSFlag 1; a non-zero count sends
                // the card to the offline task even when authenticated.
                String selectQuery1 = "SELECT CustomerVoice,ComplaintCode from tbl_ServiceRequestComplaints where VTABSSRNo ="
                        + sqlText(vtab) + " and CRMDMSFlag ='1'  ";
                cur = db.selectQuery(selectQuery1);
                int getcount = cur.getCount();
                // Only the count is needed, so the cursor is closed before any dialog or task
                // starts.
                cur.close();

                System.out.println("Date "
                        + estimate_delivery_date.getText().toString());
                System.out.println("Time  "
                        + estimate_delivery_time.getText().toString());

                emails = emailid.getText().toString();

                // Timin
                System.out.println("TotalStdHrs on btnPrint : " + stda);
                System.out.println("TotalBillHrs on btnPrint : " + billa);


                // Checks run in order date, time, signature, and only the first missing one is
                // reported.
                if ("".equalsIgnoreCase(estimate_delivery_date.getText()
                        .toString())) {

                    Toast paypal = Toast.makeText(Job_Card.this,
                            "Please Enter Date", Toast.LENGTH_SHORT);
                    paypal.show();
                } else

                {
                    if ("".equals(estimate_delivery_time.getText().toString())) {

                        Toast paypal = Toast.makeText(Job_Card.this,
                                "Please Enter Time.", Toast.LENGTH_SHORT);
                        paypal.show();
                    } else

                    {
                        // A signature counts as entered only once something sets Variable.SignFlag
                        // to a value other than N.
                        if (Variable.SignFlag.equalsIgnoreCase("N")) {

                            Toast paypal = Toast.makeText(Job_Card.this,
                                    "Please Enter Signature.",
                                    Toast.LENGTH_SHORT);
                            paypal.show();
                        } else {

                            // The signature image is written before either task starts, whichever
                            // branch follows.
                            RelativeLayout tempdraw = mDrawingPad;

                            // save internal
                            saveToInternalStorage(tempdraw);

                            // email only if if not able to authentication
                            if ("".equalsIgnoreCase(Variable.auth)) {

                                // offline

                                AlertDialog.Builder builder = new AlertDialog.Builder(
                                        Job_Card.this);

                                // With Variable.auth empty only the offline task is offered; the
                                // single Proceed button is wired as the negative button and starts
                                // service1.
                                builder.setTitle("Working in offline mode!");

                                builder.setMessage("")
                                        .setCancelable(false)
                                        .setNegativeButton(
                                                "Proceed",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(
                                                            DialogInterface dialog, int id) {
                                                        System.out
                                                                .println("DIALOG %%%%%%%%%");
                                                        dialog.cancel();

                                                        service1 s = new service1();
                                                        s.execute();

                                                    }
                                                });
                                builder.create().show();

                            } else {

                                // Only an id of exactly one space counts here, unlike the trimmed
                                // check in onCreate, so an empty id falls through to the sum
                                // check.
                                if (" ".equalsIgnoreCase(id)
                                        || getcount > 0) {

                                    // get the vehicle
                                    service1 s1 = new service1();
                                    s1.execute();


                                } else {

                                    try {

                                        // Each number is drawn from 0 to 9, so the answer lies
                                        // between 0 and 18; for 3 and 8 the user must type 11 to
                                        // start service.
                                        final SecureRandom rnnumber = new SecureRandom();
                                        final int num1 = rnnumber.nextInt(10)
                                                + 0;
                                        final int num2 = rnnumber.nextInt(10)
                                                + 0;
                                        final int res = num1 + num2;

                                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                                Job_Card.this);

                                        builder.setTitle("USER VALIDATION");
                                        builder.setMessage("The Sum of two number " + num1 + " + " + num2 + " is =");

                                        final EditText input = new EditText(Job_Card.this);
                                        input.setInputType(InputType.TYPE_CLASS_NUMBER);
                                        builder.setView(input);

                                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                                            public void onClick(DialogInterface dialog, int which) {

                                                input.setRawInputType(Configuration.KEYBOARD_12KEY);
                                                input.setGravity(Gravity.CENTER);

                                                String s = input.getText().toString();

                                                // An empty answer does nothing and the dialog
                                                // closes, so print has to be tapped again.
                                                if (input.getText().toString().equals("")) {
                                                    input.setText("");
                                                } else {
                                                    int i = Integer.parseInt(s);

                                                    // A wrong sum only shows a toast; the online task
                                                    // starts solely on an exact match.
                                                    if (i == res) {
                                                        new service().execute();

                                                        System.out.println("OK");
                                                    } else {
                                                        Toast.makeText(Job_Card.this, "Please enter the correct value", Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                            }
                                        });

                                        builder.create().show();

                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }

                }

            }
        });

        // Clearing swaps in a new drawing view on the pad and sets the sign flag back to N, so
        // print asks for a signature again.
        bclear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // mDrawingPad here is the local taken in onCreate, which refers to the same layout
                // as the field.
                mDrawingPad.removeView(mDrawingView1);
                mDrawingView = new Line(Job_Card.this);
                Job_Card.this.mDrawingPad = (RelativeLayout) findViewById(R.id.linearLayoutR);

                mDrawingPad1 = (RelativeLayout) findViewById(R.id.linearLayoutR);
                mDrawingView1 = new Line(Job_Card.this, Color.BLACK);

                mDrawingView.init(Color.BLACK);

                mDrawingPad.addView(mDrawingView1);

                Variable.SignFlag = "N";

            }
        });

        // date
        estimate_delivery_date.setOnTouchListener(new View.OnTouchListener() {

            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
            }

            // Every touch event, down and up, calls showDialog; after the first call the managed
            // dialog for this id is shown again rather than rebuilt.
            @Override
            public boolean onTouch(View v, MotionEvent arg1) {
                showDialog(DATE_DIALOG_ID);
                // Returning false lets the field handle the touch as usual, including focus.
                return false;
            }
        });
        estimate_delivery_time.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                showDialog(TIME_DIALOG_ID);
                return false;
            }
        });

    }

    /**
     * The activity calls this only on the first showDialog for an id, so each picker starts at the
     * time of its first opening on later shows.
     */
    @Override
    protected Dialog onCreateDialog(int id) {

        Calendar c = Calendar.getInstance();
        switch (id) {
            case TIME_DIALOG_ID:
                // The final false makes the picker show a 12-hour clock, although updateDisplay
                // writes 24-hour text.
                pHour = c.get(Calendar.HOUR_OF_DAY);
                pMinute = c.get(Calendar.MINUTE);
                // set time picker as current time
                return new TimePickerDialog(this, mTimeSetListener, pHour,
                        pMinute, false);

            case DATE_DIALOG_ID:

                // Calendar months are zero-based like DatePickerDialog's, so mMonth is passed
                // without adjustment here; mDateSetListener later reuses mMonth as a one-based
                // month.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                return new DatePickerDialog(this, mDateSetListener, mYear,
                        mMonth, mDay);

        }
        return null;
    }

    /**
     * Writes zero-padded 24-hour text: hour 9 and minute 5 give 09:05, hour 21 and minute 30 give
     * 21:30.
     */
    private void updateDisplay() {
        this.estimate_delivery_time.setText(new StringBuilder().append(pad(pHour)).append(":" + pad(pMinute)));

    }

    /**
     * One-digit values get a leading zero: 7 gives 07, 12 stays 12.
     */
    private static String pad(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }

    /**
     * sqlEscapeString wraps the text in single quotes and doubles any quote inside, so it's
     * becomes 'it''s'. String.valueOf turns a null value into the word null, giving 'null', and a
     * float such as 12.5 into '12.5'.
     */
    private static String sqlText(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Escapes the XML special characters of a value placed as element text in a request body.
     */
    private static String xmlText(String value) {
        // Ampersand is replaced first so the entities added by later replacements are not escaped
        // again: a<b & c becomes a&lt;b &amp; c, not a&amp;lt;b.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    // Save

    public boolean saveToInternalStorage(View tempdraw) {
        boolean result;

        // The bitmap is sized from the pad on the first save; the pad must already be laid out
        // with non-zero size, and createBitmap runs outside the try, so its exception is not
        // turned into false.
        if (mBitmap == null) {
            mBitmap = Bitmap.createBitmap(mDrawingPad.getWidth(),
                    mDrawingPad.getHeight(), Bitmap.Config.RGB_565);

        }
        Canvas canvas = new Canvas(mBitmap);

        try {
            // Draws the whole pad layout, background included, onto the bitmap.
            tempdraw.draw(canvas);

            Date d = new Date(0);

            ContextWrapper cw = new ContextWrapper(getApplicationContext());
            // getDir gives the app-private directory named with an app_ prefix, creating it if
            // needed.
            File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
            // Create imageDir
            File mypath = new File(directory, "sign" + vtab + ".png");
            FileOutputStream fos = null;
            // Opening the stream replaces any earlier file of the same name, so one image per vtab
            // is kept.
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the
            // OutputStream
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

            fos.flush();
            fos.close();

            result = true;

        } catch (Exception e) {
            Log.v("log_tag", e.toString());
            // Any failure while drawing or writing is logged and reported as false.
            result = false;
        }
        return result;
    }

    private void loadAutoData() {

        // Collects GRfid.NRF entries from GRfid.rfid; the print reads column 0 of cur's current
        // row, so cur must sit on a row when this runs.
        final List<String> myAutoData = new ArrayList<String>();
        for (int j = 0; j < GRfid.NRF; j++) {

            myAutoData.add(GRfid.rfid[j]);
            System.out
                    .println("$$$$$$$$$$$$" + cur.getString(0) + " - " + GRfid.rfid[j]);

        }
    }

    /**
     * Online creation: onPreExecute builds pdt and shows a blocking progress dialog,
     * doInBackground sends the job card request and writes the local job card rows on every reply
     * path, and onPostExecute runs PDF, mail, optional print and the result dialog.
     */
    private class service extends AsyncTask<Void, Void, String> {

        ProgressDialog pd_srn;


        /**
         * Stays empty and fills the RFId column in every insert this task makes.
         */
        String rfid1 = "";

        @SuppressLint("SimpleDateFormat")
        @Override
        protected void onPreExecute() {


            // Read on the UI thread before the background work starts, so doInBackground sees the
            // delivery estimate as typed at that moment.
            String dtelv = estimate_delivery_date.getText().toString();
            String ttelv = estimate_delivery_time.getText().toString();

            pdt = dtelv + " " + ttelv + ":00";

            pd_srn = ProgressDialog.show(Job_Card.this, "Please wait...",
                    "Creating JobCard...", true);

        }

        @SuppressLint("SimpleDateFormat")
        protected String doInBackground(Void... params) {
            System.out.println("In DoIn Background");
            try {

                String number = "";

                db = new SqlHandler(Job_Card.this);

                // ibsrid
                String selectQuery = "SELECT  SRId FROM tbl_VehicleSRList where SRNo= "
                        + sqlText(id);
                // Looks up the server SRId for this SR number; it becomes the base of every
                // activity and integration id in the request.
                Cursor srCursor = db.selectQuery(selectQuery);
                System.out.println("query " + selectQuery);
                srCursor.moveToFirst();

                if (srCursor.moveToFirst()) {
                    lblSRID = srCursor.getString(0).toString();

                }

                System.out.println("ibsrid sriddddd  " + lblSRID);

                sqlHandler1 = new SqlHandler1(Job_Card.this);

                // Each Performed row becomes one TmAction element, in the cursor's order.
                Cursor cur1 = sqlHandler1.selectQuery("SELECT * FROM Performed");
                System.out.println("listview " + cur1.getCount());
                System.out.print("pdt " + pdt);
                urlService = new UrlService();

                String aggregate, vendor, extch;

                if (cur1.moveToFirst()) {

                    number = "";

                    // b counts rows from 0 and makes each line's ids unique within this job card.
                    int b = 0;
                    do {

                        // Missing vendor, aggregate or extra charge values become empty text
                        // instead of failing the whole request.
                        try {
                            vendor = cur1.getString(14).toString();
                        } catch (Exception e) {
                            vendor = "";
                        }
                        try {
                            aggregate = cur1.getString(10).toString();
                        } catch (Exception e) {
                            aggregate = "";
                        }
                        try {
                            extch = cur1.getString(12).toString();
                        } catch (Exception e) {
                            extch = "";
                        }

                        // With lblSRID 1-ABC, row 0 gets ActivityUID 1-ABC-0 and IntegrationId
                        // 1ABC0. The text Select is removed from aggregate and vendor, so a stored
                        // Select placeholder goes out empty. Only aggregate, vendor, remarks and
                        // extra charge pass through xmlText; the other columns are inserted as
                        // stored.
                        number = number
                                + "<TmAction Operation=\"\" Searchspec=\"\"><ActivityUID>"
                                + lblSRID.toString().trim()
                                .concat("-").concat(String.valueOf(b))
                                + "</ActivityUID><DefectNum>" + cur1.getString(0)
                                + "</DefectNum><IntegrationId>"
                                + lblSRID.toString().trim().replace("-", "")
                                + String.valueOf(b)
                                + "</IntegrationId><TMAggregateName>"
                                + xmlText(aggregate.replace("Select", "").toString())
                                + "</TMAggregateName><TMBillingType>"
                                + cur1.getString(2).toString()
                                + "</TMBillingType><TMJobCodePickedPCBU>"
                                + cur1.getString(1).toString().trim()
                                + "</TMJobCodePickedPCBU><TMNoofjobs>"
                                + cur1.getString(3).toString()
                                + "</TMNoofjobs><TMSubContractorFlag>"
                                + cur1.getString(13).toString()
                                + "</TMSubContractorFlag><TMVendor>"
                                + xmlText(vendor.replace("Select", "").toString())
                                + "</TMVendor><TMBillingRateType>"
                                + cur1.getString(5).toString()
                                + "</TMBillingRateType><TMPartsEstimate>"
                                + cur1.getString(9).toString()
                                + "</TMPartsEstimate><TMRemarks>"
                                + xmlText(cur1.getString(11).toString())
                                + "</TMRemarks><TMLineItemExtraCharge>"
                                + xmlText(extch)
                                + "</TMLineItemExtraCharge><RateListId>"
                                + rateListId
                                + "</RateListId><Status>Done</Status><TMActualDuration>"
                                + cur1.getString(7).toString()
                                + "</TMActualDuration></TmAction>";
                        b++;

                    } while (cur1.moveToNext());
                }
               
                System.out.println("variable value " + Variable.DLCODE + " "
                        + Variable.ORGCODE + " " + Variable.PPLCODE);

                System.out.println("TotalStdHrs wsJobCardCreation : " + stda);
                System.out.println("TotalBillHrs wsJobCardCreation : " + billa);

                // Variable.auth is placed unescaped inside the security header; the totals go in
                // as their float text, and total is labour plus parts as computed in onCreate.
                String xmlBody = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
                        + Variable.auth
                        + "</wsse:Security></SOAP:Header><SOAP:Body><wsJobCardCreation xmlns=\"http://schemas.cordys.com/default\"><ListOfTmAction>"
                        + number
                        + "</ListOfTmAction><OrderTypeCode>Service</OrderTypeCode><TMInitialDeliveryEstimate>"
                        + pdt
                        + "</TMInitialDeliveryEstimate><TMLabourTotalEstimate>"
                        + laba
                        + "</TMLabourTotalEstimate><JStatus>Open</JStatus><divid>"
                        + Variable.DIVCODE
                        + "</divid><OrderType>Service Order</OrderType><TMTotalPartsEstimate>"
                        + partsa
                        + "</TMTotalPartsEstimate><ServiceRequestId>"
                        + lblSRID.toString().trim()
                        + "</ServiceRequestId><TMChannel>VTABS JC</TMChannel><TMFreezeFirstEstimateFlag>Y</TMFreezeFirstEstimateFlag><TMTotalEstimate>"
                        + String.valueOf(total)
                        + "</TMTotalEstimate><IntegrationId>JC"
                        + lblSRID.toString().trim().replace("-", "")
                        + "</IntegrationId><PrimaryPositionId>"
                        + Variable.PPLCODE
                        + "</PrimaryPositionId><DealerCode>"
                        + Variable.DLCODE
                        + "</DealerCode><PrimaryOrganizationId>"
                        + Variable.ORGCODE
                        + "</PrimaryOrganizationId></wsJobCardCreation></SOAP:Body></SOAP:Envelope>";
                // Before sending, every occurrence of the letters null is removed from the body,
                // so pieces built from null references, such as a missing rateListId or Variable
                // code, go out as empty text.
                try {

                    // the request carries the security header, so it is not logged
                    String response = urlService.GetWebAuth2(xmlBody
                            .replace("null", ""));

                    System.out.println("Job_Card Response :" + response);

                    // The reply carries its inner XML entity-escaped. Decoding &gt;, &lt; and
                    // &quot; lets the contains and indexOf checks below find markers inside the
                    // escaped payload. The raw response is still what the success parse and the
                    // ns0:Server and <Exception checks look at.
                    soapText = response.toString().replace("&gt;", ">")
                            .replace("&lt;", "<").replace("xmlns=\"\"", "xmlns=")
                            .replace("&quot;", "\"");

                    System.out.println("else srrr " + soapText);
                    // An empty reply takes the offline save at the end; a null reply already fails
                    // at the toString above and lands in the catch.
                    if (!"".equals(response)) {

                        // Only a reply that doparsejc reports as OK counts as created on the
                        // server; every other branch saves the card locally with Issync 0.
                        if ((urlService.doparsejc(response).equals("OK"))) {

                            System.out.println("SR response 2" + response);

                            String Update_TelNo = "UPDATE  tbl_VehicleSRList set IsJCOpened='Y' , IsOpened='Y' where   VTABSSRNo= "
                                    + sqlText(vtab);

                            db.executeQuery(Update_TelNo);

                            System.out.println("update vehiclesr list " + Update_TelNo);
                            System.out.println("pdt  --- " + pdt);

                            // jobcard
                            db.executeQuery("delete from tbl_ServiceRequestJobCard where VTABSSRNo ="
                                    + sqlText(vtab));
                            // On success the row gets the first entry of GSRH.code as its job card
                            // number and Issync '1', unlike the '0' rows written on every failure
                            // path.
                            String selectQuerycv = "INSERT INTO tbl_ServiceRequestJobCard(SRNo,JobCardNo,TotalSTDHrs,TotalBillHrs,TotalLabourAmt,TotalPartsAmt,PDT,Issync,Wash,WashOnly,WheelAlignment,VAS,waitntake,VTABSSRNo,RFId,email) values ("
                                    + sqlText(id)
                                    + ","
                                    + sqlText(GSRH.code[0])
                                    + ",'"
                                    + String.valueOf(stda)
                                    + "','"
                                    + String.valueOf(billa)
                                    + "','"
                                    + laba
                                    + "',"
                                    + sqlText(partsa)
                                    + ","
                                    + sqlText(pdt)
                                    + ",'1','','','','','',"
                                    + sqlText(vtab)
                                    + ","
                                    + sqlText(rfid1)
                                    + ","
                                    + sqlText(emails)
                                    + ")";

                            db.executeQuery(selectQuerycv);


                            System.out.println("tbl_ServiceRequestJobCard " + "SELECT * FROM Performed");

                            // Old detail rows for this vtab are deleted first, so each save leaves
                            // exactly one detail row per Performed row.
                            db.executeQuery("delete from tbl_ServiceRequestJobCardDetails where VTABSSRNo ="
                                    + sqlText(vtab));
                            Cursor cur = sqlHandler1.selectQuery("SELECT * FROM Performed");

                            System.out.println("listview " + cur1.getCount());
                            if (cur.moveToFirst()) {

                                do {

                                    // Performed columns map as 2 BillingType, 5 RateType, 0
                                    // ComplaintCode, 1 JobCode, 6 StdHrs, 7 BillHrs, 3 NoOfJobs, 4
                                    // JobsValue, 12 ExtraCharge, 13 SubContractFlag, 10 Aggregate,
                                    // 14 SubContractComp, 15 SubContractor, 9 PartsAmount, 16
                                    // TotalJobValue, 11 Remarks, 17 ComplaintDesc, 18 JobDesc, 19
                                    // compvoice. A null in any of them throws at toString, and the
                                    // catch below then rewrites the card as an offline save.
                                    String selectQuery5 = "INSERT INTO tbl_ServiceRequestJobCardDetails(SRNo,VTABSSRNo,JobCardNo,BillingType,RateType,ComplaintCode,JobCode,StdHrs,BillHrs,NoOfJobs,JobsValue,ExtraCharge,SubContractFlag,Aggregate,SubContractComp,SubContractor,PartsAmount,TotalJobValue,Remarks,ComplaintDesc,JobDesc,compvoice) values ("
                                            + sqlText(id)
                                            + ","
                                            + sqlText(vtab)
                                            + ","
                                            + sqlText(GSRH.code[0])
                                            + ","
                                            + sqlText(cur.getString(2).toString())
                                            + ","
                                            + sqlText(cur.getString(5).toString())
                                            + ","
                                            + sqlText(cur.getString(0).toString())
                                            + ","
                                            + sqlText(cur.getString(1).toString())
                                            + ","
                                            + sqlText(cur.getString(6).toString())
                                            + ","
                                            + sqlText(cur.getString(7).toString())
                                            + ","
                                            + sqlText(cur.getString(3).toString())
                                            + ","
                                            + sqlText(cur.getString(4).toString())
                                            + ","
                                            + sqlText(cur.getString(12).toString())
                                            + ","
                                            + sqlText(cur.getString(13).toString())
                                            + ","
                                            + sqlText(cur.getString(10).toString())
                                            + ","
                                            + sqlText(cur.getString(14).toString())

                                            + ","
                                            + sqlText(cur.getString(15).toString())
                                            + " ,"
                                            + sqlText(cur.getString(9).toString())
                                            + ","
                                            + sqlText(cur.getString(16).toString())
                                            + ","
                                            + sqlText(cur.getString(11).toString())
                                            + ","
                                            + sqlText(cur.getString(17).toString())
                                            + ","
                                            + sqlText(cur.getString(18).toString()) + " ," + sqlText(cur.getString(19).toString()) +  ")";

                                    db.executeQuery(selectQuery5);

                                } while (cur.moveToNext());
                            }
                            // This prefix is what onPostExecute looks for to choose the success
                            // dialog.
                            msg1 = "JobCard Number : " + GSRH.code[0];
                            System.out.println("message " + msg1);
                        } else {
                            // 500 error
                            if (soapText
                                    .contains("Server returned: 500 Internal Server Error.")) {
                                // A server 500 still marks the SR opened and saves the card and
                                // its lines locally with an empty job card number, as the other
                                // failure branches do.
                                db = new SqlHandler(Job_Card.this);
                                String Update_TelNo = "UPDATE  tbl_VehicleSRList set IsJCOpened='Y' , IsOpened='Y' where   VTABSSRNo= "
                                        + sqlText(vtab);

                                db.executeQuery(Update_TelNo);
                                db.executeQuery("delete from tbl_ServiceRequestJobCard where VTABSSRNo ="
                                        + sqlText(vtab));
                                String selectQuery1 = "INSERT INTO tbl_ServiceRequestJobCard(SRNo,JobCardNo,TotalSTDHrs,TotalBillHrs,TotalLabourAmt,TotalPartsAmt,PDT,Issync,Wash,WashOnly,WheelAlignment,VAS,waitntake,VTABSSRNo,RFId,email) values ("
                                        + sqlText(id)
                                        + ",'"
                                        + ""
                                        + "','"
                                        + String.valueOf(stda)
                                        + "','"
                                        + String.valueOf(billa)
                                        + "','"
                                        + laba
                                        + "',"
                                        + sqlText(partsa)
                                        + ","
                                        + sqlText(pdt.toString())
                                        + ",'0','','','','','',"
                                        + sqlText(vtab)
                                        + ","
                                        + sqlText(rfid1)
                                        + ","
                                        + sqlText(emails) + ")";
                                db.executeQuery(selectQuery1);

                                System.out.println("jobcard" + selectQuery1);
                                db.executeQuery("delete from tbl_ServiceRequestJobCardDetails where VTABSSRNo ="
                                        + sqlText(vtab));
                                Cursor cur = sqlHandler1.selectQuery("SELECT * FROM Performed");
                                System.out.println("listview " + cur.getCount());
                                if (cur.moveToFirst()) {

                                    do {
                                        String selectQuery5 = "INSERT INTO tbl_ServiceRequestJobCardDetails(SRNo,VTABSSRNo,JobCardNo,BillingType,RateType,ComplaintCode,JobCode,StdHrs,BillHrs,NoOfJobs,JobsValue,ExtraCharge,SubContractFlag,Aggregate,SubContractComp,SubContractor,PartsAmount,TotalJobValue,Remarks,ComplaintDesc,JobDesc,compvoice) values ("
                                                + sqlText(id)
                                                + ","
                                                + sqlText(vtab)
                                                + ",'"
                                                + ""
                                                + "',"
                                                + sqlText(cur.getString(2).toString())
                                                + ","
                                                + sqlText(cur.getString(5).toString())
                                                + ","
                                                + sqlText(cur.getString(0).toString())
                                                + ","
                                                + sqlText(cur.getString(1).toString())
                                                + ","
                                                + sqlText(cur.getString(6).toString())
                                                + ","
                                                + sqlText(cur.getString(7).toString())
                                                + ","
                                                + sqlText(cur.getString(3).toString())
                                                + ","
                                                + sqlText(cur.getString(4).toString())
                                                + ","
                                                + sqlText(cur.getString(12).toString())
                                                + ","
                                                + sqlText(cur.getString(13).toString())
                                                + ","
                                                + sqlText(cur.getString(10).toString())
                                                + ","
                                                + sqlText(cur.getString(14).toString())
                                                + ","
                                                + sqlText(cur.getString(15).toString())
                                                + " ,"
                                                + sqlText(cur.getString(9).toString())
                                                + ","
                                                + sqlText(cur.getString(16).toString())
                                                + ","
                                                + sqlText(cur.getString(11)
                                                .toString())
                                                + ","
                                                + sqlText(cur.getString(17).toString())
                                                + ","
                                                + sqlText(cur.getString(18).toString()) + "," + sqlText(cur.getString(19).toString()) + " )";
                                        System.out.println("job csrd deatils "
                                                + selectQuery5);
                                        db.executeQuery(selectQuery5);

                                    } while (cur.moveToNext());
                                }
                                // Shown after the SR and time details in the error dialog, which
                                // then leads to SRSync.
                                msg1 = "CRM network connectivity issue. Please try after 10 Mins or raise Support request in Remedy";
                            } else {
                                if (soapText
                                        .contains("[Integration Id]")) {

                                    // The message is taken from the error-prefix marker that
                                    // follows [Integration Id], up to the first opening
                                    // parenthesis, with that prefix removed: "<prefix> Record
                                    // exists (code)" leaves "Record exists ". If the marker is
                                    // missing, indexOf gives -1, substring throws and the catch
                                    // below takes over.
                                    String tempstring = soapText.substring(soapText.indexOf("[Integration Id]"));

                                    String reqm = tempstring.substring(tempstring
                                            .indexOf("SiebelError:"));

                                    // The parenthesis is escaped because split takes a regular
                                    // expression.
                                    String[] sp = reqm.split("\\(");

                                    msg1 = sp[0].toString().replace("SiebelError: ", "");
                                    System.out.println("message " + msg1);

                                    System.out
                                            .println("else try srrrrr" + tempstring);

                                    db = new SqlHandler(Job_Card.this);
                                    String Update_TelNo = "UPDATE  tbl_VehicleSRList set IsJCOpened='Y' , IsOpened='Y' where   VTABSSRNo= "
                                            + sqlText(vtab);

                                    db.executeQuery(Update_TelNo);
                                    db.executeQuery("delete from tbl_ServiceRequestJobCard where VTABSSRNo ="
                                            + sqlText(vtab));
                                    String selectQuery1 = "INSERT INTO tbl_ServiceRequestJobCard(SRNo,JobCardNo,TotalSTDHrs,TotalBillHrs,TotalLabourAmt,TotalPartsAmt,PDT,Issync,Wash,WashOnly,WheelAlignment,VAS,waitntake,VTABSSRNo,RFId,email) values ("
                                            + sqlText(id)
                                            + ",'"
                                            + ""
                                            + "','"
                                            + String.valueOf(stda)
                                            + "','"
                                            + String.valueOf(billa)
                                            + "','"
                                            + laba
                                            + "',"
                                            + sqlText(partsa)
                                            + ","
                                            + sqlText(pdt.toString())
                                            + ",'0','','','','','',"
                                            + sqlText(vtab)
                                            + ","
                                            + sqlText(rfid1)
                                            + ","
                                            + sqlText(emails)
                                            + ")";
                                    db.executeQuery(selectQuery1);

                                    System.out.println("jobcard" + selectQuery1);
                                    db.executeQuery("delete from tbl_ServiceRequestJobCardDetails where VTABSSRNo ="
                                            + sqlText(vtab));
                                    Cursor cur = sqlHandler1
                                            .selectQuery("SELECT * FROM Performed");
                                    System.out.println("listview "
                                            + cur.getCount());
                                    if (cur.moveToFirst()) {

                                        do {
                                            String selectQuery5 = "INSERT INTO tbl_ServiceRequestJobCardDetails(SRNo,VTABSSRNo,JobCardNo,BillingType,RateType,ComplaintCode,JobCode,StdHrs,BillHrs,NoOfJobs,JobsValue,ExtraCharge,SubContractFlag,Aggregate,SubContractComp,SubContractor,PartsAmount,TotalJobValue,Remarks,ComplaintDesc,JobDesc,compvoice) values ("
                                                    + sqlText(id)
                                                    + ","
                                                    + sqlText(vtab)
                                                    + ",'"
                                                    + ""
                                                    + "',"
                                                    + sqlText(cur.getString(2).toString())
                                                    + ","
                                                    + sqlText(cur.getString(5).toString())
                                                    + ","
                                                    + sqlText(cur.getString(0).toString())
                                                    + ","
                                                    + sqlText(cur.getString(1).toString())
                                                    + ","
                                                    + sqlText(cur.getString(6).toString())
                                                    + ","
                                                    + sqlText(cur.getString(7).toString())
                                                    + ","
                                                    + sqlText(cur.getString(3).toString())
                                                    + ","
                                                    + sqlText(cur.getString(4).toString())
                                                    + ","
                                                    + sqlText(cur.getString(12).toString())
                                                    + ","

                                                    + sqlText(cur.getString(13).toString())
                                                    + ","
                                                    + sqlText(cur.getString(10).toString())
                                                    + ","
                                                    + sqlText(cur.getString(14).toString())
                                                    + ","
                                                    + sqlText(cur.getString(15).toString())
                                                    + " ,"
                                                    + sqlText(cur.getString(9).toString())
                                                    + ","
                                                    + sqlText(cur.getString(16).toString())
                                                    + ","
                                                    + sqlText(cur.getString(11)
                                                    .toString())
                                                    + ","
                                                    + sqlText(cur.getString(17).toString())
                                                    + ","
                                                    + sqlText(cur.getString(18).toString()) + "," + sqlText(cur.getString(19).toString()) + " )";
                                            System.out.println("job csrd deatils "
                                                    + selectQuery5);
                                            db.executeQuery(selectQuery5);

                                        } while (cur.moveToNext());
                                    }
                                } else {

                                    // IF eror msg comes

                                    if (response.contains("ns0:Server")) {

                                        System.out.println(" ns0:Server" + soapText);

                                        // Shows a window of at most 300 characters starting at the
                                        // ns0:Server marker in the decoded text, cut short at the
                                        // end of the reply. If the marker is absent from soapText,
                                        // substring throws. The surrounding catch then
                                        // takes over with its generic message and offline save.
                                        int index = soapText.indexOf("ns0:Server");
                                        int lastIndex = Math.min(index + 300, soapText.length());

                                        msg1 = soapText.substring(index, lastIndex);
                                        // offline mode
                                        db = new SqlHandler(Job_Card.this);
                                        String Update_TelNo = "UPDATE  tbl_VehicleSRList set IsJCOpened='Y' , IsOpened='Y' where   VTABSSRNo= "
                                                + sqlText(vtab);

                                        db.executeQuery(Update_TelNo);
                                        db.executeQuery("delete from tbl_ServiceRequestJobCard where VTABSSRNo ="
                                                + sqlText(vtab));
                                        String selectQuery1 = "INSERT INTO tbl_ServiceRequestJobCard(SRNo,JobCardNo,TotalSTDHrs,TotalBillHrs,TotalLabourAmt,TotalPartsAmt,PDT,Issync,Wash,WashOnly,WheelAlignment,VAS,waitntake,VTABSSRNo,RFId,email) values ("
                                                + sqlText(id)
                                                + ",'"
                                                + ""
                                                + "','"
                                                + String.valueOf(stda)
                                                + "','"
                                                + String.valueOf(billa)
                                                + "','"
                                                + laba
                                                + "',"
                                                + sqlText(partsa)
                                                + ","
                                                + sqlText(pdt.toString())
                                                + ",'0','','','','','',"
                                                + sqlText(vtab)
                                                + ","
                                                + sqlText(rfid1)
                                                + ","
                                                + sqlText(emails)
                                                + ")";
                                        db.executeQuery(selectQuery1);

                                        System.out.println("jobcard" + selectQuery1);
                                        db.executeQuery("delete from tbl_ServiceRequestJobCardDetails where VTABSSRNo ="
                                                + sqlText(vtab));
                                        Cursor cur = sqlHandler1
                                                .selectQuery("SELECT * FROM Performed");

                                        System.out.println("listview "
                                                + cur.getCount());

                                        if (cur.moveToFirst()) {

                                            do {
                                                String selectQuery5 = "INSERT INTO tbl_ServiceRequestJobCardDetails(SRNo,VTABSSRNo,JobCardNo,BillingType,RateType,ComplaintCode,JobCode,StdHrs,BillHrs,NoOfJobs,JobsValue,ExtraCharge,SubContractFlag,Aggregate,SubContractComp,SubContractor,PartsAmount,TotalJobValue,Remarks,ComplaintDesc,JobDesc,compvoice) values ("
                                                        + sqlText(id)
                                                        + ","
                                                        + sqlText(vtab)
                                                        + ",'"
                                                        + ""
                                                        + "',"
                                                        + sqlText(cur.getString(2).toString())
                                                        + ","
                                                        + sqlText(cur.getString(5).toString())
                                                        + ","
                                                        + sqlText(cur.getString(0).toString())
                                                        + ","
                                                        + sqlText(cur.getString(1).toString())
                                                        + ","
                                                        + sqlText(cur.getString(6).toString())
                                                        + ","
                                                        + sqlText(cur.getString(7).toString())
                                                        + ","
                                                        + sqlText(cur.getString(3).toString())
                                                        + ","
                                                        + sqlText(cur.getString(4).toString())
                                                        + ","
                                                        + sqlText(cur.getString(12).toString())
                                                        + ","

                                                        + sqlText(cur.getString(13).toString())
                                                        + ","
                                                        + sqlText(cur.getString(10).toString())
                                                        + ","
                                                        + sqlText(cur.getString(14).toString())
                                                        + ","
                                                        + sqlText(cur.getString(15).toString())
                                                        + " ,"
                                                        + sqlText(cur.getString(9).toString())
                                                        + ","
                                                        + sqlText(cur.getString(16).toString())
                                                        + ","
                                                        + sqlText(cur.getString(11)
                                                        .toString())
                                                        + ","
                                                        + sqlText(cur.getString(17).toString())
                                                        + ","
                                                        + sqlText(cur.getString(18).toString()) + "," + sqlText(cur.getString(19).toString()) + " )";
                                                System.out.println("job csrd deatils "
                                                        + selectQuery5);
                                                db.executeQuery(selectQuery5);

                                            } while (cur.moveToNext());
                                        }
                                    } else {


                                        if (response.contains("<Exception xmlns=")) {



                                            // The check above uses the raw reply, but this search
                                            // runs on soapText. When the element's namespace is an
                                            // empty string, the decoding turns xmlns="" into
                                            // xmlns=, this search finds nothing, substring(-1,
                                            // ...) throws, and the catch's generic message and
                                            // offline save apply.
                                            int index = soapText.indexOf("<Exception xmlns=\"");
                                            int lastIndex = Math.min(index + 300, soapText.length());

                                            msg1 = soapText.substring(index, lastIndex);


                                            db = new SqlHandler(Job_Card.this);
                                            String Update_TelNo = "UPDATE  tbl_VehicleSRList set IsJCOpened='Y' , IsOpened='Y' where   VTABSSRNo= "
                                                    + sqlText(vtab);

                                            db.executeQuery(Update_TelNo);
                                            db.executeQuery("delete from tbl_ServiceRequestJobCard where VTABSSRNo ="
                                                    + sqlText(vtab));
                                            String selectQuery1 = "INSERT INTO tbl_ServiceRequestJobCard(SRNo,JobCardNo,TotalSTDHrs,TotalBillHrs,TotalLabourAmt,TotalPartsAmt,PDT,Issync,Wash,WashOnly,WheelAlignment,VAS,waitntake,VTABSSRNo,RFId,email) values ("
                                                    + sqlText(id)
                                                    + ",'"
                                                    + ""
                                                    + "','"
                                                    + String.valueOf(stda)
                                                    + "','"
                                                    + String.valueOf(billa)
                                                    + "','"
                                                    + laba
                                                    + "',"
                                                    + sqlText(partsa)
                                                    + ","
                                                    + sqlText(pdt.toString())
                                                    + ",'0','','','','','',"
                                                    + sqlText(vtab)
                                                    + ","
                                                    + sqlText(rfid1)
                                                    + ","
                                                    + sqlText(emails)
                                                    + ")";
                                            db.executeQuery(selectQuery1);

                                            System.out.println("jobcard" + selectQuery1);
                                            db.executeQuery("delete from tbl_ServiceRequestJobCardDetails where VTABSSRNo ="
                                                    + sqlText(vtab));
                                            Cursor cur = sqlHandler1
                                                    .selectQuery("SELECT * FROM Performed");

                                            System.out.println("listview "
                                                    + cur.getCount());

                                            if (cur.moveToFirst()) {

                                                do {
                                                    String selectQuery5 = "INSERT INTO tbl_ServiceRequestJobCardDetails(SRNo,VTABSSRNo,JobCardNo,BillingType,RateType,ComplaintCode,JobCode,StdHrs,BillHrs,NoOfJobs,JobsValue,ExtraCharge,SubContractFlag,Aggregate,SubContractComp,SubContractor,PartsAmount,TotalJobValue,Remarks,ComplaintDesc,JobDesc,compvoice) values ("
                                                            + sqlText(id)
                                                            + ","
                                                            + sqlText(vtab)
                                                            + ",'"
                                                            + ""
                                                            + "',"
                                                            + sqlText(cur.getString(2).toString())
                                                            + ","
                                                            + sqlText(cur.getString(5).toString())
                                                            + ","
                                                            + sqlText(cur.getString(0).toString())
                                                            + ","
                                                            + sqlText(cur.getString(1).toString())
                                                            + ","
                                                            + sqlText(cur.getString(6).toString())
                                                            + ","
                                                            + sqlText(cur.getString(7).toString())
                                                            + ","
                                                            + sqlText(cur.getString(3).toString())
                                                            + ","
                                                            + sqlText(cur.getString(4).toString())
                                                            + ","
                                                            + sqlText(cur.getString(12).toString())
                                                            + ","

                                                            + sqlText(cur.getString(13).toString())
                                                            + ","
                                                            + sqlText(cur.getString(10).toString())
                                                            + ","
                                                            + sqlText(cur.getString(14).toString())
                                                            + ","
                                                            + sqlText(cur.getString(15).toString())
                                                            + " ,"
                                                            + sqlText(cur.getString(9).toString())
                                                            + ","
                                                            + sqlText(cur.getString(16).toString())
                                                            + ","
                                                            + sqlText(cur.getString(11)
                                                            .toString())
                                                            + ","
                                                            + sqlText(cur.getString(17).toString())
                                                            + ","
                                                            + sqlText(cur.getString(18).toString()) + "," + sqlText(cur.getString(19).toString()) + " )";
                                                    System.out.println("job card deatils "
                                                            + selectQuery5);
                                                    db.executeQuery(selectQuery5);

                                                } while (cur.moveToNext());
                                            }
                                        } else {
                                            // A reply with no known marker is sent to the catch
                                            // below, which saves offline with its generic message.
                                            throw new IllegalStateException(soapText);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Offline mode
                        db = new SqlHandler(Job_Card.this);
                        // Empty reply: the card and its lines are saved with Issync '0' and no job
                        // card number.
                        db.executeQuery("delete from tbl_ServiceRequestJobCard where VTABSSRNo ="
                                + sqlText(vtab));
                        String selectQuery1 = "INSERT INTO tbl_ServiceRequestJobCard(SRNo,JobCardNo,TotalSTDHrs,TotalBillHrs,TotalLabourAmt,TotalPartsAmt,PDT,Issync,Wash,WashOnly,WheelAlignment,VAS,waitntake,VTABSSRNo,RFId,email) values ("
                                + sqlText(id)
                                + ",'"
                                + ""
                                + "','"
                                + String.valueOf(stda)
                                + "','"
                                + String.valueOf(billa)
                                + "','"
                                + laba
                                + "',"
                                + sqlText(partsa)
                                + ","
                                + sqlText(pdt.toString())
                                + ",'0','','','','','',"
                                + sqlText(vtab)
                                + ","
                                + sqlText(rfid1) + "," + sqlText(emails) + ")";
                        db.executeQuery(selectQuery1);
                        db.executeQuery("delete from tbl_ServiceRequestJobCardDetails where VTABSSRNo ="
                                + sqlText(vtab));
                        System.out.println("jobcard" + selectQuery1);
                        Cursor cur = sqlHandler1
                                .selectQuery("SELECT * FROM Performed");
                        System.out.println("listview " + cur.getCount());
                        if (cur.moveToFirst()) {

                            do {
                                String selectQuery5 = "INSERT INTO tbl_ServiceRequestJobCardDetails(SRNo,VTABSSRNo,JobCardNo,BillingType,RateType,ComplaintCode,JobCode,StdHrs,BillHrs,NoOfJobs,JobsValue,ExtraCharge,SubContractFlag,Aggregate,SubContractComp,SubContractor,PartsAmount,TotalJobValue,Remarks,ComplaintDesc,JobDesc,compvoice) values ("
                                        + sqlText(id)
                                        + ","
                                        + sqlText(vtab)
                                        + ",'"
                                        + ""
                                        + "',"
                                        + sqlText(cur.getString(2).toString())
                                        + ","
                                        + sqlText(cur.getString(5).toString())
                                        + ","
                                        + sqlText(cur.getString(0).toString())
                                        + ","
                                        + sqlText(cur.getString(1).toString())
                                        + ","
                                        + sqlText(cur.getString(6).toString())
                                        + ","
                                        + sqlText(cur.getString(7).toString())
                                        + ","
                                        + sqlText(cur.getString(3).toString())
                                        + ","
                                        + sqlText(cur.getString(4).toString())
                                        + ","
                                        + sqlText(cur.getString(12).toString())
                                        + ","

                                        + sqlText(cur.getString(13).toString())
                                        + ","
                                        + sqlText(cur.getString(10).toString())
                                        + ","
                                        + sqlText(cur.getString(14).toString())
                                        + ","
                                        + sqlText(cur.getString(15).toString())
                                        + " ,"
                                        + sqlText(cur.getString(9).toString())
                                        + ","
                                        + sqlText(cur.getString(16).toString())
                                        + ","
                                        + sqlText(cur.getString(11).toString())
                                        + ","
                                        + sqlText(cur.getString(17).toString())
                                        + ","
                                        + sqlText(cur.getString(18).toString())
                                        + ","
                                        + sqlText(cur.getString(19).toString())
                                        + " )";
                                System.out.println("job csrd deatils "
                                        + selectQuery5);
                                db.executeQuery(selectQuery5);

                                // Here the opened flags are set inside the per-row loop, so they
                                // are written once per Performed row and not at all when Performed
                                // is empty.
                                String Update_TelNo = "UPDATE  tbl_VehicleSRList set IsJCOpened='Y' , IsOpened='Y' where   VTABSSRNo= "
                                        + sqlText(vtab);

                                db.executeQuery(Update_TelNo);
                                System.out.println("selectQuery1 update " + Update_TelNo);

                            } while (cur.moveToNext());
                        }
                        // Set on this path only; the error dialog shows it after the registration,
                        // SR id and time.
                        msg1 = "Offline Mode : Error occured due to Internet problem. Please check after 10 mins, if still issue persist raise the SR to CRM Support Team";
                        System.out.println("message " + msg1);
                        System.out.println("else blank ");
                    }
                } catch (Exception e) {

                    // offline mode
                    db = new SqlHandler(Job_Card.this);
                    // Any exception from sending, parsing or the branch writes ends here and
                    // rewrites the card as an offline save, replacing whatever a branch wrote
                    // before failing.
                    db.executeQuery("delete from tbl_ServiceRequestJobCard where VTABSSRNo ="
                            + sqlText(vtab));
                    String selectQuery1 = "INSERT INTO tbl_ServiceRequestJobCard(SRNo,JobCardNo,TotalSTDHrs,TotalBillHrs,TotalLabourAmt,TotalPartsAmt,PDT,Issync,Wash,WashOnly,WheelAlignment,VAS,waitntake,VTABSSRNo,RFId,email) values ("
                            + sqlText(id)
                            + ",'"
                            + ""
                            + "','"
                            + String.valueOf(stda)
                            + "','"
                            + String.valueOf(billa)
                            + "','"
                            + laba
                            + "'," + sqlText(partsa) + "," + sqlText(pdt.toString())
                            + ",'0','','','','',''," + sqlText(vtab) + ","
                            + sqlText(rfid1) + "," + sqlText(emails) + ")";
                    db.executeQuery(selectQuery1);
                    System.out.println("jobcard" + selectQuery1);
                    db.executeQuery("delete from tbl_ServiceRequestJobCardDetails where VTABSSRNo ="
                            + sqlText(vtab));
                    Cursor cur2 = sqlHandler1
                            .selectQuery("SELECT * FROM Performed");
                    System.out.println("listview " + cur2.getCount());
                    if (cur2.moveToFirst()) {

                        do {
                            String selectQuery5 = "INSERT INTO tbl_ServiceRequestJobCardDetails(SRNo,VTABSSRNo,JobCardNo,BillingType,RateType,ComplaintCode,JobCode,StdHrs,BillHrs,NoOfJobs,JobsValue,ExtraCharge,SubContractFlag,Aggregate,SubContractComp,SubContractor,PartsAmount,TotalJobValue,Remarks,ComplaintDesc,JobDesc,compvoice) values ("
                                    + sqlText(id)
                                    + ","
                                    + sqlText(vtab)
                                    + ",'"
                                    + ""
                                    + "',"
                                    + sqlText(cur2.getString(2).toString())
                                    + ","
                                    + sqlText(cur2.getString(5).toString())
                                    + ","
                                    + sqlText(cur2.getString(0).toString())
                                    + ","
                                    + sqlText(cur2.getString(1).toString())
                                    + ","
                                    + sqlText(cur2.getString(6).toString())
                                    + ","
                                    + sqlText(cur2.getString(7).toString())
                                    + ","
                                    + sqlText(cur2.getString(3).toString())
                                    + ","
                                    + sqlText(cur2.getString(4).toString())
                                    + ","
                                    + sqlText(cur2.getString(12).toString())
                                    + ","
                                    + sqlText(cur2.getString(13).toString())
                                    + ","
                                    + sqlText(cur2.getString(10).toString())
                                    + ","
                                    + sqlText(cur2.getString(14).toString())
                                    + ","
                                    + sqlText(cur2.getString(15).toString())
                                    + " ,"
                                    + sqlText(cur2.getString(9).toString())
                                    + ","
                                    + sqlText(cur2.getString(16).toString())
                                    + ","
                                    + sqlText(cur2.getString(11).toString())
                                    + " ,"
                                    + sqlText(cur2.getString(17).toString())
                                    + ","
                                    + sqlText(cur2.getString(18).toString())
                                    + ","
                                    + sqlText(cur2.getString(19).toString())
                                    + ")";
                            System.out.println("job csrd deatils "
                                    + selectQuery5);
                            db.executeQuery(selectQuery5);
                            String Update_TelNo = "UPDATE  tbl_VehicleSRList set IsJCOpened='Y' , IsOpened='Y' where   VTABSSRNo= "
                                    + sqlText(vtab);
                            // As in the empty-reply branch, the opened flags are set once per
                            // Performed row and skipped when there are none.
                            db.executeQuery(Update_TelNo);

                        } while (cur2.moveToNext());
                    }
                    // Replaces any message a failing branch had already set, so the user sees this
                    // generic text.
                    msg1 = "Error occured due to internet problem Please check after 10 mins, if still issue persist raise the SR to CRM Support Team";
                    System.out.println("message " + msg1);
                    System.out.println("catch  finalllllll ");

                }

            } catch (Exception e) {
                // Only failures before the inner try or inside the catch's own writes reach here;
                // msg1 then keeps its earlier value, possibly null, for the dialog.
                e.printStackTrace();
            }

            // onPostExecute does not look at this value; the outcome travels through msg1.
            return "finished";
        }

        /**
         * The PDF step runs before mailing. Mail is attempted only when the PDF was written, with
         * connectivity and a non-empty address typed on this screen. Exceptions here are printed and do not stop the
         * print and result steps.
         */
        protected void onPostExecute(String result) {

            try {
                // pdfceration
                new pdfceration.MainActivity()
                        .pdfformat(Job_Card.this, vtab);

                // Online
                Boolean isInternetPresent = conn.checkNow(Job_Card.this);
                System.out.print("Connection checking " + isInternetPresent);

                // Mail
                if (isInternetPresent) {

                    if (!"".equalsIgnoreCase(emails)) {
                        // Background E mail
                        email();
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();

            }

            // Runs on the UI thread after the PDF and mail steps; the StrictMode permitAll set in
            // onCreate allows these network calls here. The card header, complaints and job codes
            // are sent in that order, and a failure skips the later calls.
            if (Variable.PRINTFLAG.equalsIgnoreCase("Y")) {
                try {
                    // udpJCPrint
                    vtabm = udpJCPrint("");
                    // udpJCPrintComplaint
                    udpJCPrintComplaint("");
                    // udpJCPrintJobCode
                    udpJCPrintJobCode("");

                } catch (Exception er) {
                    System.out.print(" Error of local server" + er);
                }
            }
            // The progress dialog stays up through the PDF, mail and print steps and closes just
            // before the result dialog.
            pd_srn.dismiss();

            // Only the success branch sets a message with this prefix; any other or a null msg1
            // leads to the error dialog.
            if (msg1 != null && msg1.contains("JobCard Number : ")) {
                msg1.replace("JobCard Number : ", "");

                AlertDialog.Builder builder = new AlertDialog.Builder(
                        Job_Card.this);
                builder.setTitle("Job Card Created");
                builder.setMessage(msg1).setCancelable(false)
                        .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                Intent i = new Intent(Job_Card.this,
                                        SrList.class);

                                startActivity(i);

                            }
                        });

                builder.create().show();

            } else {

                System.out.println("reg no------" + regno);
                // Lists the registration number, the SRId, the screen-open time and the server or
                // offline message; Close opens SRSync without finishing this screen.
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        Job_Card.this);

                builder.setTitle("Error Message");

                builder.setMessage("Rgistration Number: " + regno + "\nSR ID: "
                        + lblSRID + "\tDate & Time: " + currentDateandTime1
                        + "\nSiebel Message: " + msg1).setCancelable(false)
                        .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                Intent i;

                                i = new Intent(Job_Card.this, SRSync.class);

                                startActivity(i);

                            }
                        });

                builder.create().show();

            }

        }

    }

    /**
     * Offline creation: saves the card and its lines locally with Issync '0', adding location and
     * time to each line, stamps the sync date, optionally sends to the print service, then builds
     * the PDF, mails it and returns to the SR list.
     */
    private class service1 extends AsyncTask<Void, Void, String> {
        /**
         * Set to empty in onPreExecute and written into the RFId column.
         */
        String rfid1;

        ProgressDialog pd_srn;


        @SuppressLint("SimpleDateFormat")
        @Override
        protected void onPreExecute() {

            // pdt
            String dtelv = estimate_delivery_date.getText().toString();
            String ttelv = estimate_delivery_time.getText().toString();

            // Built on the UI thread before the background work, as in service.
            pdt = dtelv + " " + ttelv + ":00";

            // rfid
            rfid1 = "";
            // dialog

            pd_srn = ProgressDialog.show(Job_Card.this, "Please wait...",
                    "Creating JobCard offline...", true);
            System.out.println("SERVICE 1*********** ");
        }

        protected String doInBackground(Void... params) {

            // gps
            GPSTracker gpsTracker;
            // Position is read once and stored with every detail row written below.
            gpsTracker = new GPSTracker(Job_Card.this);
            double latitude = gpsTracker.getLatitude();
            double longitude = gpsTracker.getLongitude();

            String datandtime = null;
            // Date Time
            SimpleDateFormat fdt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            // Timestamp in yyyy-MM-dd HH:mm:ss, such as a row saved at 09:05:30 ending in
            // 09:05:30, stored in each detail row's datetime column.
            datandtime = fdt.format(date);

            db = new SqlHandler(Job_Card.this);
            System.out.print("pdt " + pdt);

            db = new SqlHandler(Job_Card.this);
            db.executeQuery("delete from tbl_ServiceRequestJobCard where VTABSSRNo ="
                    + sqlText(vtab));
            // Same delete-then-insert as the other saves, so one job card row per vtab remains,
            // with an empty job card number and Issync '0'.
            String selectQuery1 = "INSERT INTO tbl_ServiceRequestJobCard(SRNo,JobCardNo,TotalSTDHrs,TotalBillHrs,TotalLabourAmt,TotalPartsAmt,PDT,Issync,Wash,WashOnly,WheelAlignment,VAS,waitntake,VTABSSRNo,RFId,email) values ("
                    + sqlText(id)
                    + ",'"
                    + ""
                    + "','"
                    + String.valueOf(stda)
                    + "','"
                    + String.valueOf(billa)
                    + "','"
                    + laba
                    + "',"
                    + sqlText(partsa)
                    + ","
                    + sqlText(pdt.toString())
                    + ",'0','','','','','',"
                    + sqlText(vtab)
                    + ","
                    + sqlText(rfid1) + "," + sqlText(emails) + ")";
            db.executeQuery(selectQuery1);

            System.out.println("jobcard" + selectQuery1);

            db.executeQuery("delete from tbl_ServiceRequestJobCardDetails where VTABSSRNo ="
                    + sqlText(vtab));

            Cursor cur1 = sqlHandler1.selectQuery("SELECT * FROM Performed");
            System.out.println("listview " + cur1.getCount());

            if (cur1.moveToFirst()) {

                do {

                    // Uses the same Performed column mapping as service, plus latitude, longitude
                    // and datetime columns on each row.
                    String selectQuery5 = "INSERT INTO tbl_ServiceRequestJobCardDetails(SRNo,VTABSSRNo,JobCardNo,BillingType,RateType,ComplaintCode,JobCode,StdHrs,BillHrs,NoOfJobs,JobsValue,ExtraCharge,SubContractFlag,Aggregate,SubContractComp,SubContractor,PartsAmount,TotalJobValue,Remarks,ComplaintDesc,JobDesc,compvoice,latitude,longitude,datetime) values ("
                            + sqlText(id.toString())
                            + ","
                            + sqlText(vtab)
                            + ",'"
                            + ""
                            + "',"
                            + sqlText(cur1.getString(2).toString())
                            + ","
                            + sqlText(cur1.getString(5).toString())
                            + ","
                            + sqlText(cur1.getString(0).toString())
                            + ","
                            + sqlText(cur1.getString(1).toString())
                            + ","
                            + sqlText(cur1.getString(6).toString())
                            + ","
                            + sqlText(cur1.getString(7).toString())
                            + ","
                            + sqlText(cur1.getString(3).toString())
                            + ","
                            + sqlText(cur1.getString(4).toString())
                            + ","
                            + sqlText(cur1.getString(12).toString())
                            + ","

                            + sqlText(cur1.getString(13).toString())
                            + ","
                            + sqlText(cur1.getString(10).toString())
                            + ","
                            + sqlText(cur1.getString(14).toString())
                            + ","
                            + sqlText(cur1.getString(15).toString())
                            + " ,"
                            + sqlText(cur1.getString(9).toString())
                            + ","
                            + sqlText(cur1.getString(16).toString())
                            + ","
                            + sqlText(cur1.getString(11).toString())
                            + ","
                            + sqlText(cur1.getString(17).toString())
                            + ","
                            + sqlText(cur1.getString(18).toString())
                            + ","
                            + sqlText(cur1.getString(19).toString())
                            + ",'"
                            + latitude
                            + "','"
                            + longitude
                            + "','"
                            + datandtime + "')";

                    System.out.println("job csrd deatils " + selectQuery5);
                    db.executeQuery(selectQuery5);

                } while (cur1.moveToNext());
            }
            // For SR list in offline mode

            String selectQuery4 = "UPDATE  tbl_ServiceRequest set syncdt='"
                    + sdf2.format(new Date())
                    + "' where   VTABSSRNo= "
                    + sqlText(vtab) + " ";

            // Sync date in yyyyMMdd form on the service request row for this vtab.
            db.executeQuery(selectQuery4);

            // Set once after the loop here, so the SR is marked opened even when Performed is
            // empty.
            String Update_TelNo = "UPDATE  tbl_VehicleSRList set IsJCOpened='Y' , IsOpened='Y' where   VTABSSRNo= "
                    + sqlText(vtab);

            db.executeQuery(Update_TelNo);
            System.out.println("selectQuery1 update " + Update_TelNo);

            // Here the print calls run on the background thread, before onPostExecute.
            if (Variable.PRINTFLAG.equalsIgnoreCase("Y")) {
                try {
                    // udpJCPrint
                    vtabm = udpJCPrint("");
                    // udpJCPrintComplaint
                    udpJCPrintComplaint("");
                    // udpJCPrintJobCode
                    udpJCPrintJobCode("");

                } catch (Exception er) {
                    System.out.print(" Error of local server" + er);
                }
            }

            return null;

        }

        protected void onPostExecute(String result) {

            // Only ParseException is caught here; other exceptions from the PDF or mail step are
            // not handled in this method.
            try {
                // pdfceration
                new pdfceration.MainActivity()
                        .pdfformat(Job_Card.this, vtab);

                // Online
                Boolean isInternetPresent = conn.checkNow(Job_Card.this);
                System.out.print("Connection checking " + isInternetPresent);

                // Mail
                if (isInternetPresent) {

                    if (!"".equalsIgnoreCase(emails)) {
                        // Background E mail
                        email();
                    }

                }

            } catch (ParseException e) {
                e.printStackTrace();

            }

            pd_srn.dismiss();

            // enter and vtabm are only filled when the print step ran; otherwise both are empty
            // and the toast ends with a bare colon.
            Toast paypal = Toast.makeText(Job_Card.this,
                    "JOb Card created in offline" + "VTAB  "
                            + enter + ": " + vtabm, Toast.LENGTH_LONG);
            paypal.show();

            // Returns to the SR list without finishing this screen.
            Intent i = new Intent(Job_Card.this, SrList.class);
            startActivity(i);

        }

    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    public void checkauthnlogin() {
        // Builds a fresh checker on each call and replaces the shared conn.
        conn = new CheckConnectivity();
        Boolean isInternetPresent = conn.checkNow(Job_Card.this);
        if (isInternetPresent) {
            bconn.setImageResource(R.drawable.wifion);

        } else {
            bconn.setImageResource(R.drawable.wifioff);
        }

        // Authentication button image change

        if ("".equalsIgnoreCase(Variable.auth)) {

            // An empty Variable.auth shows the deny key icon; any other value shows the accept
            // key.
            blogin.setImageResource(R.drawable.key_deny);

        } else {
            blogin.setImageResource(R.drawable.key_accept);
        }

    }

    public void email() {

        BackgroundMail m1;

        // Mail goes to the address typed on this screen, from Variable.DEMAIL, with a body signed
        // with the dealer's name and address.
        m1 = new BackgroundMail(Job_Card.this);
        m1.setGmailUserName(Variable.DEMAIL);
        String encpass = Utils.encryptIt(Variable.DPASS);

        try {
            m1.setGmailPassword(Utils.decryptIt(encpass));

            m1.setMailTo(emails);

            m1.setFormSubject("Job Card Copy");

            m1.setFormBody("Dear Customer, \n \n Thanks for choosing our Service Workshop. It was a pleasure interacting with you.\n \n We have noted down your Requests. Please find attached copy of the job card for your recent visit.\n \n In case of any assistance required, please feel free to contact us.\n \n Warm Regards \n"
                    + Variable.DEALNAME + " \n " + Variable.DEALADDR);

            // The attachment is taken from the .pdf2 folder on external storage, named by vtab;
            // the PDF step runs just before this method in both tasks.
            String extStorageDirectory = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/.pdf2/" + vtab + ".pdf";

            System.out.print("extStorageDirectory : " + extStorageDirectory);
            m1.setAttachment(extStorageDirectory);

        } catch (Exception e) {
            System.err.println(e);
        }

        // send is called outside the try, so it runs even when setting the password, recipient or
        // attachment failed partway.
        m1.send();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    // print additional

    public void udpJCPrintJobCode(String VTABNo) {

        // Sends one udpJCPrintJobCode request per saved detail row of this vtab to the print
        // service at Variable.PRINTIP; the VTABNo argument is not used.
        System.out.println(" Variable.VTABIP : " + Variable.VTABIP);

        String SOAP_ACTION = "https://tempuri.org/ImVTABS/udpJCPrintJobCode";
        String METHOD_NAME = "udpJCPrintJobCode";
        String NAMESPACE = "https://tempuri.org/";
        String URL = "https://" + Variable.PRINTIP + "/enterprise/mVTABS/mVTABS.svc";

        // Reads the rows just written to tbl_ServiceRequestJobCardDetails, so this must run after
        // a save.
        selectQuery = "SELECT  * FROM tbl_ServiceRequestJobCardDetails where VTABSSRNo = "
                + sqlText(vtab);
        db = new SqlHandler(Job_Card.this);
        cur = db.selectQuery(selectQuery);
        System.out.println(" service request : " + selectQuery);
        cur.moveToFirst();

        // Loops by count and steps the cursor at the end of each pass, so a failing row is logged
        // and the next row still gets sent.
        for (int i = 0; i < cur.getCount(); i++) {

            try {

                SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);

                System.out.println(" udpJCPrintJobCode : ");
                Request.addProperty("SRNo", id);
                Request.addProperty("VTABSSRNo", vtab);
                // Indexes are positions in SELECT *, so they follow the table's physical column
                // order; adding or moving a column shifts every one of them.
                Request.addProperty("ComplaintCode", cur.getString(6));
                // The customer voice goes out empty for job codes.
                Request.addProperty("CustomerVoice", "");
                Request.addProperty("JobCode", cur.getString(7).toString());
                Request.addProperty("StdHrs", cur.getString(8).toString());
                Request.addProperty("BillHrs", cur.getString(9).toString());
                Request.addProperty("NoOfJobs", cur.getString(10).toString());
                Request.addProperty("PartsAmount", cur.getString(17).toString());
                Request.addProperty("LabourAmount", cur.getString(18).toString());
                Request.addProperty("TotalJobValue", cur.getString(11).toString());
                Request.addProperty("Remarks", cur.getString(19).toString());
                Request.addProperty("JobDesc", cur.getString(21).toString());

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

                // dotNet makes ksoap2 format the envelope for a .NET WCF service.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(Request);

                System.out.println("Request : " + Request);

                try {
                    HttpTransportSE httpTransport = null;
                    httpTransport = new HttpTransportSE(ServerUrl.of(URL));
                    httpTransport.debug = true;

                    httpTransport.call(SOAP_ACTION, envelope);
                    String res = httpTransport.responseDump;

                    SoapObject result = (SoapObject) envelope.bodyIn;
                    // The first property of the reply body is only printed; the reply does not
                    // change what is sent next.
                    String SOAPRESULT = result.getProperty(0).toString();
                    System.out.println("SOAP RESULT : " + SOAPRESULT);

                } catch (Exception e) {
                    System.out.println("Message : " + e.getMessage());

                }
            } catch (Exception E) {
                E.printStackTrace();

            }
            // A row whose toString hits a null column is skipped after the outer catch prints it,
            // and the loop moves on.
            cur.moveToNext();

        }

    }

    public void udpJCPrintComplaint(String VTABNo) {

        // Sends one udpJCPrintComplaint request per complaint row of this vtab; columns 3, 4 and 5
        // supply code, customer voice and description.
        System.out.println(" Variable.VTABIP : " + Variable.PRINTIP);

        String SOAP_ACTION = "https://tempuri.org/ImVTABS/udpJCPrintComplaint";
        String METHOD_NAME = "udpJCPrintComplaint";
        String NAMESPACE = "https://tempuri.org/";
        String URL =  "https://" + Variable.PRINTIP + "/enterprise/mVTABS/mVTABS.svc";

        selectQuery = "SELECT  * FROM tbl_ServiceRequestComplaints where VTABSSRNo = "
                + sqlText(vtab);
        db = new SqlHandler(Job_Card.this);
        cur = db.selectQuery(selectQuery);
        System.out.println(" service request : " + selectQuery);
        cur.moveToFirst();

        for (int i = 0; i < cur.getCount(); i++) {

            try {

                SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);

                System.out.println("udpJCPrintComplaint:");
                Request.addProperty("SRNo", id);
                Request.addProperty("VTABSSRNo", vtab);
                Request.addProperty("ComplaintCode", cur.getString(3).toString());
                Request.addProperty("CustomerVoice", cur.getString(4).toString());
                Request.addProperty("ComplaintDesc", cur.getString(5).toString());


                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

                envelope.dotNet = true;
                envelope.setOutputSoapObject(Request);

                System.out.println("Request : " + Request);

                try {
                    HttpTransportSE httpTransport = null;
                    httpTransport = new HttpTransportSE(ServerUrl.of(URL));
                    httpTransport.debug = true;

                    httpTransport.call(SOAP_ACTION, envelope);
                    String res = httpTransport.responseDump;

                    SoapObject result = (SoapObject) envelope.bodyIn;
                    String SOAPRESULT = result.getProperty(0).toString();
                    System.out.println("SOAP RESULT : " + SOAPRESULT);

                } catch (Exception e) {
                    System.out.println("Message : " + e.getMessage());

                }
            } catch (Exception E) {
                E.printStackTrace();

            }
            cur.moveToNext();

        }

    }

    // print udpJCPrint

    public String udpJCPrint(String VTABNo) {
        // enter labels the reply in the offline toast; veh_error carries the reply, the fault text
        // or the error text back to the caller.
        enter = "Message ";
        String veh_error = "";

        System.out.println(" Variable.VTABIP : " + Variable.VTABIP);

        String SOAP_ACTION = "https://tempuri.org/ImVTABS/udpJCPrint";
        String METHOD_NAME = "udpJCPrint";
        String NAMESPACE = "https://tempuri.org/";
        String URL = "https://" + Variable.PRINTIP + "/enterprise/mVTABS/mVTABS.svc";

        try {

            SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);

            System.out.println(" udpJCPrint : ");

            // The inner joins need rows in tbl_ServiceRequest, tbl_ServiceRequestJobCard and
            // tbl_VehInventory for this vtab. With no match, moveToFirst finds nothing, the next
            // getString throws, and the outer catch returns its error text.
            selectQuery = "\tSelect\tA.SRId SRId, A.SRNo SRNo, A.VTABSSRNo VTABSSRNo, ServiceType, ChassisNo,"
                    + "RegNo, KMS, AssignedToSA, BookedDate, CustomerArrivalDate,"
                    + "ParentProductLine, RevistFlag, PrevJCOpenedFlag,\t"
                    + "\tAMCFlag, JDPFlag, WarrantyFlag, EWFlag, Description,"
                    + "DivisionId, OriginId, CampaignFlag, Operation, LabourRateList, InsuranceCo,"
                    + "SAAttendedDate,CustAddress1,CustAddress2,City, CState, PinCode,"
                    + " Country, PhoneNos, EmailId, Model, Colour, SoldOn,"
                    + " EngineNumber,\tJobCardNo, TotalSTDHrs,"
                    + " TotalLabourAmt, TotalPartsAmt, PDT, RFId,WaitnTake,Wash, WashOnly,"
                    + " WheelAlignment, VAS,FUEL, SERVICEBOOK, TOOLKIT, SPAREWHEEL, JACK, JACKHANDLE,"
                    + " PERFUME, CLOCK, MUSICSYSTEM, CIGARLIGHTER,"
                    + " REMOTE, BODYCOVER,REMARKSYN,IDOL, WHEELCAP, MUDFLAPS, MATS, DICKYMAT, BATEERY,"
                    + " RRSPEAKER, FRSPEAKER, TWEETERS, FLHTYRE, FRHTYRE,"
                    + " RLHTYRE, RRHTYRE, SPARETYRE,REMARKS ,FirstName || ' ' || LastName ,"
                    + " SafetyTriangle   ,    WiperBlade from tbl_ServiceRequest as A Inner Join tbl_ServiceRequestJobCard As B On A.VTABSSRNo=B.VTABSSRNo"
                    + " Inner Join tbl_VehInventory As C On A.VTABSSRNo=C.VTABSSRNo" + " Where A.VTABSSRNo=" + sqlText(vtab);

            db = new SqlHandler(Job_Card.this);
            cur = db.selectQuery(selectQuery);
            System.out.println(" count : " + cur.getCount());
            cur.moveToFirst();

            // Select list positions: 0 to 36 service request fields, 37 to 47 job card fields, 48
            // to 75 inventory items, 76 customer full name, 77 and 78 safety triangle and wiper
            // blade.
            Request.addProperty("SRId", cur.getString(0).toString());
            Request.addProperty("SRNo", cur.getString(1).toString());
            Request.addProperty("VTABSSRNo", cur.getString(2).toString());
            Request.addProperty("ServiceType", cur.getString(3).toString());
            Request.addProperty("ChassisNo", cur.getString(4).toString());
            Request.addProperty("RegNo", cur.getString(5).toString());
            Request.addProperty("KMS", cur.getString(6).toString());
            Request.addProperty("AssignedToSA", cur.getString(7).toString());
            Request.addProperty("BookedDate", cur.getString(8).toString());
            // CustomerArrivalDate
            try {
                // Optional fields fall back to empty text when the column is null; required ones
                // fail the whole call and go to the outer catch.
                Request.addProperty("CustomerArrivalDate", cur.getString(9).toString());

            } catch (Exception e) {
                Request.addProperty("CustomerArrivalDate", "");

            }

            Request.addProperty("ParentProductLine", cur.getString(10).toString());
            Request.addProperty("RevistFlag", cur.getString(11).toString());
            Request.addProperty("PrevJCOpenedFlag", cur.getString(12).toString());
            Request.addProperty("AMCFlag", cur.getString(13).toString());
            Request.addProperty("JDPFlag", cur.getString(14).toString());
            Request.addProperty("WarrantyFlag", cur.getString(15).toString());
            Request.addProperty("EWFlag", cur.getString(16).toString());
            Request.addProperty("Description", cur.getString(17).toString());
            Request.addProperty("DivisionId", cur.getString(18).toString());
            Request.addProperty("OriginId", cur.getString(19).toString());
            Request.addProperty("CampaignFlag", cur.getString(20).toString());
            Request.addProperty("Operation", cur.getString(21).toString());
            Request.addProperty("LabourRateList", cur.getString(22).toString());
            Request.addProperty("InsuranceCo", cur.getString(23).toString());
            try {
                Request.addProperty("SAAttendedDate", cur.getString(24).toString());

            } catch (Exception e) {
                Request.addProperty("SAAttendedDate", "");
            }
            try {
                Request.addProperty("CustAddress1", cur.getString(25).toString());

            } catch (Exception e) {
                Request.addProperty("CustAddress1", "");

            }
            try {
                Request.addProperty("CustAddress2", cur.getString(26).toString());

            } catch (Exception e) {
                Request.addProperty("CustAddress2", "");

            }
            try {
                Request.addProperty("City", cur.getString(27).toString());

            } catch (Exception e) {
                Request.addProperty("City", "");

            }
            try {
                Request.addProperty("CState", cur.getString(28).toString());

            } catch (Exception e) {
                Request.addProperty("CState", "");

            }
            try {
                Request.addProperty("PinCode", cur.getString(29).toString());

            } catch (Exception e) {
                Request.addProperty("PinCode", "");

            }
            // Country
            try {
                Request.addProperty("Country", cur.getString(30).toString());

            } catch (Exception e) {
                Request.addProperty("Country", "");

            }
            // PhoneNos
            try {
                Request.addProperty("PhoneNos", cur.getString(31).toString());

            } catch (Exception e) {
                Request.addProperty("PhoneNos", "");

            }
            // EmailId
            try {
                // The email sent is the one typed on this screen, not the EmailId column at
                // position 32.
                Request.addProperty("EmailId", emailid.getText().toString());

            } catch (Exception e) {
                Request.addProperty("EmailId", "");

            }
            // Model
            try {
                Request.addProperty("Model", cur.getString(33).toString());

            } catch (Exception e) {
                Request.addProperty("Model", "");

            }
            // Colour
            try {
                Request.addProperty("Colour", cur.getString(34).toString());

            } catch (Exception e) {
                Request.addProperty("Colour", "");

            }
            // SoldOn
            try {
                Request.addProperty("SoldOn", cur.getString(35).toString());

            } catch (Exception e) {
                Request.addProperty("SoldOn", "");

            }
            // EngineNumber
            try {
                Request.addProperty("EngineNumber", cur.getString(36).toString());

            } catch (Exception e) {
                Request.addProperty("EngineNumber", "");

            }

            // Position 38 is TotalSTDHrs, 39 TotalLabourAmt, 40 TotalPartsAmt and 41 PDT, sent
            // under estimate names.
            Request.addProperty("JobCardNo", cur.getString(37).toString());
            Request.addProperty("EstimatedLabourHrs",
                    cur.getString(38).toString());
            Request.addProperty("EstimatedLabourAmt",
                    cur.getString(39).toString());
            Request.addProperty("EstimatedPartsAmt",
                    cur.getString(40).toString());
            Request.addProperty("PDT", cur.getString(41).toString());

            // Tag No
            try {
                // Non-numeric values fall back to 0; the job card saves on this screen store an
                // empty RFId and empty Wash to VAS columns, so those parse attempts fail and 0 is
                // sent.
                Request.addProperty("TagNo",
                        Integer.parseInt(cur.getString(42).toString()));
            } catch (Exception e) {
                Request.addProperty("TagNo", 0);
            }
            // WaitTake
            try {
                Request.addProperty("WaitTake",
                        Integer.parseInt(cur.getString(43).toString()));
            } catch (Exception e) {
                Request.addProperty("WaitTake", 0);
            }

            // Wash
            try {
                Request.addProperty("Wash",
                        Integer.parseInt(cur.getString(44).toString()));
            } catch (Exception e) {
                Request.addProperty("Wash", 0);
            }

            // WashOnly
            try {
                Request.addProperty("WashOnly",
                        Integer.parseInt(cur.getString(45).toString()));
            } catch (Exception e) {
                Request.addProperty("WashOnly", 0);
            }

            // WheelAlignment
            try {
                Request.addProperty("WheelAlignment",
                        Integer.parseInt(cur.getString(46).toString()));
            } catch (Exception e) {
                Request.addProperty("WheelAlignment", 0);
            }

            // VAS
            try {
                Request.addProperty("VAS",
                        Integer.parseInt(cur.getString(47).toString()));
            } catch (Exception e) {
                Request.addProperty("VAS", 0);
            }
            // Image
            Request.addProperty("BodyImage", base64String);

            // FUEL
            Request.addProperty("FUEL", cur.getString(48).toString());

            // SERVICEBOOK
            Request.addProperty("SERVICEBOOK", cur.getString(49).toString());

            // TOOLKIT
            Request.addProperty("TOOLKIT", cur.getString(50).toString());

            // SPAREWHEEL
            Request.addProperty("SPAREWHEEL", cur.getString(51).toString());

            // JACK
            Request.addProperty("JACK", cur.getString(52).toString());

            // JACKHANDLE
            Request.addProperty("JACKHANDLE", cur.getString(53).toString());

            // PERFUME
            Request.addProperty("PERFUME", cur.getString(54).toString());

            // CLOCK
            Request.addProperty("CLOCK", cur.getString(55).toString());

            // MUSICSYSTEM
            Request.addProperty("MUSICSYSTEM", cur.getString(56).toString());

            // CIGARLIGHTER
            Request.addProperty("CIGARLIGHTER", cur.getString(57).toString());

            // REMOTE
            Request.addProperty("REMOTE", cur.getString(58).toString());

            // BODYCOVER
            Request.addProperty("BODYCOVER", cur.getString(59).toString());

            // REMARKSYN
            Request.addProperty("REMARKSYN", cur.getString(60).toString());

            // IDOL
            Request.addProperty("IDOL", cur.getString(61).toString());

            // WHEELCAP
            Request.addProperty("WHEELCAP", cur.getString(62).toString());

            // MUDFLAPS
            Request.addProperty("MUDFLAPS", cur.getString(63).toString());

            // MATS
            Request.addProperty("MATS", cur.getString(64).toString());

            // DICKYMAT
            Request.addProperty("DICKYMAT", cur.getString(65).toString());

            // BATEERY
            Request.addProperty("BATEERY", cur.getString(66).toString());

            // RRSPEAKER
            Request.addProperty("RRSPEAKER", cur.getString(67).toString());

            // FRSPEAKER
            Request.addProperty("FRSPEAKER", cur.getString(68).toString());

            // TWEETERS
            Request.addProperty("TWEETERS", cur.getString(69).toString());

            // FLHTYRE
            Request.addProperty("FLHTYRE", cur.getString(70).toString());

            // FRHTYRE
            Request.addProperty("FRHTYRE", cur.getString(71).toString());

            // RLHTYRE
            Request.addProperty("RLHTYRE", cur.getString(72).toString());

            // RRHTYRE
            Request.addProperty("RRHTYRE", cur.getString(73).toString());

            // SPARETYRE
            Request.addProperty("SPARETYRE", cur.getString(74).toString());

            // REMARKS
            Request.addProperty("REMARKS", cur.getString(75).toString());

            // CustSign
            Request.addProperty("CustSign", base64String1);

            // CustName
            try {
                // The name is FirstName and LastName joined with a space in the query; a null name
                // falls back to empty text.
                Request.addProperty("CustName", cur.getString(76).toString());
            } catch (Exception e) {
                Request.addProperty("CustName", "");
            }
            // LastServicedAt

            String lblchass = cur.getString(4).toString();
            // The subquery picks the latest ServiceDate for this chassis, and the outer query
            // returns the dealer and date of that visit; only the first such row is used.
            String selectQuery = "Select ServicedAtDealer,ServiceDate from tbl_VehicleHistoryList Where ServiceDate=" +
                    " (Select Max(ServiceDate) SerDate from tbl_VehicleHistoryList" +
                    "\tWhere ChassisNo=" + sqlText(lblchass) + ")And ChassisNo="
                    + sqlText(lblchass);

            Cursor cur11 = db.selectQuery(selectQuery);
            cur11.moveToFirst();
            // With no history, both last-service values go out empty.
            if (cur11.getCount() > 0) {

                Request.addProperty("LastServicedAt", cur11.getString(0).toString());
                Request.addProperty("LastServiceDate ", cur11.getString(1).toString());
            } else {
                Request.addProperty("LastServicedAt", "");
                Request.addProperty("LastServiceDate ", "");
            }

            // Both read positions 77 and 78 with no fallback, so a null in either fails the whole
            // call.
            Request.addProperty("SafetyTriangle", cur.getString(77).toString());
            Request.addProperty("WiperBlade", cur.getString(78).toString());

            String empmblno = "";
            String em_name = "";

            // The service advisor's mobile number and first name are looked up by the logged-in
            // user id.
            String selectQueryce = "SELECT  MobileNo,FirstName FROM tbl_EmployeeList where UserId="
                    + sqlText(Variable.USERNAME);

            Cursor cur1 = db.selectQuery(selectQueryce);
            System.out.println("Query of mobile no " + selectQueryce);
            if (cur1.getCount() > 0) {

                cur1.moveToFirst();

                empmblno = cur1.getString(0).toString();

                // An empty first name or no employee row falls back to the user name; the phone
                // stays empty without a row.
                em_name = !"".equalsIgnoreCase(cur1.getString(1).toString()) ? cur1.getString(1).toString() : Variable.USERNAME;


            } else {
                em_name = Variable.USERNAME;


            }


            // DEALER NAME
            Request.addProperty("DealerName", Variable.DEALNAME.toString());
            // DealerAddress
            Request.addProperty("DealerAddress", Variable.DEALADDR.toString());
            // JCOpenDate
            try {
                // Open time in h:mm a form, such as 9:05 AM with the date in front.
                Request.addProperty("JCOpenDate", sdf3.format(new Date()));

            } catch (Exception e) {
                Request.addProperty("JCOpenDate", "");
            }
            // SAName
            Request.addProperty("SAName", em_name);
            // SAPhone
            Request.addProperty("SAPhone", empmblno);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);

            System.out.println("Request : " + Request);

            try {

                HttpTransportSE httpTransport = null;
                // The card request gets a 60000 ms timeout, 60 seconds; the two line-item senders
                // use the transport's default.
                httpTransport = new HttpTransportSE(ServerUrl.of(URL), 60000);
                httpTransport.debug = true;

                httpTransport.call(SOAP_ACTION, envelope);
                String res = httpTransport.responseDump;

                // A SOAP fault returns its fault string; a normal reply returns the body's first
                // property as text.
                if (envelope.bodyIn instanceof SoapFault) {
                    String str = ((SoapFault) envelope.bodyIn).faultstring;
                    veh_error = str;
                    Log.d("ERROR", str);
                } else {

                    SoapObject result = (SoapObject) envelope.bodyIn;
                    veh_error = result.getProperty(0).toString();
                }

            } catch (Exception e) {
                System.out.println("Message : " + e.getMessage());
                System.out.println("Error catch " + e.getMessage()
                        + e.getStackTrace());
                // Transport failures return this text, which service1 shows in its toast.
                veh_error = "Error catch " + e.getMessage()
                        + e.getStackTrace();

            }

        } catch (Exception E) {
            E.printStackTrace();
            System.out.println("Error catch main " + E.getMessage()
                    + E.getStackTrace());
            veh_error = "Error catch main " + E.getMessage()
                    + E.getStackTrace();
        }
        return veh_error;

    }

    // check version

    public void getVerision() {
        System.out.print("tech_names");
        System.out.print("tech_names");
    }

    private ApiInterface getInterfaceService() {
        // Builds a new Retrofit client on each call, based on the data manager address passed
        // through ServerUrl.of.
        OkHttpClient client = new OkHttpClient();

        // Lenient Gson accepts replies that strict JSON parsing would reject.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://datamanager.example/DataManager/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        ApiInterface mInterfaceService =
                restAdapter.create(ApiInterface.class);
        return mInterfaceService;

    }


    public void SendDate(String ActionType, String trackingid) {
        // datasave must run first because ppl and source passed to AddData come from the service
        // request row it reads.
        datasave();
        String DateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        GPSTracker gpsTracker = new GPSTracker(this);
        double latitude = gpsTracker.getLatitude();
        double longitude = gpsTracker.getLongitude();


        Call<AddResponse> mService = null;
        String usercode = Variable.DLCODE;
        mService = getInterfaceService()
                .AddData(trackingid, ppl, ActionType, longitude, latitude, DateTime, usercode, source
                );
        System.out.println("1");
        // enqueue returns at once; on Android Retrofit runs these callbacks on the main thread,
        // which the toasts need.
        mService.enqueue(
                new Callback<AddResponse>() {
                    @Override
                    public void onResponse(Call<AddResponse> call, Response<AddResponse> response) {

                        if (response.isSuccessful()) {

                                // Only a successful HTTP status shows the body's message; an error
                                // status shows nothing.
                                String message = response.body().getMessage();
                                Toast.makeText(Job_Card.this, "" + message,
                                            Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<AddResponse> call, Throwable t) {
                        // A failed call is cancelled and its error message is shown as a toast.
                        call.cancel();
                        Toast.makeText(Job_Card.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();


                    }
                }
        );

    }

    public void navigate() {
    }


    public void datasave() {

        // Reads the service request row for this vtab into the data fields; the row must exist,
        // because the first getString is not guarded.
        selectQuery = "SELECT  * FROM tbl_ServiceRequest where VTABSSRNo = "
                + sqlText(vtab);
        db = new SqlHandler(Job_Card.this);
        cur = db.selectQuery(selectQuery);
        System.out.println(" service request : " + selectQuery);
        cur.moveToFirst();
        // Positions come from SELECT *, so they follow the table's column order: 13 registration,
        // 4 service type, 5 chassis, 14 kms, 19 product line, 6 and 7 names, 60 source.
        regno = cur.getString(13).toString();
        stype = cur.getString(4).toString();
        chass = cur.getString(5).toString();
        kms = cur.getString(14).toString();
        ppl = cur.getString(19).toString();
        cutname = cur.getString(6).toString();
        curlname = cur.getString(7).toString();
        source = cur.getString(60).toString();

        try {
            landno = cur.getString(47).toString();

        } catch (Exception e) {

            landno = "";
        }

        try {
            // email1 is taken from the email field; the print of column 50 shares its try, so a
            // null there resets email1 to empty.
            email1 = emailid.getText().toString();
            System.out.println(" 50 values " + " : "
                    + cur.getString(50).toString());

        } catch (Exception e) {
            email1 = "";

        }

        try {
            datesale = cur.getString(51).toString();

        } catch (Exception e) {
            datesale = "";

        }
        try {

            engno = cur.getString(52).toString();

        } catch (Exception e) {

            engno = "";
        }

        // Builds a comma list of the job codes saved in the details table for this vtab.
        selectQuery1 = "SELECT  * FROM tbl_ServiceRequestJobCardDetails where VTABSSRNo = "
                + sqlText(vtab);
        db = new SqlHandler(Job_Card.this);
        cur = db.selectQuery(selectQuery1);
        cur.moveToFirst();
        jobcodelist = "";
        System.out.println(" service request job card details : "
                + cur.getCount() + " " + selectQuery1);
        // The do-while reads the first row before testing, so at least one detail row has to
        // exist.
        do {

            String jobcode = cur.getString(7).toString();
            // ",".trim() is just a comma, so codes J1 and J2 give J1,J2, with a trailing comma.
            jobcodelist += jobcode + ",".trim();
        } while (cur.moveToNext());

        System.out.println(" jobcodelist  : " + jobcodelist);

    }

}
