/*
 * Vehicle-intake screen where a technician records a vehicle's inventory: a fuel gauge level
 * stepped from 1 to 13, yes/no accessory buttons, count and tyre spinners, and a free-text remark.
 * onCreate reads the job details from the launching Intent, fills the spinners from
 * tbl_batterymake, tbl_tyre and fixed number ranges, and, when the static Vehiceldata.flag is 1,
 * restores the choices saved on an earlier visit. Each of the three save paths (the home view, the
 * Home popup item and the next view) deletes any tbl_VehInventory row for the current vtab and
 * then inserts a fresh one, so a save leaves a single row for that vtab. The home view and next
 * view also copy the choices back into Vehiceldata, while the Home popup item clears Vehiceldata
 * and Compliantlist and empties two tables instead. The next view additionally requires GPS to be
 * on, writes the fuel gauge to a PNG file and forwards the job details to NewCompliant.
 */
package spin.tmsa.cvbu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Accessory on/off state is not kept in fields: each toggle button's view id doubles as its flag
 * (0 off, 1 on), and the fuel level lives in pinInt. Both are copied to and from the static
 * Vehiceldata holder, whose values last for the life of the process and so survive this activity
 * being finished and recreated.
 */
public class Vehicle extends Activity {
	/**
	 * Needle image of the fuel gauge; its drawable is swapped between pin_1 and pin_13 to show the
	 * current level.
	 */
	ImageView pin_point = null;
	/**
	 * Current fuel level, kept between 1 and 13 by the plus and minus handlers; it starts at 1 and
	 * is written as-is into the FUEL column on every save.
	 */
	int pinInt = 1;
	Button minus_button = null;
	Button plus_button = null;
	/**
	 * Container of the gauge; saveToInternalStorage draws it into mBitmap, and its measured size
	 * sets the bitmap size.
	 */
	RelativeLayout fuelImage =null;
/**
 * Created on the first image save from fuelImage's width and height and reused by every later
 * save, so its size stays fixed by the layout at that first save.
 */
Bitmap mBitmap =	null;
	View v1;
	/**
	 * Tapping this view saves the inventory and moves on to the complaint screen.
	 */
	TextView btnnext= null;
	
	ByteArrayOutputStream buffer = null;
	ByteArrayOutputStream baos = null;
	
	TextView home, star, back;
	EditText tremark, txtsrn;
	/**
	 * Shared cursor: each spinner loader reassigns it to a new query and closes it before
	 * returning.
	 */
	Cursor cur, cur1;
	/**
	 * Job details copied from the Intent extras; only id and vtab are used on this screen (in
	 * txtsrn and the SQL), the rest are passed unchanged to NewCompliant.
	 */
	String ppl, rate, rodtype, srtype, oper, kms, ins, sum, reg, id, vtab, fname, lname, mob,tmhrs
	;
	/**
	 * Count spinners list "Select" then 0 to 5 (tmats 0 to 10); the five tyre spinners list a
	 * position label such as "F/LH" followed by every tyre name; tbmak lists "Select" then every
	 * battery make.
	 */
	Spinner tidol, twheelc, tmudf, tmats, tdmats, tbmak, tspkrr, tspkrfr,
	ttwee, tflh, tfrh, trlh, trrh,tspare, twiper;
	Button btnsave;
	/**
	 * Accessory toggles; each is recoloured and has its id flipped between 0 and 1 on tap, and the
	 * id is read back as "Y"/"N" when saving.
	 */
	Button bjack, bjackh, bperfume, baddb, badd, bclock, bstriangle, bcigarl, bmsystem,
	bremote, bserviceb, btoolk, bsparew, bbodyc;
	/**
	 * Handle for tbl_VehInventory, tbl_batterymake and tbl_tyre; the add dialogs replace it with a
	 * new instance, which then serves all later queries.
	 */
	SqlHandler db;
	/**
	 * selectQuery1 is reused by every loader and add dialog, so it only ever holds the most recent
	 * query text.
	 */
	String selectQuery, selectQuery1, selectQuery4, selectQuery2;

	/**
	 * Reassigned by each loader; after onCreate it refers to the list built by loadSpinnerData3,
	 * while every adapter keeps its own reference to the list it was built with.
	 */
	List<String> list;
	CheckConnectivity conn;
	ImageView bsetting;
	SqlHandler sqlHandler;
	/**
	 * Created only on the Home popup path, to empty the Compliant and Performed tables.
	 */
	SqlHandler1 sqlHandler1;
	ImageView blogin,bconn;

