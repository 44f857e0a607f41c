/*
 * Runs the vehicle inventory screen for one service job: toggle buttons for loose items, count and
 * make/tyre spinners, a remarks box and a fuel gauge pin, all written as one row of
 * tbl_VehInventory keyed by the vtab extra. On create it reads any stored row into the static
 * fields of Vehiceldata and sets its flag to 1. The spinner loaders and onResume then restore the
 * controls from those statics, so the read must come first. Each toggle keeps its on/off state in
 * its own view id (1 on, 0 off). Three exits gather the controls the same way and delete and
 * reinsert the row: the home text, the popup's Home item and the done text, which also saves a
 * picture of the gauge and opens the complaints screen.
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
import android.os.Bundle;
import android.text.InputType;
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
import com.zenmenia.Estimate;
import com.zenmenia.Vehiceldata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Activity for the inventory form. State moves between this screen and others through the static
 * fields of Vehiceldata, Estimate, Customer_Details, Compliantlist and Variable, not through
 * instance fields alone.
 */
public class VehicleU extends Activity {

	ImageView bsetting, bconn, blogin;
	/**
	 * Created in onCreate after the views are found; the add-make and add-tyre dialogs create it
	 * again if it is still null when they run.
	 */
	SqlHandler db;
	/**
	 * Scratch cursor shared by onCreate and every spinner loader; each caller closes it before the
	 * next query reassigns it.
	 */
	Cursor cur, cur1;
	Spinner tidol, twheelc, tmudf, tmats, tdmats, tbmak, tspkrr, tspkrfr, tflh, tfrh, trlh, trrh, tspare, ttwee,
			twiper;
	TextView home, star, back;
	Button btnsave, bserviceb, btoolk, bsparew, bjack, bjackh, bperfume, bclock, bmsystem, bcigarl, bremote, bbodyc,
			bstriangle;
	EditText tremark, txtsrn;
	View v1;
	ImageView pin_point;
	Bitmap mBitmap;
	/**
	 * The job values copied from the launching intent's extras; done passes them on unchanged to
	 * the complaints screen.
	 */
	String selectQuery, selectQuery1, ppl, rate, fname, lname, id, vtab, rodtype,
			srtype, oper, kms, ins, sum, mob, reg;
	/**
	 * Scratch list that each spinner loader replaces with a new ArrayList, so adapters built
	 * earlier keep their own list and are not changed by later loaders.
	 */
	List<String> list;
	String selectQuery4, selectQuery2;
	CheckConnectivity conn;
	Button plus_button, minus_button;
	/**
	 * Current fuel gauge step, kept between 1 and 13 by the plus and minus listeners and written
	 * to the FUEL column on save. It starts at 1 and is replaced by the stored value when a saved
	 * row was loaded.
	 */
	int pinInt = 1;
	TextView btnnext;
	RelativeLayout fuelImage;
	Button  badd, baddb;

