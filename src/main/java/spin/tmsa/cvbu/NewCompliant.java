/*
 * Collects customer complaints for one service request in the local table
 * tbl_ServiceRequestComplaints, keyed by the static Compliantlist.vtab, and sends them to a remote
 * CRM over SOAP. onCreate reads the request fields from the intent, sets flag icons from
 * tbl_VehicleSRList and wires the controls. showList rebuilds the list after each add, delete and
 * resume. The done button checks GPS, login and connectivity, then runs the inner AsyncTask. That
 * task creates the request while Compliantlist.compflag is 0 and otherwise adds complaints to it.
 * Success copies the response into local tables and opens Performed_jobs; recognised error
 * responses reset IsSync to '0', and flagged ones are shown through errormsg.
 */
package spin.tmsa.cvbu;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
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
import com.zenmenia.Customer_Details;
import com.zenmenia.Estimate;
import com.zenmenia.Vehiceldata;
import com.zenmenia.compliantitems;
import com.logfile.ReportingActivity;
import com.evbevex.UrlService;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The intent extras are copied into the string fields once, in onCreate. The AsyncTask reuses them
 * when it builds the SOAP body, so the request carries the values passed in when the screen
 * opened, not anything edited later on other screens.
 */
public class NewCompliant extends ReportingActivity {

	public String fname;
	public String lname;
	/**
	 * id holds the "srid" extra, the SR number, and inid1 holds the "vtab" extra. An empty id
	 * means the request has no SR number yet. Several done-button paths overwrite inid1 with
	 * Compliantlist.vtab before using it in SQL.
	 */
	String id, inid1;
	/**
	 * Request attributes taken from the intent. oper and ins may hold the placeholder text
	 * "--Select--", which the create request strips. rate is looked up by name in tbl_RateList to
	 * find the RateListId sent to the server.
	 */
	public String srtype, ppl, oper, rate, rodtype, kms;
	public String ins, sum;
	public String tmhrs;
	/**
	 * reg is upper-cased in onCreate, sent as VehicleLicenseNumber and printed in errormsg. mob is
	 * sent as CustContact and written to PhoneNos after a successful call.
	 */
	public String reg, mob, temp_VTABSSRNO;
	Button btnadd, datePicker_button, timePicker_button;
	/**
	 * A single cursor field reassigned by onCreate, both auto-complete loaders and the AsyncTask.
	 * Whatever is read from it belongs to whichever of those ran last.
	 */
	Cursor cur;
	String selectQuery, selectQuery1;
	AutoCompleteTextView autocode, autodesc;
	TextView lvltxt;
	SqlHandler1 sqlHandler;
	SqlHandler1 sqlHandler1;
	EditText txtsrn, edvoice;
	/**
	 * Parallel arrays: index k of each holds the voice, code and description of the same complaint
	 * row. showList and showList1 replace all three together before building an adapter, so their
	 * lengths stay equal.
	 */
	public String[] customerVoices = null;
	public String[] complaintCodes = null;
	public String[] complaintDescs = null;
	/**
	 * XML fragment of TmCustomerComplaint elements. doInBackground resets it to empty and rebuilds
	 * it before each request, then splices it into the SOAP body.
	 */
	public String complaintList = "";

	ImageView jdpf, warrf, ewarrf, amcf, jcopnf, campf, hisf, revf, bconn,
			bsetting, blogin;
	CompliantListAdapter1 contactListAdapter1;
	ListView lv, lv1;
	ArrayAdapter<String> adapter, adapter1;
	Variable global = new Variable();
	SqlHandler db1, db;
	RadioGroup radiocomp;
	RadioButton radiocc, radiocd;
	CheckConnectivity conn, connectivityChecker;
	/**
	 * Result of the latest checkauthnlogin call, which runs in onCreate and onResume. The done
	 * button reads this stored value and does not test the network again.
	 */
	boolean connf;
	SqlHandler1 db2;
	/**
	 * sdf1 renders month/day/year with 24-hour time. It stamps TMActualWorkStartDate in both SOAP
	 * requests, SAAttendedDate in the local updates and the time shown by errormsg.
	 */
	SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");

	UrlService urlService;

	/**
	 * Error text handed from doInBackground to onPostExecute. It is shown only when the task's
	 * flag is true, so several paths that leave flag false never display it.
	 */
	String msg = "";
	Compliantlist cust_comp_list = new Compliantlist();
	TextView home, back, btnnext;