	/**
	 * Order matters here: the views must be found before checkauthnlogin sets the connection and
	 * login icons, db must exist before the spinner loaders query it, and the loaders must run
	 * before the restore block so that Vehiceldata selections have adapters to select into. The
	 * listeners are attached last.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vehicalinven);


		// Get From Activity
		Bundle extras = getIntent().getExtras();
		id = extras.getString("srid");
		ppl = extras.getString("ppl");
		vtab = extras.getString("vtab");
		rate = extras.getString("rate");
		rodtype = extras.getString("rodtype");
		srtype = extras.getString("srtype");
		fname = extras.getString("fname");
		lname = extras.getString("lname");
		oper = extras.getString("oper");
		kms = extras.getString("kms");
		ins = extras.getString("ins");
		sum = extras.getString("sum");
		reg = extras.getString("reg");
		mob=extras.getString("mob");
		tmhrs=extras.getString("hrs");
		
		// Find Id

		txtsrn = (EditText) findViewById(R.id.edsrn);
		System.out.println("id vehicle---"+id +" vtab --" + vtab );
		// When no service request id arrives (empty srid extra) the field shows vtab instead; for
		// example id "" and vtab "V12" shows V12, while id "SR5" shows SR5 whatever vtab is.
		if("".equalsIgnoreCase(id))
		{
			txtsrn.setText(vtab);
		}
		else
		{
			txtsrn.setText(id);
		}
	
			pin_point = (ImageView) findViewById(R.id.pin_pointer);
			minus_button = (Button) findViewById(R.id.minus_button);
			plus_button = (Button) findViewById(R.id.plus_button);
			fuelImage = (RelativeLayout) findViewById(R.id.img);
			btnnext = (TextView) findViewById(R.id.srdone);
			// Starts the needle at level 1; the restore block below may move it to the saved
			// level.
			showPinPoint(pinInt);

			
			
			badd = (Button) findViewById(R.id.butadd);
			baddb = (Button) findViewById(R.id.butaddbtt);
			tidol = (Spinner) findViewById(R.id.editidol);
			twheelc = (Spinner) findViewById(R.id.editwheelc);
			tmudf = (Spinner) findViewById(R.id.editmudf);
			tmats = (Spinner) findViewById(R.id.editmats);
			tdmats = (Spinner) findViewById(R.id.editdmat);
			tbmak = (Spinner) findViewById(R.id.editbmake);
			tspkrr = (Spinner) findViewById(R.id.editspkrrr);
			tspkrfr = (Spinner) findViewById(R.id.editspkrfr);
			ttwee = (Spinner) findViewById(R.id.edittwee);
			tflh = (Spinner) findViewById(R.id.editflh);
			tfrh = (Spinner) findViewById(R.id.editfrh);
			trlh = (Spinner) findViewById(R.id.editrlh);
			trrh = (Spinner) findViewById(R.id.editrrh);
			tspare = (Spinner) findViewById(R.id.editspare);

			twiper = (Spinner) findViewById(R.id.editwiper);
			tremark = (EditText) findViewById(R.id.editremarks);


			home = (TextView) findViewById(R.id.home);
			star=(TextView) findViewById(R.id.txtstar);


			bserviceb = (Button) findViewById(R.id.bservicebk);
			// From here the view id no longer matches R.id.bservicebk; it now means "off", so the
			// button can only be reached through this field. Every accessory button below starts
			// off the same way.
			bserviceb.setId(0);

			btoolk = (Button) findViewById(R.id.btoolk);
			btoolk.setId(0);

			bsparew = (Button) findViewById(R.id.bsparew);
			bsparew.setId(0);

			bjack = (Button) findViewById(R.id.bjack);
			bjack.setId(0);

			bjackh = (Button) findViewById(R.id.bjackh);
			bjackh.setId(0);

			bperfume = (Button) findViewById(R.id.bperfume);
			bperfume.setId(0);

			bclock = (Button) findViewById(R.id.bclock);
			bclock.setId(0);

			bmsystem = (Button) findViewById(R.id.bmsystem);
			bmsystem.setId(0);

			bcigarl = (Button) findViewById(R.id.bcigarl);
			bcigarl.setId(0);

			bremote = (Button) findViewById(R.id.bremote);
			bremote.setId(0);

			bbodyc = (Button) findViewById(R.id.bbodyc);
			bbodyc.setId(0);

			bstriangle = (Button) findViewById(R.id.bstriangle);
			bstriangle.setId(0);

			blogin=(ImageView)findViewById(R.id.blogin);
			bconn=(ImageView)findViewById(R.id.bwifi);

			// Shows Wi-Fi and login icons on bconn and blogin, which is why those two are looked
			// up just above.
			checkauthnlogin();

				// Database
				db = new SqlHandler(this);
				// Load spinners
				loadSpinnerDataflh();
				loadSpinnerDatafrh();
				loadSpinnerDatarlh();
				loadSpinnerDatarrh();
				loadSpinnerDataspare();
				loadSpinnerData1();
				loadSpinnerData2();
				loadSpinnerData3();
				
		System.out.println("flag vehicle create "+Vehiceldata.flag);
		System.out.println("Vehiceldata.pinint "+Vehiceldata.pinint); 
		System.out.println("Vehiceldata.serbk "+Vehiceldata.serbk);
			
	// Restores the accessory toggles from a previous save. Each value is compared with "y"/"n"
	// ignoring case; any other value leaves the button at the off state set above. Saves always
	// store "Y" or "N", so after a save every button is set one way or the other.
	if(Vehiceldata.flag == 1)
	{
		
				if(Vehiceldata.serbk.equalsIgnoreCase("y"))
				{
		        System.out.println("Vehiceldata.serbk  N"); 
		        bserviceb.setTextColor(Color.WHITE);
				  bserviceb.setBackgroundColor(Color.rgb(30,144,255)); 
				  bserviceb.setId(1);
				}
				else if(Vehiceldata.serbk.equalsIgnoreCase("n"))
				{
					System.out.println("Vehiceldata.serbk y"); 
				  bserviceb.setBackgroundColor(Color.rgb(190, 190, 190));
				  bserviceb.setId(0);
				  bserviceb.setTextColor(Color.BLACK);
				}
			
			
				if(Vehiceldata.toolk.equalsIgnoreCase("y"))
				{
				  btoolk.setTextColor(Color.WHITE);
				  btoolk.setBackgroundColor(Color.rgb(30,144,255));
				  btoolk.setId(1);
				 
				}
				else if(Vehiceldata.toolk.equalsIgnoreCase("n"))
				{
					 btoolk.setBackgroundColor(Color.rgb(190, 190, 190));
					  btoolk.setId(0);
					  btoolk.setTextColor(Color.BLACK);
				}
			
		
				
				if(Vehiceldata.sparew.equalsIgnoreCase("y"))
				{
				  bsparew.setTextColor(Color.WHITE);
				  bsparew.setBackgroundColor(Color.rgb(30,144,255));
				  bsparew.setId(1);
				 
				}
				else if(Vehiceldata.sparew.equalsIgnoreCase("n"))
				{
					 bsparew.setBackgroundColor(Color.rgb(190, 190, 190));
				  bsparew.setId(0);
				  bsparew.setTextColor(Color.BLACK);
				}
			
		
				
				if(Vehiceldata.jack.equalsIgnoreCase("y"))
				{
				  bjack.setTextColor(Color.WHITE);
				  bjack.setBackgroundColor(Color.rgb(30,144,255));
				  bjack.setId(1);
				 
				}
				else if(Vehiceldata.jack.equalsIgnoreCase("n"))
				{
					 bjack.setBackgroundColor(Color.rgb(190, 190, 190));
				  bjack.setId(0);
				  bjack.setTextColor(Color.BLACK);
				}
			
		
				
				if(Vehiceldata.jackh.equalsIgnoreCase("y"))
				{
				  bjackh.setTextColor(Color.WHITE);
				  bjackh.setBackgroundColor(Color.rgb(30,144,255));
				  bjackh.setId(1);
				 
				}
				else if(Vehiceldata.jackh.equalsIgnoreCase("n"))
				{
					  bjackh.setBackgroundColor(Color.rgb(190, 190, 190));
				  bjackh.setId(0);
				  bjackh.setTextColor(Color.BLACK);
				}
			
				if(Vehiceldata.perfume.equalsIgnoreCase("y"))
				{
				  bperfume.setTextColor(Color.WHITE);
				  bperfume.setBackgroundColor(Color.rgb(30,144,255));
				  bperfume.setId(1);
				 
				}
				else if(Vehiceldata.perfume.equalsIgnoreCase("n"))
				{
					 bperfume.setBackgroundColor(Color.rgb(190, 190, 190));
				  bperfume.setId(0);
				  bperfume.setTextColor(Color.BLACK);
				}
			
		
				
				if(Vehiceldata.clock.equalsIgnoreCase("y"))
				{
				  bclock.setTextColor(Color.WHITE);
				  bclock.setBackgroundColor(Color.rgb(30,144,255));
				  bclock.setId(1);
				 }
				else if(Vehiceldata.clock.equalsIgnoreCase("n"))
				{
					 bclock.setBackgroundColor(Color.rgb(190, 190, 190));
				  bclock.setId(0);
				  bclock.setTextColor(Color.BLACK);
				}
			
		
				
				if(Vehiceldata.msystem.equalsIgnoreCase("y"))
				{
				  bmsystem.setTextColor(Color.WHITE);
				  bmsystem.setBackgroundColor(Color.rgb(30,144,255));
				  bmsystem.setId(1);
				 }
				else if(Vehiceldata.msystem.equalsIgnoreCase("n"))
				{
					 bmsystem.setBackgroundColor(Color.rgb(190, 190, 190));
				  bmsystem.setId(0);
				  bmsystem.setTextColor(Color.BLACK);
				}
			
			
			
				if(Vehiceldata.cigarl.equalsIgnoreCase("y"))
				{
				  bcigarl.setTextColor(Color.WHITE);
				  bcigarl.setBackgroundColor(Color.rgb(30,144,255));
				  bcigarl.setId(1);
				 }
				else if(Vehiceldata.cigarl.equalsIgnoreCase("n"))
				{
					 bcigarl.setBackgroundColor(Color.rgb(190, 190, 190));
				  bcigarl.setId(0);
				  bcigarl.setTextColor(Color.BLACK);
				}
			
		
				
				if(Vehiceldata.remote.equalsIgnoreCase("y"))
				{
				  bremote.setTextColor(Color.WHITE);
				  bremote.setBackgroundColor(Color.rgb(30,144,255));
				  bremote.setId(1);
				 }
				else if(Vehiceldata.remote.equalsIgnoreCase("n"))
				{
					 bremote.setBackgroundColor(Color.rgb(190, 190, 190));
				  bremote.setId(0);
				  bremote.setTextColor(Color.BLACK);
				}
			
		
				
				if(Vehiceldata.bodyc.equalsIgnoreCase("y"))
				{
					 bbodyc.setTextColor(Color.WHITE);
					  bbodyc.setBackgroundColor(Color.rgb(30,144,255));
					  bbodyc.setId(1);
				 }
				else if(Vehiceldata.bodyc.equalsIgnoreCase("n"))
				{
					 bbodyc.setBackgroundColor(Color.rgb(190, 190, 190));
					  bbodyc.setId(0);
					  bbodyc.setTextColor(Color.BLACK);
				}
			
		
				
				if(Vehiceldata.strianglef.equalsIgnoreCase("y"))
				{
					 bstriangle.setTextColor(Color.WHITE);
					  bstriangle.setBackgroundColor(Color.rgb(30,144,255));
					  bstriangle.setId(1);
				 }
				else if(Vehiceldata.strianglef.equalsIgnoreCase("n"))
				{
					 bstriangle.setBackgroundColor(Color.rgb(190, 190, 190));
					  bstriangle.setId(0);
					  bstriangle.setTextColor(Color.BLACK);
				}
				// The image is set first and pinInt then follows it, so later plus and minus taps
				// step from the restored level; a level outside 1 to 13 would leave the needle
				// image unchanged.
				showPinPoint(Vehiceldata.pinint);
				pinInt = Vehiceldata.pinint;
				
				// Restores the remark exactly as typed, since Vehiceldata.remark is stored without
				// quote doubling.
				tremark.setText(Vehiceldata.remark);
	}
				
			

		// Add Battery Make
		baddb.setOnClickListener(new View.OnClickListener() {

			// Holds the text from the last OK press of this dialog; it belongs to the listener
			// object, so it persists between dialog openings.
			String m_Text = "";

			@Override
			public void onClick(View view) {

				// Builds a new dialog on every tap with a single plain-text field for the new
				// battery make.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						Vehicle.this);
				builder.setTitle("Battery Make");

				final EditText input = new EditText(Vehicle.this);
				input.setInputType(InputType.TYPE_CLASS_TEXT);
				builder.setView(input);

				// Set up the buttons
				builder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The OK handler checks for a duplicate first, then for blank
								// input, and only inserts when both checks pass.
								m_Text = input.getText().toString();
								System.out.println("tyre " + m_Text);

								// Replaces the activity's db field, so later queries anywhere on
								// this screen use this new handler.
								db = new SqlHandler(Vehicle.this);


								// Quotes are doubled so the value stays inside the SQL literal
								String m_Text_Upper=m_Text.toUpperCase().toString().replace("'", "''");
								// Compares upper-case forms so case does not matter: with "EXIDE"
								// stored, typing "exide" gives upper "EXIDE", the count is 1 and
								// the "Already Exists" toast appears with nothing inserted.
								selectQuery1 = "SELECT upper(make) FROM tbl_batterymake where upper(make) ='"
										+ m_Text_Upper + "'";

								Cursor cur = db.selectQuery(selectQuery1);
								System.out.println("tbl_tyre %%%%"
										+ cur.getCount());

								int a = cur.getCount();
								cur.close();
								// The cursor is closed before branching, so only the saved count a
								// is used below.
								if (a > 0) {
									Toast.makeText(Vehicle.this,
											"Battery Make Already Exists", 2000)
											.show();
								} else if ("".equals(m_Text)) {
									Toast.makeText(Vehicle.this,
											"Battery Make Value is Blank", 2000)
											.show();
								} else {
									// INSERT DATA IN TABLE tbl_batterymake
									String insertQuery = "INSERT INTO tbl_batterymake"
											+ "(make)"
											+ " values"
											+ "('"
											+ m_Text.replace("'", "''")
											+ "'"
											+ ")";

									// Only the battery spinner is rebuilt; when Vehiceldata.flag
									// is 1 the reload re-selects the saved make rather than the
									// new one.
									db.executeQuery(insertQuery);
									loadSpinnerData1();
								}

							}
						});
				builder.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Closes the dialog without touching the database.
								dialog.cancel();
							}
						});
				builder.show();
			}
		});

		// Add Tyre Button
		badd.setOnClickListener(new View.OnClickListener() {

			String m_Text = "";

			@Override
			public void onClick(View view) {

				AlertDialog.Builder builder = new AlertDialog.Builder(
						Vehicle.this);
				builder.setTitle("Tyre Type");

				final EditText input = new EditText(Vehicle.this);
				input.setInputType(InputType.TYPE_CLASS_TEXT);
				builder.setView(input);

				// Set up the buttons
				builder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								m_Text = input.getText().toString();
								System.out.println("tyre " + m_Text);

								db = new SqlHandler(Vehicle.this);

								// Quotes are doubled so the value stays inside the SQL literal
								String m_Text_Upper=m_Text.toUpperCase().toString().replace("'", "''");
								// Same case-insensitive duplicate check as the battery dialog,
								// against tbl_tyre.name.
								selectQuery1 = "SELECT upper(name) FROM tbl_tyre where upper(name) ='"
										+ m_Text_Upper + "'";

								Cursor cur = db.selectQuery(selectQuery1);
								System.out.println("tbl_tyre %%%%"
										+ cur.getCount());

								int a = cur.getCount();
								cur.close();
								if (a > 0) {
									Toast.makeText(Vehicle.this,
											"Tyre Type Already Exists", 2000)
											.show();
								} else if ("".equals(m_Text)) {
									Toast.makeText(Vehicle.this,
											"Tyre Type Value is Blank", 2000)
											.show();
								} else {
									// Insert tyre type
									String insertQuery = "INSERT INTO tbl_tyre"
											+ "(name)" + " values" + "('"
											+ m_Text.replace("'", "''") + "'" + ")";

									// All five tyre spinners share tbl_tyre, so each is rebuilt to
									// show the new name; each reload reapplies its saved choice
									// when Vehiceldata.flag is 1.
									db.executeQuery(insertQuery);
									loadSpinnerDataflh();
									loadSpinnerDatafrh();
									loadSpinnerDatarlh();
									loadSpinnerDatarrh();
									loadSpinnerDataspare();
								}

							}
						});
				builder.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});
				builder.show();
			}
		});

		// Service book
		bserviceb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Toggle pattern used by every accessory button: id 0 turns the button blue with
				// white text and sets id 1; id 1 turns it grey with black text and sets id 0. The
				// save paths read only the id, so colour and id must change together.
				if (bserviceb.getId() == 0) {
					bserviceb.setTextColor(Color.WHITE);
					bserviceb.setBackgroundColor(Color.rgb(30, 144, 255));
					bserviceb.setId(1);
				} else if (bserviceb.getId() == 1) {
					bserviceb.setBackgroundColor(Color.rgb(190, 190, 190));
					bserviceb.setTextColor(Color.BLACK);
					bserviceb.setId(0);
				}
			}
		});

		// Save the inventory and close this page
		home.setOnClickListener(new View.OnClickListener() {

			// Saves the inventory, records it in Vehiceldata for the next visit and closes the
			// screen. Every spinner holds at least its placeholder item, so getSelectedItem() has
			// a value to read.
			@Override
			public void onClick(View v) {
				// Temp Get Text
				String idol = tidol.getSelectedItem().toString();
				String wheelc = twheelc.getSelectedItem().toString();
				String mudf = tmudf.getSelectedItem().toString();
				String mats = tmats.getSelectedItem().toString();
				String dmats = tdmats.getSelectedItem().toString();
				String bmak = tbmak.getSelectedItem().toString();
				String spkrr = tspkrr.getSelectedItem().toString();
				String spkrfr = tspkrfr.getSelectedItem().toString();
				String remark = tremark.getText().toString();
				String twee = ttwee.getSelectedItem().toString();
				String wiper = twiper.getSelectedItem().toString();
				String flh = tflh.getSelectedItem().toString();
				String frh = tfrh.getSelectedItem().toString();
				String rlh = trlh.getSelectedItem().toString();
				String rrh = trrh.getSelectedItem().toString();
				String spare = tspare.getSelectedItem().toString();

				// If Service
				String serbk;
				// Each accessory becomes "Y" when its button id is 1 and "N" otherwise, matching
				// what the restore block expects.
				if (bserviceb.getId() == 1)
					serbk = "Y";
				else
					serbk = "N";
				// If Tools kit
				String toolk;
				if (btoolk.getId() == 1)
					toolk = "Y";
				else
					toolk = "N";
				// If Spare Wheel
				String sparew;
				if (bsparew.getId() == 1)
					sparew = "Y";
				else
					sparew = "N";
				// If Jack
				String jack;
				if (bjack.getId() == 1)
					jack = "Y";
				else
					jack = "N";
				// If Jack Handle
				String jackh;
				if (bjackh.getId() == 1)
					jackh = "Y";
				else
					jackh = "N";
				// If Air Freshner
				String perfume;
				if (bperfume.getId() == 1)
					perfume = "Y";
				else
					perfume = "N";
				// If Clock
				String clock;
				if (bclock.getId() == 1)
					clock = "Y";
				else
					clock = "N";
				// If Music System
				String msystem;
				if (bmsystem.getId() == 1)
					msystem = "Y";
				else
					msystem = "N";
				// If Cigar Lighter
				String cigarl;
				if (bcigarl.getId() == 1)
					cigarl = "Y";
				else
					cigarl = "N";
				// If Remote
				String remote;
				if (bremote.getId() == 1)
					remote = "Y";
				else
					remote = "N";
				// If Body Cover
				String bodyc;
				if (bbodyc.getId() == 1)
					bodyc = "Y";
				else
					bodyc = "N";
				// Same Y/N rule as above for the safety triangle, written as a conditional
				// expression.
				String bstrianglef = bstriangle.getId() == 1 ? "Y" : "N";

				// Delete Vehicle Inventory Existing data
				db.executeQuery("delete from tbl_VehInventory where VTABSSRNo ='"
										+ escapeSql(vtab) + "'");

				// Insert Vehicle Inventory Table
				String insertQuery = "INSERT INTO tbl_VehInventory"
						+ "(SRNO,VTABSSRNo,FUEL,SERVICEBOOK,TOOLKIT,SPAREWHEEL,JACK,JACKHANDLE,PERFUME,CLOCK,"
						+ "MUSICSYSTEM,CIGARLIGHTER,REMOTE,BODYCOVER,REMARKSYN,IDOL,WHEELCAP,MUDFLAPS,MATS,"
						+ "DICKYMAT,BATEERY,RRSPEAKER,FRSPEAKER,TWEETERS,FLHTYRE,FRHTYRE,RLHTYRE,RRHTYRE,SPARETYRE,REMARKS,SafetyTriangle,WiperBlade"
						+ ") values" + "('" + escapeSql(id) + "','" + escapeSql(vtab) + "','"
						+ pinInt + "','" + serbk + "','" + toolk
						+ "'," + "'" + sparew + "','" + jack + "','"
						+ jackh + "','" + perfume + "','" + clock + "','"
						+ msystem + "','" + cigarl + "','" + remote + "','"
						+ bodyc + "','N','" + escapeSql(idol.replace("Select", ""))
						+ "','" + escapeSql(wheelc.replace("Select", "")) + "','"
						+ escapeSql(mudf.replace("Select", "")) + "','"
						+ escapeSql(mats.replace("Select", "")) + "'," + "'"
						+ escapeSql(dmats.replace("Select", "")) + "','"
						+ escapeSql(bmak.replace("Select", "")) + "','"
						+ escapeSql(spkrr.replace("Select", "")) + "','"
						+ escapeSql(spkrfr.replace("Select", "")) + "'," + "'"
						+ escapeSql(twee.replace("Select", "")) + "','"
						+ escapeSql(flh.replace("F/LH", "")) + "','"
						+ escapeSql(frh.replace("F/RH", "")) + "','"
						+ escapeSql(rlh.replace("R/LH", "")) + "','"
						+ escapeSql(rrh.replace("R/RH", "")) + "'," + "'"
						+ escapeSql(spare.replace("Spare", "")) + "','" + remark.replace("'", "''")
						+ "','" + bstrianglef+"','"+escapeSql(wiper.replace("Select", ""))
						+ "' )";

				// The delete just before this removes every tbl_VehInventory row whose VTABSSRNo
				// equals vtab, so this insert leaves one row for it. Values follow the column list
				// order; FUEL gets pinInt, REMARKSYN is always 'N', and placeholders are stripped
				// so an untouched spinner stores an empty string, e.g. "F/LH" becomes "". Text
				// values go through escapeSql, and the remark has its quotes doubled inline.
				db.executeQuery(insertQuery);
				System.out.println(insertQuery);

				// Setting flag to 1 makes the next onCreate, onResume and spinner loads restore
				// from these values.
				Vehiceldata.flag = 1;
				Vehiceldata.pinint = pinInt;
				Vehiceldata.serbk = serbk;
				Vehiceldata.toolk = toolk;
				Vehiceldata.sparew = sparew;
				Vehiceldata.jack = jack;
				Vehiceldata.jackh = jackh;
				Vehiceldata.perfume = perfume;
				Vehiceldata.clock = clock;
				Vehiceldata.msystem = msystem;
				Vehiceldata.cigarl = cigarl;
				Vehiceldata.remote = remote;
				Vehiceldata.bodyc = bodyc;
				// Stored without quote doubling, as the spinners show them, so the loaders can
				// match them against list items.
				Vehiceldata.idol = idol.replace("Select", "");
				Vehiceldata.wheelc =  wheelc.replace("Select", "");
				Vehiceldata.mudf = mudf.replace("Select", "");
				Vehiceldata.mats = mats.replace("Select", "");
				Vehiceldata.dmats = dmats.replace("Select", "");
				Vehiceldata.bmak = bmak.replace("Select", "");
				Vehiceldata.spkrr = spkrr.replace("Select", "");
				Vehiceldata.spkrfr = spkrfr.replace("Select", "");
				// twee keeps its placeholder; a stored "Select" still matches index 0 when
				// loadSpinnerData2 restores it.
				Vehiceldata.twee = twee;
				Vehiceldata.flh = flh.replace("F/LH", "");
				Vehiceldata.frh = frh.replace("F/RH", "");
				Vehiceldata.rlh = rlh.replace("R/LH", "");
				Vehiceldata.rrh = rrh.replace("R/RH", "");
				Vehiceldata.spare = spare.replace("Spare", "");
				Vehiceldata.remark = remark;
				Vehiceldata.strianglef = bstrianglef;
				Vehiceldata.twiperv=wiper.replace("Select", "");

				// Closes this screen and returns to the one below it on the back stack, since
				// onBackPressed does nothing here.
				finish();
			}
		});

		 // setting button function
		 bsetting = (ImageView) findViewById(R.id.setting);

		 // One listener for the settings icon; it builds a new popup on every tap.
		 View.OnClickListener btns =  new View.OnClickListener() {

		@Override
		public void onClick(android.view.View view) {
			PopupMenu popupMenu = new PopupMenu(getApplicationContext(),	view);

			popupMenu.getMenuInflater().inflate(R.menu.popupall,
					popupMenu.getMenu());
			// Appends the signed-in user name as an extra item; dispatch below compares titles, so
			// this item only acts if the name equals one of the titles checked.
			popupMenu.getMenu().add(0,0,0,Variable.USERNAME);

			popupMenu
					.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
						@Override
						public boolean onMenuItemClick(MenuItem item) {

							// Items are dispatched by title, ignoring case, so renaming a menu
							// title in popupall changes which branch runs.
							if (item.getTitle().toString()
									.equalsIgnoreCase("Settings")) {
								Intent i = new Intent(Vehicle.this,Setting.class);
								startActivity(i);
							} else if (item.getTitle().toString()
									.equalsIgnoreCase("Help")) {
								Intent i = new Intent(Vehicle.this, Info.class);
								startActivity(i);
							} else if (item.getTitle().toString()
									.equalsIgnoreCase("Home")) {

								// Temp Get Text
								String idol = tidol.getSelectedItem().toString();
								String wheelc = twheelc.getSelectedItem().toString();
								String mudf = tmudf.getSelectedItem().toString();
								String mats = tmats.getSelectedItem().toString();
								String dmats = tdmats.getSelectedItem().toString();
								String bmak = tbmak.getSelectedItem().toString();
								String spkrr = tspkrr.getSelectedItem().toString();
								String spkrfr = tspkrfr.getSelectedItem().toString();
								String wiper = twiper.getSelectedItem().toString();
								String remark = tremark.getText().toString();
								String twee = ttwee.getSelectedItem().toString();

								String flh = tflh.getSelectedItem().toString();
								String frh = tfrh.getSelectedItem().toString();
								String rlh = trlh.getSelectedItem().toString();
								String rrh = trrh.getSelectedItem().toString();
								String spare = tspare.getSelectedItem().toString();

								// If Service
								String serbk;
								if (bserviceb.getId() == 1)
									serbk = "Y";
								else
									serbk = "N";
								// If Tools kit
								String toolk;
								if (btoolk.getId() == 1)
									toolk = "Y";
								else
									toolk = "N";
								// If Spare Wheel
								String sparew;
								if (bsparew.getId() == 1)
									sparew = "Y";
								else
									sparew = "N";
								// If Jack
								String jack;
								if (bjack.getId() == 1)
									jack = "Y";
								else
									jack = "N";
								// If Jack Handle
								String jackh;
								if (bjackh.getId() == 1)
									jackh = "Y";
								else
									jackh = "N";
								// If Air Freshner
								String perfume;
								if (bperfume.getId() == 1)
									perfume = "Y";
								else
									perfume = "N";
								// If Clock
								String clock;
								if (bclock.getId() == 1)
									clock = "Y";
								else
									clock = "N";
								// If Music System
								String msystem;
								if (bmsystem.getId() == 1)
									msystem = "Y";
								else
									msystem = "N";
								// If Cigar Lighter
								String cigarl;
								if (bcigarl.getId() == 1)
									cigarl = "Y";
								else
									cigarl = "N";
								// If Remote
								String remote;
								if (bremote.getId() == 1)
									remote = "Y";
								else
									remote = "N";
								// If Body Cover
								String bodyc;
								if (bbodyc.getId() == 1)
									bodyc = "Y";
								else
									bodyc = "N";

								// Same Y/N rule as the other save paths.
								String bstrianglef;
								if (bstriangle.getId() == 1)
									bstrianglef = "Y";
								else
									bstrianglef = "N";

								
								// Delete Vehicle Inventory Existing data
								db.executeQuery("delete from tbl_VehInventory where VTABSSRNo ='"
														+ escapeSql(vtab) + "'");

								// Insert Vehicle Inventory Table
								String insertQuery = "INSERT INTO tbl_VehInventory"
										+ "(SRNO,VTABSSRNo,FUEL,SERVICEBOOK,TOOLKIT,SPAREWHEEL,JACK,JACKHANDLE,PERFUME,CLOCK,"
										+ "MUSICSYSTEM,CIGARLIGHTER,REMOTE,BODYCOVER,REMARKSYN,IDOL,WHEELCAP,MUDFLAPS,MATS,"
										
										+ "DICKYMAT,BATEERY,RRSPEAKER,FRSPEAKER,TWEETERS,FLHTYRE,FRHTYRE,RLHTYRE,RRHTYRE,SPARETYRE,REMARKS,SafetyTriangle,WiperBlade"
										+ ") values" + "('" + escapeSql(id) + "','" + escapeSql(vtab)
										+ "','" + pinInt + "','" + serbk
										+ "','" + toolk + "'," + "'" + sparew
										+ "','" + jack + "','" + jackh + "','"
										+ perfume + "','" + clock + "','"
										+ msystem + "','" + cigarl + "','"
										+ remote + "','" + bodyc + "','N','"
										+ escapeSql(idol.replace("Select", "")) + "','"
										+ escapeSql(wheelc.replace("Select", "")) + "','"
										+ escapeSql(mudf.replace("Select", "")) + "','"
										+ escapeSql(mats.replace("Select", "")) + "'," + "'"
										+ escapeSql(dmats.replace("Select", "")) + "','"
										+ escapeSql(bmak.replace("Select", "")) + "','"
										+ escapeSql(spkrr.replace("Select", "")) + "','"
										+ escapeSql(spkrfr.replace("Select", "")) + "'," + "'"
										+ escapeSql(twee.replace("Select", "")) + "','"
										+ escapeSql(flh.replace("F/LH", "")) + "','"
										+ escapeSql(frh.replace("F/RH", "")) + "','"
										+ escapeSql(rlh.replace("R/LH", "")) + "','"
										+ escapeSql(rrh.replace("R/RH", "")) + "'," + "'"
										+ escapeSql(spare.replace("Spare", "")) + "','"
										+ remark.replace("'", "''") + "','" + bstrianglef + "','" + escapeSql(wiper.replace("Select", "")) + "'" + " )";

								// Saves exactly as the home view does (delete then insert for
								// vtab), but the in-memory state is then cleared instead of kept.
								db.executeQuery(insertQuery);
								System.out.println(insertQuery);
								
									// Resets the shared holders so the next job starts fresh: flag
									// 0 stops every restore, pinint goes back to level 1 and the
									// accessory strings become "", which match neither "y" nor
									// "n".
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
									
									// Clears the complaint screen's shared state, including the
									// srno and vtab that onResume would otherwise show in txtsrn.
									Compliantlist.compflag=0;
									Compliantlist.flag=0;
									Compliantlist.vtab="";
									Compliantlist.srno="";
									
									
									
									// Uses a separate handler and deletes every row of Compliant
									// and Performed, not only rows for this job.
									sqlHandler1=new SqlHandler1(Vehicle.this);
									
									sqlHandler1.executeQuery("delete from Compliant");
									sqlHandler1.executeQuery("delete from Performed");
								
								
								
								
								// Opens the service request list; this activity is not finished,
								// so it stays on the back stack.
								Intent i = new Intent(Vehicle.this,
										SrList.class);
								startActivity(i);

							} else if (item.getTitle().toString().equalsIgnoreCase("Logout"))
							{
								// Asks before logging out; setCancelable(false) means only Yes or
								// No closes the dialog.
								AlertDialog.Builder builder = new AlertDialog.Builder(Vehicle.this);
								builder.setTitle("LOGOUT");
								builder.setMessage("Do you want  to Logout?")
								.setCancelable(false)
								.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,int id) {
										// if this button is clicked, clear the
										// login and go to the login page

										Variable.USERNAME="";
										Variable.auth="";
										
											Intent i = new Intent(Vehicle.this,
													MainActivity.class);
											startActivity(i);
										}
								})
								.setNegativeButton("No",new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,int id) {
										// if this button is clicked, just close
										// the dialog box and do nothing
										dialog.cancel();
									}
								});

								AlertDialog alertDialog = builder.create();
								alertDialog.show();

							}

							// Returns true for every item, so each click counts as handled even
							// when no branch matched.
							return true;
						}
					});

			popupMenu.show();

		}
	     
	 };
	        


		bsetting.setOnClickListener(btns);

		// Spare Wheel
		bsparew.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (bsparew.getId() == 0) {
					bsparew.setTextColor(Color.WHITE);
					bsparew.setBackgroundColor(Color.rgb(30, 144, 255));
					bsparew.setId(1);
				} else if (bsparew.getId() == 1) {
					bsparew.setBackgroundColor(Color.rgb(190, 190, 190));
					bsparew.setId(0);
					bsparew.setTextColor(Color.BLACK);
				}
			}
		});

		// Tools kit
		btoolk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (btoolk.getId() == 0) {
					btoolk.setTextColor(Color.WHITE);
					btoolk.setBackgroundColor(Color.rgb(30, 144, 255));
					btoolk.setId(1);
				} else if (btoolk.getId() == 1) {
					btoolk.setBackgroundColor(Color.rgb(190, 190, 190));
					btoolk.setId(0);
					btoolk.setTextColor(Color.BLACK);
				}
			}
		});

		bjack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (bjack.getId() == 0) {
					bjack.setTextColor(Color.WHITE);
					bjack.setBackgroundColor(Color.rgb(30, 144, 255));
					bjack.setId(1);
				} else if (bjack.getId() == 1) {
					bjack.setBackgroundColor(Color.rgb(190, 190, 190));
					bjack.setId(0);
					bjack.setTextColor(Color.BLACK);
				}
			}
		});

		bjackh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (bjackh.getId() == 0) {
					bjackh.setTextColor(Color.WHITE);
					bjackh.setBackgroundColor(Color.rgb(30, 144, 255));
					bjackh.setId(1);
				} else if (bjackh.getId() == 1) {
					bjackh.setBackgroundColor(Color.rgb(190, 190, 190));
					bjackh.setId(0);
					bjackh.setTextColor(Color.BLACK);
				}
			}
		});

		// Air Freshner
		bperfume.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (bperfume.getId() == 0) {
					bperfume.setTextColor(Color.WHITE);
					bperfume.setBackgroundColor(Color.rgb(30, 144, 255));
					bperfume.setId(1);
				} else if (bperfume.getId() == 1) {
					bperfume.setBackgroundColor(Color.rgb(190, 190, 190));
					bperfume.setId(0);
					bperfume.setTextColor(Color.BLACK);
				}
			}
		});

		// Clock
		bclock.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (bclock.getId() == 0) {
					bclock.setTextColor(Color.WHITE);
					bclock.setBackgroundColor(Color.rgb(30, 144, 255));
					bclock.setId(1);
				} else if (bclock.getId() == 1) {
					bclock.setTextColor(Color.BLACK);
					bclock.setBackgroundColor(Color.rgb(190, 190, 190));
					bclock.setId(0);
				}
			}
		});

		// Music System
		bmsystem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (bmsystem.getId() == 0) {
					bmsystem.setTextColor(Color.WHITE);
					bmsystem.setBackgroundColor(Color.rgb(30, 144, 255));
					bmsystem.setId(1);
				} else if (bmsystem.getId() == 1) {
					bmsystem.setBackgroundColor(Color.rgb(190, 190, 190));
					bmsystem.setId(0);
					bmsystem.setTextColor(Color.BLACK);
				}
			}
		});

		// Cigar Lighter
		bcigarl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (bcigarl.getId() == 0) {
					bcigarl.setTextColor(Color.WHITE);
					bcigarl.setBackgroundColor(Color.rgb(30, 144, 255));
					bcigarl.setId(1);
				} else if (bcigarl.getId() == 1) {
					bcigarl.setTextColor(Color.BLACK);
					bcigarl.setBackgroundColor(Color.rgb(190, 190, 190));
					bcigarl.setId(0);
				}
			}
		});

		// Remote button
		bremote.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (bremote.getId() == 0) {
					bremote.setTextColor(Color.WHITE);
					bremote.setBackgroundColor(Color.rgb(30, 144, 255));
					bremote.setId(1);
				} else if (bremote.getId() == 1) {
					bremote.setBackgroundColor(Color.rgb(190, 190, 190));
					bremote.setTextColor(Color.BLACK);
					bremote.setId(0);
				}
			}
		});

		// Body cover
		bbodyc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (bbodyc.getId() == 0) {
					bbodyc.setTextColor(Color.WHITE);
					bbodyc.setBackgroundColor(Color.rgb(30, 144, 255));
					bbodyc.setId(1);
				} else if (bbodyc.getId() == 1) {
					bbodyc.setBackgroundColor(Color.rgb(190, 190, 190));
					bbodyc.setTextColor(Color.BLACK);
					bbodyc.setId(0);
				}
			}
		});

		// Safety Traingle
		bstriangle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (bstriangle.getId() == 0) {
					bstriangle.setTextColor(Color.WHITE);
					bstriangle.setBackgroundColor(Color.rgb(30, 144, 255));
					bstriangle.setId(1);
				} else if (bstriangle.getId() == 1) {
					bstriangle.setBackgroundColor(Color.rgb(190, 190, 190));
					bstriangle.setTextColor(Color.BLACK);
					bstriangle.setId(0);
				}
			}
		});

		// Captured as final so the next-view listener can check GPS each time it is tapped.
		final LocationManager manager = (LocationManager) getApplicationContext()
				.getSystemService(Context.LOCATION_SERVICE);
		// Go To Customer Complaints
		btnnext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// GPS must be on before anything is saved; when it is off the user gets a toast
				// and the settings dialog, and no image, database row or Vehiceldata change is
				// written.
				if (!manager
						.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
					Toast.makeText(Vehicle.this, "Please enable GPS ",
							Toast.LENGTH_LONG).show();
					showGPSDisabledAlertToUser();

				} else {
					// Temp Get Text
					String idol = tidol.getSelectedItem().toString();
					String wheelc = twheelc.getSelectedItem().toString();
					String mudf = tmudf.getSelectedItem().toString();
					String mats = tmats.getSelectedItem().toString();
					String dmats = tdmats.getSelectedItem().toString();
					String bmak = tbmak.getSelectedItem().toString();
					String spkrr = tspkrr.getSelectedItem().toString();
					String spkrfr = tspkrfr.getSelectedItem().toString();
					String remark = tremark.getText().toString();
					String twee = ttwee.getSelectedItem().toString();
					String wiper = twiper.getSelectedItem().toString();
					String flh = tflh.getSelectedItem().toString();
					String frh = tfrh.getSelectedItem().toString();
					String rlh = trlh.getSelectedItem().toString();
					String rrh = trrh.getSelectedItem().toString();
					String spare = tspare.getSelectedItem().toString();

					// If Service
					String serbk;
					if (bserviceb.getId() == 1)
					     serbk = "Y";
					else
						serbk = "N";
					// If Tools kit
					 String toolk;
					if (btoolk.getId() == 1)
						toolk = "Y";
					else
						toolk = "N";
					// If Spare Wheel
					String sparew;
					if (bsparew.getId() == 1)
						sparew = "Y";
					else
						sparew = "N";
					// If Jack
					String jack;
					if (bjack.getId() == 1)
						jack = "Y";
					else
						jack = "N";
					// If Jack Handle
					String jackh;
					if (bjackh.getId() == 1)
						jackh = "Y";
					else
						jackh = "N";
					// If Air Freshner
					String perfume;
					if (bperfume.getId() == 1)
						perfume = "Y";
					else
						perfume = "N";
					// If Clock
					String clock;
					if (bclock.getId() == 1)
						clock = "Y";
					else
						clock = "N";
					// If Music System
					String msystem;
					if (bmsystem.getId() == 1)
						msystem = "Y";
					else
						msystem = "N";
					// If Cigar Lighter
					String cigarl;
					if (bcigarl.getId() == 1)
						cigarl = "Y";
					else
						cigarl = "N";
					// If Remote
					String remote;
					if (bremote.getId() == 1)
						remote = "Y";
					else
						remote = "N";
					// If Body Cover
					String bodyc;
					if (bbodyc.getId() == 1)
						bodyc = "Y";
					else
						bodyc = "N";
					String bstrianglef;
					if (bstriangle.getId() == 1)
						bstrianglef = "Y";
					else
						bstrianglef = "N";
					
					// The gauge is written to a PNG next; its boolean result is not checked, so
					// the save and navigation continue whether or not the file was written.
					v1=	fuelImage;

					// Save the fuel gauge as an image
					 saveToInternalStorage(v1);
					 
					 
					 
						// Vehiceldata is updated before the database write, with the same
						// stripping as the home view, so returning to this screen restores these
						// choices.
						Vehiceldata.flag = 1;
						Vehiceldata.pinint = pinInt;
						Vehiceldata.serbk = serbk;
						Vehiceldata.toolk = toolk;
						Vehiceldata.sparew = sparew;
						Vehiceldata.jack = jack;
						Vehiceldata.jackh = jackh;
						Vehiceldata.perfume = perfume;
						Vehiceldata.clock = clock;
						Vehiceldata.msystem = msystem;
						Vehiceldata.cigarl = cigarl;
						Vehiceldata.remote = remote;
						Vehiceldata.bodyc = bodyc;
						Vehiceldata.idol = idol.replace("Select", "");
						Vehiceldata.wheelc =  wheelc.replace("Select", "");
						Vehiceldata.mudf = mudf.replace("Select", "");
						Vehiceldata.mats = mats.replace("Select", "");
						Vehiceldata.dmats = dmats.replace("Select", "");
						Vehiceldata.bmak = bmak.replace("Select", "");
						Vehiceldata.spkrr = spkrr.replace("Select", "");
						Vehiceldata.spkrfr = spkrfr.replace("Select", "");
						Vehiceldata.twee = twee;
						Vehiceldata.flh = flh.replace("F/LH", "");
						Vehiceldata.frh = frh.replace("F/RH", "");
						Vehiceldata.rlh = rlh.replace("R/LH", "");
						Vehiceldata.rrh = rrh.replace("R/RH", "");
						Vehiceldata.spare = spare.replace("Spare", "");
						Vehiceldata.remark = remark;
						Vehiceldata.strianglef = bstrianglef;
						Vehiceldata.twiperv=wiper.replace("Select", "");
						
						// Delete Vehicle Inventory Existing data
						db.executeQuery("delete from tbl_VehInventory where VTABSSRNo ='"
												+ escapeSql(vtab) + "'");

						// Insert Vehicle Inventory Table
						String insertQuery = "INSERT INTO tbl_VehInventory"
								+ "(SRNO,VTABSSRNo,FUEL,SERVICEBOOK,TOOLKIT,SPAREWHEEL,JACK,JACKHANDLE,PERFUME,CLOCK,"
								+ "MUSICSYSTEM,CIGARLIGHTER,REMOTE,BODYCOVER,REMARKSYN,IDOL,WHEELCAP,MUDFLAPS,MATS,"
								+ "DICKYMAT,BATEERY,RRSPEAKER,FRSPEAKER,TWEETERS,FLHTYRE,FRHTYRE,RLHTYRE,RRHTYRE,SPARETYRE,REMARKS,SafetyTriangle,WiperBlade"
								+ ") values" + "('" + escapeSql(id) + "','" + escapeSql(vtab) + "','"
								+ pinInt + "','" + serbk + "','" + toolk
								+ "'," + "'" + sparew + "','" + jack + "','"
								+ jackh + "','" + perfume + "','" + clock + "','"
								+ msystem + "','" + cigarl + "','" + remote + "','"
								+ bodyc + "','N','" + escapeSql(idol.replace("Select", ""))
								+ "','" + escapeSql(wheelc.replace("Select", "")) + "','"
								+ escapeSql(mudf.replace("Select", "")) + "','"
								+ escapeSql(mats.replace("Select", "")) + "'," + "'"
								+ escapeSql(dmats.replace("Select", "")) + "','"
								+ escapeSql(bmak.replace("Select", "")) + "','"
								+ escapeSql(spkrr.replace("Select", "")) + "','"
								+ escapeSql(spkrfr.replace("Select", "")) + "'," + "'"
								+ escapeSql(twee.replace("Select", "")) + "','"
								+ escapeSql(flh.replace("F/LH", "")) + "','"
								+ escapeSql(frh.replace("F/RH", "")) + "','"
								+ escapeSql(rlh.replace("R/LH", "")) + "','"
								+ escapeSql(rrh.replace("R/RH", "")) + "'," + "'"
								+ escapeSql(spare.replace("Spare", "")) + "','" + remark.replace("'", "''")
								+ "','" + bstrianglef+"','"+escapeSql(wiper.replace("Select", ""))
								+ "' )";

						// Same delete-then-insert for vtab as the other save paths, so going back
						// and pressing next again replaces the row rather than adding a second
						// one.
						db.executeQuery(insertQuery);
						System.out.print("insert vehicel "+insertQuery);
						// Go Complaint Page
							
							 Intent i1 = new Intent(Vehicle.this, NewCompliant.class);
							 // Forwards the job details under the same keys this screen read them
							 // from, e.g. "srid" for id and "hrs" for tmhrs.
							 i1.putExtra("srid",id);
							 i1.putExtra("vtab",vtab);
							 i1.putExtra("ppl",ppl);
							 i1.putExtra("rate",rate);
							 i1.putExtra("rodtype",rodtype);
							 i1.putExtra("srtype",srtype);
							 i1.putExtra("oper",oper);
							 i1.putExtra("kms",kms);
							 i1.putExtra("ins",ins);
							 i1.putExtra("sum",sum);
							 i1.putExtra("reg",reg);
							 i1.putExtra("fname",fname);
							 i1.putExtra("lname",lname);
							 i1.putExtra("mob",mob);
							 i1.putExtra("hrs",tmhrs);
							 
							 startActivity(i1);
						
						


				}
			}
		});
		// On Click Minus to down the PointPoint
		minus_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Decrements first, then shows the matching needle. At level 1 the decrement gives
				// 0, which is reset to 1, so the level never drops below 1. The highest value
				// reachable here is 12, since at most 13 is decremented.
				pinInt--;
				if (pinInt == 12) {
					pin_point.setImageResource(R.drawable.pin_12);
				} else if (pinInt == 11) {
					pin_point.setImageResource(R.drawable.pin_11);
				} else if (pinInt == 10) {
					pin_point.setImageResource(R.drawable.pin_10);
				} else if (pinInt == 9) {
					pin_point.setImageResource(R.drawable.pin_9);
				} else if (pinInt == 8) {
					pin_point.setImageResource(R.drawable.pin_8);
				} else if (pinInt == 7) {
					pin_point.setImageResource(R.drawable.pin_7);
				} else if (pinInt == 6) {
					pin_point.setImageResource(R.drawable.pin_6);
				} else if (pinInt == 5) {
					pin_point.setImageResource(R.drawable.pin_5);
				} else if (pinInt == 4) {
					pin_point.setImageResource(R.drawable.pin_4);
				} else if (pinInt == 3) {
					pin_point.setImageResource(R.drawable.pin_3);
				} else if (pinInt == 2) {
					pin_point.setImageResource(R.drawable.pin_2);
				} else if (pinInt == 1) {
					pinInt = 1;
					pin_point.setImageResource(R.drawable.pin_1);
				} else if (pinInt == 0) {
					pinInt = 1;
					pin_point.setImageResource(R.drawable.pin_1);
				}
			}
		});

		// On Click Plus to Up the PointPoint
		plus_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Increments first; a step from 13 gives 14, which is reset to 13, so the level
				// never exceeds 13. The lowest value reachable here is 2.
				pinInt++;

				if (pinInt == 2) {
					pin_point.setImageResource(R.drawable.pin_2);
				} else if (pinInt == 3) {
					pin_point.setImageResource(R.drawable.pin_3);
				} else if (pinInt == 4) {
					pin_point.setImageResource(R.drawable.pin_4);
				} else if (pinInt == 5) {
					pin_point.setImageResource(R.drawable.pin_5);
				} else if (pinInt == 6) {
					pin_point.setImageResource(R.drawable.pin_6);
				} else if (pinInt == 7) {
					pin_point.setImageResource(R.drawable.pin_7);
				} else if (pinInt == 8) {
					pin_point.setImageResource(R.drawable.pin_8);
				} else if (pinInt == 9) {
					pin_point.setImageResource(R.drawable.pin_9);
				} else if (pinInt == 10) {
					pin_point.setImageResource(R.drawable.pin_10);
				} else if (pinInt == 11) {
					pin_point.setImageResource(R.drawable.pin_11);
				} else if (pinInt == 12) {
					pin_point.setImageResource(R.drawable.pin_12);
				} else if (pinInt == 13) {
					pin_point.setImageResource(R.drawable.pin_13);
				} else if (pinInt == 14) {
					pinInt = 13;
					pin_point.setImageResource(R.drawable.pin_13);
				}
			}
		});

	}

	/**
	 * Shown only when GPS is off; the dialog cannot be dismissed by tapping outside it or pressing
	 * back.
	 */
	private void showGPSDisabledAlertToUser() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder
				.setMessage(
						"GPS is disabled in your device. Would you like to enable it?")
				.setCancelable(false)
				.setPositiveButton("Goto Settings Page To Enable GPS",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int id) {
								// Opens the system location settings; on return the user must tap
								// next again, as the save is not retried.
								Intent callGPSSettingIntent = new Intent(
										Settings.ACTION_LOCATION_SOURCE_SETTINGS);
								startActivity(callGPSSettingIntent);
							}
						});
		alertDialogBuilder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = alertDialogBuilder.create();
		alert.show();
	}

	/**
	 * Sets the needle image for levels 1 to 13; any other value matches no case and leaves the
	 * current image in place.
	 */
	private void showPinPoint(int pins) {
		System.out.println("pinint value is" + pins);
		switch (pins) {
		case 1:
			pin_point.setImageResource(R.drawable.pin_1);
			break;
		case 2:
			pin_point.setImageResource(R.drawable.pin_2);
			break;
		case 3:
			pin_point.setImageResource(R.drawable.pin_3);
			break;
		case 4:
			pin_point.setImageResource(R.drawable.pin_4);
			System.out.println("4 is set");
			break;
		case 5:
			pin_point.setImageResource(R.drawable.pin_5);
			break;
		case 6:
			pin_point.setImageResource(R.drawable.pin_6);
			break;
		case 7:
			pin_point.setImageResource(R.drawable.pin_7);
			break;
		case 8:
			pin_point.setImageResource(R.drawable.pin_8);
			break;
		case 9:
			pin_point.setImageResource(R.drawable.pin_9);
			break;
		case 10:
			pin_point.setImageResource(R.drawable.pin_10);
			break;
		case 11:
			pin_point.setImageResource(R.drawable.pin_11);
			break;
		case 12:
			pin_point.setImageResource(R.drawable.pin_12);
			break;
		case 13:
			pin_point.setImageResource(R.drawable.pin_13);
			break;
		}
	}

	// Doubles quotes so the value stays inside an SQL string literal
	private static String escapeSql(String value) {
		// String.valueOf turns a null value into the text "null"; quotes are doubled, so O'Brien
		// becomes O''Brien and stays inside the literal.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Draws the view into the cached bitmap and writes it as fuel<vtab>.png in the app's private
	 * imageDir directory; returns true on success and false, after logging, when drawing or
	 * writing throws.
	 */
	public boolean saveToInternalStorage(View v) {
		   Log.v("log_tag", "Width: " + v.getWidth());   
		    Log.v("log_tag", "Height: " + v.getHeight());   
		    // The bitmap is sized from fuelImage, not from v, and only on the first call; RGB_565
		    // has no alpha channel, so transparent areas come out opaque.
		    if(mBitmap == null) {   
		          mBitmap = Bitmap.createBitmap(fuelImage.getWidth(),    
		             fuelImage.getHeight(),         
		             Bitmap.Config.RGB_565);   
		    }        
		    // The canvas draws straight into mBitmap, so each call overwrites the previous
		    // drawing.
		    Canvas c = new Canvas(mBitmap);   
		  try {
		    v.draw(c);   
		    
		    Date today = new Date(0);   
		
		    ContextWrapper cw = new ContextWrapper(getApplicationContext());
		    // getDir creates the directory when missing, and MODE_PRIVATE keeps it inside this
		    // app's own storage.
		    File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
		    // One file per vtab, so saving again for the same vtab overwrites the earlier image.
		    File file=new File(directory, "fuel"+vtab+".png");
		    OutputStream fOut = new FileOutputStream(file);
		    
		    // PNG is lossless, so the quality argument of 100 has no effect on the output.
		    mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
		    fOut.flush();
		    fOut.close();
		   
		    return true;
		  }   
		  catch (Exception e) {   
		   // Any failure in drawing, opening, writing or closing ends up here and is only logged.
		   Log.v("log_tag", e.toString());   
		   return false;   
		    }   
		   }

	// Load Battery Make
	private void loadSpinnerData1() {

		// Takes column 0 of every tbl_batterymake row as the display text.
		selectQuery1 = "SELECT * FROM tbl_batterymake";

		cur = db.selectQuery(selectQuery1);
		System.out.println("tbl_tyre %%%%" + cur.getCount());
		cur.moveToFirst();

		// "Select" sits at index 0, so an untouched spinner saves "" after the placeholder is
		// stripped.
		list = new ArrayList<String>();
		// adding
		 list.add("Select");

		if (cur.moveToFirst()) {
			do {
				list.add(cur.getString(0));

				System.out.println("tyre" + cur.getString(0));
			} while (cur.moveToNext());
		}

		MyCustomerAdapter adapter = new MyCustomerAdapter(Vehicle.this,
				R.layout.txt, list);
		cur.close();
		tbmak.setAdapter(adapter);

		// Restore applies only after a save; an empty saved make selects the placeholder,
		// otherwise the matching entry is selected ignoring case.
		if(Vehiceldata.flag == 1)
		{
		
			if ("".equals(Vehiceldata.bmak))
			{
				tbmak.setSelection(0);
			}
			else
			{
		        
			// The loop does not stop at the first match, so if two entries match, the later one
			// wins.
			for(int i=0;i<list.size();i++) {
		        if( list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.bmak))){
		        	System.out.print("postion iiiiiiiiiiiiii"+i);
		            String s = list.get(i);
		            System.out.println("Item " + i + " : " + s);
		            tbmak.setSelection(i);
		        }
			}
		}
		}
	}

	private void loadSpinnerDataflh() {

		// Each tyre spinner runs its own query and builds its own list; only the position label at
		// index 0 differs between the five loaders.
		selectQuery1 = "SELECT * FROM tbl_tyre";

		cur = db.selectQuery(selectQuery1);
		System.out.println("tbl_tyre %%%%" + cur.getCount());
		cur.moveToFirst();

		list = new ArrayList<String>();
		// adding
		list.add("F/LH");

		if (cur.moveToFirst()) {
			do {
				list.add(cur.getString(0));

				System.out.println("tyre" + cur.getString(0));
			} while (cur.moveToNext());
		}

		MyCustomerAdapter ds = new MyCustomerAdapter(Vehicle.this, R.layout.txt,
				list);
		tflh.setAdapter(ds);

		if(Vehiceldata.flag == 1)
		{
		
			if ("".equals(Vehiceldata.flh))
			{
				tflh.setSelection(0);
			}
			else
			{
		        
			// Same restore rule as the battery spinner: an empty saved value selects the label at
			// index 0, otherwise the last case-insensitive match is selected.
			for(int i=0;i<list.size();i++) {
		        if( list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.flh))){
		        	System.out.print("postion iiiiiiiiiiiiii"+i);
		            String s = list.get(i);
		            System.out.println("Item " + i + " : " + s);
		            tflh.setSelection(i);
		        }
			}
		}
		} 
		// Closed after the restore loop here, unlike loadSpinnerData1, which closes before setting
		// the adapter; the loop reads only list, so either order works.
		cur.close();
	}

	// Load FRH Spinner
	private void loadSpinnerDatafrh() {

		// Same query and steps as the F/LH loader, with "F/RH" as the index-0 label.
		selectQuery1 = "SELECT * FROM tbl_tyre";

		cur = db.selectQuery(selectQuery1);
		System.out.println("tbl_tyre %%%%" + cur.getCount());
		cur.moveToFirst();

		list = new ArrayList<String>();
		// adding
		list.add("F/RH");

		if (cur.moveToFirst()) {
			do {
				list.add(cur.getString(0));

				System.out.println("tyre" + cur.getString(0));
			} while (cur.moveToNext());
		}

		MyCustomerAdapter ds = new MyCustomerAdapter(Vehicle.this, R.layout.txt,
				list);
		tfrh.setAdapter(ds);
		if(Vehiceldata.flag == 1)
		{
		
			if ("".equals(Vehiceldata.frh))
			{
				tfrh.setSelection(0);
			}
			else
			{
		        
			for(int i=0;i<list.size();i++) {
		        if( list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.frh))){
		        	System.out.print("postion iiiiiiiiiiiiii"+i);
		            String s = list.get(i);
		            System.out.println("Item " + i + " : " + s);
		            tfrh.setSelection(i);
		        }
			}
		}
		} 
		cur.close();
	}

	// Load RLH Tyre Spinner
	private void loadSpinnerDatarlh() {

		// Same query and steps as the F/LH loader, with "R/LH" as the index-0 label.
		selectQuery1 = "SELECT * FROM tbl_tyre";

		cur = db.selectQuery(selectQuery1);
		System.out.println("tbl_tyre %%%%" + cur.getCount());
		cur.moveToFirst();

		list = new ArrayList<String>();
		// adding
		list.add("R/LH");

		if (cur.moveToFirst()) {
			do {
				list.add(cur.getString(0));

				System.out.println("tyre" + cur.getString(0));
			} while (cur.moveToNext());
		}

		MyCustomerAdapter ds = new MyCustomerAdapter(Vehicle.this, R.layout.txt,
				list);
		trlh.setAdapter(ds);
		if(Vehiceldata.flag == 1)
		{
		
			if ("".equals(Vehiceldata.rlh))
			{
				trlh.setSelection(0);
			}
			else
			{
		        
			for(int i=0;i<list.size();i++) {
		        if( list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.rlh))){
		        	System.out.print("postion iiiiiiiiiiiiii"+i);
		            String s = list.get(i);
		            System.out.println("Item " + i + " : " + s);
		            trlh.setSelection(i);
		        }
			}
		}
		} 
		cur.close();
	}

	// Load RRH Tyre Spinner
	private void loadSpinnerDatarrh() {

		// Same query and steps as the F/LH loader, with "R/RH" as the index-0 label.
		selectQuery1 = "SELECT * FROM tbl_tyre";

		cur = db.selectQuery(selectQuery1);
		System.out.println("tbl_tyre %%%%" + cur.getCount());
		cur.moveToFirst();

		list = new ArrayList<String>();
		// adding
		list.add("R/RH");

		if (cur.moveToFirst()) {
			do {
				list.add(cur.getString(0));

				System.out.println("tyre" + cur.getString(0));
			} while (cur.moveToNext());
		}

		MyCustomerAdapter ds = new MyCustomerAdapter(Vehicle.this, R.layout.txt,
				list);
		trrh.setAdapter(ds);

		if(Vehiceldata.flag == 1)
		{
		
			if ("".equals(Vehiceldata.rrh))
			{
				trrh.setSelection(0);
			}
			else
			{
		        
			for(int i=0;i<list.size();i++) {
		        if( list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.rrh))){
		        	System.out.print("postion iiiiiiiiiiiiii"+i);
		            String s = list.get(i);
		            System.out.println("Item " + i + " : " + s);
		            trrh.setSelection(i);
		        }
			}
		}
		} 
		cur.close();
	}

	// Load Sppare Tyre Spinner
	private void loadSpinnerDataspare() {

		// Same query and steps as the F/LH loader, with "Spare" as the index-0 label.
		selectQuery1 = "SELECT * FROM tbl_tyre";

		cur = db.selectQuery(selectQuery1);
		System.out.println("tbl_tyre %%%%" + cur.getCount());
		cur.moveToFirst();

		list = new ArrayList<String>();
		// adding
		list.add("Spare");

		if (cur.moveToFirst()) {
			do {
				list.add(cur.getString(0));

				System.out.println("tyre" + cur.getString(0));
			} while (cur.moveToNext());
		}

		MyCustomerAdapter ds = new MyCustomerAdapter(Vehicle.this, R.layout.txt,
				list);
		tspare.setAdapter(ds);
		if(Vehiceldata.flag == 1)
		{
		
			if ("".equals(Vehiceldata.spare))
			{
				tspare.setSelection(0);
			}
			else
			{
		        
			for(int i=0;i<list.size();i++) {
		        if( list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.spare))){
		        	System.out.print("postion iiiiiiiiiiiiii"+i);
		            String s = list.get(i);
		            System.out.println("Item " + i + " : " + s);
		            tspare.setSelection(i);
		        }
			}
		}
		} 
		cur.close();
	}

	private void loadSpinnerData2() {

		// Builds one count list for eight spinners: "Select" followed by 0 to 5.
		list = new ArrayList<String>();
		// adding
		list.add("Select");
		// The loop bound is inclusive, so the list has 7 items: "Select", "0", "1", "2", "3", "4",
		// "5".
		for (int n = 0; n <= 5; n++) {
			list.add(String.valueOf(n));
			System.out.println("n" + n);
		}
		// Each spinner gets its own adapter, but all eight share the same list object.
		tidol.setAdapter(new MyCustomerAdapter(Vehicle.this, R.layout.txt, list));
		twheelc.setAdapter(new MyCustomerAdapter(Vehicle.this, R.layout.txt, list));
		tmudf.setAdapter(new MyCustomerAdapter(Vehicle.this, R.layout.txt, list));
		tdmats.setAdapter(new MyCustomerAdapter(Vehicle.this, R.layout.txt, list));
		tspkrr.setAdapter(new MyCustomerAdapter(Vehicle.this, R.layout.txt, list));
		tspkrfr.setAdapter(new MyCustomerAdapter(Vehicle.this, R.layout.txt, list));
		ttwee.setAdapter(new MyCustomerAdapter(Vehicle.this, R.layout.txt, list));
		twiper.setAdapter(new MyCustomerAdapter(Vehicle.this, R.layout.txt, list));
		
		
		// There is no empty-value branch here; a stored "" matches no item, so those spinners stay
		// at their default first position.
		if(Vehiceldata.flag == 1)
		{
			// The bound 6 is the last index of the 7-item list; changing the 0..5 range above
			// requires changing it too. For example, a stored idol of "3" matches index 4.
			for(int i=0;i<=6;i++) {
				if( list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.idol))){
		        	System.out.print("postion iiiiiiiiiiiiii"+i);
		            String s = list.get(i);
		            System.out.println("Item " + i + " : " + s);
		            tidol.setSelection(i);
		        }
				if( list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.wheelc))){
		        	System.out.print("postion iiiiiiiiiiiiii"+i);
		            String s = list.get(i);
		            System.out.println("Item " + i + " : " + s);
		            twheelc.setSelection(i);
		        }
				if( list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.mudf))){
		        	System.out.print("postion iiiiiiiiiiiiii"+i);
		            String s = list.get(i);
		            System.out.println("Item " + i + " : " + s);
		            tmudf.setSelection(i);
		        }
				
				if( list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.dmats))){
		        	System.out.print("postion iiiiiiiiiiiiii"+i);
		            String s = list.get(i);
		            System.out.println("Item " + i + " : " + s);
		            tdmats.setSelection(i);
		        }
				
				if( list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.spkrr))){
		        	System.out.print("postion iiiiiiiiiiiiii"+i);
		            String s = list.get(i);
		            System.out.println("Item " + i + " : " + s);
		            tspkrr.setSelection(i);
		        }
				
				if( list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.spkrfr))){
		        	System.out.print("postion iiiiiiiiiiiiii"+i);
		            String s = list.get(i);
		            System.out.println("Item " + i + " : " + s);
		            tspkrfr.setSelection(i);
		        }
				
				if( list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.twee))){
		        	System.out.print("postion iiiiiiiiiiiiii"+i);
		            String s = list.get(i);
		            System.out.println("Item " + i + " : " + s);
		            ttwee.setSelection(i);
		        }
				if( list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.twiperv))){
		        	System.out.print("postion iiiiiiiiiiiiii"+i);
		            String s = list.get(i);
		            System.out.println("Item " + i + " : " + s);
		            twiper.setSelection(i);
		        }
				
			}
		}
	}

	// Load Matts Spinner
	private void loadSpinnerData3() {

		// Mats allow larger counts: "Select" then 0 to 10, 12 items in all.
		list = new ArrayList<String>();
		// adding
		list.add("Select");
		for (int n = 0; n <= 10; n++) {
			list.add(String.valueOf(n));
			System.out.println("n" + n);
		}
		MyCustomerAdapter adapter = new MyCustomerAdapter(Vehicle.this,
				R.layout.txt, list);
		tmats.setAdapter(adapter);
		if(Vehiceldata.flag == 1)
		{
			// The bound 11 is the last index of the 12-item list; a stored "10" matches index 11.
			for(int i=0;i<=11;i++) {
				if( list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.mats))){
		        	System.out.print("postion iiiiiiiiiiiiii"+i);
		            String s = list.get(i);
		            System.out.println("Item " + i + " : " + s);
		            tmats.setSelection(i);
		        }
		}
	}
	}

	/**
	 * Adapter that shows each string in the txt layout's rspin TextView, for both the closed
	 * spinner and its dropdown.
	 */
	public class MyCustomerAdapter extends ArrayAdapter {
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

		/**
		 * Inflates a new row on every call and ignores convertView, so no rows are reused; the
		 * text comes from items at the given position.
		 */
		public View getCustomView(final int position, View convertView,
				ViewGroup parent) {

			LayoutInflater inflater = getLayoutInflater();
			View row = inflater.inflate(R.layout.txt, parent, false);

			TextView label = (TextView) row.findViewById(R.id.rspin);

			label.setText(items.get(position));

			return row;
		}

	}
	
	/**
	 * Left empty and not calling super, so the back key does nothing on this screen; leaving
	 * happens only through the save paths or the popup menu.
	 */
	@Override
    public void onBackPressed() {
 
	}
	
	/**
	 * Runs after onCreate and on every return to this screen. With a saved state it re-applies the
	 * toggles and fuel level, but not the spinners, and takes txtsrn from Compliantlist instead of
	 * from the Intent extras.
	 */
	@Override
    protected void onResume() {
		super.onResume();
		
		checkauthnlogin();
		System.out.println("flag vehicle resume  "+Vehiceldata.flag);
		System.out.println("Vehiceldata.pinint "+Vehiceldata.pinint); 
		System.out.println("Vehiceldata.serbk "+Vehiceldata.serbk);
		
		if(Vehiceldata.flag == 1)
		{
		
		
				// Same "y"/"n" rules as the restore block in onCreate; other values leave each
				// button as it is.
				if(Vehiceldata.serbk.equalsIgnoreCase("y"))
				{
		        System.out.println("Vehiceldata.serbk  y"); 
		        bserviceb.setTextColor(Color.WHITE);
				  bserviceb.setBackgroundColor(Color.rgb(30,144,255)); 
				  bserviceb.setId(1);
				}
				else if(Vehiceldata.serbk.equalsIgnoreCase("n"))
				{
					System.out.println("Vehiceldata.serbk y"); 
				  bserviceb.setBackgroundColor(Color.rgb(190, 190, 190));
				  bserviceb.setId(0);
				  bserviceb.setTextColor(Color.BLACK);
				}
			
			
				if(Vehiceldata.toolk.equalsIgnoreCase("y"))
				{
				  btoolk.setTextColor(Color.WHITE);
				  btoolk.setBackgroundColor(Color.rgb(30,144,255));
				  btoolk.setId(1);
				 
				}
				else if(Vehiceldata.toolk.equalsIgnoreCase("n"))
				{
					 btoolk.setBackgroundColor(Color.rgb(190, 190, 190));
					  btoolk.setId(0);
					  btoolk.setTextColor(Color.BLACK);
				}
			
		
				
				if(Vehiceldata.sparew.equalsIgnoreCase("y"))
				{
				  bsparew.setTextColor(Color.WHITE);
				  bsparew.setBackgroundColor(Color.rgb(30,144,255));
				  bsparew.setId(1);
				 
				}
				else if(Vehiceldata.sparew.equalsIgnoreCase("n"))
				{
					 bsparew.setBackgroundColor(Color.rgb(190, 190, 190));
				  bsparew.setId(0);
				  bsparew.setTextColor(Color.BLACK);
				}
			
		
				
				if(Vehiceldata.jack.equalsIgnoreCase("y"))
				{
				  bjack.setTextColor(Color.WHITE);
				  bjack.setBackgroundColor(Color.rgb(30,144,255));
				  bjack.setId(1);
				 
				}
				else if(Vehiceldata.jack.equalsIgnoreCase("n"))
				{
					 bjack.setBackgroundColor(Color.rgb(190, 190, 190));
				  bjack.setId(0);
				  bjack.setTextColor(Color.BLACK);
				}
			
		
				
				if(Vehiceldata.jackh.equalsIgnoreCase("y"))
				{
				  bjackh.setTextColor(Color.WHITE);
				  bjackh.setBackgroundColor(Color.rgb(30,144,255));
				  bjackh.setId(1);
				 
				}
				else if(Vehiceldata.jackh.equalsIgnoreCase("n"))
				{
					  bjackh.setBackgroundColor(Color.rgb(190, 190, 190));
				  bjackh.setId(0);
				  bjackh.setTextColor(Color.BLACK);
				}
			
				if(Vehiceldata.perfume.equalsIgnoreCase("y"))
				{
				  bperfume.setTextColor(Color.WHITE);
				  bperfume.setBackgroundColor(Color.rgb(30,144,255));
				  bperfume.setId(1);
				 
				}
				else if(Vehiceldata.perfume.equalsIgnoreCase("n"))
				{
					 bperfume.setBackgroundColor(Color.rgb(190, 190, 190));
				  bperfume.setId(0);
				  bperfume.setTextColor(Color.BLACK);
				}
			
		
				
				if(Vehiceldata.clock.equalsIgnoreCase("y"))
				{
				  bclock.setTextColor(Color.WHITE);
				  bclock.setBackgroundColor(Color.rgb(30,144,255));
				  bclock.setId(1);
				 }
				else if(Vehiceldata.clock.equalsIgnoreCase("n"))
				{
					 bclock.setBackgroundColor(Color.rgb(190, 190, 190));
				  bclock.setId(0);
				  bclock.setTextColor(Color.BLACK);
				}
			
		
				
				if(Vehiceldata.msystem.equalsIgnoreCase("y"))
				{
				  bmsystem.setTextColor(Color.WHITE);
				  bmsystem.setBackgroundColor(Color.rgb(30,144,255));
				  bmsystem.setId(1);
				 }
				else if(Vehiceldata.msystem.equalsIgnoreCase("n"))
				{
					 bmsystem.setBackgroundColor(Color.rgb(190, 190, 190));
				  bmsystem.setId(0);
				  bmsystem.setTextColor(Color.BLACK);
				}
			
			
			
				if(Vehiceldata.cigarl.equalsIgnoreCase("y"))
				{
				  bcigarl.setTextColor(Color.WHITE);
				  bcigarl.setBackgroundColor(Color.rgb(30,144,255));
				  bcigarl.setId(1);
				 }
				else if(Vehiceldata.cigarl.equalsIgnoreCase("n"))
				{
					 bcigarl.setBackgroundColor(Color.rgb(190, 190, 190));
				  bcigarl.setId(0);
				  bcigarl.setTextColor(Color.BLACK);
				}
			
		
				
				if(Vehiceldata.remote.equalsIgnoreCase("y"))
				{
				  bremote.setTextColor(Color.WHITE);
				  bremote.setBackgroundColor(Color.rgb(30,144,255));
				  bremote.setId(1);
				 }
				else if(Vehiceldata.remote.equalsIgnoreCase("n"))
				{
					 bremote.setBackgroundColor(Color.rgb(190, 190, 190));
				  bremote.setId(0);
				  bremote.setTextColor(Color.BLACK);
				}
			
		
				
				if(Vehiceldata.bodyc.equalsIgnoreCase("y"))
				{
					 bbodyc.setTextColor(Color.WHITE);
					  bbodyc.setBackgroundColor(Color.rgb(30,144,255));
					  bbodyc.setId(1);
				 }
				else if(Vehiceldata.bodyc.equalsIgnoreCase("n"))
				{
					 bbodyc.setBackgroundColor(Color.rgb(190, 190, 190));
					  bbodyc.setId(0);
					  bbodyc.setTextColor(Color.BLACK);
				}
			
		
				
				if(Vehiceldata.strianglef.equalsIgnoreCase("y"))
				{
					 bstriangle.setTextColor(Color.WHITE);
					  bstriangle.setBackgroundColor(Color.rgb(30,144,255));
					  bstriangle.setId(1);
				 }
				else if(Vehiceldata.strianglef.equalsIgnoreCase("n"))
				{
					 bstriangle.setBackgroundColor(Color.rgb(190, 190, 190));
					  bstriangle.setId(0);
					  bstriangle.setTextColor(Color.BLACK);
				}
				
				
				// Shows Compliantlist.vtab when Compliantlist.srno is empty, otherwise srno.
				if("".equals(Compliantlist.srno))
				{
					txtsrn.setText(Compliantlist.vtab);
				}
				else
				{
					txtsrn.setText(Compliantlist.srno);
				}
				
				
				
				// Image first, then pinInt, so plus and minus continue from the restored level.
				showPinPoint(Vehiceldata.pinint);
				pinInt = Vehiceldata.pinint;
		}
	}
	
	/**
	 * Refreshes the two status icons: Wi-Fi on or off from a connectivity check, and key accepted
	 * or denied from whether Variable.auth is empty. It needs bconn and blogin to be found first.
	 */
	public void checkauthnlogin() {

		conn=new CheckConnectivity();
		// A new CheckConnectivity is made on each call; only its result for this call is used.
		boolean connected = conn.checkNow(this);
		System.out.print("Connection checking "+connected);
		if(connected)
		{
			bconn.setImageResource(R.drawable.wifion);
		}
		else 
		{
			bconn.setImageResource(R.drawable.wifioff);
		}

		// An empty auth string counts as logged out, which is the value the Logout action sets.
		if("".equalsIgnoreCase(Variable.auth))
		{
			blogin.setImageResource(R.drawable.key_deny);
		}
		else
		{
			blogin.setImageResource(R.drawable.key_accept);
		}
	}
}
