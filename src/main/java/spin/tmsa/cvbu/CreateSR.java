/*
 * Shows one service request row from tbl_VehicleSRList, chosen by the int extra "id", lets the
 * user edit it, and saves it into tbl_ServiceRequest. onCreate reads the row by column position
 * into fields, fills the text boxes and lights status icons from the row's "y" flags.
 * loadSpinnerData then fills each spinner from a master table and preselects the stored value.
 * Next validates the form, makes sure Compliantlist.vtab holds a VTAB number, updates the SR list
 * row, inserts or updates the service request keyed by that number, and hands the values to
 * VehicleU. Home (the button or the menu item) saves the same way without the Next checks when the
 * registration box is not empty, then clears the static state in Compliantlist, Estimate and
 * Vehiceldata and empties the Compliant and Performed tables.
 */
package spin.tmsa.cvbu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.zenmenia.Estimate;
import com.zenmenia.Vehiceldata;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The row's values are kept in plain fields because the click listeners built in onCreate read
 * them later, after cur has been closed and reused for other queries.
 */
public class CreateSR extends Activity {

	/**
	 * Main database handle. Every query on the SR list, service request, history and master tables
	 * in this class goes through it.
	 */
	SqlHandler db;
	TextView home;
	TextView next;
	TextView back;
	/**
	 * Each of these query strings is rebuilt right before it runs, so they carry no state from one
	 * call to the next.
	 */
	String selectQuery, selectQuery1, selectQuery2, selectQuery4,
			selectQuery8;
	/**
	 * Values copied from the SR row in onCreate. Each flag_* string holds "y" (in any case) when
	 * its condition applies. The flags light icons here and are copied unchanged into a new
	 * tbl_ServiceRequest row; flag_prev is saved as PrevJCOpenedFlag.
	 */
	String fname, lname, chass, srn, flag_jdp, flag_warr, flag_ewarr,
			flag_camp, flag_rev, flag_prev, flag_amc;
	/**
	 * Customer and vehicle details read from the SR row. Apart from des, which also fills the
	 * summary box, they are not shown on screen. They are written into tbl_ServiceRequest only
	 * when that row is first inserted.
	 */
	String srid, soldon, addr1, addr2, city, state, pin, country, color,
			model, engno, amcd, jcopend, bookeddate, chan, des;
	/**
	 * Index of the last spinner item matched by loadSpinnerData. Each call overwrites it, so after
	 * onCreate it holds the match from whichever call matched last.
	 */
	int possty;
	/**
	 * Stored values from the SR row. loadSpinnerData compares them with the spinner items to pick
	 * the starting selection: service type, insurance, operation, labour rate, parent product line
	 * and road type.
	 */
	String tempsty, tempins, tempop, temprate, tempppl, temprt;
	/**
	 * Item lists behind the spinners. Each list starts with the placeholder "Select" at index 0,
	 * which Next treats as no choice for the spinners it checks.
	 */
	List<String> list, list1, list2, list3, listrt;
	List<String> list4, list5;

