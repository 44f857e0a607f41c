/*
 * Shows the logged-in user's service requests and job cards that are stored locally but not fully
 * synced, and lets each row be synced, edited or deleted. A sync tap first asks for the sum of two
 * random digits. Then, by the row's status, sr, jc or jcandsr builds a SOAP XML request from the
 * local tables and hands it to an AsyncTask that posts it through UrlService. On success the task
 * rewrites the local rows from the returned values, marks them synced and, for job cards, creates
 * and mails the PDF. The activity, its inner adapter and the tasks share state through fields such
 * as requestsrjc, requestjccreation, rv, lblSRID and msg1, and through static holders such as
 * Variable, GSSRUp, GSRH and GCustComp. Separate public methods send job card print data to a
 * second SOAP service on Variable.PRINTIP with ksoap2 and post appointment data through Retrofit.
 */
package spin.tmsa.cvbu;

import tmsa.pv.adarsh.network.ServerUrl;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.Global.GCampain;
import com.Global.GCustComp;
import com.Global.GSRH;
import com.Global.GSSRUp;
import com.Global.GVehBH;
import com.Global.Variable;
import com.MelraVik.SqlHandler;
import com.MelraVik.SqlHandler1;
import com.connection.CheckConnectivity;
import com.zenmenia.Compliantlist;
import com.zenmenia.Customer_Details;
import com.zenmenia.Vehiceldata;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kristijandraca.backgroundmaillibrary.BackgroundMail;
import com.kristijandraca.backgroundmaillibrary.Utils;
import com.logfile.ReportingActivity;
import com.evbevex.UrlService;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.OkHttpClient;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Host activity whose fields are read and written directly by the inner SRSyncAdapter and its
 * tasks, including rv, lblSRID, requestsrjc, requestjccreation, sdf1, db3 and db4. Any change to
 * one of these fields affects list binding, request building and the background tasks together.
 */
public class SRSync extends ReportingActivity {
	static String id;
	/**
	 * Static, so every instance shares it. SRJCservice and JCservice use it to write syncdt as an
	 * eight-digit year, month, day stamp with no time part.
	 */
	static SimpleDateFormat sdf2=new SimpleDateFormat("yyyyMMdd");
	ArrayAdapter<String> adapter;
	ArrayAdapter<String> adapter1;
	SRSyncAdapter adapter2;
	AutoCompleteTextView autocode;
	AutoCompleteTextView autodesc;
	TextView home,back,btnnext;
	String base64String, base64String1;
	ImageView bsetting;
	Button btnadd;
	byte[] bytes;
	CheckConnectivity cd;
	Cursor cur;
	/**
	 * regno through jobcodelist are filled by datasave from tbl_ServiceRequest and
	 * tbl_ServiceRequestJobCardDetails, and updateJobslip reads them right after calling it.
	 * requestsrjc and requestjccreation are written by jcandsr and jc and read later by the
	 * background tasks.
	 */
	String regno,chass,engno,cutname,curlname,landno,email1,datesale,requestsrjc,requestjccreation,jobcodelist,srresponse;
	String currentDateandTime;
	String datetime_off;
	ListView customer_list_details,lv,lv1;
	Button datePicker_button, timePicker_button;
	SqlHandler db,db1,db3,db4;
	SqlHandler1 db2;
	EditText edvoice;
	public String  fname, lname,reg,ins, rate,kms, oper, ppl, srtype, sum;
	String jdpv, pdt, stype;
	Double lat,lang;
	/**
	 * Holds the first column of the tbl_RateList row whose RateList matches the request's rate
	 * list, or null when none matches. jc, jcandsr and SRservice reset it before each lookup. A
	 * null is concatenated into the XML as the text null.
	 */
	String rv;
	String selectQuery,selectQuery1,source;
	SqlHandler1 sqlHandler;
	String srfinal;
	String str;
	TextView summ0, summ1, summ2, summ3, summ4;
	public String temp_VTABSSRNO;
	UrlService service;
	String[] value;
	public String[] s=null,s1=null,s2=null;
	public String complaintList=null;
	/**
	 * Starts as a single space, and jc is the only method that assigns it, from SRId. The error
	 * dialogs of all three sync tasks print its current value as the SR ID.
	 */
	String lblSRID=" ";
	Variable global=new Variable();
	/**
	 * Pattern gives month/day/year with a 24-hour time. jc and jcandsr replace it with a new
	 * instance of the same pattern. It stamps SAAttendedDate in the sync tasks and JobCardInTime
	 * in updateJobslip.
	 */
	SimpleDateFormat sdf1=new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	/**
	 * 12-hour clock with an AM/PM marker, used only for the JCOpenDate sent by udpJCPrint.
	 */
	SimpleDateFormat sdf3=new SimpleDateFormat("MM/dd/yyyy h:mm a");