	SqlHandler sqlHandler;
	/**
	 * Only assigned in the popup Home branch, where it is used to empty the Compliant and
	 * Performed tables.
	 */
	SqlHandler1 sqlHandler1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vehicalinven);

		// getExtras returns null when the intent carries no extras, and the next line would then
		// fail, so callers must always pass at least one extra.
		Bundle bundle = getIntent().getExtras();
		id = bundle.getString("srid");
		ppl = bundle.getString("ppl");
		vtab = bundle.getString("vtab");
		rate = bundle.getString("rate");
		rodtype = bundle.getString("rodtype");
		srtype = bundle.getString("srtype");
		 fname = bundle.getString("fname");
		lname = bundle.getString("lname");
		 oper = bundle.getString("oper");
		kms = bundle.getString("kms");
		ins = bundle.getString("ins");
		sum = bundle.getString("sum");
		reg = bundle.getString("reg");
		mob = bundle.getString("mob");

		// The job number shown in the top field falls back to vtab when the srid extra is an empty
		// string. For example srid "" and vtab "T12" shows "T12". A missing srid gives null, which
		// is not equal to "", so null is shown.
		String srn = id;
		txtsrn = (EditText) findViewById(R.id.edsrn);

		System.out.println("id vehicle---" + id + " vtab --" + vtab);

		if ("".equals(srn)) {
			srn = vtab;
			txtsrn.setText(srn);
		} else {
			txtsrn.setText(srn);
		}

		pin_point = (ImageView) findViewById(R.id.pin_pointer);
		minus_button = (Button) findViewById(R.id.minus_button);
		plus_button = (Button) findViewById(R.id.plus_button);
		fuelImage = (RelativeLayout) findViewById(R.id.img);

		btnnext = (TextView) findViewById(R.id.srdone);

		// Draws the first gauge step before any saved value is known; it is drawn again further
		// down when a stored row exists.
		showPinPoint(pinInt);

		badd = (Button) findViewById(R.id.butadd);
		baddb=(Button)findViewById(R.id.butaddbtt);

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
		star = (TextView) findViewById(R.id.txtstar);

		bserviceb = (Button) findViewById(R.id.bservicebk);
		// The layout id is overwritten with 0 and then used as the toggle state: 0 off, 1 on.
		// After this, findViewById with R.id.bservicebk no longer finds the button, so code must
		// reach it through the field. The same holds for the other eleven toggles below.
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
        
        blogin = (ImageView) findViewById(R.id.blogin);
		bconn = (ImageView) findViewById(R.id.bwifi);
		// Needs blogin and bconn from the two lines above, because it sets their images at once.
		checkauthnlogin();
		db = new SqlHandler(this);

		// sqlText doubles any single quote in vtab so it stays inside the quoted literal; for
		// example T'1 becomes T''1.
		selectQuery1 = "SELECT * FROM tbl_VehInventory where VTABSSRNo = '" + sqlText(vtab) + "'";
		cur = db.selectQuery(selectQuery1);
		System.out.println("Record found" + cur.getCount());
		cur.moveToFirst();

		// When more than one row has this VTABSSRNo, each pass overwrites the statics, so the last
		// row the cursor returns wins. With no row, flag and the statics keep whatever values were
		// left in them.
		if (cur.getCount() > 0) {
			do {
				Vehiceldata.flag = 1;
				
					// Values are read by fixed column index, so a change to the table's column
					// order shifts them. Index 15 is not read. parseInt throws
					// NumberFormatException if the stored text is not a whole number, and nothing
					// here catches it.
					Vehiceldata.pinint = Integer.parseInt(cur.getString(3).toString());
				
				Vehiceldata.serbk = cur.getString(4);
				Vehiceldata.toolk = cur.getString(5);
				Vehiceldata.sparew = cur.getString(6);
				

				Vehiceldata.jack = cur.getString(7);
				Vehiceldata.jackh = cur.getString(8);
				Vehiceldata.perfume = cur.getString(9);
				Vehiceldata.clock = cur.getString(10);
				

				Vehiceldata.msystem = cur.getString(11);
				Vehiceldata.cigarl = cur.getString(12);
				Vehiceldata.remote = cur.getString(13);
				Vehiceldata.bodyc = cur.getString(14);
				

				Vehiceldata.idol = cur.getString(16);
				Vehiceldata.wheelc = cur.getString(17);
				Vehiceldata.mudf = cur.getString(18);
				Vehiceldata.mats = cur.getString(19);
				

				Vehiceldata.dmats = cur.getString(20);
				Vehiceldata.bmak = cur.getString(21);
				Vehiceldata.spkrr = cur.getString(22);
				Vehiceldata.spkrfr = cur.getString(23);
				

				Vehiceldata.twee = cur.getString(24);
				Vehiceldata.flh = cur.getString(25);
				Vehiceldata.frh = cur.getString(26);
				Vehiceldata.rlh = cur.getString(27);
				

				Vehiceldata.rrh = cur.getString(28);
				Vehiceldata.spare = cur.getString(29);
				Vehiceldata.remark = cur.getString(30);
				Vehiceldata.strianglef = cur.getString(31);
				Vehiceldata.twiperv = cur.getString(32);
				
				
			} while (cur.moveToNext());
		}

		cur.close();

		// These loaders read Vehiceldata to pick the saved choice, so they must run after the
		// cursor loop above. loadSpinnerData1 fills the battery make spinner, the five before it
		// fill the tyre spinners, and loadSpinnerData2 and loadSpinnerData3 fill the count
		// spinners.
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
		System.out.println("Vehiceldata.serbk "+Vehiceldata.serbk );

		// When saved data is present, each toggle is painted from its "Y" or "N" value. Any other
		// value, such as "", leaves the button in its layout colours.
		if(Vehiceldata.flag==1)
		{
		// equalsIgnoreCase, so "y" and "Y" are both treated as on.
		if(Vehiceldata.serbk.equalsIgnoreCase("y"))
			{
				System.out.println("Vehiceldata.serbk  N");
				bserviceb.setTextColor(Color.WHITE);
				bserviceb.setBackgroundColor(Color.rgb(30, 144, 255));
				
			}
		else if(Vehiceldata.serbk.equalsIgnoreCase("n"))
			{
			   System.out.println("Vehiceldata.serbk y");
			   bserviceb.setBackgroundColor(Color.rgb(190, 190, 190));
			   bserviceb.setTextColor(Color.BLACK);
			}
		
		if(Vehiceldata.toolk.equalsIgnoreCase("y"))
		{
			
			btoolk.setTextColor(Color.WHITE);
			btoolk.setBackgroundColor(Color.rgb(30, 144, 255));
			
		}
	else if(Vehiceldata.toolk.equalsIgnoreCase("n"))
		{
		   btoolk.setBackgroundColor(Color.rgb(190, 190, 190));
		   btoolk.setTextColor(Color.BLACK);
		}
		if(Vehiceldata.sparew.equalsIgnoreCase("y"))
		{
			
			bsparew.setTextColor(Color.WHITE);
			bsparew.setBackgroundColor(Color.rgb(30, 144, 255));
			
			
		}
	else if(Vehiceldata.sparew.equalsIgnoreCase("n"))
		{
		   bsparew.setBackgroundColor(Color.rgb(190, 190, 190));
		   bsparew.setTextColor(Color.BLACK);
		}
		if(Vehiceldata.jack.equalsIgnoreCase("y"))
		{
			
			bjack.setTextColor(Color.WHITE);
			bjack.setBackgroundColor(Color.rgb(30, 144, 255));
		
			
		}
	else if(Vehiceldata.jack.equalsIgnoreCase("n"))
		{
		   bjack.setBackgroundColor(Color.rgb(190, 190, 190));
		   bjack.setTextColor(Color.BLACK);
		}
		if(Vehiceldata.jackh.equalsIgnoreCase("y"))
		{
			
			bjackh.setTextColor(Color.WHITE);
			bjackh.setBackgroundColor(Color.rgb(30, 144, 255));
			
		}
	else if(Vehiceldata.jackh.equalsIgnoreCase("n"))
		{
		   bjackh.setBackgroundColor(Color.rgb(190, 190, 190));
		   bjackh.setTextColor(Color.BLACK);
		}
		if(Vehiceldata.perfume.equalsIgnoreCase("y"))
		{
			
			bperfume.setTextColor(Color.WHITE);
			bperfume.setBackgroundColor(Color.rgb(30, 144, 255));
			
		}
	else if(Vehiceldata.perfume.equalsIgnoreCase("n"))
		{
		   bperfume.setBackgroundColor(Color.rgb(190, 190, 190));
		   bperfume.setTextColor(Color.BLACK);
		}
		if(Vehiceldata.clock.equalsIgnoreCase("y"))
		{
			
			bclock.setTextColor(Color.WHITE);
			bclock.setBackgroundColor(Color.rgb(30, 144, 255));
			
		}
	else if(Vehiceldata.clock.equalsIgnoreCase("n"))
		{
		   bclock.setBackgroundColor(Color.rgb(190, 190, 190));
		   bclock.setTextColor(Color.BLACK);
		}
		if(Vehiceldata.msystem.equalsIgnoreCase("y"))
		{
			
			bmsystem.setTextColor(Color.WHITE);
			bmsystem.setBackgroundColor(Color.rgb(30, 144, 255));
			
		}
	else if(Vehiceldata.msystem.equalsIgnoreCase("n"))
		{
		   bmsystem.setBackgroundColor(Color.rgb(190, 190, 190));
		   bmsystem.setTextColor(Color.BLACK);
		}
		if(Vehiceldata.cigarl.equalsIgnoreCase("y"))
		{
			
			bcigarl.setTextColor(Color.WHITE);
			bcigarl.setBackgroundColor(Color.rgb(30, 144, 255));
			
		}
	else if(Vehiceldata.cigarl.equalsIgnoreCase("n"))
		{
		   bcigarl.setBackgroundColor(Color.rgb(190, 190, 190));
		   bcigarl.setTextColor(Color.BLACK);
		}
		if(Vehiceldata.remote.equalsIgnoreCase("y"))
		{
			
			bremote.setTextColor(Color.WHITE);
			bremote.setBackgroundColor(Color.rgb(30, 144, 255));
			
		}
	else if(Vehiceldata.remote.equalsIgnoreCase("n"))
		{
		   bremote.setBackgroundColor(Color.rgb(190, 190, 190));
		   bremote.setTextColor(Color.BLACK);
		}
		if(Vehiceldata.bodyc.equalsIgnoreCase("y"))
		{
			
			bbodyc.setTextColor(Color.WHITE);
			bbodyc.setBackgroundColor(Color.rgb(30, 144, 255));
			
		}
	else if(Vehiceldata.bodyc.equalsIgnoreCase("n"))
		{
		   bbodyc.setBackgroundColor(Color.rgb(190, 190, 190));
		   bbodyc.setTextColor(Color.BLACK);
		}
		if(Vehiceldata.strianglef.equalsIgnoreCase("y"))
		{
			
			bstriangle.setTextColor(Color.WHITE);
			bstriangle.setBackgroundColor(Color.rgb(30, 144, 255));
			
		}
	else if(Vehiceldata.strianglef.equalsIgnoreCase("n"))
		{
		   bstriangle.setBackgroundColor(Color.rgb(190, 190, 190));
		   bstriangle.setTextColor(Color.BLACK);
		}
		// Moves the gauge image and the working counter to the saved step. For example a stored
		// FUEL of 7 shows pin_7, and a following plus press goes to 8.
		showPinPoint(Vehiceldata.pinint);
		pinInt=Vehiceldata.pinint;

		tremark.setText(Vehiceldata.remark);
		// Restores the toggle states the save paths read back. A value other than "Y" or "y",
		// including "N" or "", gives id 0, which is saved as "N".
		bserviceb.setId(Vehiceldata.serbk.equalsIgnoreCase("y") ? 1 : 0);
		btoolk.setId(Vehiceldata.toolk.equalsIgnoreCase("y") ? 1 : 0);
		bsparew.setId(Vehiceldata.sparew.equalsIgnoreCase("y") ? 1 : 0);
		bjack.setId(Vehiceldata.jack.equalsIgnoreCase("y") ? 1 : 0);
		bjackh.setId(Vehiceldata.jackh.equalsIgnoreCase("y") ? 1 : 0);
		bperfume.setId(Vehiceldata.perfume.equalsIgnoreCase("y") ? 1 : 0);
		bclock.setId(Vehiceldata.clock.equalsIgnoreCase("y") ? 1 : 0);
		bmsystem.setId(Vehiceldata.msystem.equalsIgnoreCase("y") ? 1 : 0);
		bcigarl.setId(Vehiceldata.cigarl.equalsIgnoreCase("y") ? 1 : 0);
		bremote.setId(Vehiceldata.remote.equalsIgnoreCase("y") ? 1 : 0);
		bbodyc.setId(Vehiceldata.bodyc.equalsIgnoreCase("y") ? 1 : 0);
		bstriangle.setId(Vehiceldata.strianglef.equalsIgnoreCase("y") ? 1 : 0);

		
		
		}
		

		// ADD BATTERY MAKE BY USER
        baddb.setOnClickListener(new View.OnClickListener() {
			

			String m_Text;

			@Override
			public void onClick(View v) {

				// Asks for a new battery make in a text dialog and, on OK, adds it to
				// tbl_batterymake unless a make with the same letters in any case already exists
				// or the input is empty.
				AlertDialog.Builder builder = new AlertDialog.Builder(VehicleU.this);
				builder.setTitle("Battery Make");

				// Set up the input
				final EditText input = new EditText(VehicleU.this);
				input.setInputType(InputType.TYPE_CLASS_TEXT);
				builder.setView(input);

				// Set up the buttons
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The typed text is kept in the listener's m_Text field; only the latest
						// OK press's value is used.
						m_Text = input.getText().toString();
						System.out.println("tyre " + m_Text);
						if (db == null) db = new SqlHandler(VehicleU.this);
						// The input and the stored make are both upper-cased for the lookup, so
						// the match ignores case.
						String checktyre = m_Text.toUpperCase().toString();

						selectQuery1 = "SELECT upper(make) FROM tbl_batterymake where upper(make) ='" + checktyre.replace("'", "''") + "'";
						Cursor cur = db.selectQuery(selectQuery1);
						System.out.println("tbl_tyre %%%%" + cur.getCount());
						// The count is taken before the cursor is closed, because count reads on a
						// closed cursor are not allowed.
						boolean exists = cur.getCount() > 0;
						cur.close();

						// The duplicate test runs before the blank test. Blank input therefore
						// matches a stored empty make first, if there is one, and reports it as
						// existing.
						if (exists) {
							Toast.makeText(VehicleU.this, "Battery Make Already Exists", Toast.LENGTH_SHORT).show();

						} else if ("".equals(m_Text)) {
							Toast.makeText(VehicleU.this, "Battery Make Value is Blank", Toast.LENGTH_SHORT).show();

						} else {

							// Only single quotes are escaped, doubled, so a make such as O'Brien
							// is stored as typed.
							String query = "INSERT INTO tbl_batterymake(make) values('" + m_Text.replace("'", "''") + "')";
							db.executeQuery(query);
							// Reloading rebuilds the battery spinner from the table. Its selection
							// is set back to the saved make when flag is 1; otherwise setAdapter
							// puts it at index 0, so an unsaved choice is replaced.
							loadSpinnerData1();

						}
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();

					}
				});

				builder.show();

			}
		});
		badd.setOnClickListener(new View.OnClickListener() {

			

			String m_Text;

			@Override
			public void onClick(View v) {

				// Same add flow as the battery dialog but for tbl_tyre names. Every tyre spinner
				// shares that table, so a new name appears in all five.
				AlertDialog.Builder builder = new AlertDialog.Builder(VehicleU.this);
				builder.setTitle("Tyre Type");

				// Set up the input
				final EditText input = new EditText(VehicleU.this);
				input.setInputType(InputType.TYPE_CLASS_TEXT);
				builder.setView(input);

				// Set up the buttons
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						m_Text = input.getText().toString();
						System.out.println("tyre " + m_Text);
						if (db == null) db = new SqlHandler(VehicleU.this);
						String checktyre = m_Text.toUpperCase().toString();

						selectQuery1 = "SELECT upper(name) FROM tbl_tyre where upper(name) ='" + checktyre.replace("'", "''") + "'";
						Cursor cur = db.selectQuery(selectQuery1);
						System.out.println("tbl_tyre %%%%" + cur.getCount());
						boolean exists = cur.getCount() > 0;
						cur.close();

						if (exists) {
							Toast.makeText(VehicleU.this, "Tyre Type Already Exists", Toast.LENGTH_SHORT).show();

						} else if ("".equals(m_Text)) {
							Toast.makeText(VehicleU.this, "Tyre Type Value is Blank", Toast.LENGTH_SHORT).show();

						} else {

							String query = "INSERT INTO tbl_tyre(name) values('" + m_Text.replace("'", "''") + "')";
							db.executeQuery(query);
							// Each of the five tyre spinners has its own placeholder and saved
							// value, so all five are rebuilt, and each restores its own saved
							// choice when flag is 1.
							loadSpinnerDataflh();
							loadSpinnerDatafrh();
							loadSpinnerDatarlh();
							loadSpinnerDatarrh();
							loadSpinnerDataspare();

						}
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();

					}
				});

				builder.show();

			}
		});

		bserviceb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Blue with white text for the selected state (id 1, read as "Y" on save), grey
				// with black text for the unselected state (id 0).
				if (bserviceb.getId() == 0) {
					bserviceb.setId(1);
					bserviceb.setTextColor(Color.WHITE);
					bserviceb.setBackgroundColor(Color.rgb(30, 144, 255));

				} else if (bserviceb.getId() == 1) {
					bserviceb.setId(0);

					bserviceb.setBackgroundColor(Color.rgb(190, 190, 190));
					bserviceb.setTextColor(Color.BLACK);

				}

			}
		});

		// The home text saves the form and closes the screen. It follows the same gather, delete
		// and insert steps as the done text, but it does not save the gauge picture.
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Every spinner's list starts with a placeholder item, so getSelectedItem is never
				// null here.
				String s1 = tidol.getSelectedItem().toString();
				String s2 = twheelc.getSelectedItem().toString();
				String s3 = tmudf.getSelectedItem().toString();
				String s4 = tmats.getSelectedItem().toString();
				String s5 = tdmats.getSelectedItem().toString();
				String s6 = tbmak.getSelectedItem().toString();
				String s7 = tspkrr.getSelectedItem().toString();
				String s8 = tspkrfr.getSelectedItem().toString();
				String s = tremark.getText().toString();
				String s10 = ttwee.getSelectedItem().toString();
				String s21 = twiper.getSelectedItem().toString();
				
				String s11 = tflh.getSelectedItem().toString();
				String s12 = tfrh.getSelectedItem().toString();
				String s13 = trlh.getSelectedItem().toString();
				String s14 = trrh.getSelectedItem().toString();
				String s15 = tspare.getSelectedItem().toString();
				
				
				// a through l turn the twelve toggle ids into "Y" for id 1 and "N" for anything
				// else, in the button order bserviceb, btoolk, bsparew, bjack, bjackh, bperfume,
				// bclock, bmsystem, bcigarl, bremote, bbodyc, bstriangle.
				String a = "";
				
				if (bserviceb.getId() == 1) {
					a = "Y";

				} else {
					a = "N";

				}

				String b = "";
				
				if (btoolk.getId() == 1) {
					b = "Y";

				} else {
					b = "N";

				}

				String c = "";
				
				if (bsparew.getId() == 1) {
					c = "Y";

				} else {
					c = "N";

				}

				String d = "";

				if (bjack.getId() == 1) {
					d = "Y";

				} else {
					d = "N";

				}

				String e = "";
				
				if (bjackh.getId() == 1) {
					e = "Y";

				} else {
					e = "N";

				}

				String f = "";
				
				if (bperfume.getId() == 1) {
					f = "Y";

				} else {
					f = "N";

				}

				String g = "";

				if (bclock.getId() == 1) {
					g = "Y";

				} else {
					g = "N";

				}

				String h = "";

				if (bmsystem.getId() == 1) {
					h = "Y";

				} else {
					h = "N";

				}

				String i1 = "";
			
				if (bcigarl.getId() == 1) {
					i1 = "Y";

				} else {
					i1 = "N";

				}

				String j = "";

				if (bremote.getId() == 1) {
					j = "Y";

				} else {
					j = "N";

				}

				String k = "";
				
				if (bbodyc.getId() == 1) {
					k = "Y";

				} else {
					k = "N";

				}
				String l = "";

				if (bstriangle.getId() == 1) {
					l = "Y";

				} else {
					l = "N";

				}
				
				
				
				// clear the Estimate DATA

				
				
				Estimate.Eflag=0;
				// Resets the Estimate statics and the customer flag before leaving, so the next
				// job starts with those values cleared.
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
				
				// clear the customer data
			   
				Customer_Details.flag=0;
				// set vehicel data
				
				Vehiceldata.flag = 1;
				// The flag is set back to 0 before the screen closes, so these fields are not
				// restored for another vehicle.
				Vehiceldata.pinint =pinInt;
				Vehiceldata.serbk = a;
				Vehiceldata.toolk = b;
				Vehiceldata.sparew = c;
				Vehiceldata.jack = d;
				Vehiceldata.jackh = e;
				Vehiceldata.perfume = f;
				Vehiceldata.clock = g;
				Vehiceldata.msystem = h;
				Vehiceldata.cigarl = i1;
				Vehiceldata.remote = j;
				Vehiceldata.bodyc = k;
			    // replace removes the placeholder text from the chosen item, so an unset spinner
			    // is stored as "". For example "Select" gives "", and "3" stays "3". It removes
			    // the placeholder wherever it appears in the text, not only on an exact match.
			    Vehiceldata.idol=s1.replace("Select","");
				Vehiceldata.wheelc=s2.replace("Select","");
				Vehiceldata.mudf=s3.replace("Select","");
				Vehiceldata.mats=s4.replace("Select","");
				Vehiceldata.dmats=s5.replace("Select","");
				Vehiceldata.bmak=s6.replace("Select","");
			    Vehiceldata.spkrr=s7.replace("Select","");
				Vehiceldata.spkrfr=s8.replace("Select","");
				// The tweeter value is kept with its placeholder here, while the insert below
				// strips it. Restoring from the statics still works, because "Select" matches
				// index 0 of the count list.
				Vehiceldata.twee=s10;
                // The tyre spinners use their own placeholders, F/LH, F/RH, R/LH, R/RH and Spare,
                // so each one removes its own label.
                Vehiceldata.flh=s11.replace("F/LH", "");
				Vehiceldata.frh=s12.replace("F/RH", "");
				Vehiceldata.rlh=s13.replace("R/LH", "");
				Vehiceldata.rrh=s14.replace("R/RH", "");
				Vehiceldata.spare=s15.replace("Spare", "");
				Vehiceldata.remark =s;
				Vehiceldata.strianglef=l;
				Vehiceldata.twiperv =s21.replace("Select","");
				
				
				// Deleting before inserting keeps one row per VTABSSRNo through these save paths.
				// A second save replaces the earlier row rather than adding another.
				db.executeQuery("delete from tbl_VehInventory where VTABSSRNo ='" + sqlText(vtab) + "'");

				// Values go in the order of the column list. FUEL takes pinInt, REMARKSYN is
				// always "N", and the text fields that can hold typed or added names have their
				// single quotes doubled.
				String query1 = "INSERT INTO tbl_VehInventory(SRNO,VTABSSRNo,FUEL,SERVICEBOOK,TOOLKIT,SPAREWHEEL,JACK,JACKHANDLE,PERFUME,CLOCK,MUSICSYSTEM,CIGARLIGHTER,REMOTE,BODYCOVER,REMARKSYN,IDOL,WHEELCAP,MUDFLAPS,MATS,DICKYMAT,BATEERY,RRSPEAKER,FRSPEAKER,TWEETERS,FLHTYRE,FRHTYRE,RLHTYRE,RRHTYRE,SPARETYRE,REMARKS,SafetyTriangle,WiperBlade) values ('" + sqlText(id)
						+ "','" + sqlText(vtab) + "','" + pinInt + "','" + a + "','" + b + "','" + c + "','" + d + "','" + e
						+ "','" + f + "','" + g + "','" + h + "','" + i1 + "','" + j + "','" + k + "','" + "N" + "','" + s1.replace("Select","")
						+ "','" + s2.replace("Select","") + "','"+ s3.replace("Select","") + "','" + s4.replace("Select","") + "','" + s5.replace("Select","")
						+ "','" + s6.replace("Select","").replace("'", "''") + "','" + s7.replace("Select","") + "','"+ s8.replace("Select","") + "','" +s10.replace("Select", "")
						+ "','" + s11.replace("F/LH", "").replace("'", "''") + "','"+ s12.replace("F/RH", "").replace("'", "''")+ "','" + s13.replace("R/LH", "").replace("'", "''") + "','" + s14.replace("R/RH", "").replace("'", "''") + "','"
						+ s15.replace("Spare", "").replace("'", "''") + "','" + s.replace("'", "''")+ "','" + l+ "','" + s21.replace("Select","") +"' )";
				db.executeQuery(query1);
				System.out.print("insert vehicel " + query1);
				
				Vehiceldata.flag = 0;
				// The flag is cleared just before this, so no saved data is restored when another
				// vehicle opens this screen.
				finish();

			}

		});

		bsetting = (ImageView) findViewById(R.id.setting);

		// One listener for the settings icon. It builds the shared popup menu, adds the logged-in
		// user name as an extra item with id 0, and acts on the item by its title.
		View.OnClickListener vdown = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				PopupMenu popup = new PopupMenu(getApplicationContext(), v);
				MenuInflater inflater = popup.getMenuInflater();
				inflater.inflate(R.menu.popupall, popup.getMenu());
				// The user name item has no branch below, so choosing it only closes the menu.
				popup.getMenu().add(0, 0, 0, Variable.USERNAME);
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

					@Override
					public boolean onMenuItemClick(MenuItem item) {

						// Items are matched by title text, ignoring case, so renaming a menu title
						// in the menu resource breaks its branch.
						if (item.getTitle().toString().equalsIgnoreCase("Settings")) {
							Intent i = new Intent(VehicleU.this, Setting.class);
							startActivity(i);
						} else if (item.getTitle().toString().equalsIgnoreCase("Help")) {
							Intent intent = new Intent(VehicleU.this, Info.class);
							startActivity(intent);
						}

						else if (item.getTitle().toString().equalsIgnoreCase("Home")) {
							// The Home item repeats the form save, then clears all job state,
							// empties the complaint tables and returns to the job list.
							String s1 = tidol.getSelectedItem().toString();
							String s2 = twheelc.getSelectedItem().toString();
							String s3 = tmudf.getSelectedItem().toString();
							String s4 = tmats.getSelectedItem().toString();
							String s5 = tdmats.getSelectedItem().toString();
							String s6 = tbmak.getSelectedItem().toString();
							String s7 = tspkrr.getSelectedItem().toString();
							String s8 = tspkrfr.getSelectedItem().toString();
							String s = tremark.getText().toString();
							String s10 = ttwee.getSelectedItem().toString();
							String s21 = twiper.getSelectedItem().toString();
							
							String s11 = tflh.getSelectedItem().toString();
							String s12 = tfrh.getSelectedItem().toString();
							String s13 = trlh.getSelectedItem().toString();
							String s14 = trrh.getSelectedItem().toString();
							String s15 = tspare.getSelectedItem().toString();
							
							
							
							String a = "";
					
							if (bserviceb.getId() == 1) {
								a = "Y";

							} else {
								a = "N";

							}

							String b = "";
							
							if (btoolk.getId() == 1) {
								b = "Y";

							} else {
								b = "N";

							}

							String c = "";
							
							if (bsparew.getId() == 1) {
								c = "Y";

							} else {
								c = "N";

							}

							String d = "";

							if (bjack.getId() == 1) {
								d = "Y";

							} else {
								d = "N";

							}

							String e = "";
							
							if (bjackh.getId() == 1) {
								e = "Y";

							} else {
								e = "N";

							}

							String f = "";
							
							if (bperfume.getId() == 1) {
								f = "Y";

							} else {
								f = "N";

							}

							String g = "";

							if (bclock.getId() == 1) {
								g = "Y";

							} else {
								g = "N";

							}

							String h = "";
							
							if (bmsystem.getId() == 1) {
								h = "Y";

							} else {
								h = "N";

							}
							
							String i1 = "";
						
							if (bcigarl.getId() == 1) {
								i1 = "Y";

							} else {
								i1 = "N";

							}

							String j = "";

							if (bremote.getId() == 1) {
								j = "Y";

							} else {
								j = "N";

							}

							String k = "";
							
							if (bbodyc.getId() == 1) {
								k = "Y";

							} else {
								k = "N";

							}
							String l = "";

							if (bstriangle.getId() == 1) {
								l = "Y";

							} else {
								l = "N";

							}
							

							
							
							
							// Save TO Vehicel DATA
							
							Vehiceldata.flag = 1;
							Vehiceldata.pinint =pinInt;
							Vehiceldata.serbk = a;
							Vehiceldata.toolk = b;
							Vehiceldata.sparew = c;
							Vehiceldata.jack = d;
							Vehiceldata.jackh = e;
							Vehiceldata.perfume = f;
							Vehiceldata.clock = g;
							Vehiceldata.msystem = h;
							Vehiceldata.cigarl = i1;
							Vehiceldata.remote = j;
							Vehiceldata.bodyc = k;
						    Vehiceldata.idol=s1.replace("Select","");
							Vehiceldata.wheelc=s2.replace("Select","");
							Vehiceldata.mudf=s3.replace("Select","");
							Vehiceldata.mats=s4.replace("Select","");
							Vehiceldata.dmats=s5.replace("Select","");
							Vehiceldata.bmak=s6.replace("Select","");
						    Vehiceldata.spkrr=s7.replace("Select","");
							Vehiceldata.spkrfr=s8.replace("Select","");
							Vehiceldata.twee=s10;
			                Vehiceldata.flh=s11.replace("F/LH", "");
							Vehiceldata.frh=s12.replace("F/RH", "");
							Vehiceldata.rlh=s13.replace("R/LH", "");
							Vehiceldata.rrh=s14.replace("R/RH", "");
							Vehiceldata.spare=s15.replace("Spare", "");
							Vehiceldata.remark =s;
							Vehiceldata.strianglef=l;
							Vehiceldata.twiperv =s21.replace("Select","");
							
							
							
							
							
							
							
							
							
							// Same delete-then-insert as the home text, so the row for vtab ends
							// up holding this form's values.
							db.executeQuery("delete from tbl_VehInventory where VTABSSRNo ='" + sqlText(vtab) + "'");

							String query1 = "INSERT INTO tbl_VehInventory(SRNO,VTABSSRNo,FUEL,SERVICEBOOK,TOOLKIT,SPAREWHEEL,JACK,JACKHANDLE,PERFUME,CLOCK,MUSICSYSTEM,CIGARLIGHTER,REMOTE,BODYCOVER,REMARKSYN,IDOL,WHEELCAP,MUDFLAPS,MATS,DICKYMAT,BATEERY,RRSPEAKER,FRSPEAKER,TWEETERS,FLHTYRE,FRHTYRE,RLHTYRE,RRHTYRE,SPARETYRE,REMARKS,SafetyTriangle,WiperBlade) values ('" + sqlText(id)
									+ "','" + sqlText(vtab) + "','" + pinInt + "','" + a + "','" + b + "','" + c + "','" + d + "','" + e
									+ "','" + f + "','" + g + "','" + h + "','" + i1 + "','" + j + "','" + k + "','" + "N" + "','" + s1.replace("Select","")
									+ "','" + s2.replace("Select","") + "','"+ s3.replace("Select","") + "','" + s4.replace("Select","") + "','" + s5.replace("Select","")
									+ "','" + s6.replace("Select","").replace("'", "''") + "','" + s7.replace("Select","") + "','"+ s8.replace("Select","") + "','" +s10.replace("Select", "")
									+ "','" + s11.replace("F/LH", "").replace("'", "''") + "','"+ s12.replace("F/RH", "").replace("'", "''")+ "','" + s13.replace("R/LH", "").replace("'", "''") + "','" + s14.replace("R/RH", "").replace("'", "''") + "','"
									+ s15.replace("Spare", "").replace("'", "''") + "','" + s.replace("'", "''")+ "','" + l+ "','" + s21.replace("Select","") +"' )";
								db.executeQuery(query1);
							System.out.print("insert vehicel " + query1);

							// clear furthor objects
							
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
							
							
							// Unlike the other save paths, this one blanks every Vehiceldata field
							// and puts the gauge back to 1, so no values carry over to the next
							// job.
							Vehiceldata.flag=0;
							 Vehiceldata.pinint =1;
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
							Vehiceldata.idol= "";
							 Vehiceldata.wheelc= "";
							 Vehiceldata.mudf= "";
							 Vehiceldata.mats= "";
							Vehiceldata.dmats= "";
							 Vehiceldata.bmak= "";
							 Vehiceldata.spkrr= "";
							Vehiceldata.spkrfr= "";
							 Vehiceldata.twee= "";
							 Vehiceldata.flh= "";
							Vehiceldata.frh= "";
							 Vehiceldata.rlh= "";
							 Vehiceldata.rrh= "";
							Vehiceldata.spare= "";
							 Vehiceldata.remark= "";
							Vehiceldata.strianglef= "";
							 Vehiceldata.twiperv ="";
							
							// clear compliant data
							
							Compliantlist.compflag=0;
							Compliantlist.vtab="";
							Compliantlist.srno="";
							sqlHandler1=new SqlHandler1(VehicleU.this);
							sqlHandler1.executeQuery("delete from Compliant");
							sqlHandler1.executeQuery("delete from Performed");
							
							// Opens the job list without calling finish, so this activity stays on
							// the back stack.
							Intent intent = new Intent(VehicleU.this, SrList.class);
							startActivity(intent);
							
						}


						else if (item.getTitle().toString().equalsIgnoreCase("Logout")) {

							
							AlertDialog.Builder builder = new AlertDialog.Builder(VehicleU.this);
							builder.setTitle("LOGOUT");

							// setCancelable(false) means the dialog closes only through Yes or No,
							// not by back or an outside tap.
							builder.setMessage("Do you want  to Logout?").setCancelable(false)
									.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {

											// Blanking auth makes checkauthnlogin show the deny
											// key the next time any screen that calls it resumes.
											// This screen is not finished before MainActivity
											// starts.
											Variable.USERNAME = "";
											Variable.auth = "";
											Intent intent = new Intent(VehicleU.this, MainActivity.class);
											startActivity(intent);

										}
									}).setNegativeButton("No", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {

											dialog.cancel();

										}
									});
						         	AlertDialog alert = builder.create();

							alert.show();
							
						}

						// Returns true for every item, including the user name item and titles
						// with no branch, so the click counts as handled.
						return true;
					}
				});

				popup.show();// showing popup menu
			}
		};

		bsetting.setOnClickListener(vdown);

		// Same two-state toggle as the service book button: id 0 turns blue and becomes 1, id 1
		// turns grey and becomes 0. Any other id is ignored.
		bsparew.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (bsparew.getId() == 0) {
					bsparew.setId(1);
					bsparew.setTextColor(Color.WHITE);
					bsparew.setBackgroundColor(Color.rgb(30, 144, 255));

				} else if (bsparew.getId() == 1) {
					bsparew.setId(0);

					bsparew.setBackgroundColor(Color.rgb(190, 190, 190));
					bsparew.setTextColor(Color.BLACK);

				}

			}
		});

		btoolk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (btoolk.getId() == 0) {
					btoolk.setId(1);
					btoolk.setTextColor(Color.WHITE);
					btoolk.setBackgroundColor(Color.rgb(30, 144, 255));

				} else if (btoolk.getId() == 1) {
					btoolk.setId(0);

					btoolk.setBackgroundColor(Color.rgb(190, 190, 190));
					btoolk.setTextColor(Color.BLACK);

				}

			}
		});

		bjack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (bjack.getId() == 0) {
					bjack.setId(1);
					bjack.setTextColor(Color.WHITE);
					bjack.setBackgroundColor(Color.rgb(30, 144, 255));

				} else if (bjack.getId() == 1) {
					bjack.setId(0);

					bjack.setBackgroundColor(Color.rgb(190, 190, 190));
					bjack.setTextColor(Color.BLACK);

				}

			}
		});

		bjackh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (bjackh.getId() == 0) {
					bjackh.setId(1);
					bjackh.setTextColor(Color.WHITE);
					bjackh.setBackgroundColor(Color.rgb(30, 144, 255));

				} else if (bjackh.getId() == 1) {
					bjackh.setId(0);

					bjackh.setBackgroundColor(Color.rgb(190, 190, 190));
					bjackh.setTextColor(Color.BLACK);

				}

			}
		});
		bperfume.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (bperfume.getId() == 0) {
					bperfume.setId(1);
					bperfume.setTextColor(Color.WHITE);
					bperfume.setBackgroundColor(Color.rgb(30, 144, 255));

				} else if (bperfume.getId() == 1) {
					bperfume.setId(0);

					bperfume.setBackgroundColor(Color.rgb(190, 190, 190));
					bperfume.setTextColor(Color.BLACK);

				}

			}
		});
		bclock.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (bclock.getId() == 0) {
					bclock.setId(1);
					bclock.setTextColor(Color.WHITE);
					bclock.setBackgroundColor(Color.rgb(30, 144, 255));

				} else if (bclock.getId() == 1) {
					bclock.setId(0);
					// Colour order differs from the other toggles, but the end state is the same
					// grey background with black text.
					bclock.setTextColor(Color.BLACK);
					bclock.setBackgroundColor(Color.rgb(190, 190, 190));

				}

			}
		});

		bmsystem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (bmsystem.getId() == 0) {
					bmsystem.setId(1);
					bmsystem.setTextColor(Color.WHITE);
					bmsystem.setBackgroundColor(Color.rgb(30, 144, 255));

				} else if (bmsystem.getId() == 1) {
					bmsystem.setId(0);

					bmsystem.setBackgroundColor(Color.rgb(190, 190, 190));
					bmsystem.setTextColor(Color.BLACK);

				}

			}
		});
		bcigarl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (bcigarl.getId() == 0) {
					bcigarl.setId(1);
					bcigarl.setTextColor(Color.WHITE);
					bcigarl.setBackgroundColor(Color.rgb(30, 144, 255));

				} else if (bcigarl.getId() == 1) {
					bcigarl.setId(0);
					bcigarl.setTextColor(Color.BLACK);
					bcigarl.setBackgroundColor(Color.rgb(190, 190, 190));

				}

			}
		});
		bremote.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (bremote.getId() == 0) {
					bremote.setId(1);
					bremote.setTextColor(Color.WHITE);
					bremote.setBackgroundColor(Color.rgb(30, 144, 255));

				} else if (bremote.getId() == 1) {
					bremote.setId(0);

					bremote.setBackgroundColor(Color.rgb(190, 190, 190));
					bremote.setTextColor(Color.BLACK);

				}

			}
		});
		bbodyc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (bbodyc.getId() == 0) {
					bbodyc.setId(1);
					bbodyc.setTextColor(Color.WHITE);
					bbodyc.setBackgroundColor(Color.rgb(30, 144, 255));

				} else if (bbodyc.getId() == 1) {
					bbodyc.setId(0);

					bbodyc.setBackgroundColor(Color.rgb(190, 190, 190));
					bbodyc.setTextColor(Color.BLACK);

				}

			}
		});
		
    // Safety triangle toggle. Its state is saved as l into the SafetyTriangle column and
    // Vehiceldata.strianglef.
    bstriangle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (bstriangle.getId() == 0) {
					bstriangle.setId(1);
					bstriangle.setTextColor(Color.WHITE);
					bstriangle.setBackgroundColor(Color.rgb(30, 144, 255));

				} else if (bstriangle.getId() == 1) {
					bstriangle.setId(0);

					bstriangle.setBackgroundColor(Color.rgb(190, 190, 190));
					bstriangle.setTextColor(Color.BLACK);

				}

			}
		});
		

		// save the inventory and go on to the complaints screen
		btnnext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The done path gathers values the same way as the home path. It keeps
				// Vehiceldata.flag at 1 and does not clear the Estimate or customer statics.
				String s1 = tidol.getSelectedItem().toString();
				String s2 = twheelc.getSelectedItem().toString();
				String s3 = tmudf.getSelectedItem().toString();
				String s4 = tmats.getSelectedItem().toString();
				String s5 = tdmats.getSelectedItem().toString();
				String s6 = tbmak.getSelectedItem().toString();
				String s7 = tspkrr.getSelectedItem().toString();
				String s8 = tspkrfr.getSelectedItem().toString();
				String s = tremark.getText().toString();
				String s10 = ttwee.getSelectedItem().toString();
				String s21 = twiper.getSelectedItem().toString();
				
				String s11 = tflh.getSelectedItem().toString();
				String s12 = tfrh.getSelectedItem().toString();
				String s13 = trlh.getSelectedItem().toString();
				String s14 = trrh.getSelectedItem().toString();
				String s15 = tspare.getSelectedItem().toString();
				
				
				
				String a = "";
				
				if (bserviceb.getId() == 1) {
					a = "Y";

				} else {
					a = "N";

				}

				String b = "";
				
				if (btoolk.getId() == 1) {
					b = "Y";

				} else {
					b = "N";

				}

				String c = "";
				
				if (bsparew.getId() == 1) {
					c = "Y";

				} else {
					c = "N";

				}

				String d = "";

				if (bjack.getId() == 1) {
					d = "Y";

				} else {
					d = "N";

				}

				String e = "";
				
				if (bjackh.getId() == 1) {
					e = "Y";

				} else {
					e = "N";

				}

				String f = "";
				
				if (bperfume.getId() == 1) {
					f = "Y";

				} else {
					f = "N";

				}

				String g = "";

				if (bclock.getId() == 1) {
					g = "Y";

				} else {
					g = "N";

				}

				String h = "";
				
				if (bmsystem.getId() == 1) {
					h = "Y";

				} else {
					h = "N";

				}

				String i1 = "";
			
				if (bcigarl.getId() == 1) {
					i1 = "Y";

				} else {
					i1 = "N";

				}

				String j = "";

				if (bremote.getId() == 1) {
					j = "Y";

				} else {
					j = "N";

				}

				String k = "";
				
				if (bbodyc.getId() == 1) {
					k = "Y";

				} else {
					k = "N";

				}
				String l = "";

				if (bstriangle.getId() == 1) {
					l = "Y";

				} else {
					l = "N";

				}
				
				// Captures the fuel gauge layout as a PNG before the database write. The boolean
				// result is not checked, so a failed image save does not stop the form save.
				v1 = fuelImage;
				saveToInternalStorage(v1);
				
				
				//SAVE TO VEHICEL DATA
				
				Vehiceldata.flag = 1;
				Vehiceldata.pinint =pinInt;
				Vehiceldata.serbk = a;
				Vehiceldata.toolk = b;
				Vehiceldata.sparew = c;
				Vehiceldata.jack = d;
				Vehiceldata.jackh = e;
				Vehiceldata.perfume = f;
				Vehiceldata.clock = g;
				Vehiceldata.msystem = h;
				Vehiceldata.cigarl = i1;
				Vehiceldata.remote = j;
				Vehiceldata.bodyc = k;
				
		        
			   
			    Vehiceldata.idol=s1.replace("Select","");
				Vehiceldata.wheelc=s2.replace("Select","");
				Vehiceldata.mudf=s3.replace("Select","");
				Vehiceldata.mats=s4.replace("Select","");
				Vehiceldata.dmats=s5.replace("Select","");
				Vehiceldata.bmak=s6.replace("Select","");
			    Vehiceldata.spkrr=s7.replace("Select","");
				Vehiceldata.spkrfr=s8.replace("Select","");
				Vehiceldata.twee=s10;
                Vehiceldata.flh=s11.replace("F/LH", "");
				Vehiceldata.frh=s12.replace("F/RH", "");
				Vehiceldata.rlh=s13.replace("R/LH", "");
				Vehiceldata.rrh=s14.replace("R/RH", "");
				Vehiceldata.spare=s15.replace("Spare", "");
				Vehiceldata.remark =s;
				Vehiceldata.strianglef=l;
				Vehiceldata.twiperv =s21.replace("Select","");
				
				
				
				
				db.executeQuery("delete from tbl_VehInventory where VTABSSRNo ='" + sqlText(vtab) + "'");

				String query1 = "INSERT INTO tbl_VehInventory(SRNO,VTABSSRNo,FUEL,SERVICEBOOK,TOOLKIT,SPAREWHEEL,JACK,JACKHANDLE,PERFUME,CLOCK,MUSICSYSTEM,CIGARLIGHTER,REMOTE,BODYCOVER,REMARKSYN,IDOL,WHEELCAP,MUDFLAPS,MATS,DICKYMAT,BATEERY,RRSPEAKER,FRSPEAKER,TWEETERS,FLHTYRE,FRHTYRE,RLHTYRE,RRHTYRE,SPARETYRE,REMARKS,SafetyTriangle,WiperBlade) values ('" + sqlText(id)
						+ "','" + sqlText(vtab) + "','" + pinInt + "','" + a + "','" + b + "','" + c + "','" + d + "','" + e
						+ "','" + f + "','" + g + "','" + h + "','" + i1 + "','" + j + "','" + k + "','" + "N" + "','" + s1.replace("Select","")
						+ "','" + s2.replace("Select","") + "','"+ s3.replace("Select","") + "','" + s4.replace("Select","") + "','" + s5.replace("Select","")
						+ "','" + s6.replace("Select","").replace("'", "''") + "','" + s7.replace("Select","") + "','"+ s8.replace("Select","") + "','" +s10.replace("Select", "")
						+ "','" + s11.replace("F/LH", "").replace("'", "''") + "','"+ s12.replace("F/RH", "").replace("'", "''")+ "','" + s13.replace("R/LH", "").replace("'", "''") + "','" + s14.replace("R/RH", "").replace("'", "''") + "','"
						+ s15.replace("Spare", "").replace("'", "''") + "','" + s.replace("'", "''")+ "','" + l+ "','" + s21.replace("Select","") +"' )";
				db.executeQuery(query1);
				System.out.print("insert vehicel " + query1);
                
				// Opens the complaints screen with the same job extras this screen received. srid
				// is passed as the original id, not the fallback shown in the top field.
				Intent i = new Intent(VehicleU.this, Compliant.class);
				i.putExtra("srid", id);
				i.putExtra("vtab", vtab);
				i.putExtra("ppl", ppl);
				i.putExtra("rate", rate);
				i.putExtra("rodtype", rodtype);
				i.putExtra("srtype", srtype);
				i.putExtra("oper", oper);
				i.putExtra("kms", kms);
				i.putExtra("ins", ins);
				i.putExtra("sum", sum);
				i.putExtra("reg", reg);
				i.putExtra("fname", fname);
				i.putExtra("lname", lname);
				i.putExtra("mob", mob);
				startActivity(i);
				
				
				
			}
		});

		
	
			// Steps the gauge down by one and shows the matching image. Going below 1 is clamped,
			// so from 1 the value becomes 0 and is set back to 1, still showing pin_1.
			minus_button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					pinInt = pinInt - 1;
					// There is no branch for 13, because decrementing from the maximum 13 lands on
					// 12.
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
		
		// Steps the gauge up by one and clamps at 13. For example from 13 the value becomes 14, is
		// set back to 13, and pin_13 stays shown.
		plus_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				pinInt = pinInt + 1;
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

	
	
	// show pin point current ststus
		private void showPinPoint(int pint) {

			
			System.out.println("pinint value is"+pint);
			// Maps the step 1 to 13 onto pin_1 to pin_13. A value outside that range leaves the
			// current image as it is.
			switch (pint) {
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
	/**
	 * Draws the given view into a bitmap and writes it as fuel plus vtab plus .png in the app's
	 * private imageDir folder, overwriting any earlier file for the same vtab. Returns false,
	 * after logging, when the draw or the write throws.
	 */
	public boolean saveToInternalStorage(View v) {
        Log.v("log_tag", "Width: " + v.getWidth());
        Log.v("log_tag", "Height: " + v.getHeight());
        // The bitmap is made once per activity instance from fuelImage's current size and reused
        // on later saves. createBitmap throws when the width or height is 0, and this call is
        // outside the try, so the layout must already have been measured.
        if (mBitmap == null) {
            mBitmap = Bitmap.createBitmap(fuelImage.getWidth(), fuelImage.getHeight(), Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(mBitmap);
        try {

            v.draw(canvas);
            Date date = new Date(0); 
           
            ContextWrapper cw = new ContextWrapper(getApplicationContext());
            
            // getDir creates the folder if needed; Android prefixes the folder name with app_
            // inside the app's data directory.
            File directory = cw.getDir("imageDir", Context.MODE_PRIVATE); 
            File path = new File(directory,"fuel"+vtab+".png");
            
            OutputStream os = new FileOutputStream(path);
            // Written as PNG to match the file name; the quality argument is ignored for PNG.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
            os.close();
            
            return true;

        }

        catch (Exception e) {
            Log.v("log_tag", e.toString());
            return false;
        }

    }


	/**
	 * Fills the battery make spinner with "Select" followed by column 0 of each tbl_batterymake
	 * row, in the order the query returns them.
	 */
	private void loadSpinnerData1() { // for battery make

		selectQuery1 = "SELECT * FROM tbl_batterymake";
		cur = db.selectQuery(selectQuery1);
		System.out.println("tbl_tyre %%%%" + cur.getCount());
		cur.moveToFirst();
		list = new ArrayList<String>();
		list.add("Select");
		// moveToFirst returns false on an empty table, so the list then holds only the
		// placeholder.
		if (cur.moveToFirst()) {
			do {
				list.add((cur.getString(0)));
				System.out.println("tyre" + cur.getString(0));

			} while (cur.moveToNext());
		}

		MyCustomerAdapter dataAdapter = new MyCustomerAdapter(this, R.layout.txt, list);

		cur.close();
		tbmak.setAdapter(dataAdapter);

		// With saved data, an empty make selects the placeholder. Otherwise the loop picks the
		// item equal to the saved make, ignoring case, and the last match wins. With no match the
		// adapter stays at index 0.
		if(Vehiceldata.flag==1)
		{
			if("".equals(Vehiceldata.bmak))
			{
				
				tbmak.setSelection(0);
			}
			else
			{
					for(int d=0;d<list.size();d++)
					{
					if (list.get(d).equalsIgnoreCase(String.valueOf(Vehiceldata.bmak))) {
						System.out.print("postion iiiiiiiiiiiiii" + d);
						String selectedDistrict1 = list.get(d);
						System.out.println("Item " + d + " : " + selectedDistrict1);
						tbmak.setSelection(d);

					}
					
					
				}
			}
		}
	
	}

	
			/**
			 * Fills the front left tyre spinner from tbl_tyre with "F/LH" as its first item, then
			 * restores the saved front left value the same way as the battery loader.
			 */
			private void loadSpinnerDataflh() { // for tyre

		selectQuery1 = "SELECT * FROM tbl_tyre";
		cur = db.selectQuery(selectQuery1);
		System.out.println("tbl_tyre %%%%" + cur.getCount());
		cur.moveToFirst();
		list = new ArrayList<String>();
		list.add("F/LH");
		if (cur.moveToFirst()) {
			do {
				list.add((cur.getString(0)));
				System.out.println("tyre" + cur.getString(0));

			} while (cur.moveToNext());
		}

		MyCustomerAdapter dataAdapter = new MyCustomerAdapter(this, R.layout.txt, list);

		cur.close();
		tflh.setAdapter(dataAdapter);

		if(Vehiceldata.flag==1)
		{
			if("".equals(Vehiceldata.flh))
			{
				
				tflh.setSelection(0);
			}
			else
			{
					for(int d=0;d<list.size();d++)
					{
					if (list.get(d).equalsIgnoreCase(String.valueOf(Vehiceldata.flh))) {
						System.out.print("postion iiiiiiiiiiiiii" + d);
						String selectedDistrict1 = list.get(d);
						System.out.println("Item " + d + " : " + selectedDistrict1);
						tflh.setSelection(d);

					}
					
					
				}
			}
		}
	}
			
	
			/**
			 * Front right tyre spinner, with placeholder "F/RH" and the saved value
			 * Vehiceldata.frh.
			 */
			private void loadSpinnerDatafrh() { // for tyre

		selectQuery1 = "SELECT * FROM tbl_tyre";
		cur = db.selectQuery(selectQuery1);
		System.out.println("tbl_tyre %%%%" + cur.getCount());
		cur.moveToFirst();
		list = new ArrayList<String>();
		list.add("F/RH");
		if (cur.moveToFirst()) {
			do {
				list.add((cur.getString(0)));
				System.out.println("tyre" + cur.getString(0));

			} while (cur.moveToNext());
		}

		MyCustomerAdapter dataAdapter = new MyCustomerAdapter(this, R.layout.txt, list);

		cur.close();
		tfrh.setAdapter(dataAdapter);
		if(Vehiceldata.flag==1)
		{
			if("".equals(Vehiceldata.frh))
			{
				
				tfrh.setSelection(0);
			}
			else
			{
					for(int d=0;d<list.size();d++)
					{
					if (list.get(d).equalsIgnoreCase(String.valueOf(Vehiceldata.frh))) {
						System.out.print("postion iiiiiiiiiiiiii" + d);
						String selectedDistrict1 = list.get(d);
						System.out.println("Item " + d + " : " + selectedDistrict1);
						tfrh.setSelection(d);

					}
					
					
				}
			}
		}
	}

   
			/**
			 * Rear left tyre spinner, with placeholder "R/LH" and the saved value Vehiceldata.rlh.
			 */
			private void loadSpinnerDatarlh() { // for tyre

		selectQuery1 = "SELECT * FROM tbl_tyre";
		cur = db.selectQuery(selectQuery1);
		System.out.println("tbl_tyre %%%%" + cur.getCount());
		cur.moveToFirst();
		list = new ArrayList<String>();
		list.add("R/LH");
		if (cur.moveToFirst()) {
			do {
				list.add((cur.getString(0)));
				System.out.println("tyre" + cur.getString(0));

			} while (cur.moveToNext());
		}

		MyCustomerAdapter dataAdapter = new MyCustomerAdapter(this, R.layout.txt, list);

		cur.close();
		trlh.setAdapter(dataAdapter);
		if(Vehiceldata.flag==1)
		{
			if("".equals(Vehiceldata.rlh))
			{
				
				trlh.setSelection(0);
			}
			else
			{
					for(int d=0;d<list.size();d++)
					{
					if (list.get(d).equalsIgnoreCase(String.valueOf(Vehiceldata.rlh))) {
						System.out.print("postion iiiiiiiiiiiiii" + d);
						String selectedDistrict1 = list.get(d);
						System.out.println("Item " + d + " : " + selectedDistrict1);
						trlh.setSelection(d);

					}
					
					
				}
			}
		}
	}

	/**
	 * Rear right tyre spinner, with placeholder "R/RH" and the saved value Vehiceldata.rrh.
	 */
	private void loadSpinnerDatarrh() { // for tyre

		selectQuery1 = "SELECT * FROM tbl_tyre";
		cur = db.selectQuery(selectQuery1);
		System.out.println("tbl_tyre %%%%" + cur.getCount());
		cur.moveToFirst();
		list = new ArrayList<String>();
		list.add("R/RH");
		if (cur.moveToFirst()) {
			do {
				list.add((cur.getString(0)));
				System.out.println("tyre" + cur.getString(0));

			} while (cur.moveToNext());
		}

		MyCustomerAdapter dataAdapter = new MyCustomerAdapter(this, R.layout.txt, list);

		cur.close();
		trrh.setAdapter(dataAdapter);
		if(Vehiceldata.flag==1)
		{
			if("".equals(Vehiceldata.rrh))
			{
				
				trrh.setSelection(0);
			}
			else
			{
					for(int d=0;d<list.size();d++)
					{
					if (list.get(d).equalsIgnoreCase(String.valueOf(Vehiceldata.rrh))) {
						System.out.print("postion iiiiiiiiiiiiii" + d);
						String selectedDistrict1 = list.get(d);
						System.out.println("Item " + d + " : " + selectedDistrict1);
						trrh.setSelection(d);

					}
					
					
				}
			}
		}
	}

	/**
	 * Spare tyre spinner, with placeholder "Spare" and the saved value Vehiceldata.spare.
	 */
	private void loadSpinnerDataspare() { // for tyre

		selectQuery1 = "SELECT * FROM tbl_tyre";
		cur = db.selectQuery(selectQuery1);
		System.out.println("tbl_tyre %%%%" + cur.getCount());
		cur.moveToFirst();
		list = new ArrayList<String>();
		list.add("Spare");
		if (cur.moveToFirst()) {
			do {
				list.add((cur.getString(0)));
				System.out.println("tyre" + cur.getString(0));

			} while (cur.moveToNext());
		}

		MyCustomerAdapter dataAdapter = new MyCustomerAdapter(this, R.layout.txt, list);

		cur.close();
		tspare.setAdapter(dataAdapter);
		if(Vehiceldata.flag==1)
		{
			if("".equals(Vehiceldata.spare))
			{
				
				tspare.setSelection(0);
			}
			else
			{
					for(int d=0;d<list.size();d++)
					{
					if (list.get(d).equalsIgnoreCase(String.valueOf(Vehiceldata.spare))) {
						System.out.print("postion iiiiiiiiiiiiii" + d);
						String selectedDistrict1 = list.get(d);
						System.out.println("Item " + d + " : " + selectedDistrict1);
						tspare.setSelection(d);

					}
					
					
				}
			}
		}
	}

	/**
	 * Adapter used by every spinner on this screen. It draws both the closed spinner and each
	 * dropdown row from the txt layout, showing the list item at that position.
	 */
	public class MyCustomerAdapter extends ArrayAdapter {

		List<String> items;

		public MyCustomerAdapter(Context context, int textviewID, List<String> list) {
			super(context, textviewID, list);
			// Keeps the same list object passed to the superclass, so both read the same items.
			items = list;
		}

		@Override
		public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
			return getCustomView(position, cnvtView, prnt);
		}

		@Override
		public View getView(int pos, View cnvtView, ViewGroup prnt) {
			return getCustomView(pos, cnvtView, prnt);
		}

		/**
		 * Inflates a new row on every call and does not reuse convertView. It uses the activity's
		 * inflater, so the adapter only works inside this activity.
		 */
		public View getCustomView(int position, View convertView, ViewGroup parent) {

			LayoutInflater inflater = getLayoutInflater();
			View mySpinner = inflater.inflate(R.layout.txt, parent, false);
			TextView main_text = (TextView) mySpinner.findViewById(R.id.rspin);
			main_text.setText(items.get(position));
			return mySpinner;

		}
	}

	/**
	 * Builds the count list "Select", "0" to "5" (seven items) and gives each of eight spinners
	 * its own adapter over that one list.
	 */
	private void loadSpinnerData2() { // for 0 to 5

		list = new ArrayList<String>();
		list.add("Select");
		int i;
		for (i = 0; i <= 5; i++) {
			list.add(String.valueOf(i));
			System.out.println("n" + i);

		}
		
		
		tidol.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list));
		twheelc.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list));
		tmudf.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list));
		tdmats.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list));
		tspkrr.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list));
		tspkrfr.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list));
		ttwee.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list));
		twiper.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list));

		// SET PREVIOUS SAVED DATA
		
		if(Vehiceldata.flag==1)
		{
		// d runs over indexes 0 to 6, the whole seven-item list. Each spinner is set to the index
		// whose text equals its saved value; for example a saved idol of "3" selects index 4. A
		// saved "" matches nothing and leaves index 0.
		for(int d=0;d<=6;d++)
		{
		if (list.get(d).equalsIgnoreCase(String.valueOf(Vehiceldata.idol))) {
			System.out.print("postion iiiiiiiiiiiiii" + d);
			String selectedDistrict1 = list.get(d);
			System.out.println("Item " + d + " : " + selectedDistrict1);
			tidol.setSelection(d);

		}
		
		if (list.get(d).equalsIgnoreCase(String.valueOf(Vehiceldata.wheelc))) {
			System.out.print("postion iiiiiiiiiiiiii" + d);
			String selectedDistrict1 = list.get(d);
			System.out.println("Item " + d + " : " + selectedDistrict1);
			twheelc.setSelection(d);

		}
		
		if (list.get(d).equalsIgnoreCase(String.valueOf(Vehiceldata.mudf))) {
			System.out.print("postion iiiiiiiiiiiiii" + d);
			String selectedDistrict1 = list.get(d);
			System.out.println("Item " + d + " : " + selectedDistrict1);
			tmudf.setSelection(d);

		}
		
		if (list.get(d).equalsIgnoreCase(String.valueOf(Vehiceldata.dmats))) {
			System.out.print("postion iiiiiiiiiiiiii" + d);
			String selectedDistrict1 = list.get(d);
			System.out.println("Item " + d + " : " + selectedDistrict1);
			tdmats.setSelection(d);

		}
		
		if (list.get(d).equalsIgnoreCase(String.valueOf(Vehiceldata.spkrr))) {
			System.out.print("postion iiiiiiiiiiiiii" + d);
			String selectedDistrict1 = list.get(d);
			System.out.println("Item " + d + " : " + selectedDistrict1);
			tspkrr.setSelection(d);

		}
		
		if (list.get(d).equalsIgnoreCase(String.valueOf(Vehiceldata.spkrfr))) {
			System.out.print("postion iiiiiiiiiiiiii" + d);
			String selectedDistrict1 = list.get(d);
			System.out.println("Item " + d + " : " + selectedDistrict1);
			tspkrfr.setSelection(d);

		}
        if (list.get(d).equalsIgnoreCase(String.valueOf(Vehiceldata.twee))) {
			System.out.print("postion iiiiiiiiiiiiii" + d);
			String selectedDistrict1 = list.get(d);
			System.out.println("Item " + d + " : " + selectedDistrict1);
			ttwee.setSelection(d);

		}
   if (list.get(d).equalsIgnoreCase(String.valueOf(Vehiceldata.twiperv))) {
			System.out.print("postion iiiiiiiiiiiiii" + d);
			String selectedDistrict1 = list.get(d);
			System.out.println("Item " + d + " : " + selectedDistrict1);
			twiper.setSelection(d);

		}
		
		
		
	}
		}

	}

	/**
	 * Builds the mats list "Select", "0" to "10" (twelve items), attaches it, and restores the
	 * saved mats count when flag is 1.
	 */
	private void loadSpinnerData3() { // for 0 to 10

		list = new ArrayList<String>();
		list.add("Select");
		int i;
		for (i = 0; i <= 10; i++) {
			list.add(String.valueOf(i));
			System.out.println("n" + i);

		}
		MyCustomerAdapter dataAdapter = new MyCustomerAdapter(this, R.layout.txt, list);

		tmats.setAdapter(dataAdapter);
	
if(Vehiceldata.flag==1)
{
	// d runs over indexes 0 to 11, the whole list. For example a saved mats value of "10" selects
	// index 11.
	for(int d=0;d<=11;d++)
	{
	if (list.get(d).equalsIgnoreCase(String.valueOf(Vehiceldata.mats))) {
		System.out.print("postion iiiiiiiiiiiiii" + d);
		String selectedDistrict1 = list.get(d);
		System.out.println("Item " + d + " : " + selectedDistrict1);
		tmats.setSelection(d);

	}
	
	
}
}

	}

	// check the connection and the login authentication
	@Override
	protected void onResume() {
		// Runs after onCreate on first start and again on each return to this screen. It refreshes
		// the connection and login icons, then repaints the toggles and the gauge from Vehiceldata
		// when flag is 1.
		super.onResume();
		checkauthnlogin();
		System.out.println("flag vehicle resume  "+Vehiceldata.flag);
		System.out.println("Vehiceldata.pinint "+Vehiceldata.pinint);
		System.out.println("Vehiceldata.serbk "+Vehiceldata.serbk );
		
		// Any exception in the repaint, such as a null Vehiceldata field, is caught and dropped,
		// so the screen keeps its current look.
		try{
		
		if(Vehiceldata.flag==1)
		{
		if(Vehiceldata.serbk.equalsIgnoreCase("y"))
			{
				System.out.println("Vehiceldata.serbk  y");
				bserviceb.setTextColor(Color.WHITE);
				bserviceb.setBackgroundColor(Color.rgb(30, 144, 255));
				
			}
		else if(Vehiceldata.serbk.equalsIgnoreCase("n"))
			{
			   System.out.println("Vehiceldata.serbk y");
			   bserviceb.setBackgroundColor(Color.rgb(190, 190, 190));
			   bserviceb.setTextColor(Color.BLACK);
			}
		
		if(Vehiceldata.toolk.equalsIgnoreCase("y"))
		{
			
			btoolk.setTextColor(Color.WHITE);
			btoolk.setBackgroundColor(Color.rgb(30, 144, 255));
			
		}
	else if(Vehiceldata.toolk.equalsIgnoreCase("n"))
		{
		   btoolk.setBackgroundColor(Color.rgb(190, 190, 190));
		   btoolk.setTextColor(Color.BLACK);
		}
		if(Vehiceldata.sparew.equalsIgnoreCase("y"))
		{
			
			bsparew.setTextColor(Color.WHITE);
			bsparew.setBackgroundColor(Color.rgb(30, 144, 255));
			
			
		}
	else if(Vehiceldata.sparew.equalsIgnoreCase("n"))
		{
		   bsparew.setBackgroundColor(Color.rgb(190, 190, 190));
		   bsparew.setTextColor(Color.BLACK);
		}
		if(Vehiceldata.jack.equalsIgnoreCase("y"))
		{
			
			bjack.setTextColor(Color.WHITE);
			bjack.setBackgroundColor(Color.rgb(30, 144, 255));
		
			
		}
	else if(Vehiceldata.jack.equalsIgnoreCase("n"))
		{
		   bjack.setBackgroundColor(Color.rgb(190, 190, 190));
		   bjack.setTextColor(Color.BLACK);
		}
		if(Vehiceldata.jackh.equalsIgnoreCase("y"))
		{
			
			bjackh.setTextColor(Color.WHITE);
			bjackh.setBackgroundColor(Color.rgb(30, 144, 255));
			
		}
	else if(Vehiceldata.jackh.equalsIgnoreCase("n"))
		{
		   bjackh.setBackgroundColor(Color.rgb(190, 190, 190));
		   bjackh.setTextColor(Color.BLACK);
		}
		if(Vehiceldata.perfume.equalsIgnoreCase("y"))
		{
			
			bperfume.setTextColor(Color.WHITE);
			bperfume.setBackgroundColor(Color.rgb(30, 144, 255));
			
		}
	else if(Vehiceldata.perfume.equalsIgnoreCase("n"))
		{
		   bperfume.setBackgroundColor(Color.rgb(190, 190, 190));
		   bperfume.setTextColor(Color.BLACK);
		}
		if(Vehiceldata.clock.equalsIgnoreCase("y"))
		{
			
			bclock.setTextColor(Color.WHITE);
			bclock.setBackgroundColor(Color.rgb(30, 144, 255));
			
		}
	else if(Vehiceldata.clock.equalsIgnoreCase("n"))
		{
		   bclock.setBackgroundColor(Color.rgb(190, 190, 190));
		   bclock.setTextColor(Color.BLACK);
		}
		if(Vehiceldata.msystem.equalsIgnoreCase("y"))
		{
			
			bmsystem.setTextColor(Color.WHITE);
			bmsystem.setBackgroundColor(Color.rgb(30, 144, 255));
			
		}
	else if(Vehiceldata.msystem.equalsIgnoreCase("n"))
		{
		   bmsystem.setBackgroundColor(Color.rgb(190, 190, 190));
		   bmsystem.setTextColor(Color.BLACK);
		}
		if(Vehiceldata.cigarl.equalsIgnoreCase("y"))
		{
			
			bcigarl.setTextColor(Color.WHITE);
			bcigarl.setBackgroundColor(Color.rgb(30, 144, 255));
			
		}
	else if(Vehiceldata.cigarl.equalsIgnoreCase("n"))
		{
		   bcigarl.setBackgroundColor(Color.rgb(190, 190, 190));
		   bcigarl.setTextColor(Color.BLACK);
		}
		if(Vehiceldata.remote.equalsIgnoreCase("y"))
		{
			
			bremote.setTextColor(Color.WHITE);
			bremote.setBackgroundColor(Color.rgb(30, 144, 255));
			
		}
	else if(Vehiceldata.remote.equalsIgnoreCase("n"))
		{
		   bremote.setBackgroundColor(Color.rgb(190, 190, 190));
		   bremote.setTextColor(Color.BLACK);
		}
		if(Vehiceldata.bodyc.equalsIgnoreCase("y"))
		{
			
			bbodyc.setTextColor(Color.WHITE);
			bbodyc.setBackgroundColor(Color.rgb(30, 144, 255));
			
		}
	else if(Vehiceldata.bodyc.equalsIgnoreCase("n"))
		{
		   bbodyc.setBackgroundColor(Color.rgb(190, 190, 190));
		   bbodyc.setTextColor(Color.BLACK);
		}
		if(Vehiceldata.strianglef.equalsIgnoreCase("y"))
		{
			
			bstriangle.setTextColor(Color.WHITE);
			bstriangle.setBackgroundColor(Color.rgb(30, 144, 255));
			
		}
	else if(Vehiceldata.strianglef.equalsIgnoreCase("n"))
		{
		   bstriangle.setBackgroundColor(Color.rgb(190, 190, 190));
		   bstriangle.setTextColor(Color.BLACK);
		}
		// Only the colours and the gauge are reapplied here. The 0/1 ids that the save paths read
		// are set in onCreate and by the toggle listeners, not on resume.
		showPinPoint(Vehiceldata.pinint);
		pinInt=Vehiceldata.pinint;
		}
		}catch(Exception e)
		{
			
		}
	}

	/**
	 * Doubles every single quote so a value can sit inside a quoted SQL literal; for example
	 * O'Neil becomes O''Neil. Null is returned unchanged, and string joining then writes the text
	 * null into the query.
	 */
	private static String sqlText(String value) {
		return value == null ? null : value.replace("'", "''");
	}

/**
 * Sets the wifi icon from a live connectivity check and the key icon from Variable.auth. An empty
 * auth shows the deny key, and a null auth is not equal to "", so it shows the accept key.
 */
public void checkauthnlogin(){
		
		conn = new CheckConnectivity();

		boolean status = conn.checkNow(VehicleU.this);

		System.out.print("Connection checking " + status);
		if (status == true) {

			bconn.setImageResource(R.drawable.wifion);
		} else {
			bconn.setImageResource(R.drawable.wifioff);

		}

		if ("".equalsIgnoreCase(Variable.auth))

		{
			blogin.setImageResource(R.drawable.key_deny);

		} else {
			blogin.setImageResource(R.drawable.key_accept);
		}
		
	}

/**
 * Empty on purpose in effect: the back key does nothing here, so the screen is left only through
 * the home text, the popup menu or the done text.
 */
@Override
public void onBackPressed() {
}

}