	EditText edchas, edkms, edfname, edlname, edreg, edchan, edtemchas, edsrn,
			edkeyac, edkeyname, edmob, edsumm, edtag, edmod;
	Spinner spsrty, spinsu, spoper, splabrat, spmod, roadtype;
	Bundle extras;
	/**
	 * cur is shared. It first holds the SR row, then each spinner query, then the service request
	 * lookup made on save. Every reuse closes the previous cursor first, and onDestroy closes the
	 * last one. cur1 serves only the history check.
	 */
	Cursor cur, cur1;
	int textlength = 0;
	Button datePicker_button;
	Button timePicker_button;
	TextView estimate_delivery_date, estimate_delivery_time;
	String inid;
	static final int DATE_DIALOG_ID = 5;
	static final int TIME_DIALOG_ID = 0;
	int pHour, pMinute;
	int mDay;
	int mMonth;
	int mYear;
	String dateSelected;
	ImageView warrf, jdpf, ewarrf, campf, amcf, jcopnf, revf, hisf, bsetting;
	ImageView blogin, bconn;
	CheckConnectivity conn;
	/**
	 * Handle on the database that holds the Compliant and Performed tables, which both Home paths
	 * empty.
	 */
	SqlHandler1 sqlHandler1;
	SqlHandler1 db1;
	/**
	 * Keys passed to loadSpinnerData to pick which spinner it fills. The product line spinner uses
	 * the literal "mod" instead of a field.
	 */
	String SPTYPE = "sptype";
	String INSU = "insu";
	String OPER = "oper";
	String RDTYPE = "rtype";
	String LABRATE = "labrate";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.srdetails);
		System.out.println("heloooooooooooooooooooooooooooooooooooooooooooooooooocretesrooooo");

		// All views are looked up before the row is read, because the row's values are written
		// straight into them.
		next = (TextView) findViewById(R.id.srdone);
		edsrn = (EditText) findViewById(R.id.edsrn);
		edchas = (EditText) findViewById(R.id.customer_chass);
		edreg = (EditText) findViewById(R.id.customer_reg_no);
		edlname = (EditText) findViewById(R.id.customer_lname);
		edfname = (EditText) findViewById(R.id.customer_fname);
		edkeyac = (EditText) findViewById(R.id.key_account);
		edkeyname = (EditText) findViewById(R.id.account_name);
		edmob = (EditText) findViewById(R.id.customer_mob);
		edkms = (EditText) findViewById(R.id.currentkms);
		edsumm = (EditText) findViewById(R.id.summ);
		spsrty = (Spinner) findViewById(R.id.spin_srty);
		spoper = (Spinner) findViewById(R.id.spin_op);
		splabrat = (Spinner) findViewById(R.id.spin_labrat);
		spinsu = (Spinner) findViewById(R.id.spin_insu);
		spmod = (Spinner) findViewById(R.id.customer_modname);
		roadtype = (Spinner) findViewById(R.id.spin_rtype);
		home = (TextView) findViewById(R.id.home);
		jdpf = (ImageView) findViewById(R.id.ijdp);
		warrf = (ImageView) findViewById(R.id.iwarr);
		ewarrf = (ImageView) findViewById(R.id.iewarr);
		amcf = (ImageView) findViewById(R.id.iamc);
		jcopnf = (ImageView) findViewById(R.id.ijcopen);
		campf = (ImageView) findViewById(R.id.icamp);
		revf = (ImageView) findViewById(R.id.irevisit);
		hisf = (ImageView) findViewById(R.id.ihistory);
		// The launching intent must carry extras. getExtras() returns null when the intent has
		// none, and getInt returns 0 when the "id" key is absent.
		final int id = getIntent().getExtras().getInt("id");
		System.out.println("id " + id);
		blogin = (ImageView) findViewById(R.id.blogin);
		bconn = (ImageView) findViewById(R.id.bwifi);

		conn = new CheckConnectivity();

		// The wifi icon is switched on only when a connection is found. Otherwise it keeps the
		// image set in the layout.
		boolean con = conn.checkNow(CreateSR.this);
		System.out.print("Connection checking " + con);

		if (con == true) {
			bconn.setImageResource(R.drawable.wifion);
		}
		// The key icon shows whether Variable.auth holds any text. Logout in the menu clears it.
		if ("".equalsIgnoreCase(Variable.auth)) {
			blogin.setImageResource(R.drawable.key_deny);
		} else {
			blogin.setImageResource(R.drawable.key_accept);
		}
		// id is an int, so it is appended to the SQL without quotes.
		selectQuery = "SELECT  * FROM tbl_VehicleSRList where _id=" + id;
		System.out.println(selectQuery);
		db = new SqlHandler(CreateSR.this);
		db1 = new SqlHandler1(this);
		// Only the first returned row is read.
		cur = db.selectQuery(selectQuery);
		cur.moveToFirst();
		System.out.println("count " + cur.getCount() + " " + id);
		// getCount() is never negative, so this block runs for whatever cursor the query returns.
		if (cur.getCount() >= 0) {
			// Columns are read by position, so every index below depends on the column order of
			// tbl_VehicleSRList. A schema change that shifts columns changes what each field
			// receives.
			srn = cur.getString(1).toString();
			edsrn.setText(srn);
			// Compliantlist.srno is static. Every tbl_VehicleSRList update on save finds its row
			// through it, and the warranty icon passes it on.
			Compliantlist.srno = srn;
			System.out.println("srn " + srn);
			srid = cur.getString(41);

			soldon = cur.getString(52);
			addr1 = cur.getString(42);
			addr2 = cur.getString(43);
			engno = cur.getString(53);
			pin = cur.getString(46);
			city = cur.getString(44);
			country = cur.getString(47);
			state = cur.getString(45);
			amcd = cur.getString(54);
			jcopend = cur.getString(55);
			bookeddate = cur.getString(16);
			chan = cur.getString(27);
			des = cur.getString(30);
			model = cur.getString(50);
			color = cur.getString(51);

			// srn is used as the whole LIKE pattern, with quotes doubled by sqlText and no
			// wildcards added. Any matching history row sets flag_his to "y"; otherwise it stays a
			// single space.
			selectQuery4 = "SELECT  * FROM tbl_VehicleHistoryList where SRNo LIKE '"
					+ sqlText(srn) + "'";

			cur1 = db.selectQuery(selectQuery4);
			String flag_his = " ";
			if (cur1 != null && cur1.getCount() > 0) {
				System.out.println("History ...." + "y");
				flag_his = "y";
			}
			// The history cursor is closed at once, and only the flag is kept.
			if (cur1 != null) cur1.close();
			tempsty = cur.getString(4);
			System.out.println("temp service type >>>>>>.." + tempsty);
			temprt = cur.getString(20);
			chass = cur.getString(5);
			edchas.setText(chass);
			fname = cur.getString(6);
			edfname.setText(fname);
			lname = cur.getString(7);
			edlname.setText(lname);
			edreg.setText(cur.getString(13));
			// A stored value of a single space counts as blank. The kms box is then left empty, so
			// Next stops at its kms check until the user types a value.
			String use = " ";
			if (use.equalsIgnoreCase(cur.getString(14))) {
			} else {
				edkms.setText(cur.getString(14));
			}

			// tempppl preselects the product line spinner in loadSpinnerData; the other temp
			// values set here do the same for their spinners.
			tempppl = (cur.getString(19)).toString();

			des = cur.getString(30);
			edsumm.setText(des);
			flag_rev = cur.getString(21).toString();
			// The VTAB number stored on the row is reused. When it is empty, Next or Home builds a
			// new one from the registration number and the current time.
			Compliantlist.vtab = cur.getString(34).toString();
			System.out.println("Compliantlist.vtab from table"
					+ Compliantlist.vtab);

			tempop = (cur.getString(36)).toString();
			tempins = (cur.getString(39)).toString();
			temprate = (cur.getString(38)).toString();
			System.out.println("temp ppl >>>>>>.." + cur.getString(36).toString());
			System.out.println("temp ser vice type >>>>>>.."
					+ cur.getString(39).toString());
			System.out.println("temp ser vice type >>>>>>.."
					+ cur.getString(38).toString());
			System.out.println("temp ser vice type >>>>>>.."
					+ cur.getString(19).toString());
			System.out.println("temp ser vice type >>>>>>..9"
					+ cur.getString(33));

			// flag_jc controls the open job card icon and is also saved as PrevJCOpenedFlag,
			// through flag_prev.
			String flag_jc = cur.getString(22).toString();
			flag_prev = flag_jc;
			flag_jdp = cur.getString(24).toString();
			flag_warr = cur.getString(25).toString();
			flag_ewarr = cur.getString(26).toString();
			flag_amc = cur.getString(23).toString();
			flag_camp = cur.getString(33).toString();
			String use1 = " ";
			// As with kms, a single-space mobile leaves the box empty, so Next stops at its mobile
			// check.
			if (use1.equalsIgnoreCase(cur.getString(48))) {
			} else {
				edmob.setText(cur.getString(48).toString());
			}
			System.out
					.println("temp jdp........." + flag_jdp + "\nflagwar"
							+ flag_warr + "\nflag ewarr" + flag_ewarr
							+ "\nflagamc" + flag_amc + "\nflag camp "
							+ flag_camp + "\njc open flag" + flag_jc);
		
			// For campaign, history, AMC and open job card, a "y" flag sets the icon and attaches
			// a listener. The listener opens the matching detail screen with the SR number as
			// "srid". Any other value leaves that icon as it is in the layout and gives it no
			// listener here.
			if (flag_camp.equalsIgnoreCase("y")) {

				Log.i("flag camp", "inside if camp");

				campf.setImageResource(R.drawable.ic_ampaign);
				campf.setId(id);
				campf.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						System.out.println("CAMP dialog");
						Intent i = new Intent(CreateSR.this, Campian.class);
						i.putExtra("srid", srn);
						startActivity(i);
					}
				});

			}
			// flag_his comes from the history query above, not from the SR row.
			if (flag_his.equalsIgnoreCase("y")) {
				hisf.setImageResource(R.drawable.ic_history);
				hisf.setId(id);
				Log.i("flag his", "inside if history");

				hisf.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						System.out.println("CAMP dialog");
						Intent i = new Intent(CreateSR.this, History.class);
						i.putExtra("srid", srn);
						startActivity(i);
					}
				});

			}
			if (flag_amc.equalsIgnoreCase("y")) {

				Log.i("flag amc", "inside if amc");

				amcf.setImageResource(R.drawable.ic_av_amc);
				amcf.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						Intent i = new Intent(CreateSR.this, Amcdetail.class);
						i.putExtra("srid", srn);
						startActivity(i);

					}
				});
			}
			if (flag_jc.equalsIgnoreCase("y")) {

				Log.i("flag jc open", "inside if jc open");

				jcopnf.setImageResource(R.drawable.ic_jcopen);
				jcopnf.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						Intent i = new Intent(CreateSR.this, Jcnodetails.class);
						i.putExtra("srid", srn);
						startActivity(i);
					}
				});

			}
			// The JDP, revisit, warranty and extended warranty flags only change the icon image
			// and add no listener.
			if (flag_jdp.equalsIgnoreCase("y")) {

				jdpf.setImageResource(R.drawable.ic_av_jdp);
				jdpf.setId(id);
			}
			if (flag_rev.equalsIgnoreCase("y")) {

				revf.setImageResource(R.drawable.ic_av_revisit);
			}
			if (flag_warr.equalsIgnoreCase("y")) {

				warrf.setImageResource(R.drawable.ic_av_warr);
			}
			if (flag_ewarr.equalsIgnoreCase("y")) {

				ewarrf.setImageResource(R.drawable.ic_av_exwarr);
			}
			// The warranty icon gets its listener whatever flag_warr holds. It passes
			// Compliantlist.srno, which equals srn at this point.
			warrf.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					Intent i = new Intent(CreateSR.this, WarrantyDetails.class);
					i.putExtra("srid", Compliantlist.srno);
					startActivity(i);
				}
			});
			System.out.println("camp >>>>>>.." + flag_amc);
		}
		// These calls must run after the row is read, because each one preselects its spinner
		// using tempsty, tempins, tempop, temprt, temprate or tempppl taken from the cursor above.
		loadSpinnerData(SPTYPE);
		loadSpinnerData(INSU);
		loadSpinnerData(OPER);
		loadSpinnerData(RDTYPE);
		loadSpinnerData(LABRATE);
		// The product line spinner is filled last. Its query stays open in cur until a save closes
		// it or onDestroy does.
		loadSpinnerData("mod");
		System.out.print("p *********" + possty);
		bsetting = (ImageView) findViewById(R.id.setting);
		// The listener builds a fresh popup on every click, so the user name item added below is
		// never added twice to one menu.
		View.OnClickListener settingsClick = new View.OnClickListener() {

			public void onClick(View v) {

				final PopupMenu popup = new PopupMenu(
						getApplicationContext(), v);
				MenuInflater inflater = popup.getMenuInflater();
				inflater.inflate(R.menu.popupall, popup.getMenu());
				// The user name is added as a menu item with id 0. It matches none of the titles
				// below unless the name equals one of them, so clicking it runs none of the
				// branches.
				popup.getMenu().add(0, 0, 0, Variable.USERNAME);

				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					// Items are routed by title text, compared case-insensitively. Renaming a
					// title in the popupall menu changes which branch runs.
					public boolean onMenuItemClick(MenuItem item) {
						if (item.getTitle().toString()
								.equalsIgnoreCase("Settings")) {

							Intent j = new Intent(CreateSR.this,
									spin.tmsa.cvbu.Setting.class);
							startActivity(j);

						} else if (item.getTitle().toString()
								.equalsIgnoreCase("Help")) {

							Intent j = new Intent(CreateSR.this,
									spin.tmsa.cvbu.Info.class);
							startActivity(j);

						}  else if (item.getTitle().toString()
								.equalsIgnoreCase("Home")) {
							
							
							// Menu Home repeats the Home button's save and reset with two
							// differences: it also sets Compliantlist.flag to 0, and it starts
							// SrList instead of calling finish().
							Customer_Details.flag = 0;
							// Each spinner's list has at least the "Select" item, so
							// getSelectedItem() has an item to return here.
							final String ppl = spsrty.getSelectedItem().toString();
							final String flag_oper = spoper.getSelectedItem().toString();
							final String flag_prod = spmod
									.getSelectedItem().toString();
							final String flag_laborrate = splabrat
									.getSelectedItem().toString();
							final String flag_rod = roadtype.getSelectedItem().toString();
							final String kms = edkms.getText().toString();
							final String flag_insu = spinsu.getSelectedItem().toString();
							final String summary = edsumm.getText().toString();
							final String reg = edreg.getText().toString();
							final String lname = edlname.getText().toString();
							final String fname = edfname.getText().toString();
							final String mob = edmob.getText().toString();
							
							// Builds a VTAB number from at most the first seven characters of the
							// registration plus the time as MMddyyHHmmss, which is twelve digits.
							// Example: reg "AB12CD345" (9 characters) gives "AB12CD3" followed by
							// the twelve digits. A reg of seven characters or fewer is used whole,
							// and an empty reg leaves only the digits. Compliantlist.flag is then
							// set to 1.
							if ("".equalsIgnoreCase(Compliantlist.vtab)) {
								final SimpleDateFormat dd1 = new SimpleDateFormat(
										"MMddyyHHmmss");
								final Date dt = new Date();
								final String time = dd1
										.format(dt);
								System.out.println("date time " + time);
								String tempvtab = reg.toString();
								String temp = null;
								if (tempvtab.length() > 6) {
									temp = tempvtab.toString()
											.substring(0, 7);
								} else {
									temp = tempvtab.toString();
								}
								Compliantlist.vtab = temp + time;
								Compliantlist.flag = 1;
								System.out
										.println("NEW Compliantlist.vtab Home Menu"
												+ Compliantlist.vtab);
							}
							// Nothing is written while the registration box is empty, but the
							// reset and navigation below still run.
							if (reg.length() != 0) {
								final SimpleDateFormat sdf = new SimpleDateFormat(
										"MM/dd/yyyy HH:mm:ss");
								// Updates the SR list row found by Compliantlist.srno. It sets
								// IsOpened to N and IsJCOpened to Y, and stamps SAAttendedDate
								// with the current time as MM/dd/yyyy HH:mm:ss. This path writes
								// the names but not RegNo.
								final String query = "UPDATE tbl_VehicleSRList SET ServiceType='"
										+ sqlText(ppl.toString())
										+ "',FirstName='"
										+ sqlText(fname)
										+ "',LastName='"
										+ sqlText(lname)
										+ "',KMS='"
										+ sqlText(kms.toString().trim())
										+ "',ParentProductLine='"
										+ sqlText(flag_prod)
										+ "',AssignedToSA='"
										+ sqlText(Variable.USERNAME)
										+ "',Description='"
										+ sqlText(summary)
										+ "',DivisionId='"
										+ sqlText(Variable.DIVCODE)
										+ "',OriginId='"
										+ sqlText(Variable.ORGCODE)
										+ "',VTABSSRNo='"
										+ sqlText(Compliantlist.vtab)
										+ "',operation='"
										+ sqlText(flag_oper.toString())
										+ "',RoadType='"
										+ sqlText(flag_rod.toString())
										+ "',LabourRateList='"
										+ sqlText(flag_laborrate)
										+ "',InsuranceCo='"
										+ sqlText(flag_insu)
										+ "',SAAttendedDate='"
										+ sdf.format(new Date())
										+ "',IsOpened='N' ,IsJCOpened='Y' where SRNo ='"
										+ sqlText(Compliantlist.srno) + "' ";
								db.executeQuery(query);

								// Insert-or-update keyed by VTABSSRNo: an existing service request
								// row is updated, otherwise a full row is inserted. cur is closed
								// first because it still holds the previous query.
								String select = "SELECT  * FROM tbl_ServiceRequest where VTABSSRNo='"
										+ sqlText(Compliantlist.vtab) + "'";
								if (cur != null) cur.close();
								cur = db.selectQuery(select);
								cur.moveToFirst();
								System.out
										.println("tbl_ServiceRequest Count ******* -------"
												+ cur.getCount());

								if (cur.getCount() > 0) {

									// The update sets IsSync back to '0' and changes only the form
									// fields listed. The flags, the address, the vehicle details,
									// the names and the description keep the values stored when
									// the row was inserted.
									String queryupdatet = "UPDATE  tbl_ServiceRequest SET ServiceType='"
											+ sqlText(ppl.toString())
											+ "',RegNo='"
											+ sqlText(reg)
											+ "',KMS='"
											+ sqlText(kms.toString().trim())
											+ "',ParentProductLine='"
											+ sqlText(flag_prod)
											+ "',AssignedToSA='"
											+ sqlText(Variable.USERNAME)
											+ "',DivisionId='"
											+ sqlText(Variable.DIVCODE)
											+ "',OriginId='"
											+ sqlText(Variable.ORGCODE)
											+ "',VTABSSRNo='"
											+ sqlText(Compliantlist.vtab)
											+ "',operation='"
											+ sqlText(flag_oper.toString())
											+ "',RoadType='"
											+ sqlText(flag_rod.toString())
											+ "',LabourRateList='"
											+ sqlText(flag_laborrate)
											+ "',InsuranceCo='"
											+ sqlText(flag_insu)
											+ "',IsSync='0', PhoneNos='"
											+ sqlText(mob)
											+ "' where   VTABSSRNo ='"
											+ sqlText(Compliantlist.vtab) + "' ";
									db.executeQuery(queryupdatet);
									System.out
											.println("queryupdate -------"
													+ queryupdatet);

								} else {

									// The insert joins the form values with the SR row fields read
									// in onCreate, and sets Status to 'Attended by SA' and IsSync
									// to '0'. Any field that was null goes in as the text null,
									// because sqlText returns null and string concatenation writes
									// it that way.
									String query6c = "INSERT INTO tbl_ServiceRequest(SRId,SRNo,ServiceType,Status,RegNo,KMS,BookedDate,ParentProductLine,Channel,AssignedToSA,Description,DivisionId,OriginId,VTABSSRNo,operation,RoadType,LabourRateList,InsuranceCo,SAAttendedDate,IsSync,PhoneNos,RevistFlag,PrevJCOpenedFlag,AMCFlag,JDPFlag,WarrantyFlag,EWFlag,CampaignFlag,ChassisNo,Description,CustAddress1, CustAddress2,  City ,  CState ,  PinCode , Country ,  Model ,  Colour ,  SoldOn ,  EngineNumber ,amc , jcopen, FirstName,LastName) values ('"
											+ sqlText(srid.toString())
											+ "','"
											+ sqlText(Compliantlist.srno)
											+ "','"
											+ sqlText(ppl.toString())
											+ "','Attended by SA','"
											+ sqlText(reg.toString())
											+ "','"
											+ sqlText(kms.toString())
											+ "','"
											+ sqlText(bookeddate)
											+ "','"
											+ sqlText(flag_prod)
											+ "','"
											+ sqlText(chan)
											+ "','"
											+ sqlText(Variable.USERNAME)
											+ "','"
											+ sqlText(summary.toString())
											+ "','"
											+ sqlText(Variable.DIVCODE)
											+ "','"
											+ sqlText(Variable.ORGCODE)
											+ "','"
											+ sqlText(Compliantlist.vtab)
											+ "','"
											+ sqlText(flag_oper.toString())
											+ "','"
											+ sqlText(flag_rod.toString())
											+ "','"
											+ sqlText(flag_laborrate)
											+ "','"
											+ sqlText(flag_insu.toString())
											+ "','"
											+ sdf.format(new Date())
											+ "','0','"
											+ sqlText(mob)
											+ "','"
											+ sqlText(flag_rev)
											+ "','"
											+ sqlText(flag_prev)
											+ "','"
											+ sqlText(flag_amc)
											+ "','"
											+ sqlText(flag_jdp)
											+ "','"
											+ sqlText(flag_warr)
											+ "','"
											+ sqlText(flag_ewarr)
											+ "','"
											+ sqlText(flag_camp)
											+ "','"
											+ sqlText(chass)
											+ "','"
											+ sqlText(des)
											+ "','"
											+ sqlText(addr1)
											+ "', '"
											+ sqlText(addr2)
											+ "', '"
											+ sqlText(city)
											+ "' ,  '"
											+ sqlText(state)
											+ "' ,  '"
											+ sqlText(pin)
											+ "' , '"
											+ sqlText(country)
											+ "' , '"
											+ sqlText(model)
											+ "' , '"
											+ sqlText(color)
											+ "' ,  '"
											+ sqlText(soldon)
											+ "' ,  '"
											+ sqlText(engno)
											+ "' ,'"
											+ sqlText(amcd)
											+ "' ,  '" + sqlText(jcopend) + "', '" + sqlText(fname) + "','" + sqlText(lname) + "')";

									db.executeQuery(query6c);
									System.out.println("query6 c-------"
											+ query6c);

								}

							}
							// Clears the static fields of Estimate, Vehiceldata and Compliantlist
							// so the next SR starts from empty values. Vehiceldata.pinint is set
							// to 1 rather than 0.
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
							Compliantlist.flag = 0;
							Compliantlist.vtab = "";
							Compliantlist.srno = "";
							// Both tables are emptied completely, which deletes every row in them
							// and not only those of this SR.
							sqlHandler1 = new SqlHandler1(CreateSR.this);
							sqlHandler1.executeQuery("delete from Compliant");
							sqlHandler1.executeQuery("delete from Performed");

							Intent j = new Intent(CreateSR.this,
									spin.tmsa.cvbu.SrList.class);
							startActivity(j);

						}

						else if (item.getTitle().toString()
								.equalsIgnoreCase("Logout")) {

							// Logout asks for confirmation. Yes clears Variable.USERNAME and
							// Variable.auth and starts MainActivity without finishing this screen;
							// No only dismisses the dialog.
							AlertDialog.Builder builder = new AlertDialog.Builder(
									CreateSR.this);
							builder.setTitle("LOGOUT");
							builder.setMessage("Do you want  to Logout?")
									.setCancelable(false)
									.setPositiveButton(
											"Yes",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													Variable.USERNAME = "";
													Variable.auth = "";
													Intent i = new Intent(
															CreateSR.this,
															MainActivity.class);
													startActivity(i);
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

						// true is returned for every item, including ones that matched no branch.
						return true;
					}
				});
				popup.show();
			}
		};

		bsetting.setOnClickListener(settingsClick);

		// Next checks the fields in a fixed order and shows only the toast of the first check that
		// fails. Nothing is saved or opened until every check passes.
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				final String ppl = spsrty.getSelectedItem().toString();
				final String flag_oper = spoper.getSelectedItem().toString();
				final String flag_prod = spmod.getSelectedItem().toString();
				final String flag_laborrate = splabrat.getSelectedItem().toString();
				final String flag_rod = roadtype.getSelectedItem().toString();
				final String kms = edkms.getText().toString();
				final String flag_insu = spinsu.getSelectedItem().toString();
				final String summary = edsumm.getText().toString();
				final String reg = edreg.getText().toString();
				final String lname = edlname.getText().toString();
				final String fname = edfname.getText().toString();
				final String mob = edmob.getText().toString();

				// The registration is checked after trimming, but the saved value and the VTAB
				// prefix use the text as typed.
				if (reg.trim().length() == 0) {

					Toast.makeText(CreateSR.this,
							"Enter the registration number ",
							Toast.LENGTH_LONG).show();

				} else if (ppl.equalsIgnoreCase("select")) {

					Toast.makeText(CreateSR.this, "Enter the service type ",
							Toast.LENGTH_LONG).show();
				} else if (ppl
						.equalsIgnoreCase("Chassis Not Exists E-Breakdown")|| ppl.equalsIgnoreCase("PDI")|| ppl.equalsIgnoreCase("Chassis Not Existing")) {

					Toast.makeText(CreateSR.this, "Service Type not covered by TMSA Application ",
							Toast.LENGTH_LONG).show();
				} else if (flag_oper.equalsIgnoreCase("select")) {

					Toast.makeText(CreateSR.this,
							"Enter the operation Type ", Toast.LENGTH_LONG)
							.show();
				} else if (flag_insu.equalsIgnoreCase("select")) {

					Toast.makeText(CreateSR.this,
							"Enter the Insurance Company ", Toast.LENGTH_LONG)
							.show();

				} else if (kms.equalsIgnoreCase("")) {

					Toast.makeText(CreateSR.this, "Enter the current kms ",
							Toast.LENGTH_LONG).show();
				}
				else if (mob.equalsIgnoreCase("")) {

					Toast.makeText(CreateSR.this,
							"Enter the Mobile number", Toast.LENGTH_LONG)
							.show();
				}
				else if (mob.length() < 10) {

					Toast.makeText(CreateSR.this,
							"The Mobile number length less than 10",
							Toast.LENGTH_LONG).show();
				} else if (flag_prod
						.equalsIgnoreCase("select")) {

					Toast.makeText(CreateSR.this, "Enter the ppl ",
							Toast.LENGTH_LONG).show();

				} else if (mob.startsWith("0")) {
					Toast.makeText(CreateSR.this,
							"Mobile Number Should Not Start With 0(Zero)",
							Toast.LENGTH_LONG).show();
				}
				
				else {
					// Next formats the VTAB time as ddMMyyHHmmss, day first, while both Home paths
					// use MMddyyHHmmss. The prefix rule, at most the first seven characters of
					// reg, is the same on all three paths.
					if ("".equalsIgnoreCase(Compliantlist.vtab)) {

						SimpleDateFormat dd1 = new SimpleDateFormat(
								"ddMMyyHHmmss");
						Date dt = new Date();
						String time = dd1.format(dt);
						System.out.println("date time " + time);
						String tempvtab = reg.toString();
						String temp;
						if (tempvtab.length() > 6) {
							temp = tempvtab.toString().substring(0, 7);
						} else {
							temp = tempvtab.toString();
						}
						System.out.println("tempvtab " + time + temp);
						inid = temp + time;
						Compliantlist.vtab = temp + time;
						Compliantlist.flag = 1;
						System.out.println("NEXT NEW Compliantlist.vtab"
								+ Compliantlist.vtab);
					}
					// inid is set to Compliantlist.vtab on every pass, so the update below writes
					// the number that is current, whether it is new or stored.
					inid = Compliantlist.vtab;
					final SimpleDateFormat sdf = new SimpleDateFormat(
							"MM/dd/yyyy HH:mm:ss");
					// This update sets RegNo, but unlike the Home saves it sets neither the names
					// nor SAAttendedDate.
					String query = "UPDATE tbl_VehicleSRList SET ServiceType='"
							+ sqlText(ppl.toString()) + "',KMS='"
							+ sqlText(kms.toString().trim())
							+ "',ParentProductLine='" + sqlText(flag_prod) + "',AssignedToSA='"
							+ sqlText(Variable.USERNAME) + "',Description='" + sqlText(summary)
							+ "',DivisionId='" + sqlText(Variable.DIVCODE)
							+ "',OriginId='" + sqlText(Variable.ORGCODE)
							+ "',VTABSSRNo='" + sqlText(Compliantlist.vtab)
							+ "',operation='" + sqlText(flag_oper.toString())
							+ "',RoadType='" + sqlText(flag_rod.toString())
							+ "',LabourRateList='" + sqlText(flag_laborrate)
							+ "',InsuranceCo='" + sqlText(flag_insu)
							+ "',IsOpened='N' ,IsJCOpened='Y' ,RegNo ='" + sqlText(reg) + "' where SRNo ='"
							+ sqlText(Compliantlist.srno) + "' ";
					db.executeQuery(query);
					System.out.println("queryupdate -------" + query);

					String select = "SELECT  * FROM tbl_ServiceRequest where VTABSSRNo='"
							+ sqlText(Compliantlist.vtab) + "'";
					// This is the same insert-or-update as on the Home paths. Next writes a
					// timestamp only when it inserts, through SAAttendedDate.
					if (cur != null) cur.close();
					cur = db.selectQuery(select);
					cur.moveToFirst();
					if (cur.getCount() > 0) {

						String queryupdatet = "UPDATE  tbl_ServiceRequest SET ServiceType='"
								+ sqlText(ppl.toString())
								+ "',RegNo='"
								+ sqlText(reg)
								+ "',KMS='"
								+ sqlText(kms.toString().trim())
								+ "',ParentProductLine='"
								+ sqlText(flag_prod)
								+ "',AssignedToSA='"
								+ sqlText(Variable.USERNAME)
								+ "',DivisionId='"
								+ sqlText(Variable.DIVCODE)
								+ "',OriginId='"
								+ sqlText(Variable.ORGCODE)
								+ "',VTABSSRNo='"
								+ sqlText(inid)
								+ "',operation='"
								+ sqlText(flag_oper.toString())
								+ "',RoadType='"
								+ sqlText(flag_rod.toString())
								+ "',LabourRateList='"
								+ sqlText(flag_laborrate)
								+ "',InsuranceCo='"
								+ sqlText(flag_insu)
								+ "',IsSync='0', PhoneNos='"
								+ sqlText(mob)
								+ "' where   VTABSSRNo ='"
								+ sqlText(Compliantlist.vtab) + "' ";
						db.executeQuery(queryupdatet);
						System.out.println("queryupdate -------" + queryupdatet);

					} else {

						query = "INSERT INTO tbl_ServiceRequest(SRId,SRNo,ServiceType,Status,RegNo,KMS,BookedDate,ParentProductLine,Channel,AssignedToSA,Description,DivisionId,OriginId,VTABSSRNo,operation,RoadType,LabourRateList,InsuranceCo,SAAttendedDate,IsSync,PhoneNos,RevistFlag,PrevJCOpenedFlag,AMCFlag,JDPFlag,WarrantyFlag,EWFlag,CampaignFlag,ChassisNo,Description,CustAddress1, CustAddress2,  City ,  CState ,  PinCode , Country ,  Model ,  Colour ,  SoldOn ,  EngineNumber ,amc , jcopen,FirstName,LastName) values ('"
								+ sqlText(srid.toString())
								+ "','"
								+ sqlText(Compliantlist.srno)
								+ "','"
								+ sqlText(ppl.toString())
								+ "','Attended by SA','"
								+ sqlText(reg.toString())
								+ "','"
								+ sqlText(kms.toString())
								+ "','"
								+ sqlText(bookeddate)
								+ "','"
								+ sqlText(flag_prod)
								+ "','"
								+ sqlText(chan)
								+ "','"
								+ sqlText(Variable.USERNAME)
								+ "','"
								+ sqlText(summary.toString())
								+ "','"
								+ sqlText(Variable.DIVCODE)
								+ "','"
								+ sqlText(Variable.ORGCODE)
								+ "','"
								+ sqlText(Compliantlist.vtab)
								+ "','"
								+ sqlText(flag_oper.toString())
								+ "','"
								+ sqlText(flag_rod.toString())
								+ "','"
								+ sqlText(flag_laborrate)
								+ "','"
								+ sqlText(flag_insu.toString())
								+ "','"
								+ sdf.format(new Date())
								+ "','0','"
								+ sqlText(mob)
								+ "','"
								+ sqlText(flag_rev)
								+ "','"
								+ sqlText(flag_prev)
								+ "','"
								+ sqlText(flag_amc)
								+ "','"
								+ sqlText(flag_jdp)
								+ "','"
								+ sqlText(flag_warr)
								+ "','"
								+ sqlText(flag_ewarr)
								+ "','"
								+ sqlText(flag_camp)
								+ "','"
								+ sqlText(chass)
								+ "','"
								+ sqlText(des)
								+ "','"
								+ sqlText(addr1)
								+ "', '"
								+ sqlText(addr2)
								+ "', '"
								+ sqlText(city)
								+ "' ,  '"
								+ sqlText(state)
								+ "' ,  '"
								+ sqlText(pin)
								+ "' , '"
								+ sqlText(country)
								+ "' , '"
								+ sqlText(model)
								+ "' , '"
								+ sqlText(color)
								+ "' ,  '"
								+ sqlText(soldon)
								+ "' ,  '"
								+ sqlText(engno)
								+ "' ,'"
								+ sqlText(amcd)
								+ "' ,  '"
								+ sqlText(jcopend)
								+ "','"
								+ sqlText(fname)
								+ "','" + sqlText(lname) + "')";

						db.executeQuery(query);
						System.out.println("query6 c akshay-------" + query);

					}
					

					// The form values travel to VehicleU as extras, along with the SR number and
					// the VTAB number. Both "rate" and "rtype" carry the labour rate selection.
					// finish() is not called, so this screen stays below VehicleU.
					Intent j = new Intent(CreateSR.this,
							spin.tmsa.cvbu.VehicleU.class);
					j.putExtra("srid", srn);
					j.putExtra("reg", reg);
					j.putExtra("srtype", ppl);
					j.putExtra("oper", flag_oper);
					j.putExtra("rate", flag_laborrate);
					j.putExtra("rodtype", flag_rod);
					j.putExtra("kms", kms);
					j.putExtra("ins", flag_insu);
					j.putExtra("sum", summary);
					j.putExtra("fname", fname);
					j.putExtra("lname", lname);
					j.putExtra("ppl", flag_prod);
					j.putExtra("rtype", flag_laborrate);
					j.putExtra("mob", mob);
					j.putExtra("vtab", Compliantlist.vtab);
					startActivity(j);

				}
			}
		});
		
		// The Home button saves without the Next checks, as long as the registration box is not
		// empty. It then resets the shared state and closes this screen with finish().
		home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				final String reg = edreg.getText().toString();
				final String kms = edkms.getText().toString();
				final String flag_prod = spmod.getSelectedItem()
						.toString();
				final String flag_srty = spsrty.getSelectedItem().toString();
				final String flag_oper = spoper.getSelectedItem().toString();
				final String flag_laborrate = splabrat.getSelectedItem().toString();
				final String flag_rod = roadtype.getSelectedItem().toString();
				final String flag_insu = spinsu.getSelectedItem().toString();
				final String summary = edsumm.getText().toString();
				final String lname=edlname.getText().toString();
				final String fname=edfname.getText().toString();
				final String mob = edmob.getText().toString();
				System.out.println("old Compliantlist.vtab hOME BUTTON "
						+ Compliantlist.vtab);
				// The VTAB number is generated only when none exists yet, with the same rule as
				// the menu Home path: at most seven characters of reg plus MMddyyHHmmss.
				if ("".equalsIgnoreCase(Compliantlist.vtab)) {
					final SimpleDateFormat dd1 = new SimpleDateFormat(
							"MMddyyHHmmss");
					final Date dt = new Date();
					final String time = dd1.format(dt);
					System.out.println("date time " + time);
					String tempvtab = reg.toString();
					String temp = null;
					if (tempvtab.length() > 6) {
						temp = tempvtab.toString().substring(0, 7);
					} else {
						temp = tempvtab.toString();
					}
					Compliantlist.vtab = temp + time;
					Compliantlist.flag = 1;
					System.out.println("NEW Compliantlist.vtab hOME BUTTON "
							+ Compliantlist.vtab);
				}
				// An empty registration skips both the SR list update and the service request
				// save.
				if (reg.length() != 0) {
					final SimpleDateFormat sdf = new SimpleDateFormat(
							"MM/dd/yyyy HH:mm:ss");
					final String query = "UPDATE tbl_VehicleSRList SET ServiceType='"
							+ sqlText(flag_srty.toString())
							+ "',FirstName='"
							+ sqlText(fname)
							+ "',LastName='"
							+ sqlText(lname)
							+ "',KMS='"
							+ sqlText(kms.toString().trim())
							+ "',ParentProductLine='"
							+ sqlText(flag_prod)
							+ "',AssignedToSA='"
							+ sqlText(Variable.USERNAME)
							+ "',Description='"
							+ sqlText(summary)
							+ "',DivisionId='"
							+ sqlText(Variable.DIVCODE)
							+ "',OriginId='"
							+ sqlText(Variable.ORGCODE)
							+ "',VTABSSRNo='"
							+ sqlText(Compliantlist.vtab)
							+ "',operation='"
							+ sqlText(flag_oper.toString())
							+ "',RoadType='"
							+ sqlText(flag_rod.toString())
							+ "',LabourRateList='"
							+ sqlText(flag_laborrate)
							+ "',InsuranceCo='"
							+ sqlText(flag_insu)
							+ "',SAAttendedDate='"
							+ sdf.format(new Date())
							+ "',IsOpened='N' ,IsJCOpened='Y' where SRNo ='"
							+ sqlText(Compliantlist.srno) + "' ";

					db.executeQuery(query);
					String select = "SELECT  * FROM tbl_ServiceRequest where VTABSSRNo='"
							+ sqlText(Compliantlist.vtab) + "'";
					if (cur != null) cur.close();
					cur = db.selectQuery(select);
					cur.moveToFirst();

					System.out.println("count srrequest ******** home-------"
							+ cur.getCount());
					if (cur.getCount() > 0) {

						String queryupdatet = "UPDATE  tbl_ServiceRequest SET ServiceType='"
								+ sqlText(flag_srty.toString())
								+ "',RegNo='"
								+ sqlText(reg)
								+ "',KMS='"
								+ sqlText(kms.toString().trim())
								+ "',ParentProductLine='"
								+ sqlText(flag_prod)
								+ "',AssignedToSA='"
								+ sqlText(Variable.USERNAME)
								+ "',DivisionId='"
								+ sqlText(Variable.DIVCODE)
								+ "',OriginId='"
								+ sqlText(Variable.ORGCODE)
								+ "',VTABSSRNo='"
								+ sqlText(Compliantlist.vtab)
								+ "',operation='"
								+ sqlText(flag_oper.toString())
								+ "',RoadType='"
								+ sqlText(flag_rod.toString())
								+ "',LabourRateList='"
								+ sqlText(flag_laborrate)
								+ "',InsuranceCo='"
								+ sqlText(flag_insu)
								+ "',IsSync='0', PhoneNos='"
								+ sqlText(mob)
								+ "' where   VTABSSRNo ='"
								+ sqlText(Compliantlist.vtab) + "' ";
						db.executeQuery(queryupdatet);
						System.out.println("queryupdate home-------"
								+ queryupdatet);

					} else {

						String query6 = "INSERT INTO tbl_ServiceRequest(SRId,SRNo,ServiceType,Status,RegNo,KMS,BookedDate,ParentProductLine,Channel,AssignedToSA,Description,DivisionId,OriginId,VTABSSRNo,operation,RoadType,LabourRateList,InsuranceCo,SAAttendedDate,IsSync,PhoneNos,RevistFlag,PrevJCOpenedFlag,AMCFlag,JDPFlag,WarrantyFlag,EWFlag,CampaignFlag,ChassisNo,Description,CustAddress1, CustAddress2,  City ,  CState ,  PinCode , Country ,  Model ,  Colour ,  SoldOn ,  EngineNumber ,amc , jcopen, FirstName,LastName) values ('"
								+ sqlText(srid.toString())
								+ "','"
								+ sqlText(Compliantlist.srno)
								+ "','"
								+ sqlText(flag_srty.toString())
								+ "','Attended by SA','"
								+ sqlText(reg.toString())
								+ "','"
								+ sqlText(kms.toString())
								+ "','"
								+ sqlText(bookeddate)
								+ "','"
								+ sqlText(flag_prod)
								+ "','"
								+ sqlText(chan)
								+ "','"
								+ sqlText(Variable.USERNAME)
								+ "','"
								+ sqlText(summary.toString())
								+ "','"
								+ sqlText(Variable.DIVCODE)
								+ "','"
								+ sqlText(Variable.ORGCODE)
								+ "','"
								+ sqlText(Compliantlist.vtab)
								+ "','"
								+ sqlText(flag_oper.toString())
								+ "','"
								+ sqlText(flag_rod.toString())
								+ "','"
								+ sqlText(flag_laborrate)
								+ "','"
								+ sqlText(flag_insu.toString())
								+ "','"
								+ sdf.format(new Date())
								+ "','0','"
								+ sqlText(mob)
								+ "','"
								+ sqlText(flag_rev)
								+ "','"
								+ sqlText(flag_prev)
								+ "','"
								+ sqlText(flag_amc)
								+ "','"
								+ sqlText(flag_jdp)
								+ "','"
								+ sqlText(flag_warr)
								+ "','"
								+ sqlText(flag_ewarr)
								+ "','"
								+ sqlText(flag_camp)
								+ "','"
								+ sqlText(chass)
								+ "','"
								+ sqlText(des)
								+ "','"
								+ sqlText(addr1)
								+ "', '"
								+ sqlText(addr2)
								+ "', '"
								+ sqlText(city)
								+ "' ,  '"
								+ sqlText(state)
								+ "' ,  '"
								+ sqlText(pin)
								+ "' , '"
								+ sqlText(country)
								+ "' , '"
								+ sqlText(model)
								+ "' , '"
								+ sqlText(color)
								+ "' ,  '"
								+ sqlText(soldon)
								+ "' ,  '"
								+ sqlText(engno)
								+ "' ,'"
								+ sqlText(amcd)
								+ "' ,  '"
								+ sqlText(jcopend)
								+ "','"
								+ sqlText(fname)
								+ "','" + sqlText(lname) + "')";

						db.executeQuery(query6);
						System.out.println("query6 c home-------" + query6);

					}
				}

				// Compliantlist.flag is left as it was set above, unlike on the menu Home path,
				// which resets it to 0.
				Customer_Details.flag = 0;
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

				// Every row in Compliant and Performed is deleted before the screen closes.
				sqlHandler1 = new SqlHandler1(CreateSR.this);
				sqlHandler1.executeQuery("delete from Compliant");
				sqlHandler1.executeQuery("delete from Performed");

				finish();

			}

		});

	}

	/**
	 * Back does nothing, so the user leaves this screen only through Next, the Home button or the
	 * popup menu items.
	 */
	@Override
	public void onBackPressed() {
		// Back navigation is intentionally disabled on this screen
	}

	/**
	 * Closes whichever query cur held last. The history cursor was already closed in onCreate.
	 */
	@Override
	protected void onDestroy() {
		if (cur != null) cur.close();
		super.onDestroy();
	}

	/**
	 * Doubles each single quote so a value stays inside its quoted SQL literal; for example it's
	 * becomes it''s. null returns null, which string concatenation then writes as the text null.
	 */
	private static String sqlText(Object value) {
		return value == null ? null : value.toString().replace("'", "''");
	}

	/**
	 * Fills the spinner chosen by type from its master table, with "Select" added first. It then
	 * preselects the item equal to the matching stored value. If several items match, the last one
	 * wins; if none match, the spinner stays on "Select". Only the product line comparison ignores
	 * case.
	 */
	private void loadSpinnerData(String type) {

		// On the first call this closes the SR row cursor from onCreate. A type that matches no
		// branch below only closes cur and fills nothing.
		if (cur != null) cur.close();
		if (type.contentEquals("mod")) {

			// Lists each distinct product line once, sorted. The <> '' test also skips rows whose
			// line is null, because comparing null gives no true result in SQL.
			selectQuery1 = "SELECT   DISTINCT (ParentProductLine)  FROM tbl_VehicleModelMaster  where ParentProductLine <> '' ORDER BY ParentProductLine";
			cur = db.selectQuery(selectQuery1);
			System.out.println("tbl_VehicleModelMaster %%%%" + cur.getCount());
			cur.moveToFirst();
			list5 = new ArrayList<String>();
			list5.add("Select");
			// moveToFirst returns false when there are no rows, so the list then holds only
			// "Select".
			if (cur.moveToFirst()) {
				do {
					list5.add(cur.getString(0));
					System.out.println("$$$$$$$$$$$$@@@@@@@@"
							+ cur.getString(0));

				} while (cur.moveToNext());

			}

			MyCustomerAdapter dataAdapter5 = new MyCustomerAdapter(this,
					R.layout.txt, list5);

			// attaching data adapter to spinner
			spmod.setAdapter(dataAdapter5);
			// Example: with list5 = [Select, A, B] and tempppl "b", the loop matches index 2
			// regardless of case, so possty becomes 2 and B is selected.
			for (int i = 0; i < list5.size(); i++) {

				if (list5.get(i).equalsIgnoreCase(
						tempppl)){
					
						possty = i;
						System.out.print("postion iiiiiiiiiiiiii" + i);
						String item = list5.get(i);
						System.out.println("Item " + i + " : " + item);
						spmod.setSelection(possty);

					}
					System.out.print("p #################" + i);

				
			}

		}
		if (type.contentEquals(SPTYPE)) {

			// Service types come from the DisplayType column of tbl_ServiceList, in sorted order.
			selectQuery1 = "Select DisplayType from tbl_ServiceList ORDER BY DisplayType";
			cur = db.selectQuery(selectQuery1);
			cur.moveToFirst();
			list = new ArrayList<String>();
			list.add("Select");
			if (cur.moveToFirst()) {
				int i = 0;
				do {
					list.add(cur.getString(0));
					System.out.println("$$$$$$$$$$$$" + cur.getString(0)
							+ list.get(i));

					i++;
				} while (cur.moveToNext());

			}

			MyCustomerAdapter dataAdapter = new MyCustomerAdapter(this,
					R.layout.txt, list);

			// attaching data adapter to spinner
			spsrty.setAdapter(dataAdapter);
			// The service type match is case-sensitive, so a stored "pdi" would not select an item
			// "PDI" and the spinner would stay on "Select".
			for (int i = 0; i < list.size(); i++) {

				if (list.get(i).equals(
						tempsty)){
					
						possty = i;
						System.out.print("postion iiiiiiiiiiiiii" + i);
						String item = list.get(i);
						System.out.println("Item " + i + " : " + item);
						spsrty.setSelection(possty);

					}
					System.out.print("p #################" + i);

				
			}

		}

		if (type.contentEquals(INSU)) {

			// Insurance companies come from the DisplayType column of tbl_InsuranceCompany, in
			// sorted order.
			selectQuery2 = "SELECT  DisplayType FROM tbl_InsuranceCompany ORDER BY DisplayType";
			cur = db.selectQuery(selectQuery2);
			cur.moveToFirst();
			list1 = new ArrayList<String>();
			list1.add("Select");
			if (cur.moveToFirst()) {
				do {
					list1.add(cur.getString(0));
					System.out.println("$$$$$$$$$$$$" + cur.getString(0));

				} while (cur.moveToNext());

			}
			MyCustomerAdapter dataAdapter1 = new MyCustomerAdapter(this,
					R.layout.txt, list1);

			// attaching data adapter to spinner
			spinsu.setAdapter(dataAdapter1);
			for (int i = 0; i < list1.size(); i++) {

				// A null tempins matches nothing, since equals(null) is false. The spinner then
				// stays on "Select", which Next rejects.
				if (list1.get(i).equals(tempins)){
					
						possty = i;
						System.out.print("postion iiiiiiiiiiiiii" + i);
						String item = list1.get(i);
						System.out.println("Item " + i + " : " + item);
						spinsu.setSelection(possty);

					}
					System.out.print("p #################" + i);

				
			}
		}
		if (type.contentEquals(OPER)) {

			// Operation types come from the DisplayType column of tbl_SROperationType, in sorted
			// order.
			selectQuery1 = "SELECT  DisplayType FROM tbl_SROperationType ORDER BY DisplayType";
			cur = db.selectQuery(selectQuery1);
			cur.moveToFirst();
			list2 = new ArrayList<String>();
			list2.add("Select");
			if (cur.moveToFirst()) {
				do {
					list2.add(cur.getString(0));
					System.out.println("$$$$$$$$$$$$" + cur.getString(0));

				} while (cur.moveToNext());

			}
			MyCustomerAdapter dataAdapter2 = new MyCustomerAdapter(this,
					R.layout.txt, list2);

			// attaching data adapter to spinner
			spoper.setAdapter(dataAdapter2);
			for (int i = 0; i < list2.size(); i++) {

				if (list2.get(i).equals(tempop)){
					
						possty = i;
						System.out.print("postion iiiiiiiiiiiiii" + i);
						String item = list2.get(i);
						System.out.println("Item " + i + " : " + item);
						spoper.setSelection(possty);

					}
					System.out.print("p #################" + i);

				
			}
		}
		if (type.contentEquals(LABRATE)) {

			// Labour rates come from the RateList column of tbl_RateList. Next does not check this
			// spinner, so "Select" can be saved from it.
			selectQuery1 = "SELECT   RateList FROM tbl_RateList ORDER BY RateList";
			cur = db.selectQuery(selectQuery1);
			cur.moveToFirst();
			list3 = new ArrayList<String>();
			list3.add("Select");
			if (cur.moveToFirst()) {
				do {
					list3.add(cur.getString(0));
					System.out.println("$$$$$$$$$$$$" + cur.getString(0));

				} while (cur.moveToNext());

			}
			MyCustomerAdapter dataAdapter3 = new MyCustomerAdapter(this,
					R.layout.txt, list3);

			// attaching data adapter to spinner
			splabrat.setAdapter(dataAdapter3);
			for (int i = 0; i < list3.size(); i++) {

				if (list3.get(i).equals(temprate)){
					
						possty = i;
						System.out.print("postion iiiiiiiiiiiiii" + i);
						String item = list3.get(i);
						System.out.println("Item " + i + " : " + item);
						splabrat.setSelection(possty);

					}
					System.out.print("p #################" + i);

				
			}
		}
		

		if (type.contentEquals(RDTYPE)) {

			// Road types come from the DisplayType column of tbl_RoadType. Like the labour rate,
			// this spinner is not checked by Next.
			selectQuery8 = "Select DisplayType from tbl_RoadType ORDER BY DisplayType";
			cur = db.selectQuery(selectQuery8);
			cur.moveToFirst();
			listrt = new ArrayList<String>();
			listrt.add("Select");
			if (cur.moveToFirst()) {
				int i = 0;
				do {
					listrt.add(cur.getString(0));
					System.out.println("$$$$$$$$$$$$" + cur.getString(0)
							+ listrt.get(i));

					i++;
				} while (cur.moveToNext());

			}

			MyCustomerAdapter dataAdapter44 = new MyCustomerAdapter(this,
					R.layout.txt, listrt);

			// attaching data adapter to spinner
			roadtype.setAdapter(dataAdapter44);
			for (int i = 0; i < listrt.size(); i++) {

				if (listrt.get(i).equals(
						temprt)){
					
						possty = i;
						System.out.print("postion iiiiiiiiiiiiii" + i);
						String item = listrt.get(i);
						System.out.println("Item " + i + " : " + item);
						roadtype.setSelection(possty);

					}
					System.out.print("p #################" + i);

				
			}

		}
	}

	/**
	 * Renders every spinner row, both the closed view and the drop-down, from R.layout.txt, with
	 * the item text in rspin.
	 */
	public class MyCustomerAdapter extends ArrayAdapter {

		List<String> items;

		public MyCustomerAdapter(Context context, int resource,
				List<String> items) {
			super(context, resource, items);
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

		/**
		 * A new row view is inflated on every call and convertView is not reused. items is the
		 * same list handed to the superclass, so position indexes both in the same way.
		 */
		public View getCustomView(int position, View convertView,
				ViewGroup parent) {

			// getLayoutInflater() belongs to the enclosing activity; the call works because the
			// adapter is an inner class of the activity.
			LayoutInflater inflater = getLayoutInflater();
			View row = inflater.inflate(R.layout.txt, parent, false);
			TextView label = (TextView) row.findViewById(R.id.rspin);
			label.setText(items.get(position));
			return row;
		}
	}

}
