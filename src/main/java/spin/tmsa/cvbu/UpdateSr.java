/*
 * Shows one service request, found by the VTABS number passed in the starting Intent, for editing.
 * onCreate reads the row from tbl_ServiceRequest by column position, fills the text fields and
 * keeps the stored choices in temp fields. It lights up status icons from the row's Y/N flags.
 * loadSpinnerData then builds each spinner from a lookup table and preselects the stored choice,
 * so it has to run after the row is read. The buttons write the edited values back to
 * tbl_ServiceRequest and tbl_VehicleSRList with escaped SQL strings. "Next" validates first and
 * opens UpdateVehicle; "home" saves without checks, clears state shared through static fields, and
 * closes.
 */
package spin.tmsa.cvbu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.zenmenia.Vehiceldata;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.List;

public class UpdateSr extends Activity {
    EditText edsumm,edreg,edmob,edhrs;
    EditText edlname, edfname,edkeyac,edkeyname,edkms,edsrn,edchas,edtag,edmod,edtemchas,edchan;

    Spinner spoper, splabrat,spmod,spinsu,spsrty,roadtype,source;

    SqlHandler1 sqlHandler1;
    Button datePicker_button,timePicker_button;
    String dateSelected;
    int mYear;
    int mMonth;
    /**
     * Index of the last matched item from any loadSpinnerData pass; every spinner reuses it, so
     * after onCreate it holds whichever spinner matched last.
     */
    int mDay,pHour ,pMinute,possty;
    String selectQuery,selectQuery1,selectQuery2,selectQuery4,selectQuery8;
    TextView next,home,txt_hrs_star;
    TextView back,estimate_delivery_date,estimate_delivery_time;
	ImageView jdpf,warrf,ewarrf,amcf,revf,campf,jcopnf,bsetting,bconn,blogin,hisf;
    List<String> list1,list2,list3,list,list4,list5,listrt;
    String vtab;
    /**
     * Values read from the stored request; loadSpinnerData compares them with each spinner's items
     * to pick the initial selection. They stay null when no row matches vtab, and then every
     * spinner stays on "Select".
     */
    String tempsty,temprate,tempins,tempop,tempppl,temp_insu,tempsource;
    int textlength=0;
    String temp_rt="";
	Bundle extras;
    SqlHandler db;
    SqlHandler1 db1;
    CheckConnectivity conn;
    static final int TIME_DIALOG_ID = 0;
    static final int DATE_DIALOG_ID = 5;
    String SPTYPE="sptype",INSU="insu",OPER="oper",RDTYPE="rtype",LABRATE="labrate";
    /**
     * Stays empty unless the lookup finds a row, and the screen uses that to decide between
     * showing the SR number or the VTABS number.
     */
    String srn="";
    Cursor cur,cur1;
    Customer_Details cdlist=new Customer_Details();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.srdetails);
        next=(TextView)findViewById(R.id.srdone);
        edsrn = (EditText)findViewById(R.id.edsrn);
        edchas=(EditText)findViewById(R.id.customer_chass);
        edreg = (EditText)findViewById(R.id.customer_reg_no);
        edhrs = (EditText)findViewById(R.id.hours);
        edlname = (EditText)findViewById(R.id.customer_lname);
        edfname = (EditText)findViewById(R.id.customer_fname);
        edkeyac = (EditText)findViewById(R.id.key_account);
        edkeyname = (EditText)findViewById(R.id.account_name);
        edmob = (EditText)findViewById(R.id.customer_mob);
        edkms = (EditText)findViewById(R.id.currentkms);
        edsumm= (EditText)findViewById(R.id.summ);
        spsrty = (Spinner)findViewById(R.id.spin_srty);
        source = (Spinner)findViewById(R.id.spin_source);
        spoper = (Spinner)findViewById(R.id.spin_op);
        splabrat= (Spinner)findViewById(R.id.spin_labrat);
        spinsu= (Spinner)findViewById(R.id.spin_insu);
        spmod= (Spinner)findViewById(R.id.customer_modname);
        roadtype = (Spinner)findViewById(R.id.spin_rtype);


        home = (TextView) findViewById(R.id.home);
        txt_hrs_star= (TextView) findViewById(R.id.hrstar);
        jdpf =(ImageView) findViewById(R.id.ijdp);
        warrf =(ImageView) findViewById(R.id.iwarr);
        ewarrf =(ImageView) findViewById(R.id.iewarr);
        amcf=(ImageView)findViewById(R.id.iamc);
        jcopnf=(ImageView)findViewById(R.id.ijcopen);
        campf=(ImageView)findViewById(R.id.icamp);
        revf =(ImageView) findViewById(R.id.irevisit);
	hisf =(ImageView) findViewById(R.id.ihistory);


        // Needs a "vtab" extra in the starting Intent. The value is also copied into
        // Compliantlist.vtab, which the tbl_VehicleSRList updates below read back.
        vtab=getIntent().getExtras().getString("vtab");
        Compliantlist.vtab=vtab;

	        blogin =(ImageView) findViewById(R.id.blogin);

	        bconn =(ImageView) findViewById(R.id.bwifi);
	        // Runs after blogin and bconn are looked up, because it sets images on both views.
	        checkauthnlogin();

        // sqlText doubles any single quote, so a vtab such as AB'1 becomes AB''1 and stays inside
        // the quoted literal.
        selectQuery="SELECT  * FROM tbl_ServiceRequest where VTABSSRNo='"+sqlText(vtab)+"'";
        db=new SqlHandler(UpdateSr.this);
        db1=new SqlHandler1(this);
        cur=db.selectQuery(selectQuery);
	String History = " ";
        System.out.println("count "+cur.getCount()+" "+vtab);

        // Everything up to cur.close() needs a matching row. With no row, the fields stay blank
        // and the flag icons and their click handlers are never set.
        if(cur.getCount()>0)
        {
            cur.moveToFirst();
            // Column 1 holds the SR number. It is kept in srn for the click handlers and in the
            // static Compliantlist.srno for WarrantyDetails and the tbl_VehicleSRList updates.
            srn=cur.getString(1).toString();


		  // With no % or _ in srn, this LIKE matches the SR number exactly, apart from SQLite's
		  // case-insensitive LIKE for ASCII letters. Any matching history row sets History to "y".
		  selectQuery4="SELECT  * FROM tbl_VehicleHistoryList where SRNo LIKE '"+sqlText(srn)+"'";
		  Compliantlist.srno=srn;
                  cur1=db.selectQuery(selectQuery4);

	if(cur1.getCount()>0){
	   System.out.println("History ...."+"y");
	   History="y";
	}
	cur1.close();
		  // Columns are read by position, so this code depends on the column order of
		  // tbl_ServiceRequest. For example, 4 is the service type, 13 the registration, 19 the
		  // product line and 34 to 37 operation, road type, rate list and insurance.
		  tempsty=cur.getString(4);
		  System.out.println("temp service type >>>>>>.."+tempsty);
		  edchas.setText(cur.getString(5));
		  edfname.setText(cur.getString(6));
		  edkeyac.setText(cur.getString(64));
		  edkeyname.setText(cur.getString(65));
		  edlname.setText(cur.getString(7));
		  edreg.setText(cur.getString(13));

		  edkms.setText(cur.getString(14));
		  tempppl=cur.getString(19).toString();
		  edsumm.setText(cur.getString(28));
		  String revs=cur.getString(21).toString();
		  tempop=cur.getString(34).toString();
		  temp_rt=cur.getString(35).toString();
		  tempins=cur.getString(37).toString();
		  temprate=cur.getString(36).toString();
		  
		  

		    
	// If column 60 is null or out of range, the exception is caught and the source spinner then
	// matches nothing, because of the empty string.
	try{
	tempsource=cur.getString(60).toString();
	  }catch(Exception e){
	tempsource="";
	  }
		  
		  
		  temp_insu=cur.getString(37).toString();
		  System.out.println("temp ppl >>>>>>.."+cur.getString(36).toString());
		  System.out.println("temp ser vice type >>>>>>.."+cur.getString(39).toString());
		  System.out.println("temp ser vice type >>>>>>.."+cur.getString(38).toString());
		  System.out.println("temp ser vice type >>>>>>.."+cur.getString(19).toString());
		  System.out.println("temp ser vice type >>>>>>..9"+cur.getString(33));
		  System.out.println("temp revist flag >>>>>>..9"+revs.toString());
		  System.out.println("temp source >>"+cur.getString(60));
		  
		  String jcopenss=cur.getString(22).toString();
		  String amcval=cur.getString(23);
		  String jdval=cur.getString(24).toString();
		  String warrv=cur.getString(25).toString();
		  String ewarrv=cur.getString(26).toString();
		  String camp=cur.getString(31).toString();
		  
		  // Same fallback for the contact phone in column 47: any failure leaves the mobile field
		  // empty.
		  try{
		  edmob.setText(cur.getString(47).toString());
		  }catch(Exception e){
		  edmob.setText("");
		  }

		  System.out.println("temp jdp....."+jdval);


		  
		  // Each flag is compared case-insensitively with "y". Campaign, history, AMC and open job
		  // card get both a new icon and a click handler that opens the matching detail screen
		  // with srn as "srid".
		  if(camp.equalsIgnoreCase("y"))
		  {
		      campf.setImageResource(R.drawable.ic_ampaign);
		      campf.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View v) {	
			      System.out.println("temp jdp");	
			      Intent i=new Intent(UpdateSr.this, Campian.class);
			      i.putExtra("srid",srn);
			      startActivity(i);
			  }
		      });
		  }
		if(History.equalsIgnoreCase("y") ){
			hisf.setImageResource(R.drawable.ic_history);
			hisf.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					System.out.println("CAMP dialog");
					Intent i=new Intent(UpdateSr.this, History.class);
					i.putExtra("srid",srn);
					startActivity(i);
					overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
				}
			});
		}
		  System.out.println("Flag-amc"+amcval);
		  if(amcval.equalsIgnoreCase("Y"))
		  {
		      amcf.setImageResource(R.drawable.ic_av_amc);
		      amcf.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View v) {
			      Intent i=new Intent(UpdateSr.this, Amcdetail.class);
			      i.putExtra("srid",srn);
			      startActivity(i);
			  }
		      });
		  }
		  System.out.println("Flag-jcopen"+jcopenss);
		  if(jcopenss.equalsIgnoreCase("Y"))
		  {
		      jcopnf.setImageResource(R.drawable.ic_jcopen);
		      jcopnf.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View v) {
			      Intent i=new Intent(UpdateSr.this, Jcnodetails.class);
			      i.putExtra("srid",srn);
			      startActivity(i);
			  }
		      });
		  }
		  System.out.println("Flag-jdp"+jdval);
		   // JDP, revisit, warranty and extended warranty only change their icon here; none of
		   // these four blocks adds a click handler.
		   if(jdval.equalsIgnoreCase("Y")){
			  jdpf.setImageResource(R.drawable.ic_av_jdp);
		  }

		   System.out.println("Flag-Revisit"+revs);
		   if(revs.equalsIgnoreCase("Y")){
			   revf.setImageResource(R.drawable.ic_av_revisit);
		   }

		   System.out.println("Flag-warrv"+warrv);
		   if(warrv.equalsIgnoreCase("Y")){
			   warrf.setImageResource(R.drawable.ic_av_warr);
		   }
		   System.out.println("Flag-ewarrv"+ewarrv);
		   if(ewarrv.equalsIgnoreCase("Y")){
			   ewarrf.setImageResource(R.drawable.ic_av_exwarr);
		   }

		  // Set whatever the warranty flag says. It passes the static Compliantlist.srno, not srn,
		  // so it sends the value current at click time.
		  warrf.setOnClickListener(new View.OnClickListener() {
		      @Override
		      public void onClick(View v) {
			  Intent i=new Intent(UpdateSr.this, WarrantyDetails.class);
			  i.putExtra("srid",Compliantlist.srno);
			  startActivity(i);
		      }
		  });
		  
		  System.out.println("camp >>>>>>.."+ camp);


		  
        }
        cur.close();
	        // Shows the SR number once one was found, otherwise the VTABS number itself.
	        if("".equalsIgnoreCase(srn))
	        edsrn.setText(vtab);
	        else
	            edsrn.setText(srn);

		// Each call fills one spinner. They run after the row is read so the temp fields are ready
		// for preselection.
		loadSpinnerData(SPTYPE);
		loadSpinnerData(INSU);
		loadSpinnerData(OPER);
		loadSpinnerData(RDTYPE);	
		loadSpinnerData(LABRATE);
		loadSpinnerData("mod");
		loadSpinnerData("source");

		
        System.out.print("p *********"+possty);
        // Saves the current values without any validation, then clears the state shared with other
        // screens and closes this activity.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
		String srtyp = spsrty.getSelectedItem().toString();
		String oper = spoper.getSelectedItem().toString();
		String ppl = spmod.getSelectedItem().toString();
		String rate = splabrat.getSelectedItem().toString();
		String roadt=roadtype.getSelectedItem().toString();
		String cukms= edkms.getText().toString();
		String insu= spinsu.getSelectedItem().toString();
  	        String strsou = source.getSelectedItem().toString();
		String summ = edsumm.getText().toString();
		String rgno = edreg.getText().toString();
		String lname = edlname.getText().toString();
		String fname = edfname.getText().toString();
		String mob = edmob.getText().toString();
		String keyaccount = edkeyac.getText().toString();
		String keyaccountname = edkeyname.getText().toString();      
		// Service-level update keyed by vtab. Unlike the Next button's version, it does not write
		// names or hours.
		String	selectQuery1="UPDATE tbl_ServiceRequest SET ServiceType='"+sqlText(srtyp.toString())+"',KMS='"+sqlText(cukms.toString().trim())+"',ParentProductLine='"+sqlText(ppl)+"',Description='"+sqlText(summ)+"',operation='"+sqlText(oper.toString())+"',RoadType='"+sqlText(roadt.toString())+"',LabourRateList='"+sqlText(rate)+"',InsuranceCo='"+sqlText(insu)+"',RegNo='"+sqlText(rgno)+"',ContactPhone='"+sqlText(mob)+"',source='"+sqlText(strsou)+"' where VTABSSRNo ='"+sqlText(vtab)+"' ";
		db.executeQuery(selectQuery1);
		System.out.print("qry13"+selectQuery1);
		

	       // Keyed by Compliantlist.srno and setting VTABSSRNo from Compliantlist.vtab, so it has
	       // to run before the reset below clears both statics; after the reset it would match
	       // SRNo ''.
	       selectQuery1="UPDATE tbl_VehicleSRList SET ServiceType='"+sqlText(srtyp.toString())+"',FirstName='"+sqlText(fname)+"',LastName='"+sqlText(lname)+"',keyaccount='"+sqlText(keyaccount)+"',accountname='"+sqlText(keyaccountname)+"',KMS='"+sqlText(cukms.toString().trim())+"',ParentProductLine='"+sqlText(ppl)+"',Channel='VTABS SR',AssignedToSA='"+ sqlText(Variable.USERNAME)+"',Description='"+sqlText(summ)+"',DivisionId='"+sqlText(Variable.DIVCODE)+"',OriginId='"+sqlText(Variable.ORGCODE)+"',VTABSSRNo='"+sqlText(Compliantlist.vtab)+"',operation='"+sqlText(oper.toString())+"',LabourRateList='"+sqlText(rate)+"',InsuranceCo='"+sqlText(insu)+"',IsOpened='Y' ,IsJCOpened='Y' where SRNo ='"+sqlText(Compliantlist.srno)+"' ";
		db.executeQuery(selectQuery1);

		// Resets the static flags and checklist fields of Customer_Details, Vehiceldata and
		// Compliantlist, so the next request starts from empty values.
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

		// Empties the Compliant and Performed tables in the second database, dropping any
		// complaints and work recorded for this request.
		sqlHandler1 = new SqlHandler1(UpdateSr.this);
		sqlHandler1.executeQuery("delete from Compliant");
		sqlHandler1.executeQuery("delete from Performed");

                finish();
            }
        });
        bsetting=(ImageView) findViewById(R.id.setting);

        // Builds the settings popup on every tap, using the inflated menu plus an extra item
        // titled with the current user name.
        View.OnClickListener o=new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PopupMenu popup = new PopupMenu(getApplicationContext(), v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popupall ,popup.getMenu());
                // The user-name item has id 0 and matches none of the titles below, so tapping it
                // only closes the menu.
                popup.getMenu().add(Menu.NONE, 0, Menu.NONE, Variable.USERNAME);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Items are told apart by their title, compared case-insensitively, so
                        // menu titles must stay "Settings", "Help", "Home" and "Logout".
                        if(item.getTitle().toString().equalsIgnoreCase("Settings")){
                            Intent i=new Intent(UpdateSr.this, Setting.class);
                            startActivity(i);

                        }else if(item.getTitle().toString().equalsIgnoreCase("Help")){
                            Intent i=new Intent(UpdateSr.this, Info.class);
                            startActivity(i);

                        }else if(item.getTitle().toString().equalsIgnoreCase("Home")){
                            // Runs the same two updates as the home button, with no validation and
                            // no reset of the static state, then opens SrList and leaves this
                            // activity on the back stack.
                            String srtyp = spsrty.getSelectedItem().toString();
            String oper = spoper.getSelectedItem().toString();
            String ppl = spmod.getSelectedItem().toString();
           String rate = splabrat.getSelectedItem().toString();
		String roadt=roadtype.getSelectedItem().toString();
		String cukms= edkms.getText().toString();
		String insu= spinsu.getSelectedItem().toString();
	           String strsou = source.getSelectedItem().toString();
            String summ = edsumm.getText().toString();
            String rgno = edreg.getText().toString();
            String lname = edlname.getText().toString();
            String fname = edfname.getText().toString();
           String mob = edmob.getText().toString();
		  String keyaccount = edkeyac.getText().toString();
		  String keyaccountname = edkeyname.getText().toString();
                           String selectQuery="UPDATE tbl_ServiceRequest SET ServiceType='"+sqlText(srtyp.toString())+"',KMS='"+sqlText(cukms.toString().trim())+"',ParentProductLine='"+sqlText(ppl)+"',Description='"+sqlText(summ)+"',operation='"+sqlText(oper.toString())+"',RoadType='"+sqlText(roadt.toString())+"',LabourRateList='"+sqlText(rate)+"',InsuranceCo='"+sqlText(insu)+"',RegNo='"+sqlText(rgno)+"',ContactPhone='"+sqlText(mob)+"',source='"+sqlText(strsou)+"' where VTABSSRNo ='"+sqlText(vtab)+"' ";
                           db.executeQuery(selectQuery);

				System.out.print("qry12"+selectQuery);

		  selectQuery="UPDATE tbl_VehicleSRList SET ServiceType='"+sqlText(srtyp.toString())+"',FirstName='"+sqlText(fname)+"',LastName='"+sqlText(lname)+"',keyaccount='"+sqlText(keyaccount)+"',accountname='"+sqlText(keyaccountname)+"',KMS='"+sqlText(cukms.toString().trim())+"',ParentProductLine='"+sqlText(ppl)+"',Channel='VTABS SR',AssignedToSA='"+ sqlText(Variable.USERNAME)+"',Description='"+sqlText(summ)+"',DivisionId='"+sqlText(Variable.DIVCODE)+"',OriginId='"+sqlText(Variable.ORGCODE)+"',VTABSSRNo='"+sqlText(Compliantlist.vtab)+"',operation='"+sqlText(oper.toString())+"',LabourRateList='"+sqlText(rate)+"',InsuranceCo='"+sqlText(insu)+"',IsOpened='Y' ,IsJCOpened='Y' where SRNo ='"+sqlText(Compliantlist.srno)+"' ";
		  db.executeQuery(selectQuery);



                            Intent i=new Intent(UpdateSr.this, SrList.class);
                            startActivity(i);

                        }else if(item.getTitle().toString().equalsIgnoreCase("Logout")){

                            // A non-cancelable dialog, so the user must tap Yes or No.
                            AlertDialog.Builder alertdialog = new AlertDialog.Builder(UpdateSr.this);
                            alertdialog.setTitle("LOGOUT");
                            alertdialog.setMessage("Do you want  to Logout?")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Clearing auth also turns the key icon to "deny" the
                                            // next time checkauthnlogin runs.
                                            com.Global.Variable.USERNAME="";
                                            com.Global.Variable.auth="";

                                            Intent i=new Intent(UpdateSr.this, MainActivity.class);
                                            startActivity(i);


                                        }
                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {

                                            dialog.cancel();

                                        }
                                    });
                            AlertDialog d = alertdialog.create();
                            d.show();

                        }
                        return true;
                    }
                });

                popup.show();//showing popup menu

            }

        };
        bsetting.setOnClickListener(o);
	// Shows the hours star only for models whose name contains "Tippers", case-sensitive. The Next
	// check reads that visibility to decide whether hours are required.
	spmod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		String selectedItem = (String) spmod.getSelectedItem();
            	System.out.println("vehicle model :"+selectedItem);
            	// Hours become mandatory for tipper models
         		if(selectedItem.contains("Tippers")){
                	txt_hrs_star.setVisibility(View.VISIBLE);
            		}else{
                	txt_hrs_star.setVisibility(View.INVISIBLE);
            	}
        	}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
    		}
		});

        // Reads every field, then checks them in order. Only the first failed check shows a toast,
        // and nothing is saved until all checks pass.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String srtyp = spsrty.getSelectedItem().toString();
                String oper = spoper.getSelectedItem().toString();
                String ppl = spmod.getSelectedItem().toString();
                String rate = splabrat.getSelectedItem().toString();
		  String roadt=roadtype.getSelectedItem().toString();
		  String cukms= edkms.getText().toString();
		  
		  String insu= spinsu.getSelectedItem().toString();
  	         String strsou = source.getSelectedItem().toString();

                String summ = edsumm.getText().toString();
                String rgno = edreg.getText().toString();
                String lname = edlname.getText().toString();
                String fname = edfname.getText().toString();
		 String mob = edmob.getText().toString();
		  String hors = edhrs.getText().toString();
		  String keyaccount = edkeyac.getText().toString();
		  String keyaccountname = edkeyname.getText().toString();

                 // A spinner still on the "Select" item, matched case-insensitively, counts as not
                 // chosen.
                 if(rgno.trim().equals("")){
                    Toast.makeText(UpdateSr.this, "Enter the registration number ", Toast.LENGTH_LONG).show();
                }
                   else if(srtyp.equalsIgnoreCase("select")){
                     Toast.makeText(UpdateSr.this, "Enter the service type ", Toast.LENGTH_LONG).show();
                }else if(oper.equalsIgnoreCase("select")){
                     Toast.makeText(UpdateSr.this, "Enter the operation Type ", Toast.LENGTH_LONG).show();
                }else if(rate.equalsIgnoreCase("select")){
                     Toast.makeText(UpdateSr.this, "Select Rate List", Toast.LENGTH_LONG).show();
                }else if(insu.equalsIgnoreCase("select")){
                     Toast.makeText(UpdateSr.this, "Enter the Insurance Company ", Toast.LENGTH_LONG).show();
                }else if(cukms.equalsIgnoreCase("")){
                     Toast.makeText(UpdateSr.this, "Enter the current kms ", Toast.LENGTH_LONG).show();
                }else if(ppl.equalsIgnoreCase("select")){
                     Toast.makeText(UpdateSr.this, "Enter the ppl ", Toast.LENGTH_LONG).show();
                }else if(roadt.equalsIgnoreCase("select")){
                     Toast.makeText(UpdateSr.this, "Enter the Road Type ", Toast.LENGTH_LONG).show();
                }else if(mob.equalsIgnoreCase("")){
                     Toast.makeText(UpdateSr.this, "Enter the Mobile number", Toast.LENGTH_LONG).show();
                }else if(mob.length() < 10){
			Toast.makeText(UpdateSr.this, "The Mobile number length less than 10", Toast.LENGTH_LONG).show();	
		}
		else if (srtyp.equalsIgnoreCase("Chassis Not Exists E-Breakdown") || srtyp.equalsIgnoreCase("PDI") || srtyp.equalsIgnoreCase("Chassis Not Existing")){
			Toast.makeText(UpdateSr.this, "Service Type not covered by TMSA Application ", Toast.LENGTH_LONG).show();
		}
		else   if(mob.startsWith("0")){
			Toast.makeText(UpdateSr.this, "Mobile Number Should Not Start With 0(Zero)", Toast.LENGTH_LONG).show();
			
		  }
		  else if(txt_hrs_star.getVisibility()==View.VISIBLE && hors.equalsIgnoreCase("")){
		      Toast.makeText(UpdateSr.this, "Enter the Hours", Toast.LENGTH_LONG).show();
		  }else{

			  // This version also writes first and last name and hours into tbl_ServiceRequest.
			  // The second update keys on Compliantlist.srno, as in the home handler.
			  String selectQuery1="UPDATE tbl_ServiceRequest SET ServiceType='"+sqlText(srtyp.toString())+"',FirstName='"+sqlText(fname)+"',LastName='"+sqlText(lname)+"',KMS='"+sqlText(cukms.toString().trim())+"',ParentProductLine='"+sqlText(ppl)+"',Description='"+sqlText(summ)+"',operation='"+sqlText(oper.toString())+"',RoadType='"+sqlText(roadt.toString())+"',LabourRateList='"+sqlText(rate)+"',InsuranceCo='"+sqlText(insu)+"',RegNo='"+sqlText(rgno)+"',ContactPhone='"+sqlText(mob)+"',source='"+sqlText(strsou)+"',hours='"+sqlText(hors)+"' where VTABSSRNo ='"+sqlText(vtab)+"' ";
			  db.executeQuery(selectQuery1);
			  System.out.print("qry11"+selectQuery1);
			  
			  selectQuery1="UPDATE tbl_VehicleSRList SET ServiceType='"+sqlText(srtyp.toString())+"',FirstName='"+sqlText(fname)+"',LastName='"+sqlText(lname)+"',keyaccount='"+sqlText(keyaccount)+"',accountname='"+sqlText(keyaccountname)+"',KMS='"+sqlText(cukms.toString().trim())+"',ParentProductLine='"+sqlText(ppl)+"',Channel='VTABS SR',AssignedToSA='"+ sqlText(Variable.USERNAME)+"',Description='"+sqlText(summ)+"',DivisionId='"+sqlText(Variable.DIVCODE)+"',OriginId='"+sqlText(Variable.ORGCODE)+"',VTABSSRNo='"+sqlText(Compliantlist.vtab)+"',operation='"+sqlText(oper.toString())+"',LabourRateList='"+sqlText(rate)+"',InsuranceCo='"+sqlText(insu)+"',IsOpened='Y' ,IsJCOpened='Y' where SRNo ='"+sqlText(Compliantlist.srno)+"' ";
			  db.executeQuery(selectQuery1);


			  System.out.println("REgister number "+rgno);
			  // Passes every edited value on to the vehicle screen. srid is the srn read in
			  // onCreate and stays empty if no row was found.
			  Intent i=new Intent(UpdateSr.this, UpdateVehicle.class);
			  i.putExtra("vtab",vtab);
			  i.putExtra("srid",srn);
			  i.putExtra("reg",rgno);
			  i.putExtra("srtype",srtyp);
			  i.putExtra("oper",oper);
			  i.putExtra("rate",rate);
			  i.putExtra("rodtype",roadt);
			  i.putExtra("kms",cukms);
			  i.putExtra("ins",insu);
			  i.putExtra("sum",summ);
			  i.putExtra("fname",fname);
			  i.putExtra("lname",lname);
			  i.putExtra("ppl",ppl);
			  // "rtype" carries the labour rate list, the same value as "rate". The road type goes
			  // under "rodtype".
			  i.putExtra("rtype",rate);
			  
			  i.putExtra("mob",mob);
			 i.putExtra("hrs",hors);
			  i.putExtra("keyaccount",keyaccount);
			  i.putExtra("accountname",keyaccountname);
			  startActivity(i);
			  overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
		  }
            }

        });
	

	
	

    }

    /**
     * String.valueOf turns null into the text "null". Doubling each single quote lets the value
     * sit inside a '...' SQL literal, so O'Neil becomes O''Neil.
     */
    private static String sqlText(Object value) {
	return String.valueOf(value).replace("'", "''");
    }

    /**
     * Refreshes the two header icons: connectivity from CheckConnectivity.checkNow, login from
     * whether Variable.auth is empty.
     */
    private void checkauthnlogin() {

	conn=new CheckConnectivity();
	boolean st= conn.checkNow(this);
	System.out.print("Connection checking "+st);
	if(st)
	    bconn.setImageResource(R.drawable.wifion);
	else
	    bconn.setImageResource(R.drawable.wifioff);

	// Any non-empty auth value counts as logged in.
	if("".equalsIgnoreCase(Variable.auth))
	    blogin.setImageResource(R.drawable.key_deny);
	else
	    blogin.setImageResource(R.drawable.key_accept);


    }



    /**
     * str picks the spinner: "mod", "sptype", "insu", "source", "oper", "labrate" or "rtype". Each
     * block builds a list starting with "Select", sets the adapter and selects the index whose
     * text matches the stored value. Unknown keys do nothing.
     */
    private void loadSpinnerData(String str) {
	if(str.contentEquals("mod")){
	// DISTINCT removes repeated product lines and the WHERE skips empty ones, so the spinner shows
	// each non-empty name once, in sorted order.
	selectQuery1 = "SELECT   DISTINCT (ParentProductLine)  FROM tbl_VehicleModelMaster " +
	    " where ParentProductLine <> ''" +
	    " ORDER BY ParentProductLine";
	cur = db.selectQuery(selectQuery1);
	System.out.println("tbl_VehicleModelMaster %%%%" + cur.getCount());
	cur.moveToFirst();
	list5 = new ArrayList<String>();
	// "Select" sits at index 0, so the database rows start at index 1 and the validation can
	// detect no choice by text.
	list5.add("Select");

	if (cur.moveToFirst()) {
	    do {

		list5.add(cur.getString(0));
		System.out.println("$$$$$$$$$$$$@@@@@@@@" + cur.getString(0));
	    } while (cur.moveToNext());
	}
	cur.close();

	spmod.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list5));

	// Matching is case-insensitive for models only; the other spinners use equals. For example,
	// with tempppl "tippers" and list [Select, Buses, Tippers], i=2 matches and is selected.
	for (int i = 0; i < list5.size(); i++) {
	    if (list5.get(i).equalsIgnoreCase(tempppl)) {
		possty = i;
		System.out.print("postion iiiiiiiiiiiiii" + i);
		String item = list5.get(i);
		System.out.println("Item " + i + " : " + item);
		spmod.setSelection(possty);
	    }
	System.out.print("p #################" + i);
	}

	}
	// Service types come from tbl_ServiceList. The match against tempsty from column 4 is exact
	// and case-sensitive.
	if(str.contentEquals("sptype")){
        selectQuery1 = "Select DisplayType from tbl_ServiceList ORDER BY DisplayType";
        cur = db.selectQuery(selectQuery1);
        cur.moveToFirst();
        list = new ArrayList<String>();
        list.add("Select");

        if (cur.moveToFirst()) {
            int index = 0;
            do {

                list.add(cur.getString(0));
                System.out.println("$$$$$$$$$$$$" + cur.getString(0) + list.get(index));
                index++;
            } while (cur.moveToNext());
        }
        cur.close();

        spsrty.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list));

        for (int i=0;i<list.size();i++) {
            if (list.get(i).equals(tempsty)) {
                possty = i;
                System.out.print("postion iiiiiiiiiiiiii" + i);
                String item = list.get(i);
                System.out.println("Item " + i + " : " + item);
                spsrty.setSelection(possty);
            }
        System.out.print("p #################" + i);
        }

	}if(str.contentEquals("insu")){
	selectQuery2 = "SELECT  DisplayType FROM tbl_InsuranceCompany  ORDER BY DisplayType";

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
	cur.close();

	spinsu.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list1));

	for (int i = 0; i < list1.size(); i++) {
	    if (list1.get(i).equals(temp_insu)) {
		possty = i;
		System.out.print("postion iiiiiiiiiiiiii" + i);
		String item = list1.get(i);
		System.out.println("Item " + i + " : " + item);
		spinsu.setSelection(possty);
	    }
	System.out.print("p #################" + i);
	}

	}if(str.contentEquals("source")){
	list1 = new ArrayList<String>();

	  list1.add("WORKSHOP");
	  list1.add("MSW");
	  list1.add("CONTAINER");
	  list1.add("ATM");
	  source.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list1));
	for (int i = 0; i < list1.size(); i++) {
			if (list1.get(i).equals(tempsource)) {
					possty = i;
					
					String item = list1.get(i);
					System.out.println("Item " + i + " : " + item);
					source.setSelection(possty);
					}
	System.out.print("p #################" + i);
	}
	}if(str.contentEquals("oper")){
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
	cur.close();

	spoper.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list2));

	for (int i = 0; i < list2.size(); i++) {
	    if (list2.get(i).equals(tempop)) {
		possty = i;
		System.out.print("postion iiiiiiiiiiiiii" + i);
		String item = list2.get(i);
		System.out.println("Item " + i + " : " + item);
		spoper.setSelection(possty);
	    }
	System.out.print("p #################" + i);
	}

	}if(str.contentEquals("labrate")){
	selectQuery1= "SELECT distinct RateList FROM tbl_RateList ORDER BY RateList";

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
	cur.close();

	splabrat.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list3));

	for (int i = 0; i < list3.size(); i++) {
	    if (list3.get(i).equals(temprate)) {
		possty = i;
		System.out.print("postion iiiiiiiiiiiiii" + i);
		String item = list3.get(i);
		System.out.println("Item " + i + " : " + item);
		splabrat.setSelection(possty);
	    }
	System.out.print("p #################" + i);
	}

	}if(str.contentEquals("oper")){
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
	cur.close();

	spoper.setAdapter(new MyCustomerAdapter(this, R.layout.txt, list2));

	for (int i = 0; i < list2.size(); i++) {
	    if (list2.get(i).equals(tempop)) {
		possty = i;
		System.out.print("postion iiiiiiiiiiiiii" + i);
		String item = list2.get(i);
		System.out.println("Item " + i + " : " + item);
		spoper.setSelection(possty);
	    }
	System.out.print("p #################" + i);
	}

	}if(str.contentEquals("rtype")){
        selectQuery8 = "Select DisplayType from tbl_RoadType ORDER BY DisplayType";
        cur = db.selectQuery(selectQuery8);
        cur.moveToFirst();
        listrt = new ArrayList<String>();
        listrt.add("Select");

        if (cur.moveToFirst()) {
            int index = 0;
            do {

                listrt.add(cur.getString(0));
                System.out.println("$$$$$$$$$$$$" + cur.getString(0) + listrt.get(index));
                index++;
            } while (cur.moveToNext());
        }
        cur.close();

        roadtype.setAdapter(new MyCustomerAdapter(this, R.layout.txt, listrt));

        for (int i = 0; i < listrt.size(); i++) {
            if (listrt.get(i).equals(temp_rt)) {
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
     * Adapter shared by every spinner on this screen. It draws both the closed spinner and its
     * dropdown rows with the txt layout.
     */
    public class MyCustomerAdapter extends ArrayAdapter
    {
        List<String> items;


        public MyCustomerAdapter(Context context, int textViewResourceId, List<String> items)
        {
            super(context, textViewResourceId, items);
            this.items = items;

        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            return getCustomView(position, convertView, parent);
        }

        /**
         * Inflates a new row on every call and ignores convertView. The text comes from the list
         * passed to the constructor at the same position.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent)
        {
            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.txt, parent, false);

            TextView label = (TextView) row.findViewById(R.id.rspin);

            label.setText(items.get(position));

            return row;
        }

    }
    /**
     * Runs after onCreate and again when returning from other screens. It refreshes the header
     * icons and shows Compliantlist.srno when it is non-empty, otherwise vtab.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkauthnlogin();
        if("".equals(Compliantlist.srno))
            edsrn.setText(vtab);
        else
            edsrn.setText(Compliantlist.srno);
    }
    public void camera(View view){
        if(edreg.getText().toString().equalsIgnoreCase("")){
            Toast.makeText(UpdateSr.this,"Please enter the registration number ",Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Starts the ZXing scan for one-dimensional barcodes only, using camera 0; the result comes
     * back through onActivityResult.
     */
    public void barcode(View view){

        IntentIntegrator scanIntegrator = new IntentIntegrator(this);
        scanIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);

        scanIntegrator.setPrompt("Scan Chassis Number");
// set a custom camera
        scanIntegrator.setCameraId(0);

        scanIntegrator.initiateScan();

    }

    /**
     * parseActivityResult returns null when the result does not belong to the scan request. In
     * that case only a toast is shown. Otherwise the scanned text goes into the chassis field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // retrieve scan result
        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

        if (scanningResult != null) {
            String data = scanningResult.getContents();
            String format = scanningResult.getFormatName();
            edchas.setText(data);

        } else {

            Toast toast = Toast.makeText(getApplicationContext(),
                    "No scan data received!", Toast.LENGTH_SHORT);
            toast.show();

        }
    }

	/**
	 * The empty body keeps the back key from closing this screen, so it can only be left through
	 * its buttons or the popup menu.
	 */
	@Override
	    public void onBackPressed() {
	}	
}