	// details of the last synced service request
	String reg_global="";
	String source_global="";
	String datetime_global="";
	String vtabs_global="";
	String model_global="";
	/**
	 * job_card_global is set from GSRH.code[0] when SRJCservice's parse succeeds. The other values
	 * here are set by jcandsr, and only when it finds the request row.
	 */
	String job_card_global="";
	double lat_global=0.0;
	double lang_global=0.0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.srsync);
		System.out.println("user name sr sync "+ Variable.USERNAME);
		home=(TextView)findViewById(R.id.home);
		// Each creation begins with GSRH.code holding one empty entry and GSSRUp.number empty, so
		// code that reads GSRH.code[0] before any sync, such as updateJobslip, gets an empty
		// string rather than a value left from an earlier sync.
		GSRH.code=new String[1];
		GSRH.code[0]="";
		GSSRUp.number="";

		// StrictMode exists from API 9. permitAll lifts the thread's disk and network checks, so
		// the blocking ksoap2 calls and SQLite reads in this class raise no StrictMode violation
		// on the thread that runs them.
		if (android.os.Build.VERSION.SDK_INT >= 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		sqlHandler=new SqlHandler1(this);
		db2 = new SqlHandler1(this);
		db = new SqlHandler(this);
		db3 = new SqlHandler(this);
		customer_list_details = (ListView) findViewById(R.id.customer_list_details);
		// Puts static fields of Customer_Details, Vehiceldata and Compliantlist back to their
		// starting values, so the next request entered from this screen does not carry over values
		// from a previous one.
		Customer_Details.flag=0;
		Vehiceldata.flag=0;
		Vehiceldata.pinint=1;
		Vehiceldata.serbk="";
		Vehiceldata.toolk="";
		Vehiceldata.sparew="";
		Vehiceldata.jack="";
		Vehiceldata.jackh="";
		Vehiceldata.perfume="";
		Vehiceldata.clock="";
		Vehiceldata.msystem="";
		Vehiceldata.cigarl="";
		Vehiceldata.remote="";
		Vehiceldata.bodyc="";
		Vehiceldata.idol="";
		Vehiceldata.wheelc="";
		Vehiceldata.mudf="";
		Vehiceldata.mats="";
		Vehiceldata.dmats="";
		Vehiceldata.bmak="";
		Vehiceldata.spkrr="";
		Vehiceldata.spkrfr="";
		Vehiceldata.twee="";
		Vehiceldata.flh="";
		Vehiceldata.frh="";
		Vehiceldata.rlh="";
		Vehiceldata.rrh="";
		Vehiceldata.spare="";
		Vehiceldata.remark="";
		Vehiceldata.strianglef="";
		Vehiceldata.twiperv = "";
		Compliantlist.compflag=0;
		Compliantlist.flag=0;
		Compliantlist.vtab="";
		Compliantlist.srno="";
		SqlHandler1 handler = new SqlHandler1(this);
		// Empties the Compliant and Performed tables held by SqlHandler1 each time this screen is
		// created, separate from the SqlHandler tables the sync code reads.
		handler.executeQuery("delete from Compliant");
		handler.executeQuery("delete from Performed");

		// Twelve digits ordered month, day, two-digit year, hour, minute, second.
		currentDateandTime =new SimpleDateFormat("MMddyyHHmmss").format(new Date());
		System.out.println("date time "+ currentDateandTime);
		// Builds the adapter once here; onResume builds it again, so the list is reloaded every
		// time the screen comes back.
		databaseGetDetails();
        // Opens SrList without finishing this activity.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				Intent i = new Intent(SRSync.this, SrList.class);
				startActivity(i);

            }
        });
		bsetting = (ImageView) findViewById(R.id.setting);
		View.OnClickListener view_listener;
		bsetting.setOnClickListener(view_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup is rebuilt on every tap and gets one extra entry titled with the
				// current user name. Items are matched by title ignoring case, so that entry
				// triggers nothing unless the name equals one of the four titles.
				PopupMenu popup = new PopupMenu(getApplicationContext(), v);
				popup.getMenuInflater().inflate(R.menu.popupall, popup.getMenu());
				popup.getMenu().add(0, 0, 0, Variable.USERNAME);

				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						if (item.getTitle().toString().equalsIgnoreCase("Settings")) {
							Intent intent = new Intent(SRSync.this, Setting.class);
							startActivity(intent);
						} else if (item.getTitle().toString().equalsIgnoreCase("Home")) {
							Intent intent = new Intent(SRSync.this, SrList.class);
							startActivity(intent);
						} else if (item.getTitle().toString().equalsIgnoreCase("Help")) {
							Intent intent = new Intent(SRSync.this, Info.class);
							startActivity(intent);
						} else if (item.getTitle().toString().equalsIgnoreCase("Logout")) {
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SRSync.this);

							// set title
							alertDialogBuilder.setTitle("LOGOUT");

							// set dialog message
							alertDialogBuilder.setMessage("Do you want  to Logout?")
									.setCancelable(false)
									.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											// Clearing Variable.auth sends later sync taps into
											// the adapter's offline dialog, because that dialog is
											// shown whenever auth is empty.
											Variable.USERNAME = "";
											Variable.auth = "";
											Intent intent1 = new Intent(SRSync.this, MainActivity.class);
											startActivity(intent1);
										}
									})
									.setNegativeButton("No", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											dialog.cancel();
										}
									});

							// create alert dialog
							AlertDialog alertDialog = alertDialogBuilder.create();

							// show it
							alertDialog.show();
						}
						return true;
					}
				});

				popup.show();
			}
		});
	}

	/**
	 * Creates a fresh SRSyncAdapter, whose constructor runs the pending-request query, and
	 * installs it on the list. An exception during construction is swallowed, so the list keeps
	 * its previous adapter.
	 */
	private void databaseGetDetails() {

		try {
			System.out.println("sr adapater .......");
			adapter2 = new SRSyncAdapter(this);
			customer_list_details.setAdapter(adapter2);

		}
		catch(Exception e){

		}
	}

	@Override
	protected void onResume() {
		// The framework calls this on resume, and the adapter and its dialogs also call it
		// directly. Either way it clears GSRH.code and GSSRUp.number and replaces the list's
		// adapter with a newly loaded one.
		super.onResume();
		GSRH.code=new String[1];
		GSRH.code[0]="";
		GSSRUp.number="";
		databaseGetDetails();
	}

	/**
	 * Creates the job card PDF with pdfformat and then mails it with email. Both calls sit in one
	 * try, so if pdfformat throws, no mail is sent and the exception is only printed.
	 */
	public void emailpdf(String vtab)
	{
		try {
			pdfceration.MainActivity xx=new pdfceration.MainActivity();
			xx.pdfformat(SRSync.this,vtab);
			email(vtab);
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Sends one flat SOAP request with every job card field to the udpJCPrint operation on the
	 * host in Variable.PRINTIP. All values come from one join of tbl_ServiceRequest,
	 * tbl_ServiceRequestJobCard and tbl_VehInventory on VTABSSRNo, plus a history lookup and an
	 * employee lookup.
	 */
	public void udpJCPrint(String vtab)
	{
		System.out.println(" Variable.VTABIP : "+ Variable.VTABIP);
		String SOAP_ACTION = "https://tempuri.org/ImVTABS/udpJCPrint";
		String URL = "https://"+ Variable.PRINTIP+"/enterprise/mVTABS/mVTABS.svc";
		String METHOD_NAME = "udpJCPrint";
		String NAMESPACE = "https://tempuri.org/";
		try
		{
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			System.out.println(" udpJCPrint : ");
			// Each getString index below follows this select list. SRId is column 0, REMARKS is
			// 75, the joined first and last name is 76, SafetyTriangle is 77 and WiperBlade is 78.
			// Adding or moving a column shifts every later index.
			selectQuery="\tSelect\tA.SRId SRId, A.SRNo SRNo, A.VTABSSRNo VTABSSRNo, ServiceType, ChassisNo,RegNo, KMS, AssignedToSA, BookedDate, CustomerArrivalDate,ParentProductLine, RevistFlag, PrevJCOpenedFlag,\t\tAMCFlag, JDPFlag, WarrantyFlag, EWFlag, Description,DivisionId, OriginId, CampaignFlag, Operation, LabourRateList, InsuranceCo,SAAttendedDate,CustAddress1,CustAddress2,City, CState, PinCode, Country, PhoneNos, EmailId, Model, Colour, SoldOn, EngineNumber,\tJobCardNo, TotalSTDHrs, TotalLabourAmt, TotalPartsAmt, PDT, RFId,WaitnTake,Wash, WashOnly, WheelAlignment, VAS,FUEL, SERVICEBOOK, TOOLKIT, SPAREWHEEL, JACK, JACKHANDLE, PERFUME, CLOCK, MUSICSYSTEM, CIGARLIGHTER, REMOTE, BODYCOVER,REMARKSYN,IDOL, WHEELCAP, MUDFLAPS, MATS, DICKYMAT, BATEERY, RRSPEAKER, FRSPEAKER, TWEETERS, FLHTYRE, FRHTYRE, RLHTYRE, RRHTYRE, SPARETYRE,REMARKS " +
					",FirstName || ' ' || LastName , SafetyTriangle   ,    WiperBlade from tbl_ServiceRequest as A " +
					"Inner Join tbl_ServiceRequestJobCard "
					+ "As B On A.VTABSSRNo=B.VTABSSRNo Inner Join tbl_VehInventory As C On A.VTABSSRNo=C.VTABSSRNo " +
					"Where A.VTABSSRNo='"+vtab+"'";
			db = new SqlHandler(SRSync.this);
			cur = db.selectQuery(selectQuery);
			System.out.println(" count : "+cur.getCount());
			// Only the first joined row is used. With no row, the first getString throws and the
			// outer catch ends the method before anything is sent.
			cur.moveToFirst();
				request.addProperty("SRId", cur.getString(0).toString());
				request.addProperty("SRNo", cur.getString(1).toString());
				request.addProperty("VTABSSRNo",vtab );
				request.addProperty("ServiceType", cur.getString(3).toString());
				request.addProperty("ChassisNo", cur.getString(4).toString());
				request.addProperty("RegNo", cur.getString(5).toString());
				request.addProperty("KMS", cur.getString(6).toString());
				request.addProperty("AssignedToSA", cur.getString(7).toString());
				request.addProperty("BookedDate", cur.getString(8).toString());
			// A NULL column makes getString return null and toString throw, and the catch sends an
			// empty string instead. Properties without such a guard abort the whole request when
			// their column is NULL.
			try{
				request.addProperty("CustomerArrivalDate", cur.getString(9).toString());
			}
			catch(Exception e)
			{
				request.addProperty("CustomerArrivalDate", "");
			}
				request.addProperty("ParentProductLine", cur.getString(10).toString());
				request.addProperty("RevistFlag", cur.getString(11).toString());
				request.addProperty("PrevJCOpenedFlag", cur.getString(12).toString());
				request.addProperty("AMCFlag", cur.getString(13).toString());
				request.addProperty("JDPFlag", cur.getString(14).toString());
				request.addProperty("WarrantyFlag", cur.getString(15).toString());
				request.addProperty("EWFlag", cur.getString(16).toString());
				request.addProperty("Description", cur.getString(17).toString());
				request.addProperty("DivisionId", cur.getString(18).toString());
				request.addProperty("OriginId", cur.getString(19).toString());
				request.addProperty("CampaignFlag", cur.getString(20).toString());
				request.addProperty("Operation", cur.getString(21).toString());
				request.addProperty("LabourRateList", cur.getString(22).toString());
				request.addProperty("InsuranceCo", cur.getString(23).toString());
			try{
				request.addProperty("SAAttendedDate", cur.getString(24).toString());
			}
			catch(Exception e)
			{
				request.addProperty("SAAttendedDate", "");
			}
			    try{
				   request.addProperty("CustAddress1", cur.getString(25).toString());
				}
				catch(Exception e)
				{
					request.addProperty("CustAddress1", "");
				}
				try{
					request.addProperty("CustAddress2", cur.getString(26).toString());
				}
				catch(Exception e)
				{
					request.addProperty("CustAddress2","");
				}
				try{
					request.addProperty("City", cur.getString(27).toString());
				}
				catch(Exception e)
				{
					request.addProperty("City", "");
				}
				try{
					request.addProperty("CState", cur.getString(28).toString());
				}
				catch(Exception e)
				{
					request.addProperty("CState", "");
				}
				try{
					request.addProperty("PinCode", cur.getString(29).toString());
				}
				catch(Exception e)
				{
					request.addProperty("PinCode", "");
				}
				try{
					request.addProperty("Country", cur.getString(30).toString());
				}
				catch(Exception e)
				{
					request.addProperty("Country", "");
				}
				try{
					request.addProperty("PhoneNos", cur.getString(31).toString());
				}
				catch(Exception e)
				{
					request.addProperty("PhoneNos", "");
				}
				try{
					request.addProperty("EmailId", cur.getString(32).toString());
				}
				catch(Exception e)
				{
					request.addProperty("EmailId", "");
				}
				try{
					request.addProperty("Model", cur.getString(33).toString());
				}
				catch(Exception e)
				{
					request.addProperty("Model", "");
				}
				try{
					request.addProperty("Colour", cur.getString(34).toString());
				}
				catch(Exception e)
				{
					request.addProperty("Colour", "");
				}
				try{
					request.addProperty("SoldOn", cur.getString(35).toString());
				}
				catch(Exception e)
				{
					request.addProperty("SoldOn", "");
				}
				try{
					request.addProperty("EngineNumber", cur.getString(36).toString());
				}
				catch(Exception e)
				{
					request.addProperty("EngineNumber", "");
				}
				request.addProperty("JobCardNo", cur.getString(37).toString());
				request.addProperty("EstimatedLabourHrs", cur.getString(38).toString());
				request.addProperty("EstimatedLabourAmt", cur.getString(39).toString());
				request.addProperty("EstimatedPartsAmt", cur.getString(40).toString());
				request.addProperty("PDT", cur.getString(41).toString());
				// Numeric flags are parsed to int, and NULL or non-numeric text falls back to 0.
				// For example, '1' sends 1 and 'Y' sends 0.
				try{
					request.addProperty("TagNo", Integer.parseInt(cur.getString(42).toString()));
				}
				catch(Exception e)
				{
					request.addProperty("TagNo", 0);
				}
				try{
					request.addProperty("WaitTake", Integer.parseInt(cur.getString(43).toString()));
				}
				catch(Exception e)
				{
					request.addProperty("WaitTake", 0);
				}
				try{
					request.addProperty("Wash", Integer.parseInt(cur.getString(44).toString()));
				}
				catch(Exception e)
				{
					request.addProperty("Wash", 0);
				}
				try{
					request.addProperty("WashOnly", Integer.parseInt(cur.getString(45).toString()));
				}
				catch(Exception e)
				{
					request.addProperty("WashOnly", 0);
				}
				try{
					request.addProperty("WheelAlignment", Integer.parseInt(cur.getString(46).toString()));
				}
				catch(Exception e)
				{
					request.addProperty("WheelAlignment", 0);
				}
				try{
					request.addProperty("VAS", Integer.parseInt(cur.getString(47).toString()));
				}
				catch(Exception e)
				{
					request.addProperty("VAS", 0);
				}
				request.addProperty("BodyImage",base64String);
				request.addProperty("FUEL", cur.getString(48).toString());
				request.addProperty("SERVICEBOOK", cur.getString(49).toString());
				request.addProperty("TOOLKIT", cur.getString(50).toString());
				request.addProperty("SPAREWHEEL", cur.getString(51).toString());
				request.addProperty("JACK", cur.getString(52).toString());
				request.addProperty("JACKHANDLE", cur.getString(53).toString());
				request.addProperty("PERFUME", cur.getString(54).toString());
				request.addProperty("CLOCK", cur.getString(55).toString());
				request.addProperty("MUSICSYSTEM", cur.getString(56).toString());
				request.addProperty("CIGARLIGHTER", cur.getString(57).toString());
				request.addProperty("REMOTE",cur.getString(58).toString());
				request.addProperty("BODYCOVER",cur.getString(59).toString());
				request.addProperty("REMARKSYN",cur.getString(60).toString());
				request.addProperty("IDOL",cur.getString(61).toString());
				request.addProperty("WHEELCAP",cur.getString(62).toString());
				request.addProperty("MUDFLAPS", cur.getString(63).toString());
				request.addProperty("MATS",cur.getString(64).toString());
				request.addProperty("DICKYMAT",cur.getString(65).toString());
				request.addProperty("BATEERY", cur.getString(66).toString());
				request.addProperty("RRSPEAKER",cur.getString(67).toString());
				request.addProperty("FRSPEAKER",cur.getString(68).toString());
				request.addProperty("TWEETERS", cur.getString(69).toString());
				request.addProperty("FLHTYRE",cur.getString(70).toString());
				request.addProperty("FRHTYRE", cur.getString(71).toString());
				request.addProperty("RLHTYRE", cur.getString(72).toString());
				request.addProperty("RRHTYRE",cur.getString(73).toString());
				request.addProperty("SPARETYRE",cur.getString(74).toString());
				request.addProperty("REMARKS", cur.getString(75).toString());
				request.addProperty("CustSign",base64String1);
				request.addProperty("CustName",cur.getString(76).toString());
				String chass=cur.getString(4).toString();
				// Finds the history row with the latest ServiceDate for this chassis. The chassis
				// is checked both inside and outside the subquery, so a different chassis with the
				// same date is not picked up.
				String historyQuery="Select ServicedAtDealer,ServiceDate from tbl_VehicleHistoryList Where ServiceDate= (Select Max(ServiceDate) SerDate from tbl_VehicleHistoryList\tWhere ChassisNo='"+chass+"')And ChassisNo='"+chass+"'";
				Cursor cur1=db.selectQuery(historyQuery);
				cur1.moveToFirst();
				// No history for the chassis sends both last-service properties as empty strings.
				if(cur1.getCount()>0)
				{
					request.addProperty("LastServicedAt", cur1.getString(0).toString());
					request.addProperty("LastServiceDate ", cur1.getString(1).toString());
				}
				else
				{
					request.addProperty("LastServicedAt", "");
					request.addProperty("LastServiceDate ", "");
				}
				request.addProperty("SafetyTriangle", cur.getString(77).toString());
				request.addProperty("WiperBlade", cur.getString(78).toString());
			// SAPhone stays null when the user has no tbl_EmployeeList row. SAName is the
			// employee's FirstName, or Variable.USERNAME when there is no row or the name is
			// empty.
			String q="SELECT  MobileNo,FirstName FROM tbl_EmployeeList where UserId='"+ Variable.USERNAME+"'";
			Cursor c7=db.selectQuery(q);
				System.out.println("Query of mobile no "+q);
			String Number=null;
			String SAName;
			if (c7.getCount()>0) {
				c7.moveToFirst();
			    Number = c7.getString(0).toString();
					if(!"".equalsIgnoreCase(c7.getString(1).toString())){
						SAName = c7.getString(1).toString();
					}
					else {
						SAName = Variable.USERNAME;
					}
			}
			else
				SAName=Variable.USERNAME;

			request.addProperty("DealerName", Variable.DEALNAME);
			request.addProperty("DealerAddress", Variable.DEALADDR);
			try{
				request.addProperty("JCOpenDate", sdf3.format(new Date()));
			}
			catch(Exception e){
				request.addProperty("JCOpenDate", "");
			}
			request.addProperty("SAName", SAName);
			request.addProperty("SAPhone",Number);

			//Declare the version of the SOAP request
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

			// ksoap2's dotNet flag formats the body the way .NET-style SOAP services expect.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			System.out.println("Request : "+request);

			try {
				HttpTransportSE androidHttpTransport = new HttpTransportSE(ServerUrl.of(URL));
				// debug keeps the raw reply in responseDump. Only the first property of the
				// response body is read, and it is just logged.
				androidHttpTransport.debug = true;
				androidHttpTransport.call(SOAP_ACTION, envelope);

				String responseString = androidHttpTransport.responseDump;

				SoapObject response = (SoapObject) envelope.bodyIn;
				String result = response.getProperty(0).toString();
				System.out.println("SOAP RESULT : "+result);

			} catch (Exception e) {
				// Transport or response errors are printed and swallowed, so the caller cannot
				// tell whether the call succeeded.
				System.out.println("Message : " + e.getMessage());
			}

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Makes one udpJCPrintComplaint call per row of tbl_ServiceRequestComplaints for the number,
	 * reading columns 2 to 5 of SELECT *. With no rows the loop body never runs and nothing is
	 * sent.
	 */
	public void udpJCPrintComplaint(String vtab)
	{
			System.out.println(" Variable.VTABIP : "+Variable.VTABIP );
			String SOAP_ACTION = "https://tempuri.org/ImVTABS/udpJCPrintComplaint";
			String URL = "https://"+ Variable.PRINTIP+"/enterprise/mVTABS/mVTABS.svc";
			String METHOD_NAME = "udpJCPrintComplaint";
			String NAMESPACE = "https://tempuri.org/";

			selectQuery="SELECT  * FROM tbl_ServiceRequestComplaints where VTABSSRNo = '"+vtab+"'";
			db = new SqlHandler(SRSync.this);
			cur=db.selectQuery(selectQuery);
			System.out.println(" service request : "+selectQuery);
			cur.moveToFirst();
			for (int i =0;i<cur.getCount();i++)
			{
				try
				{
					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
					System.out.println(" udpJCPrintComplaint : ");
					request.addProperty("SRNo", cur.getString(2).toString());
					request.addProperty("VTABSSRNo", vtab);
					request.addProperty("ComplaintCode", cur.getString(3).toString());
					request.addProperty("CustomerVoice", cur.getString(4).toString());
					request.addProperty("ComplaintDesc", cur.getString(5).toString());

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					System.out.println("Request : "+request);
					try
					{
						HttpTransportSE androidHttpTransport = new HttpTransportSE(ServerUrl.of(URL));
						androidHttpTransport.debug = true;
						androidHttpTransport.call(SOAP_ACTION, envelope);
						String responseString = androidHttpTransport.responseDump;
						SoapObject response = (SoapObject) envelope.bodyIn;
						String result = response.getProperty(0).toString();
						System.out.println("SOAP RESULT : "+result);

					} catch (Exception e) {
						System.out.println("Message : " + e.getMessage());
					}

				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				// Sits outside the per-row try, so a row whose property building or call fails is
				// logged and the loop still advances to the next row.
				cur.moveToNext();
			}

		}
	/**
	 * Sends one UpdateJobslip request that combines request fields loaded by datasave with wash,
	 * alignment, tag and hour values from the request's job card row.
	 */
	public void updateJobslip(String vtabs) {
		String SOAP_ACTION = "https://tempuri.org/ImVTABS/UpdateJobslip";
		System.out.println(" Variable.PR : " + Variable.PRINTIP);
		String URL = "https://" + Variable.PRINTIP + "/enterprise/mVTABS/mVTABS.svc";
		String METHOD_NAME = "UpdateJobslip";
		String NAMESPACE = "https://tempuri.org/";
		// Must run first: it fills regno, stype, chass, kms, ppl, the customer fields and
		// jobcodelist that the request reads below, and it also replaces db and cur.
		datasave(vtabs);
		Cursor cur = db.selectQuery("select * from  tbl_ServiceRequestJobCard where VTABSSRNo ='" + vtabs + "'");
		cur.moveToFirst();
		String wash = "", washonly = "", wa = "", vas = "", tagno = "";
		int totalstd = 0;
		// values read before a failing column are kept, the rest stay empty
		try {
			wash = cur.getString(10);
			washonly = cur.getString(11);
			wa = cur.getString(12);
			vas = cur.getString(13);
			cur.getString(14);
			cur.getString(0);
			tagno = cur.getString(15);
			// Estimate is the sum of two integer columns; for example, 3 and 2 give the string
			// "5".
			totalstd = cur.getInt(5) + cur.getInt(6);
		} catch (Exception e) {
		}
		try {
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			System.out.println(" saop : ");
			// An empty or non-numeric tag number makes parseInt throw. The outer catch then prints
			// the trace and no request is sent.
			request.addProperty("TagNo", Integer.parseInt(tagno));
			request.addProperty("RegNo", regno);
			request.addProperty("ServiceType", stype);
			request.addProperty("KMS", kms);
			request.addProperty("PPL", ppl);
			request.addProperty("PDT", pdt);
			request.addProperty("JobCardInTime", sdf1.format(new Date()).toString());
			// CustomerWaiting is always sent as 1.
			request.addProperty("CustomerWaiting", (1));
			try {
				// When jdpv is null, toString throws and the catch sends "N".
				request.addProperty("Aplus", jdpv.toString());
			} catch (Exception e) {
				request.addProperty("Aplus", "N");
			}
			request.addProperty("JCOCreatedBy", Variable.USERNAME);
			request.addProperty("ChassisNo", chass);
			request.addProperty("EngineNo", engno);
			request.addProperty("CustFName", cutname);
			request.addProperty("CustLName", curlname);
			try {
				// After onCreate or onResume this is an empty string. The catch covers an array
				// that is null or empty.
				request.addProperty("RONumber", GSRH.code[0]);
			} catch (Exception e) {
				request.addProperty("RONumber", "");
			}
			request.addProperty("LandlineNo", landno);
			request.addProperty("Email", email1);
			request.addProperty("DateOfSale", datesale);
			request.addProperty("Estimate", String.valueOf(totalstd));
			// jobcodelist comes from datasave as codes each followed by a comma, for example
			// "J1,J2,".
			request.addProperty("JobCodes", jobcodelist);
			request.addProperty("Wash", wash);
			request.addProperty("WashOnly", washonly);
			request.addProperty("WheelAlignment", wa);
			request.addProperty("VAS", vas);

			// Declare the version of the SOAP request
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			System.out.println("Request : " + request);

			try {
				HttpTransportSE androidHttpTransport = new HttpTransportSE(ServerUrl.of(URL));
				androidHttpTransport.debug = true;
				androidHttpTransport.call(SOAP_ACTION, envelope);

				String responseString = androidHttpTransport.responseDump;

				SoapObject response = (SoapObject) envelope.bodyIn;
				String result = response.getProperty(0).toString();
				System.out.println("SOAP RESULT : "+result);

			} catch (Exception e) {
				System.out.println("Message : " + e.getMessage());

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Makes one udpJCPrintJobCode call per row of tbl_ServiceRequestJobCardDetails, reading fixed
	 * column positions of SELECT *. Failures are logged per row and the loop continues.
	 */
	public void udpJCPrintJobCode(String vtab)
	{
		System.out.println(" Variable.VTABIP : " + Variable.VTABIP);
		String SOAP_ACTION = "https://tempuri.org/ImVTABS/udpJCPrintJobCode";
		String URL = "https://" + Variable.PRINTIP + "/enterprise/mVTABS/mVTABS.svc";
		String METHOD_NAME = "udpJCPrintJobCode";
		String NAMESPACE = "https://tempuri.org/";

		selectQuery = "SELECT  * FROM tbl_ServiceRequestJobCardDetails where VTABSSRNo = '" + vtab + "'";
		db = new SqlHandler(SRSync.this);
		cur = db.selectQuery(selectQuery);
		System.out.println(" service request : " + selectQuery);
		cur.moveToFirst();
		for (int i = 0; i < cur.getCount(); i++) {
			try {
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
				System.out.println(" udpJCPrintJobCode : ");
				// SRNo comes from column 1 in this table, unlike column 2 in the complaint table
				// used by udpJCPrintComplaint. CustomerVoice is always sent empty here.
				request.addProperty("SRNo", cur.getString(1));
				request.addProperty("VTABSSRNo", vtab);
				request.addProperty("ComplaintCode", cur.getString(6).toString());
				request.addProperty("CustomerVoice", "");
				request.addProperty("JobCode", cur.getString(7).toString());
				request.addProperty("StdHrs", cur.getString(8).toString());
				request.addProperty("BillHrs", cur.getString(9).toString());
				request.addProperty("NoOfJobs", cur.getString(10).toString());
				request.addProperty("PartsAmount", cur.getString(17).toString());
				request.addProperty("LabourAmount", cur.getString(11).toString());
				request.addProperty("TotalJobValue", cur.getString(18).toString());
				request.addProperty("Remarks", cur.getString(19).toString());
				request.addProperty("JobDesc", cur.getString(21).toString());


				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				System.out.println("Request : " + request);
				try {
					HttpTransportSE androidHttpTransport = new HttpTransportSE(ServerUrl.of(URL));
					androidHttpTransport.debug = true;
					androidHttpTransport.call(SOAP_ACTION, envelope);
					String responseString = androidHttpTransport.responseDump;
					SoapObject response = (SoapObject) envelope.bodyIn;
					String result = response.getProperty(0).toString();
					System.out.println("SOAP RESULT : " + result);

				} catch (Exception e) {
					System.out.println("Message : " + e.getMessage());
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			cur.moveToNext();
		}
	}

	/**
	 * Loads the first tbl_ServiceRequest row for the number into fields, using indexes tied to
	 * that table's column order. It then builds jobcodelist from column 7 of every job card detail
	 * row. It also replaces db, cur, selectQuery and selectQuery1.
	 */
	public void datasave(String vtab)
{
	selectQuery = "SELECT  * FROM tbl_ServiceRequest where VTABSSRNo = '" + vtab + "'";
	db = new SqlHandler(SRSync.this);
	cur = db.selectQuery(selectQuery);
	System.out.println(" service request : " + selectQuery);
	cur.moveToFirst();
	regno = cur.getString(13).toString();
	stype = cur.getString(4).toString();
	chass = cur.getString(5).toString();
	kms = cur.getString(14).toString();
	ppl = cur.getString(19).toString();
	cutname = cur.getString(6).toString();
	curlname = cur.getString(7).toString();
    // Columns 60 to 63 hold source, coordinates and date-time. They have no NULL guard, so a NULL
    // in 60 or 63 throws out of datasave.
    source = cur.getString(60).toString();
	lat = cur.getDouble(61);
	lang = cur.getDouble(62);
	datetime_off = cur.getString(63).toString();
	System.out.print("PLEASE_DATA" + regno + source + lat + lang + datetime_off);
	try{
		landno = cur.getString(47).toString();
	}catch(Exception e){
		landno="";
	}
	// Column 50 is also read inside this try, so a NULL in either column 48 or 50 leaves email1
	// empty.
	try{
		email1 = cur.getString(48).toString();
		System.out. println (" 50 values  : "+cur.getString(50).toString());
	}catch(Exception e){
		email1="";
	}
	try{
		datesale = cur.getString(51).toString();
	}catch(Exception e){
		datesale="";
	}
	try{
		engno = cur.getString(52).toString();
	}catch(Exception e){
		engno="";
	}
	selectQuery1 = "SELECT  * FROM tbl_ServiceRequestJobCardDetails where VTABSSRNo = '" + vtab + "'";
	db = new SqlHandler(SRSync.this);
	cur = db.selectQuery(selectQuery1);
	cur.moveToFirst();
	jobcodelist = "";
	System.out.println(" service request job card details : " + cur.getCount() + " " + selectQuery1);
	// Each code is appended with a trailing comma, including the last; rows J1 and J2 give
	// "J1,J2,". The do-while reads the first row before any count check.
	do {
		String dmdjobcode = cur.getString(7).toString();
		jobcodelist += dmdjobcode + ",".trim();
	}
	while (cur.moveToNext());
	System.out. println (" jobcodelist  : "+jobcodelist);
	}
/**
 * Mails the job card PDF from the account in Variable.DEMAIL to the address stored in
 * tbl_ServiceRequestJobCard for this number. Nothing is sent when there is no row or the address
 * is NULL or empty.
 */
public void email(String vtabId) {
	BackgroundMail bm = new BackgroundMail(SRSync.this);

	bm.setGmailUserName(Variable.DEMAIL);
    selectQuery = "SELECT email  FROM tbl_ServiceRequestJobCard where VTABSSRNo='" + vtabId + "'";
    db = new SqlHandler(this);
    cur = db.selectQuery(selectQuery);
    cur.moveToFirst();
    String email="";
    if(cur.getCount()>0) {
		try {
			email = cur.getString(0).toString();
		} catch (Exception e) {
			email = "";
		}
	}
	if(!"".equalsIgnoreCase(email)) {
		// The password handed to the mail client is decryptIt applied to the result of encryptIt
		// on Variable.DPASS.
		String encry = Utils.encryptIt(Variable.DPASS);
		bm.setGmailPassword(Utils.decryptIt(encry));
		System.out.println("emails " + email);
		bm.setMailTo(email);
		bm.setFormSubject("Job Card Copy");
		bm.setFormBody("Dear Customer, \n \n Thanks for choosing our Service Workshop. It was a pleasure interacting with you.\n \n We have noted down your Requests. Please find attached a copy of the job card for your recent visit.\n " +
				"\n In case of any assistance required, please feel free to contact us.\n \n Warm Regards \n" + Variable.DEALNAME + "\n " + Variable.DEALADDR);

		new ByteArrayOutputStream();
		BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + ".pdf2" + "/" + vtabId + ".pdf");
		// The attachment path is <external storage>/.pdf2/<number>.pdf, built from the same number
		// that emailpdf passes to pdfformat.
		String extStorageDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + ".pdf2" + "/" + vtabId + ".pdf";
		System.out.print("extStorageDirectory : " + extStorageDirectory);
		try {
			// A failing setAttachment is ignored, and the mail below is still sent, without the
			// PDF.
			bm.setAttachment(extStorageDirectory);
		} catch (Exception e) {

		}
		bm.send();
	}
}
	/**
	 * Builds a new Retrofit client on each call. The lenient Gson converter lets replies that are
	 * not strict JSON still be parsed into AddResponse.
	 */
	private ApiInterface getInterfaceService() {
		Gson gson = new GsonBuilder()
				.setLenient()
				.create();
		OkHttpClient okHttpClient = new OkHttpClient();
		Retrofit adapter = new Retrofit.Builder()
				.baseUrl(ServerUrl.of("https://datamanager.example/DataManager/"))
				.addConverterFactory(GsonConverterFactory.create(gson))
				.build();
		return adapter.create(ApiInterface.class);
	}

	/**
	 * Posts source, appointment time, coordinates, registration and request number to AddData
	 * without blocking; the organization id is fixed to "1000". The AddData call takes longitude
	 * before latitude, so keep that order in step with ApiInterface if either changes.
	 */
	public void SendDate(String src_from, String appointment_time, String reg_no, Double latitude, Double longitude, String vtab_sr, String spin_corp) {
		System.out.println("api executing0" + src_from + appointment_time + latitude + longitude + vtab_sr);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String timestamp = sdf1.format(new Date());
		GPSTracker gps=new GPSTracker(SRSync.this);

		double loc_lat=gps.getLatitude();
		double loc_long=gps.getLongitude();

		String organization_id="1000";
		Call<AddResponse> call = getInterfaceService().AddData(src_from, spin_corp, appointment_time, longitude, latitude, reg_no, organization_id, vtab_sr);
		System.out.println("api executing1");
		// On Android, Retrofit delivers these callbacks on the main thread, so the Toasts can be
		// shown directly. A non-successful HTTP reply shows nothing.
		call.enqueue(new Callback<AddResponse>() {
			@Override
			public void onResponse(Call<AddResponse> call, Response<AddResponse> response) {
				if (response.isSuccessful()) {
					Toast.makeText(SRSync.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();

				}
			}

			@Override
			public void onFailure(Call<AddResponse> call, Throwable t) {
				// Cancels the call and shows the failure text, which may be "null" when the
				// throwable has no message.
				call.cancel();
				Toast.makeText(SRSync.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void getToaster(){
		Toast.makeText(SRSync.this, "toasting", Toast.LENGTH_SHORT).show();

	}

	/**
	 * Makes a value fit inside a single-quoted SQL literal by doubling each single quote; for
	 * example, it's becomes it''s. A null becomes the text null through String.valueOf.
	 */
	private static String quoteText(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Empty body, so the back key does nothing here. The home label and the popup menu are the
	 * ways to leave this screen.
	 */
	@Override
	public void onBackPressed() {

	}
	/**
	 * Lists each pending request with its sync status and wires the sync, delete and edit buttons
	 * of each row. It also builds the outgoing XML and starts the background tasks. Because it is
	 * an inner class, its onResume calls reach the activity's onResume, which installs a new
	 * adapter in place of this one.
	 */
	public class SRSyncAdapter extends BaseAdapter {
		private Activity activity;
		CheckConnectivity conn;
		boolean connf;
		Cursor cur1,cur2;
		String currentDateandTime,currentDateandTime1;
		private ArrayList<HashMap<String, String>> data;
		Handler handler;
		private HashMap<String, String> item;
		LinearLayout linvis;
		String msg1;
		String request;
		String selectQuery1;
		String srresponse;
		UrlService service;
		int value;
		String[] Cust_name1 = null;
		String[] Cust_vtab = null;
		String[] Cust_srty = null;
		String[] Cust_reg = null;
		String[] Cust_model1 = null;
		String[] Cust_sync = null;
		String jobcardlist="";
		private LayoutInflater inflater = null;
		/**
		 * -1 means no row is selected; the two accessors only store and return this value.
		 */
		private int selectedPos = - 1;
		Context context;
		String selectQuery;
		SqlHandler db,db1;
		Cursor cur;
		String[] Cust_id = null;

		public SRSyncAdapter(Context context) {
			this.context = context;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Status per row: no job card row gives 'SR'; a job card with the request unsynced
			// gives 'SR-JC'; a synced request whose job card has IsSync 0 gives 'JC'. The filter
			// drops rows where both are synced. Under SQL three-valued logic it also drops a
			// synced request with no job card, because 1=1 And NULL is NULL and Not NULL is not
			// true. Only requests assigned to the logged-in user appear.
			selectQuery="Select Distinct A.SRNo SRNo, A.VTABSSRNo VTABSSRNo,RegNo, ServiceType,ParentProductLine,Case When B.VTABSSRNo Is Not Null Then Case When A.IsSync=1 Then Case When B.IsSync=0 Then 'JC' Else '' End Else 'SR-JC' End Else 'SR' End SyncStatus from tbl_ServiceRequest A Left Outer Join tbl_ServiceRequestJobCard B On A.VTABSSRNo=B.VTABSSRNo Where Not (A.IsSync=1 And B.IsSync=1) and AssignedToSA ='"+ Variable.USERNAME+"'";
			db  = new SqlHandler(context);
			db1  = new SqlHandler(context);
			// db3 and db4 here are the activity's fields; the sync click uses them for the job
			// card detail and PDT checks.
			db3 = new SqlHandler(context);
			db4 = new SqlHandler(context);
			cur = db.selectQuery(selectQuery);
			System.out.println ("query "+selectQuery);
			System.out.println ("cursor length"+cur.getCount());

			// Each array gets one slot per cursor row. i starts at -1 and is incremented before
			// each write, so the first row lands at index 0.
			Cust_id = new String[cur.getCount()];
			Cust_vtab = new String[cur.getCount()];
			Cust_reg = new String[cur.getCount()];
			Cust_srty = new String[cur.getCount()];
			Cust_sync = new String[cur.getCount()];
			Cust_model1 = new String[cur.getCount()];
			int i = -1;
			cur.moveToFirst();
			if(cur.moveToFirst() == true) {
				do {

					i = i + 1;
					System.out.println("i@@@@@@@@@ ...." + i);
					Cust_id[i] = cur.getString(0).toString();
					Cust_vtab[i] = cur.getString(1).toString();
					Cust_reg[i] = cur.getString(2).toString();
					Cust_srty[i] = cur.getString(3).toString();
					Cust_model1[i] = cur.getString(4).toString();
					Cust_sync[i] = cur.getString(5).toString();
					System.out.println("reg no ...." + Cust_reg[i]);
				} while (cur.moveToNext());
			}
		}

		@Override
		public int getCount() {
			// Count comes from the adapter's cur field, which the constructor sets to the
			// pending-request query.
			return cur.getCount();
		}

		public int getSelectedPosition() {
			return selectedPos;
		}

		public void setSelectedPosition(int position) {
			selectedPos = position;
		}

		@Override
		public Object getItem(int position) {

			// Returns the position itself; callers needing row data read the Cust_ arrays by
			// position instead.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}



		@Override
		public View getView(final int position, View convertview,ViewGroup parent) {
			SRSyncAdapter.ViewHolder holder = null;
			System.out.print("Postrion : "+position);
			// A recycled row reuses the six text views cached in its tag, and only a new row
			// inflates the layout.
			if (convertview == null) {
				holder = new SRSyncAdapter.ViewHolder();
				convertview = inflater.inflate(R.layout.srsync_row,null);
				holder.customer_sr = (TextView) convertview.findViewById(R.id.text_sr);
				holder.customer_vtab= (TextView) convertview.findViewById(R.id.vtab);
				holder.customer_srty = (TextView) convertview.findViewById(R.id.stype);
				holder.customer_veh = (TextView) convertview.findViewById(R.id.vehno);
				holder.customer_ppl = (TextView) convertview.findViewById(R.id.ppl);
				holder.customer_status = (TextView) convertview.findViewById(R.id.status);
				convertview.setTag(holder);
			} else {
				holder = (SRSyncAdapter.ViewHolder) convertview.getTag();
			}
			// The edit area and the three button views are looked up again on each bind. The
			// listeners are replaced each time too, so a recycled row acts on its current
			// position.
			holder.editlin = (LinearLayout)convertview.findViewById(R.id.lin1edit);
			holder.customer_sr.setText(Cust_id[position]);
			holder.customer_vtab.setText(Cust_vtab[position]);
			holder.customer_srty.setText(Cust_srty[position]);
			holder.customer_veh.setText(Cust_reg[position]);
			holder.customer_ppl.setText(Cust_model1[position]);
			holder.customer_status.setText(Cust_sync[position]);
			holder.upsr = (TextView) convertview.findViewById(R.id.upsr);
			holder.upsredit = (TextView) convertview.findViewById(R.id.upsredit);
			holder.upsrdel = (TextView) convertview.findViewById(R.id.upsrdel);
			holder.upsr.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// An empty Variable.auth, as left by logout, means there is no online session.
					// The dialog lets the user reload this screen or go to login instead of
					// syncing.
					if("".equalsIgnoreCase(Variable.auth)) {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

						// set title
						alertDialogBuilder.setTitle("Working in offline mode!");

						// set dialog message
						alertDialogBuilder.setMessage("")
								.setCancelable(false)
								.setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										Intent intent =new Intent(context,SRSync.class);
										context.startActivity(intent);
									}
								})
								.setNegativeButton("Login",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										Intent intent =new Intent(context,MainActivity.class);
										context.startActivity(intent);
									}
								});

						// create alert dialog
						AlertDialog alertDialog = alertDialogBuilder.create();

						// show it
						alertDialog.show();
					}
					else {
						System.out.println("click $$$$$ ...." + position);
						System.out.println("click $$$$$ ...." + Cust_sync[position]);
						System.out.println("click $$$$$ ...." + Cust_vtab[position]);

						// Three checks gate the sync. cur1 holds the complaint rows, cur holds the
						// job card detail rows, and cur2 holds job card rows with a non-empty PDT.
						selectQuery = "Select * from tbl_ServiceRequestComplaints Where VTABSSRNo ='" + Cust_vtab[position] + "'";
						cur1 = db1.selectQuery(selectQuery);

						selectQuery = "Select * from tbl_ServiceRequestJobCardDetails Where VTABSSRNo ='" + Cust_vtab[position] + "'";
						cur = db3.selectQuery(selectQuery);
						System.out.println("job card details : " + selectQuery + cur.getCount());

						selectQuery = "Select PDT from tbl_ServiceRequestJobCard Where VTABSSRNo ='" + Cust_vtab[position] + "' and PDT IS NOT NULL and PDT<>'' ";
						cur2 = db4.selectQuery(selectQuery);
						System.out.println("Request job crad : " + selectQuery + cur2.getCount());

						// simple sum check before syncing
						final SecureRandom random = new SecureRandom();

						// Each number is 0 to 9, so the expected answer is 0 to 18; for example, 3
						// + 7 expects 10.
						int firstNumber = random.nextInt(10) + 0;
						int secondNumber = random.nextInt(10) + 0;
						final int sum = firstNumber + secondNumber;
						AlertDialog.Builder alert = new AlertDialog.Builder(context);

						alert.setTitle("USER VALIDATION");
						alert.setMessage("The Sum of two number " + firstNumber + " + " + secondNumber);
						// Runs before the dialog shows. It resets the static values and swaps in a
						// new list adapter, while this adapter instance keeps running the dialog
						// through the values it captured.
						onResume();
						// Set an EditText view to get user input
						final EditText input = new EditText(context);
						input.setInputType(InputType.TYPE_CLASS_NUMBER);
						alert.setView(input);
						alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								input.setRawInputType(InputType.TYPE_CLASS_PHONE);
								input.setGravity(Gravity.CENTER);
								String num1 = input.getText().toString();
								// An empty answer just clears the field. The positive button
								// closes the dialog anyway, so nothing is synced.
								if (input.getText().toString().equals("")) {
									input.setText("");
								} else if (Integer.parseInt(num1) == sum) {
									// before the sync starts: onResume clears the SR and job card numbers that it sets
									onResume();
									// Status text from the query is compared ignoring case. A row
									// whose status is '' matches no branch and nothing is synced.
									if (Cust_sync[position].equalsIgnoreCase("jc")) {
										// A job card sync needs at least one job card detail row
										// and a job card row with a non-empty PDT.
										if (cur.getCount() > 0 && cur2.getCount() > 0) {
											jc(Cust_vtab[position]);
										} else {
											onResume();
											dialog.cancel();
											Toast.makeText(context, " You Can't Sync this vehicle.Please use edit to update vehicle details", Toast.LENGTH_LONG).show();

										}
									} else if (Cust_sync[position].equalsIgnoreCase("sr-jc")) {
										if (cur.getCount() > 0 && cur2.getCount() > 0) {
											jcandsr(Cust_vtab[position]);
										} else {
											onResume();
											dialog.cancel();
											Toast.makeText(context, " You Can't Sync this vehicle.Please use edit to update vehicle details", Toast.LENGTH_LONG).show();

										}
									} else if (Cust_sync[position].equalsIgnoreCase("sr")) {
										// A plain request sync needs at least one complaint row.
										if (cur1.getCount() > 0) {
											sr(Cust_vtab[position]);
										} else {
											onResume();
											dialog.cancel();
											Toast.makeText(context, " You Can't Sync this vehicle.Please use edit to update vehicle details ", Toast.LENGTH_LONG).show();
										}
									}
									System.out.println("OK");
								} else {
									onResume();
									dialog.cancel();
									Toast.makeText(context, "Please enter the correct value", Toast.LENGTH_LONG).show();
								}

							}
						});
						alert.create().show();

					}
				}
			});
			holder.upsrdel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

					// set title
					alertDialogBuilder.setTitle("DELETE");

					// set dialog message
					alertDialogBuilder.setMessage("Do you want  to Delete?")
							.setCancelable(false)
							.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									System.out.println("YES**********");
									System.out.println("click Position $$$$$ ...." + position+Cust_vtab[position]);

									// Removes every local trace of the request. The history
									// complaint rows are deleted first, because their SHNo values
									// are found through tbl_VehicleHistoryList rows that are
									// deleted next.
									db = new SqlHandler(context);
									db.executeQuery("delete  FROM tbl_ServiceRequest where VTABSSRNo='" + Cust_vtab[position] + "' ");
									// Cust_id holds the SRNo column of the list query, so history
									// and campaign rows are matched by SRNo, while the other
									// tables are matched by VTABSSRNo.
									cur = db.selectQuery("Select SHNo  FROM tbl_VehicleHistoryList where SRNo='" + Cust_id[position] + "' ");

									if (cur.getCount()>0){
									cur.moveToFirst();
									do {
										db.executeQuery("delete  FROM tbl_VehicleHistoryComplaintList where SHNo='" + cur.getString(0) + "' ");
									}
									while (cur.moveToNext());
									}
									db.executeQuery("delete  FROM tbl_VehicleHistoryList where SRNo='" + Cust_id[position] + "' ");
									db.executeQuery("delete  FROM tbl_VehicleSRCampaignList where SRNo='" + Cust_id[position] + "' ");
									db.executeQuery("delete  FROM tbl_VehInventory where VTABSSRNo='" + Cust_vtab[position] + "' ");
									selectQuery1="delete  FROM tbl_ServiceRequestComplaints where VTABSSRNo='" + Cust_vtab[position] + "' ";
									db.executeQuery(selectQuery1);
									db.executeQuery("delete  FROM tbl_ServiceRequestJobCard where VTABSSRNo='" + Cust_vtab[position] + "' ");
									db.executeQuery("delete  FROM tbl_ServiceRequestJobCardDetails where VTABSSRNo='" + Cust_vtab[position] + "' ");

									// Starting this activity again rebuilds the list without the
									// deleted row.
									Intent intent =new Intent(context,SRSync.class);
									context.startActivity(intent);
								}
							})
							.setNegativeButton("No", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									System.out.println("NO**********");
									dialog.cancel();
								}
							});

					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();

					// show it
					alertDialog.show();

				}
			});
			holder.upsredit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					System.out.println("click $$$$$ ...." + position);
					System.out.println("click $$$$$ ...." + Cust_sync[position]);
					System.out.println("click $$$$$ ...." + Cust_vtab[position]);
					// UpdateSr receives the request number under the extra key "vtab".
					Intent intent = new Intent(context, UpdateSr.class);
					intent.putExtra("vtab", Cust_vtab[position]);
					context.startActivity(intent);

				}
			});
			return convertview;
		}


		/**
		 * Cached row views. Only the six text views set at inflation come back from the tag; the
		 * others are assigned during getView.
		 */
		public class ViewHolder
		{

			TextView customer_sr,customer_srty, customer_vtab, customer_veh,customer_ppl,customer_status,jcopnf,revf,amcf,jdpf,
					warrf,ewarrf,hisf,campf,upsr,upsrdel,upsredit;
			LinearLayout lmain,editlin;

		}


		/**
		 * Builds the combined request and job card XML into requestsrjc from the request row, job
		 * card totals, complaints and job lines, then starts SRJCservice. An empty SRId selects
		 * the creation operation, and an existing SRId selects the update operation, which also
		 * sends SRNO.
		 */
		public void jcandsr(String vtab)
		{
			sdf1 = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
			currentDateandTime = sdf1.format(new Date());
			// This local pattern gives minutes and seconds only, for example 0745. It shadows the
			// static sdf2 and feeds the ActivityUID and JIntegrationId values.
			SimpleDateFormat sdf2=new SimpleDateFormat("mmss");
			currentDateandTime1 = sdf2.format(new Date());

			db = new SqlHandler(context);
			String srQuery = "SELECT  * FROM tbl_ServiceRequest where VTABSSRNo= '" + vtab + "'";
			Cursor cur2 = db.selectQuery(srQuery);
			cur2.moveToFirst();
			System.out.println ("query "+srQuery);
			String srid, regNo, bkd, type, seleSE, sns, kms, ins, rate, phone;
			if (cur2.moveToFirst() == true) {
				srid=cur2.getString(1);
				regNo = cur2.getString(13);
				bkd = cur2.getString(38);
				type = cur2.getString(4);
				seleSE= cur2.getString(34);
				sns= cur2.getString(28);
				kms= cur2.getString(14);
				ins = cur2.getString(37);
				rate	= cur2.getString(36);
				phone =cur2.getString(47);
				// These values are copied only when the request row exists. Columns 60, 63 and 32
				// have no NULL guard, so a NULL there throws out of jcandsr.
				reg_global=regNo;
				source_global=cur2.getString(60).toString();
				lat_global=cur2.getDouble(61);
				lang_global=cur2.getDouble(62);
				datetime_global=cur2.getString(63).toString();
				vtabs_global=cur2.getString(32).toString();
				model_global=cur2.getString(19).toString();
			} else {
				srid="";
				rate="";
				regNo="";
				bkd="";
				type="";
				seleSE="";
				sns="";
				kms="";
				ins="";
				phone="";
			}

			String jcQuery = "SELECT  * FROM tbl_ServiceRequestJobCard where VTABSSRNo= '" + vtab + "'";
			Cursor cur2jc = db.selectQuery(jcQuery);
			System.out.println ("query "+jcQuery);
			System.out.println("check data" + regNo);
			float lab1 = 0.0F;
			float part1;
			String delest;
			float totalprice1;
			// Sums column 6 as parts and column 5 as labour over all job card rows, counting text
			// that does not parse as 0. For example, parts 100.5 and 20.25 with labour 50 and ""
			// give parts 120.75, labour 50.0 and a total of 170.75.
			if (cur2jc.moveToFirst()) {
				part1 = 0.0F;
				lab1 = 0.0F;
				do {
					String part = cur2jc.getString(6);
					String labr = cur2jc.getString(5);
					float partSum;
					try {
						partSum = part1 + Float.parseFloat(part);
					} catch (Exception e) {
						partSum = part1 + 0.0F;
					}
					float labSum;
					try {
						labSum = lab1 + Float.parseFloat(labr);
					} catch (Exception e) {
						labSum = lab1 + 0.0F;
					}
					// round to two decimals
					part1 = (float) (Math.round(partSum * 100.0) / 100.0);
					lab1 = (float) (Math.round(labSum * 100.0) / 100.0);
					// Overwritten on each row, so the delivery estimate sent is the one from the
					// last job card row.
					delest = cur2jc.getString(7);
				} while (cur2jc.moveToNext());
				totalprice1 = lab1 + part1;
			} else {
				delest = "";
				part1 = 0.0F;
				totalprice1 = 0.0F;
			}

			rv = null;
			Cursor curRate = db.selectQuery("SELECT * FROM tbl_RateList where RateList = '" + rate + "' ");
			if (curRate.moveToFirst()) {
				rv = curRate.getString(0);
			}
			System.out.print("rvvvvvvvvvvvvvvvvvvvvvv" + rv);

			// Only complaints with CRMDMSFlag '1' are sent. Each Id is the request number followed
			// by a counter, so rows of V9 get V90, V91 and so on.
			String complaintQuery = "SELECT CustomerVoice,ComplaintCode,VTABSSRNo FROM tbl_ServiceRequestComplaints where CRMDMSFlag='1' and VTABSSRNo='"+ vtab +"' ";
			Cursor curComplaint = db.selectQuery(complaintQuery);
			System.out.print("compliant "+complaintQuery);
			String complaint = "";
			if (curComplaint.moveToFirst()) {
				int nccom=0;
				do {
					complaint = complaint + "<TmCustomerComplaint xmlns=\"\" operation=\"\" searchspec=\"\"><Id>" +
							curComplaint.getString(2).toString() + String.valueOf(nccom).toString().trim() +
							"</Id><TMCustomerComplaintCode>" +
							TextUtils.htmlEncode(curComplaint.getString(1).toString()) + "</TMCustomerComplaintCode><TMCustomerVoice>" +
							TextUtils.htmlEncode(curComplaint.getString(0).toString()) + "</TMCustomerVoice></TmCustomerComplaint>";

					nccom =nccom+1;
				} while (curComplaint.moveToNext());
			}

			System.out.println("compliant -----"+ complaint);

			String jobQuery = "SELECT ComplaintCode,Aggregate,BillingType,JobCode,NoOfJobs,SubContractFlag,SubContractComp,RateType,PartsAmount,Remarks,ExtraCharge,StdHrs,BillHrs,JobDesc FROM tbl_ServiceRequestJobCardDetails where VTABSSRNo='"+ vtab +"' ";
			Cursor curJob = db.selectQuery(jobQuery);
			String jobcardvalue = "";
			// One TmAction per job card detail row. ActivityUID and IntegrationId are registration
			// plus minutes-seconds plus counter; for example, R1 at minute 07 second 45 gives
			// R107450 for the first row. Column 12 is BillHrs and is sent as TMActualDuration.
			if (curJob.moveToFirst()) {
				int ncjc=0;
				do {
					jobcardvalue = jobcardvalue + "<TmAction Operation=\"\" Searchspec=\"\"><ActivityUID>"+ regNo.toString()+currentDateandTime1.toString()+String.valueOf(ncjc) +
							"</ActivityUID><DefectNum>" +
							curJob.getString(0).toString() + "</DefectNum><IntegrationId>" +
							regNo.toString()+currentDateandTime1.toString()+String.valueOf(ncjc) + "</IntegrationId><TMAggregateName>" +
							TextUtils.htmlEncode(curJob.getString(1).replace("Select","").toString()) + "</TMAggregateName><TMBillingType>" +
							curJob.getString(2).toString() + "</TMBillingType><TMJobCodePickedPCBU>" +
							curJob.getString(3).toString() + "</TMJobCodePickedPCBU><TMNoofjobs>" +
							curJob.getString(4).toString() + "</TMNoofjobs><TMSubContractorFlag>" +
							curJob.getString(5).toString() + "</TMSubContractorFlag><TMVendor>" +
							TextUtils.htmlEncode(curJob.getString(6).toString()) + "</TMVendor><TMBillingRateType>" +
							curJob.getString(7).toString() + "</TMBillingRateType><TMPartsEstimate>" +
							curJob.getString(8).toString() + "</TMPartsEstimate><TMRemarks>" +
							TextUtils.htmlEncode(curJob.getString(9).toString()) + "</TMRemarks><TMLineItemExtraCharge>" +
							TextUtils.htmlEncode(curJob.getString(10).toString()) + "</TMLineItemExtraCharge><RateListId>" +
							rv+ "</RateListId><Status>Done</Status><TMActualDuration>" +
							curJob.getString(12).toString()+"</TMActualDuration></TmAction>";

					ncjc =ncjc+1;
				} while (curJob.moveToNext());
			}

			System.out.println("jobcard  -----"+ jobcardvalue);

			// An empty SRId comes from the request row's column 1, or from having no row, and
			// means the request is not yet on the server, so the creation operation is used.
			if(("".equalsIgnoreCase(srid)))
			{
				// Free-text fields pass through htmlEncode, which escapes markup characters. The
				// other values, including Variable.auth inside the security header, are inserted
				// into the XML as they are.
				requestsrjc = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">" +Variable.auth +
						"</wsse:Security></SOAP:Header><SOAP:Body><wsSRandJobCardCreation xmlns=\"http://schemas.cordys.com/default\"><IntegrationId>"+vtab+"</IntegrationId><TMBookingDate>"+bkd+"</TMBookingDate><SRType>"+type+"</SRType><Owner>"+
						Variable.USERNAME+"</Owner><JStatus>Open</JStatus><ListOfTmCustomerComplaint><ListOfTmCustomerComplaint>"+complaint+"</ListOfTmCustomerComplaint>" +
						"</ListOfTmCustomerComplaint><Priority>Medium</Priority><JTMTotalPartsEstimate>"+String.valueOf(part1)+"</JTMTotalPartsEstimate>" +
						"<TMOperation>"+seleSE+"</TMOperation><ListOfTmAction>"+jobcardvalue+"</ListOfTmAction><JIntegrationId>"+regNo.toString()+currentDateandTime1.toString()+"</JIntegrationId><OrganizationId>"+Variable.ORGCODE +
						"</OrganizationId><JTMFreezeFirstEstimateFlag>Y</JTMFreezeFirstEstimateFlag><JTMLabourTotalEstimate>"+String.valueOf(lab1)+"</JTMLabourTotalEstimate>" +
						"<RateListId>" + rv+ "</RateListId><TMContactCellPhone></TMContactCellPhone><Status>Open</Status><TMHours>0000</TMHours>" +
						"<TMActualWorkStartDate>"+bkd+"</TMActualWorkStartDate><JOrderType>Service Order</JOrderType>" +
						"<VehicleLicenseNumber>"+regNo+"</VehicleLicenseNumber><Channel>VTABS SR</Channel>" +
						"<JTMInitialDeliveryEstimate>"+delest.toString()+"</JTMInitialDeliveryEstimate><PriceListId>" + Variable.PARTCODE +
						"</PriceListId><JTMTotalEstimate>" + String.valueOf(totalprice1) + "</JTMTotalEstimate><JOrderTypeCode>Service</JOrderTypeCode>" +
						"<CurrentMileage>" + kms.toString() + "</CurrentMileage><CustContact>" + phone.toString().trim()+
						"</CustContact> <JTMChannel>VTABS JC</JTMChannel><TMBusinessUnit>TMCV</TMBusinessUnit>" +
						"<TMInsuranceCo>" +ins.toString()+"</TMInsuranceCo> " +
						"<JPrimaryPositionId>" + Variable.PPLCODE +"</JPrimaryPositionId><DealerCode>"+Variable.DLCODE.toString()+"</DealerCode>" +
						"<Description>" + TextUtils.htmlEncode(sns.toString())+"</Description><OwnedByGroupId>" + Variable.DIVCODE.toString() + "</OwnedByGroupId>" +
						"</wsSRandJobCardCreation></SOAP:Body></SOAP:Envelope>";

			}
            else
			{

				// Same body as the creation call, but with an empty Channel and an SRNO element so
				// the server updates the existing request.
				requestsrjc = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">" +Variable.auth +
						"</wsse:Security></SOAP:Header><SOAP:Body><wsSRUpdateandJobCardCreation xmlns=\"http://schemas.cordys.com/default\"><IntegrationId>"+vtab+"</IntegrationId><TMBookingDate>"+bkd+"</TMBookingDate><SRType>"+type+"</SRType>" +
						"<Owner>"+Variable.USERNAME+"</Owner><JStatus>Open</JStatus><ListOfTmCustomerComplaint><ListOfTmCustomerComplaint>"+complaint+"</ListOfTmCustomerComplaint>" +
						"</ListOfTmCustomerComplaint><Priority>Medium</Priority><JTMTotalPartsEstimate>"+String.valueOf(part1)+"</JTMTotalPartsEstimate>" +
						"<TMOperation>"+seleSE+"</TMOperation><ListOfTmAction>"+jobcardvalue+"</ListOfTmAction><JIntegrationId>"+regNo.toString()+currentDateandTime1.toString()+"</JIntegrationId>" +
						"<OrganizationId>"+Variable.ORGCODE +"</OrganizationId><JTMFreezeFirstEstimateFlag>Y</JTMFreezeFirstEstimateFlag>" +
						"<JTMLabourTotalEstimate>"+String.valueOf(lab1)+"</JTMLabourTotalEstimate><RateListId>" + rv+ "</RateListId>" +
						"<TMContactCellPhone></TMContactCellPhone><Status>Open</Status><TMActualWorkStartDate>"+bkd+"</TMActualWorkStartDate>" +
						"<JOrderType>Service Order</JOrderType><VehicleLicenseNumber>"+regNo+"</VehicleLicenseNumber>" +
						"<Channel></Channel><JTMInitialDeliveryEstimate>"+delest.toString()+"</JTMInitialDeliveryEstimate>" +
						"<PriceListId>" + Variable.PARTCODE +"</PriceListId><JTMTotalEstimate>" + String.valueOf(totalprice1) + "</JTMTotalEstimate>" +
						"<JOrderTypeCode>Service</JOrderTypeCode><CurrentMileage>" + kms.toString() + "</CurrentMileage>" +
						"<CustContact>" + phone.toString().trim()+"</CustContact> <JTMChannel>VTABS JC</JTMChannel><TMBusinessUnit>TMCV</TMBusinessUnit>" +
						"<TMInsuranceCo>" +ins.toString()+"</TMInsuranceCo> <JPrimaryPositionId>" + Variable.PPLCODE +"</JPrimaryPositionId>" +
						"<DealerCode>"+Variable.DLCODE.toString()+"</DealerCode>" +
						"<Description>" + TextUtils.htmlEncode(sns.toString())+"</Description><OwnedByGroupId>" +
						Variable.DIVCODE.toString() + "</OwnedByGroupId><SRNO>"+srid.toString()+"</SRNO></wsSRUpdateandJobCardCreation></SOAP:Body></SOAP:Envelope>";

			}

			requestsrjc.replace("null","");
			// The custom onPreExecute shows the progress dialog and calls execute itself;
			// requestsrjc must already be set when doInBackground reads it.
			SRJCservice ss = new SRJCservice();
			ss.onPreExecute(vtab,srid);

		}


		/**
		 * Builds the job-card-only XML into requestjccreation for a request that is already
		 * synced, then starts JCservice. It uses the rate list, job card totals, SRId and job
		 * detail rows.
		 */
		public void jc(String vtab)
		{
			db = new SqlHandler(context);

			String rateQuery = "SELECT  LabourRateList FROM tbl_ServiceRequest where VTABSSRNo= '" + vtab + "'";
			Cursor cur2 = db.selectQuery(rateQuery);
			System.out.println ("query "+rateQuery);

			// With no request row the ternary gives null, which is concatenated as the text null,
			// so the rate lookup usually finds no row and rv stays null.
			selectQuery1="SELECT * FROM tbl_RateList where RateList = '" + (cur2.moveToFirst() ? cur2.getString(0) : null) + "' ";

			rv = null;
			cur=db.selectQuery(selectQuery1);
			if (cur.moveToFirst() == true) {
				rv=	cur.getString(0);
			}

			System.out.print("rvvvvvvvvvvvvvvvvvvvvvv"+rv);

			sdf1 = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
			currentDateandTime = sdf1.format(new Date());

			String jcQuery = "SELECT  * FROM tbl_ServiceRequestJobCard where VTABSSRNo= '" + vtab + "'";
			Cursor cur2jc = db.selectQuery(jcQuery);
			System.out.println ("query "+jcQuery);
			String lab;
			String delest;
			float totalprice;
			float part1;
			if (cur2jc.moveToFirst()) {
				part1 = 0.0f;
				float lab11 = 0.0f;
				do {
					String part = cur2jc.getString(6);
					lab = cur2jc.getString(5);
					// an unparsable amount adds nothing to this total
					float partSum = part1;
					try {
						partSum = part1 + Float.parseFloat(part);
					} catch (Exception e) {
					}
					float labSum = lab11;
					try {
						labSum = lab11 + Float.parseFloat(lab);
					} catch (Exception e) {
					}

					part1 = (float) (Math.round(partSum * 100.0) / 100.0);
					lab11 = (float) (Math.round(labSum * 100.0) / 100.0);

					delest = cur2jc.getString(7);

				} while (cur2jc.moveToNext());
				totalprice = lab11 + part1;
				// Labour is sent as text, for example "50.0"; with no job card row it is "0.0".
				lab = String.valueOf(lab11);
			} else {
				lab = "0.0";
				delest = "";
				totalprice = 0.0F;
				part1 = 0.0F;
			}
			System.out.println(new StringBuilder().append("Request job list -----").append("").toString());

			String srIdQuery = "SELECT  SRId FROM tbl_ServiceRequest where VTABSSRNo= '" + vtab + "'";
			Cursor cur2sr = db.selectQuery(srIdQuery);
			System.out.println ("query "+rateQuery+cur2sr.getCount());
			// lblSRID changes only when the request row exists. Otherwise it keeps its earlier
			// value, which the XML and error dialogs then use.
			if (cur2sr.moveToFirst()) {
				lblSRID = cur2sr.getString(0).toString();
			}

			System.out.println("Srid" + lblSRID);
			// The column order differs from jcandsr's job query. Here PartsAmount is 7, Remarks 8,
			// ExtraCharge 9, RateType 10 and BillHrs 12, so the indexes below are not
			// interchangeable with that method.
			String jobQuery = "SELECT ComplaintCode,Aggregate,BillingType,JobCode,NoOfJobs,SubContractFlag,SubContractComp,PartsAmount,Remarks,ExtraCharge,RateType,StdHrs,BillHrs,JobDesc FROM tbl_ServiceRequestJobCardDetails where VTABSSRNo= '" + vtab + "'";

			Cursor cur1 = db.selectQuery(jobQuery);
			String jobcardvalue = "";
			if (cur1.moveToFirst() == true) {
				int ncjc = 0;
				do {

					// ActivityUID and IntegrationId are the SRId followed by a counter and
					// trimmed; for example, SRId 1-AB gives 1-AB0, 1-AB1 and so on.
					jobcardvalue = jobcardvalue + "<TmAction Operation=\"\" Searchspec=\"\"><ActivityUID>" +
							(lblSRID.toString() + String.valueOf(ncjc)).trim() + "</ActivityUID><DefectNum>" +
							cur1.getString(0).toString() + "</DefectNum><IntegrationId>" +
							(lblSRID.toString() + String.valueOf(ncjc)).trim() + "</IntegrationId><TMAggregateName>" +
							TextUtils.htmlEncode(cur1.getString(1).replace("Select", "").toString().replace("null", ""))+ "</TMAggregateName><TMBillingType>" +
							cur1.getString(2).toString() + "</TMBillingType><TMJobCodePickedPCBU>" +
							cur1.getString(3).toString() + "</TMJobCodePickedPCBU><TMNoofjobs>" +
							cur1.getString(4).toString() + "</TMNoofjobs><TMSubContractorFlag>" +
							cur1.getString(5).toString() + "</TMSubContractorFlag><TMVendor>" +
							TextUtils.htmlEncode(cur1.getString(6).replace("Select","").toString().replace("null","")) + "</TMVendor><TMBillingRateType>" +
							cur1.getString(10).toString() + "</TMBillingRateType><TMPartsEstimate>" +
							cur1.getString(7).toString() + "</TMPartsEstimate><TMRemarks>" +
							TextUtils.htmlEncode(cur1.getString(8).toString()) + "</TMRemarks><TMLineItemExtraCharge>" +
							TextUtils.htmlEncode(cur1.getString(9).toString())+ "</TMLineItemExtraCharge><RateListId>" +
							rv+"</RateListId><Status>Done</Status><TMActualDuration>" +cur1.getString(12).toString()+"</TMActualDuration></TmAction>";
					ncjc = ncjc + 1;
				} while (cur1.moveToNext());

			}
			System.out.println("ibsrid sriddddd  " + lblSRID);

			System.out.println ("jobcard  -----"+jobcardvalue);

			// The job card IntegrationId is JC plus the trimmed SRId with hyphens removed, so 1-AB
			// becomes JC1AB.
			requestjccreation = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">" +Variable.auth +
					"</wsse:Security></SOAP:Header><SOAP:Body><wsJobCardCreation xmlns=\"http://schemas.cordys.com/default\"><ListOfTmAction>"+jobcardvalue+"</ListOfTmAction><OrderTypeCode>Service</OrderTypeCode>" +
					"<TMInitialDeliveryEstimate>"+delest+"</TMInitialDeliveryEstimate><TMLabourTotalEstimate>"+lab+"</TMLabourTotalEstimate><JStatus>Open</JStatus>" +
					"<divid>"+Variable.DIVCODE +"</divid><OrderType>Service Order</OrderType><TMTotalPartsEstimate>"+String.valueOf(part1)+"</TMTotalPartsEstimate><ServiceRequestId>"+lblSRID.toString().trim()+"</ServiceRequestId><TMChannel>VTABS JC</TMChannel>" +
					"<TMFreezeFirstEstimateFlag>Y</TMFreezeFirstEstimateFlag><TMTotalEstimate>"+String.valueOf(totalprice)+"</TMTotalEstimate>" +
					"<IntegrationId>JC"+lblSRID.toString().trim().replace("-","")+"</IntegrationId><PrimaryPositionId>" + Variable.PPLCODE +"</PrimaryPositionId>" +
					"<DealerCode>"+Variable.DLCODE+"</DealerCode><PrimaryOrganizationId>" + Variable.ORGCODE +"</PrimaryOrganizationId>"+
					"</wsJobCardCreation></SOAP:Body></SOAP:Envelope>";

			requestjccreation.replace("null","");
			JCservice ss = new JCservice();
			ss.onPreExecute(vtab);
		}


		/**
		 * A plain request needs no prebuilt XML: SRservice reads the tables and builds its request
		 * in the background.
		 */
		public void sr(String vtab)
		{
			SRservice ss = new SRservice();
			ss.onPreExecute(vtab);
		}

		/**
		 * Returns null for any id.
		 */
		private Drawable getDrawable(int drawable) {
			return null;
		}

		/**
		 * Creates a service request on the server for a request that has no job card yet, and on
		 * success rewrites the local request, complaint, history and campaign rows from the static
		 * holders.
		 */
		private class SRservice extends AsyncTask<Void, Void, String> {

			String id;
			ProgressDialog pd;


			/**
			 * An overload, not the framework's onPreExecute. It runs on the calling thread, shows
			 * the progress dialog and then starts the task, so it is the only way these tasks are
			 * launched here.
			 */
			protected void onPreExecute(String vtab) {
				id = vtab;
				pd = ProgressDialog.show(context, "Please wait...", "Creating Service Request ...", true);

				this.execute();
			}

			@Override
			protected String doInBackground(Void... values) {

				System.out.println("In DoIn Background");

				// Built off the main thread through the adapter's shared db and cur. Only
				// complaints flagged CRMDMSFlag '1' go into the XML, with Ids formed as request
				// number plus counter.
				selectQuery1 = "SELECT CustomerVoice,ComplaintCode,VTABSSRNo FROM tbl_ServiceRequestComplaints where CRMDMSFlag='1' and VTABSSRNo='"+ id +"' ";
				cur=db.selectQuery(selectQuery1);
				System.out.print("compliant "+selectQuery1);
				String complaint1="";
				if (cur.moveToFirst() == true) {
					int ncc11=0;
					do {
						complaint1 = complaint1 + "<TmCustomerComplaint xmlns=\"\" operation=\"\" searchspec=\"\"><Id>" +
								cur.getString(2).toString() + String.valueOf(ncc11).toString().trim() +
								"</Id><TMCustomerComplaintCode>" +
								TextUtils.htmlEncode(cur.getString(1).toString()) + "</TMCustomerComplaintCode><TMCustomerVoice>" +
								TextUtils.htmlEncode(cur.getString(0).toString()) + "</TMCustomerVoice></TmCustomerComplaint>";

						ncc11 =ncc11+1;
					} while (cur.moveToNext());
				}

				System.out.println("compliant -----"+complaint1);

				String srQuery = "SELECT  * FROM tbl_ServiceRequest where VTABSSRNo= '" + id + "'";
				Cursor curservice = db.selectQuery(srQuery);
				curservice.moveToFirst();
				System.out.println ("query "+srQuery);
				String regNo, bkd, type, seleSE, sns, kms, ins, attendedsdate, rate, phone;
				// With no request row all values become empty strings, and the request is still
				// sent with empty fields.
				if (curservice.moveToFirst() == true) {
					regNo = curservice.getString(13);
					bkd = curservice.getString(38);
					type = curservice.getString(4);
					seleSE= curservice.getString(34);
					sns= curservice.getString(28);
					kms= curservice.getString(14);
					ins = curservice.getString(37);
					attendedsdate = curservice.getString(16);
					rate	= curservice.getString(36);
					phone =curservice.getString(47);
				} else {
					rate="";
					bkd="";
					type="";
					phone="";
					regNo="";
					seleSE="";
					sns="";
					kms="";
					ins="";
					attendedsdate="";
				}

				selectQuery1 = "SELECT * FROM tbl_RateList where RateList = '" + rate + "' ";
				rv = null;
				Cursor curRate = db.selectQuery(selectQuery1);
				if (curRate.moveToFirst() == true) {
					rv=	curRate.getString(0);
				}
				try {
					service = new UrlService();

					// The placeholder text --Select-- is stripped from operation and insurance so
					// an unchosen drop-down is sent empty.
					String srRequest="<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">" +Variable.auth +
							"</wsse:Security></SOAP:Header><SOAP:Body><wsSRandCCCreation xmlns=\"http://schemas.cordys.com/default\"><TMActualWorkStartDate>"+bkd+
							"</TMActualWorkStartDate><TMBusinessUnit>TMCV</TMBusinessUnit><Status>Open</Status><TMHours>0000</TMHours>" +
							"<ListOfTmCustomerComplaint><ListOfTmCustomerComplaint>"+complaint1+"</ListOfTmCustomerComplaint></ListOfTmCustomerComplaint>" +
							"<VehicleLicenseNumber>"+regNo.toString().trim()+"</VehicleLicenseNumber><Channel>VTABS SR</Channel><RateListId>"+rv+"</RateListId>" +
					        "<OrganizationId>" + Variable.ORGCODE + "</OrganizationId><TMOperation>"+seleSE.toString().replace("--Select--","")+"</TMOperation><TMInsuranceCo>"+ins.toString().replace("--Select--","")+"</TMInsuranceCo>" +
							"<Description>"+TextUtils.htmlEncode(sns.toString().trim())+"</Description><Priority>Medium</Priority><SRType>"+type.toString()+"</SRType>" +
							"<IntegrationId>"+id+"</IntegrationId><Owner>"+Variable.USERNAME+"</Owner><OwnedByGroupId>" +
							Variable.DIVCODE + "</OwnedByGroupId><PriceListId>" + Variable.PARTCODE + "</PriceListId><CurrentMileage>"+kms.toString().trim()+"</CurrentMileage>" +
							" <CustContact>"+phone.toString().trim()+"</CustContact> </wsSRandCCCreation></SOAP:Body></SOAP:Envelope>";

					String response = service.GetWebAuth2(srRequest);

					System.out.println ("SRSync SR Response : "+response);

					// An empty reply skips parsing and reports the server as unreachable.
					if(!"".equals(response)){
						String parsed = service.doparsesr1(response);

					// Known server texts are checked in order and the first match sets msg1. Only
					// when none match does doparsesrin decide between success and the generic
					// unreachable message.
					if(parsed.contains("Registration Number does not exist in CRM to proceed with SR Creation"))
					{
						msg1="Registration Number does not exist in CRM to proceed with SR Creation";
					}
					else if(parsed.contains("Please enter a value that is '[TM Actual Work Start Date] >="))
					{
						     msg1="Please enter a value that is '[TM Actual Work Start Date] >=";
					}
						else if(parsed.contains("This operation is not available for read only field 'TM AMC Number'."))
					{
						msg1="This operation is not available for read only field 'TM AMC Number'";
					}
						else if(parsed.contains("Error due to duplicate entry in TM Customer Complaint Field"))
					{
						msg1="Siebel SR might got created in previous attempt and no data displayed for connectivity issue. Pls check in Siebel. If SR exists create the JC in Siebel for this case";
					}
					else if(parsed.contains("Server returned: 500 Internal Server Error."))
					{
						msg1="CRM network connectivity issue. Pls try after 10 Mins or raise Support request in Remedy";
					}
					else if (service.doparsesrin(parsed).equals("OK"))
					{
							// On success the local copy is replaced: each table is cleared for
							// this request and then filled from the static holders, so rerunning
							// the sync does not duplicate rows.
							System.out.println("LOOP "+GSSRUp.id);
							db.executeQuery("delete from tbl_ServiceRequest where VTABSSRNo='" + id + "'");

							// Every value except addr1 goes through quoteText. addr1 instead has
							// single and double quotes removed. IsSync is written as 1 and
							// SAAttendedDate as the current time.
							String sql6 = "INSERT INTO tbl_ServiceRequest" +
								"(SRId,SRNo,ServiceType,ChassisNo,FirstName,LastName,Status,RegNo,KMS,BookedDate,ParentProductLine,RevistFlag,PrevJCOpenedFlag,AMCFlag,JDPFlag,WarrantyFlag,EWFlag,Channel,AssignedToSA,Description,DivisionId," +
								"OriginId,CampaignFlag,VTABSSRNo,operation,LabourRateList,InsuranceCo,SAAttendedDate,IsSync, CustAddress1  , CustAddress2  , City  , CState  , PinCode  , Country  , PhoneNos  , EmailId, Model, Colour,SoldOn, EngineNumber) values ('" + quoteText(GSSRUp.id) + "','" + quoteText(GSSRUp.number) + "','" + quoteText(GSSRUp.srtype) + "','" + quoteText(GSSRUp.chassisnum) + "','" + quoteText(GSSRUp.fname) +
								"','" + quoteText(GSSRUp.lname) + "','" + quoteText(GSSRUp.status) + "','" + quoteText(GSSRUp.regnum1) + "','" + quoteText(GSSRUp.curkms) + "','" + quoteText(GSSRUp.tmbbooking) +
								"','" + quoteText(GSSRUp.ppl) + "','" + quoteText(GSSRUp.revisitflag) + "','" + quoteText(GSSRUp.jobcardopenflag) + "','" + quoteText(GSSRUp.amcflag) + "','" + quoteText(GSSRUp.jdpflag) + "','" + quoteText(GSSRUp.warrentyflag) + "','" + quoteText(GSSRUp.extendedwarrentyflag) + "','" + quoteText(GSSRUp.channel) + "','" + Variable.USERNAME + "','" + quoteText(GSSRUp.description) + "','" + Variable.DIVCODE +
								"','" + Variable.ORGCODE + "','" + quoteText(GSSRUp.campaignflag) + "','" + id + "','" + quoteText(GSSRUp.oper) + "','" + quoteText(GSSRUp.rate) + "','" + quoteText(GSSRUp.ins) + "','" +sdf1.format(new Date()) +"','1','"+GSSRUp.addr1.replace("'","").toString().replace("\"","").toString()+"' ,'" +
								quoteText(GSSRUp.addr2)+"','" +
								quoteText(GSSRUp.city)+"','" +
								quoteText(GSSRUp.state)+"','" +
								quoteText(GSSRUp.pin) +"','" +
								quoteText(GSSRUp.country)+"','" +
								quoteText(GSSRUp.phone)+"','" +
								quoteText(GSSRUp.email)+"','" +
								quoteText(GSSRUp.model)+"','" +
								quoteText(GSSRUp.color) +"','" +
								quoteText(GSSRUp.soldon)+"','" +
								quoteText(GSSRUp.engineno)+"')";
								db.executeQuery(sql6);
								System.out.println ("query6 -------"+sql6);
							System.out.println ("Successfully inserted Sr detail  list-----");

							// The SR list copy is marked opened with no job card yet, IsOpened 'Y'
							// and IsJCOpened 'N', and keeps the attended date read from the
							// request row.
							db.executeQuery("delete from tbl_VehicleSRList where VTABSSRNo='" + id + "'");

							String insertSQL1 = "INSERT INTO tbl_VehicleSRList" +
							"(SRId,SRNo,ServiceType,ChassisNo,FirstName,LastName,Status,RegNo,KMS,BookedDate,ParentProductLine,RevistFlag,PrevJCOpenedFlag,AMCFlag,JDPFlag,WarrantyFlag,EWFlag,Channel,AssignedToSA," +
							"Description,DivisionId,OriginId,CampaignFlag,VTABSSRNo,operation,LabourRateList,InsuranceCo,SAAttendedDate,IsOpened,IsJCOpened, CustAddress1  , CustAddress2  , City  , CState  , PinCode  , Country  , PhoneNos  , EmailId, Model, Colour,SoldOn, EngineNumber)" +
							" values ('" + quoteText(GSSRUp.id) + "','" + quoteText(GSSRUp.number) + "'," +
							"'" + quoteText(GSSRUp.srtype) + "','" + quoteText(GSSRUp.chassisnum) + "'," +
								"'" + quoteText(GSSRUp.fname) + "','" + quoteText(GSSRUp.lname) + "','" + quoteText(GSSRUp.status) + "','" + quoteText(GSSRUp.regnum1) + "'," +
								"'" + quoteText(GSSRUp.curkms) + "','" + quoteText(GSSRUp.tmbbooking) + "','" + quoteText(GSSRUp.ppl) + "','" + quoteText(GSSRUp.revisitflag) + "'," +
								"'" + quoteText(GSSRUp.jobcardopenflag) + "','" + quoteText(GSSRUp.amcflag) + "','" + quoteText(GSSRUp.jdpflag) + "'," +
								"'" + quoteText(GSSRUp.warrentyflag) + "','" + quoteText(GSSRUp.extendedwarrentyflag) + "'," +
								"'" + quoteText(GSSRUp.channel) + "','" + Variable.USERNAME + "','" + quoteText(GSSRUp.description) + "','" + Variable.DIVCODE +
								"','" + Variable.ORGCODE + "','','" + id + "','" + quoteText(GSSRUp.oper) + "','" + quoteText(GSSRUp.rate) + "','" + quoteText(GSSRUp.ins) + "','" + quoteText(attendedsdate)+ "','Y','N','" +quoteText(GSSRUp.addr1)+"' ,'" +
								quoteText(GSSRUp.addr2)+"','" +
								quoteText(GSSRUp.city)+"','" +
								quoteText(GSSRUp.state)+"','" +
								quoteText(GSSRUp.pin) +"','" +
								quoteText(GSSRUp.country)+"','" +
								quoteText(GSSRUp.phone)+"','" +
								quoteText(GSSRUp.email)+"','" +
								quoteText(GSSRUp.model)+"','" +
								quoteText(GSSRUp.color) +"','" +
								quoteText(GSSRUp.soldon)+"','" +
								quoteText(GSSRUp.engineno)+"')";

								System.out.println ("query-------"+insertSQL1);

								db.executeQuery(insertSQL1);

						System.out.println ("Number of CustComp " + GCustComp.NCC);
						String SQL4 = "delete from tbl_VehicleSRComplaintList where VTABSSRNo= '" + id + "'";
						db.executeQuery(SQL4);
						// Complaints are written back with CRMDMSFlag '0', so the complaint XML,
						// which selects only flag '1', leaves them out of later requests.
						for (int j = 0; j < GCustComp.NCC; j++) {
							SQL4 = "INSERT INTO tbl_VehicleSRComplaintList" +
									"(SRNo,VTABSSRNo,ComplaintId,ComplaintCode,ComplaintDesc,CustomerVoice,RepeatFlag,CRMDMSFlag) values ('" + quoteText(GCustComp.srnum[j]) + "','"+id+"','" + quoteText(GCustComp.id[j]) + "','" + quoteText(GCustComp.code[j]) + "','" + quoteText(GCustComp.desc[j]) + "','"+quoteText(GCustComp.voice[j])+"','" + quoteText(GCustComp.rf[j]) + "','0')";
								db.executeQuery(SQL4);
							System.out.println ("query-------"+SQL4+j);
							}


							SQL4 = "delete from tbl_ServiceRequestComplaints where VTABSSRNo= '" + id + "'";
							db.executeQuery(SQL4);
							for (int jc = 0; jc < GCustComp.NCC; jc++) {
								SQL4 = "INSERT INTO tbl_ServiceRequestComplaints" +
										"(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) values" +
										"('" + quoteText(GCustComp.srnum[jc]) + "','" + id + "','" + quoteText(GCustComp.code[jc]) + "','" +
										quoteText(GCustComp.desc[jc]) + "','" + quoteText(GCustComp.voice[jc]) + "','" + quoteText(GCustComp.id[jc]) + "','" + quoteText(GCustComp.rf[jc]) + "','0')";

								db.executeQuery(SQL4);
								System.out.println ("query-------"+SQL4+jc);
							}

							System.out.println ("Successfully inserted compliant detail  list-----");

							// History rows are matched by the returned SR number. Each entry's
							// complaint rows are deleted by SHNo before the history row is
							// inserted, and the complaints are then inserted from GSRH.
							db.executeQuery("delete from tbl_VehicleHistoryList where SRNo= '" + quoteText(GSSRUp.number) + "'");
							for (int i = 0; i < GVehBH.NVH; i++) {

								db.executeQuery("delete from tbl_VehicleHistoryComplaintList where SHNo= '" + quoteText(GVehBH.shnum[i]) + "'");
								sql6 = "INSERT INTO tbl_VehicleHistoryList" +
									"(SRNo,SHNo,ServiceDate,ServicedAtDealer,KMS,Hours,ServiceType,ChassisNo) values ('" + quoteText(GSSRUp.number) + "','" + quoteText(GVehBH.shnum[i]) + "','" + quoteText(GVehBH.sdate[i]) + "','" + quoteText(GVehBH.dealer[i]) + "','" + quoteText(GVehBH.kms[i]) + "','" + quoteText(GVehBH.hrs[i]) + "','" + quoteText(GVehBH.styp[i]) + "','" +quoteText(GVehBH.chass[i]) + "')";
								db.executeQuery(sql6);
								System.out.println ("query-------"+sql6+i);

							}
							System.out.println ("Successfully inserted tbl_VehicleHistoryList list-----");

							for (int g = 0; g < GSRH.NCH; g++) {
								sql6 = "INSERT INTO tbl_VehicleHistoryComplaintList" +
										"(SHNo,ComplaintCode,ComplaintDesc,DealerName) values ('" + quoteText(GSRH.shno[g]) + "','" + quoteText(GSRH.code[g]) + "','" + quoteText(GSRH.des[g]) + "','" + quoteText(GSRH.dealer[g])  + "')";
								db.executeQuery(sql6);
								System.out.println ("query-------"+sql6+g);

							}

							System.out.println ("Successfully inserted VehicleHistory compliant detail  list-----");

							// Campaign rows are replaced by SR number, and the number of inserts
							// comes from GCampain.NCAP.
							db.executeQuery("delete from tbl_VehicleSRCampaignList where SRNo= '" + quoteText(GSSRUp.number) + "'");
							for (int i = 0; i < GCampain.NCAP; i++) {
								sql6 = "INSERT INTO tbl_VehicleSRCampaignList" +
										"(SRNo,RegNo,ChassisNo,CampaignName,CampaignStDate,CampaignEndDate,Objective) values ('" + quoteText(GCampain.srno[i]) + "','" + quoteText(GCampain.reg[i]) + "','" + quoteText(GCampain.chass[i]) + "','" + quoteText(GCampain.campname[i]) + "','" + quoteText(GCampain.sdate[i]) + "','" + quoteText(GCampain.edate[i]) + "','" + quoteText(GCampain.obj[i]) + "')";
								db.executeQuery(sql6);
								System.out.println ("query-------"+sql6+i);
							}
							System.out.println ("Successfully inserted tbl_VehicleSRCampaignList list-----");


							// The text includes two spaces after SR; onPostExecute looks for that
							// exact text to choose the success dialog, so both must change
							// together.
							msg1="SR  No. Created "+GSSRUp.number;
							System.out.println ("msg srno -----"+msg1);

					}
					else
					{
						msg1 = "Unable to reach CRM-DMS Server";
					}

					}
					else{
						msg1 = "Unable to reach CRM-DMS Server";
						System.out.println ("msg else -----"+msg1);
					}

				} catch (Exception e) {

					// Any exception while building, sending, parsing or writing ends with the
					// unreachable message. Database writes made before the failure stay in place.
					msg1 = "Unable to reach CRM-DMS Server";
					System.out.println ("error --errror ---"+e.getMessage());
				}

				return "finished";
			}

			@Override
			protected void onPostExecute(String result){
				// Runs on the main thread after doInBackground. It reads the registration number
				// again so the error dialog can show it.
				pd.dismiss();
				String regNo;

				String srQuery = "SELECT  * FROM tbl_ServiceRequest where VTABSSRNo= '" + id + "'";
				Cursor cursor = db.selectQuery(srQuery);
				cursor.moveToFirst();
				System.out.println("query " + srQuery);
				if (cursor.moveToFirst() == true) {
					regNo = cursor.getString(13);
				} else {
					regNo = "";
				}
				System.out.println("reg no---" + regNo);
				if (msg1.contains("SR  No. Created ")) {
					AlertDialog altDialog = new AlertDialog.Builder(context).create();
					altDialog.setTitle("SR  No. Created ");
					altDialog.setMessage(msg1);
					altDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Close", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Closing the dialog calls the activity's onResume, which reloads the
							// list so a synced row disappears.
							onResume();
						}
					});
					altDialog.show();
				}
            else
				{
					AlertDialog altDialog = new AlertDialog.Builder(context).create();
					altDialog.setTitle("Error Message");
					altDialog.setMessage("Rgistration Number: " + regNo + "\n" + "SR ID: " + lblSRID + "\n" + msg1);
					altDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Close", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which)
						{
							onResume();
						}
					});
					altDialog.show();

				}
			}
		}

			/**
			 * Sends the combined request and job card XML prepared by jcandsr. On success it
			 * updates the request, SR list and job card rows and then mails the job card PDF.
			 */
			private class SRJCservice extends AsyncTask<Void, Void, String> {

				String id;
				ProgressDialog pd;
				int flag=0;

				/**
				 * Picks the progress text from whether an SRId already exists, matching the
				 * create-or-update choice jcandsr made, then starts the task.
				 */
				protected void onPreExecute(String vtab,String srid) {
					id = vtab;
					if(("".equalsIgnoreCase(srid))) {
						pd = ProgressDialog.show(context, "Please wait...", "Creating Service Request And JobCard...", true);
					}else
					{
						pd = ProgressDialog.show(context, "Please wait...", "Updating Service Service Request And JobCard...", true);
					}

					this.execute();
				}

				@Override
				protected String doInBackground(Void... values) {

					System.out.println("In DoIn Background");

					try {
						service = new UrlService();

						// Reads requestsrjc, the activity field jcandsr set just before this task
						// started.
						srresponse = service.GetWebAuth2(requestsrjc);
						srfinal = service.doparsesr1(srresponse);
						System.out.println ("SRSync SR JC Response : "+srresponse);
						System.out.println("SRSync SR JC Parse Response : " + srfinal);

						// The first matching text wins, so a reply containing several known texts
						// gets the message of the earliest branch.
						if(srfinal.contains("Registration Number does not exist in CRM to proceed with SR Creation"))
						{
							msg1="Registration Number does not exist in CRM to proceed with SR and JC Creation";
							pd.dismiss();
						}
						else if(srfinal.contains("Registration Number does not exist in CRM to proceed with SR and JC Creation"))
						{
							msg1="Registration Number does not exist in CRM to proceed with SR Creation";
							pd.dismiss();
						}
						else if(srfinal.contains("Please enter a value that is '[TM Actual Work Start Date] >="))
						{
							pd.dismiss();
							msg1="Please enter a value that is '[TM Actual Work Start Date] >=";
						}
						else if(srfinal.contains("This operation is not available for read only field 'TM AMC Number'."))
						{
							msg1="This operation is not available for read only field 'TM AMC Number'";
							pd.dismiss();
						}
						else if(srfinal.contains("Error due to duplicate entry in TM Customer Complaint Field"))
						{
							msg1="Siebel SR might got created in previous attempt and no data displayed for connectivity issue. Pls check in Siebel. If SR        exists create the JC in Siebel for this case";
						}

						else if(srfinal.contains("Server returned: 500 Internal Server Error"))
						{
							msg1="CRM network connectivity issue. Please try after 10 Mins or raise Support request in Remedy";
							System.out.print("Server returned: 500 Internal Server");
						}
					else if(srfinal.contains("[Integration Id]"))
					{
						// Takes the text after the error prefix that follows [Integration Id], up
						// to the first parenthesis, and drops the prefix; for example,
						// "...[Integration Id] ... SiebelError: Duplicate (x)" gives "Duplicate ".
						// A reply missing either marker throws and reaches the outer catch.
						String fromId = srfinal.substring(srfinal.indexOf("[Integration Id]"));
						String[] parts = fromId.substring(fromId.indexOf("SiebelError:")).split("\\(");
						msg1 = parts[0].toString().replace("SiebelError: ", "");
						System.out.println("message " + msg1);
						System.out.print("Server returned: 500 Internal Server");

					}
					else if (srfinal.contains("ns0:Server")) {
						int spos = srfinal.indexOf("ns0:Server");
						// Shows at most 180 characters starting at the marker. Math.min keeps the
						// end within the text, so a 100-character tail is shown whole.
						msg1 = srfinal.substring(spos, Math.min(spos + 180, srfinal.length()));
						System.out.print(msg1);
					}
					else if (srfinal.contains("ns0:ServerFor")) {
						int spos = srfinal.indexOf("ns0:ServerFor");
						msg1 = msg1.concat("Seibel Error :")+srfinal.substring(spos, spos + 250);
						System.out.print(msg1);
					}
					else if (srfinal.contains("ns0:ServerMethod")) {
						int spos = srfinal.indexOf("ns0:ServerMethod");
						msg1 = msg1.concat("Seibel Error :")+srfinal.substring(spos, spos + 250);
						System.out.print(msg1);
					}
                    else if (srfinal.contains("ns0:ServerCannot")) {
						int spos = srfinal.indexOf("ns0:ServerCannot");
						msg1 = msg1.concat("Seibel Error :")+srfinal.substring(spos, spos + 250);
						System.out.print(msg1);
					}
					else if (service.parsesrjc(srresponse).equals("OK")) {

							System.out.println("SRSync SR JC Parsesrjc Return : OK ");

							System.out.println("SR in method GSSRUp.number"+GSSRUp.number);
							// syncdt gets the static yyyyMMdd pattern, so it holds a date with no
							// time.
							selectQuery1="UPDATE  tbl_ServiceRequest set syncdt='" + sdf2.format(new Date())+"' where   VTABSSRNo= '"+id+"' " ;
							db.executeQuery(selectQuery1);
                           System.out.println("SDR in method GSSRUp.number"+GSSRUp.number);
							// The SR list copy takes the returned values and is marked opened with
							// a job card open, IsOpened and IsJCOpened both 'Y'.
							String sql6 = "UPDATE tbl_VehicleSRList SET SRNo ='" + quoteText(GSSRUp.number) + "',ServiceType='" + quoteText(GSSRUp.srtype) + "',ChassisNo='" + quoteText(GSSRUp.chassisnum) + "',FirstName='" + quoteText(GSSRUp.fname) +
									"',LastName='" + quoteText(GSSRUp.lname) + "',Status='" + quoteText(GSSRUp.status) + "',RegNo='" + quoteText(GSSRUp.regnum1) + "',ParentProductLine='" + quoteText(GSSRUp.ppl) + "',RevistFlag='" + quoteText(GSSRUp.revisitflag) + "',PrevJCOpenedFlag='" + quoteText(GSSRUp.jobcardopenflag) + "',AMCFlag='" + quoteText(GSSRUp.amcflag) + "',JDPFlag='" + quoteText(GSSRUp.jdpflag) +
									"',WarrantyFlag='" + quoteText(GSSRUp.warrentyflag) + "',EWFlag='" + quoteText(GSSRUp.extendedwarrentyflag) + "',Channel='" + quoteText(GSSRUp.channel) + "',AssignedToSA='" + quoteText(GSSRUp.assignedto) + "',Description='" + quoteText(GSSRUp.description) + "',DivisionId='" + Variable.DIVCODE + "',OriginId='" + Variable.ORGCODE + "',CampaignFlag='" + quoteText(GSSRUp.campaignflag) + "',operation='" + quoteText(GSSRUp.oper) + "',LabourRateList='" + quoteText(GSSRUp.rate) + "',InsuranceCo='" + quoteText(GSSRUp.ins) + "',IsOpened='Y' ,IsJCOpened='Y' where VTABSSRNo ='" + id + "' ";
							db.executeQuery(sql6);

							System.out.println("query-------" + sql6);

							// IsSync=1 on the request, together with Issync=1 on the job card
							// below, makes the list query drop this row the next time the adapter
							// is built.
							String sql7 = "UPDATE tbl_ServiceRequest SET SRNo ='" + quoteText(GSSRUp.number) + "',ServiceType='" + quoteText(GSSRUp.srtype) + "',ChassisNo='" + quoteText(GSSRUp.chassisnum) + "',FirstName='" + quoteText(GSSRUp.fname) +
									"',LastName='" + quoteText(GSSRUp.lname) + "',Status='" + quoteText(GSSRUp.status) + "',RegNo='" + quoteText(GSSRUp.regnum1) + "',BookedDate='" + quoteText(GSSRUp.tmbbooking)+
									"',ParentProductLine='" + quoteText(GSSRUp.ppl) + "',RevistFlag='" + quoteText(GSSRUp.revisitflag) + "',PrevJCOpenedFlag='" + quoteText(GSSRUp.jobcardopenflag) + "',AMCFlag='" + quoteText(GSSRUp.amcflag) + "',JDPFlag='" + quoteText(GSSRUp.jdpflag) +
									"',WarrantyFlag='" + quoteText(GSSRUp.warrentyflag) + "',EWFlag='" + quoteText(GSSRUp.extendedwarrentyflag) + "',Channel='" + quoteText(GSSRUp.channel) + "',AssignedToSA='" + quoteText(GSSRUp.assignedto) + "',Description='" + quoteText(GSSRUp.description) + "',DivisionId='" + Variable.DIVCODE + "',OriginId='" + Variable.ORGCODE + "',CampaignFlag='" + quoteText(GSSRUp.campaignflag) + "',operation='" + quoteText(GSSRUp.oper) + "',LabourRateList='" + quoteText(GSSRUp.rate) + "',InsuranceCo='" + quoteText(GSSRUp.ins) + "',SAAttendedDate='" + sdf1.format(new Date()) + "',IsSync=1  where VTABSSRNo ='" + id + "' ";
							db.executeQuery(sql7);
							System.out.println("query-------" + sql6);

							// The job card takes the returned SR number and GSRH.code[0] as its
							// job card number.
							String sql8="UPDATE  tbl_ServiceRequestJobCard set SRNo='"+ quoteText(GSSRUp.number)+"',JobCardNo= '"+ quoteText(GSRH.code[0])+"'  ,Issync=1  where   VTABSSRNo= '"+id+"'"  ;
							db.executeQuery(sql8);

							// Tells onPostExecute to create and mail the PDF; it is set only on
							// this success path.
							flag=1;

							msg1 ="Service Request NO " +GSSRUp.number+ "\n" + "JOB Card Created " + GSRH.code[0];
							job_card_global=GSRH.code[0];
						}
						else {
							// A response that parsesrjc does not accept ends with msg1 holding the
							// offline text assigned after this inner try.
							System.out.println("SRSync SR JC Parsesrjc Return : NO ");

							try{

								if(srresponse.contains("This operation is not available for read only field 'TM AMC Number'."))
								{
									msg1="This operation is not available for read only field 'TM AMC Number";
								}
								else if(srresponse.contains("Server returned: 500 Internal Server Error"))
								{
									msg1="Server returned: 500 Internal Server Error";
									System.out.print("Server returned: 500 Internal Server");
								}
								else if(srresponse.contains("TM Customer Complaint")) {
									String[] parts = srresponse.split(",");
									System.out.println("message  " + msg1);
									msg1 = parts[parts.length - 2].toString()
											.replace("CORDYS_", "").replace("-", " : ") + 	parts[parts.length - 1].toString().replace("</SRDetails></wsSRandJobCardCreationResponse></SOAP:Body></SOAP:Envelope>", "")+"Complaint Code already entered.";
								}
								else if (srresponse.contains("ns0:Server")) {
									int spos = srresponse.indexOf("ns0:Server");
									msg1=msg1.concat("seibel error :")+srresponse.substring(spos, spos + 250);
									System.out.print(msg1);
								}
								else{
									String cleaned=srresponse.toString().replace("&gt;",">").replace("&lt;","<").replace("xmlns=\"\"","xmlns=").replace("&quot;","\"");
									String fromId=cleaned.substring(cleaned.indexOf("[IntegrationId]"));
									String[] parts= fromId.substring(fromId.indexOf("SiebelError:")).split("\\(");
									msg1 =   parts[0].toString().replace("SiebelError: ","").split(":")[0]+" : "+parts[0].toString().replace("SiebelError: ","").split(":")[1];
									System.out.println ("message1  "+msg1);

								}


							}catch(Exception jsex)
							{
								msg1="Offline Mode : Error occured due to Internet problem.Please check after 10 mins, if still issue persist raise the SR to CRM Support Team.";
								System.out.println ("message  "+msg1);
								System.out.println ("SRSync SR JC Response Exception1 : "+jsex.toString() );
							}
							msg1="Offline Mode : Error occured due to Internet problem.Please check after 10 mins, if still issue persist raise the SR to CRM Support Team.";

							System.out.println ("message  "+msg1);
						}

					} catch (Exception e) {
						// Exceptions from sending or parsing leave the local rows unchanged and
						// show a retry message.
						msg1 = "Please check after 10 mins, if still issue persist raise the SR to CRM Support Team.";
						System.out.println ("message  "+msg1);
						System.out.println ("SRSync SR JC Response Exception : "+e.toString() );

					}

					return "finished";
				}

				@Override
				protected void onPostExecute(String result) {
					// The PDF is created and mailed on the main thread before the progress dialog
					// is dismissed, and only after a successful sync.
					if(flag==1) {
						emailpdf(id);
					}
					System.out.println(msg1);
					pd.dismiss();
					String regNo;

					String srQuery = "SELECT  * FROM tbl_ServiceRequest where VTABSSRNo= '" + id + "'";
					Cursor cursor = db.selectQuery(srQuery);
					cursor.moveToFirst();
					System.out.println("query " + srQuery);
					if (cursor.moveToFirst() == true) {
						regNo = cursor.getString(13);
					} else {
						regNo = "";
					}
					System.out.println("reg no---" + regNo);


					// Success is detected by the "Service Request NO " text that the success path
					// puts into msg1.
					if (msg1.contains("Service Request NO ")) {

						msg1.replace("JobCard Number : ", "");

						AlertDialog altDialog = new AlertDialog.Builder(context).create();

						altDialog.setTitle("Service Request & Job Card Created");
						altDialog.setMessage(msg1);
						altDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Close", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								onResume();
							}
						});
						altDialog.show();
					}
					else
					{
						AlertDialog altDialog = new AlertDialog.Builder(context).create();
						altDialog.setTitle("Error Message");
						altDialog.setMessage("Rgistration Number: " + regNo + "\n" + "SR ID: " + lblSRID + "\n" + msg1);
						altDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Close", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which)
							{
								onResume();
							}
						});
						altDialog.show();

					}
				}
			}

			/**
			 * Sends the job-card-only XML prepared by jc for a request that is already synced. On
			 * success it stores the returned job card number, marks the rows synced and mails the
			 * PDF.
			 */
			private class JCservice extends AsyncTask<Void, Void, String> {
				String id;
				ProgressDialog pd;
				int flag=0;

				protected void onPreExecute(String vtab) {
					id = vtab;
					System.out.println ("VTAB in jc : "+id);
					pd = ProgressDialog.show(context, "Please wait...", "Creating JobCard...", true);
					this.execute();
				}

				@Override
				protected String doInBackground(Void... values) {
					System.out.println("In DoIn Background");
					try {
						service = new UrlService();
						// Reads requestjccreation, the activity field jc set just before this task
						// started.
						srresponse = service.GetWebAuth2(requestjccreation);
						System.out.println("SRSync JC Response : " + srresponse);
						if(service.doparsejc(srresponse).equals("OK"))
						{
							// The job card number shown and stored below is GSRH.code[0] as it
							// stands after doparsejc.
							msg1 = "JOB Card Created : " + GSRH.code[0];
							System.out.println ("----------------------messagejc  "+msg1);

							selectQuery1="UPDATE  tbl_ServiceRequest set syncdt='" + sdf2.format(new Date())+"' where   VTABSSRNo= '"+id+"' " ;
							db.executeQuery(selectQuery1);

						    String sql6 ="UPDATE  tbl_VehicleSRList set IsJCOpened='Y' , IsOpened='Y' where   VTABSSRNo= '"+id+"'" ;
							db.executeQuery(sql6);
							System.out.println ("Updated  tbl_VehicleSRList "+sql6);

							// Issync=1 on the job card row is what drops a 'JC' row from the
							// pending list on the next load.
							sql6="UPDATE  tbl_ServiceRequestJobCard set JobCardNo= '"+ quoteText(GSRH.code[0])+"'  ,Issync=1  where   VTABSSRNo= '"+id+"'"  ;
							db.executeQuery(sql6);
							flag=1;
						}
						else
						{
							str=service.doparsejc(srresponse);
							str=str.toString().replace("&gt;",">").replace("&lt;","<").replace("xmlns=\"\"","xmlns=").replace("&quot;","\"");
							System.out.println ("else srrr "+str);
							// Shows characters 100 to 399 of the parse result. A shorter result
							// makes substring throw, and the catch below sets the message instead.
							String Msg=service.doparsejc(srresponse).substring(100,400);
							msg1="Siebel Msg : "+Msg;

						}
					}
					catch (Exception e)
					{
						System.out.println("----------------------catch final");
						// Appends to whatever msg1 already holds on this adapter, so text from an
						// earlier task can come before this message.
						msg1=msg1+"No response received from System.\n" +
								"If you proceed, JC will get created in Offline mode. You can later Sync or Edit the same from \"SR-JC Pending\" page" +
								"N.B: Check your network connectivity and verify that Siebel/Cordys is running smoothly";
						System.out.println ("----------------------messagejc  "+msg1);
					}

					return "finished";
				}

				@Override
				protected void onPostExecute(String result) {
					// As in SRJCservice, the PDF is created and mailed only after a successful job
					// card creation, on the main thread.
					if(flag==1) {
						emailpdf(id);
					}
					pd.dismiss();
					String regNo;
					String srQuery = "SELECT  * FROM tbl_ServiceRequest where VTABSSRNo= '" + id + "'";
					Cursor cursor = db.selectQuery(srQuery);
					cursor.moveToFirst();
					System.out.println("query " + srQuery);
					if (cursor.moveToFirst() == true) {
						regNo = cursor.getString(13);
					} else {
						regNo = "";
					}
					System.out.println("reg no---" + regNo);
					// Matches the "JOB Card Created : " text set on the success path; any other
					// text opens the error dialog with registration and SR ID.
					if (msg1.contains("JOB Card Created : ")) {
						msg1.replace("JobCard Number : ", "");

						AlertDialog altDialog = new AlertDialog.Builder(context).create();
						altDialog.setTitle("Job Card Created check");
						altDialog.setMessage(msg1);
						altDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Close", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								onResume();
							}
						});
						altDialog.show();
					} else {
						AlertDialog altDialog = new AlertDialog.Builder(context).create();
						altDialog.setTitle("Error Message");
						altDialog.setMessage("Rgistration Number: " + regNo + "\n" + "SR ID: " + lblSRID + "\n" + msg1);

						altDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Close", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								onResume();
							}
						});
						altDialog.show();

					}
				}
			}

		}
	}
