/*
 * Android screen that completes a vehicle service job card. It loads a service request from local
 * SQLite by the vtab number in the intent, shows flag icons, totals the Performed job lines, and
 * collects a delivery date and time, an email address and a drawn signature. Submitting saves the
 * signature image, then runs either service1, which writes unsynced local job card rows, or, after
 * a sum check, service, which posts the job card XML and writes local rows that depend on the
 * reply. Both tasks then build a PDF, may email it and may call the print server's SOAP methods.
 */
package spin.tmsa.cvbu;

import tmsa.pv.adarsh.network.ServerUrl;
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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kristijandraca.backgroundmaillibrary.BackgroundMail;
import com.kristijandraca.backgroundmaillibrary.Utils;
import com.evbevex.UrlService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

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
 * Activity state lives in package-private fields that onCreate, the listeners, the SOAP helpers
 * and both AsyncTask inner classes share. The tasks read and overwrite fields such as db, cur, pdt
 * and msg1, so a value written by one step is often the input of the next, and the order in which
 * these steps run matters.
 */
public class UpdatedJob_Card extends Activity{
	EditText estimate_delivery_time,estimate_delivery_date,emailid;
	Cursor cur,cur1;
	/**
	 * The query strings and cursor fields are reused: each helper overwrites selectQuery and cur.
	 * A value from a cursor must therefore be copied out before another helper runs a new query.
	 */
	String selectQuery,selectQuery1,curlname,cutname,kms,id,datesale,engno,emails,dateSelected,tstd,tbill,selectQuery2,tlabamt,tparts,selectQuery4;
	SqlHandler db;
	SqlHandler sqlHandler;
	SqlHandler1 sqlHandler1;
	Bitmap mBitmap;
	String stype,chass,regno,ppl,jdpv,pdt,pdt1,jobcodelist,currentDateandTime;
	public ArrayAdapter<String> adapter;
	String landno,email1,source;
	/**
	 * Running totals start at zero and are summed once in onCreate from the Performed table. total
	 * is laba plus partsa and is shown on screen and sent as the estimate in the requests.
	 */
	float stda,billa,laba,partsa,total;
	LinearLayout lsign,lvtab1,lvtab2,lsign1;
	Switch sagree;
	LinearLayout tabledec;
	RelativeLayout mContent,mDrawingPad,mDrawingPad1;
	/**
	 * Two Line drawing views; only mDrawingView1 is attached to the pad, and the Clear button
	 * replaces it with a fresh one.
	 */
	Line mDrawingView,mDrawingView1;
	ImageView bsetting,bconn,blogin,imageView;
	Button bclear,bvtab,bwt;
	TextView tlabhrs,tlabamt1,tpartamt,ttotal;
	Context c;
	String rate,rv;
	/**
	 * The touch listeners pass these ids to showDialog, and onCreateDialog matches them to pick
	 * the time or the date picker.
	 */
	static final int TIME_DIALOG_ID = 0;
	static final int DATE_DIALOG_ID = 5;
	int pHour,textlength=0,pMinute,mYear,mMonth,mDay;
	ImageView amcf,jcopnf,jdpf,ewarrf,warrf,revf,hisf,campf;
	String enter="";
	/**
	 * sdf1 stamps JobCardInTime and the error dialog, sdf2 writes the yyyyMMdd syncdt column after
	 * a successful online sync, and sdf3 formats JCOpenDate for the print request.
	 */
	SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd");
	SimpleDateFormat sdf3 = new SimpleDateFormat("MM/dd/yyyy h:mm a");

	/**
	 * The service option flags start as '0', and the shown code assigns wash, wheel, vas, washreq
	 * and waitn only here, so they are copied as-is into the job card inserts and the SOAP
	 * requests. vtbmsg receives the udpJCPrint result.
	 */
	String rfid1="",wash="0",wheel="0",vas="0",washreq="0",waitn="0",srresponse,vtab,vtbmsg="";

