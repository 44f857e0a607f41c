/*
 * Records a vehicle inventory checklist for one service request: a fuel pin level from 1 to 13,
 * twelve Y/N toggle buttons, count, tyre and battery spinners, and a free-text remark. onCreate
 * reads the intent extras, copies any tbl_VehInventory row for vtab into the static Vehiceldata
 * fields, fills the spinners, then restores the screen from Vehiceldata when its flag is 1. The
 * home text, the popup Home item and the srdone text each save by deleting and reinserting the row
 * for vtab. srdone also writes a PNG of the fuel layout and opens UpdateCompliant. onResume
 * repeats the toggle and pin restore from Vehiceldata.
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
import com.zenmenia.Vehiceldata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UpdateVehicle extends Activity{
	/**
	 * tremark holds the free-text remark saved to the REMARKS column. txtsrn1 shows
	 * Compliantlist.srno, or Compliantlist.vtab when srno is empty.
	 */
	EditText tremark,txtsrn,txtsrn1;
	/**
	 * The first seventeen strings hold the intent extras read in onCreate, and srdone forwards
	 * them under the same keys to UpdateCompliant. vtab also keys the tbl_VehInventory row and
	 * names the fuel PNG. selectQuery1 holds the query text for onCreate, the two add dialogs and
	 * the table-backed loaders, and each overwrites it.
	 */
	String id,ppl,vtab,rate,srtype,fname,lname,keyac,acname,oper,kms,ins,rodtype,sum,reg,mob,tmhrs,selectQuery1,selectQuery2,selectQuery,selectQuery4;
	/**
	 * tflh, tfrh, trlh, trrh and tspare list tbl_tyre names under their own heading entry. tbmak
	 * lists tbl_batterymake, tmats lists Select then 0 to 10, and the other eight list Select then
	 * 0 to 5.
	 */
	Spinner tfrh,tflh,trlh,trrh,tspare,ttwee,tbmak,twheelc,tspkrr,tspkrfr,twiper,tmats,tdmats,tidol,tmudf;
	/**
	 * db is created in onCreate before any query or loader runs, and every query and save in this
	 * class goes through it. The two add dialogs replace it with a new SqlHandler before their own
	 * queries.
	 */
	SqlHandler sqlHandler,db;
	SqlHandler1 sqlHandler1;
	TextView back,home,star;
	Button btnsave,badd,baddb;
	TextView btnnext;
	ImageView blogin,pin_point,bsetting,bconn;
	RelativeLayout fuelImage;
	CheckConnectivity conn;
	/**
	 * Created on the first saveToInternalStorage call with the fuel layout's size at that moment,
	 * then reused and drawn over on every later call.
	 */
	Bitmap mBitmap;
	Button bremote,bserviceb,btoolk,bsparew,bjack,bperfume,bclock,bjackh,bmsystem,bcigarl,minus_button,plus_button,bbodyc,bstriangle;
	/**
	 * cur is shared by onCreate and the table-backed loaders. Each one closes it before the next
	 * query assigns it again.
	 */
	Cursor cur1,cur;
	/**
	 * Each loader replaces this field with a new list, so after onCreate it refers to the list
	 * built by loadSpinnerData3. Each adapter keeps its own reference to the list it was given.
	 */
	List<String> list;
	/**
	 * Current fuel pin level, written to the FUEL column by every save. It starts at 1, the minus
	 * and plus handlers keep it between 1 and 13, and it takes Vehiceldata.pinint whenever flag is
	 * 1 in onCreate or onResume.
	 */
	int pinInt=1;
	View v1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vehicalinven);
		// Each extra is read as a String under its key. A missing key gives null, which is passed
		// on unchanged in the intent to UpdateCompliant.
		Bundle b=getIntent().getExtras();
		id = b.getString("srid");
		ppl=b.getString("ppl");
		vtab=b.getString("vtab");
		rate=b.getString("rate");
		srtype=b.getString("srtype");
		fname=b.getString("fname");
		lname=b.getString("lname");
		keyac=b.getString("keyaccount");
		acname=b.getString("accountname");
		oper=b.getString("oper");
		kms=b.getString("kms");
		ins=b.getString("ins");
		rodtype=b.getString("rodtype");
		sum=b.getString("sum");
		reg=b.getString("reg");
		mob=b.getString("mob");
		tmhrs=b.getString("hrs");

        txtsrn1=(EditText) findViewById(R.id.edsrn);
        System.out.println("id vehicle---"+id+ " vtab --"+vtab);
        // The number shown comes from the static Compliantlist fields, not from the extras: srno
        // when it is non-empty, otherwise vtab. onResume makes the same choice, but only when
        // Vehiceldata.flag is 1.
        if("".equals(Compliantlist.srno))
        {
        	txtsrn1.setText(Compliantlist.vtab);
        }
        else
        {
        txtsrn1.setText(Compliantlist.srno);
        }
        pin_point=(ImageView)findViewById(R.id.pin_pointer);
		minus_button=(Button)findViewById(R.id.minus_button);
		plus_button=(Button)findViewById(R.id.plus_button);
		fuelImage=(RelativeLayout)findViewById(R.id.img);
		btnnext=(TextView)findViewById(R.id.srdone);
		// Shows pin_1 for the starting level before any saved level is known. The restore block
		// below replaces the image when flag ends up as 1.
		showPinPoint(pinInt);
		badd=(Button)findViewById(R.id.butadd);
		baddb=(Button)findViewById(R.id.butaddbtt);
		
		tidol=(Spinner)findViewById(R.id.editidol);
		twheelc=(Spinner)findViewById(R.id.editwheelc);
		tmudf=(Spinner)findViewById(R.id.editmudf);
		tmats=(Spinner)findViewById(R.id.editmats);
		tdmats=(Spinner)findViewById(R.id.editdmat);
		tbmak=(Spinner)findViewById(R.id.editbmake);
		tspkrr=(Spinner)findViewById(R.id.editspkrrr);
		tspkrfr=(Spinner)findViewById(R.id.editspkrfr);
		ttwee=(Spinner)findViewById(R.id.edittwee);
		tflh=(Spinner)findViewById(R.id.editflh);
		tfrh=(Spinner)findViewById(R.id.editfrh);
		trlh=(Spinner)findViewById(R.id.editrlh);
		trrh=(Spinner)findViewById(R.id.editrrh);
		tspare=(Spinner)findViewById(R.id.editspare);
		twiper=(Spinner)findViewById(R.id.editwiper);
		
	    tremark=(EditText)findViewById(R.id.editremarks);
        home=(TextView)findViewById(R.id.home);

		star=(TextView)findViewById(R.id.txtstar);

		// the view id of each toggle button holds its state: 1 = selected, 0 = not selected
		bserviceb=(Button)findViewById(R.id.bservicebk);
		// After setId(0) the layout ids no longer identify these buttons, so code must reach them
		// through these fields. The restore blocks and click listeners below switch each id
		// between 0 and 1.
		bserviceb.setId(0);
		btoolk=(Button)findViewById(R.id.btoolk);
		btoolk.setId(0);
		bsparew=(Button)findViewById(R.id.bsparew);
		bsparew.setId(0);
		bjack=(Button)findViewById(R.id.bjack);
		bjack.setId(0);
		bjackh=(Button)findViewById(R.id.bjackh);
		bjackh.setId(0);
		bperfume=(Button)findViewById(R.id.bperfume);
		bperfume.setId(0);
		bclock=(Button)findViewById(R.id.bclock);
		bclock.setId(0);
		bmsystem=(Button)findViewById(R.id.bmsystem);
		bmsystem.setId(0);
		bcigarl=(Button)findViewById(R.id.bcigarl);
		bcigarl.setId(0);
		bremote=(Button)findViewById(R.id.bremote);
		bremote.setId(0);
		bbodyc=(Button)findViewById(R.id.bbodyc);
		bbodyc.setId(0);

		 bstriangle=(Button)findViewById(R.id.bstriangle);
		  bstriangle.setId(0);

		blogin=(ImageView)findViewById(R.id.blogin);
		bconn=(ImageView)findViewById(R.id.bwifi);
		
		// Sets the wifi and key icons. It needs bconn and blogin, which are looked up just above.
		checkauthnlogin();
		
	       // db must exist before the inventory query below and before the loaders, which all read
	       // through it.
	       db=new SqlHandler(this);
			// escapeSql doubles any single quote in vtab so the value stays inside the SQL string
			// literal.
			selectQuery1 = "SELECT * FROM tbl_VehInventory where VTABSSRNo = '"+escapeSql(vtab)+"'";
			cur=db.selectQuery(selectQuery1);
		   System.out.println("Record found"+cur.getCount());
		   // With zero rows the loop is skipped, and Vehiceldata keeps whatever values and flag it
		   // already held from earlier in the process. With several matching rows the loop runs
		   // once per row, and the last row's values remain.
		   cur.moveToFirst();
		   if(cur.getCount()>0)
		   {
		   // The column indices follow the insert column order, offset by one. Index 3 pairs with
		   // FUEL, 4 with SERVICEBOOK, and so on up to 32 with WiperBlade. Index 15, REMARKSYN, is
		   // never read.
		   do{

			   
				// Setting flag to 1 makes the loaders below, the restore block after them and
				// onResume put the saved values back on screen.
				Vehiceldata.flag = 1;
				// Every save writes FUEL from pinInt, so it parses as an integer here. A
				// non-numeric value would throw NumberFormatException.
				Vehiceldata.pinint=Integer.parseInt(cur.getString(3).toString());
				Vehiceldata.serbk =cur.getString(4);
				Vehiceldata.toolk= cur.getString(5);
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
		      // Closed before the loaders, which reassign cur for their own queries.
		      cur.close();
		 	// The loaders must run after Vehiceldata is filled, because each one selects the saved
		 	// value only when flag is 1. setAdapter first puts each spinner at position 0, and a
		 	// saved value with no match leaves it there.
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
		   System.out.println("flag "+Vehiceldata.flag);

		   // Each of the twelve toggles is restored from its stored letter, compared
		   // case-insensitively. y gives white text on blue and id 1, and n gives black text on
		   // grey and id 0. Any other value, such as the empty strings left by the Home reset,
		   // leaves the button at id 0 as set above.
		   if (Vehiceldata.flag==1) {

			   if(Vehiceldata.serbk.equalsIgnoreCase("y"))
			   {
				   System.out.println("Vehiceldata.serbk  N");
				   bserviceb.setTextColor(Color.WHITE);
				   bserviceb.setBackgroundColor(Color.rgb(30, 144, 255));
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
				   btoolk.setBackgroundColor(Color.rgb(30, 144, 255));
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
				   bsparew.setBackgroundColor(Color.rgb(30, 144, 255));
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
				   bjack.setBackgroundColor(Color.rgb(30, 144, 255));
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
				   bjackh.setBackgroundColor(Color.rgb(30, 144, 255));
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
				   bperfume.setBackgroundColor(Color.rgb(30, 144, 255));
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
				   bclock.setBackgroundColor(Color.rgb(30, 144, 255));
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
				   bmsystem.setBackgroundColor(Color.rgb(30, 144, 255));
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
				   bcigarl.setBackgroundColor(Color.rgb(30, 144, 255));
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
				   bremote.setBackgroundColor(Color.rgb(30, 144, 255));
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
				   bbodyc.setBackgroundColor(Color.rgb(30, 144, 255));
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
				   bstriangle.setBackgroundColor(Color.rgb(30, 144, 255));
				   bstriangle.setId(1);
			   }
			   else if(Vehiceldata.strianglef.equalsIgnoreCase("n"))
			   {
				   bstriangle.setBackgroundColor(Color.rgb(190, 190, 190));
				   bstriangle.setId(0);
				   bstriangle.setTextColor(Color.BLACK);
			   }


			   // The pin image and pinInt both take the saved level, so the next plus or minus
			   // press continues from it. For a saved 5, one plus press gives 6.
			   showPinPoint(Vehiceldata.pinint);
			   pinInt=Vehiceldata.pinint;
			   // Only onCreate restores the remark. onResume leaves the remark field as it is.
			   tremark.setText(Vehiceldata.remark);
		   }
		

		   // Adds a battery make to tbl_batterymake from a text dialog. m_Text belongs to this
		   // listener instance and is overwritten on each OK press.
		   baddb.setOnClickListener(new View.OnClickListener() {
				String m_Text;

				@Override
				public void onClick(View v) {
				    AlertDialog.Builder builder = new AlertDialog.Builder(UpdateVehicle.this);
				    builder.setTitle("Battery Make");
				    final EditText input = new EditText(UpdateVehicle.this);
				    input.setInputType(InputType.TYPE_CLASS_TEXT);
				    builder.setView(input);
				    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				        @Override
				        public void onClick(DialogInterface dialog, int which) {

				            // The duplicate check runs before the blank check. An empty input is
				            // reported as blank only when no stored make upper-cases to the empty
				            // string; otherwise the already-exists toast appears instead.
				            m_Text = input.getText().toString();
				             System.out.println("tyre "+m_Text);
				             // db is replaced with a new SqlHandler here, and later saves in this
				             // activity use this new instance.
				             db=new SqlHandler(UpdateVehicle.this);

				             // The duplicate lookup compares upper-cased makes with the upper-cased
				             // input, while the insert below stores the text as typed.
				             String tremrk=m_Text.toUpperCase().toString();

				             selectQuery1 = "SELECT upper(make) FROM tbl_batterymake where upper(make) ='"+tremrk.replace("'", "''")+"'";
								Cursor cursor=db.selectQuery(selectQuery1);
								System.out.println("tbl_tyre %%%%"+cursor.getCount());


							 // With a stored make Abc, typing abc upper-cases to ABC and matches
							 // upper(make), so nothing is inserted.
							 if (cursor.getCount()>0)
								{
							 		Toast.makeText(UpdateVehicle.this, "Battery Make Already Exists", Toast.LENGTH_SHORT).show();

								} else if("".equals(m_Text))
						 		{
						 			Toast.makeText(UpdateVehicle.this, "Battery Make Value is Blank", Toast.LENGTH_SHORT).show();
						 		}
								else
								{
									// Quotes are doubled so a typed apostrophe stays inside the
									// literal. The stored text keeps the user's own case.
									String insertQuery = "INSERT INTO tbl_batterymake(make) values('"+m_Text.replace("'", "''")+"')";

									db.executeQuery(insertQuery);
									// Rebuilding the battery spinner adds the new make to its
									// list, but the selection goes to the saved Vehiceldata.bmak
									// when flag is 1, or to position 0 otherwise, not to the new
									// entry.
									loadSpinnerData1();
								}
								// The cursor is closed on all three branches, after the toast or
								// insert.
								cursor.close();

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

	        
			// Adds a tyre type to tbl_tyre with the same dialog flow as the battery make. The
			// upper-cased duplicate check runs first, then the blank check, then a quote-doubled
			// insert of the text as typed.
			badd.setOnClickListener(new View.OnClickListener() {
				String m_Text;

				@Override
				public void onClick(View v) {
				    AlertDialog.Builder builder = new AlertDialog.Builder(UpdateVehicle.this);
				    builder.setTitle("Tyre Type");
				    final EditText input = new EditText(UpdateVehicle.this);
				    input.setInputType(InputType.TYPE_CLASS_TEXT);
				    builder.setView(input);
				    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				        @Override
				        public void onClick(DialogInterface dialog, int which) {
				            m_Text = input.getText().toString();
				         
				             System.out.println("tyre "+m_Text);
				             db=new SqlHandler(UpdateVehicle.this);


				             String tremrk=m_Text.toUpperCase().toString();

				             selectQuery1 = "SELECT upper(name) FROM tbl_tyre where upper(name) ='"+tremrk.replace("'", "''")+"'";
								Cursor cursor=db.selectQuery(selectQuery1);
								System.out.println("tbl_tyre %%%%"+cursor.getCount());


							 if (cursor.getCount()>0)
								{
							 		Toast.makeText(UpdateVehicle.this, "Tyre Type Already Exists", Toast.LENGTH_SHORT).show();

								} else if("".equals(m_Text))
						 		{
						 			Toast.makeText(UpdateVehicle.this, "Tyre Type Value is Blank", Toast.LENGTH_SHORT).show();
						 		}
								else
								{
									String insertQuery = "INSERT INTO tbl_tyre(name) values('"+m_Text.replace("'", "''")+"')";

									db.executeQuery(insertQuery);
									// All five tyre spinners read tbl_tyre, so all five are
									// rebuilt. Rebuilding discards their current on-screen
									// choices: each returns to the value held in Vehiceldata when
									// flag is 1, otherwise to its heading entry.
									loadSpinnerDataflh();
									loadSpinnerDatafrh();
									loadSpinnerDatarlh();
									loadSpinnerDatarrh();
									loadSpinnerDataspare();
								}
								cursor.close();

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
		
		     // This listener and the eleven below flip the button's id between 0 and 1 and set the
		     // matching colours. The saves read only the id, so the colours serve display alone.
		     bserviceb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (bserviceb.getId()== 0)
				{
				bserviceb.setTextColor(Color.WHITE);
				bserviceb.setBackgroundColor(Color.rgb(30, 144, 255));
				bserviceb.setId(1);

				} else if (bserviceb.getId()== 1) 
				{
				bserviceb.setBackgroundColor(Color.rgb(190, 190, 190));
				bserviceb.setTextColor(Color.BLACK);
				bserviceb.setId(0);

				}

				}
		});
			
		// The home text saves the checklist and finishes this activity without clearing
		// Vehiceldata. Flag stays 1, so the values come back when the screen opens again.
		home.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The String casts rely on every adapter here holding String items, which the
					// MyCustomerAdapter lists do.
					String vtidol=((String)tidol.getSelectedItem()).toString();
					String vtwheelc=((String)twheelc.getSelectedItem()).toString();
					String vtmudf=((String)tmudf.getSelectedItem()).toString();
					String vtmats=((String)tmats.getSelectedItem()).toString();
					String vtdmats=((String)tdmats.getSelectedItem()).toString();
					String vtbmak=((String)tbmak.getSelectedItem()).toString();
					String vtspkrr=((String)tspkrr.getSelectedItem()).toString();
					String vtspkrfr=((String)tspkrfr.getSelectedItem()).toString();
					String vtremask=tremark.getText().toString();
					String vttwee=((String)ttwee.getSelectedItem()).toString();
					String vtwiper=((String)twiper.getSelectedItem()).toString();
					String vtflh=((String)tflh.getSelectedItem()).toString();
					String vtfrh=((String)tfrh.getSelectedItem()).toString();
					String vtrlh=((String)trlh.getSelectedItem()).toString();
					String vtrrh=((String)trrh.getSelectedItem()).toString();
					String vtspare=((String)tspare.getSelectedItem()).toString();
					
					System.out.print("bserviceb"+bserviceb.getId());
					String bserv,btoo,bspw,bjk,bjkh,bperf,bclk,bsys,bcig,brem,bbd,btri;
					
					// Each toggle's id becomes Y for 1 and N for anything else. The same twelve
					// conversions appear in the two other save paths.
					if (bserviceb.getId()==1)
					{
						 bserv="Y";
					}
					else
					{
						 bserv="N";
					}
					if (btoolk.getId()==1)
					{
						 btoo="Y";
					}
					else
					{
						 btoo="N";
					}
					
					if (bsparew.getId()==1)
					{
						 bspw="Y";
					}
					else
					{
						 bspw="N";
					}
					if (bjack.getId()==1)
					{
						 bjk="Y";
					}
					else
					{
						 bjk="N";
					}
					
					if (bjackh.getId()==1)
					{
						 bjkh="Y";
					}
					else
					{
						 bjkh="N";
					}
					if (bperfume.getId()==1)
					{
						 bperf="Y";
					}
					else
					{
						 bperf="N";
					}
					
					if (bclock.getId()==1)
					{
						 bclk="Y";
					}
					else
					{
						bclk="N";
					}
					if (bmsystem.getId()==1)
					{
						 bsys="Y";
					}
					else
					{
						 bsys="N";
					}
					
					if (bcigarl.getId()==1)
					{
						 bcig="Y";
					}
					else
					{
						bcig="N";
					}
					if (bremote.getId()==1)
					{
						 brem="Y";
					}
					else
					{
						 brem="N";
					}
					
					if (bbodyc.getId()==1)
					{
						 bbd="Y";
					}
					else
					{
						bbd="N";
					}

						if (bstriangle.getId()==1)
						{
							 btri="Y";
						}
						else
						{
							btri="N";
						}
					
					// Vehiceldata is refreshed from the screen, so onResume and any later screen
					// see the values just saved.
					Vehiceldata.flag=1;
					Vehiceldata.pinint=pinInt;
					Vehiceldata.serbk =bserv;
					Vehiceldata.toolk= btoo;
					Vehiceldata.sparew = bspw;
					Vehiceldata.jack = bjk;
					Vehiceldata.jackh = bjkh;
					Vehiceldata.perfume = bperf;
					Vehiceldata.clock = bclk;
					Vehiceldata.msystem = bsys;
					Vehiceldata.cigarl = bcig;
					Vehiceldata.remote =brem;
					Vehiceldata.bodyc = bbd;
					// Removing the heading text turns a heading choice into an empty string, which
					// the loaders map back to position 0.
					Vehiceldata.idol = vtidol.toString().replace("Select", "");
					Vehiceldata.wheelc = vtwheelc.toString().replace("Select", "");
					Vehiceldata.mudf = vtmudf.toString().replace("Select", "");
					Vehiceldata.mats =vtmats.toString().replace("Select", "");
					Vehiceldata.dmats = vtdmats.toString().replace("Select", "");
					Vehiceldata.bmak = vtbmak.toString().replace("Select", "");
					Vehiceldata.spkrr = vtspkrr.toString().replace("Select", "");
					Vehiceldata.spkrfr = vtspkrfr.toString().replace("Select", "");
					// twee is kept with its heading unstripped, unlike the insert below. Restore
					// still works because loadSpinnerData2 finds Select at position 0.
					Vehiceldata.twee = vttwee;
					// The tyre headings F/LH, F/RH, R/LH, R/RH and Spare are removed the same way.
					// replace removes the text anywhere in the item, so a tyre type named Spare X
					// chosen in the spare spinner is kept as " X".
					Vehiceldata.flh= vtflh.toString().replace("F/LH", "");
					Vehiceldata.frh = vtfrh.toString().replace("F/RH", "");
					Vehiceldata.rlh = vtrlh.toString().replace("R/LH", "");
					Vehiceldata.rrh = vtrrh.toString().replace("R/RH", "");
					Vehiceldata.spare = vtspare.toString().replace("Spare", "");
					Vehiceldata.remark = vtremask;
					Vehiceldata.strianglef = btri;
					Vehiceldata.twiperv = vtwiper.toString().replace("Select", "");



					
					// Saving replaces the row for vtab: the delete runs first, then the insert
					// writes the current screen, so repeated saves do not add rows.
					db.executeQuery("delete from tbl_VehInventory where VTABSSRNo ='"+escapeSql(vtab)+"'");
					// FUEL takes pinInt, and REMARKSYN is always 'N'. Quotes are doubled in the
					// battery make, tyre values and remark, which can come from typed text. The
					// number spinners hold only digits or Select, and the toggles only Y or N.
					String selectQuery = "INSERT INTO tbl_VehInventory(SRNO,VTABSSRNo,FUEL,SERVICEBOOK,TOOLKIT,SPAREWHEEL,JACK,JACKHANDLE,PERFUME,"
							+ "CLOCK,MUSICSYSTEM,CIGARLIGHTER,REMOTE,BODYCOVER,REMARKSYN,IDOL,WHEELCAP,MUDFLAPS,MATS,DICKYMAT,BATEERY,"
							+ "RRSPEAKER,FRSPEAKER,TWEETERS,FLHTYRE,FRHTYRE,RLHTYRE,RRHTYRE,SPARETYRE,REMARKS,SafetyTriangle,WiperBlade) values ('"+escapeSql(id)+"','"+escapeSql(vtab)+"','"+pinInt+"','"+bserv+"','"+btoo+"',"
							+ "'"+bspw+"','"+bjk+"','"+bjkh+"','"+bperf+"','"+bclk+"','"+bsys+"','"+bcig+"','"+brem+"','"+bbd+"','N','"+vtidol.toString().replace("Select", "")+"','"
							+vtwheelc.toString().replace("Select", "")+"','"+vtmudf.toString().replace("Select", "")+"','"+vtmats.toString().replace("Select", "")+"','"
									+vtdmats.toString().replace("Select","")+"','"+vtbmak.toString().replace("Select","").replace("'", "''")+"','"+vtspkrr.toString().replace("Select","")+"',"
											+ "'"+vtspkrfr.toString().replace("Select","")+"','"+vttwee.toString().replace("Select","")+"','"+vtflh.toString().replace("F/LH", "").replace("'", "''")+"',"
													+ "'"+vtfrh.toString().replace("F/RH", "").replace("'", "''")+"','"+vtrlh.toString().replace("R/LH", "").replace("'", "''")+"','"
															+ ""+vtrrh.toString().replace("R/RH", "").replace("'", "''")+"','"+vtspare.toString().replace("Spare","").replace("'", "''")+"','"+vtremask.replace("'", "''")+"','"+btri+"','"+vtwiper.toString().replace("Select", "")+"' )";
					
					db.executeQuery(selectQuery);
					
					System.out.print("insert vehicel "+selectQuery);
				
					// finish returns to the previous activity, and nothing is passed back to it.
					finish();
				
					}
				});
		
		    bsetting=(ImageView)findViewById(R.id.setting);
		    
		    View.OnClickListener o = new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					// The popup is built from R.menu.popupall plus one extra item titled with the
					// user name. Items are told apart by title, compared case-insensitively, so
					// the user-name item does nothing unless it equals one of the four titles
					// handled below.
					PopupMenu popup = new PopupMenu(
							getApplicationContext(), v);
					MenuInflater inflater = popup.getMenuInflater();
					inflater.inflate(R.menu.popupall, popup.getMenu());
					popup.getMenu().add(0,0,0,Variable.USERNAME);
					popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
	                {
						@Override
						public boolean onMenuItemClick(MenuItem item1) 
						{
							
									if (item1.getTitle().toString().equalsIgnoreCase("Settings")) 
									{
									
										Intent intent=new Intent(UpdateVehicle.this,Setting.class);
										startActivity(intent);
									}
									else if (item1.getTitle().toString().equalsIgnoreCase("Help")) 
									{
									
										Intent intent=new Intent(UpdateVehicle.this,Info.class);
										startActivity(intent);
									}
									else if (item1.getTitle().toString().equalsIgnoreCase("Home")) 
									{

										// Home first saves exactly as the home text does, then
										// clears the shared state and opens SrList.
										String vtidol=((String)tidol.getSelectedItem()).toString();
										String vtwheelc=((String)twheelc.getSelectedItem()).toString();
										String vtmudf=((String)tmudf.getSelectedItem()).toString();
										String vtmats=((String)tmats.getSelectedItem()).toString();
										String vtdmats=((String)tdmats.getSelectedItem()).toString();
										String vtbmak=((String)tbmak.getSelectedItem()).toString();
										String vtspkrr=((String)tspkrr.getSelectedItem()).toString();
										String vtspkrfr=((String)tspkrfr.getSelectedItem()).toString();
										String vtremask=tremark.getText().toString();
										String vttwee=((String)ttwee.getSelectedItem()).toString();
										String vtwiper=((String)twiper.getSelectedItem()).toString();
										String vtflh=((String)tflh.getSelectedItem()).toString();
										String vtfrh=((String)tfrh.getSelectedItem()).toString();
										String vtrlh=((String)trlh.getSelectedItem()).toString();
										String vtrrh=((String)trrh.getSelectedItem()).toString();
										String vtspare=((String)tspare.getSelectedItem()).toString();


										String bserv,btoo,bspw,bjk,bjkh,bperf,bclk,bsys,bcig,brem,bbd,bstri;

										if (bserviceb.getId()==1)
										{
											bserv="Y";
										}
										else
										{
											bserv="N";
										}
										if (btoolk.getId()==1)
										{
											btoo="Y";
										}
										else
										{
											btoo="N";
										}

										if (bsparew.getId()==1)
										{
											bspw="Y";
										}
										else
										{
											bspw="N";
										}
										if (bjack.getId()==1)
										{
											bjk="Y";
										}
										else
										{
											bjk="N";
										}

										if (bjackh.getId()==1)
										{
											bjkh="Y";
										}
										else
										{
											bjkh="N";
										}
										if (bperfume.getId()==1)
										{
											bperf="Y";
										}
										else
										{
											bperf="N";
										}

										if (bclock.getId()==1)
										{
											bclk="Y";
										}
										else
										{
											bclk="N";
										}
										if (bmsystem.getId()==1)
										{
											bsys="Y";
										}
										else
										{
											bsys="N";
										}

										if (bcigarl.getId()==1)
										{
											bcig="Y";
										}
										else
										{
											bcig="N";
										}
										if (bremote.getId()==1)
										{
											brem="Y";
										}
										else
										{
											brem="N";
										}

										if (bbodyc.getId()==1)
										{
											bbd="Y";
										}
										else
										{
											bbd="N";
										}

										if (bstriangle.getId()==1)
										{
											bstri="Y";
										}
										else
										{
											bstri="N";
										}

										Vehiceldata.flag=1;
										Vehiceldata.pinint=pinInt;
										Vehiceldata.serbk =bserv;
										Vehiceldata.toolk= btoo;
										Vehiceldata.sparew = bspw;
										Vehiceldata.jack = bjk;
										Vehiceldata.jackh = bjkh;
										Vehiceldata.perfume = bperf;
										Vehiceldata.clock = bclk;
										Vehiceldata.msystem = bsys;
										Vehiceldata.cigarl = bcig;
										Vehiceldata.remote =brem;
										Vehiceldata.bodyc = bbd;
										Vehiceldata.idol = vtidol.toString().replace("Select", "");
										Vehiceldata.wheelc = vtwheelc.toString().replace("Select", "");
										Vehiceldata.mudf = vtmudf.toString().replace("Select", "");
										Vehiceldata.mats =vtmats.toString().replace("Select", "");
										Vehiceldata.dmats = vtdmats.toString().replace("Select", "");
										Vehiceldata.bmak = vtbmak.toString().replace("Select", "");
										Vehiceldata.spkrr = vtspkrr.toString().replace("Select", "");
										Vehiceldata.spkrfr = vtspkrfr.toString().replace("Select", "");
										Vehiceldata.twee = vttwee;
										Vehiceldata.flh= vtflh.toString().replace("F/LH", "");
										Vehiceldata.frh = vtfrh.toString().replace("F/RH", "");
										Vehiceldata.rlh = vtrlh.toString().replace("R/LH", "");
										Vehiceldata.rrh = vtrrh.toString().replace("R/RH", "");
										Vehiceldata.spare = vtspare.toString().replace("Spare", "");
										Vehiceldata.remark = vtremask;
										Vehiceldata.strianglef = bstri;
										Vehiceldata.twiperv = vtwiper.toString().replace("Select", "");



										db.executeQuery("delete from tbl_VehInventory where VTABSSRNo ='"+escapeSql(vtab)+"'");
										String selectQuery = "INSERT INTO tbl_VehInventory(SRNO,VTABSSRNo,FUEL,SERVICEBOOK,TOOLKIT,SPAREWHEEL,JACK,JACKHANDLE,PERFUME,"
												+ "CLOCK,MUSICSYSTEM,CIGARLIGHTER,REMOTE,BODYCOVER,REMARKSYN,IDOL,WHEELCAP,MUDFLAPS,MATS,DICKYMAT,BATEERY,"
												+ "RRSPEAKER,FRSPEAKER,TWEETERS,FLHTYRE,FRHTYRE,RLHTYRE,RRHTYRE,SPARETYRE,REMARKS,SafetyTriangle,WiperBlade) values ('"+escapeSql(id)+"','"+escapeSql(vtab)+"','"+pinInt+"','"+bserv+"','"+btoo+"',"
												+ "'"+bspw+"','"+bjk+"','"+bjkh+"','"+bperf+"','"+bclk+"','"+bsys+"','"+bcig+"','"+brem+"','"+bbd+"','N','"+vtidol.toString().replace("Select", "")+"','"
												+vtwheelc.toString().replace("Select", "")+"','"+vtmudf.toString().replace("Select", "")+"','"+vtmats.toString().replace("Select", "")+"','"
												+vtdmats.toString().replace("Select","")+"','"+vtbmak.toString().replace("Select","").replace("'", "''")+"','"+vtspkrr.toString().replace("Select","")+"',"
												+ "'"+vtspkrfr.toString().replace("Select","")+"','"+vttwee.toString().replace("Select","")+"','"+vtflh.toString().replace("F/LH", "").replace("'", "''")+"',"
												+ "'"+vtfrh.toString().replace("F/RH", "").replace("'", "''")+"','"+vtrlh.toString().replace("R/LH", "").replace("'", "''")+"','"
												+ ""+vtrrh.toString().replace("R/RH", "").replace("'", "''")+"','"+vtspare.toString().replace("Spare","").replace("'", "''")+"','"+vtremask.replace("'", "''")+"','"+bstri+"','"+vtwiper.toString().replace("Select", "")+"' )";

										db.executeQuery(selectQuery);

										System.out.print("insert vehicel "+selectQuery);

										Customer_Details.flag=0;

										// The reset runs after the insert, which reads only local
										// values, so clearing Vehiceldata here does not change
										// what was saved. With flag 0 and empty strings, the next
										// inventory screen restores nothing from Vehiceldata.
										Vehiceldata.flag = 0;
										Vehiceldata.pinint = 1;
										Vehiceldata.serbk = "";
										Vehiceldata.toolk =  "";
										Vehiceldata.sparew = "";
										Vehiceldata.jack = "";
										Vehiceldata.jackh = "";
										Vehiceldata.perfume =  "";
										Vehiceldata.clock = "";
										Vehiceldata.msystem =  "";
										Vehiceldata.cigarl =  "";
										Vehiceldata.remote = "";
										Vehiceldata.bodyc =  "";
										Vehiceldata.idol =  "";
										Vehiceldata.wheelc = "";
										Vehiceldata.mudf =  "";
										Vehiceldata.mats = "";
										Vehiceldata.dmats =  "";
										Vehiceldata.bmak =  "";
										Vehiceldata.spkrr =  "";
										Vehiceldata.spkrfr =  "";
										Vehiceldata.twee =  "";
										Vehiceldata.flh =  "";
										Vehiceldata.frh =  "";
										Vehiceldata.rlh =  "";
										Vehiceldata.rrh =  "";
										Vehiceldata.spare = "";
										Vehiceldata.remark = "";
										Vehiceldata.strianglef = "";
										Vehiceldata.twiperv = "";
										// With srno and vtab both empty, the next opening of this
										// screen shows an empty number.
										Compliantlist.compflag =0;
										Compliantlist.vtab = "";
										Compliantlist.srno = "";

										// A separate SqlHandler1 handler removes every row from
										// Compliant and Performed.
										sqlHandler1=new SqlHandler1(UpdateVehicle.this);
										sqlHandler1.executeQuery("delete from Compliant");
										sqlHandler1.executeQuery("delete from Performed");

										// This activity is not finished here, so it stays beneath
										// SrList.
										Intent intent=new Intent(UpdateVehicle.this,SrList.class);
										startActivity(intent);
										 
									}
									else if (item1.getTitle().toString().equalsIgnoreCase("Logout")) 
									{
										
										// Logout asks for confirmation, and setCancelable(false)
										// stops the dialog from being dismissed by tapping outside
										// or pressing back. Yes clears USERNAME and auth and opens
										// MainActivity without saving this screen.
										AlertDialog.Builder builder = new AlertDialog.Builder(UpdateVehicle.this);
										builder.setTitle("LOGOUT");
										builder.setMessage("Do you want  to Logout?")
										.setCancelable(false)
										.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int arg1) {
										Variable.USERNAME="";
										Variable.auth="";
										
										
										Intent intent=new Intent(UpdateVehicle.this,MainActivity.class);
										startActivity(intent);
										 
										
										}
										}).setNegativeButton("No", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
										dialog.cancel();
										}
										});
										AlertDialog alert = builder.create();
										alert.show();
												
									}
								
							// Returns true for every item, matched or not, which marks the click
							// as handled.
							return true;
						}
					});
					popup.show();
					
				}
			};
			bsetting.setOnClickListener(o);
		
		     // Same toggle pattern as the service book button. The order of the colour and id
		     // calls inside a branch does not matter.
		     bsparew.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (bsparew.getId()==0)
				{
				bsparew.setTextColor(Color.WHITE);
				bsparew.setBackgroundColor(Color.rgb(30, 144, 255));
				bsparew.setId(1);
				}
				else if (bsparew.getId()==1)
				{
				bsparew.setBackgroundColor(Color.rgb(190, 190, 190));
				bsparew.setTextColor(Color.BLACK);
				bsparew.setId(0);
				}
				}
		});
		     
		     btoolk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (btoolk.getId()==0)
				{
				btoolk.setTextColor(Color.WHITE);
				btoolk.setBackgroundColor(Color.rgb(30, 144, 255));
				btoolk.setId(1);
				}
				else if (btoolk.getId()==1)
				
				{
				btoolk.setBackgroundColor(Color.rgb(190, 190, 190));
				btoolk.setId(0);
				btoolk.setTextColor(Color.BLACK);



				}
				}
		});
		     
		     
		    bjack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (bjack.getId()==0)
				{
				bjack.setTextColor(Color.WHITE);
				bjack.setBackgroundColor(Color.rgb(30, 144, 255));
				bjack.setId(1);



				}
				else if (bjack.getId()==1)
				{
				bjack.setBackgroundColor(Color.rgb(190, 190, 190));
				bjack.setId(0);
				bjack.setTextColor(Color.BLACK);


				}
				}
		});
		
		     bjackh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (bjackh.getId()==0)
				{
				bjackh.setTextColor(Color.WHITE);
				bjackh.setBackgroundColor(Color.rgb(30, 144, 255));
				bjackh.setId(1);



				}
				else if (bjackh.getId()==1)
				{
				bjackh.setBackgroundColor(Color.rgb(190, 190, 190));
				bjackh.setId(0);
				bjackh.setTextColor(Color.BLACK);


				}
				}
		});
		
		     
		     bperfume.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (bperfume.getId()==0)
				{
				bperfume.setTextColor(Color.WHITE);
				bperfume.setBackgroundColor(Color.rgb(30, 144, 255));
				bperfume.setId(1);



				}
				else if (bperfume.getId()==1)
				{
				bperfume.setBackgroundColor(Color.rgb(190, 190, 190));
				bperfume.setId(0);
				bperfume.setTextColor(Color.BLACK);


				}
				}
		});
		     
		    bclock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (bclock.getId()==0)
				{
				bclock.setTextColor(Color.WHITE);
				bclock.setBackgroundColor(Color.rgb(30, 144, 255));
				bclock.setId(1);



				}
				else if (bclock.getId()==1)
				{
				bclock.setTextColor(Color.BLACK);
				bclock.setBackgroundColor(Color.rgb(190, 190, 190));
				bclock.setId(0);
				}
				}
		});
		    
		    bmsystem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (bmsystem.getId()==0)
				{
				bmsystem.setTextColor(Color.WHITE);
				bmsystem.setBackgroundColor(Color.rgb(30, 144, 255));
				bmsystem.setId(1);



				}
				else if (bmsystem.getId()==1)
				{
				bmsystem.setBackgroundColor(Color.rgb(190, 190, 190));
				bmsystem.setId(0);
				bmsystem.setTextColor(Color.BLACK);


				}
				}
		});
		    
		     
		    bcigarl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (bcigarl.getId()==0)
				{
				bcigarl.setTextColor(Color.WHITE);
				bcigarl.setBackgroundColor(Color.rgb(30, 144, 255));
				bcigarl.setId(1);



				}
				else if (bcigarl.getId()==1)
				{
				bcigarl.setTextColor(Color.BLACK);
				bcigarl.setBackgroundColor(Color.rgb(190, 190, 190));
				bcigarl.setId(0);
				}
				}
		});
		    
		    bremote.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (bremote.getId()==0)
				{
				bremote.setTextColor(Color.WHITE);
				bremote.setBackgroundColor(Color.rgb(30, 144, 255));
				bremote.setId(1);



				}
				else if (bremote.getId()==1)
				{
				bremote.setBackgroundColor(Color.rgb(190, 190, 190));
				bremote.setTextColor(Color.BLACK);
				bremote.setId(0);
				}
				}
		});
		    
		    bbodyc.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (bbodyc.getId()==0)
				{
				bbodyc.setTextColor(Color.WHITE);
				bbodyc.setBackgroundColor(Color.rgb(30, 144, 255));
				bbodyc.setId(1);



				}
				else if (bbodyc.getId()==1)
				{
				bbodyc.setBackgroundColor(Color.rgb(190, 190, 190));
				bbodyc.setTextColor(Color.BLACK);
				bbodyc.setId(0);
				}
				}
		});





			// The safety triangle toggle feeds the SafetyTriangle column and
			// Vehiceldata.strianglef.
			bstriangle.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (bstriangle.getId()==0)
					{
						bstriangle.setTextColor(Color.WHITE);
						bstriangle.setBackgroundColor(Color.rgb(30, 144, 255));
						bstriangle.setId(1);



					}
					else if (bstriangle.getId()==1)
					{
						bstriangle.setBackgroundColor(Color.rgb(190, 190, 190));
						bstriangle.setTextColor(Color.BLACK);
						bstriangle.setId(0);
					}

				}
			});





		  // srdone saves like the other two paths and also writes the fuel snapshot. It then opens
		  // UpdateCompliant and leaves this activity running beneath it.
		  btnnext.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {				
					String vtidol=((String)tidol.getSelectedItem()).toString();
					String vtwheelc=((String)twheelc.getSelectedItem()).toString();
					String vtmudf=((String)tmudf.getSelectedItem()).toString();
					String vtmats=((String)tmats.getSelectedItem()).toString();
					String vtdmats=((String)tdmats.getSelectedItem()).toString();
					String vtbmak=((String)tbmak.getSelectedItem()).toString();
					String vtspkrr=((String)tspkrr.getSelectedItem()).toString();
					String vtspkrfr=((String)tspkrfr.getSelectedItem()).toString();
					String vtremask=tremark.getText().toString();
					String vttwee=((String)ttwee.getSelectedItem()).toString();
					String vtwiper=((String)twiper.getSelectedItem()).toString();
					String vtflh=((String)tflh.getSelectedItem()).toString();
					String vtfrh=((String)tfrh.getSelectedItem()).toString();
					String vtrlh=((String)trlh.getSelectedItem()).toString();
					String vtrrh=((String)trrh.getSelectedItem()).toString();
					String vtspare=((String)tspare.getSelectedItem()).toString();

					String bserv,btoo,bspw,bjk,bjkh,bperf,bclk,bsys,bcig,brem,bbd,btri;

					if (bserviceb.getId()==1)
					{
						bserv="Y";
					}
					else
					{
						bserv="N";
					}
					if (btoolk.getId()==1)
					{
						btoo="Y";
					}
					else
					{
						btoo="N";
					}

					if (bsparew.getId()==1)
					{
						bspw="Y";
					}
					else
					{
						bspw="N";
					}
					if (bjack.getId()==1)
					{
						bjk="Y";
					}
					else
					{
						bjk="N";
					}

					if (bjackh.getId()==1)
					{
						bjkh="Y";
					}
					else
					{
						bjkh="N";
					}
					if (bperfume.getId()==1)
					{
						bperf="Y";
					}
					else
					{
						bperf="N";
					}

					if (bclock.getId()==1)
					{
						bclk="Y";
					}
					else
					{
						bclk="N";
					}
					if (bmsystem.getId()==1)
					{
						bsys="Y";
					}
					else
					{
						bsys="N";
					}

					if (bcigarl.getId()==1)
					{
						bcig="Y";
					}
					else
					{
						bcig="N";
					}
					if (bremote.getId()==1)
					{
						brem="Y";
					}
					else
					{
						brem="N";
					}

					if (bbodyc.getId()==1)
					{
						bbd="Y";
					}
					else
					{
						bbd="N";
					}

					if (bstriangle.getId()==1)
					{
						btri="Y";
					}
					else
					{
						btri="N";
					}

					v1=fuelImage;
					// The fuel layout is drawn into fuel<vtab>.png before the row is saved. The
					// boolean result is ignored, so the save and navigation go ahead even when
					// writing the image fails.
					saveToInternalStorage(v1);

					Vehiceldata.flag=1;
					Vehiceldata.pinint=pinInt;
					Vehiceldata.serbk =bserv;
					Vehiceldata.toolk= btoo;
					Vehiceldata.sparew = bspw;
					Vehiceldata.jack = bjk;
					Vehiceldata.jackh = bjkh;
					Vehiceldata.perfume = bperf;
					Vehiceldata.clock = bclk;
					Vehiceldata.msystem = bsys;
					Vehiceldata.cigarl = bcig;
					Vehiceldata.remote =brem;
					Vehiceldata.bodyc = bbd;
					Vehiceldata.idol = vtidol.toString().replace("Select", "");
					Vehiceldata.wheelc = vtwheelc.toString().replace("Select", "");
					Vehiceldata.mudf = vtmudf.toString().replace("Select", "");
					Vehiceldata.mats =vtmats.toString().replace("Select", "");
					Vehiceldata.dmats = vtdmats.toString().replace("Select", "");
					Vehiceldata.bmak = vtbmak.toString().replace("Select", "");
					Vehiceldata.spkrr = vtspkrr.toString().replace("Select", "");
					Vehiceldata.spkrfr = vtspkrfr.toString().replace("Select", "");
					Vehiceldata.twee = vttwee;
					Vehiceldata.flh= vtflh.toString().replace("F/LH", "");
					Vehiceldata.frh = vtfrh.toString().replace("F/RH", "");
					Vehiceldata.rlh = vtrlh.toString().replace("R/LH", "");
					Vehiceldata.rrh = vtrrh.toString().replace("R/RH", "");
					Vehiceldata.spare = vtspare.toString().replace("Spare", "");
					Vehiceldata.remark = vtremask;
					Vehiceldata.strianglef = btri;
					Vehiceldata.twiperv = vtwiper.toString().replace("Select", "");



					db.executeQuery("delete from tbl_VehInventory where VTABSSRNo ='"+escapeSql(vtab)+"'");
					String selectQuery = "INSERT INTO tbl_VehInventory(SRNO,VTABSSRNo,FUEL,SERVICEBOOK,TOOLKIT,SPAREWHEEL,JACK,JACKHANDLE,PERFUME,"
							+ "CLOCK,MUSICSYSTEM,CIGARLIGHTER,REMOTE,BODYCOVER,REMARKSYN,IDOL,WHEELCAP,MUDFLAPS,MATS,DICKYMAT,BATEERY,"
							+ "RRSPEAKER,FRSPEAKER,TWEETERS,FLHTYRE,FRHTYRE,RLHTYRE,RRHTYRE,SPARETYRE,REMARKS,SafetyTriangle,WiperBlade) values ('"+escapeSql(id)+"','"+escapeSql(vtab)+"','"+pinInt+"','"+bserv+"','"+btoo+"',"
							+ "'"+bspw+"','"+bjk+"','"+bjkh+"','"+bperf+"','"+bclk+"','"+bsys+"','"+bcig+"','"+brem+"','"+bbd+"','N','"+vtidol.toString().replace("Select", "")+"','"
							+vtwheelc.toString().replace("Select", "")+"','"+vtmudf.toString().replace("Select", "")+"','"+vtmats.toString().replace("Select", "")+"','"
							+vtdmats.toString().replace("Select","")+"','"+vtbmak.toString().replace("Select","").replace("'", "''")+"','"+vtspkrr.toString().replace("Select","")+"',"
							+ "'"+vtspkrfr.toString().replace("Select","")+"','"+vttwee.toString().replace("Select","")+"','"+vtflh.toString().replace("F/LH", "").replace("'", "''")+"',"
							+ "'"+vtfrh.toString().replace("F/RH", "").replace("'", "''")+"','"+vtrlh.toString().replace("R/LH", "").replace("'", "''")+"','"
							+ ""+vtrrh.toString().replace("R/RH", "").replace("'", "''")+"','"+vtspare.toString().replace("Spare","").replace("'", "''")+"','"+vtremask.replace("'", "''")+"','"+btri+"','"+vtwiper.toString().replace("Select", "")+"' )";

					db.executeQuery(selectQuery);

					System.out.print("insert vehicel "+selectQuery);
					
			  		// All seventeen extras are forwarded under the same keys this screen read them
			  		// from.
			  		Intent intent=new Intent(UpdateVehicle.this,UpdateCompliant.class);
					
					intent.putExtra("srid",id);
					intent.putExtra("vtab",vtab);
					intent.putExtra("ppl", ppl);
					intent.putExtra("rate", rate);
					intent.putExtra("srtype",srtype);
					intent.putExtra("oper",oper);
					intent.putExtra("kms", kms);
					intent.putExtra("ins", ins);
					intent.putExtra("rodtype", rodtype);
					intent.putExtra("sum", sum);
					intent.putExtra("reg",reg);
					intent.putExtra("fname",fname);
					intent.putExtra("lname",lname);
					intent.putExtra("keyaccount",keyac);
					intent.putExtra("accountname",acname);
					intent.putExtra("mob",mob);
					intent.putExtra("hrs", tmhrs);
					
					 startActivity(intent);
					

				}
			});
		  

		  // Lowers the level by one and shows its image. From 1 a press gives 0, which is put back
		  // to 1, so the floor is 1.
		  minus_button.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					pinInt--;
					if (pinInt==12)
					{
						pin_point.setImageResource(R.drawable.pin_12);
					}
					else if (pinInt==11)
					{
						pin_point.setImageResource(R.drawable.pin_11);
					}
					else if (pinInt==10)
					{
						pin_point.setImageResource(R.drawable.pin_10);
					}
					else if (pinInt==9)
					{
						pin_point.setImageResource(R.drawable.pin_9);
					}
					else if (pinInt==8)
					{
						pin_point.setImageResource(R.drawable.pin_8);
					}
					else if (pinInt==7)
					{
						pin_point.setImageResource(R.drawable.pin_7);
					}
					else if (pinInt==6)
					{
						pin_point.setImageResource(R.drawable.pin_6);
					}
					else if (pinInt==5)
					{
						pin_point.setImageResource(R.drawable.pin_5);
					}
					else if (pinInt==4)
					{
						pin_point.setImageResource(R.drawable.pin_4);
					}
					else if (pinInt==3)
					{
						pin_point.setImageResource(R.drawable.pin_3);
					}
					else if (pinInt==2)
					{
						pin_point.setImageResource(R.drawable.pin_2);
					}
					else if (pinInt==1)
					{
						pinInt=1;
						pin_point.setImageResource(R.drawable.pin_1);
					}
					else if (pinInt==0)
					{
						pinInt=1;
						pin_point.setImageResource(R.drawable.pin_1);
					}
				}
			});

		  // Raises the level by one. From 13 a press gives 14, which is put back to 13, so the
		  // ceiling is 13. With the minus handler, pinInt stays between 1 and 13 once it is inside
		  // that range.
		  plus_button.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					pinInt++;
					if (pinInt==2)
					{
						pin_point.setImageResource(R.drawable.pin_2);
					}
					else if (pinInt==3)
					{
						pin_point.setImageResource(R.drawable.pin_3);
					}
					else if (pinInt==4)
					{
						pin_point.setImageResource(R.drawable.pin_4);
					}
					else if (pinInt==5)
					{
						pin_point.setImageResource(R.drawable.pin_5);
					}
					else if (pinInt==6)
					{
						pin_point.setImageResource(R.drawable.pin_6);
					}
					else if (pinInt==7)
					{
						pin_point.setImageResource(R.drawable.pin_7);
					}
					else if (pinInt==8)
					{
						pin_point.setImageResource(R.drawable.pin_8);
					}
					else if (pinInt==9)
					{
						pin_point.setImageResource(R.drawable.pin_9);
					}
					else if (pinInt==10)
					{
						pin_point.setImageResource(R.drawable.pin_10);
					}
					else if (pinInt==11)
					{
						pin_point.setImageResource(R.drawable.pin_11);
					}
					else if (pinInt==12)
					{
						pin_point.setImageResource(R.drawable.pin_12);
					}
					else if (pinInt==13)
					{
						pin_point.setImageResource(R.drawable.pin_13);
					}
					else if (pinInt==14)
					{
						pinInt=13;
						pin_point.setImageResource(R.drawable.pin_13);
					}
				}
			});
		  
		  
	}
	
	/**
	 * Maps a level from 1 to 13 to its pin drawable, and any other value leaves the current image
	 * in place. It changes only the image, so callers set pinInt themselves.
	 */
	private void showPinPoint(int pinInt2) {
		System.out.println("pinint value is"+ pinInt2);
		switch (pinInt2) {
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
		 * Doubles each single quote so the value can sit inside a single-quoted SQL literal: ab'c
		 * becomes ab''c. A null value returns null, which string concatenation writes as the text
		 * null.
		 */
		private static String escapeSql(String value) {
			return value == null ? null : value.replace("'", "''");
		}

		/**
		 * Draws the given view into mBitmap and writes it as fuel<vtab>.png in the app's private
		 * imageDir directory. It returns true on success and false after logging an exception. The
		 * bitmap size comes from fuelImage, not from the view argument, and the caller passes
		 * fuelImage.
		 */
		public boolean saveToInternalStorage(View view) {
			Log.v("log_tag", "Width: " + view.getWidth());
			Log.v("log_tag", "Height: " + view.getHeight());
			
			// Created only once, so a later change in the layout's size is not picked up. Each
			// call draws over the same bitmap.
			if(mBitmap == null)
			{
				mBitmap = Bitmap.createBitmap(fuelImage.getWidth(), fuelImage.getHeight(), Bitmap.Config.RGB_565);			
			}
			 Canvas canvas = new Canvas(mBitmap);
			 try
		        {
		            view.draw(canvas);
		            
		    		new Date(0L);
		    		
		    		ContextWrapper cw=new ContextWrapper(getApplicationContext());
		    		// getDir creates the directory if needed and returns it. Each save overwrites
		    		// the same file for its vtab: for vtab 123 the file is fuel123.png.
		    		File directory=cw.getDir("imageDir", MODE_PRIVATE);
		    		File myFile=new File(directory,"fuel"+vtab+".png");
		    		OutputStream fout = null;
		    		fout = new FileOutputStream(myFile);
		    		// Written as PNG to match the file name. RGB_565 stores no alpha.
		    		mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
		            fout.flush();
		            fout.close();

		            return true;
		        }
		        catch (Exception e)
		        {
		            // A failure while drawing, opening or writing is logged here, and the method
		            // then returns false.
		            Log.v("log_tag", e.toString());
		        }
		        return false;
		
	}
		
		/**
		 * Rebuilds the battery make spinner with Select at position 0, followed by the first
		 * column of each tbl_batterymake row. When flag is 1 it then selects the saved
		 * Vehiceldata.bmak.
		 */
		private void loadSpinnerData1() {
			   
			   
			   selectQuery1 = "SELECT * FROM tbl_batterymake";
			   cur=db.selectQuery(selectQuery1);
			   System.out.println("tbl_tyre %%%%"+cur.getCount());
			   cur.moveToFirst();
			// Spinner Drop down elements
			    list = new ArrayList<String>();
			    list.add("Select");
			   
			    
			    if (cur.moveToFirst()){
			       do{
			           // getString(0) reads the first column returned by SELECT *.
			           list.add(cur.getString(0));
					   System.out.println("tyre" + cur.getString(0));
			       
			       }while (cur.moveToNext());
			       
			       
			    }
			      
			   
				// The cursor is closed once the list is built, since the adapter holds only the
				// list.
				MyCustomerAdapter adapter = new MyCustomerAdapter(this,
						 R.layout.txt, list);
				cur.close();
				tbmak.setAdapter(adapter);
				 // An empty saved value chooses position 0. Otherwise every entry is compared
				 // case-insensitively and each match sets the selection, so the last matching
				 // entry wins. With no match the spinner stays at position 0 from setAdapter.
				 if (Vehiceldata.flag==1) {
						
						if("".equals(Vehiceldata.bmak))
						{
							tbmak.setSelection(0);
						}
						else
						{
							for(int i=0;i<list.size();i++)
							{
								if (list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.bmak)))
								{
									System.out.print("postion iiiiiiiiiiiiii"+i);
									String item = list.get(i);
									System.out.println("Item "+i+" : "+item);
									tbmak.setSelection(i);
								}
							
							}
						}

					   
					 				 
				}

		}
		/**
		 * Rebuilds tflh with F/LH at position 0 and each tbl_tyre name after it, then restores
		 * Vehiceldata.flh. Saves remove F/LH from the choice, so a saved heading is the empty
		 * string and comes back as position 0. With the list F/LH, Radial, Tubeless and a saved
		 * tubeless, position 2 is chosen.
		 */
		private void loadSpinnerDataflh() {
			   
			   
			   selectQuery1 = "SELECT * FROM tbl_tyre";
			   cur=db.selectQuery(selectQuery1);
			   System.out.println("tbl_tyre %%%%"+cur.getCount());
			   cur.moveToFirst();
			// Spinner Drop down elements
			    list = new ArrayList<String>();
			    list.add("F/LH");
			   
			    
			    if (cur.moveToFirst()){
			       do{
			           list.add(cur.getString(0));
					   System.out.println("tyre" + cur.getString(0));
			       
			       }while (cur.moveToNext());
			       
			       
			    }
			      
			   
				MyCustomerAdapter adapter = new MyCustomerAdapter(this,
						 R.layout.txt, list);
				cur.close();
				tflh.setAdapter(adapter);
				 if (Vehiceldata.flag==1) {
						
						if("".equals(Vehiceldata.flh))
						{
							tflh.setSelection(0);
						}
						else
						{
							for(int i=0;i<list.size();i++)
							{
								if (list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.flh)))
								{
									System.out.print("postion iiiiiiiiiiiiii"+i);
									String item = list.get(i);
									System.out.println("Item "+i+" : "+item);
									tflh.setSelection(i);
								}
							
							}
						}

					   
					 				 
				}

		}
		/**
		 * Same steps as loadSpinnerDataflh for tfrh, with F/RH as the heading and Vehiceldata.frh
		 * as the saved value.
		 */
		private void loadSpinnerDatafrh() {
			   
			   
			   selectQuery1 = "SELECT * FROM tbl_tyre";
			   cur=db.selectQuery(selectQuery1);
			   System.out.println("tbl_tyre %%%%"+cur.getCount());
			   cur.moveToFirst();
			// Spinner Drop down elements
			    list = new ArrayList<String>();
			    list.add("F/RH");
			   
			    
			    if (cur.moveToFirst()){
			       do{
			           list.add(cur.getString(0));
					   System.out.println("tyre" + cur.getString(0));
			       
			       }while (cur.moveToNext());
			       
			       
			    }
			      
			   
				MyCustomerAdapter adapter = new MyCustomerAdapter(this,
						 R.layout.txt, list);
				cur.close();
				tfrh.setAdapter(adapter);
				 if (Vehiceldata.flag==1) {
						
						if("".equals(Vehiceldata.frh))
						{
							tfrh.setSelection(0);
						}
						else
						{
							for(int i=0;i<list.size();i++)
							{
								if (list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.frh)))
								{
									System.out.print("postion iiiiiiiiiiiiii"+i);
									String item = list.get(i);
									System.out.println("Item "+i+" : "+item);
									tfrh.setSelection(i);
								}
							
							}
						}

					   
					 				 
				}

		}
		/**
		 * Same steps as loadSpinnerDataflh for trlh, with R/LH as the heading and Vehiceldata.rlh
		 * as the saved value.
		 */
		private void loadSpinnerDatarlh() {
			   
			   
			   selectQuery1 = "SELECT * FROM tbl_tyre";
			   cur=db.selectQuery(selectQuery1);
			   System.out.println("tbl_tyre %%%%"+cur.getCount());
			   cur.moveToFirst();
			// Spinner Drop down elements
			    list = new ArrayList<String>();
			    list.add("R/LH");
			   
			    
			    if (cur.moveToFirst()){
			       do{
			           list.add(cur.getString(0));
					   System.out.println("tyre" + cur.getString(0));
			       
			       }while (cur.moveToNext());
			       
			       
			    }
			      
			   
				MyCustomerAdapter adapter = new MyCustomerAdapter(this,
						 R.layout.txt, list);
				cur.close();
				trlh.setAdapter(adapter);
				 if (Vehiceldata.flag==1) {
						
						if("".equals(Vehiceldata.rlh))
						{
							trlh.setSelection(0);
						}
						else
						{
							for(int i=0;i<list.size();i++)
							{
								if (list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.rlh)))
								{
									System.out.print("postion iiiiiiiiiiiiii"+i);
									String item = list.get(i);
									System.out.println("Item "+i+" : "+item);
									trlh.setSelection(i);
								}
							
							}
						}

					   
					 				 
				}

		}
		
		/**
		 * Same steps as loadSpinnerDataflh for trrh, with R/RH as the heading and Vehiceldata.rrh
		 * as the saved value.
		 */
		private void loadSpinnerDatarrh() {
			   
			   
			   selectQuery1 = "SELECT * FROM tbl_tyre";
			   cur=db.selectQuery(selectQuery1);
			   System.out.println("tbl_tyre %%%%"+cur.getCount());
			   cur.moveToFirst();
			// Spinner Drop down elements
			    list = new ArrayList<String>();
			    list.add("R/RH");
			   
			    
			    if (cur.moveToFirst()){
			       do{
			           list.add(cur.getString(0));
					   System.out.println("tyre" + cur.getString(0));
			       
			       }while (cur.moveToNext());
			       
			       
			    }
			      
			   
				MyCustomerAdapter adapter = new MyCustomerAdapter(this,
						 R.layout.txt, list);
				cur.close();
				trrh.setAdapter(adapter);
				 if (Vehiceldata.flag==1) {
						
						if("".equals(Vehiceldata.rrh))
						{
							trrh.setSelection(0);
						}
						else
						{
							for(int i=0;i<list.size();i++)
							{
								if (list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.rrh)))
								{
									System.out.print("postion iiiiiiiiiiiiii"+i);
									String item = list.get(i);
									System.out.println("Item "+i+" : "+item);
									trrh.setSelection(i);
								}
							
							}
						}

					   
					 				 
				}

		}
		/**
		 * Same steps as loadSpinnerDataflh for tspare, with Spare as the heading and
		 * Vehiceldata.spare as the saved value.
		 */
		private void loadSpinnerDataspare() {
			   
			   
			   selectQuery1 = "SELECT * FROM tbl_tyre";
			   cur=db.selectQuery(selectQuery1);
			   System.out.println("tbl_tyre %%%%"+cur.getCount());
			   cur.moveToFirst();
			// Spinner Drop down elements
			    list = new ArrayList<String>();
			    list.add("Spare");
			   
			    
			    if (cur.moveToFirst()){
			       do{
			           list.add(cur.getString(0));
					   System.out.println("tyre" + cur.getString(0));
			       
			       }while (cur.moveToNext());
			       
			       
			    }
			      
			   
				MyCustomerAdapter adapter = new MyCustomerAdapter(this,
						 R.layout.txt, list);
				cur.close();
				tspare.setAdapter(adapter);
				 if (Vehiceldata.flag==1) {
						
						if("".equals(Vehiceldata.spare))
						{
							tspare.setSelection(0);
						}
						else
						{
							for(int i=0;i<list.size();i++)
							{
								if (list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.spare)))
								{
									System.out.print("postion iiiiiiiiiiiiii"+i);
									String item = list.get(i);
									System.out.println("Item "+i+" : "+item);
									tspare.setSelection(i);
								}
							
							}
						}

					   
					 				 
				}

		}
		
		/**
		 * Builds one list, Select followed by the digits 0 to 5, and gives eight spinners each a
		 * separate adapter over that same list. When flag is 1 it then restores each spinner's
		 * saved value.
		 */
		private void loadSpinnerData2() {
			// Spinner Drop down elements
			    list = new ArrayList<String>();
			    list.add("Select");
			    int n = 0;
			    // i runs from 0 to 5 inclusive, so the list has seven entries with the heading.
			    // The restore loop below depends on that size.
			    for (int i = 0; i <= 5; i++) {
					     n=i;
					     list.add(String.valueOf(n));
					      System.out.println("n" + n); 
					     }

			      
			   
				tidol.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list));
				twheelc.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list));
				tmudf.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list));
	            tdmats.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list));
	            tspkrr.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list));
	            tspkrfr.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list));
	            ttwee.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list));
	            twiper.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list));
	        
				 if (Vehiceldata.flag==1) {
						// The bound 6 is the last index of the seven-entry list, so changing the
						// range above means changing this bound too. A saved empty value matches
						// no entry and leaves position 0, while a twee saved as Select matches
						// position 0.
						for(int i=0;i<=6;i++)
						{
							// Each spinner is checked against its own field in the same pass. The
							// values are whole strings, so a saved 3 selects position 4, after
							// Select, 0, 1 and 2.
							if (list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.idol)))
							{
								System.out.print("postion iiiiiiiiiiiiii"+i);
								String item = list.get(i);
								System.out.println("Item "+i+" : "+item);
								tidol.setSelection(i);
							}

						    if (list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.wheelc)))
						    {
						      	System.out.print("postion iiiiiiiiiiiiii"+i);
						        String item = list.get(i);
						        System.out.println("Item "+i+" : "+item);
						        twheelc.setSelection(i);
						    }

						    if (list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.mudf)))
						    {
							   System.out.print("postion iiiiiiiiiiiiii"+i);
							   String item = list.get(i);
						       System.out.println("Item "+i+" : "+item);
						       tmudf.setSelection(i);
						    }


						    if (list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.dmats)))
						    {
							     System.out.print("postion iiiiiiiiiiiiii"+i);
								String item = list.get(i);
								System.out.println("Item "+i+" : "+item);
								tdmats.setSelection(i);
							}

							if (list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.spkrr)))
							{
								System.out.print("postion iiiiiiiiiiiiii"+i);
								String item = list.get(i);
								System.out.println("Item "+i+" : "+item);
								tspkrr.setSelection(i);
							}

							if (list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.spkrfr)))
							{
								System.out.print("postion iiiiiiiiiiiiii"+i);
								String item = list.get(i);
								System.out.println("Item "+i+" : "+item);
								tspkrfr.setSelection(i);
							}


							if (list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.twee)))
							{
								System.out.print("postion iiiiiiiiiiiiii"+i);
								String item = list.get(i);
								System.out.println("Item "+i+" : "+item);
								ttwee.setSelection(i);
							}


							if (list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.twiperv)))
							{
								System.out.print("postion iiiiiiiiiiiiii"+i);
								String item = list.get(i);
								System.out.println("Item "+i+" : "+item);
								twiper.setSelection(i);
							}
				}

					   
					 				 
				}

		}
		
		/**
		 * Same as loadSpinnerData2, but for tmats alone, with the digits 0 to 10. That makes
		 * twelve entries in all, and the restore loop runs to index 11.
		 */
		private void loadSpinnerData3() {
			// Spinner Drop down elements
			    list = new ArrayList<String>();
			    list.add("Select");
			    int n = 0;
			    for (int i = 0; i <= 10; i++) {
					     n=i;
					     list.add(String.valueOf(n));
					      System.out.println("n" + n); 
					     }
			    MyCustomerAdapter adapter = new MyCustomerAdapter(this,
						 R.layout.txt, list);
			    tmats.setAdapter(adapter);
			    if (Vehiceldata.flag==1) {
			    	for(int i=0;i<=11;i++)
			    	{
							if (list.get(i).equalsIgnoreCase(String.valueOf(Vehiceldata.mats)))
							{
								System.out.print("postion iiiiiiiiiiiiii"+i);
								String item = list.get(i);
								System.out.println("Item "+i+" : "+item);
								tmats.setSelection(i);
								
							}
					}

		}
		}
		
		/**
		 * Adapter that inflates R.layout.txt for each position and sets its rspin text to the
		 * item. Both the closed spinner and its drop-down rows use this layout.
		 */
		public class MyCustomerAdapter extends ArrayAdapter {
			List<String> items;
			public MyCustomerAdapter(Context context, int id, List<String> items) {
				super(context, id, items);
				// The list is kept so getCustomView can read each row's text by position.
				this.items = items;
			}

			@Override
			public View getDropDownView(int i, View view, ViewGroup viewgroup) {
				view = getCustomView(i, view, viewgroup);
				return view;
			}

			@Override
			public View getView(int i, View view, ViewGroup viewgroup) {
				view = getCustomView(i, view, viewgroup);
				return view;
			}

			public View getCustomView(int i, View view, ViewGroup viewgroup) {
				// A new row is inflated on every call, and the passed-in view is not reused.
				// attachToRoot is false, so the spinner adds the row itself.
				view = getLayoutInflater().inflate(R.layout.txt, viewgroup,false);
				TextView label = (TextView) view.findViewById(R.id.rspin);
				label.setText(items.get(i));
				return view;
			}
		}
		/**
		 * Runs after onCreate and each time the screen returns. It refreshes the icons and, when
		 * flag is 1, the twelve toggles, the pin and the number from Vehiceldata. The spinners and
		 * remark are not restored here, so they keep their on-screen state.
		 */
		@Override
		protected void onResume()
		{
			super.onResume();
			checkauthnlogin();

			System.out.println("flag vehicle resume  "+Vehiceldata.flag);
			System.out.println("Vehiceldata.pinint "+Vehiceldata.pinint);
			System.out.println("Vehiceldata.serbk "+Vehiceldata.serbk);

			// The values here may have been written by another screen that shares Vehiceldata.
			// After Home has reset flag to 0, the toggles keep their current state.
			if(Vehiceldata.flag == 1)
		       {

				   if(Vehiceldata.serbk.equalsIgnoreCase("y"))
				   {
					   System.out.println("Vehiceldata.serbk  y");
					   bserviceb.setTextColor(Color.WHITE);
					   bserviceb.setBackgroundColor(Color.rgb(30, 144, 255));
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
						   btoolk.setBackgroundColor(Color.rgb(30, 144, 255));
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
						   bsparew.setBackgroundColor(Color.rgb(30, 144, 255));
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
						   bjack.setBackgroundColor(Color.rgb(30, 144, 255));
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
						   bjackh.setBackgroundColor(Color.rgb(30, 144, 255));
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
						   bperfume.setBackgroundColor(Color.rgb(30, 144, 255));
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
						   bclock.setBackgroundColor(Color.rgb(30, 144, 255));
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
						   bmsystem.setBackgroundColor(Color.rgb(30, 144, 255));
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
						   bcigarl.setBackgroundColor(Color.rgb(30, 144, 255));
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
						   bremote.setBackgroundColor(Color.rgb(30, 144, 255));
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
						   bbodyc.setBackgroundColor(Color.rgb(30, 144, 255));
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
					   bstriangle.setBackgroundColor(Color.rgb(30, 144, 255));
					   bstriangle.setId(1);
				   }
				   else if(Vehiceldata.strianglef.equalsIgnoreCase("n"))
				   {
					   bstriangle.setBackgroundColor(Color.rgb(190, 190, 190));
					   bstriangle.setId(0);
					   bstriangle.setTextColor(Color.BLACK);
				   }




					   showPinPoint(Vehiceldata.pinint);
					   pinInt=Vehiceldata.pinint;




				   // Unlike in onCreate, the number is refreshed only when flag is 1.
				   if("".equals(Compliantlist.srno))
				   {
					   txtsrn1.setText(Compliantlist.vtab);
				   }
				   else
				   {
					   txtsrn1.setText(Compliantlist.srno);
				   }
				}
			
		}
			

		/**
		 * Sets bconn to wifion or wifioff from the boolean that CheckConnectivity.checkNow
		 * returns. Sets blogin to key_deny when Variable.auth is the empty string, or key_accept
		 * otherwise. onCreate and onResume both call it, so the icons follow changes made
		 * elsewhere.
		 */
		public void checkauthnlogin() {
		
			conn=new CheckConnectivity();
			boolean connec= conn. checkNow(UpdateVehicle.this);
			System.out.print("Connection checking "+connec);
			if (connec==true) {
				bconn.setImageResource(R.drawable.wifion);
			}
			else
			{
				bconn.setImageResource(R.drawable.wifioff);
			}
			if ("".equalsIgnoreCase(Variable.auth)){
				blogin.setImageResource(R.drawable.key_deny);
				
			}
			else
			{
				blogin.setImageResource(R.drawable.key_accept);
			}
		
	}

		// back navigation is disabled on this screen
		@Override
		public void onBackPressed() {
		}
		
}
