/*
 * Builds the complaint step of a service request. It reads the request's row and flag columns from
 * the local database and shows flag icons, some of which open detail screens. It lets the user add
 * complaints, each checked against active tbl_ComplaintMaster entries. Complaints that came with
 * the request live in tbl_VehicleSRComplaintList under SRNo, and complaints added here go to
 * tbl_ServiceRequestComplaints under the vtab number with CRMDMSFlag '1'; showList merges both
 * into one list. The next button either saves locally (no login token, or no connection when the
 * screen opened) or, after a small sum question, runs the service task. That task posts a SOAP
 * request and rewrites local tables from the reply, and exits toward the next step open
 * Performed_jobs with srid, vtab, ppl and rate extras.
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
import android.os.StrictMode;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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

public class Compliant extends ReportingActivity  {

	/**
	 * Parallel arrays rebuilt by showList. Index i in all three describes the same list row: rows
	 * from tbl_VehicleSRComplaintList come first, then rows added on this screen.
	 */
	public String[] customerVoices =null;
	public String[] complaintCodes =null;
	public String[] complaintDescs =null;
	int countmaster=0;
	/**
	 * XML fragment of TmCustomerComplaint elements. The service task resets it to empty on each
	 * run, rebuilds it from the added rows and splices it into the request envelope.
	 */
	public String complaintList;
	/**
	 * Shared cursor field. cur is overwritten by onCreate, by both autocomplete loaders and by the
	 * service task, so what it points to depends on which of them ran last.
	 */
	public Cursor cur,cur1;
	public Button btnadd;
	/**
	 * Values copied from the launching intent's extras in onCreate. They feed the local UPDATE
	 * statements, the SOAP request body and the extras passed on to Performed_jobs. reg is
	 * upper-cased right after it is read, so that extra must be present.
	 */
	public String lname,oper,rate,rodtype,kms,srtype,reg,mob,ins,sum,fname,ppl;
	/**
	 * Query strings kept as fields. selectQuery1 is reused as scratch text by onCreate, both
	 * loaders and the service task, so its content is only meaningful right after it is assigned.
	 */
	public String selectQuery,selectQuery1,selectQuery4;
	public Button datePicker_button,timePicker_button;	
	public AutoCompleteTextView autocode  , autodesc ;
	public EditText edvoice;

	public EditText edsrno;
	public ListView lv,lv1;
	public ArrayAdapter<String> adapter,adapter1;
	TextView btnnext,back,lvltxt,home;
	RadioGroup radiocomp;
	/**
	 * db runs almost every read and write on the request tables here, including those made inside
	 * the adapter's owner methods. db1 is used only for the sync count query in the service task.
	 * db2 clears the Compliant table and records sent rows in srCompliant.
	 */
	public SqlHandler db,db1;
	public SqlHandler1 db2;
	ImageView jdpf,warrf,ewarrf,amcf,jcopnf,campf,revf,hisf,blogin,bconn;
	RadioButton radiocc,radiocd;

	String rate1;
	/**
	 * sqlHandler empties the Compliant table in onCreate and in both exception paths of the
	 * service task. sqlHandler1 is created only by the Home menu action, to empty Compliant and
	 * Performed.
	 */
	public SqlHandler1 sqlHandler,sqlHandler1;
	/**
	 * Replaced on every showList call. It receives the split point count so it can tell read-only
	 * rows from deletable ones.
	 */
	CompliantListAdapter1 contactListAdapter1;

	/**
	 * Month/day/year with 24-hour time and seconds. It formats SAAttendedDate in the local
	 * updates, TMActualWorkStartDate in the request and the time line of the error dialog.
	 */
	SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

	public String temp_VTABSSRNO;
	CheckConnectivity connectivityChecker;


	ImageView bsetting  ;
	/**
	 * Error text chosen by the service task for the reply it got. onPostExecute passes it to
	 * errormsg when flag is true.
	 */
	String msg;

	CheckConnectivity conn;
	/**
	 * Connection state read once in onCreate. The next button branches on this stored value, so a
	 * connection gained or lost after the screen opened is not seen there.
	 */
	boolean connf;
	/**
	 * id is the SR number from the srid extra and is used as SRNo. inid is the vtab extra and is
	 * used as VTABSSRNo for complaints added here, and as the prefix of each complaint Id sent in
	 * the request.
	 */
	String id,inid;


	UrlService urlService;
	Variable global = new Variable();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.compliant);
		// Relaxes StrictMode for the UI thread, so the database work done directly in click
		// handlers does not trigger its penalties.
		if (Build.VERSION.SDK_INT >= 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// The intent must carry extras: getExtras() is dereferenced at once, id builds every SRNo
		// lookup, and reg is upper-cased below.
		Bundle b = getIntent().getExtras();
		id = b.getString("srid");
		
		// Stores the SR number in Compliantlist's static srno field. The Home menu action resets
		// it to empty.
		Compliantlist.srno=id;
		
		srtype = b.getString("srtype");
		ppl = b.getString("ppl");
		inid = b.getString("vtab");
		fname = b.getString("fname");
		lname = b.getString("lname");
		oper = b.getString("oper");
		rate = b.getString("rate");
		rodtype = b.getString("rodtype");
		kms = b.getString("kms");
		ins = b.getString("ins");
		sum = b.getString("sum");
		reg = b.getString("reg");
		rate1 =b.getString("rate");
		mob = b.getString("mob");
		
		sqlHandler = new SqlHandler1(this);
		// reg is upper-cased before use, so the error dialog shows the registration in capitals
		// whatever case the extra used.
		reg = reg.toUpperCase();

		System.out.println("coooooo1!!!!!!!!!!!!"+id);

		radiocomp =(RadioGroup) findViewById(R.id.radiocomplaint);
		edsrno =(EditText)findViewById(R.id.edsrn);
		lv=(ListView)findViewById(R.id.lvcomp);
		edvoice=(EditText)findViewById(R.id.editvoice);
		autocode=(AutoCompleteTextView)findViewById(R.id.autocode);
		btnadd=(Button)findViewById(R.id.btnadd);
		btnnext=(TextView)findViewById(R.id.srdone);
		lvltxt=(TextView)findViewById(R.id.t1voice);
		home=(TextView)findViewById(R.id.home);
		jdpf=(ImageView)findViewById(R.id.ijdp);
		warrf=(ImageView)findViewById(R.id.iwarr);
		ewarrf=(ImageView)findViewById(R.id.iewarr);
		amcf=(ImageView)findViewById(R.id.iamc);
		jcopnf=(ImageView)findViewById(R.id.ijcopen);
		campf=(ImageView)findViewById(R.id.icamp);
		revf=(ImageView)findViewById(R.id.irevisit);
		hisf=(ImageView)findViewById(R.id.ihistory);
		radiocc =(RadioButton)findViewById(R.id.radioButton1);
		radiocd =(RadioButton)findViewById(R.id.radioButton2);
		
		db2 = new SqlHandler1(this);
		
		// Checks the code button before any listener exists. The change listener is attached
		// later, so this call does not fire it; radio() loads the matching suggestions instead.
		radiocd.setChecked(true);
		
		blogin=(ImageView)findViewById(R.id.blogin);
		bconn=(ImageView)findViewById(R.id.bwifi);
	
		conn = new CheckConnectivity();
		// checkNow runs only here. The wifi icon switches to its on image only when it returns
		// true, and connf keeps that answer for the next button.
		connf=conn.checkNow(this);

		System.out.print("Connection checking " + connf);

		if(connf)
		{
			bconn.setImageResource(R.drawable.wifion);
		}

		// An empty login token means the user has no session. The key icon shows this, and the
		// next button treats the same empty token as offline mode.
		if("".equalsIgnoreCase(Variable.auth))
		{
			blogin.setImageResource(R.drawable.key_deny);
		}
		else
		{
			blogin.setImageResource(R.drawable.key_accept);
		}

		// Empties the Compliant table whenever the screen is created, so no rows left from an
		// earlier request remain in it.
		selectQuery1 ="delete  FROM Compliant ";
		db2.executeQuery(selectQuery1);
		
		// Query to show history & revisit,warranty, extended warrnaty, open jc
		selectQuery ="SELECT  * FROM tbl_VehicleSRList where SRNo LIKE '"+id+"'";
		// cur is moved to the first row without checking its count, so the SR must exist in
		// tbl_VehicleSRList. Column 0 is read as the integer row id and column 1 is shown in the
		// SR number box.
		db = new SqlHandler(Compliant.this);
		db1 = new SqlHandler(Compliant.this);
		cur = db.selectQuery(selectQuery);
		cur.moveToFirst(); 
		int _id =cur.getInt(0);
		String jdp,revvv,warr,ewarr,amc,jcop,campp;
		String s =cur.getString(1).toString();
		edsrno.setText(s);
		String his=" ";
		selectQuery4 ="SELECT  * FROM tbl_VehicleHistoryList where SRNo LIKE '"+id+"'";
		// Only the row count of this history query is used. One or more rows set his to y, which
		// arms the history icon below; otherwise his stays a single space.
		cur1 = db.selectQuery(selectQuery4);
		if(cur1!=null && cur1.getCount()>0)
		{
			his="y";
			System.out.println("History ...."+his);
		}
		int c  = cur.getCount();
		
		if(c>-1){
			
			System.out.println("temp service type >>>>>>.."+cur.getString(21).toString());
			System.out.println("temp ser vice type >>>>>>.."+cur.getString(24).toString());
			System.out.println("temp ser vice type >>>>>>.."+cur.getString(25).toString());
			System.out.println("temp ser vice type >>>>>>.."+cur.getString(26).toString());
			System.out.println("temp ser vice type >>>>>>..9"+cur.getString(33));
			
			// Flag columns are read by position: 21, 22, 23, 24, 25, 26 and 33 go into revvv,
			// jcop, amc, jdp, warr, ewarr and campp. Each is compared to y ignoring case, so y and
			// Y both turn the flag on.
			revvv = cur.getString(21).toString();
			jcop = cur.getString(22).toString();
			amc =cur.getString(23);
			jdp = cur.getString(24).toString();
			warr =cur.getString(25).toString();
			ewarr =cur.getString(26).toString();
			campp =cur.getString(33).toString();
			
			// A y flag swaps in the active icon. Only the campaign, history, amc and jcop icons
			// also get a click handler, and each handler opens its detail screen with the srid
			// extra.
			if(campp.equalsIgnoreCase("y"))
			{
				campf.setImageResource(R.drawable.ic_ampaign);
				campf.setId(_id);
				if(campp.equalsIgnoreCase("y"))
				{
					campf.setImageResource(R.drawable.ic_ampaign);
					campf.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							System.out.println("CAMP dialog");

							Intent intent = new Intent(Compliant.this,
									Campian.class);
							intent.putExtra("srid",id);

							startActivity(intent);
						}
					});
				}	
			}
			// The history screen gets the same srid extra as the other detail screens. It is
			// reachable only when tbl_VehicleHistoryList had rows for this SR when the screen
			// opened.
			if(his.equalsIgnoreCase("y"))
			{
				hisf.setImageResource(R.drawable.ic_history);
				hisf.setId(_id);
				hisf.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						System.out.println("CAMP dialog");

						Intent intent = new Intent(Compliant.this,
								History.class);
						intent.putExtra("srid",id);

						startActivity(intent);
					}
				});
			}	
			// amc was read without toString(), unlike the other flag columns; the equalsIgnoreCase
			// call here still needs a non-null value.
			if(amc.equalsIgnoreCase("y"))
			{
				amcf.setImageResource(R.drawable.ic_av_amc);
				amcf.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(Compliant.this,Amcdetail.class);
						intent.putExtra("srid",id);

						startActivity(intent);
					}
				});
			}
			
			if(jcop.equalsIgnoreCase("y"))
			{
				jcopnf.setImageResource(R.drawable.ic_jcopen);
				jcopnf.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(Compliant.this,Jcnodetails.class);
						intent.putExtra("srid",id);

						startActivity(intent);
					}
				});
			}
			// The jdp, revvv, warr and ewarr flags only change icon images and attach no handlers
			// of their own.
			if(jdp.equalsIgnoreCase("y"))
			{
				jdpf.setImageResource(R.drawable.ic_av_jdp);
			}
			if(revvv.equalsIgnoreCase("y"))
			{
				revf.setImageResource(R.drawable.ic_av_revisit);
			}
			if(warr.equalsIgnoreCase("y"))
			{
				warrf.setImageResource(R.drawable.ic_av_warr);
			}
			if(ewarr.equalsIgnoreCase("y"))
			{
				ewarrf.setImageResource(R.drawable.ic_av_exwarr);
			}
			
			// This handler is attached whatever the warr flag says, so the warranty screen opens
			// even while the icon shows its default image.
			warrf.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(Compliant.this,WarrantyDetails.class);
					intent.putExtra("srid",id);

					startActivity(intent);
				}
			});
			
		}
	  
		sqlHandler = new SqlHandler1(Compliant.this);					     
		// Clears Compliant a second time through a fresh handler. db2 is then recreated before the
		// list is built.
		sqlHandler.executeQuery("delete from Compliant");			
		db2 = new SqlHandler1(Compliant.this);
		// showList needs db, id and inid, which is why it runs only after all three are set above.
		showList();

		// radio() fills the autocomplete for the button checked now. The listener below reloads
		// the suggestions whenever the selection changes.
		radio();
		radiocomp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				// radioButton1 switches input to complaint descriptions and radioButton2 to
				// complaint codes. lvltxt is relabelled to match the column being typed.
				if (arg1 == R.id.radioButton1) {
					lvltxt.setText("COMPLAINT DESC");
					loadAutoDatacd();
				} else if (arg1 == R.id.radioButton2) {
					lvltxt.setText("COMPLAINT CODE");
					loadAutoDatacc();
				}
			}
		});

		// The next button passes the complaints on. Its outcome depends on Variable.auth at click
		// time and on connf as stored in onCreate.
		btnnext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				// At least one complaint is needed: either a row added here, found by vtab number,
				// or one that came with the SR, found by SRNo. For example, 0 SR rows and 2 added
				// rows make noComplaints false and the flow continues. 0 and 0 show the toast and
				// stop.
				String sel = "SELECT * FROM tbl_ServiceRequestComplaints where VTABSSRNo = '" + inid + "' ";
				Cursor c = db.selectQuery(sel);
				
				String sel1 ="select * from tbl_VehicleSRComplaintList where SRNo ='"+id+"' ";
				Cursor c1 = db.selectQuery(sel1);
				
				System.out.println("VTAB " + inid);
				System.out.println("IDDDDD " + id);
				System.out.println("count0 "+c1.getCount());
				System.out.println("count "+c.getCount());
				boolean noComplaints = c1.getCount()==0&&c.getCount()<=0;
				c.close();
				c1.close();
				if(noComplaints)
				{
					Toast.makeText(Compliant.this, "Enter Atleast one Compliant Code",2000).show();
				}
				else
				{
					
					// Three outcomes follow. An empty token shows the offline dialog. A token with
					// no connection at start saves locally and warns. A token with a connection
					// asks the sum question before syncing.
					if("".equalsIgnoreCase(Variable.auth))
					{
						// The offline dialog cannot be dismissed by back or an outside tap; the
						// user must choose Proceed or Logout.
						AlertDialog.Builder builder = new AlertDialog.Builder(Compliant.this);
						
						builder.setTitle("Working in offline mode!");
						builder.setMessage("").setCancelable(
								false);
						builder.setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// IsSync '0' marks the request as not yet sent. The SR list row is
								// then rewritten with the entered values, with IsOpened 'N' and
								// IsJCOpened 'Y'.
								String s14="Update tbl_ServiceRequest SET IsSync='0' where SRNo='"+id+"'";
								db.executeQuery(s14);
								System.out.println("query6 -------"+s14);

								// In the offline and no-connection saves, AssignedToSA comes from
								// GSSRUp.assignedto; the online-task saves use Variable.USERNAME
								// instead.
								String query3 = "UPDATE tbl_VehicleSRList SET ServiceType='"
										+ srtype.toString()
										+ "',FirstName='"
										+ fname
										+ "',LastName='"
										+ lname
										+ "',KMS='"
										+ kms.toString().trim()
										+ "',ParentProductLine='"
										+ ppl
										+ "',Channel='VTABS SR',AssignedToSA='"
										+ GSSRUp.assignedto + "',Description='"
										+ sum + "',DivisionId='"
										+ Variable.DIVCODE + "',OriginId='"
										+ Variable.ORGCODE
										+ "',VTABSSRNo='" + inid
										+ "',operation='" + oper
										+ "',LabourRateList='" + rate
										+ "',InsuranceCo='" + ins
										+ "',SAAttendedDate='"
										+ sdf1.format(new Date())
										+ "',IsOpened='N' ,IsJCOpened='Y' where SRNo ='"
										+ id + "' ";
								db.executeQuery(query3);
								
								// Each complaint that came with the SR is copied into
								// tbl_ServiceRequestComplaints with CRMDMSFlag '0'. The row with
								// the same vtab number and code is deleted first, so repeating
								// this step leaves one copy per code. Cursor columns 1 to 5 go to
								// ComplaintId, ComplaintCode, ComplaintDesc, CustomerVoice and
								// RepeatFlag. Quotes in the description and voice are doubled for
								// the SQL literal. showList reads only flag '1' rows from that
								// table, so the copies do not show twice in the list.
								String sel1 = "Select * from tbl_VehicleSRComplaintList where SRNo ='"
										+ id + "'  ";
								final Cursor c1 = db.selectQuery(sel1);
								
								c1.moveToFirst();
								if (c1.getCount()> 0) {
									do {
										db.executeQuery("delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"+inid+"' and ComplaintCode='" + c1.getString(2) + "' ");
										String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) " +
												"values('"+id+"','"+ inid+"','"+ c1.getString(2)+"','"+c1.getString(3).replace("'", "''") +"','"+ c1.getString(4).replace("'", "''") +"','"+ c1.getString(1) +"','"+ c1.getString(5) +"','0')";
										db.executeQuery(query2);
										System.out.println("query-------"+query2);											
									} while (c1.moveToNext());
								}

								System.out.println("Successfully inserted compliant detail  list-----");
								System.out.print(" indiiiiid " + inid);
								// Performed_jobs is opened with the same four extra keys (srid,
								// vtab, ppl, rate) by every exit toward it on this screen.
								Intent intent = new Intent(Compliant.this,Performed_jobs.class);
								intent.putExtra("srid", id);									
								intent.putExtra("vtab", inid);
								intent.putExtra("ppl", ppl);
								intent.putExtra("rate", rate);
								
								startActivity(intent);
							}
						});	
						// Logout saves the same SR row update as Proceed but does not copy the
						// complaints, then opens MainActivity with no extras.
						builder.setNegativeButton("Logout", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								String s14="Update tbl_ServiceRequest SET IsSync='0' where SRNo='"+id+"'";
								db.executeQuery(s14);
								System.out.println("query6 -------"+s14);

								String query3 = "UPDATE tbl_VehicleSRList SET ServiceType='"
										+ srtype.toString()
										+ "',FirstName='"
										+ fname
										+ "',LastName='"
										+ lname
										+ "',KMS='"
										+ kms.toString().trim()
										+ "',ParentProductLine='"
										+ ppl
										+ "',Channel='VTABS SR',AssignedToSA='"
										+ GSSRUp.assignedto + "',Description='"
										+ sum + "',DivisionId='"
										+ Variable.DIVCODE + "',OriginId='"
										+ Variable.ORGCODE
										+ "',VTABSSRNo='" + inid
										+ "',operation='" + oper
										+ "',LabourRateList='" + rate
										+ "',InsuranceCo='" + ins
										+ "',SAAttendedDate='"
										+ sdf1.format(new Date())
										+ "',IsOpened='N' ,IsJCOpened='Y' where SRNo ='"
										+ id + "' ";
								db.executeQuery(query3);

								System.out.println("Successfully inserted Sr detail  list-----");
								System.out.println("Successfully inserted compliant detail  list-----");
								Intent intent = new Intent(Compliant.this,MainActivity.class);
												
								startActivity(intent);
							}
						});
						AlertDialog alert = builder.create();
						alert.show();
					}
					else
					{
						// With a token but no connection at start, the data is saved as in the
						// offline Proceed path before the warning dialog is shown.
						if (connf==false) {

							String s14="Update tbl_ServiceRequest SET IsSync='0' where SRNo='"+id+"'";
							db.executeQuery(s14);
							System.out.println("query6 -------"+s14);
							
							String query3 = "UPDATE tbl_VehicleSRList SET ServiceType='"
									+ srtype.toString()
									+ "',FirstName='"
									+ fname
									+ "',LastName='"
									+ lname
									+ "',KMS='"
									+ kms.toString().trim()
									+ "',ParentProductLine='"
									+ ppl
									+ "',Channel='VTABS SR',AssignedToSA='"
									+ GSSRUp.assignedto + "',Description='"
									+ sum + "',DivisionId='"
									+ Variable.DIVCODE + "',OriginId='"
									+ Variable.ORGCODE
									+ "',VTABSSRNo='" + inid
									+ "',operation='" + oper
									+ "',LabourRateList='" + rate
									+ "',InsuranceCo='" + ins
									+ "',SAAttendedDate='"
									+ sdf1.format(new Date())
									+ "',IsOpened='N' ,IsJCOpened='Y' where SRNo ='"
									+ id + "' ";
							db.executeQuery(query3);
							System.out.println("Successfully inserted Sr detail  list-----");
							
							// Same delete-then-insert copy as above, keyed on each complaint code
							// for this vtab number.
							String sel2 = "Select * from tbl_VehicleSRComplaintList where SRNo ='"
									+ id + "'  ";
							final Cursor c2 = db.selectQuery(sel2);
						
							c2.moveToFirst();
							if (c2.getCount()> 0) {
								do {
									db.executeQuery("delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"+inid+"' and ComplaintCode='" + c2.getString(2) + "' ");
									String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) " +
											"values('"+id+"','"+ inid+"','"+ c2.getString(2)+"','"+c2.getString(3).replace("'", "''") +"','"+ c2.getString(4).replace("'", "''") +"','"+ c2.getString(1) +"','"+ c2.getString(5) +"','0')";
									db.executeQuery(query2);
									System.out.println("query-------"+query2);											
								} while (c2.moveToNext());
							}

							// The local save has already run by the time this dialog appears. Its
							// only button moves on to Performed_jobs.
							AlertDialog.Builder builder = new AlertDialog.Builder(Compliant.this);

							builder.setTitle("No Internet Connection");
							builder.setMessage("Please Check Internet Connection\nTurn On Wifi").setCancelable(
									false);
							builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									System.out.println("Successfully inserted compliant detail  list-----");
									Intent intent = new Intent(Compliant.this,Performed_jobs.class);
									intent.putExtra("srid", id);									
									intent.putExtra("vtab", inid);
									intent.putExtra("ppl", ppl);
									intent.putExtra("rate", rate);
									
									startActivity(intent);
								}
							});	
							AlertDialog alert = builder.create();
							alert.show();
						}
						else
						{
							try { 
								// Builds a two-number sum question that must be answered before
								// the network task may start.
								final int UPPER_RANGE = 10;
								final int LOWER_RANGE = 0;

								SecureRandom random1 = new SecureRandom();
								int min = LOWER_RANGE;
								int max = UPPER_RANGE;

								// nextInt(max - min) + min yields min up to max - 1, so each
								// number lies between 0 and 9.
								int no1 = random1.nextInt(max - min) + min;
								
								SecureRandom random2 = new SecureRandom();
								int min2 = LOWER_RANGE;
								int max2 = UPPER_RANGE;

								int no2 = random2.nextInt(max2 - min2) + min2;

								// The expected answer therefore lies between 0 and 18. For
								// example, no1 3 and no2 7 ask for 10, and only typing 10 starts
								// the service task.
								final int result = no1+no2;

								AlertDialog.Builder alert = new AlertDialog.Builder(Compliant.this);

								alert.setTitle("USER VALIDATION");
								alert.setMessage("The Sum of two number "+no1+" + "+no2+" is =");

								// Set an EditText view to get user input
								final EditText input = new EditText(Compliant.this);
								input.setInputType(InputType.TYPE_CLASS_NUMBER);
								alert.setView(input);

								alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {  
										input.setRawInputType(Configuration.KEYBOARD_12KEY);   
										input.setGravity(Gravity.CENTER);

										// Pressing Ok closes the dialog in every case. An empty
										// answer starts nothing, and a wrong number shows a toast,
										// so the user presses next again and gets new numbers.
										String inputedValue = input.getText().toString();

										if ((input.getText().toString()).equals("")){ 
											input.setText("");
										} else {

											// The field takes digits through its number input
											// type. The parsed value is compared with result,
											// which was captured when the dialog was built.
											int inputResult = Integer.parseInt(inputedValue);

											if(inputResult == result){

												new service().execute();

												System.out.println("OK");                                           
											} else {
												Toast toast = Toast.makeText(Compliant.this, "Please enter the correct value", Toast.LENGTH_LONG);
												toast.show();
											}
										}
									}
								});

								alert.create().show();
							} catch(Exception e){                    
							}
						}
					}
				}
			}
		});
		
		home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the soft keyboard, then finish() closes the screen. This is the way out,
				// since the back key is ignored.
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(home.getWindowToken(), 0);
				finish();
			}
		});
		
		btnadd.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View v) {
				// Adds one complaint typed in autocode. An empty field is refused with a toast;
				// the voice text may be empty.
				sqlHandler = new SqlHandler1(Compliant.this);
				String voice = edvoice.getText().toString();
				String code = autocode.getText().toString();
				if (code.equalsIgnoreCase("")) {
					Toast.makeText(getApplicationContext(),
							"Please enter the code", 40000).show();
				} else {
					// Doubling each single quote lets the typed text sit inside the quoted SQL
					// literals below. For example, an input of O'Ring becomes O''Ring.
					int i = code.indexOf("'");
					if(i>-1)
					{
						code = code.replace("'", "''");
						System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@$$$$$ with single quote" + code);
					}

					System.out.println("COde selected " + code);
					String desc;
					// The typed text is compared with both the code and the description column,
					// and only Active master rows count. The first matching row supplies
					// masterCode and desc.
					String masterQuery = "SELECT  ComplaintCode,ComplaintDescription FROM tbl_ComplaintMaster where ( ComplaintCode= '" + code + "'or ComplaintDescription = '" + code + "' ) and Status='Active' ";
					Cursor c4 = db.selectQuery(masterQuery);
					
					c4.moveToFirst();
					
					// The master's own code is stored even when a description was typed, so every
					// added row carries a code. The list and the request then show that code.
					if (c4.getCount() > 0) {
						String masterCode=c4.getString(0);
						desc=c4.getString(1);
						System.out.println("descccccccccccccccccc " + desc);

						// Duplicates are refused in two places: an entry already added in
						// tbl_ServiceRequestComplaints for Compliantlist.vtab, or one already
						// present for this SR in tbl_VehicleSRComplaintList. Both checks compare
						// the typed text, not masterCode.
						Cursor existing = db.selectQuery("select * FROM tbl_ServiceRequestComplaints where VTABSSRNo = '"+Compliantlist.vtab+"' and (ComplaintCode= '"+code+"' or ComplaintDesc= '"+code+"')");
				
						existing.moveToFirst();
						Cursor listed = db.selectQuery("SELECT  ComplaintCode,ComplaintDesc FROM tbl_VehicleSRComplaintList where (ComplaintCode= '" + code + "' or ComplaintDesc= '" + code + "' ) and SRNo = '" + id + "'");
						System.out.println(" ode exixtds in table "+existing.getCount()+listed.getCount());												
						listed.moveToFirst();
						// The added-table check is tested first. Both cases show the same toast
						// and insert nothing.
						if(existing.getCount()>0)
						{
							String[] numdes = new String[existing.getCount()];
							existing.moveToFirst(); 
							
							Toast.makeText(Compliant.this, "Complaint Code Already Exists", Toast.LENGTH_SHORT).show();   
						}
						else if(listed.getCount()>0)
						{
							System.out.println(" data exixtds in table "+listed.getString(0)+listed.getString(1));
							Toast.makeText(Compliant.this, "Complaint Code Already Exists", Toast.LENGTH_SHORT).show(); 
						}
						else
						{
							// CRMDMSFlag '1' marks a row added on this screen. showList and the
							// service task select exactly these rows to display and to send.
							String insertQuery = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,CRMDMSFlag) values('"
									+ id
									+ "','"
									+ inid
									+ "','"
									+ masterCode
									+ "','"
									+ desc.replace("'", "''").toString()
									+ "','" + voice.replace("'", "''") + "','1')";
							db.executeQuery(insertQuery);
							// Reloading list view
							showList();
							Toast.makeText(Compliant.this, "Added Successfully", Toast.LENGTH_SHORT).show();

							// The inputs are cleared only after a successful insert, so a refused
							// entry stays in the fields for correction.
							edvoice.setText("");
							autocode.setText("");
						}
						existing.close();
						listed.close();
					}
					else
					{
						// No Active master row matched the typed code or description, so nothing
						// is inserted.
						Toast.makeText(Compliant.this, "Invalid Complaint Code Selection", Toast.LENGTH_SHORT).show();
					}
					c4.close();
				}
			}
		});

		// Only logs the picked suggestion. The add button reads autocode's text itself when
		// pressed.
		autocode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
				String selectedItem = adapter1.getItem(arg2).toString();
				
				System.out.println("d3sssssssssssssssssssssssssssss"+ selectedItem);
			}	        
		});

		bsetting = (ImageView) findViewById(R.id.setting);
		// One listener drives the popup menu of the settings image; menu items are dispatched by
		// their title text.
		View.OnClickListener menuButtonOnClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PopupMenu popup = new PopupMenu(getApplicationContext(), v);
				MenuInflater inflater = popup.getMenuInflater();
				inflater.inflate(R.menu.popupall, popup.getMenu());
				// After inflating popupall, the user name is appended as an extra item with group,
				// id and order 0. Like every item, it is handled by comparing its title.
				popup.getMenu().add(0, 0, 0, Variable.USERNAME);
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

					@Override
					public boolean onMenuItemClick(MenuItem item) {
						
						if (item.getTitle().toString().equalsIgnoreCase("Settings")) 
						{
							Intent intent = new Intent(Compliant.this, Setting.class);
							startActivity(intent);
						}
						else if (item.getTitle().toString().equalsIgnoreCase("Help")) 
						{
							Intent intent = new Intent(Compliant.this, Info.class);
							startActivity(intent);
						}
						else if (item.getTitle().toString().equalsIgnoreCase("Home")) 
						{
							// Home resets the static fields kept by Estimate, Customer_Details,
							// Vehiceldata and Compliantlist to empty strings or fixed numbers.
							// Vehiceldata.pinint becomes 1 and the other numeric fields 0.
							Estimate.Eflag=0;
							Estimate.rfid="";
							Estimate.totalbil="";
							Estimate.totallab="";
							Estimate.totalpart="";
							Estimate.totalstd="";
							
							Estimate.wash=0;
							Estimate.washonly=0;
							Estimate.wheel=0;
							Estimate.vas=0;
							Estimate.datetime="";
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
							Vehiceldata.twiperv="";
							
							Compliantlist.compflag=0;
							Compliantlist.vtab="";
							Compliantlist.srno="";
							
							// Compliant and Performed are emptied before SrList opens, so the next
							// request starts from empty tables.
							sqlHandler1 = new SqlHandler1(Compliant.this);
							sqlHandler1.executeQuery("delete from Compliant");
							sqlHandler1.executeQuery("delete from Performed");
							Intent intent = new Intent(Compliant.this, SrList.class);
							startActivity(intent);
						}
						else if (item.getTitle().toString().equalsIgnoreCase("Logout")) 
						{
							// Logout asks for confirmation. Yes clears the user name and token and
							// opens MainActivity; No just closes the dialog.
							AlertDialog.Builder builder = new AlertDialog.Builder(Compliant.this);
							
							builder.setTitle("LOGOUT");
							builder.setMessage("Do you want  to Logout?").setCancelable(
									false);
							builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									// Clearing auth makes this screen's empty-token checks treat
									// the user as offline from then on.
									Variable.USERNAME 	="";
									Variable.auth="";
									Intent intent = new Intent(Compliant.this, MainActivity.class);
									startActivity(intent);
								}
							});	
							builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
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
		
		bsetting.setOnClickListener(menuButtonOnClickListener);
	}

	/**
	 * Rebuilds the three parallel arrays and installs a fresh adapter. First come this SR's
	 * CRMDMSFlag '0' rows from tbl_VehicleSRComplaintList, then the flag '1' rows added here from
	 * tbl_ServiceRequestComplaints. For example, 2 SR rows and 3 added rows give arrays of length
	 * 5: positions 0 and 1 are read-only and positions 2 to 4 are deletable. With no added rows
	 * the arrays keep length count.
	 */
	public void showList() {
		//Show Compliant list
		ArrayList<String> itemList = new ArrayList<String>();
		ArrayList<String> c = new ArrayList<String>();
		ArrayList<String> desc = new ArrayList<String>();
		System.out.println("show list*********");
		customerVoices = null; 
		complaintCodes = null;
		complaintDescs = null;
		
		String listQuery = "SELECT * FROM tbl_VehicleSRComplaintList where SRNO ='"+id+"'  and CRMDMSFlag ='0'";
		System.out.print("34534534dfsdgfs sr"+listQuery);	
		Cursor c1 = db.selectQuery(listQuery);
		
		System.out.println("count *********" + c1.getCount());

		// k counts rows already stored. It carries on into the second loop, so added rows land
		// directly after the SR rows.
		int k=0;
		int count = c1.getCount();
		System.out.println("show list*********"+count);
		
		customerVoices = new String[c1.getCount()];
		complaintCodes = new String[c1.getCount()];
		complaintDescs = new String[c1.getCount()];
		
		if(c1.getCount()>0)
		{
			if (c1 != null) {
				if (c1.getCount() != 0) {
					if (c1.moveToFirst()) {
						do {
							++k;
							
							customerVoices[k - 1]=c1.getString(c1.getColumnIndex("CustomerVoice"));

							complaintCodes[k - 1]=c1.getString(c1.getColumnIndex("ComplaintCode"));
							
							complaintDescs[k - 1]=c1.getString(c1.getColumnIndex("ComplaintDesc"));

							System.out.println("CustomerVoice  "+complaintCodes[k - 1]);	
						} while (c1.moveToNext());
					}
				}
			} 

			c1.close();
		}

		// Selects only the rows added on this screen. Copies made by the save paths carry flag '0'
		// and are left out here.
		String selectQuery1 = "SELECT * FROM tbl_ServiceRequestComplaints where VTABSSRNo ='"+inid+"'  and CRMDMSFlag ='1' ";
		Cursor c2 = db.selectQuery(selectQuery1);
		
		System.out.print("c2.getCount()" + c2.getCount());

		if (c2 != null && c2.getCount()>0)
		{
			// New arrays sized for both sets receive the first count entries. Positions from count
			// onward are then filled from c2.
			int countall2 = c2.getCount() + count;
			System.out.println("nnnnnnnnnnnnnnnnn" +countall2+"  " +count+(k - 1));
			String[] expand1 = new String[countall2];
			String[] expand2 = new String[countall2];
			String[] expand3 = new String[countall2];
			 
			System.arraycopy(customerVoices, 0,expand1, 0, count);
			System.arraycopy(complaintCodes, 0,expand2, 0, count);
			System.arraycopy(complaintDescs, 0,expand3, 0, count);
			
			customerVoices = expand1;
			complaintCodes = expand2;
			complaintDescs = expand3;
			
			System.out.println("nnnnnnnnnnnnnnnnn" +customerVoices.length);
			
			// k continues from the first loop. With count 2, the first added row goes to index 2.
			if (c2.moveToFirst()) {
				do {
					++k;
					
					customerVoices[k - 1]=c2.getString(c2.getColumnIndex("CustomerVoice"));

					complaintCodes[k - 1]=c2.getString(c2.getColumnIndex("ComplaintCode"));
							
					complaintDescs[k - 1]=c2.getString(c2.getColumnIndex("ComplaintDesc"));

					System.out.println("CustomerVoice  "+complaintCodes[k - 1]);	
				} while (c2.moveToNext());
			}
		}
		
		c2.close();
	
		// count tells the adapter where the read-only part of the arrays ends.
		contactListAdapter1 = new CompliantListAdapter1(this, customerVoices, complaintCodes, complaintDescs,count);
		lv.setAdapter(contactListAdapter1);
	}	

	/**
	 * Fills autocode's suggestions with every ComplaintDescription in tbl_ComplaintMaster, one
	 * entry per row in query order. Duplicates are included, and rows of any Status appear.
	 */
	public void loadAutoDatacd() {	
		
		selectQuery1 = "SELECT  ComplaintDescription FROM tbl_ComplaintMaster";
		cur = db.selectQuery(selectQuery1);
		cur.moveToFirst(); 
		
		final List<String> codematl1 = new ArrayList<String>();
		if (cur.moveToFirst()) {
			int i=0;
			do {
				String str = cur.getString(0);
				codematl1.add(str);
				System.out.println("$$$$$$$$$$$$"+cur.getString(0)+" - " + codematl1.get(i));
				i++;
				
			} while (cur.moveToNext());
		}
			
		adapter1 = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item,codematl1);
		// Threshold 1 shows suggestions after the first typed character.
		autocode.setThreshold(1);
		autocode.setAdapter(adapter1);
	}

	/**
	 * Same as loadAutoDatacd, but offers ComplaintCode values. Both methods replace adapter1,
	 * which the item listener reads.
	 */
	public void loadAutoDatacc() {	
	
		selectQuery1 = "SELECT  ComplaintCode FROM tbl_ComplaintMaster";
		cur = db.selectQuery(selectQuery1);
		cur.moveToFirst(); 
	
		final List<String> codematl = new ArrayList<String>();
		if (cur.moveToFirst()) {
			int j=0;
			do {
				String str = cur.getString(0);
				codematl.add(str);	
				System.out.println("$$$$$$$ "+cur.getString(0) + codematl.get(j));
				j++;
				
			} while (cur.moveToNext());
		}
		
		adapter1 = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item,codematl);
		autocode.setThreshold(1);
		autocode.setAdapter(adapter1);
	}

	/**
	 * Sends the complaints added here, together with the request fields, in one SOAP call and acts
	 * on the reply. onPreExecute shows a blocking progress dialog. doInBackground builds and sends
	 * the request and updates local tables. A true flag tells onPostExecute that msg holds an
	 * error text to show.
	 */
	private class service extends AsyncTask<Void, Void, String> {
		
		ProgressDialog pd;
		public Boolean flag = false;
	
		@Override
		protected void onPreExecute() {

			// The progress dialog is indeterminate. It is dismissed inside doInBackground's
			// branches and again in onPostExecute.
			pd = ProgressDialog.show(Compliant.this , "Please wait...","Updating Service Request...", true);
		}

		@Override
		protected String doInBackground(Void... params) {

			System.out.println("In DoIn Background");
			setProgress(3);
			
			// syncno starts as the text 0 and is replaced by the row count below, before any
			// complaint Id is built.
			String syncno = "0";
			
			try
			{
				complaintList = "";
				// rlid is column 0 of the first tbl_RateList row whose RateList equals rate. It
				// stays null when nothing matches, and the later rlid.toString() then throws into
				// the inner catch.
				selectQuery1 = "SELECT * FROM tbl_RateList where RateList = '" + rate
						+ "' ";
				cur = db.selectQuery(selectQuery1);
				String rlid = null;
				if (cur.moveToFirst())
				{
					rlid = cur.getString(0);
				}
				
				// syncno is the count of this request's flag '0' complaint rows, turned into text
				// for use inside each complaint Id.
				String sel7 = "SELECT CustomerVoice,ComplaintCode from tbl_ServiceRequestComplaints where VTABSSRNo ='"+ inid+ "'  and CRMDMSFlag ='0' ";
				Cursor syncCursor = db1.selectQuery(sel7);
				syncno = "" +syncCursor.getCount();
				syncCursor.close();
				System.out.println("Sync no." +syncno  );	
				
				// Only rows added on this screen are sent; the copies with flag '0' are not.
				selectQuery1 = "SELECT CustomerVoice,ComplaintCode from tbl_ServiceRequestComplaints where VTABSSRNo ='"+ inid+ "'  and CRMDMSFlag ='1' ";
				cur = db.selectQuery(selectQuery1);
				cur.moveToFirst();
				if (cur.getCount() > 0) {
					int cout22 = 0;
					do {
						String cv = cur.getString(0);
						String code = cur.getString(1);
						System.out.print("CODE : " + code);
						// Each added row becomes one TmCustomerComplaint element. Its Id joins
						// inid, syncno and a running index: for example, inid V7 with syncno 2
						// gives V720 and V721 for the first two rows. Code and voice are
						// XML-escaped so markup characters cannot break the envelope.
						complaintList = complaintList
								+ "<TmCustomerComplaint xmlns=\"\" operation=\"\" searchspec=\"\"><Id>"
								+ inid + syncno + cout22 +"</Id>" + "<TMCustomerComplaintCode>"
								+ xmlEscape(code) + "</TMCustomerComplaintCode>"
								+ "<TMCustomerVoice>" + xmlEscape(cv) + "</TMCustomerVoice>"
								+ "</TmCustomerComplaint>";

						cout22++;

						// Each sent row is also recorded in srCompliant with its voice, code and
						// SR number.
						String srCompliantInsert = "INSERT INTO srCompliant(voice,code,sr) values ('"+cv+"','"+code+"','"+id+"')";
						db2.executeQuery(srCompliantInsert);

					} while (cur.moveToNext());
				}
			
				// The connectivity result is only logged; it does not change the flow.
				connectivityChecker=new CheckConnectivity();
				System.out.println("performed job connection  "+connectivityChecker.checkNow(getApplicationContext()));

				try { 

					urlService = new UrlService();
					
					// The same sdf1 format is sent as TMActualWorkStartDate. One reply branch
					// below reports when this time falls outside the range the server accepts.
					String dateTime = sdf1.format(new Date());
					System.out.println("date time "+dateTime);
					
					System.out.println("coooooo1!!!!!!!!!!!!"+id+" "+oper+" "+rlid+" "+ins+" "+kms+" "+sum);
					// The envelope puts Variable.auth inside the WS-Security header and the
					// request fields in the body. The word Select is removed from oper and ins.
					// rodtype, oper, ins, kms, mob, srtype and sum must be non-null, because each
					// is trimmed or converted here.
					String SRdata = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"+Variable.auth+"</wsse:Security></SOAP:Header><SOAP:Body><wsbpmSRDetailsCCAddition xmlns=\"http://schemas.cordys.com/default\"><root><SRNO>"+id.toString().trim()+"</SRNO><ListOfTmCustomerComplaint>" 
							+complaintList
							+"</ListOfTmCustomerComplaint><TMActualWorkStartDate>"
							+dateTime+"</TMActualWorkStartDate><TMRoadType>"
							+rodtype.trim()+"</TMRoadType><TMOperation>"
							+oper.toString().trim().replace("Select", "")+"</TMOperation><RateListId>"
							+rlid.toString().trim()+"</RateListId><TMInsuranceCo>"
							+ins.toString().replace("Select", "")+"</TMInsuranceCo><CurrentMileage>"
							+kms.toString().trim()+"</CurrentMileage> <PriceListId>"
							+Variable.PARTCODE+"</PriceListId><CustContact>"
							+mob.toString().trim()+"</CustContact> <SRType>"
							+srtype.toString().trim()+"</SRType><Description>"
							+xmlEscape(sum.toString().trim())+"</Description></root></wsbpmSRDetailsCCAddition></SOAP:Body></SOAP:Envelope>";

					System.out.println("request!!!!!!!!!!!!"+SRdata);

					// GetWebAuth2 returns the raw reply text, and doparsesr1 derives respo2 from
					// it. Some checks below search the raw text and others search respo2.
					String LoginResultsString = urlService.GetWebAuth2(SRdata);
					
					String respo2 = urlService.doparsesr1(LoginResultsString);

					// An empty reply saves the request locally with IsOpened 'Y', copies the SR
					// complaints and reports that nothing was updated.
					if("".equals(LoginResultsString))
					{
						String s14="Update tbl_ServiceRequest SET IsSync='0' where SRNo='"+id+"'";
						db.executeQuery(s14);
						System.out.println("query6 -------"+s14);
						String query3 = "UPDATE tbl_VehicleSRList SET ServiceType='"
								+ srtype.toString()
								+ "',FirstName='"
								+ fname
								+ "',LastName='"
								+ lname
								+ "',KMS='"
								+ kms.toString().trim()
								+ "',ParentProductLine='"
								+ ppl
								+ "',Channel='VTABS SR',AssignedToSA='"
								+ Variable.USERNAME + "',Description='"
								+ sum + "',DivisionId='"
								+ Variable.DIVCODE + "',OriginId='"
								+ Variable.ORGCODE
								+ "',VTABSSRNo='" + inid
								+ "',operation='" + oper
								+ "',LabourRateList='" + rate
								+ "',InsuranceCo='" + ins
								+ "',SAAttendedDate='"
								+ sdf1.format(new Date())
								+ "',IsOpened='Y' ,IsJCOpened='Y' where SRNo ='"
								+ id + "' ";
						db.executeQuery(query3);
						System.out.println("Successfully inserted Sr detail  list-----");
						String sel1 = "Select * from tbl_VehicleSRComplaintList where SRNo ='"
								+ id + "'  ";
						final Cursor c2 = db.selectQuery(sel1);
						
						c2.moveToFirst();
						if (c2.getCount()> 0) {
							do {
								db.executeQuery("delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"+inid+"' and ComplaintCode='" + c2.getString(2) + "' ");
								String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) " +
										"values('"+id+"','"+ inid+"','"+ c2.getString(2)+"','"+c2.getString(3).replace("'", "''") +"','"+ c2.getString(4).replace("'", "''") +"','"+ c2.getString(1) +"','"+ c2.getString(5) +"','0')";
								db.executeQuery(query2);
								System.out.println("query-------"+query2);											
							} while (c2.moveToNext());
						}
						
						System.out.println("Successfully inserted compliant detail  list-----");
						System.out.print(" indiiiiid " + inid);
						// A true flag with this msg makes onPostExecute show the error dialog; the
						// task still returns normally.
						flag = true;
						pd.dismiss();
						msg = "No Reaponse Received\nSR is Not Updated as there was no response recieved";
						return "finished";
					}
					else{
						// Any reply without the unknown-registration text is matched against known
						// error texts in order, and the first match wins. Each error branch sets
						// msg, copies the SR complaints as in the offline path and sets flag. The
						// generic ns0:Server test comes after the specific ones, so moving it up
						// would hide their messages.
						if(!LoginResultsString.contains("Registration Number does not exist in CRM to proceed with SR Creation") )
						{
							// A read-timeout text. The SR complaints are copied locally and a
							// network message is shown.
							if(LoginResultsString.contains("Service is not avilable at the specified location:Read timed out"))
							{
								msg = "There is some network issue, request you to please try after some time";
								{
									String sel1 = "Select * from tbl_VehicleSRComplaintList where SRNo ='"
											+ id + "'  ";
									final Cursor c1 = db.selectQuery(sel1);
								
									c1.moveToFirst();
									if (c1.getCount()> 0) {
										do {
											db.executeQuery("delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"+inid+"' and ComplaintCode='" + c1.getString(2) + "' ");
											String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) " +
													"values('"+id+"','"+ inid+"','"+ c1.getString(2)+"','"+c1.getString(3).replace("'", "''") +"','"+ c1.getString(4).replace("'", "''") +"','"+ c1.getString(1) +"','"+ c1.getString(5) +"','0')";
											db.executeQuery(query2);
											System.out.println("query-------"+query2);											
										} while (c1.moveToNext());
									}
								}
								
								pd.dismiss();
								flag = true;
							}
							else if(LoginResultsString.contains("Cannot perform 'NewRecord' on the business component 'Organization'"))
							{
								// The reply text is echoed in msg together with a request to
								// contact support.
								msg = "Cannot perform 'NewRecord' on the business component 'Organization'. Plz Raise The Issue to the support team";

								String sel1 = "Select * from tbl_VehicleSRComplaintList where SRNo ='"
										+ id + "'  ";
								final Cursor c1 = db.selectQuery(sel1);
							
								c1.moveToFirst();
								if (c1.getCount()> 0) {
									do {
										db.executeQuery("delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"+inid+"' and ComplaintCode='" + c1.getString(2) + "' ");
										String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) " +
												"values('"+id+"','"+ inid+"','"+ c1.getString(2)+"','"+c1.getString(3).replace("'", "''") +"','"+ c1.getString(4).replace("'", "''") +"','"+ c1.getString(1) +"','"+ c1.getString(5) +"','0')";
										db.executeQuery(query2);
										System.out.println("query-------"+query2);											
									} while (c1.moveToNext());
								}
								
								pd.dismiss();
								flag = true;
							}	
							else if(LoginResultsString.contains("The selected record has been modified by another user since it was retrieved."))
							{
								// A reply saying the record was changed elsewhere. msg asks the
								// user to finish the request on the server side and remove the
								// local pending entry.
								msg = "The SR was updated in Siebel in parallel. Pls use Siebl only to change the current SR & create JC. Delete it from SR-JC pending page to avoid confusion";
								String sel1 = "Select * from tbl_VehicleSRComplaintList where SRNo ='"
										+ id + "'  ";
								final Cursor c1 = db.selectQuery(sel1);
							
								c1.moveToFirst();
								if (c1.getCount()> 0) {
									do {
										db.executeQuery("delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"+inid+"' and ComplaintCode='" + c1.getString(2) + "' ");
										String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) " +
												"values('"+id+"','"+ inid+"','"+ c1.getString(2)+"','"+c1.getString(3).replace("'", "''") +"','"+ c1.getString(4).replace("'", "''") +"','"+ c1.getString(1) +"','"+ c1.getString(5) +"','0')";
										db.executeQuery(query2);
										System.out.println("query-------"+query2);											
									} while (c1.moveToNext());
								}
								
								pd.dismiss();
								flag = true;
							}	
							else if(respo2.contains("Please enter a value that is '[TM Actual Work Start Date] >=  AND [TM Actual Work Start Date] <="))
							{
								// This test and the TM AMC Number test read respo2, while the
								// other tests search the raw reply text.
								String sel1 = "Select * from tbl_VehicleSRComplaintList where SRNo ='"
										+ id + "'  ";
								final Cursor c1 = db.selectQuery(sel1);
							
								c1.moveToFirst();
								if (c1.getCount()> 0) {
									do {
										db.executeQuery("delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"+inid+"' and ComplaintCode='" + c1.getString(2) + "' ");
										String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) " +
												"values('"+id+"','"+ inid+"','"+ c1.getString(2)+"','"+c1.getString(3).replace("'", "''") +"','"+ c1.getString(4).replace("'", "''") +"','"+ c1.getString(1) +"','"+ c1.getString(5) +"','0')";
										db.executeQuery(query2);
										System.out.println("query-------"+query2);											
									} while (c1.moveToNext());
								}
								
								pd.dismiss();
								flag = true;
								// msg is set after the complaint copy here; the outcome matches
								// the other branches.
								msg = "The TAB timing is more than Siebel timing. Pls untick the \"Automatic date & time\" field from the Settings of the TAB & manually reduce the TAB timing by 5 minutes. Then try again";
							}		
							else if(respo2.contains("This operation is not available for read only field 'TM AMC Number'."))
							{
								String sel1 = "Select * from tbl_VehicleSRComplaintList where SRNo ='"
										+ id + "'  ";
								final Cursor c1 = db.selectQuery(sel1);
							
								c1.moveToFirst();
								if (c1.getCount()> 0) {
									do {
										db.executeQuery("delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"+inid+"' and ComplaintCode='" + c1.getString(2) + "' ");
										String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) " +
												"values('"+id+"','"+ inid+"','"+ c1.getString(2)+"','"+c1.getString(3).replace("'", "''") +"','"+ c1.getString(4).replace("'", "''") +"','"+ c1.getString(1) +"','"+ c1.getString(5) +"','0')";
										db.executeQuery(query2);
										System.out.println("query-------"+query2);											
									} while (c1.moveToNext());
								}		
								msg = "This operation is not available for read only field 'TM AMC Number'";
								flag = true;
								pd.dismiss();
							}	
							else if(LoginResultsString.contains("Error due to duplicate entry in TM Customer Complaint Field while creating SR"))
							{
								String sel1 = "Select * from tbl_VehicleSRComplaintList where SRNo ='"
										+ id + "'  ";
								final Cursor c1 = db.selectQuery(sel1);
							
								c1.moveToFirst();
								if (c1.getCount()> 0) {
									do {
										db.executeQuery("delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"+inid+"' and ComplaintCode='" + c1.getString(2) + "' ");
										String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) " +
												"values('"+id+"','"+ inid+"','"+ c1.getString(2)+"','"+c1.getString(3).replace("'", "''") +"','"+ c1.getString(4).replace("'", "''") +"','"+ c1.getString(1) +"','"+ c1.getString(5) +"','0')";
										db.executeQuery(query2);
										System.out.println("query-------"+query2);											
									} while (c1.moveToNext());
								}	
								msg = "Siebel SR might got created in previous attempt and no data displayed for connectivity issue. Please check in Siebel. If SR exists create the JC in Siebel for this case";
								flag = true;
								pd.dismiss();
							}		    			
							else if(LoginResultsString.contains("Server returned: 500 Internal Server Error"))
							{
								// The 500 text is matched anywhere in the raw reply, and the user
								// gets a fixed retry message.
								msg = "CRM network connectivity issue. Please try after 10 Mins or raise Support request in Remedy";
								System.out.print("Server returned: 500 Internal Server");
								String sel1 = "Select * from tbl_VehicleSRComplaintList where SRNo ='"
										+ id + "'  ";
								final Cursor c1 = db.selectQuery(sel1);
							
								c1.moveToFirst();
								if (c1.getCount()> 0) {
									do {
										db.executeQuery("delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"+inid+"' and ComplaintCode='" + c1.getString(2) + "' ");
										String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) " +
												"values('"+id+"','"+ inid+"','"+ c1.getString(2)+"','"+c1.getString(3).replace("'", "''") +"','"+ c1.getString(4).replace("'", "''") +"','"+ c1.getString(1) +"','"+ c1.getString(5) +"','0')";
										db.executeQuery(query2);
										System.out.println("query-------"+query2);											
									} while (c1.moveToNext());
								}
								
								flag = true;
								pd.dismiss();
							}
							else if(LoginResultsString.contains("Server returned the following error: 403 HTTP/1.1 403 Forbidden.http://siebel.com/asi/Cordys.UDDI.Messages.serverReturnError403 HTTP/1.1 403 Forbidden.com.eibus.applicationconnector.uddi.UDDICallException: Server returned: 403 HTTP"))
							{
								// The 403 test needs the whole quoted server text verbatim. A
								// reply with other wording falls through to the later tests.
								msg = "CRM Network is having some issue. Pls check after sometime";
								System.out.print("Server returned: 500 Internal Server");
								String sel1 = "Select * from tbl_VehicleSRComplaintList where SRNo ='"
										+ id + "'  ";
								final Cursor c1 = db.selectQuery(sel1);
							
								c1.moveToFirst();
								if (c1.getCount()> 0) {
									do {
										db.executeQuery("delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"+inid+"' and ComplaintCode='" + c1.getString(2) + "' ");
										String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) " +
												"values('"+id+"','"+ inid+"','"+ c1.getString(2)+"','"+c1.getString(3).replace("'", "''") +"','"+ c1.getString(4).replace("'", "''") +"','"+ c1.getString(1) +"','"+ c1.getString(5) +"','0')";
										db.executeQuery(query2);
										System.out.println("query-------"+query2);											
									} while (c1.moveToNext());
								}
								
								flag = true;
								pd.dismiss();
							}
							else if(LoginResultsString.contains("ServerMethod 'Execute' of business component 'Service Request' (integration component 'Service Request') returned the following error:\"Please enter complete Registration No.for Query"))
							{
								msg = "Please enter complete Registration No.for Query";
								System.out.print("Please enter complete Registration No.for Query");
								String sel1 = "Select * from tbl_VehicleSRComplaintList where SRNo ='"
										+ id + "'  ";
								final Cursor c1 = db.selectQuery(sel1);
							
								c1.moveToFirst();
								if (c1.getCount()> 0) {
									do {
										db.executeQuery("delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"+inid+"' and ComplaintCode='" + c1.getString(2) + "' ");
										String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) " +
												"values('"+id+"','"+ inid+"','"+ c1.getString(2)+"','"+c1.getString(3).replace("'", "''") +"','"+ c1.getString(4).replace("'", "''") +"','"+ c1.getString(1) +"','"+ c1.getString(5) +"','0')";
										db.executeQuery(query2);
										System.out.println("query-------"+query2);											
									} while (c1.moveToNext());
								}
								
								flag = true;
								pd.dismiss();
							}
							else if(LoginResultsString.contains("a record with identical values already exists in the Siebel database"))
							{
								// Same message as the duplicate-entry branch, for the
								// identical-record reply.
								msg = "Siebel SR might got created in previous attempt and no data displayed for connectivity issue. Please check in Siebel. If SR exists create the JC in Siebel for this case";
								System.out.print("TM Customer Complaint a record with identical values already exists");
								String sel1 = "Select * from tbl_VehicleSRComplaintList where SRNo ='"
										+ id + "'  ";
								final Cursor c1 = db.selectQuery(sel1);
							
								c1.moveToFirst();
								if (c1.getCount()> 0) {
									do {
										db.executeQuery("delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"+inid+"' and ComplaintCode='" + c1.getString(2) + "' ");
										String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) " +
												"values('"+id+"','"+ inid+"','"+ c1.getString(2)+"','"+c1.getString(3).replace("'", "''") +"','"+ c1.getString(4).replace("'", "''") +"','"+ c1.getString(1) +"','"+ c1.getString(5) +"','0')";
										db.executeQuery(query2);
										System.out.println("query-------"+query2);											
									} while (c1.moveToNext());
								}
								
								flag = true;
								pd.dismiss();
							}
							else if(LoginResultsString.contains("No user key can be used for the Integration Component instance 'Service Request_Organization'"))
							{
								// A user-key error. msg points the user to the organisation and
								// rate list settings.
								msg = "Organization ID & Rate list ID is having some problem. Pls raise a  ticket in Remedy with screenshot of TMSA Settings page & Service request Page";
								System.out.print("TM Customer Complaint a record with identical values already exists");
								String sel1 = "Select * from tbl_VehicleSRComplaintList where SRNo ='"
										+ id + "'  ";
								final Cursor c1 = db.selectQuery(sel1);
							
								c1.moveToFirst();
								if (c1.getCount()> 0) {
									do {
										db.executeQuery("delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"+inid+"' and ComplaintCode='" + c1.getString(2) + "' ");
										String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) " +
												"values('"+id+"','"+ inid+"','"+ c1.getString(2)+"','"+c1.getString(3).replace("'", "''") +"','"+ c1.getString(4).replace("'", "''") +"','"+ c1.getString(1) +"','"+ c1.getString(5) +"','0')";
										db.executeQuery(query2);
										System.out.println("query-------"+query2);											
									} while (c1.moveToNext());
								}
								
								flag = true;
								pd.dismiss();
							}
							else if(LoginResultsString.contains("An Oracle database error has occurred"))
							{
								msg = "An Oracle database error has occurred . Please try after 10 Mins or raise Support request in Remedy";
								System.out.print("An Oracle database error has occurred");
								String sel1 = "Select * from tbl_VehicleSRComplaintList where SRNo ='"
										+ id + "'  ";
								final Cursor c1 = db.selectQuery(sel1);
							
								c1.moveToFirst();
								if (c1.getCount()> 0) {
									do {
										db.executeQuery("delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"+inid+"' and ComplaintCode='" + c1.getString(2) + "' ");
										String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) " +
												"values('"+id+"','"+ inid+"','"+ c1.getString(2)+"','"+c1.getString(3).replace("'", "''") +"','"+ c1.getString(4).replace("'", "''") +"','"+ c1.getString(1) +"','"+ c1.getString(5) +"','0')";
										db.executeQuery(query2);
										System.out.println("query-------"+query2);											
									} while (c1.moveToNext());
								}
								
								flag = true;
								pd.dismiss();
							}
							else if(LoginResultsString.contains("in the bounded picklist for the field 'Asset Number' in integration component"))
							{
								// chassis number is quoted at the start of the error text
								int chas1 = LoginResultsString.indexOf("'");
								// chas2 is the first quote followed by a space. For a reply
								// containing 'XY12' in the bounded picklist, chas1 is the quote
								// before X and chas2 the quote after 2, so chasm is XY12.
								int chas2 = LoginResultsString.indexOf("' ");
								String chasm = LoginResultsString.substring(chas1+1, chas2);
								msg = "The Chassis Number "+chasm+"is not having approprite \"Physical Status\" in Siebel for creation of Job card.\nPls raise a Ticket to get this updated with approprite proof.\nAlso, If the Chassis number displayed to you is non NORDVALE, it is possible that multiple chassis numbers exists in Siebel with the same registration number.\nPls raise a ticket to get the registration number removed from Non-Nordvale Chassis numbers";
								
								System.out.print("Server returned: 500 Internal Server");
								String sel1 = "Select * from tbl_VehicleSRComplaintList where SRNo ='"
										+ id + "'  ";
								final Cursor c1 = db.selectQuery(sel1);
							
								c1.moveToFirst();
								if (c1.getCount()> 0) {
									do {
										db.executeQuery("delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"+inid+"' and ComplaintCode='" + c1.getString(2) + "' ");
										String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) " +
												"values('"+id+"','"+ inid+"','"+ c1.getString(2)+"','"+c1.getString(3).replace("'", "''") +"','"+ c1.getString(4).replace("'", "''") +"','"+ c1.getString(1) +"','"+ c1.getString(5) +"','0')";
										db.executeQuery(query2);
										System.out.println("query-------"+query2);											
									} while (c1.moveToNext());
								}
								
								flag = true;
								pd.dismiss();
							}
							else if(LoginResultsString.contains("ns0:Server"))
							{
								// msg is up to 180 characters starting at ns0:Server. At index 40
								// in a 150-character reply the slice is 40 to 150 (110
								// characters); at index 40 in a 500-character reply it is 40 to
								// 220.
								int p1=LoginResultsString.indexOf("ns0:Server");
								msg = LoginResultsString.substring(p1,Math.min(p1+180, LoginResultsString.length()));
								
								System.out.print("Server returned: 500 Internal Server");
								String sel1 = "Select * from tbl_VehicleSRComplaintList where SRNo ='"
										+ id + "'  ";
								final Cursor c1 = db.selectQuery(sel1);
							
								c1.moveToFirst();
								if (c1.getCount()> 0) {
									do {
										db.executeQuery("delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"+inid+"' and ComplaintCode='" + c1.getString(2) + "' ");
										String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) " +
												"values('"+id+"','"+ inid+"','"+ c1.getString(2)+"','"+c1.getString(3).replace("'", "''") +"','"+ c1.getString(4).replace("'", "''") +"','"+ c1.getString(1) +"','"+ c1.getString(5) +"','0')";
										db.executeQuery(query2);
										System.out.println("query-------"+query2);											
									} while (c1.moveToNext());
								}
								
								flag = true;
								pd.dismiss();
							}
							else if(urlService.doparsesrup(respo2).equals("OK"))
							{
								System.out.println("request!!!!!!!!!!!!  OKOK"+SRdata);
								// The OK branch. When GCustComp.NCC is 0, the request is saved
								// locally as in the empty-reply case and the next screen opens at
								// once.
								if(GCustComp.NCC==0)
								{
									String s14="Update tbl_ServiceRequest SET IsSync='0' where SRNo='"+id+"'";
									db.executeQuery(s14);
									System.out.println("query6 -------"+s14);
									String query3 = "UPDATE tbl_VehicleSRList SET ServiceType='"
											+ srtype.toString()
											+ "',FirstName='"
											+ fname
											+ "',LastName='"
											+ lname
											+ "',KMS='"
											+ kms.toString().trim()
											+ "',ParentProductLine='"
											+ ppl
											+ "',Channel='VTABS SR',AssignedToSA='"
											+ Variable.USERNAME + "',Description='"
											+ sum + "',DivisionId='"
											+ Variable.DIVCODE + "',OriginId='"
											+ Variable.ORGCODE
											+ "',VTABSSRNo='" + inid
											+ "',operation='" + oper
											+ "',LabourRateList='" + rate
											+ "',InsuranceCo='" + ins
											+ "',SAAttendedDate='"
											+ sdf1.format(new Date())
											+ "',IsOpened='Y' ,IsJCOpened='Y' where SRNo ='"
											+ id + "' ";
									db.executeQuery(query3);
									System.out.println("Successfully inserted Sr detail  list-----");
									String sel1 = "Select * from tbl_VehicleSRComplaintList where SRNo ='"
											+ id + "'  ";
									final Cursor c2 = db.selectQuery(sel1);
									
									c2.moveToFirst();
									if (c2.getCount()> 0) {
										do {
											db.executeQuery("delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"+inid+"' and ComplaintCode='" + c2.getString(2) + "' ");
											String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) " +
													"values('"+id+"','"+ inid+"','"+ c2.getString(2)+"','"+c2.getString(3).replace("'", "''") +"','"+ c2.getString(4).replace("'", "''") +"','"+ c2.getString(1) +"','"+ c2.getString(5) +"','0')";
											db.executeQuery(query2);
											System.out.println("query-------"+query2);											
										} while (c2.moveToNext());
									}
			
									// This early return skips the overwrite below. Performed_jobs
									// gets this screen's own id and ppl.
									pd.dismiss();
									Intent intent = new Intent(Compliant.this, Performed_jobs.class);

									intent.putExtra("srid", id);									
									intent.putExtra("vtab", inid);
									intent.putExtra("ppl", ppl);
									intent.putExtra("rate", rate);
									
									startActivity(intent);
									return "finished";
								}
								// Otherwise the local tables are overwritten from the static
								// GSSRUp fields. tbl_ServiceRequest is keyed by GSSRUp.number and
								// marked IsSync '1', while tbl_VehicleSRList is keyed by id.
								String s13 = "UPDATE  tbl_ServiceRequest SET ServiceType='"+GSSRUp.srtype+"',FirstName='"+GSSRUp.fname+"',LastName='"+GSSRUp.lname+"',Status='"+GSSRUp.status+"',RegNo='"+GSSRUp.regnum1+"',KMS='"+GSSRUp.curkms+"',BookedDate='"+GSSRUp.tmbbooking+"',ParentProductLine='"+GSSRUp.ppl+"',RevistFlag='"+GSSRUp.revisitflag+"',PrevJCOpenedFlag='"+GSSRUp.jobcardopenflag+"',Channel='"+GSSRUp.channel+"',AssignedToSA='"+Variable.USERNAME+"',DivisionId='"+Variable.DIVCODE+"',OriginId='"+Variable.ORGCODE+"',VTABSSRNo='"+inid+"',operation='"+GSSRUp.oper+"',LabourRateList='"+GSSRUp.rate+"',InsuranceCo='"+GSSRUp.ins+"',SAAttendedDate='"+sdf1.format(new Date())+"',IsSync='1', PhoneNos='"+mob+"' where SRNo='"+GSSRUp.number+"' ";
								db.executeQuery(s13);
								System.out.println("query6 update sync -------"+s13);

								System.out.println("Successfully inserted Sr detail  list-----");
								
								// KMS comes from this screen's kms and the other fields from
								// GSSRUp. IsOpened and IsJCOpened become 'Y', and jcopen and amc
								// are refreshed too.
								String query3 = "UPDATE tbl_VehicleSRList SET ServiceType='"+GSSRUp.srtype+"',FirstName='"+GSSRUp.fname+"',LastName='"+GSSRUp.lname+"',Status='"+GSSRUp.status+"',RegNo='"+GSSRUp.regnum1+"',KMS='"+kms.toString().trim()+"',BookedDate='"+GSSRUp.tmbbooking+"',ParentProductLine='"+GSSRUp.ppl+"',RevistFlag='"+GSSRUp.revisitflag+"',PrevJCOpenedFlag='"+GSSRUp.jobcardopenflag+"',Channel='"+GSSRUp.channel+"',AssignedToSA='"+Variable.USERNAME+"',Description='"+GSSRUp.description+"',DivisionId='"+Variable.DIVCODE+"',OriginId='"+Variable.ORGCODE+"',VTABSSRNo='"+inid+"',operation='"+GSSRUp.oper+"',LabourRateList='"+GSSRUp.rate+"',InsuranceCo='"+GSSRUp.ins+"',SAAttendedDate='"+sdf1.format(new Date())+"',IsOpened='Y' ,IsJCOpened='Y',jcopen='"+GSSRUp.jcopen+"',amc='"+GSSRUp.amc+"' where SRNo ='"+id+"' ";
			
								db.executeQuery(query3);
								System.out.println("query-------"+query3);
								
								// All complaint rows for this SR are deleted. NCC rows from the
								// GCustComp arrays replace them, indexed 0 to NCC-1 across srnum,
								// id, code, desc, voice and rf.
								db.executeQuery("delete from tbl_VehicleSRComplaintList  where SRNo ='"+id+"' ");
								System.out.println("Compliant No -------"+GCustComp.NCC);
								for(int n=0;n<GCustComp.NCC;n++)
								{
									String q4 = "INSERT INTO tbl_VehicleSRComplaintList(SRNo,VTABSSRNo,ComplaintId,ComplaintCode,ComplaintDesc,CustomerVoice,RepeatFlag,CRMDMSFlag) values ('"+GCustComp.srnum[n] +"','"+inid+"','"+ GCustComp.id[n]+"','"+GCustComp.code[n]+"','"+GCustComp.desc[n].replace("'", "''").toString()+"','"+GCustComp.voice[n].replace("'", "''")+"','"+GCustComp.rf[n]+"','0')";
									db.executeQuery(q4);		
									System.out.println("query-------"+q4+n);
								}
								
								// All rows for the vtab number go too, including the flag '1' rows
								// added on this screen. The same NCC rows are then written back
								// with flag '0'.
								db.executeQuery("delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"+inid+"' ");
								for(int n=0;n<GCustComp.NCC;n++)
								{
									String q4 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) " +
											"values('"+GCustComp.srnum[n] +"','"+inid+"','"+ GCustComp.code[n]+"','"+GCustComp.desc[n].replace("'", "''")+"','"+GCustComp.voice[n].replace("'", "''")+"','"+GCustComp.id[n]+"','"+GCustComp.rf[n]+"','0')";
									db.executeQuery(q4);		
									System.out.println("query-------"+q4+n);
								}
								
								// History rows are inserted only when GVehBH.NVH is positive. The
								// GSRH complaint history is inserted only inside that case.
								if(GVehBH.NVH>0){
									
									for(int j=0;j<GVehBH.NVH;j++)
									{
										String q3 = "INSERT INTO tbl_VehicleHistoryList(SRNo,SHNo,ServiceDate,ServicedAtDealer,KMS,Hours,ServiceType,ChassisNo) values ('"+GSSRUp.number+"','"+GVehBH.shnum[j] +"','"+GVehBH.sdate[j]+"','"+GVehBH.dealer[j]+"','"+GVehBH.kms[j]+"','"+GVehBH.hrs[j]+"','"+GVehBH.styp[j]+"','"+GVehBH.chass[j]+"')";
										db.executeQuery(q3);		
										System.out.println("query-------"+q3+j);
									}
									System.out.println("Successfully inserted tbl_VehicleHistoryList list-----");
									
									// GSRH rows carry their own shno values, which link them to
									// the history rows rather than to this SR number.
									for(int k=0;k<GSRH.NCH;k++)
									{
										String q2 = "INSERT INTO tbl_VehicleHistoryComplaintList(SHNo,ComplaintCode,ComplaintDesc,DealerName) values ('"+GSRH.shno[k] +"','"+GSRH.code[k] +"','"+GSRH.des[k] +"','"+GSRH.dealer[k]+"')";
										db.executeQuery(q2);		
										System.out.println("query-------"+q2+k);
									}
									System.out.println("Successfully inserted VehicleHistory compliant detail  list-----");
								}
								// CAMPAIGN
								if(GCampain.NCAP>0){
									
									// Campaign rows are appended without deleting earlier ones for
									// the SR.
									for(int k=0;k<GCampain.NCAP;k++){
										String q3 = "INSERT INTO tbl_VehicleSRCampaignList(SRNo,RegNo,ChassisNo,CampaignName,CampaignStDate,CampaignEndDate,Objective) values ('"+GCampain.srno[k]+"','"+GCampain.reg[k]+"','"+GCampain.chass[k]+"','"+GCampain.campname[k]+"','"+GCampain.sdate[k]+"','"+GCampain.edate[k]+"','"+GCampain.obj[k]+"')";
										db.executeQuery(q3);
										System.out.println("query-------"+q3+k);					    				
									}
								}
								
								// The Compliant table is emptied once the server data is stored.
								db2 = new SqlHandler1(Compliant.this);
								db2.executeQuery("delete from Compliant");
		
								System.out.println("Successfully inserted compliant detail  list-----");
								pd.dismiss();
				
								// The next screen gets GSSRUp.number and GSSRUp.ppl rather than
								// the values this screen started with.
								Intent intent = new Intent(Compliant.this, Performed_jobs.class);

								intent.putExtra("srid", GSSRUp.number);									
								intent.putExtra("vtab", inid);
								intent.putExtra("ppl", GSSRUp.ppl);
								intent.putExtra("rate", rate);
								
								startActivity(intent);
							}
							else
							{
								// Any other reply text becomes the message as it stands.
								msg = respo2;
								flag = true;
								pd.dismiss();
							}
							// onPostExecute does not inspect the returned string; only flag and
							// msg decide what follows.
							return "finished";
						}
						else{
							// The unknown-registration reply. The SR complaints are copied locally
							// and a fixed message is shown.
							String sel1 = "Select * from tbl_VehicleSRComplaintList where SRNo ='"
									+ id + "'  ";
							final Cursor c1 = db.selectQuery(sel1);
						
							c1.moveToFirst();
							if (c1.getCount()> 0) {
								do {
									db.executeQuery("delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"+inid+"' and ComplaintCode='" + c1.getString(2) + "' ");
									String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) " +
											"values('"+id+"','"+ inid+"','"+ c1.getString(2)+"','"+c1.getString(3).replace("'", "''") +"','"+ c1.getString(4).replace("'", "''") +"','"+ c1.getString(1) +"','"+ c1.getString(5) +"','0')";
									db.executeQuery(query2);
									System.out.println("query-------"+query2);											
								} while (c1.moveToNext());
							}
							pd.dismiss();
							flag = true;
							msg = "Registration Number does not exist in CRM to proceed with SR Creation";
							return "finished";
						}
					}
				} 
				catch (Exception ex) 
				{   
					// Any exception while building, sending or reading the reply lands here. The
					// request is saved locally with IsOpened 'Y' and IsSync '0', Compliant is
					// emptied and the SR complaints are copied. The next screen then opens; flag
					// is not set here.
					System.out.println("Exception  -------"+ex);
					
					String query3 = "UPDATE tbl_VehicleSRList SET ServiceType='"
							+ srtype.toString()
							+ "',FirstName='"
							+ fname
							+ "',LastName='"
							+ lname
							+ "',KMS='"
							+ kms.toString().trim()
							+ "',ParentProductLine='"
							+ ppl
							+ "',Channel='VTABS SR',AssignedToSA='"
							+ Variable.USERNAME + "',Description='"
							+ sum + "',DivisionId='"
							+ Variable.DIVCODE + "',OriginId='"
							+ Variable.ORGCODE
							+ "',VTABSSRNo='" + inid
							+ "',operation='" + oper
							+ "',LabourRateList='" + rate
							+ "',InsuranceCo='" + ins
							+ "',SAAttendedDate='"
							+ sdf1.format(new Date())
							+ "',IsOpened='Y' ,IsJCOpened='Y' where SRNo ='"
							+ id + "' ";

					db.executeQuery(query3);
					String s13 ="Update tbl_ServiceRequest SET IsSync='0' where SRNo='"+id+"'";
					db.executeQuery(s13);
					System.out.println("query6 catch-------"+s13);
					
					// sqlHandler was created in onCreate, so it is available inside the task.
					sqlHandler.executeQuery("delete from Compliant");						 
					System.out.println("Successfully inserted Sr detail  list-----");
					
					String sel1 = "Select * from tbl_VehicleSRComplaintList where SRNo ='"
							+ id + "'  ";
					final Cursor c2 = db.selectQuery(sel1);
					
					c2.moveToFirst();
					if (c2.getCount()> 0) {
						do {
							db.executeQuery("delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"+inid+"' and ComplaintCode='" + c2.getString(2) + "' ");
							String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) " +
									"values('"+id+"','"+ inid+"','"+ c2.getString(2)+"','"+c2.getString(3).replace("'", "''") +"','"+ c2.getString(4).replace("'", "''") +"','"+ c2.getString(1) +"','"+ c2.getString(5) +"','0')";
							db.executeQuery(query2);
							System.out.println("query-------"+query2);											
						} while (c2.moveToNext());
					}	
					System.out.println("Successfully inserted compliant detail  list-----");
					System.out.print(" indiiiiid " + inid);
					sqlHandler.executeQuery("delete from Compliant");
					pd.dismiss();
					Intent intent = new Intent(Compliant.this, Performed_jobs.class);
					intent.putExtra("srid", id);									
					intent.putExtra("vtab", inid);
					intent.putExtra("ppl", ppl);
					intent.putExtra("rate", rate);
					startActivity(intent);
				}
			} 
			catch (Exception ex) 
			{
				// Catches failures outside the inner block, such as in the rate or complaint
				// queries, and applies the same local save and navigation as the inner catch.
				System.out.println("Exception  -------"+ex);
				
				String query3 = "UPDATE tbl_VehicleSRList SET ServiceType='"
						+ srtype.toString()
						+ "',FirstName='"
						+ fname
						+ "',LastName='"
						+ lname
						+ "',KMS='"
						+ kms.toString().trim()
						+ "',ParentProductLine='"
						+ ppl
						+ "',Channel='VTABS SR',AssignedToSA='"
						+ Variable.USERNAME + "',Description='"
						+ sum + "',DivisionId='"
						+ Variable.DIVCODE + "',OriginId='"
						+ Variable.ORGCODE
						+ "',VTABSSRNo='" + inid
						+ "',operation='" + oper
						+ "',LabourRateList='" + rate
						+ "',InsuranceCo='" + ins
						+ "',SAAttendedDate='"
						+ sdf1.format(new Date())
						+ "',IsOpened='Y' ,IsJCOpened='Y' where SRNo ='"
						+ id + "' ";
				db.executeQuery(query3);
				String s13 ="Update tbl_ServiceRequest SET IsSync='0' where SRNo='"+id+"'";
				db.executeQuery(s13);
				System.out.println("query6 -------"+s13);
				
				sqlHandler.executeQuery("delete from Compliant");
				System.out.println("Successfully inserted Sr detail  list-----");
				
				String sel1 = "Select * from tbl_VehicleSRComplaintList where SRNo ='"
						+ id + "'  ";
				final Cursor c2 = db.selectQuery(sel1);
				
				c2.moveToFirst();
				if (c2.getCount()> 0) {
					do {
						db.executeQuery("delete from tbl_ServiceRequestComplaints  where VTABSSRNo ='"+inid+"' and ComplaintCode='" + c2.getString(2) + "' ");
						String query2 = "INSERT INTO tbl_ServiceRequestComplaints(SRNo,VTABSSRNo,ComplaintCode,ComplaintDesc,CustomerVoice,ComplaintId,RepeatFlag,CRMDMSFlag) " +
								"values('"+id+"','"+ inid+"','"+ c2.getString(2)+"','"+c2.getString(3).replace("'", "''") +"','"+ c2.getString(4).replace("'", "''") +"','"+ c2.getString(1) +"','"+ c2.getString(5) +"','0')";
						db.executeQuery(query2);
						System.out.println("query-------"+query2);											
					} while (c2.moveToNext());
				}
				System.out.print(" indiiiiid " + inid);
				sqlHandler.executeQuery("delete from Compliant");
				pd.dismiss();
				Intent intent = new Intent(Compliant.this, Performed_jobs.class);
				intent.putExtra("srid", id);									
				intent.putExtra("vtab", inid);
				intent.putExtra("ppl", ppl);
				intent.putExtra("rate", rate);
				startActivity(intent);
			}
	    
			// Reached after either catch has run; the successful branches return earlier.
			return "finished";
		}
	  
		@Override
		protected void onPostExecute(final String success) {        

			// Runs on the UI thread after the task. errormsg is shown only when a branch set flag,
			// and its OK button still moves on to Performed_jobs.
			pd.dismiss();
			if (flag) {
				errormsg(msg);
			}
		}
	}
	
	/**
	 * Shows the merged complaint arrays. Positions below count use compliant_row1 with no delete
	 * control; later positions use compliant_row with a delete area. The row views and the delete
	 * target are held in shared fields that each getView call reassigns.
	 */
	public class CompliantListAdapter1 extends BaseAdapter {
		Context context;
		TextView voiceView,tvName,tvPhone, tvName1,tvPhone1,voiceView1;
		String[] customerVoices =null;
		String[] complaintCodes =null;
		String[] complaintDescs =null;
		ArrayList<compliantitems> cList;
		LinearLayout delete;
		LayoutInflater inflater;
		/**
		 * Number of leading positions that come from tbl_VehicleSRComplaintList. Positions from
		 * count onward are rows added on this screen.
		 */
		int count;

		public CompliantListAdapter1(Context context,
				String[] customerVoices, String[] complaintCodes, String[]complaintDescs,int count) {
			this.context = context;
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.count = count;
			this.customerVoices = customerVoices;
			this.complaintCodes = complaintCodes;
			this.complaintDescs = complaintDescs;
		}
		
		@Override
		public int getCount() {
			
			// The row total follows complaintCodes.length, which showList sizes to SR rows plus
			// added rows.
			return complaintCodes.length;
		}

		// rows loaded from the vehicle SR list are read-only; added rows can be deleted
		@Override
		public int getItemViewType(int position) {
			return (position < count) ? 1 : 0;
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			// inflating the new view with the custom adapter layout
			View view = convertView;
			// A new row view is inflated on every call and convertView is not reused, so the
			// layout always matches the row type.
			int rowType = getItemViewType(position);
			System.out.println("possssssssss!!!!!!!!#######"+" "+position);
			System.out.println("value!!!!!!!!#######"+" "+complaintCodes[position]);
			System.out.println("type!!!!!!!!#######"+" "+rowType);		

			switch (rowType) {
				case 0:
					// Type 0, an added row, gets the layout with the del area, whose listener
					// deletes the row.
					view = inflater.inflate(R.layout.compliant_row, null);
					voiceView = (TextView) view.findViewById(R.id.voice);

					tvName = (TextView) view.findViewById(R.id.edcode);
					System.out.println("");

					tvPhone = (TextView) view.findViewById(R.id.des);

					delete = (LinearLayout) view.findViewById(R.id.del);
				
					tvName.setText(complaintCodes[position]);	
		
					tvPhone.setText(complaintDescs[position]);
			
					voiceView.setText(customerVoices[position]);
				
					// The listener captures position and reads complaintCodes at click time, so it
					// removes the code shown in this row.
					delete.setOnClickListener(new View.OnClickListener() {
		
						@Override
						public void onClick(View v) {
			
							tvName.getText().toString();
							System.out.println("delete name ...position ..." + complaintCodes[position] + position);
			
							// Deletes every tbl_ServiceRequestComplaints row for this vtab number
							// with that code. A flag '0' copy with the same code goes too.
							String del = "delete from tbl_ServiceRequestComplaints where ComplaintCode = '"
								+ complaintCodes[position] + "' and VTABSSRNo ='"+inid+"'";				

							SqlHandler sb = new SqlHandler(context);
							sb.executeQuery(del);
							System.out.println("delete_____________" + del);
							// onResume calls showList, which queries again and installs a new
							// adapter, so the deleted row disappears.
							onResume();
						}		
					});
					break;
				case 1:
					// Type 1, a row that came with the SR, gets compliant_row1. No delete listener
					// is attached, so it cannot be removed here.
					view = inflater.inflate(R.layout.compliant_row1, null);
				
					voiceView = (TextView) view.findViewById(R.id.voice);
					System.out.println("CompliantListAdapter1");

					tvName = (TextView) view.findViewById(R.id.edcode);
					System.out.println("");

					tvPhone = (TextView) view.findViewById(R.id.des);
					System.out.println("CompliantListAdapter1");

					tvName.setText(complaintCodes[position]);	
		
					tvPhone.setText(complaintDescs[position]);
			
					voiceView.setText(customerVoices[position]);
					
					break;
			}

			System.out.println("NOT NULLL*******");
			System.out.println("");
			return view;
		}
	}

	/**
	 * Shows msg with the upper-cased registration and the current time. The dialog cannot be
	 * cancelled; its only button opens Performed_jobs, so an error report still leads to the next
	 * step.
	 */
	public void errormsg(String m) {
	
		AlertDialog.Builder builder = new AlertDialog.Builder(Compliant.this);
		// The time is taken when the dialog is built, not when the reply arrived.
		String formattedDate2 = sdf1.format(new Date());
		
		builder.setTitle("Error Message");
		builder.setMessage("Registratoin Number: "+reg+"\nDate & Time: "+formattedDate2+"\nSeibel Error :"+m).setCancelable(
				false);
		builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(Compliant.this, Performed_jobs.class);

				intent.putExtra("srid", id);									
				intent.putExtra("vtab", inid);
				intent.putExtra("ppl", ppl);
				intent.putExtra("rate", rate);
				
				startActivity(intent);
			}
		});	
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * & is replaced first, so the ampersands of entities added afterwards are not escaped again.
	 * For example, A&B<C> becomes A&amp;B&lt;C&gt;. null passes through as null.
	 */
	private static String xmlEscape(String s) {
		if (s == null) {
			return null;
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * radiocc is radioButton1 and loads descriptions, matching the change listener; radiocd loads
	 * codes. With neither checked, nothing is loaded.
	 */
	public void radio() {
		if (radiocc.isChecked()) {
			
			loadAutoDatacd();	
			
		}
		else if (radiocd.isChecked()) {
			
			loadAutoDatacc();	
		}
	}

	@Override
	protected void onResume() 
	{
		// Rebuilding the list on every resume picks up rows deleted by the adapter or changed
		// while another screen was in front. It also runs once right after onCreate.
		super.onResume();
		showList();
	}
	
	/**
	 * The empty body skips super.onBackPressed(), so the activity stays open; the home button's
	 * finish() is the way back.
	 */
	@Override
	public void onBackPressed() {
		// back navigation is disabled on this screen
	}
}
