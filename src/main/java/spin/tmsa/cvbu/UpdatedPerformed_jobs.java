/*
 * Lets a user build the list of performed jobs for one service request, keyed by the vtab extra,
 * and saves that list as job card totals and detail rows. On open it empties the Performed working
 * table, refills it from tbl_ServiceRequestJobCardDetails, and sets header flag icons from
 * tbl_ServiceRequest. The complaint, job code, billing, rate and subcontract spinners feed the add
 * button, which checks the input, prices the job from tbl_PriceListItem and inserts one Performed
 * row. Row delete buttons remove rows again, and showList redraws the list after each change.
 * insertvalue turns the Performed rows into a tbl_ServiceRequestJobCard header and fresh detail
 * rows, and runs before the home link, the popup's Home entry and the next button navigate away.
 * Fields such as id, maxj, ven1 and the sub1 view id carry state from one listener to the next.
 */
package spin.tmsa.cvbu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.Global.Variable;
import com.MelraVik.SqlHandler;
import com.MelraVik.SqlHandler1;
import com.connection.CheckConnectivity;
import com.zenmenia.Compliantlist;
import com.zenmenia.Customer_Details;
import com.zenmenia.Vehiceldata;
import com.logfile.ReportingActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class UpdatedPerformed_jobs extends ReportingActivity {
	/**
	 * Job code spinner. Its item positions line up with listrow and listjobid, and index 0 is the
	 * Select placeholder in all three.
	 */
	public Spinner autocode;
	Spinner sbtype, scc, sjc, spagg, spven;
	EditText njobs, pamt, remark, edsub, ednjp, ednjob, eddesc, edvoice;
	/**
	 * Rate list name from the rate extra. The add handler matches it against RateList when pricing
	 * a job, and the next button passes it on to Job_Card.
	 */
	String ratelist;
	/**
	 * id starts as the srid extra and is replaced by column 1 of the tbl_ServiceRequest row for
	 * vtab when one exists. vtab keys every query and write in this class, and ppl filters job
	 * codes by ParentProductLine.
	 */
	String id, rate, ppl, vtab, compvoice;
	/**
	 * Vendor chosen in spven. Only that spinner's listener sets it, and the add handler blanks it
	 * for rows added while subcontracting is off.
	 */
	String ven1 = "";
	public ArrayAdapter<String> adapter1;
	/**
	 * Rebuilt by the complaint spinner listener alongside the job code items. listjobid supplies
	 * the RowId1 used to look up the selected job code.
	 */
	List<String> listrow = new ArrayList<String>();
	List<String> listjobid = new ArrayList<String>();
	LinearLayout lia, liv, lis;
	SqlHandler db;
	Button backcost;
	EditText billhrs, extracharg, subcon;
	TextView stdhrs;
	SqlHandler1 sqlHandler1;
	TextView nj, home, txtastr;
	ImageView blogin, bconn, bsetting, jdpf, warrf, ewarrf, amcf, jcopnf,
			campf, revf, hisf;
	Cursor cur, c, cur1;
	/**
	 * Standard and billing hours of the selected job code, parsed by the job code listener. A
	 * billing hours value of 100 or more switches the rate type to Contract.
	 */
	double stdvar = 0, bvar = 0;
	/**
	 * maxj caps the number of jobs for the selected job code and stays 1 until a job code sets it.
	 * max is the working value it is copied from.
	 */
	int maxj = 1, max = 0;
	Button datePicker_button;
	Button timePicker_button;
	SqlHandler sqlHandler;
	List<String> list = null, list1 = null, list2 = null, list3 = null,
			list4 = null, list5 = null;
	TextView back, btnnext;
	String selectQuery, selectQuery1, selectQuery4, selectQuery2;
	Button btnadd, sub1, btnclear;
	CheckConnectivity conn;
	ListView lv;

	Spinner rtype;
	Button costestimator;
	DecimalFormat df = new DecimalFormat("#.##");

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.performedjob1);
		Bundle extras = getIntent().getExtras();

		// getExtras is read without a null check, and id.trim() is called below, so this screen
		// needs extras carrying at least vtab and srid.
		vtab = extras.getString("vtab");
		id = extras.getString("srid");
		ppl = extras.getString("ppl");
		ratelist = extras.getString("rate");
		lv = (ListView) findViewById(R.id.lvcomp);
		System.out.println("vtab performed " + vtab);
		lv = (ListView) findViewById(R.id.lvcomp);
		scc = (Spinner) findViewById(R.id.spcodes);
		sbtype = (Spinner) findViewById(R.id.btype);
		rtype = (Spinner) findViewById(R.id.rtype);
		billhrs = (EditText) findViewById(R.id.bhrs);
		stdhrs = (TextView) findViewById(R.id.stdhrs);
		njobs = (EditText) findViewById(R.id.editnjob);
		extracharg = (EditText) findViewById(R.id.editexcharge);
		subcon = (EditText) findViewById(R.id.edsubcon);
		pamt = (EditText) findViewById(R.id.edpartest);
		remark = (EditText) findViewById(R.id.remark);

		sub1 = (Button) findViewById(R.id.sub);
		spagg = (Spinner) findViewById(R.id.aggre);
		spven = (Spinner) findViewById(R.id.ven);
		edsub = (EditText) findViewById(R.id.edsubcon);
		lia = (LinearLayout) findViewById(R.id.linear_agg);
		liv = (LinearLayout) findViewById(R.id.linear_ven);
		lis = (LinearLayout) findViewById(R.id.linear_sub);
		home = (TextView) findViewById(R.id.home);
		txtastr = (TextView) findViewById(R.id.textastr);

		System.out.println("id " + id);
		System.out.println("vtab id " + vtab);
		final EditText sn = (EditText) findViewById(R.id.edsrn);
		jdpf = (ImageView) findViewById(R.id.ijdp);
		warrf = (ImageView) findViewById(R.id.iwarr);
		ewarrf = (ImageView) findViewById(R.id.iewarr);
		amcf = (ImageView) findViewById(R.id.iamc);
		jcopnf = (ImageView) findViewById(R.id.ijcopen);
		campf = (ImageView) findViewById(R.id.icamp);
		revf = (ImageView) findViewById(R.id.irevisit);
		hisf = (ImageView) findViewById(R.id.ihistory);
		costestimator = (Button) findViewById(R.id.costestimator);

		// Shows the srid extra, or vtab when srid is blank. The field is set again below once
		// tbl_ServiceRequest has been read.
		if (!"".equals(id.trim()) && !(id.equalsIgnoreCase(null)))
			sn.setText(id);
		else
			sn.setText(vtab);

		// The button's view id doubles as the subcontract toggle flag: 0 means the subcontract
		// section is hidden and 1 means it is shown. The add and clear handlers read and reset
		// this flag.
		sub1.setId(0);

		autocode = (Spinner) findViewById(R.id.autojobcode);

		// Rate type choices. Positions matter because the job code listener selects index 1
		// (Standard) or index 3 (Contract) directly.
		List<String> rate = new ArrayList<String>();
		rate.add("Select");
		rate.add("Standard");
		rate.add("Premium");
		rate.add("Contract");

		rtype.setAdapter(new MyCustomerAdapter(UpdatedPerformed_jobs.this,
				R.layout.txt, rate));
		btnadd = (Button) findViewById(R.id.btnadd);
		btnnext = (TextView) findViewById(R.id.srdone);

		bconn = (ImageView) findViewById(R.id.bwifi);
		blogin = (ImageView) findViewById(R.id.blogin);

		// Sets the connectivity and login icons. onResume repeats the call so the icons refresh
		// when the user returns to this screen.
		checkauthnlogin();

		sqlHandler = new SqlHandler(this);
		sqlHandler1 = new SqlHandler1(this);
		System.out.println("cokhdfg2");
		db = new SqlHandler(this);

		// Emptying the working table first leaves Performed with only this request's jobs. Without
		// it, rows from an earlier screen would be listed and saved with them.
		sqlHandler1.executeQuery("delete from Performed");

		// Copy the stored job card details of this request into the working table
		String a = "SELECT * FROM tbl_ServiceRequestJobCardDetails where VTABSSRNo ='"
				+ escapeSql(vtab) + "' ";
		// With no saved details for vtab the loop is skipped and the list starts empty.
		Cursor c = db.selectQuery(a);
		System.out.println("listview " + c.getCount());

		if (c.moveToFirst()) {
			do {
				// Source rows are read by position, and the indices used here follow the order
				// insertvalue writes BillingType (4) through compvoice (22). Source position 18
				// fills both labamt and totaljobvalue, so a reloaded row carries its total job
				// value in both columns.
				String sql4 = "INSERT INTO Performed(jcode,jdesc,cdesc,ccode,btype,noj,price,rtype,stdhrs,bhrs,labamt,partsamt,agg,remarks,extra,subf,vend,subname,totaljobvalue,voice) values ('"
						+ escapeSql(c.getString(7))
						+ "','"
						+ escapeSql(c.getString(21))
						+ "','"
						+ escapeSql(c.getString(20))
						+ "','"
						+ escapeSql(c.getString(6))
						+ "','"
						+ escapeSql(c.getString(4))
						+ "','"
						+ escapeSql(c.getString(10))
						+ "','"
						+ escapeSql(c.getString(11))
						+ "','"
						+ escapeSql(c.getString(5))
						+ "','"
						+ escapeSql(c.getString(8))
						+ "','"
						+ escapeSql(c.getString(9))
						+ "','"
						+ escapeSql(c.getString(18))
						+ "','"
						+ escapeSql(c.getString(17))
						+ "','"
						+ escapeSql(c.getString(14))
						+ "','"
						+ escapeSql(c.getString(19))
						+ "','"
						+ escapeSql(c.getString(12))
						+ "','"
						+ escapeSql(c.getString(13))
						+ "','"
						+ escapeSql(c.getString(15))
						+ "','"
						+ escapeSql(c.getString(16))
						+ "','"
						+ escapeSql(c.getString(18))
						+ "','"
						+ escapeSql(c.getString(22)) + "')";
				sqlHandler1.executeQuery(sql4);
				System.out.println("Paerformed : " + sql4);
			} while (c.moveToNext());
		}
		c.close();

		// Draws the rows just copied.
		showList();
		selectQuery = "SELECT  * FROM tbl_ServiceRequest where VTABSSRNo='"
				+ escapeSql(vtab) + "'";
		db = new SqlHandler(this);

		cur = db.selectQuery(selectQuery);
		System.out.println("count " + cur.getCount() + " " + vtab);
		String campaign = " ";
		String temp_history = " ";

		if (cur.moveToFirst()) {
			cur.moveToFirst();
			// From here on, id holds column 1 of the service request row. This is the value passed
			// as srid to the flag screens and to Job_Card.
			id = cur.getString(1).toString();
			sn.setText(id);

			// Any history row for this SR number turns on the history icon.
			selectQuery4 = "SELECT  * FROM tbl_VehicleHistoryList where SRNo LIKE '"
					+ escapeSql(id) + "'";
			System.out.println("select query: " + selectQuery4);
			cur1 = db.selectQuery(selectQuery4);
			if (cur1.moveToFirst()) {
				temp_history = "y";
				System.out.println("History ...." + temp_history);
			}
			System.out.println("History ...." + temp_history);
			String temp_revisit = cur.getString(21).toString();
			System.out.println("temp ppl >>>>>>.." + cur.getString(36).toString());
			System.out.println("temp ser vice type >>>>>>.."
					+ cur.getString(39).toString());
			System.out.println("temp ser vice type >>>>>>.."
					+ cur.getString(38).toString());
			System.out.println("temp ser vice type >>>>>>.."
					+ cur.getString(19).toString());
			System.out.println("temp ser vice type >>>>>>..9"
					+ cur.getString(33));

			// Each flag equal to y, ignoring case, swaps in the active icon. The campaign,
			// history, AMC and open job card flags also attach a click handler that opens the
			// matching screen with srid set to id.
			String temp_jc_open = cur.getString(22).toString();
			String temp_amc = cur.getString(23);
			String temp_jdp = cur.getString(24).toString();
			String temp_warranty = cur.getString(25).toString();
			String temp_ewarr = cur.getString(26).toString();
			campaign = cur.getString(31).toString();
			System.out.println("temp jdp........." + temp_jdp + "\nflagwar"
					+ temp_warranty + "\nflag ewarr" + temp_ewarr + "\nflagamc"
					+ temp_amc + "\nflag camp " + campaign + "\njc open flag"
					+ temp_jc_open);

			if (campaign.equalsIgnoreCase("y")) {
				campf.setImageResource(R.drawable.ic_ampaign);
				campf.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						System.out.println("CAMP dialog");
						Intent i = new Intent(UpdatedPerformed_jobs.this,
								Campian.class);
						i.putExtra("srid", id);
						startActivity(i);

					}
				});

			}

			if (temp_history.equalsIgnoreCase("y")) {
				hisf.setImageResource(R.drawable.ic_history);
				hisf.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						System.out.println("CAMP dialog");
						Intent i = new Intent(UpdatedPerformed_jobs.this,
								History.class);
						i.putExtra("srid", id);
						startActivity(i);

					}
				});
			}

			if (temp_amc.equalsIgnoreCase("y")) {
				amcf.setImageResource(R.drawable.ic_av_amc);
				amcf.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent in = new Intent(UpdatedPerformed_jobs.this,
								Amcdetail.class);
						in.putExtra("srid", id);
						startActivity(in);
					}
				});
			}
			if (temp_jc_open.equalsIgnoreCase("y")) {
				jcopnf.setImageResource(R.drawable.ic_jcopen);
				jcopnf.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent in = new Intent(UpdatedPerformed_jobs.this,
								Jcnodetails.class);
						in.putExtra("srid", id);
						startActivity(in);

					}
				});
			}
			if (temp_jdp.equalsIgnoreCase("y")) {
				jdpf.setImageResource(R.drawable.ic_av_jdp);
			}
			if (temp_revisit.equalsIgnoreCase("y")) {
				revf.setImageResource(R.drawable.ic_av_revisit);
			}

			if (temp_warranty.equalsIgnoreCase("y")) {
				warrf.setImageResource(R.drawable.ic_av_warr);
			}
			if (temp_ewarr.equalsIgnoreCase("y")) {
				ewarrf.setImageResource(R.drawable.ic_av_exwarr);
			}
			// The warranty icon opens WarrantyDetails whatever its flag is, and passes the shared
			// Compliantlist.srno as srid.
			warrf.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(UpdatedPerformed_jobs.this,
							WarrantyDetails.class);
					i.putExtra("srid", Compliantlist.srno);
					startActivity(i);
				}
			});

			System.out.println("camp >>>>>>.." + campaign);

		}

		// Shows the resolved id, falling back to vtab when it is blank.
		if ("".equalsIgnoreCase(id.trim()))
			sn.setText(vtab);
		else
			sn.setText(id);

		// Fills the billing type and complaint code spinners. The complaint listener registered
		// below then runs on the first selection and fills the job code spinner.
		loadSpinnerData("btype");
		loadSpinnerData("cc");

		costestimator.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intant = new Intent(UpdatedPerformed_jobs.this,
						CostEstimator.class);
				startActivity(intant);

			}
		});

		// Toggles the subcontract section. Showing it reloads the aggregate list each time. Hiding
		// it leaves the spinner selections as they are, but the add handler blanks aggregate and
		// vendor for rows added while the flag is 0.
		sub1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (sub1.getId() == 0) {

					lia.setVisibility(View.VISIBLE);
					liv.setVisibility(View.VISIBLE);
					lis.setVisibility(View.VISIBLE);
					sub1.setBackgroundColor(Color.GREEN);
					txtastr.setVisibility(View.VISIBLE);
					loadSpinnerData("agg");
					sub1.setId(1);

				} else if (sub1.getId() == 1) {
					lia.setVisibility(View.GONE);
					liv.setVisibility(View.GONE);
					lis.setVisibility(View.GONE);
					sub1.setBackgroundColor(Color.RED);
					txtastr.setVisibility(View.INVISIBLE);
					sub1.setId(0);
				}
			}
		});

		// Saves before closing so the Performed rows reach the job card tables.
		home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				insertvalue();
				finish();

			}
		});

		bsetting = (ImageView) findViewById(R.id.setting);

		bsetting.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				PopupMenu popup = new PopupMenu(getApplicationContext(), v);
				// Inflating the Popup using xml file
				popup.getMenuInflater()
						.inflate(R.menu.popupall, popup.getMenu());
				// Adds the user name as an extra menu entry. The handler below chooses actions by
				// comparing item titles.
				popup.getMenu().add(0, 0, 0, Variable.USERNAME);
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						if (item.getTitle().toString()
								.equalsIgnoreCase("Settings")) {

							Intent in = new Intent(UpdatedPerformed_jobs.this,
									Setting.class);
							startActivity(in);

						} else if (item.getTitle().toString()
								.equalsIgnoreCase("Help")) {

							Intent in = new Intent(UpdatedPerformed_jobs.this,
									Info.class);
							startActivity(in);

						} else if (item.getTitle().toString()
								.equalsIgnoreCase("Home")) {
							// insertvalue must run before the clears below, because it reads
							// Performed and Performed is emptied a few lines later.
							insertvalue();
							// Resets shared static fields used by other screens so the next
							// request starts without this request's values.
							Customer_Details.flag = 0;
							Vehiceldata.flag = 0;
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
							Compliantlist.compflag = 0;
							Compliantlist.vtab = "";
							Compliantlist.srno = "";
							sqlHandler1 = new SqlHandler1(
									UpdatedPerformed_jobs.this);
							sqlHandler1
									.executeQuery("delete from Compliant");
							sqlHandler1.executeQuery("delete from Performed");
							Intent in = new Intent(UpdatedPerformed_jobs.this,
									SrList.class);
							startActivity(in);

						} else if (item.getTitle().toString()
								.equalsIgnoreCase("Logout")) {

							AlertDialog.Builder update1 = new AlertDialog.Builder(
									UpdatedPerformed_jobs.this);
							update1.setTitle("LOGOUT");

							update1.setMessage("Do you want  to Logout?")
									.setCancelable(false)
									.setPositiveButton("Yes",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													// Clearing auth makes checkauthnlogin show the
													// denied key icon the next time it runs.
													Variable.USERNAME = "";
													Variable.auth = "";

													Intent in = new Intent(
															UpdatedPerformed_jobs.this,
															MainActivity.class);
													startActivity(in);
												}
											})
									.setNegativeButton("No",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {

													dialog.cancel();
												}
											});
							AlertDialog alert1 = update1.create();
							alert1.show();
						}
						return true;
					}
				});

				popup.show();
			}
		});

		// Moving on requires at least one job. The check counts rows in the Performed table, not
		// items in the list view.
		btnnext.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				String d_n = "Select * from Performed ";
				Cursor pdc = sqlHandler1.selectQuery(d_n);
				System.out.print("query_p_n" + d_n);

				if (pdc.getCount() == 0) {
					Toast.makeText(UpdatedPerformed_jobs.this,
							"Please select one job atleast", Toast.LENGTH_SHORT)
							.show();
				} else {
					// Saves the header and detail rows first, then passes the rate list and both
					// identifiers to Job_Card.
					insertvalue();
					Intent intent = new Intent(UpdatedPerformed_jobs.this,
							Job_Card.class);
					intent.putExtra("rate", ratelist);
					intent.putExtra("srid", id);
					intent.putExtra("vtab", vtab);
					startActivity(intent);
				}

			}
		});

		btnclear = (Button) findViewById(R.id.btnclear);

		btnclear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Returns the entry form to a fresh state: spinners back to Select, subcontract
				// section hidden and its flag back to 0. Rows already in Performed are untouched.
				billhrs.setText("");
				stdhrs.setText("");
				njobs.setText("");
				extracharg.setText("");
				subcon.setText("");
				pamt.setText("");
				remark.setText("");

				spagg.setSelection(0);
				spven.setSelection(0);
				rtype.setSelection(0);
				autocode.setSelection(0);
				scc.setSelection(0);
				sbtype.setSelection(0);
				lia.setVisibility(View.GONE);
				liv.setVisibility(View.GONE);
				lis.setVisibility(View.GONE);
				txtastr.setVisibility(View.INVISIBLE);
				sub1.setId(0);
				sub1.setBackgroundColor(Color.RED);
			}
		});

		// Validates the form, rejects a duplicate complaint and job pair, prices the job and
		// stores it as one Performed row.
		btnadd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// s1 and s2 are display strings. The code and description are split out of them
				// only after validation passes.
				String s1 = scc.getSelectedItem().toString();
				String s2 = autocode.getSelectedItem().toString();
				String s4 = rtype.getSelectedItem().toString();
				String s5 = (String) sbtype.getSelectedItem();
				String s8 = (String) spagg.getSelectedItem();
				String ven = (String) spven.getSelectedItem();
				String e1 = extracharg.getText().toString();
				String n1 = njobs.getText().toString();
				String r1 = remark.getText().toString();
				String d2 = edsub.getText().toString();
				boolean flag = false;

				// The number of jobs defaults to 0 on a blank or non-numeric entry, and 0 then
				// fails the 1 to maxj range check below.
				int n4 = 0;
				try {
					n4 = Integer.parseInt(n1);
				} catch (Exception e) {
				}

				// The extra charge defaults to 0 when it is blank or not a number.
				Double n2 = 0.0;
				String b = "";

				try {
					n2 = Double.parseDouble(e1);
				} catch (Exception ed) {
					n2 = 0.000;
				}

				// Checks run in order and only the first failure is shown. flag stays false only
				// when every check passes.
				if (sbtype.getSelectedItem().toString()
						.equalsIgnoreCase("select")) {
					flag = true;
					b = "Please select Billing Type";
					Toast.makeText(UpdatedPerformed_jobs.this, b,
							Toast.LENGTH_SHORT).show();
				} else if (rtype.getSelectedItem().toString()
						.equalsIgnoreCase("select")) {
					flag = true;
					b = "Please select Rate Type";
					Toast.makeText(UpdatedPerformed_jobs.this, b,
							Toast.LENGTH_SHORT).show();
				} else if (scc.getSelectedItem().toString()
						.equalsIgnoreCase("select")) {
					flag = true;
					b = "Please select Compliant code";
					Toast.makeText(UpdatedPerformed_jobs.this, b,
							Toast.LENGTH_SHORT).show();
				} else if (autocode.getSelectedItem().toString()
						.equalsIgnoreCase("select")) {
					flag = true;
					b = "Please select Job Code";
					Toast.makeText(UpdatedPerformed_jobs.this, b,
							Toast.LENGTH_SHORT).show();
				} else if (n4 >= 1 & n4 <= maxj) {

					// Subcontracted jobs need an aggregate, a vendor and remarks.
					if (sub1.getId() == 1 && s8.equalsIgnoreCase("select")) {
						flag = true;
						b = "Please select Aggregate  ";
						Toast.makeText(UpdatedPerformed_jobs.this, b,
								Toast.LENGTH_SHORT).show();
					} else if (sub1.getId() == 1
							&& ven.equalsIgnoreCase("select")) {
						flag = true;
						b = "Please select Vendor Name  ";
						Toast.makeText(UpdatedPerformed_jobs.this, b,
								Toast.LENGTH_SHORT).show();
					} else if (sub1.getId() == 1 && "".equals(r1.trim())) {
						flag = true;
						b = "Enter Rematks ";
						Toast.makeText(UpdatedPerformed_jobs.this, b,
								Toast.LENGTH_SHORT).show();
					} else if ((extracharg.isEnabled() == true)
							&& "".equals(r1.trim())) {
						b = "enter rematks ";
						flag = true;
						Toast.makeText(UpdatedPerformed_jobs.this, b,
								Toast.LENGTH_SHORT).show();
					}

				} else {
					flag = true;
					b = "No of job entered exceeds MAX job allowed" + "Max JOb allowed" + maxj;
					Toast.makeText(UpdatedPerformed_jobs.this, b,
							Toast.LENGTH_SHORT).show();
					njobs.setText("1");
				}

				if (flag == false) {
					// Complaint items have the form code, space, hyphen, space, description; job
					// items have the form code, hyphen, description. For example "C12 - Noise"
					// gives s3 "C12" and s33 " Noise" with its leading space, and s6 and s9 are
					// split the same way from the job item.
					String s3 = s1.substring(0, s1.indexOf("-")).trim();
					String s33 = s1.substring(s1.indexOf("-") + 1);

					String s6 = s2.substring(0, s2.indexOf("-")).trim();
					String s9 = s2.substring(s2.indexOf("-") + 1);

					// A complaint and job code pair may appear in Performed only once. The row
					// delete button relies on this pair to find its row.
					String d_q_exist = "Select * from Performed where ccode ='"
							+ escapeSql(s3.trim()) + "' and jcode ='" + escapeSql(s6.trim()) + "'";
					Cursor d_q_exist_cur = sqlHandler1.selectQuery(d_q_exist);
					boolean d_q_exists = d_q_exist_cur.getCount() > 0;
					d_q_exist_cur.close();
					if (d_q_exists) {

						Toast.makeText(UpdatedPerformed_jobs.this,
								"Entered Duplicate Compliant code and Job code ",
								Toast.LENGTH_SHORT).show();

					} else {

						String s = sbtype.getSelectedItem().toString();

						Float f = (float) 0.0;
						System.out.println("clickgggggg " + f);

						Double h1 = 0.0;

						System.out.println("rtype   777 " + s4);

						// Without subcontracting, the aggregate and vendor are blanked so the row
						// stores empty text for them.
						if (sub1.getId() == 0) {
							ven1 = "";
							s8 = "";
						}

						try {

							// Paid jobs bill the billing hours field, falling back to 1 hour when
							// it is blank or 0. Other billing types use the standard hours shown.
							// Any parse failure leaves 0 hours, which zeroes the labour amount.
							if (s.equalsIgnoreCase("paid")) {

								h1 = 1.0;

								if (!billhrs.getText().toString()
										.equals("")) {
									if (!billhrs.getText().toString()
											.equals("0")) {
										h1 = Double.parseDouble(billhrs
												.getText().toString());

									}
								}
								System.out.println("EditedBillHrs = " + h1);

							} else {
								h1 = Double.parseDouble(stdhrs.getText()
										.toString());
								System.out.println("StdHrsCheck = " + h1);
							}

						} catch (Exception ede) {
							h1 = 0.0;
						}

						// sp1 is the hourly rate. It comes from the price list row, within the
						// intent's rate list, whose description matches the billing type when both
						// are upper-cased with spaces removed. The column read depends on the rate
						// type, and no matching row leaves 0.
						float sp1 = 0;
						if (s4 == "Standard") {
							selectQuery4 = "Select StdRateHour "
									+ "from tbl_PriceListItem A "
									+ "inner Join tbl_RateList B On A.RowId= B.RowId "
									+ "Where RateList='"
									+ escapeSql(ratelist)
									+ "' And replace(upper(A.Description),' ','')=replace(upper('"
									+ escapeSql(s) + "'),' ','')";

							cur = db.selectQuery(selectQuery4);
							System.out.println("std " + selectQuery4);
							System.out.println("count" + cur.getCount());
							cur.moveToFirst();

							// Only the first matching row is used.
							if (cur.moveToFirst()) {
								sp1 = cur.getFloat(0);
							}
							cur.close();

						}

						else if (s4 == "Contract") {
							selectQuery4 = "Select ContractRateHour "
									+ "from tbl_PriceListItem A "
									+ "inner Join tbl_RateList B On A.RowId= B.RowId "
									+ "Where RateList='"
									+ escapeSql(ratelist)
									+ "' And replace(upper(A.Description),' ','')=replace(upper('"
									+ escapeSql(s) + "'),' ','')";

							cur = db.selectQuery(selectQuery4);
							System.out.println("con " + selectQuery4);
							System.out.println("count" + cur.getCount());
							cur.moveToFirst();

							if (cur.moveToFirst()) {
								sp1 = cur.getFloat(0);
							}
							cur.close();

						}

						else if (s4 == "Premium") {
							selectQuery4 = "Select PremiumRateHour "
									+ "from tbl_PriceListItem A "
									+ "inner Join tbl_RateList B On A.RowId= B.RowId "
									+ "Where RateList='"
									+ escapeSql(ratelist)
									+ "' And replace(upper(A.Description),' ','')=replace(upper('"
									+ escapeSql(s) + "'),' ','')";

							cur = db.selectQuery(selectQuery4);
							System.out.println("prem " + selectQuery4);
							cur.moveToFirst();
							System.out.println("count" + cur.getCount());

							if (cur.moveToFirst()) {
								sp1 = cur.getFloat(0);
							}
							cur.close();

						} else {
							sp1 = 0;
						}

						String part = "";

						try {
							part = pamt.getText().toString();
						} catch (Exception e) {
						}

						System.out.println("lab :" + h1);
						System.out.println(" maxj  " + maxj);
						System.out.println(" rate" + sp1);
						System.out.println(" extra " + n2);

						// Labour is charged only for paid or insurance billing, as hours x jobs x
						// rate + extra. With 1.5 hours, 2 jobs, a rate of 400 and 50 extra, lamt =
						// 1.5 x 2 x 400 + 50 = 1250. Other billing types store 0.
						float lamt = 0;
						if (s.equalsIgnoreCase("paid")
								|| s.equalsIgnoreCase("INSURANCE"))
							lamt = (float) (h1 * (double) n4 * sp1 + n2);
						else
							lamt = 0;

						// The parts amount stays 0 when it is blank or not numeric.
						Double p1 = 0.0;

						try {
							p1 = Double.parseDouble(part);
						} catch (Exception ep) {
						}

						String sub = "N";

						if (sub1.getId() == 1) {
							sub = "Y";
						} else
							sub = "N";

						// The job value is labour plus parts, for example 1250 + 300.25 = 1550.25.
						Double n3 = lamt + p1;

						String n5 = "";
						try {
							n5 = String.valueOf(n3);

							System.out.println("jobvalue  --" + lamt);

						} catch (Exception edf) {
							n3 = 0.00;
							n5 = "0.00";
						}

						String n6 = "";
						String n7 = "";

						// Keep at most two decimal digits of the job value
						String[] separated = n5.split("\\.");
						// The value is cut, not rounded: "1550.256" becomes "1550.25". When only
						// one decimal digit exists, as in "1550.0", substring(0, 2) throws and the
						// catch keeps "0", giving "1550.0".
						n6 = separated[0];

						try {
							n7 = separated[1].substring(0, 2);
						} catch (Exception e) {
							n7 = separated[1].substring(0, 1);
						}

						// Takes the first customer voice recorded for this request. With no rows,
						// compvoice keeps its earlier value; on the first add that value is null,
						// which escapeSql stores as the text null.
						String b2 = "SELECT CustomerVoice FROM tbl_ServiceRequestComplaints where VTABSSRNo = '"
								+ escapeSql(vtab) + "' ";
						Cursor h = db.selectQuery(b2);
						h.moveToFirst();
						if (h.getCount() > 0) {
							System.out
									.println("complainr voice " + h.getString(0));
							compvoice = h.getString(0);
						}
						h.close();

						String n8 = billhrs.getText().toString();

						// Blank billing hours are stored as 0 so that insertvalue can sum the
						// column.
						if (n8.equals("")) {
							n8 = "0";
						}

						String p3 = n6.trim() + "." + n7.trim();

						// Column use: price gets the truncated labour-plus-parts value p3, while
						// labamt and totaljobvalue both get lamt. subf is Y or N from the
						// subcontract flag, and subname takes the subcontract text field.
						String sql4 = "INSERT INTO Performed(jcode,jdesc,cdesc,ccode,btype,noj,price,rtype,stdhrs,bhrs,labamt,partsamt,agg,remarks,extra,subf,vend,subname,totaljobvalue,voice) values ('"
								+ escapeSql(s6)
								+ "','"
								+ escapeSql(s9)
								+ "','"
								+ s33.replace("'", "''").toString()
								+ "','"
								+ escapeSql(s3)
								+ "','"
								+ escapeSql(s5)
								+ "','"
								+ String.valueOf(n4)
								+ "','"
								+ escapeSql(p3)
								+ "','"
								+ escapeSql(s4)
								+ "','"
								+ escapeSql(stdhrs.getText().toString())
								+ "','"
								+ escapeSql(n8)
								+ "','"
								+ lamt
								+ "','"
								+ p1
								+ "','"
								+ escapeSql(s8)
								+ "','"
								+ remark.getText().toString().replace("'", "''")
								+ "','"
								+ n2.toString()
								+ "','"
								+ sub
								+ "','"
								+ escapeSql(ven1)
								+ "','"
								+ d2.replace("'", "''")
								+ "','"
								+ lamt
								+ "','"
								+ escapeSql(compvoice) + "')";

						sqlHandler1.executeQuery(sql4);
						System.out.println("query  performed--" + sql4);
						// Redraws the list, then clears the form for the next job the same way the
						// clear button does.
						showList();

						billhrs.setText("");
						stdhrs.setText("");
						njobs.setText("");
						extracharg.setText("");
						subcon.setText("");
						pamt.setText("");
						remark.setText("");

						spagg.setSelection(0);
						spven.setSelection(0);
						rtype.setSelection(0);
						autocode.setSelection(0);
						scc.setSelection(0);
						sbtype.setSelection(0);

						lia.setVisibility(View.GONE);
						liv.setVisibility(View.GONE);
						lis.setVisibility(View.GONE);
						sub1.setId(0);
						sub1.setBackgroundColor(Color.RED);
						b = "Successfully added";
						Toast.makeText(UpdatedPerformed_jobs.this, b,
								Toast.LENGTH_SHORT).show();

					}
				}

			}
		});

		// Runs whenever a job code is picked, including when a new adapter resets the spinner to
		// 0. It loads that code's hours, job cap and extra charge flag into the form.
		autocode.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> argO, View arg1, int arg2,
					long arg3) {
				System.out.println("autocode position"+arg2);
				// Position 0 is the Select placeholder. Any other position has matching entries in
				// listrow and listjobid.
				if(arg2>0) {
					String jc_code = autocode.getSelectedItem().toString();
					String Row_Id = listrow.get(arg2);
					String jobid = listjobid.get(arg2);
					System.out.println("d3sssssssssssssssssssssssssssss" + jc_code);
					// Only the part before the first hyphen is used as the job code.
					String[] separated = jc_code.split("-");
					String jcode = separated[0];
					String jobcode = " ";
					try {
						jobcode = separated[1];
					} catch (Exception e) {
					}
					System.out.println("code " + jcode + ppl);

					jc_code = jc_code.trim();

					String s44 = "Select * from tbl_JobCode";
					Cursor jobCodes = db.selectQuery(s44);
					System.out.println("count jobcode " + jobCodes.getCount());

					// Looks up the job code by code, product line and the RowId1 taken from
					// listjobid, and finds it only while its Status is Active.
					selectQuery4 = "Select StandardLabourHrs, BillingHrs,MaxJobAllowed, ExtraChrageAllowed,Status from tbl_JobCode Where JobCode='"
							+ escapeSql(jcode.trim())
							+ "' And ParentProductLine='"
							+ escapeSql(ppl)
							+ "' And RowId1='"
							+ escapeSql(jobid) + "'  and Status='Active'  ";

					cur = db.selectQuery(selectQuery4);
					System.out.println("jobcode " + selectQuery4);
					cur.moveToFirst();
					String temp_std_hrs;
					String temp_billing_hrs;
					String temp_max;
					String temp_extra;
					temp_std_hrs = null;
					temp_billing_hrs = null;
					temp_max = null;
					temp_extra = null;

					if (cur.getCount() > 0) {

						System.out.println("d311111" + cur.getString(0));
						System.out.println("d33333333331111111333"
								+ cur.getString(0));
						System.out.println("d2222222222222" + cur.getString(1));
						System.out.println("d33333333333333333333333"
								+ cur.getString(2));
						System.out.println("d33334444444444" + cur.getString(3));

						try {
							// Thousands separators are stripped so "1,250" parses as 1250. A null
							// column makes replace throw, and the catch uses 0.
							temp_std_hrs = cur.getString(0).replace(",", "");
						} catch (Exception e) {
							temp_std_hrs = "0";
						}

						try {
							temp_billing_hrs = cur.getString(1).replace(",", "");
						} catch (Exception e) {
							temp_billing_hrs = "0";
						}

						// temp_max stays N only if getString throws. N then fails the integer
						// parse below, so max becomes 1.
						temp_max = "N";
						try {
							temp_max = cur.getString(2);
						} catch (Exception e) {
						}
						try {
							temp_extra = cur.getString(3);
						} catch (Exception e) {
							temp_extra = "Inactive";
						}

					} else {

						// An inactive or unknown job code resets the spinner and leaves the four
						// values null. The steps below then show 0 billing hours and blank
						// standard hours, preselect Standard, set max to 1 and disable the extra
						// charge.
						System.out.println("Status");
						Toast.makeText(UpdatedPerformed_jobs.this,
								"The selected Job code is no longer Active for usage",
								Toast.LENGTH_LONG).show();
						autocode.setSelection(0);
					}

					// If either value fails to parse, both become 0.
					try {
						stdvar = Double.parseDouble(temp_std_hrs);
						bvar = Double.parseDouble(temp_billing_hrs);

					} catch (Exception exe) {
						stdvar = 0.00;
						bvar = 0.00;
					}

					try {
						// Billing hours of 100 or more preselect Contract (index 3); anything
						// lower, including a failed parse, preselects Standard (index 1). This
						// only presets the spinner, and the user can still change it.
						if (bvar >= 100)
							rtype.setSelection(3);
						else {
							System.out.println("sbtype******* ");

							rtype.setSelection(1);
						}
					} catch (Exception ede) {
						System.out.println("Error " + ede);
					}

					System.out.println("d33333333331111111333"
							+ temp_std_hrs);
					System.out.println("d2222222222222" + temp_billing_hrs);
					System.out.println("temp max" + temp_max);
					System.out.println("d33334444444444" + temp_extra);

					// A max of 0 or a non-numeric value is treated as 1: "0" gives 1, "4" gives 4
					// and "N" gives 1.
					try {
						max = Integer
								.parseInt(temp_max);
						System.out.println("max value" + max);
						if (max == 0)
							max = 1;
						else
							max = Integer
									.parseInt(temp_max);

					} catch (Exception ex) {
						max = 1;
					}
					maxj = max;
					System.out.println("MAX " + maxj);

					try {
						if (temp_billing_hrs.equals("")) {
							billhrs.setText("0");
						} else {
							billhrs.setText(temp_billing_hrs.toString());
						}
					} catch (Exception e) {
						billhrs.setText("0");
					}

					try {
						stdhrs.setText(temp_std_hrs.toString());
					} catch (Exception e) {
						stdhrs.setText("");
					}

					// The job count always restarts at 1, and the field is editable only when more
					// than one job is allowed.
					if (maxj <= 1) {
						njobs.setText("1");
						njobs.setEnabled(false);
					} else {
						njobs.setText("1");
						njobs.setEnabled(true);
						njobs.setSelection(1);
					}
					System.out.println("extra value" + temp_extra);

					try {
						temp_extra.replace(null, "");

					} catch (Exception e) {
					}
					System.out.println("extra value 2" + temp_extra);

					try {
						// The extra charge is enabled only for y, ignoring case. Enabling it also
						// shows txtastr, and the add handler then requires remarks.
						if ("y".equalsIgnoreCase(temp_extra) ) {
							System.out.println("extra value 3" + temp_extra);
							extracharg.setEnabled(true);
							txtastr.setVisibility(View.VISIBLE);
						} else {
							System.out.println("extra value 4" + temp_extra);
							extracharg.setEnabled(false);
						}

					} catch (Exception e) {
						System.out.println("extra value" + e);
					}
				}else{
					autocode.setSelection(0);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		spagg.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int arg2, long arg3) {
				// Each aggregate choice, the placeholder included, reloads the vendor spinner with
				// the vendors of that aggregate.
				loadSpinnerData("ven");
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		spven.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int arg2, long arg3) {

				// Keeps the vendor text in ven1 for the add handler. The Select placeholder is
				// stored too, and the add checks reject it when subcontracting is on.
				ven1 = spven.getSelectedItem().toString();

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
		scc.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int arg2, long arg3) {

				// listrow and listjobid are rebuilt with a leading Select so that their positions
				// match the job code spinner items built below.
				listrow.clear();
				listjobid.clear();

				listrow.add("Select");
				listjobid.add("Select");

				String value = scc.getSelectedItem().toString();
				System.out.println("value  %%%%" + value);
				if (!value.equalsIgnoreCase("select")) {

					// Splitting on " - " matches the complaint item format built by
					// loadSpinnerData("cc").
					final String[] separated = value.split(" - ");
					final String ccode = separated[0];
					final String cdesc = separated[1];

					System.out.println("value  %%%%" + value);

					// Fetches the job codes linked to this complaint for the product line, ordered
					// by code. Each comes as code-hyphen-description with its RowId1 and JobId
					// alongside.
					selectQuery1 = "Select jobCode || '-' || JobCodeDesc ,RowId1,JobId from tbl_ComplaintJobCodeLink Where ParentProductLine='"
							+ escapeSql(ppl) + "' And ComplaintCode='" + escapeSql(ccode.trim())
							+ "'  Order By JobCode";

					cur = db.selectQuery(selectQuery1);
					cur.moveToFirst();
					System.out.println("tbl_compliantjclink %%%%"
							+ cur.getCount());

					list5 = new ArrayList<String>();
					list5.add("Select");
					if (cur.moveToFirst()) {

						do {

							list5.add(cur.getString(0));
							listrow.add(cur.getString(1));
							listjobid.add(cur.getString(2));
							System.out.println("$$$$$$$$$$$$" + cur.getString(0));

						} while (cur.moveToNext());
					}
					// A new adapter resets the job code selection, so changing the complaint also
					// clears the chosen job.
					autocode.setAdapter(new MyCustomerAdapter(
							UpdatedPerformed_jobs.this, R.layout.txt, list5));

				} else {
					list5 = new ArrayList<String>();
					list5.add("Select");
					autocode.setAdapter(new MyCustomerAdapter(
							UpdatedPerformed_jobs.this, R.layout.txt, list5));
				}

			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

	}

	/**
	 * Sets the connection icon from CheckConnectivity.checkNow and the key icon from whether
	 * Variable.auth is empty.
	 */
	private void checkauthnlogin() {

		boolean check;
		conn = new CheckConnectivity();
		check = conn.checkNow(this);
		System.out.print("Connection checking " + check);
		if (check == true) {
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
	 * Doubles single quotes so the value can sit inside a quoted SQL literal; for example it's
	 * becomes it''s. A null value becomes the text null through String.valueOf.
	 */
	private static String escapeSql(String value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Copies each tbl_ServiceRequestJobCardDetails row for vtab into Performed using its own
	 * column mapping. Source position 18 fills both price and totaljobvalue, 11 fills labamt, and
	 * 20, 21 and 22 fill jdesc, cdesc and compvoice.
	 */
	public void performed_jobadd() {
		String a = "SELECT * FROM tbl_ServiceRequestJobCardDetails where VTABSSRNo = '"
				+ escapeSql(vtab) + "'";
		c = db.selectQuery(a);
		if (c.getCount() > 0) {
			c.moveToFirst();
			do {
				System.out.println("loop  : " + c.getCount() + " ");
				String sql4 = "INSERT INTO Performed(jcode,ccode,btype,noj,price,rtype,stdhrs,bhrs,labamt,partsamt,agg,remarks,extra,subf,vend,subname,totaljobvalue,jdesc,cdesc,compvoice) values ('"
						+ escapeSql(c.getString(7).toString())
						+ "','"
						+ escapeSql(c.getString(6).toString())
						+ "','"
						+ escapeSql(c.getString(4).toString())
						+ "','"
						+ escapeSql(c.getString(10).toString())
						+ "','"
						+ escapeSql(c.getString(18).toString())
						+ "','"
						+ escapeSql(c.getString(5)
						.toString())
						+ "','"
						+ escapeSql(c.getString(8).toString())
						+ "','"
						+ escapeSql(c.getString(9).toString())
						+ "','"
						+ escapeSql(c.getString(11).toString())
						+ "','"
						+ escapeSql(c.getString(17).toString())
						+ "','"
						+ escapeSql(c.getString(14).toString())
						+ "','"
						+ escapeSql(c.getString(19).toString())
						+ "','"
						+ escapeSql(c.getString(12).toString())
						+ "','"
						+ escapeSql(c.getString(13).toString())
						+ "','"
						+ escapeSql(c.getString(15).toString())
						+ "','"
						+ escapeSql(c.getString(16).toString())
						+ "','"
						+ escapeSql(c.getString(18).toString())
						+ "','"
						+ escapeSql(c.getString(20).toString())
						+ "','"
						+ escapeSql(c.getString(21).toString())
						+ "','"
						+ escapeSql(c.getString(22).toString()) + "')";

				sqlHandler1 = new SqlHandler1(this);
				System.out.println("Query ----" + sql4);

				sqlHandler1.executeQuery(sql4);
			} while (c.moveToNext());
		}

	}

	/**
	 * Rebuilds the list view from all Performed rows. Six parallel arrays sized to the row count
	 * are filled in cursor order and handed to PerformedListAdapter1. An empty table gives
	 * zero-length arrays and an empty list.
	 */
	private void showList() {
		ArrayList<String> ccode = new ArrayList<String>();
		ccode.clear();
		System.out.println("listview  entry " + ccode.size());

		System.out.println("show list*********");
		Cursor cur = sqlHandler1.selectQuery("SELECT * FROM Performed");
		System.out.println("count *********" + cur.getCount());
		int count = cur.getCount();
		System.out.println("show list*********" + count);

		String[] name1 = new String[cur.getCount()];
		String[] jname = new String[cur.getCount()];
		String[] btype = new String[cur.getCount()];
		String[] price = new String[cur.getCount()];
		String[] rtyp = new String[cur.getCount()];
		String[] pprice = new String[cur.getCount()];

		if (cur.getCount() > 0) {
			if (cur != null && cur.getCount() != 0) {
				int i = -1;

				if (cur.moveToFirst()) {
					do {
						i++;

						// The row's delete button splits this displayed code-hyphen-description
						// text again and relies on the code coming first.
						name1[i] = cur.getString(0) + "-" + cur.getString(17); // ccode
						jname[i] = cur.getString(1) + "-" + cur.getString(18); // jcode
						btype[i] = cur.getString(2); // billing type
						price[i] = cur.getString(4); // net price
						rtyp[i] = cur.getString(5); // rate type
						pprice[i] = cur.getString(9); // parts price
						System.out.println("CustomerVoice  " + name1[i]);

					} while (cur.moveToNext());
				}
			}
		}// end of rec check

		cur.close();
		PerformedListAdapter1 adapter1 = new PerformedListAdapter1(this, name1,
				jname, btype, price, rtyp, pprice, count);
		lv.setAdapter(adapter1);
	}

	/**
	 * Fills one spinner chosen by key: btype from tbl_BillingType, cc from this request's
	 * complaints, ven from the vendors of the selected aggregate, and agg from all vendor
	 * subtypes. Each list starts with Select, which the validation checks compare against. An
	 * unknown key does nothing.
	 */
	private void loadSpinnerData(String s4) {

		if (s4.contentEquals("btype")) {
			cur = db.selectQuery("SELECT DisplayType FROM tbl_BillingType");
			System.out.println("tbl_VehicleModelMaster %%%%" + cur.getCount());

			cur.moveToFirst();
			list5 = new ArrayList<String>();
			list5.add("Select");
			if (cur.moveToFirst()) {

				do {

					list5.add(cur.getString(0));
					System.out.println("$$$$$$$$$$$$@@@@@@@@"
							+ cur.getString(0));

				} while (cur.moveToNext());
			}

			sbtype.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list5));

		}

		if (s4.contentEquals("cc")) {
			System.out.println("vtab srn )))))))))))))" + id + vtab);
			System.out.println("loop 1");
			// DISTINCT lists each code and description pair once, however many complaint rows
			// share it. The ' - ' separator is what the complaint listener and the add handler
			// split on.
			selectQuery1 = "SELECT DISTINCT ComplaintCode || ' - ' || ComplaintDesc FROM tbl_ServiceRequestComplaints where VTABSSRNo ='"
					+ escapeSql(vtab) + "'";
			cur = db.selectQuery(selectQuery1);
			System.out.println("COMPLIANT QUERY %%%%" + selectQuery1);
			System.out
					.println("tbl_compliant %%%%" + cur.getCount());
			cur.moveToFirst();
			list4 = new ArrayList<String>();
			list4.add("Select");
			if (cur.moveToFirst()) {
				do {
					list4.add(cur.getString(0).toString());
					System.out.println("compliant code1" + cur.getString(0));

				} while (cur.moveToNext());
			}

			scc.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list4));

		}

		if (s4.contentEquals("ven")) {
			// Reads spagg's current item, so the aggregate adapter must be set before this runs.
			// == is SQLite's equality operator.
			selectQuery1 = "SELECT  Distinct DisplayType from tbl_VendorType where SubType=='"
					+ escapeSql(spagg.getSelectedItem().toString()) + "'";
			cur = db.selectQuery(selectQuery1);
			System.out.println("tbl_VehicleModelMaster %%%%" + cur.getCount());

			cur.moveToFirst();
			list5 = new ArrayList<String>();
			list5.add("Select");
			if (cur.moveToFirst()) {

				do {

					list5.add(cur.getString(0));
					System.out.println("$$$$$$$$$$$$@@@@@@@@"
							+ cur.getString(0));

				} while (cur.moveToNext());
			}

			spven.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list5));

		}

		if (s4.contentEquals("agg")) {
			selectQuery1 = "SELECT  Distinct SubType from tbl_VendorType";
			cur = db.selectQuery(selectQuery1);
			System.out.println("tbl_VehicleModelMaster %%%%" + cur.getCount());

			cur.moveToFirst();
			list5 = new ArrayList<String>();
			list5.add("Select");
			if (cur.moveToFirst()) {

				do {

					list5.add(cur.getString(0));
					System.out.println("$$$$$$$$$$$$@@@@@@@@"
							+ cur.getString(0));

				} while (cur.moveToNext());
			}

			spagg.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list5));

		}

	}

	/**
	 * Adapter over parallel arrays with one entry per Performed row. getCount uses the length of
	 * cc, so every other array must be at least that long.
	 */
	public class PerformedListAdapter1 extends BaseAdapter {

		Context context;
		String[] cc;
		String[] jc;
		String[] bt;
		String[] pri;
		String[] rtype;
		String[] pprice;
		int count;

		public PerformedListAdapter1(Context context, String[] cc, String[] jc,
									 String[] bt, String[] pri, String[] rtype, String[] pprice,
									 int count2) {
			this.context = context;
			this.cc = cc;
			this.jc = jc;
			this.bt = bt;
			this.pri = pri;
			this.rtype = rtype;
			this.pprice = pprice;
			this.count = count2;

		}

		@Override
		public int getCount() {
			return cc.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {

			System.out.println(1);
			// A recycled row view is reused when one is offered. The delete listener is set anew
			// on every call so it reads the text views of the current position.
			if (view == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(R.layout.performed_row, null);
			}
			System.out.println(3);
			final TextView txtcc = (TextView) view.findViewById(R.id.txtcc);

			txtcc.setText(cc[position]);
			final TextView txtjc = (TextView) view.findViewById(R.id.txtjc);
			txtjc.setText(jc[position]);
			System.out.println(4);
			TextView txtbtyp = (TextView) view.findViewById(R.id.txtbtype);
			txtbtyp.setText(bt[position]);
			System.out.println(5);

			TextView txtnetprice = (TextView) view
					.findViewById(R.id.txtnetprice);
			txtnetprice.setText(pri[position]);
			TextView txtrtyp = (TextView) view.findViewById(R.id.txtrtyp);
			txtrtyp.setText(rtype[position]);
			TextView txtpartsprice = (TextView) view
					.findViewById(R.id.txtpartsprice);
			txtpartsprice.setText(pprice[position]);

			System.out.println(2);

			LinearLayout btn = (LinearLayout) view.findViewById(R.id.del);
			btn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// Recovers each code as the text before the first hyphen; for example
					// "C12-Noise" gives C12. The complaint and job codes together identify one
					// Performed row, because the add handler forbids duplicate pairs.
					String strchk = txtcc.getText().toString();
					String[] separated = strchk.split("-");
					String ccode = separated[0];
					String strcheck2 = txtjc.getText().toString();
					String[] separated1 = strcheck2.split("-");
					String jcode = separated1[0];

					System.out.println("delete name ......" + ccode);

					String selectQuery = "select * from Performed";
					Cursor cursor = sqlHandler1.selectQuery(selectQuery);

					System.out.println("count " + cursor.getCount());
					cursor.close();
					String sq3 = "delete from Performed where ccode ='"
							+ escapeSql(ccode.trim()) + "' and jcode ='" + escapeSql(jcode.trim())
							+ "'";
					sqlHandler1.executeQuery(sq3);
					System.out.println("delete_____________" + sq3);

					String sq4 = "select * from Performed where ccode ='"
							+ escapeSql(ccode.trim()) + "' and jcode ='" + escapeSql(jcode.trim())
							+ "'";

					System.out.println("perforemed job " + sq4);
					Cursor cursor1 = sqlHandler1.selectQuery(sq4);
					System.out.println("count " + cursor1.getCount());
					cursor1.close();

					// Calls onResume directly to redraw the list through showList and refresh the
					// icons.
					onResume();

				}
			});

			return view;
		}
	}

	/**
	 * ArrayAdapter that shows each item in R.layout.txt for both the closed spinner and its
	 * dropdown. It keeps its own reference to the list for the label text.
	 */
	public class MyCustomerAdapter extends ArrayAdapter<String> {
		List<String> items;

		public MyCustomerAdapter(Context context, int textViewResourceId,
								 List<String> items) {
			super(context, textViewResourceId, items);
			this.items = items;

		}

		@Override
		public View getDropDownView(int position, View convertView,
									ViewGroup parent) {

			return getCustomView(position, convertView, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			return getCustomView(position, convertView, parent);

		}

		public View getCustomView(int position, View convertView,
								  ViewGroup parent) {

			// A fresh row is inflated on every call, and convertView is not reused.
			LayoutInflater inflater = getLayoutInflater();
			View row = inflater.inflate(R.layout.txt, parent, false);
			TextView label = (TextView) row.findViewById(R.id.rspin);
			label.setText(items.get(position));

			return row;
		}
	}

	/**
	 * Redraws the list and the login, connection and flag icons each time the screen returns, so
	 * rows added or removed elsewhere show up. Everything after showList and checkauthnlogin runs
	 * inside a try with an empty catch. If no service request row exists, the first column read
	 * throws and the flag icons stay as they were.
	 */
	@Override
	protected void onResume() {
		String campaign = " ";
		String temp_history = " ";
		super.onResume();
		showList();
		checkauthnlogin();
		try {
			selectQuery = "SELECT  * FROM tbl_ServiceRequest where VTABSSRNo='"
					+ escapeSql(vtab) + "'";
			db = new SqlHandler(this);

			cur = db.selectQuery(selectQuery);
			System.out.println("count " + cur.getCount() + " " + vtab);
			if (cur.getCount() >= 0) {
				cur.moveToFirst();
				id = cur.getString(1).toString();
				selectQuery4 = "SELECT  * FROM tbl_VehicleHistoryList where SRNo LIKE '"
						+ escapeSql(id) + "'";

				cur1 = db.selectQuery(selectQuery4);

				if (cur1.getCount() > 0) {
					temp_history = "y";
					System.out.println("History ...." + temp_history);
				}

				String temp_revisit = cur.getString(21).toString();
				System.out.println("temp ppl >>>>>>.."
						+ cur.getString(36).toString());
				System.out.println("temp ser vice type >>>>>>.."
						+ cur.getString(39).toString());
				System.out.println("temp ser vice type >>>>>>.."
						+ cur.getString(38).toString());
				System.out.println("temp ser vice type >>>>>>.."
						+ cur.getString(19).toString());
				System.out.println("temp ser vice type >>>>>>..9"
						+ cur.getString(33));

				String temp_jc_open = cur.getString(22).toString();
				String temp_amc = cur.getString(23);
				String temp_jdp = cur.getString(24).toString();
				String temp_warranty = cur.getString(25).toString();
				String temp_ewarr = cur.getString(26).toString();
				campaign = cur.getString(31).toString();
				System.out.println("temp jdp....." + temp_jdp);

				if (campaign.equalsIgnoreCase("y")) {
					campf.setImageResource(R.drawable.ic_ampaign);
					campf.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							System.out.println("CAMP dialog");
							Intent i = new Intent(UpdatedPerformed_jobs.this,
									Campian.class);
							i.putExtra("srid", id);
							startActivity(i);

						}
					});

				}

				if (temp_history.equalsIgnoreCase("y")) {
					hisf.setImageResource(R.drawable.ic_history);
					hisf.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							System.out.println("CAMP dialog");
							Intent i = new Intent(UpdatedPerformed_jobs.this,
									History.class);
							i.putExtra("srid", id);
							startActivity(i);

						}
					});
				}

				if (temp_amc.equalsIgnoreCase("y")) {
					amcf.setImageResource(R.drawable.ic_av_amc);
					amcf.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Intent in = new Intent(UpdatedPerformed_jobs.this,
									Amcdetail.class);
							in.putExtra("srid", id);
							startActivity(in);
						}
					});
				}
				if (temp_jc_open.equalsIgnoreCase("y")) {
					jcopnf.setImageResource(R.drawable.ic_jcopen);
					jcopnf.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent in = new Intent(UpdatedPerformed_jobs.this,
									Jcnodetails.class);
							in.putExtra("srid", id);
							startActivity(in);

						}
					});
				}
				if (temp_jdp.equalsIgnoreCase("y")) {
					jdpf.setImageResource(R.drawable.ic_av_jdp);
				}
				if (temp_revisit.equalsIgnoreCase("y")) {
					revf.setImageResource(R.drawable.ic_av_revisit);
				}

				if (temp_warranty.equalsIgnoreCase("y")) {
					warrf.setImageResource(R.drawable.ic_av_warr);
				}
				if (temp_ewarr.equalsIgnoreCase("y")) {
					ewarrf.setImageResource(R.drawable.ic_av_exwarr);
				}
				warrf.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent(UpdatedPerformed_jobs.this,
								WarrantyDetails.class);
						i.putExtra("srid", Compliantlist.srno);
						startActivity(i);
					}
				});

				System.out.println("camp >>>>>>.." + campaign);

			}

		} catch (Exception ex) {
		}
	}

	/**
	 * Saves the working table in three steps: it marks the SR list entry as opened, writes a job
	 * card header with summed totals, then replaces this request's detail rows with one row per
	 * Performed row.
	 */
	public void insertvalue() {
		// This update runs even when Performed is empty.
		String sql = "UPDATE  tbl_VehicleSRList set IsJCOpened='Y' , IsOpened='Y' where   VTABSSRNo= '"
				+ escapeSql(vtab) + "'";
		db.executeQuery(sql);

		Cursor cur = sqlHandler1.selectQuery("SELECT * FROM Performed");
		System.out.println("listview " + cur.getCount());

		// The header is written only when Performed has rows. Detail rows are deleted below
		// regardless, so an empty Performed leaves no details for vtab.
		if (cur.getCount() > 0) {

			float stdhrs_t = 0, billhrs_t = 0, labamt_t = 0, partssum_t = 0;
			String partsamt_t = "";

			if (cur.moveToFirst()) {
				do {
					// Hours and job value are parsed without a guard, so a non-numeric value there
					// stops insertvalue with an exception, while parts amounts that fail to parse
					// are skipped. labamt_t sums column 16, the total job value.
					stdhrs_t = stdhrs_t + Float.parseFloat(cur.getString(6));
					billhrs_t = billhrs_t + Float.parseFloat(cur.getString(7));
					labamt_t = labamt_t + Float.parseFloat(cur.getString(16));
					partsamt_t = cur.getString(9);
					try {
						partssum_t = partssum_t + Float.parseFloat(partsamt_t);

					} catch (Exception e) {
					}

				} while (cur.moveToNext());
			}

			// Rounds to two decimals: 3.456 x 100 = 345.6, which rounds to 346, and 346 / 100
			// gives 3.46. partssum_t is not rounded.
			stdhrs_t = (float) (Math.round(stdhrs_t * 100.00) / 100.00);
			billhrs_t = (float) (Math.round(billhrs_t * 100.00) / 100.00);
			labamt_t = (float) (Math.round(labamt_t * 100.00) / 100.00);

			Cursor cur1 = db.selectQuery("select * from tbl_ServiceRequestJobCard where VTABSSRNo ='"
					+ escapeSql(vtab) + "'");
			System.out.println("count tbl_ServiceRequestJobCard : " + cur1.getCount());
			// When tbl_ServiceRequestJobCard holds a row for vtab, that header is updated and
			// marked unsynced with Issync=0. Otherwise a new header is inserted with an empty job
			// card number and zero flags.
			if (cur1.getCount() > 0) {
				sql = "UPDATE  tbl_ServiceRequestJobCard SET SRNo='"
						+ escapeSql(id)
						+ "',TotalSTDHrs='"
						+ String.valueOf(stdhrs_t)
						+ "',TotalBillHrs='"
						+ String.valueOf(billhrs_t)
						+ "',TotalLabourAmt='"
						+ labamt_t
						+ "',TotalPartsAmt='"
						+ partssum_t
						+ "',Issync=0\t where VTABSSRNo ='"
						+ escapeSql(vtab) + "' ";
			} else {
				sql = "INSERT INTO tbl_ServiceRequestJobCard(SRNo,JobCardNo,TotalSTDHrs,TotalBillHrs,TotalLabourAmt,TotalPartsAmt,PDT,Issync,Wash,WashOnly,WheelAlignment,VAS,waitntake,VTABSSRNo,RFId) values ('"
						+ escapeSql(id)
						+ "','','"
						+ String.valueOf(stdhrs_t)
						+ "','"
						+ String.valueOf(billhrs_t)
						+ "','"
						+ labamt_t
						+ "','"
						+ partssum_t + "','','0','0','0','0','0','0','" + escapeSql(vtab) + "','')";

			}
			cur1.close();

			db.executeQuery(sql);

		}

		cur.close();

		// Deleting and then reinserting keeps the details an exact copy of Performed. Without the
		// delete, each save would add the same rows again.
		sql = "delete from tbl_ServiceRequestJobCardDetails where VTABSSRNo ='"
				+ escapeSql(vtab) + "'";
		db.executeQuery(sql);

		Cursor cur12 = sqlHandler1.selectQuery("SELECT * FROM Performed");
		System.out.println("listview " + cur12.getCount());

		cur12.moveToFirst();

		if (cur12.getCount() > 0) {

			do {

				// Rows are read by position as this mapping uses them: 0 complaint code, 1 job
				// code, 2 billing type, 3 job count, 4 price, 5 rate type, 6 and 7 hours, 9 parts,
				// 10 aggregate, 11 remarks, 12 extra, 13 subcontract flag, 14 vendor, 15
				// subcontract name, 16 total job value, 17 and 18 descriptions, 19 voice.
				// JobCardNo is left empty.
				sql = "INSERT INTO tbl_ServiceRequestJobCardDetails(SRNo,VTABSSRNo,JobCardNo,BillingType,RateType,ComplaintCode,JobCode,StdHrs,BillHrs,NoOfJobs,JobsValue,ExtraCharge,SubContractFlag,Aggregate,SubContractComp,SubContractor,PartsAmount,TotalJobValue,Remarks,ComplaintDesc,JobDesc,compvoice) values ('"
						+ escapeSql(id.toString())
						+ "','"
						+ escapeSql(vtab)
						+ "','','"
						+ escapeSql(cur12.getString(2).toString())
						+ "','"
						+ escapeSql(cur12.getString(5).toString())
						+ "','"
						+ escapeSql(cur12.getString(0).toString())
						+ "','"
						+ escapeSql(cur12.getString(1).toString())
						+ "','"
						+ escapeSql(cur12.getString(6).toString())
						+ "','"
						+ escapeSql(cur12.getString(7).toString())
						+ "','"
						+ escapeSql(cur12.getString(3).toString())
						+ "','"
						+ escapeSql(cur12.getString(4).toString())
						+ "','"
						+ escapeSql(cur12.getString(12).toString())
						+ "','"
						+ escapeSql(cur12.getString(13).toString())
						+ "','"
						+ escapeSql(cur12.getString(10).toString())
						+ "','"
						+ escapeSql(cur12.getString(14).toString())
						+ "','"
						+ escapeSql(cur12.getString(15).toString())
						+ "' ,'"
						+ escapeSql(cur12.getString(9).toString())
						+ "','"
						+ escapeSql(cur12.getString(16).toString())
						+ "','"
						+ escapeSql(cur12.getString(11).toString())
						+ "' ,'"
						+ escapeSql(cur12.getString(17).toString())
						+ "','"
						+ escapeSql(cur12.getString(18).toString()) + "','" + escapeSql(cur12.getString(19).toString())
						+ "')";

				System.out.println("job csrd deatils " + sql);
				db.executeQuery(sql);
			} while (cur12.moveToNext());
		}
		cur12.close();
	}

	/**
	 * Because back is ignored, the exits that save first are the home link, the popup's Home entry
	 * and the next button. Settings, Help and Logout open other screens without calling
	 * insertvalue.
	 */
	@Override
	public void onBackPressed() {
		// Back button does nothing on this screen
	}

}
