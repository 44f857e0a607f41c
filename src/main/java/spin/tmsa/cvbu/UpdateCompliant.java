/*
 * Collects customer complaint codes for one locally stored service request, identified by the vtab
 * extra, and submits them to a remote SOAP service. onCreate reads the intent extras, loads the
 * request row to light indicator icons, clears the Compliant table and wires the buttons. showList
 * rebuilds the on-screen list from tbl_ServiceRequestComplaints, with server rows (CRMDMSFlag '0')
 * shown first and read-only, and rows added here (flag '1') shown after them with a delete
 * control. The done button checks for at least one complaint, a login token and connectivity, then
 * asks for the sum of two random digits before it runs the service task. That task sends the
 * flag-'1' rows either as a new request (Compliantlist.srno empty) or as an addition to an
 * existing one, and sorts the reply text into an error case or a success. On an error it marks the
 * row IsSync='0' and shows errormsg; on success it writes the returned data into the local tables,
 * replaces the complaint rows and opens the next screen.
 */
package spin.tmsa.cvbu;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.zenmenia.compliantitems;
import com.logfile.ReportingActivity;
import com.evbevex.UrlService;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen activity; its fields are shared by the click listeners, the list adapter and the
 * background service task.
 */
public class UpdateCompliant extends ReportingActivity {
	public EditText edsrno, edvoice;
	public AutoCompleteTextView autocode, autodesc;
	public Button btnadd;
	/**
	 * db runs nearly every read and write on the service-request tables in this screen.
	 */
	public SqlHandler db, db1;
	/**
	 * Local key of the service request; every complaint query, insert and delete here filters on
	 * VTABSSRNo equal to this value.
	 */
	public String vtab;
	public ListView lv, lv1;
	/**
	 * Three parallel arrays filled by showList: index i in each describes the same complaint row,
	 * with flag-'0' rows before flag-'1' rows.
	 */
	public String[] customerVoices = null;
	public String[] complaintCodes = null;
	public String[] complaintDescs = null;
	public Cursor cur, cur1;
	/**
	 * Server SR number. It starts from the "srn" extra and is replaced by column 1 of the matching
	 * tbl_ServiceRequest row; empty means no server number, which picks the partial local update
	 * on success.
	 */
	public String srn = "";

	/**
	 * SqlHandler1 handles, used here only to empty the Compliant table.
	 */
	public SqlHandler1 sqlHandler, db2;
	public String sum,srtype;
	TextView btnnext;
	TextView back;
	String id;
	public String fname, lname, reg;
	String request;
	public String selectQuery;
	public String selectQuery1;
	public String complaintList;
	public String selectQuery4;
	public String temp_VTABSSRNO;
	/**
	 * Holds the raw reply (srresponse) and the parsed status (flagresponse); the success path
	 * needs flagresponse to equal "OK".
	 */
	int countmaster = 0;
	TextView lvltxt;
	public String ins, oper, rate, kms, ppl, rodtype,tmhrs,mob;
	RadioButton radiocc, radiocd;
	RadioGroup radiocomp;
	UrlService u2;
	CheckConnectivity cd;
	CompliantListAdapter1 contactListAdapter1;
	public ArrayAdapter<String> adapter;
	public ArrayAdapter<String> adapter1;
	String srresponse = "", flagresponse;
	/**
	 * msg carries the error text that onPostExecute passes to errormsg when the task sets flag.
	 */
	String msg, srfinal;
	String rate1;
	public String keyac, acname;
	Variable global = new Variable();
	ImageView blogin, bconn, bsetting;
	CheckConnectivity conn;
	/**
	 * Result of the last connectivity check in checkauthnlogin; the done button reads this cached
	 * value and does not check again.
	 */
	boolean connf;
	ImageView jdpf, warrf, ewarrf, amcf, jcopnf, campf, revf, hisf;
	TextView home;
	String bookeddate;
	/**
	 * Pattern for every timestamp this screen produces: the work start date sent to the server,
	 * SAAttendedDate written locally, and the time in the error dialog.
	 */
	SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	PopupWindow pw = null;
	public Button timePicker_button;
	public Button datePicker_button;