	/**
	 * Reads the request extras, decorates the flag icons, clears the Compliant scratch table,
	 * loads the complaint suggestions and the list, then attaches the handlers. showList and the
	 * handlers rely on db, lv and the views found before them, so this order matters.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.compliant);

		// permitAll relaxes the thread policy so the database and network calls made on the UI
		// thread in this activity are not flagged by StrictMode.
		if (Build.VERSION.SDK_INT >= 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		System.out.println("coooooo1");
		// getExtras must return a bundle here. reg must also be present, because it is upper-cased
		// below; any other missing extra just leaves its field null.
		Bundle bundle = getIntent().getExtras();
		id = bundle.getString("srid");
		inid1 = bundle.getString("vtab");
		fname = bundle.getString("fname");
		lname = bundle.getString("lname");
		srtype = bundle.getString("srtype");
		ppl = bundle.getString("ppl");
		System.out.println("ppl compliant" + ppl);
		oper = bundle.getString("oper");
		rate = bundle.getString("rate");
		rodtype = bundle.getString("rodtype");
		kms = bundle.getString("kms");
		ins = bundle.getString("ins");
		sum = bundle.getString("sum");
		reg = bundle.getString("reg");
		mob = bundle.getString("mob");
		tmhrs = bundle.getString("hrs");

		jdpf = (ImageView) findViewById(R.id.ijdp);
		warrf = (ImageView) findViewById(R.id.iwarr);
		ewarrf = (ImageView) findViewById(R.id.iewarr);
		amcf = (ImageView) findViewById(R.id.iamc);
		jcopnf = (ImageView) findViewById(R.id.ijcopen);
		campf = (ImageView) findViewById(R.id.icamp);
		revf = (ImageView) findViewById(R.id.irevisit);
		hisf = (ImageView) findViewById(R.id.ihistory);
		sqlHandler = new SqlHandler1(this);
		db2 = new SqlHandler1(this);
		reg = reg.toUpperCase();

		txtsrn = (EditText) findViewById(R.id.edsrn);

		// With an empty SR number the VTAB number is shown and the flag lookup is skipped. Every
		// flag icon then keeps its layout default and gets no click handler.
		if ("".equalsIgnoreCase(id)) {
			txtsrn.setText(inid1);
		} else {
			try {
                txtsrn.setText(id);

				// sqlText doubles single quotes so the SR number fits inside the literal. The
				// first column of the matching row is read as an int and later reused as the view
				// id of the campaign and history icons.
				selectQuery = "SELECT  * FROM tbl_VehicleSRList where SRNo LIKE '"
						+ sqlText(id) + "'";
				db = new SqlHandler(this);
				cur = db.selectQuery(selectQuery);
				cur.moveToFirst();
				// With no matching row this read throws. The empty catch at the end of the block
				// then leaves every icon as laid out and without handlers.
				int i = cur.getInt(0);

				// h becomes "y" when at least one tbl_VehicleHistoryList row exists for this SR.
				// Only then does the history icon change and open History.
				String h = " ";
				String selectQuery = "SELECT  * FROM tbl_VehicleHistoryList where SRNo LIKE '"
						+ sqlText(id) + "'";
				Cursor cur1 = db.selectQuery(selectQuery);
				if (cur1 != null && cur1.getCount() > 0) {
					System.out.println("History ...." + "y");
					h = "y";

				}

				if (cur.getCount() > -1) {

					System.out.println("temp service type >>>>>>.."
							+ cur.getString(21).toString());
					System.out.println("temp ser vice type >>>>>>.."
							+ cur.getString(24).toString());
					System.out.println("temp ser vice type >>>>>>.."
							+ cur.getString(25).toString());
					System.out.println("temp ser vice type >>>>>>.."
							+ cur.getString(26).toString());
					System.out.println("temp ser vice type >>>>>>.."
							+ "9"+(cur.getString(33)));

					// Flags are read by column position, so this depends on the column order of
					// tbl_VehicleSRList. Column 21 drives the revisit icon, 22 the job-card icon,
					// 23 the AMC icon, 24 JDP, 25 warranty, 26 extended warranty and 33 campaign.
					// A null value throws at its first use and stops the remaining icon setup.
					String rf = (cur.getString(21).toString());
					String amc = (cur.getString(22).toString());
					String xamc = (cur.getString(23));
					String jdpf1 = (cur.getString(24).toString());
					String warrFlag = (cur.getString(25).toString());
					String ewarrFlag = (cur.getString(26).toString());
					String camf = (cur.getString(33).toString());

					// Each flag is compared with "y" ignoring case. Any other value keeps the
					// default image and, for the clickable icons, leaves no handler.
					if (camf.equalsIgnoreCase("y")) {
						campf.setImageResource(R.drawable.ic_ampaign);
						campf.setId(i);
					}
					if (camf.equalsIgnoreCase("y")) {
						{
							campf.setImageResource(R.drawable.ic_ampaign);

							campf.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									System.out.println("CAMP dialog");
									Intent in = new Intent(NewCompliant.this,
											Campian.class);
									in.putExtra("srid", id);
									startActivity(in);

								}
							});
						}
					}
					// The history icon gets the same row id as the campaign icon and opens History
					// with the SR number.
					if (h.equalsIgnoreCase("y")) {

						hisf.setImageResource(R.drawable.ic_history);
						hisf.setId(i);
						hisf.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								System.out.println("CAMP dialog");
								Intent in = new Intent(NewCompliant.this,
										History.class);
								in.putExtra("srid", id);
								startActivity(in);

							}
						});
					}
					// Column 23 controls the AMC icon, which opens Amcdetail with the SR number.
					if (xamc.equalsIgnoreCase("y")) {
						amcf.setImageResource(R.drawable.ic_av_amc);
						amcf.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								Intent in = new Intent(NewCompliant.this,
										Amcdetail.class);
								in.putExtra("srid", id);
								startActivity(in);
							}
						});
					}

					// Column 22 controls the job-card-open icon, which opens Jcnodetails rather
					// than an AMC screen.
					if (amc.equalsIgnoreCase("y")) {

						jcopnf.setImageResource(R.drawable.ic_jcopen);
						jcopnf.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								Intent in = new Intent(NewCompliant.this,
										Jcnodetails.class);
								in.putExtra("srid", id);
								startActivity(in);

							}
						});
					}
					// The JDP, revisit, warranty and extended-warranty flags only swap images and
					// attach no handlers.
					if (jdpf1.equalsIgnoreCase("y")) {
						jdpf.setImageResource(R.drawable.ic_av_jdp);
					}
					if (rf.equalsIgnoreCase("y")) {
						revf.setImageResource(R.drawable.ic_av_revisit);
					}
					if (warrFlag.equalsIgnoreCase("y")) {
						warrf.setImageResource(R.drawable.ic_av_warr);
					}
					if (ewarrFlag.equalsIgnoreCase("y")) {
						ewarrf.setImageResource(R.drawable.ic_av_exwarr);
					}

					// The warranty icon opens WarrantyDetails whatever column 25 holds, provided
					// the lookup got this far without throwing.
					warrf.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							Intent in = new Intent(NewCompliant.this,
									WarrantyDetails.class);
							in.putExtra("srid", id);
							startActivity(in);
						}
					});

				}
			} catch (Exception e) {

			}
		}

		// Empties the Compliant scratch table in the secondary database each time the screen is
		// created. Stale rows from an earlier request therefore cannot reach showList1.
		selectQuery1 = "delete  FROM Compliant ";
		db2.executeQuery(selectQuery1);

		// Customer Complaints

		lv = (ListView) findViewById(R.id.lvcomp);

		edvoice = (EditText) findViewById(R.id.editvoice);
		autocode = (AutoCompleteTextView) findViewById(R.id.autocode);
		btnadd = (Button) findViewById(R.id.btnadd);
		btnnext = (TextView) findViewById(R.id.srdone);
		home = (TextView) findViewById(R.id.home);
		radiocc = (RadioButton) findViewById(R.id.radioButton1);
		radiocd = (RadioButton) findViewById(R.id.radioButton2);
		radiocomp = (RadioGroup) findViewById(R.id.radiocomplaint);
		lvltxt = (TextView) findViewById(R.id.t1voice);

		// db is created here because the earlier instance is set only when an SR number exists.
		// showList and every handler below need it.
		db = new SqlHandler(this);
		// Checking the code button before the group listener is attached does not fire that
		// listener. radio() below therefore loads the initial code suggestions explicitly.
		radiocd.setChecked(true);

		blogin = (ImageView) findViewById(R.id.blogin);
		bconn = (ImageView) findViewById(R.id.bwifi);

		// Sets connf and the wifi and login icons before the done button can read connf.
		checkauthnlogin();

		radio();

		try {
			System.out.println("Value cn &&&&&&" + cust_comp_list.cn);
		} catch (Exception e) {
		}
		// Fills the list from tbl_ServiceRequestComplaints for Compliantlist.vtab, not for the
		// extras read above.
		showList();

		// radioButton1 switches suggestions to descriptions and radioButton2 to codes. The add
		// button tests the text against both columns, so this choice changes only what is
		// suggested.
		radiocomp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radiocomp, int checkedId) {
				if (checkedId == R.id.radioButton1) {
					lvltxt.setText("COMPLAINT DESC");
					loadAutoDatacd();
				} else if (checkedId == R.id.radioButton2) {
					lvltxt.setText("COMPLAINT CODE");
					loadAutoDatacc();
				}
			}
		});

		home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("HOME-------");
				// The keyboard is hidden before finish() so it does not stay over the previous
				// screen.
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(
						home.getWindowToken(), 0);
				finish();

			}
		});
		// Captured as final so the done handler can check the GPS provider at click time.
		final LocationManager manager = (LocationManager) getApplicationContext()
				.getSystemService(Context.LOCATION_SERVICE);

		// Gates run in order: GPS enabled, at least one stored complaint for Compliantlist.vtab, a
		// login token in Variable.auth, then the stored connf flag. Only a logged-in, connected
		// user reaches the server call; any exception inside is swallowed by the empty catch.
		btnnext.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						if (!manager
								.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
							Toast.makeText(NewCompliant.this,
									"Please enable GPS ", Toast.LENGTH_LONG)
									.show();

							showGPSDisabledAlertToUser();
						} else {
							try {
								// Counts rows of either CRMDMSFlag value, so complaints already
								// returned by the server also satisfy the at-least-one rule.
								String query = "SELECT * FROM tbl_ServiceRequestComplaints where VTABSSRNo = '"
										+ Compliantlist.vtab + "' ";
								if (db.selectQuery(query).getCount() > 0) {
									// An empty Variable.auth means no login. The dialog lets the
									// user carry on offline or go to MainActivity to log in.
									if ("".equalsIgnoreCase(Variable.auth)) {
										AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
												NewCompliant.this);
										alertDialogBuilder.setTitle("Offline");
										alertDialogBuilder
												.setMessage("")
												.setCancelable(false)
												.setPositiveButton(
														"Proceed",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int id) {
																// Both offline choices first mark the request
																// unsynced with IsSync='0'. Proceed then opens
																// Performed_jobs with a single space as srid and the
																// current VTAB number.
																NewCompliant.this.inid1 = Compliantlist.vtab;
																final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
																		+ NewCompliant.this.inid1
																		+ "' ";
																db.executeQuery(query6);
																System.out
																		.println("query6 -------"
																				+ query6);
																System.out
																		.println("Successfully inserted Sr detail  list-----");
																Intent i = new Intent(
																		NewCompliant.this,
																		Performed_jobs.class);
																i.putExtra(
																		"srid",
																		" ");
																i.putExtra(
																		"vtab",
																		NewCompliant.this.inid1);
																i.putExtra(
																		"ppl",
																		ppl);
																i.putExtra(
																		"rate",
																		rate);
																startActivity(i);

															}
														})

												.setNegativeButton(
														"Login",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int id) {
																// Login also resets IsSync to '0' before opening
																// MainActivity, so the request stays marked unsynced
																// whichever button is pressed.
																NewCompliant.this.inid1 = Compliantlist.vtab;
																final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
																		+ NewCompliant.this.inid1
																		+ "' ";
																db.executeQuery(query6);
																System.out
																		.println("query6 -------"
																				+ query6);
																System.out
																		.println("Successfully inserted Sr detail  list-----");

																Intent i = new Intent(
																		NewCompliant.this,
																		MainActivity.class);
																startActivity(i);

															}
														});
										AlertDialog alertDialog = alertDialogBuilder
												.create();
										alertDialog.show();
									} else {
										// connf comes from the last onCreate or onResume check. A
										// connection lost since then is only noticed when the SOAP
										// call fails.
										if (connf)
										{
											
												// nextInt(10) yields 0 to 9, so the expected answer
												// is 0 to 18. For 4 and 7 the prompt reads "The Sum
												// of two number 4 + 7", and only 11 starts the
												// upload.
												SecureRandom rand = new SecureRandom();

												final int first = rand
														.nextInt(10)
														+ 0;
												int second = rand
														.nextInt(10)
														+ 0;
												final int res = first + second;

												String message = "The Sum of two number " + first
														+ " + " + second;
												AlertDialog.Builder alert = new AlertDialog.Builder(
														NewCompliant.this);
												alert.setTitle("USER VALIDATION");
												alert.setMessage(message);
												// Set an EditText view to get
												// user input
												final EditText input = new EditText(
														NewCompliant.this);
												input.setInputType(InputType.TYPE_CLASS_NUMBER);
												alert.setView(input);

												alert.setPositiveButton(
														"Ok",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int whichButton) {
																// These input settings are applied only when OK is
																// pressed, after the user has typed, so they do not
																// shape the entry.
																input.setRawInputType(Configuration.KEYBOARD_12KEY);
																input.setGravity(android.view.Gravity.CENTER);
																String value = input
																		.getText()
																		.toString();

																// An empty answer just clears the field and the
																// dialog closes with nothing sent. A wrong number
																// shows a toast and also sends nothing, so the user
																// must press done again.
																if (input
																		.getText()
																		.toString()
																		.equals("")) {

																	input.setText("");

																} else {

																	int n = Integer
																			.parseInt(value);
																	if (n == res) {
																		// A new task object is built for each attempt, since
																		// an AsyncTask instance can be executed only once.
																		service asyncRequestObject = new service();
																		asyncRequestObject
																				.execute();
																		System.out
																				.println("OK");
																	} else {
																		Toast.makeText(
																				NewCompliant.this,
																				"Please enter the correct value",
																				Toast.LENGTH_LONG)
																				.show();
																	}
																}

															}
														});


												alert.create().show();


										}
										else {
											// When logged in but without connectivity, the request
											// is marked IsSync='0' before the dialog appears. OK
											// then opens Performed_jobs with whatever SR number
											// GSSRUp.number currently holds.
											NewCompliant.this.inid1 = Compliantlist.vtab;
											final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
													+ NewCompliant.this.inid1
													+ "' ";
											db.executeQuery(query6);
											System.out.println("query6 -------"
													+ query6);
											System.out
													.println("Successfully inserted Sr detail  list-----");
											AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
													NewCompliant.this);
											alertDialogBuilder
													.setTitle("No Internet Connection");
											alertDialogBuilder
													.setMessage("Please Check Internet Connection\nTurn On Wifi");
											alertDialogBuilder
													.setCancelable(false);
											alertDialogBuilder
													.setPositiveButton(
															"OK",
															new DialogInterface.OnClickListener() {
																public void onClick(
																		DialogInterface dialog,
																		int id) {
																	Intent i = new Intent(
																			NewCompliant.this,
																			Performed_jobs.class);
																	i.putExtra(
																			"srid",
																			GSSRUp.number);
																	i.putExtra(
																			"vtab",
																			NewCompliant.this.inid1);
																	i.putExtra(
																			"ppl",
																			ppl);
																	i.putExtra(
																			"rate",
																			rate);
																	startActivity(i);

																}
															});
											AlertDialog alertDialog = alertDialogBuilder
													.create();
											alertDialog.show();
										}
									}
								} else {
                                    // Reached when tbl_ServiceRequestComplaints has no row for
                                    // Compliantlist.vtab.
                                    Toast.makeText(NewCompliant.this, "Enter Atleast one Compliant Code", Toast.LENGTH_LONG).show();
									}

							} catch (Exception e) {

							}
							}

					}
				});
		btnadd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Adds one complaint: the text must name an Active master entry and must not
				// already be stored for this request. The voice text may be empty.
				final String vc = edvoice.getText().toString();

				// The typed text may be a code or a description. Both master columns are tested
				// below, so the radio choice does not restrict what is accepted.
				String cc = autocode.getText().toString();
				System.out.println("descccccccccccccccccc " + cc);
				if (cc.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(),
                            "Please Enter Complaint Code", Toast.LENGTH_LONG)
                            .show();
                } else {
                    // double the single quotes so the value can be used in the SQL literal
                    if (cc.indexOf("'") > -1) {
                        cc = sqlText(cc);
                        System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@$$$$$ with single quote" + cc);

                    }

                    System.out.println("COde selected " + cc);
                    // Only Active master rows match. The first match supplies the canonical code
                    // and description stored below, whichever column the user typed.
                    String selectQuery2 = "SELECT  ComplaintCode,ComplaintDescription FROM tbl_ComplaintMaster where ( ComplaintCode= '"
                            + cc +"' or ComplaintDescription = '"
                            + cc +"' ) and Status='Active' ";
                    Cursor cur2 = db.selectQuery(selectQuery2);
                    System.out.println("Compliant code query" + selectQuery2);
                    cur2.moveToFirst();
                    if (cur2.getCount() > 0) {
                        final String cr = cur2.getString(0);
                        final String dc = cur2.getString(1);
                        cur2.close();
                        System.out.println("descccccccccccccccccc " + dc);

                        // The duplicate test uses the typed text rather than the canonical code
                        // and checks it against both code and description of this request's rows.
                        // For example, typing a description whose code is already stored is also
                        // caught.
                        String selectQuery1 = "SELECT * FROM tbl_ServiceRequestComplaints where VTABSSRNo = '"
                                + Compliantlist.vtab
                                + "' and (ComplaintCode= '"
                                + cc
                                + "' or ComplaintDesc= '" + cc + "') ";
                        Cursor cur1 = db.selectQuery(selectQuery1);
                        if (cur1.getCount() > 0) {
                            int count = cur.getCount();
                            final String[] Complist = new String[count];
                            cur.moveToFirst();
                            System.out.println("Already Exits " + cur1.getCount() + " cur " + cur.getCount());
                            cur1.close();
                            Toast.makeText(NewCompliant.this, "Complaint Code Already Exists ", Toast.LENGTH_SHORT).show();
                        } else {
                            cur1.close();
                            // New rows get an empty SRNo, an empty ComplaintId and CRMDMSFlag '1'.
                            // Only '1' rows are sent in the next SOAP request, and showList places
                            // them in the part of the list that has a delete button.
                            final String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) values('','"
                                    + Compliantlist.vtab
                                    + "','"
                                    + sqlText(cr)
                                    + "','"
                                    + dc.replace("'", "''").toString()
                                    + "','"
                                    + vc.replace("'", "''") + "','','','1')";

                            db.executeQuery(query2);
                            System.out.println("Insert " + query2);


                            // Rebuilds the list so the new row appears at once.
                            showList();

                            Toast.makeText(NewCompliant.this,
                                    "Added Successfully", Toast.LENGTH_SHORT)
                                    .show();
                            // Both inputs are cleared only after a successful insert, so rejected
                            // text stays for correction.
                            edvoice.setText("");
                            autocode.setText("");
                        }
                    } else {
                        // A text that matches no master row, or only non-Active rows, lands here.
                        // The toast names only the inactive case.
                        cur2.close();
                        Toast.makeText(NewCompliant.this, "Inactive Complaint Code Selection", Toast.LENGTH_SHORT).show();

                    }
                }
			}
		});

		// Choosing a suggestion only logs it. The add button reads whatever text the field holds
		// at click time.
		autocode.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
					String d3 = adapter1.getItem(position).toString();
					System.out.println("d3sssssssssssssssssssssssssssss" + d3);

			}

		});
        bsetting = (ImageView) findViewById(R.id.setting);
        // One listener builds a fresh popup on each tap. The current user name is appended as an
        // extra item beneath the inflated menu.
        OnClickListener ocl = new OnClickListener() {


            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(getApplicationContext(), v);
                popup.getMenuInflater().inflate(R.menu.popupall, popup.getMenu());
                popup.getMenu().add(0, 0, 0, Variable.USERNAME);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Items are dispatched by their title text, ignoring case.
                        if (item.getTitle().toString().equalsIgnoreCase("Settings")) {

                            Intent i = new Intent(NewCompliant.this, Setting.class);
                            startActivity(i);
                        } else if(item.getTitle().toString().equalsIgnoreCase("Help")){
                            Intent i = new Intent(NewCompliant.this, Info.class);
                            startActivity(i);
                        } else if(item.getTitle().toString().equalsIgnoreCase("Home")){

                            // Reset the estimate values

                            Estimate.Eflag = 0;
                            // Home resets the static state that the estimate, customer and vehicle
                            // screens keep between requests, so those screens start again from
                            // their initial values.
                            Estimate.rfid = "";
                            Estimate.totalbil = "";
                            Estimate.totallab = "";
                            Estimate.totalpart = "";
                            Estimate.totalstd = "";
                            Estimate.wash = 0;
                            Estimate.washonly = 0;
                            Estimate.wheel = 0;
                            Estimate.vas = 0;

                            // Reset the customer details

                            Customer_Details.flag = 0;

                            // Reset the vehicle intake values

                            Vehiceldata.flag = 0;
                            // pinint is reset to 1, unlike the other numeric flags, which go to 0.
                            Vehiceldata.pinint = 1;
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

                            // Reset the complaint values
                            Compliantlist.compflag = 0;
                            Compliantlist.flag = 0;
                            // Clearing vtab and srno detaches every complaint query in this class
                            // from the current request.
                            Compliantlist.vtab = "";
                            Compliantlist.srno = "";

                            // Empties the Compliant and Performed scratch tables in the secondary
                            // database before opening SrList.
                            sqlHandler1 = new SqlHandler1(NewCompliant.this);
                            String sql1 = "delete from Compliant";
                            sqlHandler1.executeQuery(sql1);


                            String sql = "delete from Performed";
                            sqlHandler1.executeQuery(sql);
                            Intent i = new Intent(NewCompliant.this, SrList.class);
                            startActivity(i);
                        }
                        else if(item.getTitle().toString().equalsIgnoreCase("Logout")){
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                                    NewCompliant.this);
                            alertDialogBuilder.setTitle("LOGOUT");
                            alertDialogBuilder
                                    .setMessage("Do you want  to Logout?").setCancelable(false)
                                    .setPositiveButton("Yes",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {

                                                    // Logout clears the user name and the auth token.
                                                    // checkauthnlogin then shows the denied key, and the
                                                    // done button takes the offline path.
                                                    Variable.USERNAME = "";
                                                    Variable.auth = "";
                                                    Intent i = new Intent(NewCompliant.this,MainActivity.class);
                                                    startActivity(i);

                                                }
                                            })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            dialog.dismiss();
                                        }
                                    });

                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                        }
                        // Returns true for every item, which marks the click as handled.
                        return true;
                    }
                });

                popup.show();
            }
        }
                ;
        bsetting.setOnClickListener(ocl);
	}



	/**
	 * Doubles each single quote so the value can sit inside a SQL string literal; for example,
	 * O'Neil becomes O''Neil. A null value is returned as null, and string concatenation then
	 * writes the word null.
	 */
	private static String sqlText(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Offers to open the system location settings. Cancel only closes the dialog, so the done
	 * button keeps refusing until GPS is on.
	 */
	private void showGPSDisabledAlertToUser() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder
				.setMessage("GPS is disabled in your device. Would you like to enable it?")
				.setCancelable(false)
				.setPositiveButton("Goto Settings Page To Enable GPS",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int id) {
								Intent callGPSSettingIntent = new Intent(
										Settings.ACTION_LOCATION_SOURCE_SETTINGS);
								startActivity(callGPSSettingIntent);
							}
						});
		alertDialogBuilder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = alertDialogBuilder.create();
		alert.show();
	}

	/**
	 * Rebuilds the parallel arrays from two queries on this request's rows: first the CRMDMSFlag
	 * '0' rows, then the '1' rows appended after them. It hands the adapter the number of '0' rows
	 * so that it can tell the two groups apart.
	 */
	public void showList() {
		ArrayList codecode = new ArrayList();
		ArrayList<String> dpname = new ArrayList<String>();

		System.out.println("show list*********");
		customerVoices = null;
		complaintCodes = null;
		complaintDescs = null;
		// '0' rows are those rewritten from a server response after a successful call.
		String selectQuery = "SELECT * FROM tbl_ServiceRequestComplaints where VTABSSRNo = '"
				+ Compliantlist.vtab + "' and CRMDMSFlag ='0'";
		Cursor cur = db.selectQuery(selectQuery);
		System.out.println("count *********" + cur.getCount());
		int temp_Count = cur.getCount();
		System.out.println("show list*********" + temp_Count);

		customerVoices = new String[cur.getCount()];
		complaintCodes = new String[cur.getCount()];
		complaintDescs = new String[cur.getCount()];

		// flagtype starts at -1 and is incremented before each write, so rows land at 0, 1, and so
		// on. It is shared with the second loop, so that loop continues from temp_Count.
		int flagtype = -1;
		if (cur.getCount() > 0) {
			if (cur != null && cur.getCount() != 0 && cur.moveToFirst()) {
				do {
					flagtype = flagtype + 1;

					customerVoices[flagtype] = cur.getString(cur
							.getColumnIndex("CustomerVoice"));
					complaintCodes[flagtype] = cur.getString(cur
							.getColumnIndex("ComplaintCode"));
					complaintDescs[flagtype] = cur.getString(cur
							.getColumnIndex("ComplaintDesc"));

					System.out.println("CustomerVoice  "
							+ complaintCodes[flagtype]);

				} while (cur.moveToNext());
			}
		}
		cur.close();

		// '1' rows are those added on this screen and not yet returned by the server.
		String selectQuery1 = "SELECT SRNo,ComplaintCode,CustomerVoice,ComplaintDesc FROM tbl_ServiceRequestComplaints where VTABSSRNo = '"
				+ Compliantlist.vtab + "' and CRMDMSFlag ='1'";

		Cursor cur1 = db.selectQuery(selectQuery1);
		System.out.println("count ********* sync" + cur1.getCount());
		if (cur1 != null && cur1.getCount() > 0) {

			// For example, 2 rows with '0' and 3 with '1' give total 5. Indices 0 and 1 are copied
			// from the first arrays, and 2 to 4 are filled by the loop below.
			int total = cur1.getCount() + temp_Count;
			System.out.println("nnnnnnnnnnnnnnnnn" + total + "  " + temp_Count
					+ flagtype);

			// synced complaints are appended after the local ones
			String[] customerVoices1 = new String[total];
			String[] complaintCodes1 = new String[total];
			String[] complaintDescs1 = new String[total];

			// When cur1 has no rows this block is skipped, and the arrays from the first query,
			// possibly empty, are used as they are.
			System.arraycopy(customerVoices, 0, customerVoices1, 0, temp_Count);
			System.arraycopy(complaintCodes, 0, complaintCodes1, 0, temp_Count);
			System.arraycopy(complaintDescs, 0, complaintDescs1, 0, temp_Count);

			customerVoices = customerVoices1;
			complaintCodes = complaintCodes1;
			complaintDescs = complaintDescs1;

			System.out.println("nnnnnnnnnnnnnnnnn" + customerVoices.length);

			if (cur1.moveToFirst()) {
				do {
					flagtype++;
					customerVoices[flagtype] = cur1.getString(cur1
							.getColumnIndex("CustomerVoice"));

					complaintCodes[flagtype] = cur1.getString(cur1
							.getColumnIndex("ComplaintCode"));
					complaintDescs[flagtype] = cur1.getString(cur1
							.getColumnIndex("ComplaintDesc"));
					System.out.println("CustomerVoice  "
							+ complaintCodes[flagtype]);
				} while (cur1.moveToNext());
			}
		}

		cur1.close();
		// temp_Count marks where the '1' rows begin, which is what getItemViewType compares
		// against.
		contactListAdapter1 = new CompliantListAdapter1(this, customerVoices,
				complaintCodes, complaintDescs, temp_Count);
		lv.setAdapter(contactListAdapter1);

	}

	/**
	 * Alternative loader that reads the Compliant scratch table, with columns voice, code and
	 * desc, into the same three arrays and shows them through CompliantListAdapter, which puts a
	 * delete button on every row.
	 */
	private void showList1() {

		ArrayList<compliantitems> itemList = new ArrayList<compliantitems>();
		new ArrayList<compliantitems>();
		new compliantitems();
		itemList.clear();
		// Uses sqlHandler, the secondary database, not db.
		Cursor cur3 = sqlHandler.selectQuery("SELECT * FROM Compliant ");

		System.out.println("show list*********");

		customerVoices = new String[cur3.getCount()];
		complaintCodes = new String[cur3.getCount()];
		complaintDescs = new String[cur3.getCount()];
		if (cur3 != null && cur3.getCount() != 0 && cur3.moveToFirst()) {
			int flagtype = -1;
			do {
				flagtype = flagtype + 1;

				customerVoices[flagtype] = cur3.getString(cur3
						.getColumnIndex("voice"));
				complaintCodes[flagtype] = cur3.getString(cur3
						.getColumnIndex("code"));
				complaintDescs[flagtype] = cur3.getString(cur3
						.getColumnIndex("desc"));

				System.out.println("CustomerVoice  "
						+ complaintCodes[flagtype]);

			} while (cur3.moveToNext());
		}

		cur3.close();

		CompliantListAdapter adapter1 = new CompliantListAdapter(this,
				customerVoices, complaintCodes, complaintDescs);
		lv.setAdapter(adapter1);

	}

	/**
	 * Loads every ComplaintDescription, with no Status filter, into the suggestion adapter.
	 * Inactive entries can therefore be suggested but are rejected by the add button.
	 */
	public void loadAutoDatacd() {

		// AUTO COMPLETE Complaints

		selectQuery1 = "SELECT  ComplaintDescription FROM tbl_ComplaintMaster";
		// The loop below calls moveToFirst again, which starts from the first row; an empty result
		// leaves an empty suggestion list.
		cur = db.selectQuery(selectQuery1);
		cur.moveToFirst();

		List<String> resultsq = new ArrayList<String>();

		if (cur.moveToFirst()) {
			int i = 0;
			do {
				resultsq.add(cur.getString(0));
				System.out.println("$$$$$$$$$$$$" + cur.getString(0) + " - "
						+ resultsq.get(i));
				i++;
			} while (cur.moveToNext());
		}

		adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.select_dialog_item, resultsq);
		// A threshold of 1 shows suggestions after the first typed character.
		autocode.setThreshold(1);
		autocode.setAdapter(adapter1);

	}

	/**
	 * Same as loadAutoDatacd but loads ComplaintCode values. Both replace adapter1, which the
	 * item-click listener reads.
	 */
	public void loadAutoDatacc() {

		// AUTO COMPLETE Complaints

		selectQuery1 = "SELECT  ComplaintCode FROM tbl_ComplaintMaster";
		cur = db.selectQuery(selectQuery1);
		cur.moveToFirst();

		List<String> resultsq = new ArrayList<String>();

		if (cur.moveToFirst()) {
			int i = 0;
			do {
				resultsq.add(cur.getString(0));
				System.out.println("$$$$$$$ " + cur.getString(0)
						+ resultsq.get(i));

				i++;
			} while (cur.moveToNext());
		}

		adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.select_dialog_item, resultsq);
		autocode.setThreshold(1);
		autocode.setAdapter(adapter1);

	}


	/**
	 * Runs on return to the screen and also when a delete button calls it directly. It refreshes
	 * the connectivity and login icons, the number shown and the list.
	 */
	protected void onResume() {
		super.onResume();

		checkauthnlogin();

		// Shows the SR number once one exists, for example after a successful create set
		// Compliantlist.srno; otherwise it shows the VTAB number.
		if ("".equals(Compliantlist.srno)) {
			txtsrn.setText(Compliantlist.vtab);
		} else {
			txtsrn.setText(Compliantlist.srno);
		}
		showList();

	}

	/**
	 * Refreshes connf and both status icons. A non-empty Variable.auth counts as logged in, and
	 * the same test routes the done button.
	 */
	public void checkauthnlogin() {
		conn = new CheckConnectivity();
		connf = conn.checkNow(this);
		System.out.print("Connection checking " + connf);
		if (connf) {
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
	 * Shows the server error together with the registration number and the current time. OK opens
	 * Performed_jobs anyway, with the current Compliantlist.srno and inid1.
	 */
	public void errormsg(String msg) {
		String date = sdf1.format(new Date());
		System.out.println("date time " + date);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Error Message");
		alertDialogBuilder
				.setMessage(
						"Registratoin Number: " + reg + "\n" + "Date & Time: "
								+ date + "\nSeibel Error :" + msg)
				.setCancelable(false)
				.setNegativeButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent i = new Intent(NewCompliant.this,
								Performed_jobs.class);
						i.putExtra("srid", Compliantlist.srno);
						i.putExtra("vtab", NewCompliant.this.inid1);
						i.putExtra("ppl", ppl);
						i.putExtra("rate", rate);
						startActivity(i);
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}


	/**
	 * Loads suggestions to match the checked button. With neither button checked nothing is
	 * loaded.
	 */
	public void radio() {
		if (radiocc.isChecked()) {
			loadAutoDatacd();
		} else if (radiocd.isChecked()) {
			loadAutoDatacc();
		}
	}

	/**
	 * Background upload started by the done button. doInBackground sends the SOAP request and
	 * writes the local tables; onPostExecute closes the progress dialog and reports errors.
	 */
	private class service extends AsyncTask<Void, Void, String> {
		ProgressDialog pd;
		/**
		 * flag is set on recognised errors and tells onPostExecute to show msg. flag1 is not read
		 * anywhere in this class.
		 */
		public Boolean flag = false;
		public Boolean flag1 = false;

		protected void onPreExecute() {
			// The dialog text follows compflag: 0 means a request still to be created, any other
			// value means complaints are being added to an existing one.
			if (Compliantlist.compflag == 0) {
				pd = ProgressDialog.show(NewCompliant.this, "Please wait...",
						"Creating Service Request...", true);
			} else {
				pd = ProgressDialog.show(NewCompliant.this, "Please wait...",
						"Updating Service Request...", true);
			}
		}

		// Creates the service request (compflag == 0) or adds the complaints
		// to an existing one, and mirrors the response into the local tables

		protected String doInBackground(Void... urls) {
			// Each path returns "finished", so the result is not what signals success. Success is
			// visible only through the local updates and the started Performed_jobs screen, and
			// failure through flag and msg.
			System.out.println("In DoIn Background");
			setProgress(3);

			// Finds the RateListId for the rate name from the intent. With no matching row
			// RateListId stays null and is sent as the text null in the create request.
			selectQuery1 = "SELECT * FROM tbl_RateList where RateList = '"
					+ sqlText(rate) + "' ";
			cur = db.selectQuery(selectQuery1);
			String RateListId = null;
			if (cur.moveToFirst()) {
				RateListId = cur.getString(0);
			}

			System.out.print("rvvvvvvvvvvvvvvvvvvvvvv" + RateListId);

			if (Compliantlist.compflag == 0) {
				try {

					String regno = null;
					if ((reg.length()) > 6) {
						regno = reg.toString().substring(0, 7);
					} else {
						regno = reg.toString();
					}

					// Only CRMDMSFlag '1' rows for inid1 are serialised, which are the complaints
					// added on this screen.
					complaintList = "";
					selectQuery1 = "SELECT CustomerVoice,ComplaintCode from tbl_ServiceRequestComplaints where VTABSSRNo ='"
							+ inid1 + "'  and CRMDMSFlag ='1' ";
					cur = db.selectQuery(selectQuery1);

					System.out.println("Compliant list in request ****"
							+ cur.getCount());
					if (cur.moveToFirst()) {
						int pos = 0;
						do {
							String vc = cur.getString(0);
							String cc = cur.getString(1);

							System.out
									.println("Compliant list in request ****"
											+ cur.getString(1));
							// Each Id joins inid1 and the row position; for VTAB V100 with three
							// rows the Ids are V1000, V1001 and V1002. Code and voice are
							// HTML-escaped, and the other values are inserted as they are.
							complaintList = complaintList
									+ "<TmCustomerComplaint xmlns=\"\" operation=\"\" searchspec=\"\"><Id>"
									+ inid1
									+ String.valueOf(pos)
									+ "</Id><TMCustomerComplaintCode>"
									+ TextUtils.htmlEncode(cc)
									+ "</TMCustomerComplaintCode><TMCustomerVoice>"
									+ TextUtils.htmlEncode(vc)
									+ "</TMCustomerVoice></TmCustomerComplaint>";
							pos = pos + 1;
						} while (cur.moveToNext());
					}
					try {
						System.out.println("key " + Variable.auth.toString().equals(null));

						urlService = new UrlService();
						String date = sdf1.format(new Date());
						System.out.println("date time " + date);

						// Variable.auth is placed as-is inside wsse:Security. The create body also
						// carries the road type, hours, registration, rate list, organisation,
						// operation, insurer, escaped summary, SR type, VTAB number as
						// IntegrationId, owner, division, price list, mileage and contact.
						String SRRequest = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
								+ Variable.auth
								+ "</wsse:Security></SOAP:Header><SOAP:Body><wsSRandCCCreation xmlns=\"http://schemas.cordys.com/default\">"
								+ "<TMActualWorkStartDate>"
								+ date
								+ "</TMActualWorkStartDate>"
								+ "<TMRoadType>"
								+ rodtype
								+ "</TMRoadType><TMBusinessUnit>TMCV</TMBusinessUnit><Status>Open</Status><TMHours>"
								+ tmhrs
								+ "</TMHours><ListOfTmCustomerComplaint><ListOfTmCustomerComplaint>"
								+ complaintList
								+ "</ListOfTmCustomerComplaint></ListOfTmCustomerComplaint><VehicleLicenseNumber>"
								+ reg.toString().trim()
								+ "</VehicleLicenseNumber><Channel>VTABS SR</Channel><RateListId>"
								+ RateListId
								+ "</RateListId><OrganizationId>"
								+ Variable.ORGCODE
								+ "</OrganizationId><TMOperation>"
								+ oper.toString().replace(
										"--Select--", "")
								+ "</TMOperation><TMInsuranceCo>"
								+ ins.toString().replace(
										"--Select--", "")
								+ "</TMInsuranceCo>"
								+ "<Description>"
								+ TextUtils.htmlEncode(sum.toString().trim())
								+ "</Description><Priority>Medium</Priority>"
								+ "<SRType>"
								+ srtype.toString()
								+ "</SRType>"
								+ "<IntegrationId>"
								+ inid1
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
								+ "</CurrentMileage>"
								+ " <CustContact>"
								+ mob.toString().trim()
								+ "</CustContact>"
								+ " </wsSRandCCCreation></SOAP:Body></SOAP:Envelope>";

						// temp is the raw response text. The error tests below read it, apart from
						// the start-date test.
						String temp = urlService
								.GetWebAuth2(SRRequest);
						System.out
								.println("NewCompliant SR Request: "
										+ SRRequest.substring(SRRequest.indexOf("<SOAP:Body>")));

						System.out
								.println("NewCompliant SR Response: "
										+ temp);

						// temp_res is the parsed form of temp. It feeds the start-date test and
						// doparsesrin, and it becomes msg on an unrecognised failure.
						String temp_res = urlService
								.doparsesr1(temp);
						System.out.print("SR response final"
								+ temp_res);

						// An empty response skips to the no-response branch at the end.
						if (!"".equals(temp)) {
							// The response is matched against known error texts in this order, and
							// the first match wins. Each match sets msg, resets IsSync to '0',
							// sets flag and returns, so no local tables are changed. The generic
							// ns0:Server test comes last, so the specific texts are matched first.
							if (temp
									.contains("Registration Number does not exist in CRM to proceed with SR Creation")) {
								msg = "Registration Number does not exist in CRM to proceed with SR Creation";
								System.out.print("Loop1");
								final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
										+ NewCompliant.this.inid1
										+ "' ";
								db.executeQuery(query6);
								System.out.println("query6 -------"
										+ query6);
								System.out
										.println("queryelse -------"
												+ query6);

								System.out
										.println("Successfully inserted Sr detail  list-----");
								flag = true;
								return "finished";
							} else if (temp.contains("SR cannot be created for this chassis")) {
								msg = "SR cannot be created for this chassis for the selected Service Type";

								System.out.print("Loop1");
								final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
										+ NewCompliant.this.inid1
										+ "' ";
								db.executeQuery(query6);
								System.out.println("query6 -------"
										+ query6);
								System.out
										.println("queryelse -------"
												+ query6);

								System.out
										.println("Successfully inserted Sr detail  list-----");
								flag = true;
								return "finished";
							} else if (temp.contains("The selected record has been modified by another user since it was retrieve")) {
								msg = "Someone has updated/modified the record in Siebel. This can't be updated by TAB now. Pls use use Siebl for this SR & delete this instace from TAB";

								System.out.print("Loop1");
								final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
										+ NewCompliant.this.inid1
										+ "' ";
								db.executeQuery(query6);
								System.out.println("query6 -------"
										+ query6);
								System.out
										.println("queryelse -------"
												+ query6);

								System.out
										.println("Successfully inserted Sr detail  list-----");
								flag = true;
								return "finished";
							} else if (temp.contains("The value entered in field Status of buscomp Service Request does not match any value in the bounded pick list FIN PickList Service Request Status.")) {
								msg = "The value entered in field Status of buscomp Service Request does not match any value in the bounded pick list FIN PickList Service Request Status. Pls raise a Ticket in Remedy";

								System.out.print("Loop1");
								final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
										+ NewCompliant.this.inid1
										+ "' ";
								db.executeQuery(query6);
								System.out.println("query6 -------"
										+ query6);
								System.out
										.println("queryelse -------"
												+ query6);

								System.out
										.println("Successfully inserted Sr detail  list-----");
								flag = true;
								return "finished";
							} else if (temp.contains("in the bounded picklist for the field 'TM Insurance Co' in integration component 'Service Request'")) {
								msg = "Insurance company name"
										+ ins.toString()
										+ " is no longer available in Siebel. Pls update the master list";

								System.out.print("Loop1");
								final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
										+ NewCompliant.this.inid1
										+ "' ";
								db.executeQuery(query6);
								System.out.println("query6 -------"
										+ query6);
								System.out
										.println("queryelse -------"
												+ query6);

								flag = true;
								return "finished";
							} else if (temp.contains("ServerTimeout of length 30000 for a message with id ")) {
								msg = ("Timedout! We are experiencing load on server. Pls try after sometime or Proceed for Offline creation");

								System.out.print("Loop1");
								final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
										+ NewCompliant.this.inid1
										+ "' ";
								db.executeQuery(query6);
								System.out.println("query6 -------"
										+ query6);
								System.out
										.println("queryelse -------"
												+ query6);

								flag = true;
								return "finished";
							} else if (temp.contains("Service is not avilable at the specified location:Read timed out")) {
								msg = "There is some network issue, request you to please try after some time";

								System.out.print("Loop1");
								final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
										+ NewCompliant.this.inid1
										+ "' ";
								db.executeQuery(query6);
								System.out.println("query6 -------"
										+ query6);
								System.out
										.println("queryelse -------"
												+ query6);

								flag = true;
								return "finished";
							} else if (temp_res
									.contains("Please enter a value that is '[TM Actual Work Start Date] >=  AND [TM Actual Work Start Date] <= ")) {
								// This test reads the parsed temp_res, unlike the tests around it,
								// which read the raw response.
								msg = "The TAB timing is more than Siebel timing. Pls untick the \"Automatic date & time\" field from the Settings of the TAB & manually reduce the TAB timing by 5 minutes. Then try again";

								System.out.print("Loop1");
								final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
										+ NewCompliant.this.inid1
										+ "' ";
								db.executeQuery(query6);
								System.out.println("query6 -------"
										+ query6);

								flag = true;
								return "finished";
							} else if (temp.contains("Error due to duplicate entry in TM Customer Complaint Field while creating SR")) {
								msg = "Siebel SR might got created in previous attempt and no data displayed for connectivity issue. Please check in Siebel. If SR exists create the JC in Siebel for this case";

								System.out
										.print("Error due to duplicate entry");
								final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
										+ NewCompliant.this.inid1
										+ "' ";
								db.executeQuery(query6);
								System.out.println("Error due to duplicate entry -------"
										+ query6);

								flag = true;
								return "finished";
							} else if (temp.contains("Server returned: 500 Internal Server Error")) {
								msg = "CRM network connectivity issue. Please try after 10 Mins or raise Support request in Remedy";

								System.out
										.print("Server returned: 500 Internal Server");
								final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
										+ NewCompliant.this.inid1
										+ "' ";
								db.executeQuery(query6);
								System.out.println("Error due to duplicate entry -------"
										+ query6);

								flag = true;
								return "finished";
							} else if (temp.contains("ServerFor instance of Integration Component 'TM Customer Complaint'")) {
								msg = ("Siebel SR might got created in previous attempt and no data displayed for connectivity issue. Please check in Siebel. If SR exists create the JC in Siebel for this case");

								System.out
										.print("ServerFor instance of Integration Component 'TM Customer Complaint'");
								final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
										+ NewCompliant.this.inid1
										+ "' ";
								db.executeQuery(query6);
								System.out.println("Error due to duplicate entry -------"
										+ query6);

								flag = true;
								return "finished";
							} else if (temp.contains("ServerMethod 'Execute' of business component 'Service Request' (integration component 'Service Request') returned the following error:\"Please enter complete Registration No.for Query")) {
								msg = ("Please enter complete Registration No.for Query.Please check in Siebel.");
								final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
										+ NewCompliant.this.inid1
										+ "' ";
								db.executeQuery(query6);
								System.out.println("Error due to duplicate entry -------"
										+ query6);

								flag = true;
								return "finished";
							} else if (temp.contains("ServerFor instance of Integration Component 'TM Customer Complaint', using user key '[Id]")) {
								msg = ("Already SR have been created in Siebel in the previous attempt. Pls check in siebel or create a new SR in TAB from start.\nDelete this SR from TAB");

								final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
										+ NewCompliant.this.inid1
										+ "' ";
								db.executeQuery(query6);
								System.out.println("Error due to duplicate entry -------"
										+ query6);

								flag = true;
								return "finished";
							} else if (temp.contains("An Oracle database error has occurred")) {
								msg = ("An Oracle database error has occurred . Please try after 10 Mins or raise Support request in Remedy");

								final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
										+ NewCompliant.this.inid1
										+ "' ";
								db.executeQuery(query6);
								System.out.println("An Oracle database error has occurred -------"
										+ query6);

								flag = true;
								return "finished";
							} else if (temp.contains("in the bounded picklist for the field 'Asset Number' in integration component")) {
								msg = ("The Chassis Number is not having approprite \"Physical Status\" in Siebel for creation of Job card. Pls raise a Ticket to get is updated with approprite proof.\nAlso, If the Chassis number displayed to you is non ACME, it is possible that multiple chassis numbers exists in Siebel with the same registration number.\nPls raise a ticket to get the registration number removed from Non-Acme Chassis numbers");

								final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
										+ NewCompliant.this.inid1
										+ "' ";
								db.executeQuery(query6);
								System.out.println("An Oracle database error has occurred -------"
										+ query6);

								flag = true;
								return "finished";
							} else if (temp.contains("Connection closed by peer")) {
								msg = ("Connection Closed\nCRM Network is Having Some Issue\nPlease try after sometime\nPlease raise the issue to CRM/DMS Team");

								final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
										+ NewCompliant.this.inid1
										+ "' ";
								db.executeQuery(query6);
								System.out.println("An Oracle database error has occurred -------"
										+ query6);

								flag = true;
								return "finished";
							} else if (temp.contains("ns0:Server")) {
								// Takes up to 180 characters from the marker. For a 120-character
								// response with the marker at 50 this is substring(50, 120); the
								// Math.min keeps the end inside the text.
								int px = temp.indexOf("ns0:Server");
								msg = temp.substring(px, Math.min(px + 180, temp.length()));

								final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
										+ NewCompliant.this.inid1
										+ "' ";
								db.executeQuery(query6);
								System.out.println("An Oracle database error has occurred -------"
										+ query6);

								flag = true;
								return "finished";
							}

							// Checking the response for SR
							// Creation

							if (urlService.doparsesrin(temp_res)
									.equals("OK")) {

								// Reached when doparsesrin reports OK. The code below reads the
								// static GSSRUp, GCustComp, GVehBH, GSRH and GCampain fields
								// available after the parse calls.
								System.out.print("Loop3");

								// With no complaints in the response it goes straight to
								// Performed_jobs without writing local tables. The progress dialog
								// is then closed by onPostExecute.
								if (GCustComp.NCC == 0) {
									Intent i = new Intent(
											NewCompliant.this,
											Performed_jobs.class);
									i.putExtra("srid",
											GSSRUp.number);
									i.putExtra("vtab", inid1);
									i.putExtra("ppl", GSSRUp.ppl);
									i.putExtra("rate", rate);
									startActivity(i);
									return "finished";
								}

								// Overwrites the local request row for inid1 with the server's
								// values, sets IsSync='1' and stores the returned SR number. Only
								// names and addresses are quote-escaped.
								String query6 = "UPDATE tbl_ServiceRequest SET ServiceType='"
										+ GSSRUp.srtype
										+ "',FirstName='"
										+ sqlText(GSSRUp.fname)
										+ "',LastName='"
										+ sqlText(GSSRUp.lname)
										+ "',keyaccount='"
										+ GSSRUp.keyaccount
										+ "',accountname='"
										+ sqlText(GSSRUp.accountname)
										+ "',Status='"
										+ GSSRUp.status
										+ "',RegNo='"
										+ GSSRUp.regnum1
										+ "',KMS='"
										+ GSSRUp.curkms
										+ "',BookedDate='"
										+ GSSRUp.tmbbooking
										+ "',ParentProductLine='"
										+ GSSRUp.ppl
										+ "',RevistFlag='"
										+ GSSRUp.revisitflag
										+ "',PrevJCOpenedFlag='"
										+ GSSRUp.jobcardopenflag
										+ "',Channel='"
										+ GSSRUp.channel
										+ "',AssignedToSA='"
										+ Variable.USERNAME
										+ "',DivisionId='"
										+ Variable.DIVCODE
										+ "',OriginId='"
										+ Variable.ORGCODE
										+ "',VTABSSRNo='"
										+ inid1
										+ "',operation='"
										+ GSSRUp.oper
										+ "',LabourRateList='"
										+ GSSRUp.rate
										+ "',InsuranceCo='"
										+ GSSRUp.ins
										+ "',SAAttendedDate='"
										+ sdf1.format(new Date())
										+ "',IsSync='1', PhoneNos='"
										+ mob
										+ "' , SRNo='"
										+ GSSRUp.number
										+ "' ,AMCFlag='"
										+ GSSRUp.amcflag
										+ "',JDPFlag='"
										+ GSSRUp.jdpflag
										+ "',WarrantyFlag='"
										+ GSSRUp.warrentyflag
										+ "',EWFlag='"
										+ GSSRUp.extendedwarrentyflag
										+ "',Description='"
										+ GSSRUp.description
										+ "',CampaignFlag='"
										+ GSSRUp.campaignflag
										+ "' , CustAddress1='"
										+ sqlText(GSSRUp.addr1)
										+ "' , CustAddress2='"
										+ sqlText(GSSRUp.addr2)
										+ "'  , City='"
										+ GSSRUp.city
										+ "'  , CState='"
										+ GSSRUp.state
										+ "'  , PinCode='"
										+ GSSRUp.pin
										+ "'  , Country='"
										+ GSSRUp.country
										+ "'  , PhoneNos='"
										+ mob
										+ "'  , EmailId='"
										+ GSSRUp.email
										+ "', Model='"
										+ GSSRUp.model
										+ "', Colour='"
										+ GSSRUp.color
										+ "',SoldOn='"
										+ GSSRUp.soldon
										+ "', EngineNumber='"
										+ GSSRUp.engineno
										+ "' ,amc='"
										+ GSSRUp.amc
										+ "',jcopen='"
										+ GSSRUp.jcopen
										+ "' ,SRId ='" + GSSRUp.id
										+ "',ChassisNo='"
										+ GSSRUp.chassisnum
										+ "' where VTABSSRNo='"
										+ inid1 + "' ";

								db.executeQuery(query6);

								System.out
										.println("query6 update sync -------"
												+ query6);

								System.out
										.println("Successfully inserted Sr detail  list-----");

								// Adds the request to tbl_VehicleSRList with IsOpened and
								// IsJCOpened set to 'Y'. This is the table onCreate reads the flag
								// icons from.
								String query = "INSERT INTO tbl_VehicleSRList(SRId,SRNo,ServiceType,ChassisNo,FirstName,LastName,Status,RegNo,KMS,BookedDate,ParentProductLine,RevistFlag,PrevJCOpenedFlag,AMCFlag,JDPFlag,WarrantyFlag,EWFlag,Channel,AssignedToSA,Description,DivisionId,OriginId,CampaignFlag,VTABSSRNo,operation,LabourRateList,InsuranceCo,SAAttendedDate,IsOpened,IsJCOpened,"
										+ " CustAddress1  , CustAddress2  , City  , CState  , PinCode  , Country  , PhoneNos  , EmailId, Model, Colour,"
										+ "SoldOn, EngineNumber,amc,jcopen) values ('"
										+ GSSRUp.id
										+ "','"
										+ GSSRUp.number
										+ "','"
										+ GSSRUp.srtype
										+ "','"
										+ GSSRUp.chassisnum
										+ "','"
										+ sqlText(GSSRUp.fname)
										+ "','"
										+ sqlText(GSSRUp.lname)
										+ "','"
										+ GSSRUp.status
										+ "','"
										+ GSSRUp.regnum1
										+ "','"
										+ kms.toString().trim()
										+ "','"
										+ GSSRUp.tmbbooking
										+ "','"
										+ GSSRUp.ppl
										+ "','"
										+ GSSRUp.revisitflag
										+ "','"
										+ GSSRUp.jobcardopenflag
										+ "','"
										+ GSSRUp.amcflag
										+ "','"
										+ GSSRUp.jdpflag
										+ "','"
										+ GSSRUp.warrentyflag
										+ "','"
										+ GSSRUp.extendedwarrentyflag
										+ "','"
										+ GSSRUp.channel
										+ "','"
										+ Variable.USERNAME
										+ "','"
										+ GSSRUp.description
										+ "','"
										+ Variable.DIVCODE
										+ "','"
										+ Variable.ORGCODE
										+ "','"
										+ GSSRUp.campaignflag
										+ "','"
										+ inid1
										+ "','"
										+ GSSRUp.oper
										+ "','"
										+ GSSRUp.rate
										+ "','"
										+ GSSRUp.ins
										+ "','"
										+ sdf1.format(new Date())
										+ "','Y','Y','"
										+ sqlText(GSSRUp.addr1)
										+ "' ,'"
										+ sqlText(GSSRUp.addr2)
										+ "','"
										+ GSSRUp.city
										+ "','"
										+ GSSRUp.state
										+ "','"
										+ GSSRUp.pin
										+ "','"
										+ GSSRUp.country
										+ "','"
										+ mob
										+ "','"
										+ GSSRUp.email
										+ "','"
										+ GSSRUp.model
										+ "','"
										+ GSSRUp.color
										+ "','"
										+ GSSRUp.soldon
										+ "','"
										+ GSSRUp.engineno
										+ "','"
										+ GSSRUp.amc + "','"
										+ GSSRUp.jcopen + "')";

								db.executeQuery(query);

								System.out.println("query-------"
										+ query);

								System.out
										.println("query6 -------"
												+ query6);

								System.out
										.println("Successfully inserted Sr detail  list-----");

								System.out.println("Number of CustComp "
										+ GCustComp.NCC);

								// Deletes and then reinserts the complaint rows, so the local
								// copies match the response exactly. For example, 4 returned
								// complaints leave 4 rows whatever was stored before.
								String query5 = "delete from tbl_VehicleSRComplaintList where VTABSSRNo  ='"
										+ inid1 + "' ";
								db.executeQuery(query5);

								for (int i = 0; i < GCustComp.NCC; i++)
								{
									String query2 = "INSERT INTO tbl_VehicleSRComplaintList(SRNo,VTABSSRNo,ComplaintId,ComplaintCode,ComplaintDesc,CustomerVoice,RepeatFlag,CRMDMSFlag) values ('"
											+ GCustComp.srnum[i]
											+ "','" + inid1 + "','"
											+ GCustComp.id[i]
											+ "','"
											+ sqlText(GCustComp.code[i])
											+ "','"
											+ sqlText(GCustComp.desc[i])
											+ "','"
											+ sqlText(GCustComp.voice[i])
											+ "','"
											+ GCustComp.rf[i]
											+ "','0')";
									db.executeQuery(query2);
									System.out
											.println("query-------"
													+ query2 + i);
								}

								// The request's working rows are replaced the same way, now with
								// CRMDMSFlag '0'. showList then shows them without a delete
								// button, and later uploads leave them out.
								String query1 = "delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"
										+ inid1 + "' ";
								db.executeQuery(query1);

								for (int i = 0; i < GCustComp.NCC; i++)
								{
									String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) values('"
											+ GCustComp.srnum[i]
											+ "','"
											+ inid1
											+ "','"
											+ sqlText(GCustComp.code[i])
											+ "','"
											+ sqlText(GCustComp.desc[i])
											+ "','"
											+ sqlText(GCustComp.voice[i])
											+ "','"
											+ GCustComp.id[i]
											+ "','"
											+ GCustComp.rf[i]
											+ "','0')";
									db.executeQuery(query2);
									System.out
											.println("query-------"
													+ query2 + i);
								}

								System.out
										.println("Successfully inserted compliant detail  list-----");

								// History, history complaints and campaigns are inserted without
								// deleting earlier rows first, so repeated successes add further
								// copies.
								for (int i = 0; i < GVehBH.NVH; i++)
								{
									String query3 = "INSERT INTO tbl_VehicleHistoryList(SRNo,SHNo,ServiceDate,ServicedAtDealer,KMS,Hours,ServiceType,ChassisNo) values ('"
											+ GSSRUp.number
											+ "','"
											+ GVehBH.shnum[i]
											+ "','"
											+ GVehBH.sdate[i]
											+ "','"
											+ GVehBH.dealer[i]
											+ "','"
											+ GVehBH.kms[i]
											+ "','"
											+ GVehBH.hrs[i]
											+ "','"
											+ GVehBH.styp[i]
											+ "','"
											+ GVehBH.chass[i] + "')";

									db.executeQuery(query3);

									System.out
											.println("query-------"
													+ query3 + i);
								}

								System.out
										.println("Successfully inserted tbl_VehicleHistoryList list-----");

								for (int i = 0; i < GSRH.NCH; i++)
								{
									String query4 = "INSERT INTO tbl_VehicleHistoryComplaintList(SHNo,ComplaintCode,ComplaintDesc,DealerName) values ('"
											+ GSRH.shno[i]
											+ "','"
											+ GSRH.code[i]
											+ "','"
											+ GSRH.des[i]
											+ "','"
											+ GSRH.dealer[i] + "')";

									db.executeQuery(query4);
									System.out
											.println("query-------"
													+ query4 + i);
								}

								System.out
										.println("Successfully inserted VehicleHistory compliant detail  list-----");

								for (int i = 0; i < GCampain.NCAP; i++)
								{
									String query4 = "INSERT INTO tbl_VehicleSRCampaignList(SRNo,RegNo,ChassisNo,CampaignName,CampaignStDate,CampaignEndDate,Objective) values ('"
											+ GCampain.srno[i]
											+ "','"
											+ GCampain.reg[i]
											+ "','"
											+ GCampain.chass[i]
											+ "','"
											+ GCampain.campname[i]
											+ "','"
											+ GCampain.sdate[i]
											+ "','"
											+ GCampain.edate[i]
											+ "','"
											+ GCampain.obj[i]
											+ "')";

									db.executeQuery(query4);
									System.out
											.println("query-------tbl_VehicleSRCampaignList"
													+ query4 + i);
								}

								System.out
										.println("Successfully inserted tbl_VehicleSRCampaignList list-----");

								// Closed here before navigating; onPostExecute calls dismiss again
								// afterwards.
								pd.dismiss();

								Intent i = new Intent(
										NewCompliant.this,
										Performed_jobs.class);

								System.out
										.println("Successfully inserted"
												+ GSSRUp.number);
								// Clears the Compliant scratch table, stores the new SR number and
								// sets compflag to 1. The next upload from this screen therefore
								// takes the add-complaints branch.
								db2 = new SqlHandler1(
										NewCompliant.this);
								String sql1 = "delete from Compliant";
								db2.executeQuery(sql1);
								Compliantlist.srno = GSSRUp.number;
								Compliantlist.compflag = 1;

								i.putExtra("srid", GSSRUp.number);
								i.putExtra("vtab", inid1);
								i.putExtra("ppl", GSSRUp.ppl);
								i.putExtra("rate", rate);
								startActivity(i);

							} else {
								// doparsesrin did not return OK. The parsed text becomes the error
								// message, and the method falls through to its final return.
								msg = temp_res;
								final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
										+ NewCompliant.this.inid1
										+ "' ";
								db.executeQuery(query6);
								flag = true;
							}

						}
						else {
							// No response text: the request is marked unsynced, and
							// tbl_VehicleSRList rows with the current Compliantlist.srno are
							// marked opened.
							flag = true;
							msg = "No Response Recieved\nSR Is Not Updated As There Was No Response Recieved";
							System.out.print("Loop7");

							String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
									+ NewCompliant.this.inid1
									+ "' ";
							db.executeQuery(query6);

							System.out.println("query6 -------"
									+ query6);

							String query2 = "UPDATE tbl_VehicleSRList SET IsOpened='Y' ,IsJCOpened='Y' where SRNo ='"
									+ Compliantlist.srno + "' ";

							db.executeQuery(query2);
							System.out
									.println("Successfully inserted Sr detail  list-----");

							return "finished";
						}
					} catch (Exception e) {
						// Any exception during the build, the call or the local writes lands here.
						// The request is marked unsynced and the exception text is shown through
						// errormsg.
						System.out.print("Loop8");
						flag = true;
						msg = e.toString();
						System.out.println("errror-------"
								+ e.getMessage());
						final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
								+ NewCompliant.this.inid1 + "' ";
						db.executeQuery(query6);

						System.out.println("query6 catch-------"
								+ query6);

						System.out
								.println("Successfully inserted Sr detail  list-----");
						return "finished";
					}
				} catch (Exception e) {
					// This catch does not set flag, so an exception caught here shows no error
					// dialog.
					System.out.print("catch of if compliant flag");
					System.out.println("errror-------" + e.getMessage());
					final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
							+ NewCompliant.this.inid1 + "' ";
					db.executeQuery(query6);
					System.out.println("query6 catch-------" + query6);
					System.out
							.println("Successfully inserted Sr detail  list-----");
				}

			}
			else {
				// compflag is not 0, so an SR number exists and the complaints are added to it.
				// This branch keys rows by Compliantlist.vtab and Compliantlist.srno instead of
				// inid1.
				try {
					System.out.print("Loop9");
					complaintList = "";
					selectQuery1 = "SELECT CustomerVoice,ComplaintCode FROM  tbl_ServiceRequestComplaints where VTABSSRNo = '"
							+ Compliantlist.vtab + "' and  CRMDMSFlag ='1'";
					cur = db.selectQuery(selectQuery1);

					System.out.println("Count of compliant********** "
							+ cur.getCount());
					if (cur.moveToFirst()) {
						int pos = 0;
						do {
							String vc = cur.getString(0);
							String cc = cur.getString(1);
							complaintList = complaintList
									+ "<TmCustomerComplaint xmlns=\"\" operation=\"\" searchspec=\"\"><Id>"
									+ Compliantlist.vtab
									+ String.valueOf(pos)
									+ "</Id><TMCustomerComplaintCode>"
									+ TextUtils.htmlEncode(cc)
									+ "</TMCustomerComplaintCode><TMCustomerVoice>"
									+ TextUtils.htmlEncode(vc)
									+ "</TMCustomerVoice></TmCustomerComplaint>";
							pos = pos + 1;
						} while (cur.moveToNext());
					}
					// The connectivity result is only logged here and changes nothing.
					connectivityChecker = new CheckConnectivity();

					System.out.println("performed job connection  "
							+ connectivityChecker
									.checkNow(getApplicationContext()));
					try {
							// Service Request update call
							urlService = new UrlService();

							String date = sdf1.format(new Date());
							System.out.println("date time " + date);
							System.out.println("coooooo1!!!!!!!!!!!!"
									+ Compliantlist.srno + " " + oper + " "
									+ RateListId + " " + ins + " " + kms + " "
									+ sum);

							// RateListId.toString() throws when no rate row matched. That
							// exception is handled by the catch below, which marks the request
							// unsynced and still opens Performed_jobs without an error dialog.
							String SRUpRequest = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
									+ Variable.auth
									+ "</wsse:Security></SOAP:Header><SOAP:Body><wsbpmSRDetailsCCAddition xmlns=\"http://schemas.cordys.com/default\">"
									+ "<root>"
									+ "<SRNO>"
									+ Compliantlist.srno
									+ "</SRNO>"
									+ "<ListOfTmCustomerComplaint>"
									+ complaintList
									+ "</ListOfTmCustomerComplaint>"
									+ "<TMActualWorkStartDate>"
									+ date
									+ "</TMActualWorkStartDate>"
									+ "<TMOperation>"
									+ oper.toString().trim()
											.replace("Select", "")
									+ "</TMOperation>"

									+ "<RateListId>"
									+ RateListId.toString().trim()
									+ "</RateListId>"
									+ "<TMInsuranceCo>"
									+ ins.toString().replace("Select", "")
									+ "</TMInsuranceCo>"
									+ "<CurrentMileage>"
									+ kms.toString().trim()
									+ "</CurrentMileage>"

									+ " <PriceListId>"
									+ Variable.PARTCODE
									+ "</PriceListId>"

									+ "<CustContact>"
									+ mob.toString().trim()
									+ "</CustContact> "
									+ "<SRType>"
									+ srtype.toString().trim()
									+ "</SRType>"
									+ "<Description>"
									+ TextUtils.htmlEncode(sum.toString().trim())
									+ "</Description>"
									+ "</root>"

									+ "</wsbpmSRDetailsCCAddition></SOAP:Body></SOAP:Envelope>";

							System.out.println("request!!!!!!!!!!!!"
									+ SRUpRequest.substring(SRUpRequest.indexOf("<SOAP:Body>")));

							String SRUpRequest_temp = urlService
									.GetWebAuth2(SRUpRequest);
							String SRUpRequest_temp_final = urlService
									.doparsesr1(SRUpRequest_temp);
							System.out
									.println("********Response *************"
											+ SRUpRequest_temp);

							// An empty response is treated like the create branch: the request is
							// unsynced, the SR list row is marked opened and flag is set.
							if ("".equals(SRUpRequest_temp)) {

								flag = true;
								System.out.print("Loop15");
								final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
										+ NewCompliant.this.inid1 + "' ";
								db.executeQuery(query6);

								System.out.println("query6 -------" + query6);

								String query2 = "UPDATE tbl_VehicleSRList SET IsOpened='Y' ,IsJCOpened='Y' where SRNo ='"
										+ Compliantlist.srno + "' ";
								db.executeQuery(query2);

								System.out
										.println("Successfully inserted Sr detail  list-----");

								System.out
										.println("Successfully inserted compliant detail  list-----");
								System.out.print(" indiiiiid " + inid1);
								msg = "No Response Recieved\nSR Is Not Updated As There Was No Response Recieved";
								return "finished";
							}

							else {

								System.out.print("Loop10");
								// Same ordered error table as in the create branch. Here the
								// connection-closed test needs the full SSL exception prefix, and
								// the asset-number case extracts a chassis number.
								if (SRUpRequest_temp
										.contains("Registration Number does not exist in CRM to proceed with SR Creation")) {

									flag = true;
									msg = ("Registration Number does not exist in CRM to proceed with SR Creation");

									System.out.print("Loop1");
									final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
											+ NewCompliant.this.inid1 + "' ";
									db.executeQuery(query6);
									System.out.println("query6 -------"
											+ query6);
									System.out.println("queryelse -------"
											+ query6);

									System.out
											.println("Successfully inserted Sr detail  list-----");

									return "finished";
								} else if (SRUpRequest_temp
										.contains("SR cannot be created for this chassis")) {

									flag = true;
									msg = ("SR cannot be created for this chassis for the selected Service Type");

									System.out.print("Loop1");
									final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
											+ NewCompliant.this.inid1 + "' ";
									db.executeQuery(query6);
									System.out.println("query6 -------"
											+ query6);
									System.out.println("queryelse -------"
											+ query6);

									System.out
											.println("Successfully inserted Sr detail  list-----");
									return "finished";
								} else if (SRUpRequest_temp
										.contains("The selected record has been modified by another user since it was retrieve")) {
									flag = true;
									msg = ("Someone has updated/modified the record in Siebel. This can't be updated by TAB now. Pls use use Siebl for this SR & delete this instace from TAB");

									System.out.print("Loop1");
									final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
											+ NewCompliant.this.inid1 + "' ";
									db.executeQuery(query6);
									System.out.println("query6 -------"
											+ query6);
									System.out.println("queryelse -------"
											+ query6);

									System.out
											.println("Successfully inserted Sr detail  list-----");
									return "finished";
								} else if (SRUpRequest_temp
										.contains("The value entered in field Status of buscomp Service Request does not match any value in the bounded pick list FIN PickList Service Request Status.")) {
									flag = true;
									msg = ("The value entered in field Status of buscomp Service Request does not match any value in the bounded pick list FIN PickList Service Request Status. Pls raise a Ticket in Remedy");

									System.out.print("Loop1");
									final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
											+ NewCompliant.this.inid1 + "' ";
									db.executeQuery(query6);
									System.out.println("query6 -------"
											+ query6);
									System.out.println("queryelse -------"
											+ query6);

									System.out
											.println("Successfully inserted Sr detail  list-----");
									return "finished";
								} else if (SRUpRequest_temp
										.contains("in the bounded picklist for the field 'TM Insurance Co' in integration component 'Service Request'")) {
									flag = true;
									msg = ("Insurance company name"
											+ ins.toString()
											+ " is no longer available in Siebel. Pls update the master list");

									System.out.print("Loop1");
									final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
											+ NewCompliant.this.inid1 + "' ";
									db.executeQuery(query6);
									System.out.println("query6 -------"
											+ query6);
									System.out.println("queryelse -------"
											+ query6);

									return "finished";
								} else if (SRUpRequest_temp
										.contains("ServerTimeout of length 30000 for a message with id ")) {
									flag = true;
									msg = ("Timedout! We are experiencing load on server. Pls try after sometime or Proceed for Offline creation");

									System.out.print("Loop1");
									final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
											+ NewCompliant.this.inid1 + "' ";
									db.executeQuery(query6);
									System.out.println("query6 -------"
											+ query6);
									System.out.println("queryelse -------"
											+ query6);

									return "finished";
								} else if (SRUpRequest_temp
										.contains("Service is not avilable at the specified location:Read timed out")) {
									flag = true;
									msg = ("There is some network issue, request you to please try after some time");

									System.out.print("Loop1");
									final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
											+ NewCompliant.this.inid1 + "' ";
									db.executeQuery(query6);
									System.out.println("query6 -------"
											+ query6);
									System.out.println("queryelse -------"
											+ query6);

									return "finished";
								} else if (SRUpRequest_temp_final
										.contains("Please enter a value that is '[TM Actual Work Start Date] >=  AND [TM Actual Work Start Date] <= ")) {
									// Reads the parsed text, like the matching test in the create
									// branch.
									flag = true;
									msg = ("The TAB timing is more than Siebel timing. Pls untick the \"Automatic date & time\" field from the Settings of the TAB & manually reduce the TAB timing by 5 minutes. Then try again");

									System.out.print("Loop1");
									final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
											+ NewCompliant.this.inid1 + "' ";
									db.executeQuery(query6);
									System.out.println("query6 -------"
											+ query6);

									return "finished";
								} else if (SRUpRequest_temp
										.contains("Error due to duplicate entry in TM Customer Complaint Field while creating SR")) {
									flag = true;
									msg = ("Siebel SR might got created in previous attempt and no data displayed for connectivity issue. Please check in Siebel. If SR exists create the JC in Siebel for this case");

									System.out
											.print("Error due to duplicate entry");
									final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
											+ NewCompliant.this.inid1 + "' ";
									db.executeQuery(query6);
									System.out
											.println("Error due to duplicate entry -------"
													+ query6);
									return "finished";
								} else if (SRUpRequest_temp
										.contains("Server returned: 500 Internal Server Error")) {
									flag = true;
									msg = ("CRM network connectivity issue. Please try after 10 Mins or raise Support request in Remedy");

									System.out
											.print("Server returned: 500 Internal Server");
									final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
											+ NewCompliant.this.inid1 + "' ";
									db.executeQuery(query6);
									System.out
											.println("Error due to duplicate entry -------"
													+ query6);

									return "finished";
								} else if (SRUpRequest_temp
										.contains("ServerFor instance of Integration Component 'TM Customer Complaint'")) {
									flag = true;
									msg = ("Siebel SR might got created in previous attempt and no data displayed for connectivity issue. Please check in Siebel. If SR exists create the JC in Siebel for this case");

									System.out
											.print("ServerFor instance of Integration Component 'TM Customer Complaint'");
									final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
											+ NewCompliant.this.inid1 + "' ";
									db.executeQuery(query6);
									System.out
											.println("Error due to duplicate entry -------"
													+ query6);

									return "finished";
								} else if (SRUpRequest_temp
										.contains("ServerMethod 'Execute' of business component 'Service Request' (integration component 'Service Request') returned the following error:\"Please enter complete Registration No.for Query")) {
									flag = true;
									msg = ("Please enter complete Registration No.for Query.Please check in Siebel.");

									final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
											+ NewCompliant.this.inid1 + "' ";
									db.executeQuery(query6);
									System.out
											.println("Error due to duplicate entry -------"
													+ query6);

									return "finished";
								} else if (SRUpRequest_temp
										.contains("ServerFor instance of Integration Component 'TM Customer Complaint', using user key '[Id]")) {
									flag = true;
									msg = ("Already SR have been created in Siebel in the previous attempt. Pls check in siebel or create a new SR in TAB from start.\nDelete this SR from TAB");

									final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
											+ NewCompliant.this.inid1 + "' ";
									db.executeQuery(query6);
									System.out
											.println("Error due to duplicate entry -------"
													+ query6);

									return "finished";
								} else if (SRUpRequest_temp
										.contains("An Oracle database error has occurred")) {
									flag = true;
									msg = ("An Oracle database error has occurred . Please try after 10 Mins or raise Support request in Remedy");

									final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
											+ NewCompliant.this.inid1 + "' ";
									db.executeQuery(query6);
									System.out
											.println("An Oracle database error has occurred -------"
													+ query6);

									return "finished";
								} else if (SRUpRequest_temp
										.contains("in the bounded picklist for the field 'Asset Number' in integration component")) {
									flag = true;
									// The chassis number is the text between the first quote and
									// the first quote followed by a space. For "x 'ABC' y", px is
									// 2 and tx is 6, giving ABC. If both searches hit the same
									// quote, substring throws and the catch below handles it.
									int px = SRUpRequest_temp.indexOf("'");
									int tx = SRUpRequest_temp.indexOf("' ");
									String chas = SRUpRequest_temp.substring(
											px + 1, tx);

									msg = ("The Chassis Number "
											+ chas
											+ "is not having approprite \"Physical Status\" in Siebel for creation of Job card. Pls raise a Ticket to get this updated with approprite proof.\nAlso, If the Chassis number displayed to you is non ACME, it is possible that multiple chassis numbers exists in Siebel with the same registration number.\nPls raise a ticket to get the registration number removed from Non-Acme Chassis numbers");

									final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
											+ NewCompliant.this.inid1 + "' ";
									db.executeQuery(query6);
									System.out
											.println("An Oracle database error has occurred -------"
													+ query6);

									return "finished";
								} else if (SRUpRequest_temp
										.contains("javax.net.ssl.SSLException: Connection closed by peer")) {
									flag = true;
									msg = ("Connection Closed\nCRM Network is Having Some Issue\nPlease try after sometime\nPlease raise the issue to CRM/DMS Team");

									final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
											+ NewCompliant.this.inid1 + "' ";
									db.executeQuery(query6);
									System.out
											.println("An Oracle database error has occurred -------"
													+ query6);

									return "finished";
								} else if (SRUpRequest_temp
										.contains("ns0:Server")) {
									// Same 180-character excerpt rule as in the create branch.
									int px = SRUpRequest_temp
											.indexOf("ns0:Server");
									msg = SRUpRequest_temp.substring(px,
											Math.min(px + 180, SRUpRequest_temp.length()));

									final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
											+ NewCompliant.this.inid1 + "' ";
									db.executeQuery(query6);
									System.out
											.println("An Oracle database error has occurred -------"
													+ query6);

									flag = true;
									return "finished";
								}

								// Unless doparsesrup returns OK, nothing further happens. flag
								// stays false, so the task ends silently and the user stays on
								// this screen.
								String SRUpdateResponse = urlService
										.doparsesrup(SRUpRequest_temp_final);

								if (SRUpdateResponse.equals("OK")) {
									System.out.print("Loop12");
									// Updates the request row whose SRNo equals the returned
									// GSSRUp.number and marks it synced. Name and address fields
									// are not touched here.
									String query6 = "UPDATE  tbl_ServiceRequest SET ServiceType='"
											+ GSSRUp.srtype
											+ "',Status='"
											+ GSSRUp.status
											+ "',RegNo='"
											+ GSSRUp.regnum1
											+ "',KMS='"
											+ GSSRUp.curkms
											+ "',BookedDate='"
											+ GSSRUp.tmbbooking
											+ "',ParentProductLine='"
											+ GSSRUp.ppl
											+ "',RevistFlag='"
											+ GSSRUp.revisitflag
											+ "',PrevJCOpenedFlag='"
											+ GSSRUp.jobcardopenflag
											+ "',Channel='"
											+ GSSRUp.channel
											+ "',AssignedToSA='"
											+ Variable.USERNAME
											+ "',DivisionId='"
											+ Variable.DIVCODE
											+ "',OriginId='"
											+ Variable.ORGCODE
											+ "',VTABSSRNo='"
											+ inid1
											+ "',operation='"
											+ GSSRUp.oper
											+ "',LabourRateList='"
											+ GSSRUp.rate
											+ "',InsuranceCo='"
											+ GSSRUp.ins
											+ "',SAAttendedDate='"
											+ sdf1.format(new Date())
											+ "',IsSync='1', PhoneNos='"
											+ mob
											+ "' where SRNo='"
											+ GSSRUp.number
											+ "' ";
									db.executeQuery(query6);

									System.out
											.println("query6 -------" + query6);

									System.out
											.println("Successfully Updated Sr detail  list-----");

									// Refreshes the SR list row for the current
									// Compliantlist.srno, setting IsOpened and IsJCOpened to 'Y'
									// and storing the returned job-card and AMC values.
									String query = "UPDATE tbl_VehicleSRList SET ServiceType='"
											+ GSSRUp.srtype
											+ "',ChassisNo='"
											+ GSSRUp.chassisnum
											+ "',FirstName='"
											+ sqlText(GSSRUp.fname)
											+ "',LastName='"
											+ sqlText(GSSRUp.lname)
											+ "',Status='"
											+ GSSRUp.status
											+ "',RegNo='"
											+ GSSRUp.regnum1
											+ "',KMS='"
											+ kms.toString().trim()
											+ "',BookedDate='"
											+ GSSRUp.tmbbooking
											+ "',ParentProductLine='"
											+ GSSRUp.ppl
											+ "',RevistFlag='"
											+ GSSRUp.revisitflag
											+ "',PrevJCOpenedFlag='"
											+ GSSRUp.jobcardopenflag
											+ "',Channel='"
											+ GSSRUp.channel
											+ "',AssignedToSA='"
											+ Variable.USERNAME
											+ "',Description='"
											+ GSSRUp.description
											+ "',DivisionId='"
											+ Variable.DIVCODE
											+ "',OriginId='"
											+ Variable.ORGCODE
											+ "',VTABSSRNo='"
											+ Compliantlist.vtab
											+ "',operation='"
											+ GSSRUp.oper
											+ "',LabourRateList='"
											+ GSSRUp.rate
											+ "',InsuranceCo='"
											+ GSSRUp.ins
											+ "',SAAttendedDate='"
											+ sdf1.format(new Date())
											+ "',IsOpened='Y' ,IsJCOpened='Y' "
											+ ",jcopen='"
											+ GSSRUp.jcopen
											+ "',amc='"
											+ GSSRUp.amc
											+ "' where SRNo ='"
											+ Compliantlist.srno + "' ";

									db.executeQuery(query);

									System.out
											.println("query-------" + query);

									// The SR complaint list is replaced by SRNo here, whereas the
									// create branch deletes by VTAB number.
									String query5 = "delete from tbl_VehicleSRComplaintList  where SRNo ='"
											+ Compliantlist.srno + "' ";
									db.executeQuery(query5);

									for (int i = 0; i < GCustComp.NCC; i++)
									{
										String query2 = "INSERT INTO tbl_VehicleSRComplaintList(SRNo,VTABSSRNo,ComplaintId,ComplaintCode,ComplaintDesc,CustomerVoice,RepeatFlag,CRMDMSFlag) values ('"
												+ GCustComp.srnum[i]
												+ "','"
												+ inid1
												+ "','"
												+ GCustComp.id[i]
												+ "','"
												+ sqlText(GCustComp.code[i])
												+ "','"
												+ GCustComp.desc[i].replace(
														"'", "''").toString()
												+ "','"
												+ sqlText(GCustComp.voice[i])
												+ "','"
												+ GCustComp.rf[i] + "','0')";
										db.executeQuery(query2);
										System.out.println("query-------"
												+ query2 + i);
									}

									// The working rows are replaced with the returned complaints
									// using CRMDMSFlag '0', as in the create branch.
									String query1 = "delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"
											+ Compliantlist.vtab + "' ";
									db.executeQuery(query1);

									for (int i = 0; i < GCustComp.NCC; i++)
									{
										String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) values('"
												+ GCustComp.srnum[i]
												+ "','"
												+ Compliantlist.vtab
												+ "','"
												+ sqlText(GCustComp.code[i])
												+ "','"
												+ sqlText(GCustComp.desc[i])
												+ "','"
												+ sqlText(GCustComp.voice[i])
												+ "','"
												+ GCustComp.id[i]
												+ "','"
												+ GCustComp.rf[i] + "','0')";
										db.executeQuery(query2);
										System.out.println("query-------"
												+ query2 + i);
									}

									db2 = new SqlHandler1(NewCompliant.this);

									System.out
											.println("Successfully inserted compliant detail  list-----");

									// Closed before navigating; onPostExecute dismisses again
									// afterwards.
									pd.dismiss();

									Intent i = new Intent(NewCompliant.this,
											Performed_jobs.class);

									i.putExtra("srid", GSSRUp.number);
									i.putExtra("vtab", Compliantlist.vtab);
									i.putExtra("ppl", GSSRUp.ppl);
									i.putExtra("rate", rate);
									startActivity(i);
								}

							}

					} catch (Exception e) {
						// Any exception in the call or the local writes marks the SR list row
						// opened and the request unsynced. It then closes the dialog and opens
						// Performed_jobs with the current SR number, without setting flag.
						System.out.print("Loop16");
						System.out.println("Exception  -------" + e);

						String query2 = "UPDATE tbl_VehicleSRList SET IsOpened='Y' ,IsJCOpened='Y' where SRNo ='"
								+ Compliantlist.srno + "' ";

						db.executeQuery(query2);

						final String query6 = "Update tbl_ServiceRequest SET  IsSync='0' where VTABSSRNo  ='"
								+ NewCompliant.this.inid1 + "' ";
						db.executeQuery(query6);

						System.out.println("query6 -------" + query6);

						System.out
								.println("Successfully inserted Sr detail  list-----");
						System.out
								.println("Successfully inserted compliant detail  list-----");
						System.out.print(" indiiiiid " + inid1);

						pd.dismiss();

						Intent i = new Intent(NewCompliant.this,
								Performed_jobs.class);
						i.putExtra("srid", Compliantlist.srno);
						i.putExtra("vtab", inid1);
						i.putExtra("ppl", ppl);
						i.putExtra("rate", rate);
						startActivity(i);
						return "finished";
					}

				} catch (Exception e) {

					// Same recovery as the catch above, for exceptions raised while building the
					// complaint list.
					System.out.print("Loop17");
					System.out.println("Exception  -------" + e);

					String query2 = "UPDATE tbl_VehicleSRList SET IsOpened='Y' ,IsJCOpened='Y' where SRNo ='"
							+ Compliantlist.srno + "' ";

					db.executeQuery(query2);

					final String query6 = "Update tbl_ServiceRequest SET IsSync='0' where VTABSSRNo  ='"
							+ NewCompliant.this.inid1 + "' ";
					db.executeQuery(query6);

					System.out.println("query6 -------" + query6);

					System.out
							.println("Successfully inserted Sr detail  list-----");
					System.out
							.println("Successfully inserted compliant detail  list-----");
					System.out.print(" indiiiiid " + inid1);
					pd.dismiss();

					Intent i = new Intent(NewCompliant.this,
							Performed_jobs.class);
					i.putExtra("srid", Compliantlist.srno);
					i.putExtra("vtab", inid1);
					i.putExtra("ppl", ppl);
					i.putExtra("rate", rate);
					startActivity(i);

				}

			}
			// Reached after the success paths and the unrecognised-failure path; every other path
			// has already returned.
			return "finished";

		}

		/**
		 * Runs on the UI thread after doInBackground returns. It closes the progress dialog and
		 * shows msg through errormsg only when flag is true.
		 */
		@Override
		protected void onPostExecute(String result) {
			pd.dismiss();

			if (flag) {
				errormsg(msg);
			}

		}
	}

	/**
	 * List adapter used by showList. It shows two row layouts depending on whether a position lies
	 * before or after count, and only the later rows can be deleted.
	 */
	public class CompliantListAdapter1 extends BaseAdapter {
		String complaintDescs[];
		String complaintCodes[];

		int count;
		String customerVoices[];
		LayoutInflater inflater;
		Context context;
		ArrayList<compliantitems> cList;
		TextView tvName, tvName1;
		TextView tvPhone, tvPhone1;
		TextView tvSlNo, tvSlNo1;
		LinearLayout delete;

		public CompliantListAdapter1(Context context, String[] customerVoices,
				String[] complaintCodes, String[] complaintDescs, int temp_Count) {
			this.context = context;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			// count is the number of CRMDMSFlag '0' rows at the front of the arrays.
			this.count = temp_Count;
			this.customerVoices = customerVoices;
			this.complaintCodes = complaintCodes;
			this.complaintDescs = complaintDescs;

		}

		/**
		 * The row count is the length of the code array, which showList keeps equal to the other
		 * two.
		 */
		public int getCount() {
			int j = complaintCodes.length;
			return j;
		}

		// rows before count are local (deletable) complaints, the rest are synced ones
		public int getItemViewType(int position) {
			// Positions from count upward, filled by showList from CRMDMSFlag '1' rows, return
			// type 0 and get the deletable layout. Lower positions return 1 and get compliant_row1
			// with no delete handler.
			if (position >= count) {
				return 0;
			} else
				return 1;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * A new row view is inflated on every call and convertView is ignored. Because the two
		 * layouts differ, a recycled view could come from the other one.
		 */
		public View getView(final int position, View convertView, ViewGroup par) {

			int type = getItemViewType(position);
			System.out.println("possssssssss!!!!!!!!####### "+position);
			System.out.println("value!!!!!!!!####### "+complaintCodes[position]);
			System.out.println("type!!!!!!!!####### "+type);

			if (type == 0) {
				{
					convertView = inflater.inflate(
							R.layout.compliant_row, null);
					tvSlNo = (TextView) convertView.findViewById(R.id.voice);
					tvName = (TextView) convertView.findViewById(R.id.edcode);
					System.out.println("");
					tvPhone = (TextView) convertView.findViewById(R.id.des);
					delete = (LinearLayout) convertView.findViewById(R.id.del);

					tvName.setText(complaintCodes[position]);
					tvPhone.setText(complaintDescs[position]);
					tvSlNo.setText(customerVoices[position]);

					 delete.setOnClickListener(new OnClickListener() {
					
					 public void onClick(View v) {
					 tvName.getText().toString();
					 System.out.println("delete name ...position ..."+
					 complaintCodes[position] + position);
					 
					 // Deletes every row of this request with that code; inid1 is used here, not
					 // Compliantlist.vtab. Each delete opens a new SqlHandler.
					 String query5 =
					 "delete from tbl_ServiceRequestComplaints where ComplaintCode = '"
					 + sqlText(complaintCodes[position]) + "' and VTABSSRNo ='" +
					 sqlText(inid1)+ "'";
					 SqlHandler dbs = new SqlHandler(context);
					 dbs.executeQuery(query5);
					 System.out.println("_____________");
					 
					 // Calling onResume directly rebuilds the list, so the deleted row disappears
					 // at once.
					 onResume();
					
					 }
					 
					 });
					
				}

			} else if (type == 1) {
				// Read-only layout: it shows the code, description and voice, and has no delete
				// control.
				convertView = inflater.inflate(
						R.layout.compliant_row1, null);
				tvSlNo = (TextView) convertView.findViewById(R.id.voice);
				System.out.println("CompliantListAdapter1");
				tvName = (TextView) convertView.findViewById(R.id.edcode);
				System.out.println("");
				tvPhone = (TextView) convertView.findViewById(R.id.des);
				System.out.println("CompliantListAdapter1");
				tvName.setText(complaintCodes[position]);

				tvPhone.setText(complaintDescs[position]);
				tvSlNo.setText(customerVoices[position]);

			}
			System.out.println("NOT NULLL*******");
			System.out.println("");

			return convertView;

		}
	}

	/**
	 * Adapter used only by showList1. Every row uses compliant_row with a delete button, and
	 * existing row views are reused.
	 */
	public class CompliantListAdapter extends BaseAdapter {
		String customerVoices[];
		String complaintDescs[];
		String complaintCodes[];

		LayoutInflater inflater;
		Context context;
		ArrayList<compliantitems> cList;
		TextView tvName, tvName1;
		TextView tvPhone, tvPhone1;
		TextView tvSlNo, tvSlNo1, delete;

		public CompliantListAdapter(Context context, String[] customerVoices,
				String[] complaintCodes, String[] complaintDescs) {

			this.context = context;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.customerVoices = customerVoices;
			this.complaintCodes = complaintCodes;
			this.complaintDescs = complaintDescs;

		}

		public int getCount() {
			return customerVoices.length;

		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses convertView when given, since this adapter has only one layout. Each call rebinds
		 * the texts and replaces the delete listener for the new position.
		 */
		public View getView(int position, View convertView, ViewGroup par) {

			System.out.println(1);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.compliant_row, null);
			}
			System.out.println(3);
			((TextView) convertView.findViewById(R.id.voice)).setText(customerVoices[position]);
			System.out.println(4);
			final TextView tvName = (TextView) convertView.findViewById(R.id.edcode);
			tvName.setText(complaintCodes[position]);
			System.out.println(5);
			((TextView) convertView.findViewById(R.id.des)).setText(complaintDescs[position]);
			System.out.println(2);

			((LinearLayout) convertView.findViewById(R.id.del)).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					System.out.println("delete ");
					// The code is read from the row's view when the delete button is pressed, so a
					// reused view deletes the code it currently shows.
					String cc = tvName.getText().toString();
					System.out.println("delete " + cc);
					// Removes every row of this request that has the shown code, then calls
					// onResume to refresh the list.
					String query5 = "delete from tbl_ServiceRequestComplaints where ComplaintCode ='"
							+ sqlText(cc) + "' and VTABSSRNo ='" + sqlText(inid1) + "'";
					SqlHandler dbs = new SqlHandler(context);
					dbs.executeQuery(query5);
					onResume();
				}

			});

			return convertView;

		}
	}

	// Back navigation is disabled on this screen
	@Override
	public void onBackPressed() {
	}

}