	CheckConnectivity conn;
	String str,base64String,base64String1;
	UrlService urlService;
	/**
	 * msg1 is filled by the online task and read by its onPostExecute to choose between the
	 * success and error dialogs. lblSRID starts as a single space and becomes the SRId found for
	 * the SR number.
	 */
	String msg1,lblSRID=" ";
	byte[] bytes;
	TextView back,home,print;
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.job_card1);
	        // permitAll lifts StrictMode's ban on network calls from the main thread. The online
	        // task's onPostExecute relies on this when it calls the SOAP print methods on the UI
	        // thread.
	        if (Build.VERSION.SDK_INT >= 9) {
	            StrictMode.ThreadPolicy policy = 
	                    new StrictMode.ThreadPolicy.Builder().permitAll().build();
	            StrictMode.setThreadPolicy(policy);
	          }
			// The launching intent must carry extras. srid is the SR number; a single-space srid
			// means no SR number exists yet, so the field shows the vtab number instead.
			Bundle extras = getIntent().getExtras();
			id = extras.getString("srid");
			rate = extras.getString("rate");
			vtab=extras.getString("vtab");
			EditText tvsnlist= (EditText) findViewById(R.id.edsrn);
			if (" ".equals(id)){
			tvsnlist.setText(vtab);
			}
			else
			{
			 tvsnlist.setText(id);
			}
			
			// The MMddyyHHmmss pattern gives a 12-digit stamp with the month first. The value is
			// only logged here.
			final SimpleDateFormat sdf=new SimpleDateFormat("MMddyyHHmmss");
			currentDateandTime = sdf.format(new Date());
			System.out.println("date time "+currentDateandTime);
			 
			 
		     // This lookup runs outside any try. If no tbl_ServiceRequest row has this VTABSSRNo,
		     // getString(13) throws and the screen fails to open. Columns are read by position
		     // throughout this class, so the table's column order is part of the contract.
		     selectQuery = "SELECT  * FROM tbl_ServiceRequest where VTABSSRNo = '"+sqlText(vtab)+"'";
			 db = new SqlHandler(this);
			 cur=db.selectQuery(selectQuery);
			 System.out.println(" service request : "+selectQuery );
				cur.moveToFirst();
				regno=cur.getString(13).toString();
				 System.out.println("reg no------" + regno);
				System.out.println("rate list "+ rate);
				db = new SqlHandler(this);
				// The signature flag starts at 'N'. The print button refuses to continue while it
				// is 'N', and Clear sets it back to 'N'.
				Variable.SignFlag="N";
				System.out.print("rvvvvvvvvvvvvvvvvvvvvvv id "+rv);
				
				 jdpf=(ImageView)findViewById(R.id.ijdp);
				 warrf=(ImageView)findViewById(R.id.iwarr);
				 ewarrf=(ImageView)findViewById(R.id.iewarr);
				 amcf=(ImageView)findViewById(R.id.iamc);
				 jcopnf=(ImageView)findViewById(R.id.ijcopen);
				 campf=(ImageView)findViewById(R.id.icamp);
				 revf=(ImageView)findViewById(R.id.irevisit);
				 hisf=(ImageView)findViewById(R.id.ihistory);
				 bclear=(Button)findViewById(R.id.bclear);
				 tlabhrs=(TextView)findViewById(R.id.edittlabhrs);
				 tlabamt1=(TextView)findViewById(R.id.edittlabamt);
				 tpartamt=(TextView)findViewById(R.id.editpartamt);
				 ttotal=(TextView)findViewById(R.id.edittotal);
				 print=(TextView)findViewById(R.id.srdone);
				 home=(TextView)findViewById(R.id.home);
				 sagree=(Switch)findViewById(R.id.switchagree);
				 tabledec=(LinearLayout)findViewById(R.id.tabledec1);
				 lsign=(LinearLayout)findViewById(R.id.linsign);
				 lsign1=(LinearLayout)findViewById(R.id.linsign1);
				 emailid=(EditText)findViewById(R.id.editemail);
				tabledec.setVisibility(View.VISIBLE);
				estimate_delivery_date=(EditText)findViewById(R.id.editdate);
				estimate_delivery_time=(EditText)findViewById(R.id.edittime);
				// mDrawingView is initialised with black but never attached; the view the user
				// draws on is mDrawingView1. Both pad fields point at the same layout, so either
				// can be used to add or remove the view.
				mDrawingView = new Line(this);
				mDrawingPad = (RelativeLayout) findViewById(R.id.linearLayoutR);
				mDrawingPad1 = (RelativeLayout) findViewById(R.id.linearLayoutR);
				mDrawingView1 = new Line(this,Color.BLACK);
				mDrawingView.init(Color.BLACK);
				mDrawingPad.addView(mDrawingView1);
		
				
				// user login
				blogin = (ImageView) findViewById(R.id.blogin);
				bconn = (ImageView) findViewById(R.id.bwifi);
				conn = new CheckConnectivity();
				// The result only sets the wifi icon here. The tasks repeat the same check later
				// to decide whether to email the PDF.
				boolean checkNow = conn.checkNow(this);
				System.out.print("Connection checking " + checkNow);
				if (checkNow) {
					bconn.setImageResource(R.drawable.wifion);
				}
				// An empty Variable.auth means there is no online login. The print button uses the
				// same test to send the job card through the offline task.
				if ("".equalsIgnoreCase(Variable.auth)) {
					blogin.setImageResource(R.drawable.key_deny);
				} else {
					blogin.setImageResource(R.drawable.key_accept);
				}
				

				sqlHandler1 = new SqlHandler1(this);
				// Reads any job card row saved earlier for this vtab, so a reopened card shows its
				// promised delivery time. moveToFirst comes before the count check, and the values
				// are read only when a row exists.
				selectQuery ="SELECT PDT,RFId,email ,Wash,WashOnly,WheelAlignment,VAS,waitntake FROM tbl_ServiceRequestJobCard where VTABSSRNo='"+sqlText(vtab)+"'";
				db = new SqlHandler(this);
				 cur = db.selectQuery(selectQuery);
	              cur.moveToFirst();
	              System.out.println("count "+ cur.getCount() + " " + vtab);
	              if(cur.getCount()>0)
	              {
	              pdt1=cur.getString(0).toString();
	              
				// PDT is stored as the date, a space, then the time with seconds. A value ending
				// in ' 14:05:00' gives the date part and the first five time characters, '14:05'.
				String[] date_time = pdt1.split(" ");
				String edate="",etime="";
				try{
				 edate = date_time[0];
				 etime = date_time[1].substring(0, 5);
				}catch(Exception e){
					edate="";
				}
				System.out.println("date time  "+ edate + " " + etime);
				estimate_delivery_date.setText(edate);
				estimate_delivery_time.setText(etime);
	            
	              } 
	             
				System.out.println("date pdt   "+ pdt1);
	              try{
	            	  // From here on, every failure is swallowed by the catch at the end of this
	            	  // block. The icons and the rate list id are then left unset and no message
	            	  // is shown.
	            	  selectQuery = "SELECT  * FROM tbl_ServiceRequest where VTABSSRNo='"+sqlText(vtab)+"'";
					  db = new SqlHandler(this);
					 cur=db.selectQuery(selectQuery);
					 System.out.println("count "+ cur.getCount() + " " + vtab);
					 if(cur.getCount()>0)
		              {
					 cur.moveToFirst();
			String sid = cur.getString(1).toString();
			// id switches from the intent's SR number to column 1 of the request row. Every later
			// insert and every click intent uses this value.
			id=sid;
			tvsnlist.setText(id);
			 System.out.print("id.."+id);
				String his = "";
				 // LIKE without wildcards matches the SR number exactly, apart from ASCII case.
				 // Any matching history row is enough to light the history icon.
				 selectQuery4 = "SELECT  * FROM tbl_VehicleHistoryList where SRNo LIKE '"+sid+"'";
                 cur1=db.selectQuery(selectQuery4);
                 if(cur1.getCount()>0)
                 {
                	 his="y";
                	 System.out.println("History ...."+his);
                 
                 }
				// The flags are read by column position before cur is reused for the rate list
				// query below, so this order must stay. A null in any of these flag columns
				// throws, and the catch skips the rest of the block.
				String rev = cur.getString(21).toString(); // revisit
				
				System.out.println("temp ppl >>>>>>.."+cur.getString(36).toString());
				// rate is replaced by column 36 of the request row, overriding the intent's value,
				// and only this value is used for the rate list lookup.
				rate=cur.getString(36).toString();
				
				System.out.println("temp ser vice type >>>>>>.."+cur.getString(39).toString());
				System.out.println("temp ser vice type >>>>>>.."+cur.getString(38).toString());
				System.out.println("temp ser vice type >>>>>>.."+cur.getString(19).toString());
				System.out.println("temp ser vice type >>>>>>..9"+cur.getString(33));
				String jcop = cur.getString(22).toString(); // jcopen
				String amc = cur.getString(23); //amc
				String jdpk = cur.getString(24).toString(); // jdp
				String warr = cur.getString(25).toString();  //warr
				String exwar = cur.getString(26).toString(); // ewarr
				String camp = cur.getString(31).toString(); //camp
				System.out.println("temp jdp....."+jdpk);
				
				// Each flag is compared case-insensitively with 'y'. The campaign, history, AMC
				// and previous-job-card icons change and open a detail screen for id only when
				// their flag is set. The JDP, revisit, warranty and extended warranty icons only
				// change their image.
				if (camp.equalsIgnoreCase("y")) {
					campf.setImageResource(R.drawable.ic_ampaign);
					campf.setOnClickListener(new View.OnClickListener() {
						public void onClick(View arg0) {
							System.out.println("CAMP dialog");
							Intent i = new Intent(UpdatedJob_Card.this, Campian.class);
							i.putExtra("srid",id);
							startActivity(i);
							}
						});
				}
				// rv becomes the first column of the matching rate list row and is sent as
				// RateListId in every TmAction of the online request. When no row matches, rv
				// keeps its earlier value.
				String simm = "SELECT * FROM tbl_RateList where RateList = '"+rate+"' ";
				
				
				cur=db.selectQuery(simm);
				cur.moveToFirst();
				if(cur.moveToFirst())
				{
				rv = cur.getString(0).toString();
				}
				if (his.equalsIgnoreCase("y")) {
					hisf.setImageResource(R.drawable.ic_history);
					hisf.setOnClickListener(new View.OnClickListener() {
						public void onClick(View arg0) {
							System.out.println("CAMP dialog");
							Intent i = new Intent(UpdatedJob_Card.this, History.class);
							i.putExtra("srid",id);
							startActivity(i);
						}
					});
					}
				
				if (amc.equalsIgnoreCase("y")) {
				amcf.setImageResource(R.drawable.ic_av_amc);
				amcf.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						Intent i = new Intent(UpdatedJob_Card.this, Amcdetail.class);
						i.putExtra("srid",id);
						startActivity(i);
						}
					});
				}
				
				if (jcop.equalsIgnoreCase("y")) {
					 jcopnf.setImageResource(R.drawable.ic_jcopen);
					 jcopnf.setOnClickListener(new View.OnClickListener() {
						 public void onClick(View v) {
							 Intent j=new Intent(UpdatedJob_Card.this,Jcnodetails.class);
							 j.putExtra("srid", id);
							 startActivity(j);
						 }
					 })
					 ;
				}
				
				if (jdpk.equalsIgnoreCase("y")) {
					 jdpf.setImageResource(R.drawable.ic_av_jdp);
					}
				
				if (rev.equalsIgnoreCase("y")) {
					 revf.setImageResource(R.drawable.ic_av_revisit);
					}
				if (warr.equalsIgnoreCase("y")) {
					 warrf.setImageResource(R.drawable.ic_av_warr);
					}
				if (exwar.equalsIgnoreCase("y")) {
					 ewarrf.setImageResource(R.drawable.ic_av_exwarr);
					}
				// The warranty click is attached whatever the flag says, and it passes
				// Compliantlist.srno rather than id as srid.
				warrf.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						Intent i = new Intent(UpdatedJob_Card.this,
								WarrantyDetails.class);
						i.putExtra("srid", Compliantlist.srno);
						startActivity(i);
					}
				});
				
				System.out.println("camp >>>>>>.." + camp);
				
			}
			// Shows the vtab number when id is empty, otherwise the SR number.
			if("".equalsIgnoreCase(id))
			{
				tvsnlist.setText(vtab);
				
			}else{
				
				tvsnlist.setText(id);
			}
	              } 
	              catch (Exception ex) {
	  			}
	 
					// Home saves the card locally without syncing. It marks the SR list row
					// opened, deletes and then reinserts the job card row for this vtab with
					// Issync '0', and closes the screen. Deleting first keeps a single row per
					// VTABSSRNo.
					home.setOnClickListener(new View.OnClickListener() {
						public void onClick(View arg0) {
							// pdt is the date text, a space, the time text and ':00', so a time of
							// '14:05' is stored as '14:05:00'. Empty fields give ' :00'.
							pdt = estimate_delivery_date.getText().toString()+ " "+ estimate_delivery_time.getText().toString()+ ":00";
							emails=emailid.getText().toString();
							String updatequery="UPDATE  tbl_VehicleSRList set IsJCOpened='Y' , IsOpened='Y' where   VTABSSRNo= '"+ sqlText(vtab)+"'";
							db.executeQuery(updatequery);
							String dele="delete from tbl_ServiceRequestJobCard where VTABSSRNo ='"+sqlText(vtab)+"'";
							db.executeQuery(dele);
							String jobcard = "INSERT INTO tbl_ServiceRequestJobCard(SRNo,JobCardNo,TotalSTDHrs,TotalBillHrs,TotalLabourAmt,TotalPartsAmt,PDT,Issync,Wash,WashOnly,WheelAlignment,VAS,waitntake,VTABSSRNo,RFId,email) values ('"
									+ sqlText(id)+ "','"+  ""+ "','"
									+ String.valueOf(stda) + "','"+ String.valueOf(billa)+"','"
									+ laba+ "','" + tparts
									+ "','" + sqlText(pdt.toString())+ "','0','"
									+ washreq + "','" + wash+ "','"
									+ wheel+ "','" + vas+"','"+waitn+"','"+sqlText(vtab)+"','"+ ""+"','"+sqlText(emails)+"')";
							db.executeQuery(jobcard);
							System.out.println("insert "+ jobcard);
							finish();
						}
					});

				// Clear removes the drawn view, attaches a new blank one and resets the signature
				// flag. mBitmap is kept and reused by the next save.
				bclear.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						mDrawingPad.removeView(mDrawingView1);
						mDrawingView = new Line(UpdatedJob_Card.this);
						mDrawingPad = (RelativeLayout) findViewById(R.id.linearLayoutR);
						mDrawingPad1 = (RelativeLayout) findViewById(R.id.linearLayoutR);
						mDrawingView1 = new Line(UpdatedJob_Card.this,Color.BLACK);
						mDrawingView.init(Color.BLACK);
						mDrawingPad.addView(mDrawingView1);
						Variable.SignFlag="N";
					}
				});
				
				// Switch custom agree
				
				sagree.setOnCheckedChangeListener(new OnCheckedChangeListener() {
	                @Override
	                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	                    // Agreeing hides the declaration table and shows both signature areas;
	                    // turning the switch off reverses this.
	                    if (sagree.isChecked()){
							tabledec.setVisibility(View.GONE);
							lsign.setVisibility(View.VISIBLE);
							lsign1.setVisibility(View.VISIBLE);
	                    } else
	                    {
							tabledec.setVisibility(View.VISIBLE);
							lsign.setVisibility(View.GONE);
							lsign1.setVisibility(View.GONE);
	                    }
	                }
					
	            });

				// Sums the Performed rows from the second database: column 6 into standard hours,
				// 7 into bill hours, 16 into the labour amount and 9 into parts. Only the parts
				// parse is guarded, adding zero when it fails. A null or non-numeric value in the
				// other three columns throws and stops onCreate.
				Cursor cur1 = sqlHandler1.selectQuery("SELECT * FROM Performed");
				System.out.println("listview " + cur1.getCount());
				if (cur1.moveToFirst()) {
					do {
						tstd=cur1.getString(6);
						stda = stda + Float.parseFloat(tstd);
						tbill=cur1.getString(7);
						billa=billa+Float.parseFloat(tbill);
						tlabamt=cur1.getString(16);
						laba=laba+Float.parseFloat(tlabamt);
						tparts=cur1.getString(9);
						try {
							partsa = partsa +  Float.parseFloat(tparts);
						} catch (Exception ex) {
							partsa = (float) (partsa + 0.00);
						}
						
						
					}while(cur1.moveToNext());
				}
				
				// Rounds to two decimals through a double: 7.456 times 100 is 745.6, which rounds
				// to 746 and divides back to 7.46. partsa is not rounded, so total can carry more
				// decimals than its parts.
				stda=(float)(Math.round(stda*100.00 )/100.00);
				billa=(float)(Math.round(billa*100.00 )/100.00);
				laba=(float)(Math.round(laba*100.00 )/100.00);
				
				total = laba + partsa;
				tlabhrs.setText(String.valueOf(stda));
				tlabamt1.setText(String.valueOf(laba));
				tpartamt.setText(String.valueOf(partsa));
				ttotal.setText(String.valueOf(total));
				
				print.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						
						String complainsms="SELECT CustomerVoice,ComplaintCode from tbl_ServiceRequestComplaints where VTABSSRNo ='"+sqlText(vtab)+"'  and CRMDMSFlag ='0' ";
						db.selectQuery(complainsms).getCount();
						// Counts complaints with CRMDMSFlag '1'. Any such row sends the card
						// through the offline task, even when the user is logged in.
						selectQuery1="SELECT CustomerVoice,ComplaintCode from tbl_ServiceRequestComplaints where VTABSSRNo ='"+sqlText(vtab)+"' and CRMDMSFlag ='1'  ";
						cur=db.selectQuery(selectQuery1);
						int count1=cur.getCount();
						System.out.println("Date "+estimate_delivery_date.getText().toString());
						System.out.println("Time  "+estimate_delivery_time.getText().toString());
						// The checks run in the order date, time, signature. The first one that
						// fails shows its toast and stops the submission.
						if("".equalsIgnoreCase(estimate_delivery_date.getText().toString())){
							Toast.makeText(UpdatedJob_Card.this, "Please Enter Date",Toast.LENGTH_SHORT).show();
						}else if("".equals(estimate_delivery_time.getText().toString())){
							Toast.makeText(UpdatedJob_Card.this, "Please Enter Time.",Toast.LENGTH_SHORT).show();
						}else if(Variable.SignFlag.equalsIgnoreCase("N")){
							Toast.makeText(UpdatedJob_Card.this, "Please Enter Signature.",Toast.LENGTH_SHORT).show();
						} else
						{
					 // The signature image is written before any job card is created, so it exists
					 // whenever either task runs.
					 saveToInternalStorage(mDrawingPad);
						emails=emailid.getText().toString();
						
						// There are three routes. With no login, the user confirms offline mode
						// and service1 runs. A blank SR number or flagged complaints run service1
						// directly. Otherwise a sum check guards the online service task.
						if("".equalsIgnoreCase(Variable.auth)){
							AlertDialog.Builder builder = new AlertDialog.Builder(
									UpdatedJob_Card.this);
							builder.setTitle("Working in offline mode!");
							builder.setMessage("")
									.setCancelable(false)
									.setNegativeButton(
											"Proceed",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													dialog.cancel();
													new service1().execute();
												}
											});
							AlertDialog alert = builder.create();
							alert.show();
						}
						else if(" ".equalsIgnoreCase(id) || count1>0){
							new service1().execute();
						}else{
							try{
							// Each addend is 0 to 9, so the expected answer is 0 to 18; for 3 and
							// 8 the user must type 11. Only a correct answer starts the online
							// task. An empty answer does nothing, a wrong one shows a toast, and
							// the dialog closes either way.
							SecureRandom r = new SecureRandom();
							final int a = r.nextInt(10-0)+0;
							final int b = r.nextInt(10-0)+0;
							
							final int res=a+b;
							
							final AlertDialog.Builder b1 = new AlertDialog.Builder(UpdatedJob_Card.this);
							b1.setTitle("USER VALIDATION");
							b1.setMessage("The Sum of two number "+a+" + "+b +" is =");
							final EditText input = new EditText(UpdatedJob_Card.this);
							input.setInputType(InputType.TYPE_CLASS_NUMBER);
							b1.setView(input);
							b1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									input.setRawInputType(Configuration.KEYBOARD_12KEY);
									input.setGravity(Gravity.CENTER);
									String num=input.getText().toString();
									if(input.getText().toString().equals("")) { // user pressed OK, but with an empty field
									input.setText("");
									}
									else {
										if(Integer.parseInt(num)==res){
											
											new service().execute();
											System.out.println("OK");
										}else{
											Toast.makeText(UpdatedJob_Card.this, "Please enter the correct value",Toast.LENGTH_LONG).show();
										}
									}
								}
							});
							final Dialog d = b1.create();
							d.show();
						}catch(Exception e){}
						}
							
						}
						
    				
					}
				});
				
				// time
				
				estimate_delivery_date.setOnTouchListener(new OnTouchListener() {
					
					public void onClick(View arg0) {
						showDialog(DATE_DIALOG_ID);
					}

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// Every touch event, both down and up, calls showDialog. The activity
						// manages the dialog by id, so the same picker is shown again rather than
						// a new one. Returning false lets the field handle the touch as well.
						showDialog(DATE_DIALOG_ID);
						return false;
					}
				});
				
				estimate_delivery_time.setOnTouchListener(new OnTouchListener() {
					
					public void onClick(View arg0) {
						showDialog(TIME_DIALOG_ID);
					}

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						showDialog(TIME_DIALOG_ID);
						return false;
					}
				});
				
				
				// SETTING 	
				bsetting = (ImageView) findViewById(R.id.setting);
				// The popup dispatches on item titles. The extra item titled with the user name
				// matches none of them and only closes the menu.
				OnClickListener oclBtnOpenPopup = new OnClickListener() {
					@Override
					public void onClick(final View v) {

						PopupMenu popup = new PopupMenu(
								getApplicationContext(), v);
						MenuInflater inflater1 = popup.getMenuInflater();
						inflater1.inflate(R.menu.popupall, popup.getMenu());
						popup.getMenu().add(0, 0, 0, Variable.USERNAME);
						popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

							@Override
							public boolean onMenuItemClick(MenuItem item) {
								if (item.getTitle().toString()
										.equalsIgnoreCase("Settings")) {
									Intent in = new Intent(UpdatedJob_Card.this,
											Setting.class);
									startActivity(in);
								} else if (item.getTitle().toString()
										.equalsIgnoreCase("Home")) {

									// Home in the menu does the same local save as the Home
									// button, then opens SrList instead of finishing.
									emails=emailid.getText().toString();
									pdt = estimate_delivery_date.getText().toString()+ " "+ estimate_delivery_time.getText().toString()+ ":00";
									String updatequery="UPDATE  tbl_VehicleSRList set IsJCOpened='Y' , IsOpened='Y' where   VTABSSRNo= '"+ sqlText(vtab)+"'";
									db.executeQuery(updatequery);
									String dele="delete from tbl_ServiceRequestJobCard where VTABSSRNo ='"+sqlText(vtab)+"'";
									db.executeQuery(dele);
									String jobcard = "INSERT INTO tbl_ServiceRequestJobCard(SRNo,JobCardNo,TotalSTDHrs,TotalBillHrs,TotalLabourAmt,TotalPartsAmt,PDT,Issync,Wash,WashOnly,WheelAlignment,VAS,waitntake,VTABSSRNo,RFId,email) values ('"
											+ sqlText(id)+ "','"+  ""+ "','"
											+ String.valueOf(stda) + "','"+ String.valueOf(billa)+"','"
											+ laba+ "','" + tparts
											+ "','" + sqlText(pdt.toString())+ "','0','"
											+ washreq + "','" + wash+ "','"
											+ wheel+ "','" + vas+"','"+waitn+"','"+sqlText(vtab)+"','"+ ""+"','"+sqlText(emails)+"')";
									db.executeQuery(jobcard);
								Intent in = new Intent(UpdatedJob_Card.this,SrList.class);
									startActivity(in);
								} else if (item.getTitle().toString()
										.equalsIgnoreCase("Help")) {
									Intent in = new Intent(UpdatedJob_Card.this,
											Info.class);
									startActivity(in);
								} else if (item.getTitle().toString()
										.equalsIgnoreCase("Logout")) {
									AlertDialog.Builder builder = new AlertDialog.Builder(
											UpdatedJob_Card.this);
									builder.setTitle("LOGOUT");
									builder.setMessage("Do you want  to Logout?")
											.setCancelable(false)
											.setPositiveButton(
													"Yes",
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int id) {
															// Logout clears the user name and the auth token, so
															// a later job card would take the offline route, and
															// then opens MainActivity.
															Variable.USERNAME = "";
															Variable.auth = "";
															Intent in = new Intent(
																	UpdatedJob_Card.this,
																	MainActivity.class);
															startActivity(in);
														}
													})
											.setNegativeButton(
													"No",
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int id) {
															dialog.cancel();
														}
													});
									AlertDialog alert = builder.create();
									alert.show();
								}
								return true;
							}
						});
						popup.show();
					}
				};
				bsetting.setOnClickListener(oclBtnOpenPopup);

			}

	 @Override
	    protected Dialog onCreateDialog(int id) {
	        
	    	// The platform creates managed dialogs once per id and reuses them. The current date
	    	// and time therefore only seed the first opening; later openings show the last value
	    	// picked.
	    	final Calendar c = Calendar.getInstance();
	    	
	        switch (id) 
	        {
	        case DATE_DIALOG_ID:
     mYear = c.get(Calendar.YEAR);
	         mMonth = c.get(Calendar.MONTH);
	       mDay = c.get(Calendar.DAY_OF_MONTH);

	 return new DatePickerDialog(this,
                            mDateSetListener,
                             mYear, mMonth, mDay);
			   case TIME_DIALOG_ID:
	            // Default value when opening dialog is current time
	            pHour = c.get(Calendar.HOUR_OF_DAY);
	            pMinute = c.get(Calendar.MINUTE);
	            // Opening the dialog
	            return new TimePickerDialog(this, mTimeSetListener,pHour, pMinute,false);
	            default:
	                return null;
	        }
	    }
	 
	 private TimePickerDialog.OnTimeSetListener mTimeSetListener =
	            new TimePickerDialog.OnTimeSetListener() {
	                // Stores the picked hour and minute, then writes them as HH:mm; for example, 9
	                // and 5 become '09:05'.
	                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
	                    pHour = hourOfDay;
	                    pMinute = minute;
	                    updateDisplay();
	                }
	            };
	            
	        private DatePickerDialog.OnDateSetListener mDateSetListener =
	    			new DatePickerDialog.OnDateSetListener() {
	                	
	    				@Override
	    				public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
	    					System.out.println("date dialog");
	    					mYear = year;
		                   // monthOfYear counts from 0, so January arrives as 0 and is shown as 1.
		                   // The text is M/d/yyyy without padding, so month index 0 and day 7
		                   // start the text with '1/7/'.
		                   mMonth = monthOfYear + 1;
		                   mDay = dayOfMonth;
		                   dateSelected="";
		                  dateSelected =mMonth+"/"+mDay+"/"+ mYear;
	                    estimate_delivery_date.setText(dateSelected);
					}
	    			};
	             

	            /** Updates the time we display in the TextView */
	            private void updateDisplay() 
	            {
	            	 estimate_delivery_time.setText(new StringBuilder().append(pad(pHour)).append(":")
	                        .append(pad(pMinute)));
	            }
	            
	            /** Add padding to numbers less than ten */
	            
	            private static String pad(int c)
	            {
	            	// Values of 10 and above are returned as they are; 0 to 9 get a leading zero,
	            	// so 7 becomes '07'.
	            	if (c >= 10) 
	            		return String.valueOf(c);           	
	            		else           	
	            			return "0" + String.valueOf(c);           	
	            	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Doubles each single quote so the text fits inside a quoted SQL literal, turning it's into
	 * it''s. null stays null, and string concatenation then writes the word null into the query.
	 */
	private static String sqlText(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	  /**
	   * Compares two images by encoding each bitmap as JPEG at quality 100 and comparing the
	   * bytes. Both arguments must be BitmapDrawable; a failed cast, a null argument or any other
	   * exception yields false.
	   */
	  public boolean compareDrawable(Drawable drawable1, Drawable drawable2) 
		 {
		 
		 try{

		 Bitmap bitmap1 = ((BitmapDrawable) drawable1).getBitmap();
		 ByteArrayOutputStream stream1  = new ByteArrayOutputStream();
		 bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, stream1);
		 stream1.flush();
		 byte[] bitmapdata1 = stream1.toByteArray();
		 stream1.close();
		 
		 Bitmap bitmap2 = ((BitmapDrawable) drawable2).getBitmap();
		 ByteArrayOutputStream stream2  = new ByteArrayOutputStream();
		 bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, stream2);
		 stream2.flush();
		 byte[] bitmapdata2 = stream2.toByteArray();
		 stream2.close();
		return Arrays.equals(bitmapdata1, bitmapdata2);
		 }catch (Exception e) {
		 return false;
		 }

		 }
		 
		 
		 private void loadAutoData() {
				final List<String> MyAutoList = new ArrayList<String>();
							
							for(int i = 0;i < GRfid.NRF ;i++){
								MyAutoList.add(GRfid.rfid[i]);
								System.out.println("$$$$$$$$$$$$"+cur.getString(0)+" - "+GRfid.rfid[i]);
							}
							adapter = new ArrayAdapter<String>(UpdatedJob_Card.this,
									android.R.layout.select_dialog_item, MyAutoList);

			}
				
				/**
				 * Sends the vehicle and customer details to the print server's UpdateJobslip SOAP
				 * method at Variable.PRINTIP. datasave runs first because it fills regno, stype,
				 * chass, kms, ppl, the customer names and jobcodelist from the database.
				 */
				public void updateJobslip(String chass2){
					final String soapActionCreateJSlip = "https://tempuri.org/ImVTABS/UpdateJobslip";
					System.out.println(" Variable.PR : "+Variable.PRINTIP);
					final String targetCreateJSlip = "https://"+Variable.PRINTIP+"/enterprise/mVTABS/mVTABS.svc";
					datasave();
					try {
						final SoapObject request = new SoapObject("https://tempuri.org/","UpdateJobslip");
						System.out.println(" saop : ");
						try{
						request.addProperty("TagNo", Integer.parseInt(""));
						}catch(Exception ex){ request.addProperty("TagNo", 0);
						}
						request.addProperty("RegNo", regno);
						request.addProperty("ServiceType", stype);
						request.addProperty("KMS", kms);
						request.addProperty("PPL", ppl);
						request.addProperty("PDT", pdt);
						request.addProperty("JobCardInTime",sdf1.format(new Date()).toString());
						request.addProperty("CustomerWaiting", waitn);
						// A null jdpv makes toString throw, so Aplus falls back to 'N'. RONumber
						// likewise falls back to an empty string when GSRH.code is missing or
						// empty.
						try{
							request.addProperty("Aplus", jdpv.toString());
							}catch(Exception ex){ request.addProperty("Aplus", "N");
							}
						request.addProperty("JCOCreatedBy", Variable.USERNAME);
						request.addProperty("ChassisNo", chass);
						request.addProperty("EngineNo", engno);
						request.addProperty("CustFName", cutname);
						request.addProperty("CustLName", curlname);
						try{
						request.addProperty("RONumber", GSRH.code[0]);
						}catch(Exception e){
							request.addProperty("RONumber", "");
						}
						request.addProperty("LandlineNo", landno);
						request.addProperty("Email", email1);
						request.addProperty("DateOfSale", datesale);
						request.addProperty("Estimate", String.valueOf(total));
						request.addProperty("JobCodes", jobcodelist);
						request.addProperty("Wash", washreq);
						request.addProperty("WashOnly", wash);
						request.addProperty("WheelAlignment", wheel);
						request.addProperty("VAS", vas);
						
						// Builds a SOAP 1.1 envelope with the dotNet flag that ksoap2 uses for
						// .NET-style services. The result is only logged, and any transport or
						// parse error is printed and ignored.
						final SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
						soapEnvelope.dotNet = true; 
						soapEnvelope.setOutputSoapObject(request);
						
						System.out.println("Request : " + request);
						
						try {
							final HttpTransportSE httpTransport = new HttpTransportSE(ServerUrl.of(targetCreateJSlip));
							httpTransport.debug = true;
							httpTransport.call(soapActionCreateJSlip, soapEnvelope);

							final String responseDump = httpTransport.responseDump;
							SoapObject response = (SoapObject) soapEnvelope.bodyIn;
							Object robj = response.getProperty(0);
							final String SOAPResult = robj.toString();
							System.out.println("SOAP RESULT : "+SOAPResult);
						} catch (final Exception e) {
							System.out.println("Message : "+e.getMessage());							
						}
						
					} catch (final Exception e) {
						e.printStackTrace();						
					}
				}
				
				/**
				 * Sends one udpJCPrintJobCode call for each saved job card detail row of this
				 * vtab, reading columns by position. The try sits inside the loop and moveToNext
				 * follows it, so a failing row does not stop the rest.
				 */
				public void udpJCPrintJobCode(String chass2) {
					final String soapActionCreateJSlip = "https://tempuri.org/ImVTABS/udpJCPrintJobCode";
					System.out.println(" Variable.VTABIP : "+Variable.VTABIP);
				
					final String targetCreateJSlip = "https://"+Variable.PRINTIP+"/enterprise/mVTABS/mVTABS.svc";
					selectQuery = "SELECT  * FROM tbl_ServiceRequestJobCardDetails where VTABSSRNo = '"+sqlText(vtab)+"'";
					 db = new SqlHandler(this);
					 cur=db.selectQuery(selectQuery);
					 System.out.println(" service request : "+selectQuery );
						cur.moveToFirst();
					for(int i=0;i<cur.getCount();i++){
					try {
						final SoapObject request = new SoapObject("https://tempuri.org/","udpJCPrintJobCode");
						System.out.println(" udpJCPrintJobCode : ");
						request.addProperty("SRNo", id);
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
				
						final SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
						soapEnvelope.dotNet = true; 
						soapEnvelope.setOutputSoapObject(request);
						
						System.out.println("Request : " + request);
						
						try {
							final HttpTransportSE httpTransport = new HttpTransportSE(ServerUrl.of(targetCreateJSlip));
							httpTransport.debug = true;
							httpTransport.call(soapActionCreateJSlip, soapEnvelope);
				
							final String responseDump = httpTransport.responseDump;
							SoapObject response = (SoapObject) soapEnvelope.bodyIn;
							Object robj = response.getProperty(0);
							final String SOAPResult = robj.toString();
							System.out.println("SOAP RESULT : "+SOAPResult);
						} catch (final Exception e) {
							System.out.println("Message : "+e.getMessage());							
						}
						
						} catch (final Exception e) {
							e.printStackTrace();						
						}
						cur.moveToNext();
						}
				}
				
				/**
				 * Follows the same pattern as the job code call: one udpJCPrintComplaint request
				 * per complaint row, sending columns 3, 4 and 5 as the code, customer voice and
				 * description.
				 */
				public  void udpJCPrintComplaint(String chass1) {
					final String soapActionCreateJSlip = "https://tempuri.org/ImVTABS/udpJCPrintComplaint";
					System.out.println(" Variable.VTABIP : "+Variable.VTABIP);
				
					final String targetCreateJSlip = "https://"+Variable.PRINTIP+"/enterprise/mVTABS/mVTABS.svc";
					selectQuery = "SELECT  * FROM tbl_ServiceRequestComplaints where VTABSSRNo = '"+sqlText(vtab)+"'";
					 db = new SqlHandler(this);
					 cur=db.selectQuery(selectQuery);
					 System.out.println(" service request : "+selectQuery );
						cur.moveToFirst();
					for(int i=0;i<cur.getCount();i++){
					try {
						final SoapObject request = new SoapObject("https://tempuri.org/","udpJCPrintComplaint");
						System.out.println(" udpJCPrintComplaint : ");
						request.addProperty("SRNo", id);
						request.addProperty("VTABSSRNo", vtab);
						request.addProperty("ComplaintCode", cur.getString(3).toString());
						request.addProperty("CustomerVoice", cur.getString(4).toString());
						request.addProperty("ComplaintDesc", cur.getString(5).toString());
						
				
						final SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
						soapEnvelope.dotNet = true; 
						soapEnvelope.setOutputSoapObject(request);
						
						System.out.println("Request : " + request);
						
						try {
							final HttpTransportSE httpTransport = new HttpTransportSE(ServerUrl.of(targetCreateJSlip));
							httpTransport.debug = true;
							httpTransport.call(soapActionCreateJSlip, soapEnvelope);
				
							final String responseDump = httpTransport.responseDump;
							SoapObject response = (SoapObject) soapEnvelope.bodyIn;
							Object robj = response.getProperty(0);
							final String SOAPResult = robj.toString();
							System.out.println("SOAP RESULT : "+SOAPResult);
						} catch (final Exception e) {
							System.out.println("Message : "+e.getMessage());							
						}
						
						} catch (final Exception e) {
							e.printStackTrace();						
						}
						cur.moveToNext();
						}
				}
				
				/**
				 * Builds the full job card print request from one joined row and returns the
				 * server's first result property as text. It returns 'catch error' when the call
				 * fails and 'catch error1' when building the request fails, for example when the
				 * join finds no row.
				 */
				public String udpJCPrint(String chass2) {
					String ser="";
					System.out.println(" Variable.VTABIP : "+Variable.VTABIP);
					enter="Message";
					final String soapActionCreateJSlip = "https://tempuri.org/ImVTABS/udpJCPrint";
				
					final String targetCreateJSlip = "https://"+Variable.PRINTIP+"/enterprise/mVTABS/mVTABS.svc";
					try {
						final SoapObject request = new SoapObject("https://tempuri.org/","udpJCPrint");
				
						System.out.println(" udpJCPrint : ");
						
						// The inner joins need rows for this vtab in the request, job card and
						// inventory tables. The order of the select list fixes every getString
						// position below; position 76 is the first and last names joined by a
						// space.
						selectQuery = "\tSelect\tA.SRId SRId, A.SRNo SRNo, A.VTABSSRNo VTABSSRNo, ServiceType, ChassisNo," +
			            "RegNo, KMS, AssignedToSA, BookedDate, CustomerArrivalDate," +
			            "ParentProductLine, RevistFlag, PrevJCOpenedFlag," +
			            "AMCFlag, JDPFlag, WarrantyFlag, EWFlag, Description," +
			            "DivisionId, OriginId, CampaignFlag, Operation, LabourRateList, InsuranceCo," +
			            "SAAttendedDate,CustAddress1,CustAddress2,City, CState, PinCode, Country, PhoneNos, EmailId, Model, Colour, SoldOn, EngineNumber," +
			            "\tJobCardNo, TotalSTDHrs, TotalLabourAmt, TotalPartsAmt, PDT, RFId,WaitnTake,Wash, WashOnly, WheelAlignment, VAS," +
						"FUEL, SERVICEBOOK, TOOLKIT, SPAREWHEEL, JACK, JACKHANDLE, PERFUME, CLOCK, MUSICSYSTEM, CIGARLIGHTER, REMOTE, BODYCOVER," +
			            "REMARKSYN,IDOL, WHEELCAP, MUDFLAPS, MATS, DICKYMAT, BATEERY, RRSPEAKER, FRSPEAKER, TWEETERS, FLHTYRE, FRHTYRE, RLHTYRE, RRHTYRE, SPARETYRE," +
			            "REMARKS ,FirstName || ' ' || LastName , SafetyTriangle, WiperBlade " +
			            "from tbl_ServiceRequest as A " +
			            "Inner Join tbl_ServiceRequestJobCard As B On A.VTABSSRNo=B.VTABSSRNo " +
						"Inner Join tbl_VehInventory As C On A.VTABSSRNo=C.VTABSSRNo " +
			            "Where A.VTABSSRNo='"+sqlText(vtab)+"'";
						db = new SqlHandler(this);
						cur=db.selectQuery(selectQuery);
						System.out.println(" count : "+cur.getCount() );
						cur.moveToFirst();
						
						request.addProperty("SRId", cur.getString(0).toString());
						request.addProperty("SRNo", cur.getString(1).toString());
						request.addProperty("VTABSSRNo", cur.getString(2).toString());
						request.addProperty("ServiceType", cur.getString(3).toString());
						request.addProperty("ChassisNo", cur.getString(4).toString());
						request.addProperty("RegNo", cur.getString(5).toString());
						request.addProperty("KMS", cur.getString(6).toString());
						request.addProperty("AssignedToSA", cur.getString(7).toString());
						request.addProperty("BookedDate", cur.getString(8).toString());
						// Optional text columns are wrapped so a null sends an empty string. The
						// numeric flags at positions 42 to 47 fall back to 0 when they are null or
						// not integers.
						try{
						request.addProperty("CustomerArrivalDate", cur.getString(9).toString());
						}catch(Exception e){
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
			            request.addProperty("OriginId",cur.getString(19).toString());
			            request.addProperty("CampaignFlag", cur.getString(20).toString());
			            request.addProperty("Operation", cur.getString(21).toString());
			            request.addProperty("LabourRateList", cur.getString(22).toString());
			            request.addProperty("InsuranceCo", cur.getString(23).toString());
			            try{
			            request.addProperty("SAAttendedDate", cur.getString(24).toString());
			            }catch(Exception e){
			            	request.addProperty("SAAttendedDate", "");
			            }
			            try{
			            request.addProperty("CustAddress1", cur.getString(25).toString());
			            }catch(Exception e){
			            	request.addProperty("CustAddress1", "");
			            }
			            try{
			            request.addProperty("CustAddress2", cur.getString(26).toString());
			            }catch(Exception e){
			            	request.addProperty("CustAddress2", "");
			            }
			            try{
			            request.addProperty("City", cur.getString(27).toString());
			            }catch(Exception e){
			            	request.addProperty("City", "");
			            }
			            try{
			            request.addProperty("CState", cur.getString(28).toString());
			            }catch(Exception e){
			            	request.addProperty("CState","");
			            }
			            try{
			            request.addProperty("PinCode", cur.getString(29).toString());
			            }catch(Exception e){
			            	request.addProperty("PinCode", "");
			            }
			            try{
			            request.addProperty("Country", cur.getString(30).toString());
			            }catch(Exception e){
			            	request.addProperty("Country", "");
			            }
			            try{
			            request.addProperty("PhoneNos", cur.getString(31).toString());
			            }catch(Exception e){
			            	request.addProperty("PhoneNos", "");
			            }
			            try{
			            // EmailId is always sent empty.
			            request.addProperty("EmailId", "");
			            }catch(Exception e){
			            	request.addProperty("EmailId", "");
			            }
			            try{
			            request.addProperty("Model", cur.getString(33).toString());
			            }catch(Exception e){
			            	request.addProperty("Model", "");
			            }
			            try{
			            request.addProperty("Colour", cur.getString(34).toString());
			            }catch(Exception e){
			            	request.addProperty("Colour", "");
			            }
			            try{
			            request.addProperty("SoldOn", cur.getString(35).toString());
			            }catch(Exception e){
			            	request.addProperty("SoldOn", "");
			            }
			            try{
			            request.addProperty("EngineNumber", cur.getString(36).toString());
			            }catch(Exception e){
			            	request.addProperty("EngineNumber", "");
			            }
			            try{
			            request.addProperty("JobCardNo", cur.getString(37).toString());
			            }catch(Exception e){
			            	request.addProperty("JobCardNo", "");
			            }
			            request.addProperty("EstimatedLabourHrs", cur.getString(38).toString());
			            request.addProperty("EstimatedLabourAmt", cur.getString(39).toString());
			            request.addProperty("EstimatedPartsAmt", cur.getString(40).toString());
			            request.addProperty("PDT", cur.getString(41).toString());
			            try{
			            request.addProperty("TagNo", Integer.parseInt(cur.getString(42).toString()));
			            }catch(Exception ex){ request.addProperty("TagNo", 0);}
			            try{
			            request.addProperty("WaitTake", Integer.parseInt(cur.getString(43).toString()));
			            }catch(Exception ex){ request.addProperty("WaitTake", 0);}
			            try{
			            request.addProperty("Wash", Integer.parseInt(cur.getString(44).toString()));
			            }catch(Exception ex){ request.addProperty("Wash", 0);}
			            try{
			            request.addProperty("WashOnly", Integer.parseInt(cur.getString(45).toString()));
			            }catch(Exception ex){ request.addProperty("WashOnly", 0);}
			            try{
			            request.addProperty("WheelAlignment", Integer.parseInt(cur.getString(46).toString()));
			            }catch(Exception ex){ request.addProperty("WheelAlignment", 0);}
			            try{
			            request.addProperty("VAS", Integer.parseInt(cur.getString(47).toString()));
			            }catch(Exception ex){ request.addProperty("VAS", 0);}
			            request.addProperty("BodyImage", base64String);
			            request.addProperty("FUEL", cur.getString(48).toString());
			            request.addProperty("SERVICEBOOK", cur.getString(49).toString());
			            request.addProperty("TOOLKIT", cur.getString(50).toString());
			            request.addProperty("SPAREWHEEL", cur.getString(51).toString());
			            request.addProperty("JACK", cur.getString(52).toString());
			            request.addProperty("JACKHANDLE", cur.getString(53).toString());
			            request.addProperty("PERFUME", cur.getString(54).toString());
			            request.addProperty("CLOCK",cur.getString(55).toString());
			            request.addProperty("MUSICSYSTEM", cur.getString(56).toString());
			            request.addProperty("CIGARLIGHTER", cur.getString(57).toString());
			            request.addProperty("REMOTE", cur.getString(58).toString());
			            request.addProperty("BODYCOVER", cur.getString(59).toString());
			            request.addProperty("REMARKSYN", cur.getString(60).toString());
			            request.addProperty("IDOL", cur.getString(61).toString());
			            request.addProperty("WHEELCAP", cur.getString(62).toString());
			            request.addProperty("MUDFLAPS", cur.getString(63).toString());
			            request.addProperty("MATS", cur.getString(64).toString());
			            request.addProperty("DICKYMAT", cur.getString(65).toString());
			            request.addProperty("BATEERY", cur.getString(66).toString());
			            request.addProperty("RRSPEAKER", cur.getString(67).toString());
			            request.addProperty("FRSPEAKER", cur.getString(68).toString());
			            request.addProperty("TWEETERS", cur.getString(69).toString());
			            request.addProperty("FLHTYRE", cur.getString(70).toString());
			            request.addProperty("FRHTYRE", cur.getString(71).toString());
			            request.addProperty("RLHTYRE", cur.getString(72).toString());
			            request.addProperty("RRHTYRE", cur.getString(73).toString());
			            request.addProperty("SPARETYRE", cur.getString(74).toString());
			            request.addProperty("REMARKS", cur.getString(75).toString());
			            request.addProperty("CustSign", base64String1);
			            request.addProperty("CustName", cur.getString(76).toString());
			            String chass1= cur.getString(4).toString();
			            // Finds the latest service date for this chassis and the dealer that did
			            // that service; with no history, both fields are sent empty.
			            String engno_history="Select ServicedAtDealer,ServiceDate from tbl_VehicleHistoryList Where ServiceDate= (Select Max(ServiceDate) SerDate from tbl_VehicleHistoryList\tWhere ChassisNo='"+chass1+"')And ChassisNo='"+chass1+"'" ;
			            Cursor curhistory = db.selectQuery(engno_history);
		            	curhistory.moveToFirst();
		            	if(curhistory.getCount()>0){
		            	       request.addProperty("LastServicedAt", curhistory.getString(0).toString());
	            				request.addProperty("LastServiceDate ", curhistory.getString(1).toString());
		            	 } else{
		            		   request.addProperty("LastServicedAt", "");
		            		   request.addProperty("LastServiceDate ", "");
		            	   }
			            request.addProperty("SafetyTriangle", cur.getString(77).toString());
			            request.addProperty("WiperBlade", cur.getString(78).toString());
			            // The service advisor's contact comes from the employee row for the
			            // logged-in user. A blank first name or a missing row falls back to the
			            // user name, and a missing row leaves the phone empty.
			            String selectQuery10="SELECT  MobileNo,FirstName FROM tbl_EmployeeList where UserId='"+Variable.USERNAME+"'";
						Cursor cur10=db.selectQuery(selectQuery10);
						String phone="";
						String name="";
						System.out.println("Query of mobile no "+selectQuery10);
						if(cur10.getCount()>0){
							cur10.moveToFirst();
	            	  phone=cur10.getString(0).toString();
	            	  if(!"".equalsIgnoreCase(cur10.getString(1).toString())){
	            		  name=cur10.getString(1).toString();
	            	  }else{
	            	  	name=Variable.USERNAME;
	            	  }
	            	    	  
	              }else{
	            	  name=Variable.USERNAME;
	            	  phone="";
	              }request.addProperty("DealerName", Variable.DEALNAME);
					request.addProperty("DealerAddress", Variable.DEALADDR);
					try{
					request.addProperty("JCOpenDate", sdf3.format(new Date()));
					}catch(Exception e){
						request.addProperty("JCOpenDate", "");
					}
					request.addProperty("SAName", name);
					request.addProperty("SAPhone", phone);
						final SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
						soapEnvelope.dotNet = true; 
						soapEnvelope.setOutputSoapObject(request);
						
						System.out.println("Request : " + request);
						
						try {
							final HttpTransportSE httpTransport = new HttpTransportSE(ServerUrl.of(targetCreateJSlip));
							httpTransport.debug = true;
							httpTransport.call(soapActionCreateJSlip, soapEnvelope);
				
							final String responseDump = httpTransport.responseDump;
							SoapObject response = (SoapObject) soapEnvelope.bodyIn;
							Object robj = response.getProperty(0);
							 ser = robj.toString();
							System.out.println("SOAP RESULT : "+ser);
						} catch (final Exception e) {
							System.out.println("Message : "+e.getMessage());							
							return "catch error";
						}
						
					} catch (final Exception e) {
						e.printStackTrace();						
						return "catch error1";
					}
					 return ser;
				}
				
				 	/**
				 	 * Refreshes the customer and vehicle fields from the request row by position,
				 	 * with empty fallbacks for optional columns 47, 48, 51 and 52. It then joins
				 	 * column 7 of each detail row into jobcodelist, each code followed by a comma,
				 	 * so codes A1 and B2 give 'A1,B2,'.
				 	 */
				 	public void datasave(){
				
				       selectQuery = "SELECT  * FROM tbl_ServiceRequest where VTABSSRNo = '"+sqlText(vtab)+"'";
				 	   db = new SqlHandler(this);
				 	   cur=db.selectQuery(selectQuery);
				 	   System.out.println(" service request : "+selectQuery );
				 		cur.moveToFirst();
				 		regno=cur.getString(13).toString();
				 		stype=cur.getString(4).toString();
				 		chass=cur.getString(5).toString();
				 		kms=cur.getString(14).toString();
				 		ppl=cur.getString(19).toString();
				 		cutname=cur.getString(6).toString();
				 		curlname=cur.getString(7).toString();
				 		source=cur.getString(60).toString();
				 		try{
				 		landno=cur.getString(47).toString();
				 		}catch(Exception e){
				 			landno="";
				 		}
				 		try{
				 		email1=cur.getString(48).toString();
				 		System.out.println(" 50 values  : "+cur.getString(50).toString());
				 		}catch(Exception e){
				 			email1="";
				 		}
				 		try{
				 		datesale=cur.getString(51).toString();
				 		}catch(Exception e){
				 			datesale="";
				 		}
				 		try{
				 		engno=cur.getString(52).toString();
				 		}catch(Exception e){
				 			engno="";
				 				}
				 		
				 		selectQuery1 = "SELECT  * FROM tbl_ServiceRequestJobCardDetails where VTABSSRNo = '"+sqlText(vtab)+"'";
					 	   db = new SqlHandler(this);
					 	   cur=db.selectQuery(selectQuery1);
					 	   cur.moveToFirst();
						jobcodelist="";
					 	   System.out.println(" service request job card details : " + cur.getCount() +" " + selectQuery1);
					 	   do{
						 		String jobc=cur.getString(7).toString();
						 		jobcodelist=jobcodelist+jobc+",".trim();
				
						    }while (cur.moveToNext());
						System.out.println(" jobcodelist  : " + jobcodelist);
				 	}
					/**
					 * Draws the given view into a bitmap, created once at the pad's size in
					 * RGB_565, and writes it as PNG to the app-private imageDir as sign plus vtab
					 * plus .png, replacing any earlier file. Returns false if drawing or writing
					 * fails.
					 */
					public boolean saveToInternalStorage(View view) {
					    if (mBitmap == null) {
					        mBitmap = Bitmap.createBitmap(mDrawingPad.getWidth(), mDrawingPad .getHeight(), Bitmap.Config.RGB_565);
					    }
					    Canvas canvas = new Canvas(mBitmap);
					    try {
					        view.draw(canvas);
							Date mDate = new Date(0);
							ContextWrapper cw = new ContextWrapper(getApplicationContext());
					        // path to /data/data/yourapp/app_data/imageDir
					        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
					        File file = new File(directory, "sign"+vtab+".png");
					         OutputStream fout = new FileOutputStream(file);
							mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
							fout.flush(); fout.close();
					        return true;
					    } catch(Exception e) {
					        Log.v("log_tag", e.toString());
					    }
					    return false;
					}
					
					/**
					 * Mails the job card PDF in the background to the address typed on screen,
					 * using the dealer mail account held in Variable. The attachment is the file
					 * named after vtab in the hidden .pdf2 folder on external storage. A failure
					 * to attach is ignored and the mail is still sent; any other failure is
					 * printed to stderr.
					 */
					public void email() {
						try {
							final BackgroundMail m = new BackgroundMail(this);
							m.setGmailUserName(Variable.DEMAIL);
							String pass = Utils.encryptIt(Variable.DPASS);
							m.setGmailPassword(Utils.decryptIt(pass));
							System.out.println("emails "+emails);
							m.setMailTo(emails);
							m.setFormSubject("Job Card Copy") ;
							m.setFormBody( "Dear Customer, \n" 
											+" \n"
											+" Thanks for choosing our Service Workshop. It was a pleasure interacting with you.\n"
											+ " \n"
											+ " We have noted down your Requests. Please find attached a copy of the job card for your recent visit.\n"
											+" In case of any assistance required, please feel free to contact us.\n"
											+ " \n"
											+ " Warm Regards \n" 
											+ Variable.DEALNAME+"\n " 
											+ Variable.DEALADDR);
							String extStorageDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.pdf2/"+ vtab + ".pdf";
							System.out.print("extStorageDirectory : "+extStorageDirectory);
							
							try{
							m.setAttachment(extStorageDirectory);
							}catch(Exception ex){
								
							}
							m.send();
						} catch (Exception e) {
							System.err.println(e);
						}
					}

					/**
					 * Builds a Retrofit client with a lenient Gson converter for the data manager
					 * base URL, wrapped by ServerUrl.of, and returns the ApiInterface proxy.
					 */
					private ApiInterface getInterfaceService() {
						Gson gson = new GsonBuilder().setLenient().create();
						new OkHttpClient();
						Retrofit retrofit = new Retrofit.Builder()
								.baseUrl(ServerUrl.of("https://datamanager.example/DataManager/"))
								.addConverterFactory(GsonConverterFactory.create(gson))
								.build();
						return retrofit.create(ApiInterface.class);
					}

					/**
					 * Posts a record with the product line, source, dealer code, current GPS
					 * position and a yyyy-MM-dd HH:mm:ss timestamp. datasave runs first to fill
					 * ppl and source. The call is queued, and its callbacks show the server
					 * message or the error as a toast.
					 */
					public void SendDate(String data, String refNo) {
						datasave();
						String datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
						GPSTracker gps = new GPSTracker(this);
						double latitude = gps.getLatitude();
						double longitude = gps.getLongitude();
						Call<AddResponse> call = getInterfaceService()
								.AddData(refNo, ppl, data, longitude, latitude, datetime, Variable.DLCODE, source);
						System.out.println("1");
						call.enqueue(new Callback<AddResponse>() {
							@Override
							public void onResponse(Call<AddResponse> call, Response<AddResponse> response) {
								if (response.isSuccessful()) {
									Toast.makeText(UpdatedJob_Card.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
								}
							}

							@Override
							public void onFailure(Call<AddResponse> call, Throwable t) {
								call.cancel();
								Toast.makeText(UpdatedJob_Card.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
							}
						});
					}
					
	/**
	 * Offline creation: saves the job card and its detail lines locally with Issync '0' and
	 * optionally calls the print server. It then builds the PDF, emails it when possible and opens
	 * SRSync.
	 */
	private class service1 extends AsyncTask<Void, Void, String> {
				ProgressDialog pd;
				String RFID = "";

				protected void onPreExecute() {
					RFID="";
					
				// The views are read here on the UI thread, before doInBackground runs;
				// doInBackground then uses only the pdt field.
				pdt = estimate_delivery_date.getText().toString()+ " "+ estimate_delivery_time.getText().toString()+ ":00";
				pd = ProgressDialog.show(UpdatedJob_Card.this,"Please wait...", "Creating JobCard offline...", true);
				System.out.println("SERVICE 1*********** ");

				}

				@Override
				protected String doInBackground(Void... params) {
				
				
				db = new SqlHandler(UpdatedJob_Card.this);
				System.out.print("pdt "+pdt);
				
				db = new SqlHandler(UpdatedJob_Card.this);
				
					
					// Deleting and then inserting keeps a single job card row for this vtab. RFID
					// is empty, and JobCardNo is written blank.
					String mDeleteQuery = "delete from tbl_ServiceRequestJobCard where VTABSSRNo ='"+sqlText(vtab)+"'";
					db.executeQuery(mDeleteQuery);
					
					String jobcard = "INSERT INTO tbl_ServiceRequestJobCard(SRNo,JobCardNo,TotalSTDHrs,TotalBillHrs,TotalLabourAmt,TotalPartsAmt,PDT,Issync,Wash,WashOnly,WheelAlignment,VAS,waitntake,VTABSSRNo,RFId,email) values ('"
							+ sqlText(id)
							+ "','"
							+ ""
							+ "','"
							+ String.valueOf(stda)
							+ "','"
							+ String.valueOf(billa)
							+ "','"
							+ laba
							+ "','"
							+ tparts
							+ "','"
							+ sqlText(pdt.toString())
							+ "','0','"
							+ washreq
							+ "','"
							+ wash
							+ "','"
							+ wheel
							+ "','"
							+ vas+"','"+waitn+"','"+sqlText(vtab)+"','"+RFID
							+"','"+sqlText(emails)+"')";
					db.executeQuery(jobcard);
					
					
					System.out.println("jobcard" + jobcard);
					System.out.println("jobcard" + jobcard);
					
					// The detail rows are rebuilt from the Performed table, with columns mapped by
					// position: 0 to ComplaintCode, 1 to JobCode, 6 and 7 to the hours, 9 to
					// PartsAmount and 19 to compvoice. A null in any mapped column throws on
					// toString.
					String deleteQuery="delete from tbl_ServiceRequestJobCardDetails where VTABSSRNo ='"+sqlText(vtab)+"'";
					db.executeQuery(deleteQuery);
				
					Cursor cur = sqlHandler1.selectQuery("SELECT * FROM Performed");
					System.out.println("listview " + cur.getCount());
					
					if (cur.moveToFirst()) {
						do {
							String Query = "INSERT INTO tbl_ServiceRequestJobCardDetails(SRNo,VTABSSRNo,JobCardNo,BillingType,RateType,ComplaintCode,JobCode,StdHrs,BillHrs,NoOfJobs,JobsValue,ExtraCharge,SubContractFlag,Aggregate,SubContractComp,SubContractor,PartsAmount,TotalJobValue,Remarks,ComplaintDesc,JobDesc,compvoice) values ('"
									+ sqlText(id.toString()) + "','"+sqlText(vtab)+"','" +""
									+ "','" + cur.getString(2).toString() + "','"
									+ cur.getString(5).toString() + "','"
									+ cur.getString(0).toString() + "','"
									+ cur.getString(1).toString() + "','"
									+ cur.getString(6).toString() + "','"
									+ cur.getString(7).toString() + "','"
									+ cur.getString(3).toString() + "','"
									+ cur.getString(4).toString() + "','"
									+ cur.getString(12).toString() + "','"
									+ cur.getString(13).toString() + "','"
									+ cur.getString(10).toString() + "','"
									+ cur.getString(14).toString() + "','"
									+ cur.getString(15).toString()
									+ "' ,'" + cur.getString(9).toString() + "','"
									+ cur.getString(16).toString() + "','"
									+ cur.getString(11).toString() + "','"
									+ cur.getString(17).toString() + "','"+cur.getString(18).toString()+"'  ,'"+ cur.getString(19).toString()+"' )";
							
							System.out.println("job csrd deatils " + Query);
							db.executeQuery(Query);
							// The SR list row is marked opened inside the loop, so when there are
							// no Performed rows it is not updated here.
							String up="UPDATE  tbl_VehicleSRList set IsJCOpened='Y' , IsOpened='Y' where   VTABSSRNo= '"+ sqlText(vtab)+"'";
							db.executeQuery(up);
							System.out.println("selectQuery1 update " + up);

						} while (cur.moveToNext());
					}
					// With PRINTFLAG 'Y', the three print calls run on this background thread, and
					// their failures are ignored.
					try{
									if(Variable.PRINTFLAG.equalsIgnoreCase("Y"))
									{
										
									
									vtbmsg=udpJCPrint("");	
									udpJCPrintComplaint("");
									udpJCPrintJobCode("");
									} 
									}catch (Exception ex) {
									}
		
				
					return null;
				}

				@Override
				protected void onPostExecute(String result) {
					
					// pdfformat receives this activity and vtab. The PDF is emailed only when the
					// device is connected and an address was entered. A ParseException from these
					// steps is printed, and the progress dialog still closes.
					try {
						pdfceration.MainActivity p=new pdfceration.MainActivity();
						p.pdfformat(UpdatedJob_Card.this,vtab);
						
						
						  boolean checkNow = conn.checkNow(UpdatedJob_Card.this);
							System.out.print("Connection checking " + checkNow);
							  if (checkNow && !"".equalsIgnoreCase(emails)) {
						
						email();
							  }
						
					} catch (ParseException e) {
						e.printStackTrace();
					}
					
					pd.dismiss();
					Toast.makeText(UpdatedJob_Card.this,"JOb Card created in offline",Toast.LENGTH_LONG).show();
					
					Intent in = new Intent(UpdatedJob_Card.this, SRSync.class);
					startActivity(in);

				}

			}

	/**
	 * Back is consumed and does nothing; the user leaves the screen through Home, the menu or the
	 * task dialogs.
	 */
	@Override
	public void onBackPressed() {

	}

	// Sync

	private class service extends AsyncTask<Void, Void, String> {
		ProgressDialog pd;
		String RFID = "";

		protected void onPreExecute() {
			RFID = "";
			pdt = estimate_delivery_date.getText().toString()
							+ " "
							+ estimate_delivery_time.getText().toString()
							+ ":00";
			pd = ProgressDialog.show(UpdatedJob_Card.this,
					"Please wait...", "Creating JobCard...", true);
			}

		@Override
		protected String doInBackground(Void... params) {
			
			System.out.println("In DoIn Background");
			
			try {
				db = new SqlHandler(UpdatedJob_Card.this);
				// lblSRID becomes the SRId for the SR number, or stays a single space when no row
				// exists. It seeds every ActivityUID and IntegrationId in the request.
				String query = "SELECT  SRId FROM tbl_ServiceRequest where SRNo= '"+ sqlText(id) + "'";

				Cursor current = db.selectQuery(query);
				System.out.println("query " + query);
				current.moveToFirst();

				if (current.moveToFirst()) {
					lblSRID = current.getString(0).toString();
				}

				System.out.println("ibsrid sriddddd  " + lblSRID);

				sqlHandler1=new SqlHandler1(UpdatedJob_Card.this);
				
				// The details are deleted before the request, so each outcome below must reinsert
				// them from Performed.
				String deleteQuery="delete from tbl_ServiceRequestJobCardDetails where VTABSSRNo ='"+sqlText(vtab)+"'";
				db.executeQuery(deleteQuery);
				Cursor cur = sqlHandler1.selectQuery("SELECT * FROM Performed");
				System.out.println("listview " + cur.getCount());
				
					System.out.print("pdt "+pdt);
					urlService = new UrlService();
					
					String jobcar1 = null;
					if (cur.moveToFirst()) {
						int k = 0;
						
						
						do {
							String jobcar2 = "";
							String jobc = "";
							String difer = "";
							String extra = "";
							// The subcontract company, aggregate and extra charge may be null and
							// default to empty. The word 'Select' is removed from the vendor and
							// aggregate text.
							try {
								jobc = cur.getString(14).toString();
							} catch (Exception ae) {
								jobc = "";
							}

							try {
								difer = cur.getString(10).toString();
							} catch (Exception ae) {
								difer = "";
							}

							try {
								extra = cur.getString(12).toString();
							} catch (Exception ae) {
								extra = "";
							}

							// k numbers the lines from 0. With SRId '1-AB', the third line gets
							// ActivityUID '1-AB-2' and IntegrationId '1AB2'.
							jobcar2 = "<TmAction Operation=\"\" Searchspec=\"\"><ActivityUID>"
									+ lblSRID.toString().trim()
											.concat("-")
											.concat(String.valueOf(k))
									+ "</ActivityUID>"

									+ "<DefectNum>"
									+ cur.getString(0)
									+ "</DefectNum>"

									+ "<IntegrationId>"
									+ lblSRID.toString().trim()
											.replace("-", "")
									+ String.valueOf(k)
									+ "</IntegrationId>"

									+ "<TMAggregateName>"
									+ difer.replace("Select", "").toString()
									+ "</TMAggregateName>"

									+ "<TMBillingType>"
									+ cur.getString(2).toString()
									+ "</TMBillingType>"

									+ "<TMJobCodePickedCVBU>"
									+ cur.getString(1).toString().trim()
									+ "</TMJobCodePickedCVBU>"

									+ "<TMNoofjobs>"
									+ cur.getString(3).toString()
									+ "</TMNoofjobs>"

									+ "<TMSubContractorFlag>"
									+ cur.getString(13).toString()
									+ "</TMSubContractorFlag>"

									+ "<TMVendor>"
									+ jobc.replace("Select", "").toString()
									+ "</TMVendor>"

									+ "<TMBillingRateType>"
									+ cur.getString(5).toString()
									+ "</TMBillingRateType>"

									+ "<TMPartsEstimate>"
									+ cur.getString(9).toString()
									+ "</TMPartsEstimate>"

									+ "<TMRemarks>"
									+ cur.getString(11).toString()
									+ "</TMRemarks>"

									+ "<TMLineItemExtraCharge>"
									+ extra
									+ "</TMLineItemExtraCharge>"

									+ "<RateListId>"
									+ rv
									+ "</RateListId>"

									+ "<Status>Done</Status>"

									+ "<TMActualDuration>"
									+ cur.getString(7).toString()
									+ "</TMActualDuration>"
									+ "</TmAction>";

							// the first item is appended to null; the "null" text is stripped before sending
							jobcar1 = jobcar1 + jobcar2;

							k = k + 1;

						} while (cur.moveToNext());
					}
					System.out.println("TotalStdHrs wsJobCardCreation : "+ stda);
					System.out.println("TotalBillHrs wsJobCardCreation : "+ billa);
					System.out.println("JOBCOARD list " + jobcar1);
					System.out.println("variable value "+Variable.DLCODE+" "+Variable.ORGCODE+" "+Variable.PPLCODE);
					// Variable.auth is inserted unescaped inside the WS-Security header, so it
					// must already be the XML security fragment. The totals, pdt and dealer codes
					// fill the body.
					final String REQUEST = 
							"<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\">"
					        +"<SOAP:Header>"
					        +"<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
					        +Variable.auth
					        +"</wsse:Security></SOAP:Header>"
					        +"<SOAP:Body>"
					        +"<wsJobCardCreation xmlns=\"http://schemas.cordys.com/default\">"
					        + "<ListOfTmAction>"
					        + jobcar1
					        + "</ListOfTmAction>"
					        +"<OrderTypeCode>Service</OrderTypeCode>"
					        +"<TMInitialDeliveryEstimate>"+pdt+"</TMInitialDeliveryEstimate>"
					        +"<TMLabourTotalEstimate>"+laba+"</TMLabourTotalEstimate>"
					        +"<JStatus>Open</JStatus>"
					        +"<divid>"+Variable.DIVCODE+"</divid>"
					        +"<OrderType>Service Order</OrderType>"
					        +"<TMTotalPartsEstimate>"+tparts+"</TMTotalPartsEstimate>"
					        +"<ServiceRequestId>"+lblSRID.toString().trim()+"</ServiceRequestId>"
					        +"<TMChannel>VTABS JC</TMChannel>"
					        +"<TMFreezeFirstEstimateFlag>Y</TMFreezeFirstEstimateFlag>" 
					        +"<TMTotalEstimate>"+String.valueOf(total)+"</TMTotalEstimate>" 
					        +"<IntegrationId>JC"+lblSRID.toString().trim().replace("-", "")+"</IntegrationId>"
					        +"<PrimaryPositionId>"+Variable.PPLCODE+"</PrimaryPositionId>"
					        +"<DealerCode>"+Variable.DLCODE+"</DealerCode>"
					        +"<PrimaryOrganizationId>"+Variable.ORGCODE+"</PrimaryOrganizationId>" 
					        +"</wsJobCardCreation></SOAP:Body></SOAP:Envelope>";
					        

					try {
						srresponse = "";
						// GetWebAuth2 returns the raw reply, and doparsejc reduces it to a status
						// text. An 'OK' status counts as success, any other non-empty reply is a
						// server error, and an empty reply is handled like a lost connection.
						srresponse = urlService
								.GetWebAuth2(REQUEST.replace("null", ""));
						System.out.println("sendddddddinggg");
						System.out.println("JC Request" + REQUEST);
						System.out.println("JC response 1" + srresponse);
						str = urlService.doparsejc(srresponse);
						// Entity decoding only changes the logged copy; the branches below parse
						// srresponse again.
						str = str.toString().replace("&gt;", ">")
								.replace("&lt;", "<")
								.replace("xmlns=\"\"", "xmlns=")
								.replace("&quot;", "\"");
						System.out.println("else srrr " + str);
						
						if (!srresponse.equalsIgnoreCase("")) {
							System.out.println("if main");
							if (urlService.doparsejc(srresponse).equals("OK")) {

								System.out.println("SR response 2"
										+ srresponse);

								String updatequery="UPDATE  tbl_VehicleSRList set IsJCOpened='Y' , IsOpened='Y' where   VTABSSRNo= '"+ sqlText(vtab)+"'";
								db.executeQuery(updatequery);
								System.out.println("update vehiclesr list " + updatequery);
								System.out.println("pdt  --- "+pdt);
								// Success stamps the request with today's date as yyyyMMdd, then
								// reinserts the job card with the number from GSRH.code[0] and
								// Issync '1'.
								String syncquery="UPDATE  tbl_ServiceRequest set syncdt='"+sdf2.format(new Date())+"' where   VTABSSRNo= '"+ sqlText(vtab)+ "' ";
								db.executeQuery(syncquery);

								String deletequery = "Delete from tbl_ServiceRequestJobCard where VTABSSRNo= '"+ sqlText(vtab)+ "'";
								db.executeQuery(deletequery);
								
								
										// This insert leaves out email and waitntake and writes
										// the wash, wash-only, wheel alignment and VAS flags as
										// '0'.
										String jobcard = "INSERT INTO tbl_ServiceRequestJobCard(SRNo,JobCardNo,TotalSTDHrs,TotalBillHrs,TotalLabourAmt,TotalPartsAmt,PDT,Issync,Wash,WashOnly,WheelAlignment,VAS,VTABSSRNo,RFId) values ('"
												+ sqlText(id)
												+ "','"
												+ GSRH.code[0]
												+ "','"
												+ String.valueOf(stda)
												+ "','"
												+ String.valueOf(billa)
												+ "','"
												+ laba
												+ "','"
												+ tparts
												+ "','"
												+ sqlText(pdt)
												+ "','1','0','0','0','0','"+sqlText(vtab)+"','"+RFID+"')";
										db.executeQuery(jobcard);
										System.out.println("tbl_ServiceRequestJobCard "+ "SELECT * FROM Performed");

										String deleteDetails="Delete from tbl_ServiceRequestJobCardDetails where VTABSSRNo= '"+sqlText(vtab)+"'";
										db.executeQuery(deleteDetails);
										Cursor cur1 = sqlHandler1.selectQuery("SELECT * FROM Performed");
										System.out.println("listview " + cur.getCount());
								if (cur1.moveToFirst()) 
								{
									do 
									{
										// Detail rows written on success carry the job card number
										// and leave out compvoice.
										String Query = "INSERT INTO tbl_ServiceRequestJobCardDetails(SRNo,VTABSSRNo,JobCardNo,BillingType,RateType,ComplaintCode,JobCode,StdHrs,BillHrs,NoOfJobs,JobsValue,ExtraCharge,SubContractFlag,Aggregate,SubContractComp,SubContractor,PartsAmount,TotalJobValue,Remarks,ComplaintDesc,JobDesc) values ('"
												+ sqlText(id)+ "','"+sqlText(vtab)+"','"+ GSRH.code[0]+ "','"
												+ cur1.getString(2).toString()+ "','"
												+ cur1.getString(5).toString()+ "','"
												+ cur1.getString(0).toString()+ "','"
												+ cur1.getString(1).toString()+ "','"
												+ cur1.getString(6).toString()+ "','"
												+ cur1.getString(7).toString()+ "','"
												+ cur1.getString(3).toString()+ "','"
												+ cur1.getString(4).toString()+ "','"
												+ cur1.getString(12).toString()+ "','"
												+ cur1.getString(13).toString()+ "','"
												+ cur1.getString(10).toString()+ "','"
												+ cur1.getString(14).toString()	+ "','"
												+ cur1.getString(15).toString()	+ "' ,'"
												+ cur1.getString(9).toString()+ "','"
												+ cur1.getString(16).toString()+ "','"
												+ cur1.getString(11).toString()+ "','"
												+ cur1.getString(17).toString()+ "','"+cur1.getString(18).toString()+ "'  )";  										
										db.executeQuery(Query);
									}
								while (cur1.moveToNext()); 
								}

				
								// onPostExecute looks for the prefix 'JobCard Number : ' to show
								// the success dialog.
								msg1 = "JobCard Number : " + GSRH.code[0];

								System.out.println("message " + msg1);
								
							} else {

								// Keeps characters 100 to 399 of the parsed reply. A reply shorter
								// than 400 characters throws, lands in the catch below and is
								// reported with the offline message.
								String msgstr = urlService.doparsejc(srresponse).substring(100, 400);
								msg1 = "Siebel Message" + msgstr;
								System.out.println("message " + msg1);

								String updatequery="UPDATE  tbl_VehicleSRList set IsJCOpened='Y' , IsOpened='Y' where   VTABSSRNo= '"+ sqlText(vtab)+"'";
								db.executeQuery(updatequery);

								db = new SqlHandler(UpdatedJob_Card.this);
								
								String mDeleteQuery = "Delete from tbl_ServiceRequestJobCard where VTABSSRNo= '"+ sqlText(vtab)+ "'";
								db.executeQuery(mDeleteQuery);
											

								// A rejected card is kept locally unsynced with a blank job card
								// number and Issync '0', and its details include compvoice, as in
								// the offline task.
								String jobcard = "INSERT INTO tbl_ServiceRequestJobCard(SRNo,JobCardNo,TotalSTDHrs,TotalBillHrs,TotalLabourAmt,TotalPartsAmt,PDT,Issync,Wash,WashOnly,WheelAlignment,VAS,VTABSSRNo,RFId) values ('"
												+ sqlText(id)
												+ "','"
												+ ""
												+ "','"
												+ String.valueOf(stda)
												+ "','"
												+ String.valueOf(billa)
												+ "','"
												+ laba
												+ "','"
												+ tparts
												+ "','"
												+ sqlText(pdt)
												+ "','0','0','0','0','0','"
												+ sqlText(vtab)
												+ "','" + RFID + "')";
								db.executeQuery(jobcard);
								
								System.out.println("jobcard" + jobcard);
								
								String deleteDetails="Delete from tbl_ServiceRequestJobCardDetails where VTABSSRNo= '"+sqlText(vtab)+"'";
								db.executeQuery(deleteDetails);
								Cursor cur1 = sqlHandler1.selectQuery("SELECT * FROM Performed");
								System.out.println("listview " + cur1.getCount());
							
								if (cur1.moveToFirst()) {
									do {
										String Query = "INSERT INTO tbl_ServiceRequestJobCardDetails(SRNo,VTABSSRNo,JobCardNo,BillingType,RateType,ComplaintCode,JobCode,StdHrs,BillHrs,NoOfJobs,JobsValue,ExtraCharge,SubContractFlag,Aggregate,SubContractComp,SubContractor,PartsAmount,TotalJobValue,Remarks,ComplaintDesc,JobDesc,compvoice) values ('"
												+ sqlText(id.toString())+ "','"+ sqlText(vtab)+ "'," + "'','"
												+ cur1.getString(2).toString()
												+ "','"
												+ cur1.getString(5).toString()
												+ "','"
												+ cur1.getString(0).toString()
												+ "','"
												+ cur1.getString(1).toString()
												+ "','"
												+ cur1.getString(6).toString()
												+ "','"
												+ cur1.getString(7).toString()
												+ "','"
												+ cur1.getString(3).toString()
												+ "','"
												+ cur1.getString(4).toString()
												+ "','"
												+ cur1.getString(12).toString()
												+ "','"
												+ cur1.getString(13).toString()
												+ "','"
												+ cur1.getString(10).toString()
												+ "','"
												+ cur1.getString(14).toString()
												+ "','"
												+ cur1.getString(15).toString()
												+ "' ,'"
												+ cur1.getString(9).toString()
												+ "','"
												+ cur1.getString(16).toString()
												+ "','"
												+ cur1.getString(11).toString()
												+ "' ,'"
												+ cur1.getString(17).toString()
												+ "','"
												+ cur1.getString(18).toString()
												+ "','"
												+ cur1.getString(19).toString()
												+ "'  )";

										System.out.println("job csrd deatils "+ Query);
										db.executeQuery(Query);
										
										
										String up="UPDATE  tbl_VehicleSRList set IsJCOpened='Y' , IsOpened='Y' where   VTABSSRNo= '"+ sqlText(vtab)+"'";
										db.executeQuery(up);
										
										System.out.println("selectQuery1 update " + up);

									} while (cur1.moveToNext());
								}

							}
						}

						else {
							// An empty reply keeps the card locally in the same unsynced way and
							// sets the offline-mode message.
							db = new SqlHandler(UpdatedJob_Card.this);
							String deletequery = "Delete from tbl_ServiceRequestJobCard where VTABSSRNo= '"
									+ sqlText(vtab)
									+ "'";
							db.executeQuery(deletequery);

							String jobcard = "INSERT INTO tbl_ServiceRequestJobCard(SRNo,JobCardNo,TotalSTDHrs,TotalBillHrs,TotalLabourAmt,TotalPartsAmt,PDT,Issync,Wash,WashOnly,WheelAlignment,VAS,VTABSSRNo,RFId) values ('"
									+ sqlText(id)
									+ "','"
									+ ""
									+ "','"
									+ String.valueOf(stda)
									+ "','"
									+ String.valueOf(billa)
									+ "','"
									+ laba
									+ "','"
									+ tparts
									+ "','"
									+ sqlText(pdt)
									+ "','0','0','0','0','0','"
									+ sqlText(vtab)
									+ "','" + RFID + "')";
							db.executeQuery(jobcard);
							
							System.out.println("jobcard" + jobcard);

							String deleteDetails = "Delete from tbl_ServiceRequestJobCardDetails where VTABSSRNo= '"
									+ sqlText(vtab) + "'";
							db.executeQuery(deleteDetails);
							Cursor cur1 = sqlHandler1.selectQuery("SELECT * FROM Performed");
							System.out.println("listview " + cur1.getCount());

							if (cur1.moveToFirst()) {
								do {
									String Query = "INSERT INTO tbl_ServiceRequestJobCardDetails(SRNo,VTABSSRNo,JobCardNo,BillingType,RateType,ComplaintCode,JobCode,StdHrs,BillHrs,NoOfJobs,JobsValue,ExtraCharge,SubContractFlag,Aggregate,SubContractComp,SubContractor,PartsAmount,TotalJobValue,Remarks,ComplaintDesc,JobDesc,compvoice) values ('"
											+ sqlText(id.toString())
											+ "','"
											+ sqlText(vtab)
											+ "',"
											+ "'','"
											+ cur1.getString(2).toString()
											+ "','"
											+ cur1.getString(5).toString()
											+ "','"
											+ cur1.getString(0).toString()
											+ "','"
											+ cur1.getString(1).toString()
											+ "','"
											+ cur1.getString(6).toString()
											+ "','"
											+ cur1.getString(7).toString()
											+ "','"
											+ cur1.getString(3).toString()
											+ "','"
											+ cur1.getString(4).toString()
											+ "','"
											+ cur1.getString(12).toString()
											+ "','"
											+ cur1.getString(13).toString()
											+ "','"
											+ cur1.getString(10).toString()
											+ "','"
											+ cur1.getString(14).toString()
											+ "','"
											+ cur1.getString(15).toString()
											+ "' ,'"
											+ cur1.getString(9).toString()
											+ "','"
											+ cur1.getString(16).toString()
											+ "','"
											+ cur1.getString(11).toString()
											+ "','"
											+ cur1.getString(17).toString()
											+ "','"
											+ cur1.getString(18).toString()
											+ "' ,'"
											+ cur1.getString(19).toString()
											+ "'  )";
									System.out.println("job csrd deatils "+ Query);
									db.executeQuery(Query);
									
									
									String up="UPDATE  tbl_VehicleSRList set IsJCOpened='Y' , IsOpened='Y' where   VTABSSRNo= '"+ sqlText(vtab)+"'";
									db.executeQuery(up);
									
									System.out.println("selectQuery1 update " + up);

								} while (cur1.moveToNext());
							}
							msg1 = "Offline Mode : Error occured due to Internet problem. Please check after 10 mins, if still issue persist raise the SR to CRM Support Team";
							System.out.println("message " + msg1);
							System.out.println("else blank ");
		
						}

					} catch (Exception ex) {
						
						// Any exception while sending or parsing also keeps the card locally and
						// sets the offline-mode message, which leads to the error dialog.
						db = new SqlHandler(UpdatedJob_Card.this);
					
						String deletequery = "Delete from tbl_ServiceRequestJobCard where VTABSSRNo= '"
								+ sqlText(vtab)
								+ "'";
						db.executeQuery(deletequery);

						String jobcard = "INSERT INTO tbl_ServiceRequestJobCard(SRNo,JobCardNo,TotalSTDHrs,TotalBillHrs,TotalLabourAmt,TotalPartsAmt,PDT,Issync,Wash,WashOnly,WheelAlignment,VAS,VTABSSRNo,RFId) values ('"
								+ sqlText(id)
								+ "','"
								+ ""
								+ "','"
								+ String.valueOf(stda)
								+ "','"
								+ String.valueOf(billa)
								+ "','"
								+ laba
								+ "','"
								+ tparts
								+ "','"
								+ sqlText(pdt)
								+ "','0','0','0','0','0','"
								+ sqlText(vtab)
								+ "','" + RFID + "')";
						db.executeQuery(jobcard);
					
						System.out.println("jobcard" + jobcard);

						String deleteDetails = "Delete from tbl_ServiceRequestJobCardDetails where VTABSSRNo= '"
								+ sqlText(vtab) + "'";
						db.executeQuery(deleteDetails);
						Cursor cur1 = sqlHandler1.selectQuery("SELECT * FROM Performed");
						System.out.println("listview " + cur1.getCount());

						if (cur1.moveToFirst()) {
							do {
								String Query = "INSERT INTO tbl_ServiceRequestJobCardDetails(SRNo,VTABSSRNo,JobCardNo,BillingType,RateType,ComplaintCode,JobCode,StdHrs,BillHrs,NoOfJobs,JobsValue,ExtraCharge,SubContractFlag,Aggregate,SubContractComp,SubContractor,PartsAmount,TotalJobValue,Remarks,ComplaintDesc,JobDesc,compvoice) values ('"
										+ sqlText(id.toString())
										+ "','"
										+ sqlText(vtab)
										+ "',"
										+ "'','"
										+ cur1.getString(2).toString()
										+ "','"
										+ cur1.getString(5).toString()
										+ "','"
										+ cur1.getString(0).toString()
										+ "','"
										+ cur1.getString(1).toString()
										+ "','"
										+ cur1.getString(6).toString()
										+ "','"
										+ cur1.getString(7).toString()
										+ "','"
										+ cur1.getString(3).toString()
										+ "','"
										+ cur1.getString(4).toString()
										+ "','"
										+ cur1.getString(12).toString()
										+ "','"
										+ cur1.getString(13).toString()
										+ "','"
										+ cur1.getString(10).toString()
										+ "','"
										+ cur1.getString(14).toString()
										+ "','"
										+ cur1.getString(15).toString()
										+ "' ,'"
										+ cur1.getString(9).toString()
										+ "','"
										+ cur1.getString(16).toString()
										+ "','"
										+ cur1.getString(11).toString()
										+ "','"
										+ cur1.getString(17).toString()
										+ "','"
										+ cur1.getString(18).toString()
										+ "' ,'"
										+ cur1.getString(19).toString()
										+ "' )";

								System.out.println("job csrd deatils " + Query);
								db.executeQuery(Query);
								
								
								String up="UPDATE  tbl_VehicleSRList set IsJCOpened='Y' , IsOpened='Y' where   VTABSSRNo= '"+ sqlText(vtab)+"'";
								db.executeQuery(up);

							} while (cur1.moveToNext());
						}
						msg1 = "Offline Mode : Error occured due to Internet problem. Please check after 10 mins, if still issue persist raise the SR to CRM Support Team";
						System.out.println("message " + msg1);
						System.out.println("catch  finalllllll ");
					}
				
			} catch (Exception e) {
				e.printStackTrace();
			}

			// onPostExecute does not read the returned text.
			return "finished";
		}

		@Override
		protected void onPostExecute(String result) {
			// After the PDF and the optional email, the print calls run here on the UI thread,
			// which the permissive StrictMode policy set in onCreate allows.
			try {
				pdfceration.MainActivity p = new pdfceration.MainActivity();
				p.pdfformat(UpdatedJob_Card.this, vtab);
				boolean checkNow = conn.checkNow(UpdatedJob_Card.this);
				System.out.print("Connection checking " + checkNow);
				if (checkNow && !"".equalsIgnoreCase(emails)) {

					email();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try{
				if(Variable.PRINTFLAG.equalsIgnoreCase("Y")){
				vtbmsg=udpJCPrint("");	
				udpJCPrintComplaint("");
				udpJCPrintJobCode("");
				}
				}catch (Exception ex) {
			}
				
			Variable.VTABFLAG.equals("Y");
			
			pd.dismiss();

			// The success dialog leads to SrList. Any other message opens the error dialog, which
			// shows the registration number, the SRId and an sdf1 timestamp and then leads to
			// SRSync.
			if (msg1.contains("JobCard Number : ")) {
				msg1.replace("JobCard Number : ", "");
				AlertDialog.Builder builder = new AlertDialog.Builder(
						UpdatedJob_Card.this);
				builder.setTitle("Job Card Created");
				builder.setMessage(msg1).setCancelable(false);
				
				builder.setPositiveButton("Close",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Intent in = new Intent(UpdatedJob_Card.this,SrList.class);
								startActivity(in);
							}
						});
				AlertDialog alert = builder.create();
				alert.show();

			} else {
				String date1 = sdf1.format(new Date());
				System.out.println("date time " + date1);
				final AlertDialog.Builder alert = new AlertDialog.Builder(
						UpdatedJob_Card.this);
				alert.setTitle("Error Message");
				alert.setMessage("Rgistration Number: " + regno + "\n"
						+ "SR ID: " + lblSRID + "\tDate and Time" + date1 + "\n"
						+ "Seibel Message : " + msg1)
						.setCancelable(false).setPositiveButton("Close", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								Intent in = new Intent(UpdatedJob_Card.this,SRSync.class);
								startActivity(in);
							}
						});
				final AlertDialog dialog = alert.create();
				dialog.show();

			}

		}

	}
	
}