	/**
	 * Reads the extras, loads the stored request, lights the flag icons and wires every control;
	 * checkauthnlogin must run after blogin and bconn are found, because it sets their images.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.compliant);
		// Permits all operations under the main-thread policy, because the local queries here run
		// on the UI thread; API level 8 and below keep the default policy.
		if (Build.VERSION.SDK_INT > 8) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// The launching intent must carry extras. A key that is absent leaves its field null, and
		// several of them (reg, oper, ins, sum, srtype, kms, mob) are dereferenced later when the
		// request is built.
		Bundle extras = getIntent().getExtras();
		vtab = extras.getString("vtab");
		// Published statically so the service task and other screens can find this request through
		// Compliantlist.vtab.
		Compliantlist.vtab = vtab;
		srtype	= extras.getString("srtype");
		ppl = extras.getString("ppl");
		fname = extras.getString("fname");
		lname = extras.getString("lname");
		keyac = extras.getString("keyaccount");
		acname = extras.getString("accountname");
		oper = extras.getString("oper");
		rate = extras.getString("rate");
		kms = extras.getString("kms");
		ins = extras.getString("ins");
		rodtype = extras.getString("rodtype");
		sum = extras.getString("sum");
		reg = extras.getString("reg");
		rate1 = extras.getString("rate");
		srn =  extras.getString("srn");
		mob  = extras.getString("mob");
		tmhrs  = extras.getString("hrs");
		sqlHandler = new SqlHandler1(UpdateCompliant.this);
		System.out.println("vtab!!!!!!!!!!!!" + vtab);
		edsrno = (EditText) findViewById(R.id.edsrn);
		lv = (ListView) findViewById(R.id.lvcomp);
		edvoice = (EditText) findViewById(R.id.editvoice);
		autocode = (AutoCompleteTextView) findViewById(R.id.autocode);
		btnadd = (Button) findViewById(R.id.btnadd);
		btnnext = (TextView) findViewById(R.id.srdone);
		lvltxt = (TextView) findViewById(R.id.t1voice);
		jdpf = (ImageView) findViewById(R.id.ijdp);
		warrf = (ImageView) findViewById(R.id.iwarr);
		ewarrf = (ImageView) findViewById(R.id.iewarr);
		amcf = (ImageView) findViewById(R.id.iamc);
		jcopnf = (ImageView) findViewById(R.id.ijcopen);
		campf = (ImageView) findViewById(R.id.icamp);
		revf = (ImageView) findViewById(R.id.irevisit);
		hisf = (ImageView) findViewById(R.id.ihistory);
		home = (TextView) findViewById(R.id.home);
		radiocc = (RadioButton) findViewById(R.id.radioButton1);
		radiocd = (RadioButton) findViewById(R.id.radioButton2);
		radiocomp = (RadioGroup) findViewById(R.id.radiocomplaint);
		db2 = new SqlHandler1(UpdateCompliant.this);
		// Codes mode is the default, so radio() below loads code suggestions on first display.
		radiocd.setChecked(true);
		blogin = (ImageView) findViewById(R.id.blogin);
		bconn = (ImageView) findViewById(R.id.bwifi);
		checkauthnlogin();
		// Empties the Compliant table each time the screen is created; it is emptied again further
		// down and after a sync.
		selectQuery1 = "delete  FROM Compliant";
		db2.executeQuery(selectQuery1);
		selectQuery = "SELECT  * FROM tbl_ServiceRequest where VTABSSRNo='"+vtab+"'";
		db = new SqlHandler(UpdateCompliant.this);
		cur = db.selectQuery(selectQuery);
		System.out.println("count vtabs " + cur.getCount() + " " + vtab);
		// The row is read by fixed column positions, so these indexes depend on the column order
		// of tbl_ServiceRequest.
		if (cur.getCount() > 0) {
			cur.moveToFirst();
			srn =  cur.getString(1).toString();
			edsrno.setText(srn);
			String history = " ";
			// LIKE with no wildcard compares the whole value; any matching history row turns the
			// history icon on.
			selectQuery4 = "SELECT  * FROM tbl_VehicleHistoryList where SRNo LIKE '"
							+ srn + "'";
			System.out.println(selectQuery4);
			cur1 = db.selectQuery(selectQuery4);
			if (cur1.getCount() > 0) {
				history = "y";
				System.out.println("History ...." + history);
			}
			
			
			// Column 16 is kept in bookeddate, which is used only in the service task's log line.
			bookeddate = cur.getString(16);
			System.out.println("bookeddate >>>>>>.." + cur.getString(16).toString());
			// The flag columns below must be non-null, since each one is dereferenced by toString
			// or equalsIgnoreCase; a flag counts as set when it equals "y" in any case.
			String rev = cur.getString(21).toString();
			System.out.println("temp ppl >>>>>>.." + cur.getString(36).toString());
			System.out.println("temp ser vice type >>>>>>.." + cur.getString(39).toString());
			System.out.println("temp ser vice type >>>>>>.." + cur.getString(38).toString());
			System.out.println("temp ser vice type >>>>>>.." + cur.getString(19).toString());
			System.out.println("temp ser vice type >>>>>>..9" + cur.getString(33));
			 String jco = cur.getString(22).toString();
			 String amc = cur.getString(23);
			 String jdp = cur.getString(24).toString();
			 String warr = cur.getString(25).toString();
			String ewarr = cur.getString(26).toString();
			String camp = cur.getString(31).toString();
			System.out.println("temp jdp....." + jdp);
			// The campaign icon changes and becomes clickable only when the flag is set; it opens
			// Campian with the server SR number.
			if (camp.equalsIgnoreCase("y")) {
				campf.setImageResource(R.drawable.ic_ampaign);
				campf.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						System.out.println("CAMP dialog");
						final Intent i1 = new Intent(UpdateCompliant.this,
								Campian.class);
						i1.putExtra("srid", srn);
						startActivity(i1);
					}
				});
			}
			// history was set to "y" above only when a tbl_VehicleHistoryList row matched srn.
			if (history.equalsIgnoreCase("y")) {
				hisf.setImageResource(R.drawable.ic_history);
				hisf.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						System.out.println("CAMP dialog");
						final Intent i1 = new Intent(UpdateCompliant.this,
								History.class);
						i1.putExtra("srid", srn);
						startActivity(i1);
					}
				});
			}
			if (amc.equalsIgnoreCase("y")) {
				amcf.setImageResource(R.drawable.ic_av_amc);
				amcf.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						final Intent i1 = new Intent(UpdateCompliant.this,
								Amcdetail.class);
						i1.putExtra("srid", srn);
						startActivity(i1);
					}
				});
			}

			if (jco.equalsIgnoreCase("y")) {
				jcopnf.setImageResource(R.drawable.ic_jcopen);
				jcopnf.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						final Intent i1 = new Intent(UpdateCompliant.this,
								Jcnodetails.class);
						i1.putExtra("srid", srn);
						startActivity(i1);
					}
				});
			}

			// JDP, revisit, warranty and extended-warranty flags change only the icon; they add no
			// click handler here.
			if (jdp.equalsIgnoreCase("y")) {
				jdpf.setImageResource(R.drawable.ic_av_jdp);
			}
			if (rev.equalsIgnoreCase("y")) {
				revf.setImageResource(R.drawable.ic_av_revisit);
			}
			if (warr.equalsIgnoreCase("y")) {
				warrf.setImageResource(R.drawable.ic_av_warr);
			}
			if (ewarr.equalsIgnoreCase("y")) {
				ewarrf.setImageResource(R.drawable.ic_av_exwarr);
			}
			// The warranty icon gets its click handler whether or not its flag is set, and it
			// passes the static Compliantlist.srno rather than srn.
			warrf.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final Intent i1 = new Intent(UpdateCompliant.this,
							WarrantyDetails.class);
					i1.putExtra("srid", Compliantlist.srno);
					startActivity(i1);
				}
			});
			System.out.println("camp >>>>>>.." + camp);
		}
		
		// With no server number the local key is shown. A null srn (no extra and no row) goes to
		// the else branch and sets null text.
		if ("".equalsIgnoreCase(srn)) {
			edsrno.setText(vtab);
		} else {
			edsrno.setText(srn);

		}

		sqlHandler = new SqlHandler1(UpdateCompliant.this);
		// Second clear of the Compliant table, made through a fresh handler.
		sqlHandler.executeQuery("delete from Compliant");
		db2 = new SqlHandler1(UpdateCompliant.this);
		// Builds the list first, then loads suggestions for whichever radio button is checked.
		showList();
		radio();
		// radioButton1 switches the field to description suggestions and radioButton2 to code
		// suggestions; the add button matches either column, so both modes insert the same way.
		radiocomp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.radioButton1) {
					lvltxt.setText("COMPLAINT DESC");
					loadAutoDatacd();
				} else if (checkedId == R.id.radioButton2) {
					lvltxt.setText("COMPLAINT CODE");
					loadAutoDatacc();
				}
			}
		});

		// Home marks the request IsSync='0' before closing, which is the same unsynced state the
		// failure paths leave.
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String query6 = "UPDATE tbl_ServiceRequest SET IsSync='0'  where VTABSSRNo ='"
						+ vtab + "'";
				db.executeQuery(query6);
				finish();
			}
		});
		bsetting = (ImageView) findViewById(R.id.setting);
		// Menu actions are picked by item title text, so renaming an item in the popupall menu
		// silently disables its branch. The username is added as a plain item that matches no
		// branch.
		View.OnClickListener settingl =	new View.OnClickListener() {

			@Override
			public void onClick(final View view) {

				//Creating the instance of PopupMenu  
				PopupMenu popup = new PopupMenu(getApplicationContext(), view);
				//Inflating the Popup using xml file  
				popup.getMenuInflater().inflate(R.menu.popupall , popup.getMenu()); 
				popup.getMenu().add(0,0,0,Variable.USERNAME);
				//registering popup with OnMenuItemClickListener  
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {  
					public boolean onMenuItemClick(MenuItem item) {  

						if(item.getTitle().toString().equalsIgnoreCase("Settings"))
						{
							Intent i = new Intent(UpdateCompliant.this, Setting.class);
							startActivity(i);
						}else if(item.getTitle().toString().equalsIgnoreCase("Home"))
						{
							// Marks the request unsynced and opens the request list without
							// finishing this screen.
							String query6 = "UPDATE tbl_ServiceRequest SET IsSync='0'  where VTABSSRNo ='"
									+ vtab + "'";
							db.executeQuery(query6);
							Intent i = new Intent(UpdateCompliant.this, SrList.class);
							startActivity(i);
						}else if(item.getTitle().toString().equalsIgnoreCase("Help"))
						{
							Intent i = new Intent(UpdateCompliant.this, Info.class);
							startActivity(i);
						}else if(item.getTitle().toString().equalsIgnoreCase("Logout"))
						{
							// Logout clears USERNAME and auth. Afterwards checkauthnlogin shows
							// the denied key, and the done button takes the offline path.
							AlertDialog.Builder builder = new AlertDialog.Builder(UpdateCompliant.this);
							builder.setTitle("LOGOUT");
							builder.setMessage("Do you want  to Logout?")
							.setCancelable(false)
							.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int id) {
											Variable.USERNAME ="";
											Variable.auth ="";
											Intent i = new Intent(UpdateCompliant.this, MainActivity.class);
											startActivity(i);
										}
									})
									.setNegativeButton("No", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int id) {
											dialog.cancel();
										}
									});
							final AlertDialog alert = builder.create();
							alert.show();
						}
						return true;  
					}  
				});  

				popup.show();//showing popup menu  

			}
		};
		bsetting.setOnClickListener(settingl);
		// Checks run in this order: at least one stored complaint, then a login token, then the
		// cached connectivity flag, and only then the arithmetic prompt that starts the service
		// task.
		btnnext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String comp = "SELECT * FROM tbl_ServiceRequestComplaints where VTABSSRNo = '"
						+ vtab + "' ";
				Cursor con = db.selectQuery(comp);
				// Counts rows with either flag, so server-synced complaints alone are enough to
				// pass this check.
				int concount = con.getCount();
				con.close();
				System.out.println("count "+concount);
				if (concount <= 0) {
					Toast.makeText(UpdateCompliant.this,
							"Enter Atleast one Compliant Code", Toast.LENGTH_LONG).show();
				} else if ("".equalsIgnoreCase(Variable.auth)) {
					AlertDialog.Builder builder = new AlertDialog.Builder(UpdateCompliant.this);
					builder.setTitle("Working in offline mode!");
					builder.setMessage("")
					.setCancelable(false)
					.setPositiveButton("Proceed",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									String query6 = "UPDATE tbl_ServiceRequest SET IsSync='0'  where VTABSSRNo ='"
											+ vtab + "'";
									db.executeQuery(query6);
									System.out.println("query6 -------"
											+ query6);
									System.out.println("Successfully inserted Sr detail  list-----");
									System.out.println("Successfully inserted compliant detail  list-----");
									System.out.print(" indiiiiid " + vtab);
									final Intent i1 = new Intent(
											UpdateCompliant.this,
											UpdatedPerformed_jobs.class);
									i1.putExtra("srid", "");
									i1.putExtra("vtab", vtab);
									i1.putExtra("ppl", ppl);
									i1.putExtra("rate", rate);
									startActivity(i1);
								}
							})
							.setNegativeButton("Login",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int id) {
											Intent i = new Intent(UpdateCompliant.this, MainActivity.class);
											startActivity(i);
										}
									});
					final AlertDialog alert = builder.create();
					alert.show();
				} else {
					 // connf is the value from the last checkauthnlogin call, made in onCreate or
					 // onResume.
					 if (connf == false) {
						final Toast toast = Toast.makeText(UpdateCompliant.this,"No Internet Connection\nTurn On WiFi", Toast.LENGTH_SHORT);
						toast.show();
						new Handler().postDelayed(new Runnable() {
							public void run() {
								toast.cancel();
							}
						}, 10000);
						// The request is marked unsynced before the dialog, so it stays unsynced
						// even if the dialog is never confirmed.
						String query6 = "UPDATE tbl_ServiceRequest SET IsSync='0'  where VTABSSRNo ='"
								+ vtab + "'";
						db.executeQuery(query6);
						System.out.println("query6 -------" + query6);
						System.out.println("Successfully inserted Sr detail  list-----");
						System.out.println("Successfully inserted compliant detail  list-----");
						System.out.print(" indiiiiid " + vtab);
						AlertDialog.Builder builder = new AlertDialog.Builder(
								UpdateCompliant.this);
						builder.setTitle("No Internet Connection");
						builder.setMessage(
								"Please Check Internet Connection\nTurn On Wifi")
								.setCancelable(false)
								.setPositiveButton("OK",
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog,
													int id) {
												final Intent i1 = new Intent(
														UpdateCompliant.this,
														Performed_jobs.class);
												// This offline branch goes to Performed_jobs with
												// Compliantlist.srno, unlike the other exits, which
												// open UpdatedPerformed_jobs.
												i1.putExtra("srid",Compliantlist.srno);
												i1.putExtra("vtab", vtab);
												i1.putExtra("ppl", ppl);
												i1.putExtra("rate", rate);
												startActivity(i1);
											}
										});
						final AlertDialog alert = builder.create();
						alert.show();
					} else {
						// ask the user for the sum of two random digits before calling the service
						try {
							// nextInt(10) returns 0 to 9 and min is 0, so each addend stays in
							// 0..9 and res in 0..18; for example 3 and 7 make res 10.
							SecureRandom rand = new SecureRandom();
							int min = 0, max = 10;
							int diff = max - min;
							int xrand = rand.nextInt(diff);
							xrand = xrand + min;
							int yrand = rand.nextInt(diff);
							yrand = yrand + min;
							final int res = xrand + yrand;

							final AlertDialog.Builder builder = new AlertDialog.Builder(
									UpdateCompliant.this);
							builder.setTitle("USER VALIDATION");
							builder.setMessage("The Sum of two number " + xrand
									+ " + " + yrand + " is =");
							final EditText input = new EditText(
									UpdateCompliant.this);
							input.setInputType(InputType.TYPE_CLASS_NUMBER);
							builder.setView(input);

							builder.setPositiveButton(
									"Ok",
									new DialogInterface.OnClickListener() {

										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											input.setRawInputType(Configuration.KEYBOARD_12KEY);
											input.setGravity(Gravity.CENTER);
											String ans = input.getText().toString();

											// An empty answer closes the dialog and submits
											// nothing, a wrong sum shows a toast, and only an
											// exact match starts the service task.
											if (input.getText().toString()
													.equals("")) {
												input.setText("");
											} else if (Integer.parseInt(ans) == res) {

												new service().execute();
												System.out.println("OK");
											} else {
												Toast.makeText(
														UpdateCompliant.this,
														"Please enter the correct value",
														Toast.LENGTH_LONG)
														.show();
											}

										}
									});

							final AlertDialog alert = builder.create();
							alert.show();
						} catch (Exception e) {

						}
					}

				}
			}
		});
		// Validates the typed text, looks it up among the active master complaints, rejects a
		// duplicate for this request, then stores it as a locally added row and refreshes the
		// list.
		btnadd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sqlHandler = new SqlHandler1(UpdateCompliant.this);
				String voice = edvoice.getText().toString();
				String des = autocode.getText().toString();
				if (des.equalsIgnoreCase("")) {
					Toast.makeText(getApplicationContext(),
							"Please enter the code", Toast.LENGTH_LONG).show();
				} else {
					// double every single quote so the value can be used in SQL
					if (des.indexOf("'") > -1) {
						des = quoteSql(des);
						System.out
								.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@$$$$$ with single quote"
										+ des);
					}
					System.out.println("COde selected " + des);
					// Matches the text against code or description so the same field works in both
					// radio modes; only rows with Status 'Active' count, and the first match
					// supplies the stored code and description.
					String seltype = "SELECT  ComplaintCode,ComplaintDescription FROM tbl_ComplaintMaster where (ComplaintCode= '"
							+ des
							+ "'or ComplaintDescription = '"
							+ des
							+ "') and Status='Active' ";

					Cursor cursormaster = db.selectQuery(seltype);
					cursormaster.moveToFirst();

					if (cursormaster.getCount() > 0) {
						String code = cursormaster.getString(0);
						String desc = cursormaster.getString(1);
						cursormaster.close();
						System.out.println("descccccccccccccccccc " + desc);

						// The duplicate test compares the typed text (already quote-doubled) with
						// code or description on rows of either flag for this request.
						String query3 = "select * FROM tbl_ServiceRequestComplaints where VTABSSRNo = '"
								+ vtab + "' and (ComplaintCode= '" + des + "'" + " or ComplaintDesc= '" + des + "')";

						Cursor cursor = db.selectQuery(query3);
						System.out.println(" query #####1nd" + query3);

						System.out.println(" ode exixtds in table "
								+ cursor.getCount());

						if (cursor.getCount() > 0) {
							String[] existingCodes = new String[cursor.getCount()];
							cursor.moveToFirst();
							cursor.close();
							Toast.makeText(UpdateCompliant.this,
									"Complaint Code Already Exists",
									Toast.LENGTH_SHORT).show();
						} else {

							cursor.close();
							// CRMDMSFlag '1' marks the row as added on this screen, which makes it
							// deletable in the list and sends it in the next request. Each value
							// has its quotes doubled, so a voice of won't start is stored as
							// typed.
							String Query1 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,CRMDMSFlag) values('"
									+ id + "','" + vtab + "','" + quoteSql(code) + "','" + desc.replace("'", "''").toString()
									+ "','" + voice.replace("'", "''") + "','1')";

							db.executeQuery(Query1);
							showList();
							Toast.makeText(UpdateCompliant.this,
									"Added Successfully", Toast.LENGTH_SHORT)
									.show();
							// Inputs are cleared only after a successful insert, so a rejected
							// entry stays visible for correction.
							edvoice.setText("");
							autocode.setText("");

						}
					} else {
						cursormaster.close();
						Toast.makeText(UpdateCompliant.this,
								"Invalid Complaint Code Selection",
								Toast.LENGTH_SHORT).show();
					}
				}
			}

		});

		// Picking a suggestion only fills the field; the lookup happens when the add button is
		// pressed.
		autocode
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> av, View v, int i,
							long l) {
						String des = adapter1.getItem(i).toString();
						System.out.println("d3sssssssssssssssssssssssssssss"
								+ des);
					}
				});

	}

	/**
	 * Rebuilds the three arrays from the database and installs a new adapter. For example, 2
	 * server rows and 3 local rows give arrays of length 5, with positions 0-1 read-only and 2-4
	 * deletable.
	 */
	public void showList() {
		List<String> tname = new ArrayList<String>();
		List<String> did = new ArrayList<String>();
		List<String> era = new ArrayList<String>();
		System.out.println("show list*********");
		customerVoices = null;
		complaintCodes = null;
		complaintDescs = null;
		// cloopcount starts at -1 and is incremented before each store, so the first row lands at
		// index 0 and the second loop continues where the first stopped.
		int cloopcount = -1;
		String selectQuery1 = "SELECT * FROM tbl_ServiceRequestComplaints where VTABSSRNo = '"
				+ vtab + "' and CRMDMSFlag ='0'";
		Cursor c1 = db.selectQuery(selectQuery1);
		System.out.println("count *********" + c1.getCount());
		System.out.println("SELECT * FROM tbl_ServiceRequestComplaints where VTABSSRNo ="
						+ selectQuery1);
		int ncount = c1.getCount();
		System.out.println("show list*********" + ncount);
		// The arrays are sized exactly to the flag-'0' count; with no such rows they have length
		// zero and the adapter shows nothing unless flag-'1' rows exist.
		customerVoices = new String[c1.getCount()];
		complaintCodes = new String[c1.getCount()];
		complaintDescs = new String[c1.getCount()];
		if (c1.getCount() > 0) {

			c1.moveToFirst();
			do {
				cloopcount++;
				customerVoices[cloopcount] = c1.getString(c1
						.getColumnIndex("CustomerVoice"));
				complaintCodes[cloopcount] = c1.getString(c1
						.getColumnIndex("ComplaintCode"));
				complaintDescs[cloopcount] = c1.getString(c1
						.getColumnIndex("ComplaintDesc"));
				System.out.println("CustomerVoice first &&&"
						+ complaintCodes[cloopcount]);

			} while (c1.moveToNext());

		}
		c1.close();

		String CRMDMSlist = "SELECT * FROM tbl_ServiceRequestComplaints where VTABSSRNo ='"
				+ vtab + "'  and CRMDMSFlag ='1'";
		Cursor c2 = db.selectQuery(CRMDMSlist);
		System.out.print("c2.getCount()" + c2.getCount());

		// To append local rows, the arrays are replaced by larger ones and the first ncount
		// entries are copied over before the second loop fills the rest.
		if (c2 != null && c2.getCount() > 0) {
			int allcount = c2.getCount() + ncount;
			System.out.println("nnnnnnnnnnnnnnnnn" + allcount + "  " + ncount
					+ cloopcount);
			String[] customerVoicestemp = new String[allcount];
			String[] complaintCodestemp = new String[allcount];
			String[] complaintDescstemp = new String[allcount];

			System.arraycopy(customerVoices, 0, customerVoicestemp, 0, ncount);
			System.arraycopy(complaintCodes, 0, complaintCodestemp, 0, ncount);
			System.arraycopy(complaintDescs, 0, complaintDescstemp, 0, ncount);
			customerVoices = customerVoicestemp;
			complaintCodes = complaintCodestemp;
			complaintDescs = complaintDescstemp;
			System.out.println("nnnnnnnnnnnnnnnnn" + customerVoices.length);

			if (c2.moveToFirst()) {

				do {
					cloopcount++;

					customerVoices[cloopcount] = c2.getString(c2
							.getColumnIndex("CustomerVoice"));
					complaintCodes[cloopcount] = c2.getString(c2
							.getColumnIndex("ComplaintCode"));
					complaintDescs[cloopcount] = c2.getString(c2
							.getColumnIndex("ComplaintDesc"));

					System.out.println("CustomerVoice  second *** "
							+ complaintCodes[cloopcount]);
				} while (c2.moveToNext());
			}
		}
		c2.close();
		// ncount becomes the adapter's boundary between read-only and deletable rows.
		int k = ncount;
		contactListAdapter1 = new CompliantListAdapter1(UpdateCompliant.this,
				customerVoices, complaintCodes, complaintDescs,k);
		lv.setAdapter(contactListAdapter1);

	}

	/**
	 * Loads every master description, active or not, as suggestions; threshold 1 makes them appear
	 * after the first typed character. It replaces adapter1, which the item-click listener reads.
	 */
	public void loadAutoDatacd() {

		selectQuery1 = "SELECT  ComplaintDescription FROM tbl_ComplaintMaster";
		cur = db.selectQuery(selectQuery1);
		cur.moveToFirst();

		List<String> cname = new ArrayList<String>();

		if (cur.moveToFirst()) {
			int colmun = 0;
			do {

				cname.add(cur.getString(0));
				System.out.println("$$$$$$$$$$$$" + cur.getString(0)
						+ " - " + cname.get(colmun));

				colmun++;
			} while (cur.moveToNext());
		}
		adapter1 = new ArrayAdapter<String>(UpdateCompliant.this,
				android.R.layout.select_dialog_item, cname);

		autocode.setThreshold(1);
		autocode.setAdapter(adapter1);

	}

	/**
	 * Same as loadAutoDatacd but over the ComplaintCode column.
	 */
	public void loadAutoDatacc() {

		selectQuery1 = "SELECT  ComplaintCode FROM tbl_ComplaintMaster";
		cur = db.selectQuery(selectQuery1);
		cur.moveToFirst();

		List<String> cname = new ArrayList<String>();

		if (cur.moveToFirst()) {
			int colmun = 0;
			do {

				cname.add(cur.getString(0));

				System.out.println("$$$$$$$ " + cur.getString(0)+ cname.get(colmun));

				colmun++;
			} while (cur.moveToNext());
		}
		adapter1 = new ArrayAdapter<String>(UpdateCompliant.this,
				android.R.layout.select_dialog_item, cname);

		autocode.setThreshold(1);
		autocode.setAdapter(adapter1);
	}

	/**
	 * Runs after onCreate and again after each row delete. It refreshes the icons and the
	 * connectivity flag, shows the static SR number (or the local key when it is empty), and
	 * rebuilds the list, so the list is built twice on first start.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		checkauthnlogin();
		if ("".equals(Compliantlist.srno)) {
			edsrno.setText(vtab);
		} else {
			edsrno.setText(Compliantlist.srno);
		}
		showList();
	}

	/**
	 * Shows the server-side error with the registration number and the current time. The dialog
	 * cannot be cancelled, so its OK button, which opens UpdatedPerformed_jobs with an empty srid,
	 * is the only way out.
	 */
	public void errormsg(String msg) {
		String formattedDate1 = sdf1.format(new Date());
		System.out.println("date time " + formattedDate1);
		AlertDialog.Builder builder = new AlertDialog.Builder(UpdateCompliant.this);
		builder.setTitle("Error Message");
		builder.setMessage("Registratoin Number: " + reg + "\n"
				+ "Date & Time: " + formattedDate1 + "\n" + "Seibel Error :"
				+ msg).setCancelable(false)

		.setNegativeButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				final Intent i = new Intent(
						UpdateCompliant.this,
						UpdatedPerformed_jobs.class);
				i.putExtra("srid", "");
				i.putExtra("vtab", vtab);
				i.putExtra("ppl", ppl);
				i.putExtra("rate", rate);
				startActivity(i);
			}
		});
		final AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Adapter over the arrays from showList; rows at or past count use the layout with a delete
	 * control, and earlier rows use the plain layout.
	 */
	public class CompliantListAdapter1 extends BaseAdapter {

		TextView tvName, tvPhone, tvSlNo;
		TextView tvName1, tvPhone1, tvSlNo1;
		int count;
		String[] customerVoices;
		String[] complaintCodes;
		String[] complaintDescs;
		LinearLayout delete;
		Context context;
		LayoutInflater inflater;
		ArrayList<compliantitems> cList;

		public CompliantListAdapter1(Context context, String[] customerVoices,
				String[] complaintCodes, String[] complaintDescs,int k) {
			this.context = context;
			inflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.count = k;
			this.customerVoices = customerVoices;
			this.complaintCodes = complaintCodes;
			this.complaintDescs = complaintDescs;
		}

		@Override
		public int getCount() {
			// Size comes from complaintCodes, which showList keeps the same length as the other
			// two arrays.
			return this.complaintCodes.length;

		}

		// rows added on the tablet (after the first count rows) can be deleted
		@Override
		public int getItemViewType(int position) {
			// With count 2, positions 0 and 1 return type 1 (no delete) and position 2 and up
			// return type 0. getView inflates a new row every time and ignores the recycled view,
			// so rows of the two types are never reused for each other.
			return position >= count ? 0 : 1;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, boxed; callers get no row data from it.
			return Integer.valueOf(position);
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			int type = getItemViewType(position);
			System.out.println("possssssssss!!!!!!!!####### " + position);
			System.out.println("value!!!!!!!!####### " + complaintCodes[position]);
			System.out.println("type!!!!!!!!####### " + type);
			switch (type) {
			case 0:
				view = inflater.inflate(R.layout.compliant_row, null);
				tvSlNo = (TextView) view.findViewById(R.id.voice);
				tvName = (TextView) view.findViewById(R.id.edcode);
				System.out.println("");
				tvPhone = (TextView) view.findViewById(R.id.des);
				delete = (LinearLayout) view.findViewById(R.id.del);

				tvName.setText(complaintCodes[position]);
				tvPhone.setText(complaintDescs[position]);
				tvSlNo.setText(customerVoices[position]);

				// Deletes by code and request key only, so every row of this request with that
				// code goes, whatever its flag; onResume then rebuilds the list.
				delete.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String name = tvName.getText().toString();
						System.out.println("delete name ..." + "position ..."
								+ complaintCodes[position] + position);
						String del = "delete from tbl_ServiceRequestComplaints where ComplaintCode = '"
								+ quoteSql(complaintCodes[position])
								+ "' and VTABSSRNo ='" + vtab + "'";
						new SqlHandler(context).executeQuery(del);
						System.out.println("delete_____________" + del);
						onResume();

					}
				});

				break;
			case 1:
				view = inflater.inflate(R.layout.compliant_row1, null);
				tvSlNo = (TextView) view.findViewById(R.id.voice);
				System.out.println("CompliantListAdapter1");
				tvName = (TextView) view.findViewById(R.id.edcode);
				System.out.println("");
				tvPhone = (TextView) view.findViewById(R.id.des);
				System.out.println("CompliantListAdapter1");

				tvName.setText(complaintCodes[position]);
				tvPhone.setText(complaintDescs[position]);
				tvSlNo.setText(customerVoices[position]);
				break;
			}
			System.out.println("NOT NULLL*******");
			System.out.println("");
			return view;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
	}

	/**
	 * Doubles each single quote for use inside a SQL string literal, e.g. O'Brien becomes
	 * O''Brien. String.valueOf turns null into the text "null", which is then written as that
	 * text.
	 */
	private static String quoteSql(String value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Encodes XML-special characters for the request body, e.g. A&B becomes A&amp;B. null passes
	 * through and is concatenated as the text "null".
	 */
	private static String escapeXml(String value) {
		return value == null ? null : TextUtils.htmlEncode(value);
	}

	/**
	 * Loads the suggestion list that matches whichever radio button is checked; with neither
	 * checked, no adapter is set.
	 */
	public void radio() {
		if (radiocc.isChecked()) {
			loadAutoDatacd();
		} else if (radiocd.isChecked()) {
			loadAutoDatacc();
		}
	}

	/**
	 * Back is ignored, so the user leaves only through home, the menu or the done flow.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * Refreshes connf and the two status icons; the key icon shows denied whenever Variable.auth
	 * is empty.
	 */
	public void checkauthnlogin() {
		conn = new CheckConnectivity();
		connf = conn.checkNow(UpdateCompliant.this);
		System.out.print("Connection checking " + connf);
		if (connf == true) {

			bconn.setImageResource(R.drawable.wifion);
		} else {
			bconn.setImageResource(R.drawable.wifioff);

		}
		if ("".equalsIgnoreCase(Variable.auth)) {
			blogin.setImageResource(R.drawable.key_deny);
		} else {

			blogin.setImageResource(R.drawable.key_accept);
		}
	}

	/**
	 * Background task that builds and sends the request, classifies the reply, and updates the
	 * local tables. flag is set on each classified failure so that onPostExecute shows errormsg.
	 */
	private class service extends AsyncTask<Void, Void, String> {
		ProgressDialog pd;
		public Boolean flag = false;

		@Override
		protected void onPreExecute() {
			// The progress text follows the same test the request uses: an empty
			// Compliantlist.srno means a new request is created.
			if ("".equalsIgnoreCase(Compliantlist.srno)) {
				pd = ProgressDialog.show(UpdateCompliant.this,
						"Please wait...", "Creating Service Request...",
						true);
			}
			else
			{
				pd = ProgressDialog.show(UpdateCompliant.this,
						"Please wait...", "Updating Service Request...",
						true);
				
			}
			}

		@Override
		protected String doInBackground(Void... params) {
			System.out.println("In DoIn Background");
			setProgress(3);
			try {
				// ratelistid is the first column of the rate-list row whose name equals rate and
				// stays null when none matches. The create body concatenates it as text, while the
				// update body calls toString on it, so a missing match there ends in the inner
				// catch.
				String ratelistid = null;
				complaintList = "";
				selectQuery1 = "SELECT * FROM tbl_RateList where RateList = '"
						+ rate + "' ";
				cur = db.selectQuery(selectQuery1);
				if (cur.moveToFirst()) {
					ratelistid = cur.getString(0);
				}
				// Only the count of server rows is used from this query; it becomes part of each
				// complaint Id.
				String query1 = "SELECT CustomerVoice,ComplaintCode from tbl_ServiceRequestComplaints where VTABSSRNo ='"
						+ vtab + "'  and CRMDMSFlag ='0' ";
				Cursor cursor = db.selectQuery(query1);
				int ncount = cursor.getCount();
				int cloopcount = -1;
				selectQuery1 = "SELECT CustomerVoice,ComplaintCode from tbl_ServiceRequestComplaints where VTABSSRNo ='"
						+ vtab + "' and CRMDMSFlag ='1'  ";
				cur = db.selectQuery(selectQuery1);
				if (cur.moveToFirst()) {

					do {
						cloopcount++;
						// Add name code to complaintList
						String compvoice = cur.getString(0);

						String compcode = cur.getString(1);
						// Each Id is the local key followed by ncount and the row index: key V12
						// with 2 server rows gives V1220 and V1221 for the first two local
						// complaints. Only flag-'1' rows are sent.
						complaintList = complaintList
								+ "<TmCustomerComplaint xmlns=\"\" operation=\"\" searchspec=\"\">"
								+ "<Id>"
								+ vtab
								+ String.valueOf(ncount)
								+ String.valueOf(cloopcount)
								+ "</Id>"
								+ "<TMCustomerComplaintCode>"
								+ escapeXml(compcode)
								+ "</TMCustomerComplaintCode>"
								+ "<TMCustomerVoice>" 
								+ escapeXml(compvoice)
								+ "</TMCustomerVoice>"
								+ "</TmCustomerComplaint>";
					} while (cur.moveToNext());
				}

				// Connectivity is checked again here, but the result is only logged.
				cd = new CheckConnectivity();
				boolean i = cd.checkNow(getApplicationContext());
				System.out.println("performed job connection  " + i);

				try {
				u2 = new UrlService();

				System.out.println("coooooo1!!!!!!!!!!!!" + srn + " " + oper
						+ " " + ratelistid + " " + ins + " " + kms + " " + sum+bookeddate);
				String formattedDate3 = sdf1.format(new Date());
				System.out.println("date time " + formattedDate3);
				// An empty static SR number selects the create request; otherwise complaints are
				// added to the existing number.
				if ("".equalsIgnoreCase(Compliantlist.srno)) {
					// The stored auth text is placed verbatim inside the security header. The
					// complaint list is wrapped in two nested list elements, and the "--Select--"
					// placeholder is removed from operation and insurer.
					request = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\">"
							+ "<SOAP:Header>"
							+ "<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
							+ Variable.auth
							+ "</wsse:Security>"
							+ "</SOAP:Header>"
							+ "<SOAP:Body>"
							+ "<wsSRandCCCreation xmlns=\"http://schemas.cordys.com/default\">"
							+ "<TMActualWorkStartDate>"
							+ formattedDate3
							+ "</TMActualWorkStartDate>"
							+ "<TMRoadType>"
							+ rodtype
							+ "</TMRoadType>"
							+ "<TMBusinessUnit>"
							+ "TMCV"
							+ "</TMBusinessUnit>"
							+ "<Status>Open</Status>"
							+ "<TMHours>"
							+ tmhrs
							+ "</TMHours>"

							+ "<ListOfTmCustomerComplaint>"
							+ "<ListOfTmCustomerComplaint>"
							+ complaintList
							+ "</ListOfTmCustomerComplaint>"
							+ "</ListOfTmCustomerComplaint>"

							+ "<VehicleLicenseNumber>"
							+ reg.toString().trim()
							+ "</VehicleLicenseNumber>"
							+ "<Channel>VTABS SR</Channel>"
							+ "<RateListId>"
							+ ratelistid
							+ "</RateListId>"
							+ "<OrganizationId>"
							+ Variable.ORGCODE
							+ ""
							+ "</OrganizationId>"
							+ "<TMOperation>"
							+ oper.toString().replace("--Select--", "")
							+ "</TMOperation>"
							+ "<TMInsuranceCo>"
							+ ins.toString().replace("--Select--", "")
							+ "</TMInsuranceCo>"
							+ "<Description>"
							+ escapeXml(sum.toString().trim())
							+ "</Description>"
							+ "<Priority>Medium</Priority>"
							+ "<SRType>"
							+ srtype.toString()
							+ "</SRType>"
							+ "<IntegrationId>"
							+ vtab
							+ "</IntegrationId>"
							+ "<Owner>"
							+ Variable.USERNAME
							+ "</Owner>"
							+ "<OwnedByGroupId>"
							+ Variable.DIVCODE
							+ "</OwnedByGroupId>"
							+ "<PriceListId>"
							+ Variable.PARTCODE
							+ "</PriceListId>"
							+ "<CurrentMileage>"
							+ kms.toString().trim()
							+ "</CurrentMileage> "

							+ "<CustContact>"
							+ mob.toString().trim()
							+ "</CustContact> "

							+ "</wsSRandCCCreation>"
							+ "</SOAP:Body>"
							+ "</SOAP:Envelope>"

					;
					// The send returns the raw text; doparsesr1 extracts the part that the status
					// parser and the srfinal check below read.
					srresponse = u2.GetWebAuth2(request);
					srfinal = u2.doparsesr1(srresponse);
					System.out.println("UpdateCompliant SR Request: "+request);
					System.out.println("UpdateCompliant SR Response: "+srresponse);
					// The status is parsed only for a non-empty reply; an empty reply is handled
					// first in the checks below.
					if (!"".equals(srresponse)) {
						System.out.print("parser inside if new ");
						flagresponse = u2.doparsesrin(srfinal);
					}
				} else {
					String formattedDate = sdf1.format(new Date());
					System.out.println("date time " + formattedDate);
					// The update body puts the SR number and complaints in a root element and
					// removes only the word "Select", so "--Select--" becomes "----" here.
					request = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\">"
							+ "<SOAP:Header>"
							+ "<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
							+ Variable.auth
							+ "</wsse:Security>"
							+ "</SOAP:Header>"
							+ "<SOAP:Body>"

							+ "<wsbpmSRDetailsCCAddition xmlns=\"http://schemas.cordys.com/default\">"
							
							+ "<root>"
							+"<SRNO>"
							+Compliantlist.srno
							+ "</SRNO>"
							
							+ "<ListOfTmCustomerComplaint>"
							+ complaintList
							+ "</ListOfTmCustomerComplaint>"
							+ "<TMActualWorkStartDate>"
							+ formattedDate
							+ "</TMActualWorkStartDate>" 
							+ "<TMRoadType>" + rodtype + "</TMRoadType>"
							+ "<TMOperation>"
							+ oper.toString().trim().replace("Select", "")
							+ "</TMOperation>" 
							+ "<RateListId>" 
							+ ratelistid.toString().trim()
							+ "</RateListId>" 
							+ "<TMInsuranceCo>"
							+ ins.toString().replace("Select", "")
							+ "</TMInsuranceCo>" 
							+ "<CurrentMileage>"
							+ kms.toString().trim()
							+ "</CurrentMileage>" +

							" <PriceListId>" + Variable.PARTCODE
							+ "</PriceListId>"
							+ "<CustContact>"
							+ mob.toString().trim()
							+ "</CustContact>"
							+ " <SRType>"
							+srtype.toString().trim()
							+ "</SRType>"
							+ "<Description>" + escapeXml(sum.toString().trim())
							+ "</Description>" 
							+ "</root>"
							+ "</wsbpmSRDetailsCCAddition>"
							+ "</SOAP:Body>"
							+ "</SOAP:Envelope>"

					;

					srresponse = u2.GetWebAuth2(request);
					srfinal = u2.doparsesr1(srresponse);

					if (!"".equals(srresponse)) {
						System.out.print("parser inside if update");
						flagresponse = u2.doparsesrup(srfinal);
						System.out.println("UpdateCompliant else Request :" + request);
						System.out.println("UpdateCompliant else Response :"+ flagresponse);
					}
				}

				// Replies are tested in this order and the first match wins, each one setting msg
				// and flag and leaving the request unsynced. The specific texts must stay ahead of
				// the general ns0:Server test, or their messages would never be chosen.
				if ("".equals(srresponse)) {
					
					String query6 = "UPDATE tbl_ServiceRequest SET IsSync='0'  where VTABSSRNo ='"
							+ vtab + "'";
					db.executeQuery(query6);
					System.out.println("query6 -------" + query6);
					System.out.println("Successfully inserted Sr detail  list-----");
					System.out.println("Successfully inserted compliant detail  list-----");
					System.out.print(" indiiiiid " + vtab);
					// This branch leaves the progress dialog open; onPostExecute dismisses it.
					msg = "No Response Received\nSR Is Not Updated As There Was No Response Received";
					flag = true;
					return "finished";
				}
				else if (srresponse.contains("Registration Number does not exist in CRM to proceed with SR Creation")) {
					
					String query6 = "UPDATE tbl_ServiceRequest SET IsSync='0' where VTABSSRNo ='"
							+ vtab + "'";
					db.executeQuery(query6);
					System.out.println("query6 -------" + query6);
					System.out.println("Successfully inserted Sr detail  list-----");
					System.out.println("Successfully inserted compliant detail  list-----");
					pd.dismiss();
					flag = true;
					msg = "Registration Number does not exist in CRM to proceed with SR Creation";
					return "finished";
				}
				else if (srresponse.contains("Service is not avilable at the specified location:Read timed out")) {
					msg = "There is some network issue, request you to please try after some time";
					
					String query6 = "UPDATE tbl_ServiceRequest SET IsSync='0'  where VTABSSRNo ='"
							+ vtab + "'";
					db.executeQuery(query6);
					System.out.println("query6 -------" + query6);
					System.out.println("Successfully inserted Sr detail  list-----");
					flag = true;
					pd.dismiss();
					return "finished";
				}else if (srfinal.contains("Please enter a value that is '[TM Actual Work Start Date] >=")) {
					
					String query6 = "UPDATE tbl_ServiceRequest SET IsSync='0'  where VTABSSRNo ='"
							+ vtab + "'";
					db.executeQuery(query6);
					System.out.println("query6 -------" + query6);
					System.out.println("Successfully inserted Sr detail  list-----");
					pd.dismiss();
					flag = true;
				 msg = "Please enter a value that is '[TM Actual Work Start Date] >=";
				 pd.dismiss();
				return "finished";
				}else if (srresponse.contains("Error due to duplicate entry in TM Customer Complaint Field while creating SR")) {
					msg = "Siebel SR might got created in previous attempt and no data displayed for connectivity issue. Please check in Siebel. If SR exists create the JC in Siebel for this case";
					
					String query6 = "UPDATE tbl_ServiceRequest SET IsSync='0'  where VTABSSRNo ='"
							+ vtab + "'";
					db.executeQuery(query6);
					System.out.println("query6 -------" + query6);
					System.out.println("Successfully inserted Sr detail  list-----");
					pd.dismiss();
					flag = true;
					pd.dismiss();
					return "finished";
				}else if (srresponse.contains("Server returned: 500 Internal Server Error")) {
					 msg = "CRM network connectivity issue. Please try after 10 Mins or raise Support request in Remedy";
					System.out.print("Server returned: 500 Internal Server");
					
					String query6 = "UPDATE tbl_ServiceRequest SET IsSync='0'  where VTABSSRNo ='"
							+ vtab + "'";
					db.executeQuery(query6);
					System.out.println("query6 -------" + query6);
					System.out.println("Successfully inserted Sr detail  list-----");
					pd.dismiss();
					flag = true;
					pd.dismiss();
					return "finished";
				}else if (srresponse.contains("This operation is not available for read only field 'TM AMC Number' ")) {
					 msg = "This operation is not available for read only field 'TM AMC Number' ";
					System.out.print("TM AMC Number");
					
					String query6 = "UPDATE tbl_ServiceRequest SET IsSync='0'  where VTABSSRNo ='"
							+ vtab + "'";
					db.executeQuery(query6);
					System.out.println("query6 -------" + query6);
					System.out.println("Successfully inserted Sr detail  list-----");
					pd.dismiss();
					flag = true;
					pd.dismiss();
					return "finished";
				}else if (srresponse.contains("ServerFor instance of Integration Component 'TM Customer Complaint'")) {
					 msg = "Already SR have been created in Siebel in the previous attempt. Pls check in siebel or create a new SR in TAB from start.\nDelete this SR from TAB";
					System.out.print("TM AMC Number");
					
					String query6 = "UPDATE tbl_ServiceRequest SET IsSync='0'  where VTABSSRNo ='"
							+ vtab + "'";
					db.executeQuery(query6);
					System.out.println("query6 -------" + query6);
					System.out.println("Successfully inserted Sr detail  list-----");
					pd.dismiss();
					flag = true;
					pd.dismiss();
					return "finished";
				}else if (srresponse.contains("ServerMethod 'Execute' of business component 'Service Request' (integration component 'Service Request') returned the following error:\"Please enter complete Registration No.for Query")) {
					 msg = "Please enter complete Registration No.for Query . Please try after 10 Mins or raise Support request in Remedy";
					System.out.print("TM AMC Number");
					
					String query6 = "UPDATE tbl_ServiceRequest SET IsSync='0'  where VTABSSRNo ='"
							+ vtab + "'";
					db.executeQuery(query6);
					System.out.println("query6 -------" + query6);
					System.out.println("Successfully inserted Sr detail  list-----");
					pd.dismiss();
					flag = true;
					pd.dismiss();
					return "finished";
				}else if (srresponse.contains("a record with identical values already exists in the Siebel database")) {
					 msg = "Siebel SR might got created in previous attempt and no data displayed for connectivity issue. Please check in Siebel. If SR exists create the JC in Siebel for this case";
					System.out.print("TM AMC Number");
					
					String query6 = "UPDATE tbl_ServiceRequest SET IsSync='0'  where VTABSSRNo ='"
							+ vtab + "'";
					db.executeQuery(query6);
					System.out.println("query6 -------" + query6);
					System.out.println("Successfully inserted Sr detail  list-----");
					pd.dismiss();
					flag = true;
					pd.dismiss();
					return "finished";
				}else if (srresponse.contains("An Oracle database error has occurred")) {
					 msg = "An Oracle database error has occurred";
					System.out.print("TM AMC Number");
					
					String query6 = "UPDATE tbl_ServiceRequest SET IsSync='0'  where VTABSSRNo ='"
							+ vtab + "'";
					db.executeQuery(query6);
					System.out.println("query6 -------" + query6);
					System.out.println("Successfully inserted Sr detail  list-----");
					pd.dismiss();
					flag = true;
					pd.dismiss();
					return "finished";
				}
				else if (srresponse
						.contains("in the bounded picklist for the field 'Asset Number' in integration component")) {
					// the chassis number is the first quoted value after the server fault marker
					try {

						// After the reply is cut at the server marker, the chassis is the text
						// between the first quote and the first quote followed by a space: for
						// ...value 'ABC123' in... it is ABC123. If either index does not fit,
						// substring throws and the message without a chassis is used.
						int startIndex = srresponse.indexOf("ns0:Server");
						srresponse = srresponse.substring(startIndex);
					
						int startindex1 = srresponse.indexOf("'");
						int stopindex1 = srresponse.indexOf("' ");
						String chassis = srresponse.substring(startindex1 + 1,
								stopindex1);
						msg = "The Chassis Number '"
								+ chassis
								+ "' is not having approprite \"Physical Status\" in Siebel for creation of Job card. Pls raise a Ticket to get this updated with approprite proof.Also, If the Chassis number displayed to you is non TATA, it is possible that multiple chassis numbers exists in Siebel with the same registration number.\nPls raise a ticket to get the registration number removed from Non-Tata Chassis numbers";
						
					} catch (Exception e) {

						msg = "The Chassis Number  is not having approprite \"Physical Status\" in Siebel for creation of Job card. Pls raise a Ticket to get this updated with approprite proof.Also, If the Chassis number displayed to you is non TATA, it is possible that multiple chassis numbers exists in Siebel with the same registration number.\nPls raise a ticket to get the registration number removed from Non-Tata Chassis numbers";
					}

					System.out.print("TM AMC Number");
					
					String query6 = "UPDATE tbl_ServiceRequest SET IsSync='0'  where VTABSSRNo ='"
							+ vtab + "'";
					db.executeQuery(query6);
					System.out.println("query6 -------" + query6);
					System.out.println("Successfully inserted Sr detail  list-----");
					pd.dismiss();
					flag = true;
					pd.dismiss();
					return "finished";

				} else if 
				(srresponse.contains("Connection closed by peer")) {
					
					msg = "Connection Closed\nCRM Network is Having Some Issue\nPlease try after sometime\nPlease raise the issue to CRM/DMS Team";
					System.out.print("TM AMC Number");
					
					String query6 = "UPDATE tbl_ServiceRequest SET IsSync='0'  where VTABSSRNo ='"
							+ vtab + "'";
					db.executeQuery(query6);
					System.out.println("query6 -------" + query6);
					System.out.println("Successfully inserted Sr detail  list-----");
					pd.dismiss();
					flag = true;
					pd.dismiss();
					return "finished";
				}
				  else if(srresponse.contains("ns0:Server"))
					{
						// The message is at most 180 characters from the marker: with the marker
						// at 40 in a 100-character reply, the last 60 characters are shown.
						int startIndex = srresponse.indexOf("ns0:Server");
						msg = srresponse.substring(startIndex,Math.min(startIndex+180, srresponse.length())); 
						String query6 = "UPDATE tbl_ServiceRequest SET IsSync='0'  where VTABSSRNo ='"
								+ vtab + "'";
						db.executeQuery(query6);
						System.out.println("query6 -------" + query6);
						System.out.println("Successfully inserted Sr detail  list-----");
						pd.dismiss();
						flag = true;
						return "finished";
					}
				
				else if (flagresponse.equals("OK")) {
				// With no complaints returned, only the request row is updated, keyed by the local
				// key. The local complaint rows and Compliantlist.srno stay as they were, and the
				// next screen opens with an empty srid.
				if(GCustComp.NCC == 0)
				{

						String query6 = "UPDATE  tbl_ServiceRequest SET SRId='"
									+ quoteSql(GSSRUp.id)
									+ "',ServiceType='"
									+ quoteSql(GSSRUp.srtype)
									+ "',Status='"
									+ quoteSql(GSSRUp.status)
									+ "',RegNo='"
									+ quoteSql(GSSRUp.regnum1)
									+ "',KMS='"
									+ quoteSql(GSSRUp.curkms)
									+ "',BookedDate='"
									+ quoteSql(GSSRUp.tmbbooking)
									+ "',ParentProductLine='"
									+ quoteSql(GSSRUp.ppl)
									+ "',RevistFlag='"
									+ quoteSql(GSSRUp.revisitflag)
									+ "',PrevJCOpenedFlag='"
									+ quoteSql(GSSRUp.jobcardopenflag)
									+ "',Channel='"
									+ quoteSql(GSSRUp.channel)
									+ "',AssignedToSA='"
									+ quoteSql(Variable.USERNAME)
									+ "',DivisionId='"
									+ Variable.DIVCODE
									+ "',OriginId='"
									+ Variable.ORGCODE
									+ "',VTABSSRNo='"
									+ vtab
									+ "',operation='"
									+ quoteSql(GSSRUp.oper)
									+ "',LabourRateList='"
									+ quoteSql(GSSRUp.rate)
									+ "',InsuranceCo='"
									+ quoteSql(GSSRUp.ins)
									+ "',SAAttendedDate='"
									+ sdf1.format(new Date())+ "',IsSync='1', PhoneNos='"+ quoteSql(mob)+"' ,jcopen='"+quoteSql(GSSRUp.jcopen)+"'  where VTABSSRNo ='"
									+ vtab + "' ";
							db.executeQuery(query6);
							System.out.println("query-updated------" + query6);
							System.out.println("Successfully inserted Sr detail  list-----");
							System.out.println("Successfully inserted compliant detail  list-----");
							System.out.print(" indiiiiid " + vtab);
							pd.dismiss();
							final Intent i1 = new Intent(UpdateCompliant.this, UpdatedPerformed_jobs.class);
							i1.putExtra("srid", "");
							i1.putExtra("vtab", vtab);
							i1.putExtra("rate", rate);
							i1.putExtra("ppl", ppl);
							startActivity(i1);
						}
			
				
				else{

					// tbl_VehicleSRList gets an insert from the reply values when no row has this
					// local key; otherwise the row is updated from the screen's values.
					String selectQuery3 = "SELECT  * FROM tbl_VehicleSRList where VTABSSRNo='"
							+ Compliantlist.vtab + "'";
					cur = db.selectQuery(selectQuery3);
					cur.moveToFirst();
					if (!(cur.getCount() > 0)) {

						String query6 = "INSERT INTO tbl_VehicleSRList(SRId,SRNo,ServiceType,ChassisNo,FirstName,LastName,Status,RegNo,KMS,BookedDate,ParentProductLine,RevistFlag,PrevJCOpenedFlag,AMCFlag,JDPFlag,WarrantyFlag,EWFlag,Channel,AssignedToSA,Description,DivisionId,OriginId,CampaignFlag,VTABSSRNo,operation,LabourRateList,InsuranceCo,SAAttendedDate,IsOpened,IsJCOpened, CustAddress1  , CustAddress2  , City  , CState  , PinCode  , Country  , PhoneNos  , EmailId, Model, Colour,SoldOn, EngineNumber,amc,jcopen) values ('"
								+ quoteSql(GSSRUp.id)
								+ "','"
								+ quoteSql(GSSRUp.number)
								+ "','"
								+ quoteSql(GSSRUp.srtype)
								+ "','"
								+ quoteSql(GSSRUp.chassisnum)
								+ "','"
								+ quoteSql(GSSRUp.fname)
								+ "','"
								+ quoteSql(GSSRUp.lname)
								+ "','"
								+ quoteSql(GSSRUp.status)
								+ "','"
								+ quoteSql(GSSRUp.regnum1)
								+ "','"
								+ quoteSql(kms.toString().trim())
								+ "','"
								+ quoteSql(GSSRUp.tmbbooking)
								+ "','"
								+ quoteSql(GSSRUp.ppl)
								+ "','"
								+ quoteSql(GSSRUp.revisitflag)
								+ "','"
								+ quoteSql(GSSRUp.jobcardopenflag)
								+ "','"
								+ quoteSql(GSSRUp.amcflag)
								+ "','"
								+ quoteSql(GSSRUp.jdpflag)
								+ "','"
								+ quoteSql(GSSRUp.warrentyflag)
								+ "','"
								+ quoteSql(GSSRUp.extendedwarrentyflag)
								+ "','"
								+ quoteSql(GSSRUp.channel)
								+ "','"
								+ quoteSql(Variable.USERNAME)
								+ "','"
								+ quoteSql(GSSRUp.description)
								+ "','"
								+ Variable.DIVCODE
								+ "','"
								+ Variable.ORGCODE
								+ "','"
								+ quoteSql(GSSRUp.campaignflag)
								+ "','"
								+ vtab
								+ "','"
								+ quoteSql(GSSRUp.oper)
								+ "','"
								+ quoteSql(GSSRUp.rate)
								+ "','"
								+ quoteSql(GSSRUp.ins)
								+ "','"
								+ sdf1.format(new Date())
								+ "','Y','Y','"
								+ quoteSql(GSSRUp.addr1)
								+ "' ,'"
								+ quoteSql(GSSRUp.addr2)
								+ "','"
								+ quoteSql(GSSRUp.city)
								+ "','"
								+ quoteSql(GSSRUp.state)
								+ "','"
								+ quoteSql(GSSRUp.pin)
								+ "','"
								+ quoteSql(GSSRUp.country)
								+ "','"
								+ quoteSql(mob)
								+ "','"
								+ quoteSql(GSSRUp.email)
								+ "','"
								+ quoteSql(GSSRUp.model)
								+ "','"
								+ quoteSql(GSSRUp.color)
								+ "','"
								+ quoteSql(GSSRUp.soldon)
								+ "','"
								+ quoteSql(GSSRUp.engineno)
								+ "','"
								+ quoteSql(GSSRUp.amc)
								+ "','"
								+ quoteSql(GSSRUp.jcopen)
								+ "')";
						db.executeQuery(query6);

					} else {

						// updating in vehicleprofile

						String query6 = "UPDATE tbl_VehicleSRList SET ServiceType='"
								+ quoteSql(srtype.toString())
								+ "',"
								+ "FirstName='"
								+ quoteSql(fname)
								+ "',LastName='"
								+ quoteSql(lname)
								+ "',KMS='"
								+ quoteSql(kms.toString().trim())
								+ "',ParentProductLine='"
								+ quoteSql(ppl)
								+ "',"
								+ "Channel='VTABS SR',AssignedToSA='"
								+ quoteSql(Variable.USERNAME)
								+ "',"
								+ "Description='"
								+ quoteSql(sum)
								+ "',DivisionId='"
								+ Variable.DIVCODE
								+ "',"
								+ "OriginId='"
								+ Variable.ORGCODE
								+ "',"
								+ "VTABSSRNo='"
								+ Compliantlist.vtab
								+ "',operation='"
								+ quoteSql(oper)
								+ "',"
								+ "LabourRateList='"
								+ quoteSql(rate)
								+ "',InsuranceCo='"
								+ quoteSql(ins)
								+ "',SAAttendedDate='"
								+ sdf1.format(new Date())
								+ "',IsOpened='Y' "
								+ ",IsJCOpened='Y' where SRNo ='"
								+ quoteSql(Compliantlist.srno) + "' ";
						db.executeQuery(query6);

					}

					// With a known server number only the summary columns are refreshed, keyed by
					// the returned number. Otherwise the full row, including the new SRId, SRNo
					// and customer details, is written by local key and history and campaigns are
					// stored.
					if (!"".equalsIgnoreCase(srn)) {
						String query6 = "UPDATE  tbl_ServiceRequest SET ServiceType='"
								+ quoteSql(GSSRUp.srtype)
								+ "',Status='"
								+ quoteSql(GSSRUp.status)
								+ "',RegNo='"
								+ quoteSql(GSSRUp.regnum1)
								+ "',KMS='"
								+ quoteSql(GSSRUp.curkms)
								+ "',BookedDate='"
								+ quoteSql(GSSRUp.tmbbooking)
								+ "',ParentProductLine='"
								+ quoteSql(GSSRUp.ppl)
								+ "',RevistFlag='"
								+ quoteSql(GSSRUp.revisitflag)
								+ "',PrevJCOpenedFlag='"
								+ quoteSql(GSSRUp.jobcardopenflag)
								+ "',Channel='"
								+ quoteSql(GSSRUp.channel)
								+ "',AssignedToSA='"
								+ quoteSql(Variable.USERNAME)
								+ "',DivisionId='"
								+ Variable.DIVCODE
								+ "',OriginId='"
								+ Variable.ORGCODE
								+ "',VTABSSRNo='"
								+ vtab
								+ "',operation='"
								+ quoteSql(GSSRUp.oper)
								+ "',LabourRateList='"
								+ quoteSql(GSSRUp.rate)
								+ "',InsuranceCo='"
								+ quoteSql(GSSRUp.ins)
								+ "',SAAttendedDate='"
								+ sdf1.format(new Date())
								+ "',IsSync='1', PhoneNos='"
								+ quoteSql(mob)
								+ "' where SRNo='"
								+ quoteSql(GSSRUp.number) + "' ";
						db.executeQuery(query6);
						System.out.println("query6 -------" + query6);

					} else {
						String query6 = "UPDATE  tbl_ServiceRequest SET SRId='"
								+ quoteSql(GSSRUp.id)
								+ "',SRNo='"
								+ quoteSql(GSSRUp.number)
								+ "',ServiceType='"
								+ quoteSql(GSSRUp.srtype)
								+ "',ChassisNo='"
								+ quoteSql(GSSRUp.chassisnum)
								+ "',FirstName='"
								+ quoteSql(GSSRUp.fname)
								+ "',LastName='"
								+ quoteSql(GSSRUp.lname)
								+ "',Status='"
								+ quoteSql(GSSRUp.status)
								+ "',RegNo='"
								+ quoteSql(GSSRUp.regnum1)
								+ "',KMS='"
								+ quoteSql(GSSRUp.curkms)
								+ "',BookedDate='"
								+ quoteSql(GSSRUp.tmbbooking)
								+ "',ParentProductLine='"
								+ quoteSql(GSSRUp.ppl)
								+ "',RevistFlag='"
								+ quoteSql(GSSRUp.revisitflag)
								+ "',PrevJCOpenedFlag='"
								+ quoteSql(GSSRUp.jobcardopenflag)
								+ "',AMCFlag='"
								+ quoteSql(GSSRUp.amcflag)
								+ "',JDPFlag='"
								+ quoteSql(GSSRUp.jdpflag)
								+ "',WarrantyFlag='"
								+ quoteSql(GSSRUp.warrentyflag)
								+ "',EWFlag='"
								+ quoteSql(GSSRUp.extendedwarrentyflag)
								+ "',Channel='"
								+ quoteSql(GSSRUp.channel)
								+ "',AssignedToSA='"
								+ quoteSql(GSSRUp.assignedto)
								+ "',Description='"
								+ quoteSql(GSSRUp.description)
								+ "',DivisionId='"
								+ Variable.DIVCODE
								+ "',OriginId='"
								+ Variable.ORGCODE
								+ "',CampaignFlag='"
								+ quoteSql(GSSRUp.campaignflag)
								+ "',VTABSSRNo='"
								+ vtab
								+ "',operation='"
								+ quoteSql(GSSRUp.oper)
								+ "',LabourRateList='"
								+ quoteSql(GSSRUp.rate)
								+ "',InsuranceCo='"
								+ quoteSql(GSSRUp.ins)
								+ "',SAAttendedDate='"
								+ sdf1.format(new Date())
								+ "',IsSync='1' , CustAddress1 = '"
								+ quoteSql(GSSRUp.addr1)
								+ "' ,CustAddress2='"
								+ quoteSql(GSSRUp.addr2)
								+ "',City='"
								+ quoteSql(GSSRUp.city)
								+ "',CState='"
								+ quoteSql(GSSRUp.state)
								+ "',PinCode='"
								+ quoteSql(GSSRUp.pin)
								+ "',Country='"
								+ quoteSql(GSSRUp.country)
								+ "',PhoneNos='"
								+ quoteSql(mob)
								+ "',EmailId='"
								+ quoteSql(GSSRUp.email)
								+ "',Model='"
								+ quoteSql(GSSRUp.model)
								+ "',Colour='"
								+ quoteSql(GSSRUp.color)
								+ "',SoldOn='"
								+ quoteSql(GSSRUp.soldon)
								+ "',EngineNumber='"
								+ quoteSql(GSSRUp.engineno)
								+ "',amc='"
								+ quoteSql(GSSRUp.amc)
								+ "' where VTABSSRNo ='" + vtab + "' ";
						db.executeQuery(query6);
						System.out.println("query6 -------" + query6);

						// Complaint-history rows are inserted inside this check, so they are
						// written only when at least one service-history row came back.
						if (GVehBH.NVH > 0) {
							for (int i1 = 0; i1 < GVehBH.NVH; i1++) {
								String Query = "INSERT INTO tbl_VehicleHistoryList(SRNo,SHNo,ServiceDate,ServicedAtDealer,KMS,Hours,ServiceType,ChassisNo) values ('"
										+ quoteSql(GSSRUp.number)
										+ "','"
										+ quoteSql(GVehBH.shnum[i1])
										+ "','"
										+ quoteSql(GVehBH.sdate[i1])
										+ "','"
										+ quoteSql(GVehBH.dealer[i1])
										+ "','"
										+ quoteSql(GVehBH.kms[i1])
										+ "','"
										+ quoteSql(GVehBH.hrs[i1])
										+ "','"
										+ quoteSql(GVehBH.styp[i1])
										+ "','"
										+ quoteSql(GVehBH.chass[i1]) + "')";
								db.executeQuery(Query);
								System.out.println("query-------" + Query + i1);
							}
							System.out
									.println("Successfully inserted tbl_VehicleHistoryList list-----");
							for (int i1 = 0; i1 < GSRH.NCH; i1++) {
								String Query = "INSERT INTO tbl_VehicleHistoryComplaintList(SHNo,ComplaintCode,ComplaintDesc,DealerName) values ('"
										+ quoteSql(GSRH.shno[i1])
										+ "','"
										+ quoteSql(GSRH.code[i1])
										+ "','"
										+ quoteSql(GSRH.des[i1])
										+ "','"
										+ quoteSql(GSRH.dealer[i1]) + "')";
								db.executeQuery(Query);
								System.out.println("query-------" + Query + i1);
							}
							System.out
									.println("Successfully inserted VehicleHistory compliant detail  list-----");
						}
						if (GCampain.NCAP > 0) {

							for (int i1 = 0; i1 < GCampain.NCAP; i1++) {
								String Query = "INSERT INTO tbl_VehicleSRCampaignList(SRNo,RegNo,ChassisNo,CampaignName,CampaignStDate,CampaignEndDate,Objective) values ('"
										+ quoteSql(GCampain.srno[i1])
										+ "','"
										+ quoteSql(GCampain.reg[i1])
										+ "','"
										+ quoteSql(GCampain.chass[i1])
										+ "','"
										+ quoteSql(GCampain.campname[i1])
										+ "','"
										+ quoteSql(GCampain.sdate[i1])
										+ "','"
										+ quoteSql(GCampain.edate[i1])
										+ "','"
										+ quoteSql(GCampain.obj[i1]) + "')";
								db.executeQuery(Query);
								System.out.println("query-------" + Query + i1);
							}
						}
					}

					System.out.println("Successfully inserted Sr detail  list-----");

					// The local complaints are replaced by the server's, all stored with flag '0'.
					// The rebuilt list then shows them read-only and none is sent again.
					db.executeQuery("delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"
							+ vtab + "' ");
					// Storing the returned number makes the next submission use the update request
					// and makes onResume show this number.
					Compliantlist.srno = GSSRUp.number;
					System.out.println("delete tbl_ServiceRequestComplaints-------");

					for (int i1 = 0; i1 < GCustComp.NCC; i1++) {
						String Query = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) values('"
								+ quoteSql(GCustComp.srnum[i1])
								+ "','"
								+ vtab
								+ "','"
								+ quoteSql(GCustComp.code[i1])
								+ "','"
								+ quoteSql(GCustComp.desc[i1])
								+ "','"
								+ quoteSql(GCustComp.voice[i1])
								+ "','"
								+ quoteSql(GCustComp.id[i1])
								+ "','" 
								+ quoteSql(GCustComp.rf[i1])  + "','0')";
						db.executeQuery(Query);
						System.out.println("query-------" + Query + i1);
					}
					db2 =	new SqlHandler1(UpdateCompliant.this);
					db2.executeQuery("delete from Compliant");
					System.out.println("Successfully inserted compliant detail  list-----");
					pd.dismiss();
					final Intent i1 = new Intent(UpdateCompliant.this,UpdatedPerformed_jobs.class);
					i1.putExtra("srid", GSSRUp.number);
					i1.putExtra("vtab", vtab);
					i1.putExtra("ppl", ppl);
					i1.putExtra("rate", rate);
					startActivity(i1);
					return "finished";
		}
			}
				return "finished";

				} catch (Exception e) {
					System.out.println("Exception  -------" + e);

					String query6 = "UPDATE tbl_ServiceRequest SET IsSync='0' where VTABSSRNo ='"
							+ vtab + "'";
					db.executeQuery(query6);
					System.out.println("query6 -------" + query6);
					sqlHandler.executeQuery("delete from Compliant");
					System.out
							.println("Successfully inserted Sr detail  list-----");
					sqlHandler.executeQuery("delete from Compliant");
					System.out
							.println("Successfully inserted compliant detail  list-----");
					sqlHandler.executeQuery("delete from Compliant");
					pd.dismiss();
					final Intent i1 = new Intent(
							UpdateCompliant.this,
							UpdatedPerformed_jobs.class);
					i1.putExtra("vtab", vtab);
					i1.putExtra("srid", "");
					i1.putExtra("ppl", ppl);
					i1.putExtra("rate", rate);
					startActivity(i1);
					return "finished";
				}
			} catch (Exception e) {
				System.out.println("Exception  -------" + e);

				String query6 = "UPDATE tbl_ServiceRequest SET IsSync='0' where VTABSSRNo ='"
						+ vtab + "'";
				db.executeQuery(query6);
				System.out.println("query6 -------" + query6);
				sqlHandler.executeQuery("delete from Compliant");
				System.out
						.println("Successfully inserted Sr detail  list-----");
				sqlHandler.executeQuery("delete from Compliant");
				System.out
						.println("Successfully inserted compliant detail  list-----");
				sqlHandler.executeQuery("delete from Compliant");
				pd.dismiss();
				final Intent i1 = new Intent( UpdateCompliant.this,UpdatedPerformed_jobs.class);
				i1.putExtra("vtab", vtab);
				i1.putExtra("srid", "");
				i1.putExtra("ppl", ppl);
				i1.putExtra("rate", rate);
				startActivity(i1);
				return "finished";
			}
		}	

		@Override
		protected void onPostExecute(String result) {
			// Most branches have already dismissed the dialog; dismissing one that is not showing
			// has no effect. The error dialog then appears only when a failure branch set flag.
			pd.dismiss();
			if (flag) {
				 errormsg(msg);
			}
		}
	}
	

  }
