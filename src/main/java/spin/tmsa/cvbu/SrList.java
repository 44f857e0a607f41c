/*
 * Shows the signed-in user's open service requests and refreshes them from a SOAP service into
 * local SQLite tables. On create and on each resume, the activity resets static form state held in
 * Customer_Details, Vehiceldata and Compliantlist. It also empties the Compliant and Performed
 * tables, then rebuilds the list adapter and the registration-number suggestions from
 * tbl_VehicleSRList. Tapping refresh starts the service task, which posts a request, clears
 * earlier downloaded rows and writes requests, complaints, history and campaigns back from the
 * global result arrays before reloading the list. A popup menu routes to the other screens, and
 * runtime permissions are asked for on API 23 and above.
 */
package spin.tmsa.cvbu;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.Toast;

import com.Global.GCampain;
import com.Global.GCustComp;
import com.Global.GSRH;
import com.Global.GSRLIST;
import com.Global.GVehBH;
import com.Global.Variable;
import com.MelraVik.SqlHandler;
import com.MelraVik.SqlHandler1;
import com.adapter.SrlistAdapter2;
import com.zenmenia.Compliantlist;
import com.zenmenia.Customer_Details;
import com.zenmenia.Vehiceldata;
import com.evbevex.UrlService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity whose fields hold the views, the adapters and three SqlHandler instances shared by
 * onCreate, onResume, the click listeners and the inner service task; the task uses the same
 * handler fields from its background thread, so they must be assigned in onCreate before refresh
 * can be tapped.
 */
public class SrList extends Activity
{
	private static final int NOTIFY_ME_ID = 1339;
	private static final int NOTIFY_ME_ID1 = 1331;
	private static final String TAG = "spin.tmsa.cvbu.SrList";

	/**
	 * Replaced, not refreshed, each time databaseGetDetails runs; the ListView always shows
	 * whichever SrlistAdapter2 was created last.
	 */
	SrlistAdapter2 adapter2;
    /**
     * Holds the RegNo suggestions for autosearch and is replaced on each loadAutoData call, so the
     * suggestion list matches the table as of the last onCreate or onResume.
     */
    public ArrayAdapter<String> adapter ;
    /**
     * USERNAME on this instance is the same field that onPostExecute reads as Variable.USERNAME,
     * so it is static and shared with every other screen; PASSWORD, auth, DIVCODE and ORGCODE are
     * read through this instance as well.
     */
    Variable global=new Variable();

	/**
	 * Replaced with a new GPSTracker on each tap of the new-request button.
	 */
	GPSTracker gps;
	
	ProgressDialog progress;
	AutoCompleteTextView autosearch;
	UrlService u2;
	ImageView refresh,newsr,bsetting,searchimg;
	SearchView search;
    private ListView customer_list_details;
	/**
	 * sqldb2 carries most reads and all deletes and inserts during download; sqldb only runs the
	 * per-request _id lookup inside the download loop.
	 */
	SqlHandler sqldb;
	SqlHandler sqldb2;
	SqlHandler db;

	/**
	 * Links the requestPermissions call in checkMultiplePermissions to the matching case in
	 * onRequestPermissionsResult; results carrying any other code go to the superclass.
	 */
	private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    /**
     * Builds the screen in a fixed order: permissions, StrictMode, reset of shared static state,
     * clearing of the Compliant and Performed tables, creation of the handlers, loading of the
     * list and suggestions, then the listeners. loadAutoData reads sqldb2 and databaseGetDetails
     * writes customer_list_details, so both calls must stay after those fields are assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.srlist);

        // Runtime permission requests exist only from API 23; on older devices the manifest
        // permissions are granted at install, so no check is made.
        if (Build.VERSION.SDK_INT >= 23) {
            checkMultiplePermissions();
        }


        if(Build.VERSION.SDK_INT>=9){
			// A permit-all thread policy turns off StrictMode detection for the main thread,
			// including the network-on-main-thread check, so blocking database work in the click
			// handlers below is not flagged.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		autosearch = (AutoCompleteTextView)findViewById(R.id.autosearch);
        if(Build.VERSION.SDK_INT>=9){
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
        // The static flags and checklist strings in these three classes outlive any one screen;
        // zeroing the flags, setting pinint to 1 and blanking every Vehiceldata field here lets
        // the next new or created request start from empty values. onResume repeats the same
        // block.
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
        Compliantlist.flag=0;
        Compliantlist.vtab="";
        Compliantlist.srno="";
        
        // Deleting every row of Compliant and Performed through SqlHandler1 means entries from an
        // earlier visit are gone each time this screen is created.
        SqlHandler1 s12=new SqlHandler1(SrList.this);
        String delcomplit="delete from Compliant";
        s12.executeQuery(delcomplit);
        String delperform="delete from Performed";
        s12.executeQuery(delperform);


        
        sqldb2 = new SqlHandler(SrList.this);
        sqldb = new SqlHandler(SrList.this);
        db=new SqlHandler(SrList.this);

        customer_list_details = (ListView)findViewById(R.id.customer_list_details);

        // The suggestions and the list both depend on tbl_VehicleSRList, so whatever the last
        // download left there is what the user sees first.
        loadAutoData();
        databaseGetDetails();

        searchimg=(ImageView)findViewById(R.id.imagesearch);
        searchimg.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0)
			{
			    // The search field is shown and the icon hidden; nothing in this class hides the
			    // field again, so the icon stays hidden until the activity is recreated.
			    autosearch.setVisibility(View.VISIBLE);
			    searchimg.setVisibility(View.GONE);
			}
		});

        
    	newsr=(ImageView)findViewById(R.id.newsr);
    	newsr.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0)
			{
			    // A fresh tracker is built per tap, and NewSR opens only when canGetLocation
			    // returns true; otherwise the tracker's own settings alert is shown and no screen
			    // is opened.
			    gps=new GPSTracker(SrList.this);
			    // check if GPS enabled		        
			    if(gps.canGetLocation())
			    {
				     
			            double latitude = gps.getLatitude();
			            double longitude = gps.getLongitude();
			            Intent home=new Intent(SrList.this,NewSR.class);
			             startActivity(home);
				} 
			    else 
			       {	        	
			            // can't get location
					    // GPS or Network is not enabled
			            // Ask user to enable GPS/network in settings
			            gps.showSettingsAlert();
			        }
			}
		});

    	autosearch.setOnClickListener(new View.OnClickListener()
    	{          
            public void onClick(View view) 
            {        	
        	// Tapping the field empties it, so a new registration number is typed from scratch and
        	// the suggestions filter from the first character.
        	autosearch.setText("");
            }
         });
    	
    	autosearch.setOnItemClickListener(new OnItemClickListener()
    	{
 		    public void onItemClick(AdapterView<?> arg0, View arg1,int pos, long arg3)
 		    {
 		    	// Reads the field's text instead of using pos, because choosing a suggestion
 		    	// writes the chosen RegNo into the field; single quotes are doubled before the
 		    	// text goes into the SQL literal.
 		    	String regnum=autosearch.getText().toString();  
 		    	System.out.println("d3sssssssssssssssssssssssssssss"+regnum);
				String query4 = "SELECT _id FROM tbl_VehicleSRList where RegNo='"+ regnum.replace("'", "''") + "'";
				Cursor cursor4 = sqldb2.selectQuery( query4 );
				// The cursor's result is not checked, so the selected RegNo must have a row; with
				// several requests for one vehicle, whichever row the query returns first is
				// opened.
				cursor4.moveToFirst();
				System.out.println("id ...."+cursor4.getString( 0 ).toString());
				Intent myIntent = new Intent(SrList.this, CreateSR.class);
			    // _id comes back as text and is parsed to int because CreateSR receives the "id"
			    // extra as an integer.
			    myIntent.putExtra("id",Integer.parseInt(cursor4.getString( 0 )));
			    startActivity(myIntent);
            }
            });
    	
    	refresh = (ImageView)findViewById(R.id.refresh);
		refresh.setOnClickListener(new View.OnClickListener()
		{
            public void onClick(View view)
            {
            		// An empty auth means there is no authenticated session: Login opens
            		// MainActivity, Proceed just closes the dialog and leaves the list as it is. A
            		// null auth is not equal to "", so it also goes to the download branch.
            		if("".equalsIgnoreCase(global.auth))
                     {
                		AlertDialog.Builder builder = new AlertDialog.Builder(SrList.this);
					    builder.setTitle("Invalid User Authentication");
					    builder.setMessage("Want to work in offline mode?")
					            .setCancelable(false)
					            .setPositiveButton("Login", new DialogInterface.OnClickListener()
					            {
					                    @Override
					                     public void onClick(DialogInterface arg0, int arg1)
					                      {	  
					                    	Intent home=new Intent(SrList.this,MainActivity.class);
									 		startActivity(home);   	 	 
					                      }
					              })
					             .setNegativeButton("Proceed",new DialogInterface.OnClickListener()
					             {
					              @Override
					              
								public void onClick(DialogInterface dialog, int which) 
								{                              
									dialog.cancel();
					              }
					            });
					    builder.create().show();
                  	}
		            else
		            {	
                        // A new task object is made per tap, since an AsyncTask instance can be
                        // executed only once.
                        new service().execute();
	            }
             }
          });            
			bsetting = (ImageView)findViewById(R.id.setting);
			// The popup is rebuilt on each tap: R.menu.popup is inflated and the current USERNAME
			// is added as an extra item with group, id and order 0. Items are recognised by their
			// titles, compared case-insensitively, so titles in the menu resource must match the
			// strings tested below.
			OnClickListener click = new OnClickListener() 
			{
            	@Override
            	public void onClick(View arg0) 
            	{
            		PopupMenu popup = new PopupMenu(getApplicationContext(), arg0);
            	    MenuInflater inflater = popup.getMenuInflater();
            	    inflater.inflate(R.menu.popup, popup.getMenu());
            	    popup.getMenu().add(0,0,0,global.USERNAME);
            	    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
            		{
            	      public boolean onMenuItemClick(MenuItem item)	
            	      {
            	    	  // Each title is tested by a separate if, not else-if; as the titles
            	    	  // differ, one click opens at most one screen, and the username item
            	    	  // triggers nothing unless the name equals one of these titles.
            	    	  if (item.getTitle().toString().equalsIgnoreCase("Master Sync")) 
            	    	    {
            	    		  	Intent home=new Intent(SrList.this,Sync.class);
            	    		  	startActivity(home);  
            	    	    }
            	    	  
            	    	    if (item.getTitle().toString().equalsIgnoreCase("Settings")) 
            	    	    {
            	    		  	Intent home=new Intent(SrList.this,Setting.class);
            	    		  	startActivity(home);  
            	    	    }
            	    	    if (item.getTitle().toString().equalsIgnoreCase("Home")) 
        	    	    	  {
        	    	    		  // Home starts a new SrList on top of this one instead of
        	    	    		  // returning to it, so onCreate runs again for the new instance.
        	    	    		  Intent home=new Intent(SrList.this,SrList.class);
        	    	    		  startActivity(home);  
        	    	    	  }
            	    	    if (item.getTitle().toString().equalsIgnoreCase("SR JC Pending"))
       	    	    	     {
       	    	    		  Intent home=new Intent(SrList.this,SRSync.class);
       	    	    		  startActivity(home);  
       	    	    	     }
            	    	    if (item.getTitle().toString().equalsIgnoreCase("Vehicle Status"))
      	    	    	     {
      	    	    		  Intent home=new Intent(SrList.this,VehicleStatus.class);
      	    	    		  startActivity(home);  
      	    	    	     }
            	    	    if (item.getTitle().toString().equalsIgnoreCase("Help")) 
        	    	    	  {
        	    	    		  Intent home=new Intent(SrList.this,Info.class);
        	    	    		  startActivity(home);  
        	    	    	  }
            	    	    if (item.getTitle().toString().equalsIgnoreCase("SA Master")) 
       	    	    	    {
       	    	    		  Intent home=new Intent(SrList.this,Samaster.class);
       	    	    		  startActivity(home);  
       	    	    	    }

            	    	    if (item.getTitle().toString().equalsIgnoreCase("Kyc"))
   	    	    	    	 {
   	    	    		  	  // Kyc is the only destination that receives the stored username and
   	    	    		  	  // password as extras.
   	    	    		  	  Intent i1 =new Intent(SrList.this,KycActivity.class);
						      i1.putExtra("username",global.USERNAME);  
						      i1.putExtra("password",global.PASSWORD);   
						      startActivity(i1);  
   	    	    	    	}
        	    	    	if (item.getTitle().toString().equalsIgnoreCase("Info")) 
       	    	    	    {
        	    	    		// Row sl='1' of tbl_version must exist, because moveToFirst's
        	    	    		// result is not checked; columns are read by position, with column
        	    	    		// 1 shown as the version and column 3 as the installing date.
        	    	    		db=new SqlHandler(SrList.this);
        	    	    		String vers="Select * from tbl_version where sl='1'";
        	    	    		Cursor updcursor=db.selectQuery( vers );
        	    	    		updcursor.moveToFirst();
        	    	    		String val=updcursor.getString( 1 );                  
        	    	    		String indate=updcursor.getString( 3 );
        		                String dldate=updcursor.getString( 2 );
        		                
       	    	    		  	AlertDialog alertDialog = new AlertDialog.Builder(SrList.this).create();
       	    	    		  	alertDialog.setTitle("");
       	    	    		  	alertDialog.setMessage("Installing Date : "+indate+" \n Release Date :04/26/2019 \n Version : "+val);
       	    	             
       	    	    		  	alertDialog.setButton("OK", new DialogInterface.OnClickListener() 
       	    	    		  	{
       	    	    		  		public void onClick(DialogInterface dialog, int which)
       	    	                 {
       	    	    		  			dialog.dismiss();
       	    	                }
       	    	    		  		});
       	    	    		  	alertDialog.show();
       	    	    		}
        	    	    if (item.getTitle().toString().equalsIgnoreCase("Summary")) 
        	    	    {
       	    	    		  Intent home=new Intent(SrList.this,Summary.class);
       	    	    		  startActivity(home);  
       	    	    	  }
		            if (item.getTitle().toString().equalsIgnoreCase("Logout"))
		            {
		                // Yes blanks USERNAME and auth before opening MainActivity, so a later
		                // refresh from any remaining SrList reaches the invalid-authentication
		                // dialog; this activity is not finished and stays in the back stack.
		                AlertDialog.Builder builder = new AlertDialog.Builder(SrList.this);
		               builder.setTitle("LOGOUT");
		              builder.setMessage("Do you want  to Logout?")
		                           .setCancelable(false)
		                          .setPositiveButton("Yes", new DialogInterface.OnClickListener() 
		                          {
		                               public void onClick(DialogInterface dialog, int id)
		                               {
		                            	   global.USERNAME="";
		                            	   global.auth="";
		                                   Intent home=new Intent(SrList.this,MainActivity.class);
		      							   startActivity(home);     
		                              }
		                          })
		                           .setNegativeButton("No", new DialogInterface.OnClickListener() 
		                           {
					              @Override
								public void onClick(DialogInterface dialog, int which)
					              {
					            	  dialog.cancel();
					              }
					            });
	                         builder.create().show();
	         		         }
		      	
            	        // Returning true marks every click as handled, including the username item
            	        // and any title that matches no branch.
            	        return true;
            	      }
            	    });
    				popup.show();
            	}
			};
			bsetting.setOnClickListener(click);
			 System.out.println("heloooooooooooooooooooooooooooooooooooooooooooooooooosrlistooooo");
      }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main, menu);
        // Returning true makes the inflated activity_main menu visible.
        return true;
    }

    /**
     * Runs after onCreate and on each return to this screen, and is also called directly by the OK
     * buttons of the download dialogs. It repeats the resets and table clearing from onCreate,
     * then reloads the list and the suggestions in the reverse order; the two loads read the table
     * independently, so the order does not change what is shown.
     */
    @Override
    protected void onResume()
    {
    	super.onResume();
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
        Compliantlist.flag=0;
        Compliantlist.vtab="";
        Compliantlist.srno="";
        
        // Clearing Compliant and Performed again here means leaving CreateSR or NewSR and coming
        // back discards whatever those screens stored in these tables.
        SqlHandler1 s12=new SqlHandler1(SrList.this);
        String delcomplit="delete from Compliant";
        s12.executeQuery(delcomplit);
        String delperform="delete from Performed";
        s12.executeQuery(delperform);
        
    	databaseGetDetails();
    	loadAutoData();
   	
	}
    /**
     * Gives the ListView a new SrlistAdapter2 built from this activity alone, so the rows shown
     * are whatever the adapter loads by itself. If construction throws, the error goes to stderr
     * and the list keeps its previous adapter.
     */
    private void databaseGetDetails()
    {
        try 
		{			
			adapter2 = new SrlistAdapter2(SrList.this);
			adapter2.notifyDataSetChanged();
			customer_list_details.setAdapter(adapter2);
        } 	
		catch (Exception e) 
		{
			System.err.println( e );
		}
    }

    /**
     * Collects RegNo from each tbl_VehicleSRList row whose IsJCOpened is 'N' or null and makes
     * them the autosearch suggestions. With no such rows an empty adapter still replaces the old
     * one, so earlier suggestions vanish; duplicate RegNo values are kept, so a vehicle with two
     * open requests is suggested twice. Any exception is printed and leaves the old adapter in
     * place.
     */
    public void loadAutoData()
    {
    try
    {
    	try 
		{			
    		String query15="SELECT RegNo FROM tbl_VehicleSRList where (IsJCOpened ='N' or IsJCOpened isnull)";
    		 Cursor cursor15 = sqldb2.selectQuery( query15 );
    		 cursor15.moveToFirst();
			 List<String> profile = new ArrayList<String>();
			 // This moveToFirst decides whether any row exists; when it returns false the loop is
			 // skipped and profile stays empty.
			 if (cursor15.moveToFirst())
			 {
				 // i only tracks the index for the debug print, where profile.get(i) is the value
				 // just added.
				 int i=0;
	     		  do 
	     		  {
	     		   profile.add(cursor15.getString(0));
	     		   System.out.println("$$$$$$$$$$$$"+cursor15.getString(0)+profile.get(i));
	     		  i++;
	     		  } while (cursor15.moveToNext());
	     		 }
	     		// select_dialog_item is a platform layout holding one text line per suggestion.
	     		adapter =new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,profile);
	     		autosearch.setAdapter(adapter);
	    }
	    catch (Exception e) 
	    {
			System.err.println(e);
		}
        }
		finally 
		{
		}
    }
    /**
     * Puts each of camera, read storage, write storage and phone state that is not yet granted
     * into permissionsList, and asks for all of them in one requestPermissions call; when all four
     * are already granted no request is made. permissionsNeeded receives a readable name each time
     * addPermission returns false.
     */
    private void checkMultiplePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsNeeded = new ArrayList<String>();

            final List<String> permissionsList = new ArrayList<String>();
            if (!addPermission(permissionsList, Manifest.permission.CAMERA))
                permissionsNeeded.add("CAMERA");
            if (!addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read Storage");
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Write Storage");
            if (!addPermission(permissionsList, Manifest.permission.READ_PHONE_STATE))
                permissionsNeeded.add("Phone Status");

            if (permissionsList.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            }

        }
    }

    /**
     * Adds the permission to the list whenever it is not granted, and returns false only when it
     * is not granted and no rationale is to be shown; a granted permission, or a device below API
     * 23, gives true. For example, a CAMERA permission never asked for before is added and returns
     * false, because the rationale flag is false until the user has denied it once.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                // Check for Rationale Option
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }
        }
        return true;
    }

    /**
     * Marks all four permissions as granted first, then overwrites them with the results actually
     * returned, so a permission left out of the request because it was already granted counts as
     * granted. For example, a request for CAMERA and READ_PHONE_STATE answered GRANTED and DENIED
     * leaves READ_PHONE_STATE denied, so the toast is shown, this activity finishes and
     * MainActivity is started.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS: {

                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Initial
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_PHONE_STATE,PackageManager.PERMISSION_GRANTED);
                // Fill with results
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check for camera, storage and phone state
                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    // All Permissions Granted
                } else {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        Toast.makeText(getApplicationContext(), "Service Desk app cannot run without Camera and Storage Permissions.\nRelaunch Service Desk app or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                        finish();
                        Intent intent = new Intent(SrList.this, MainActivity.class);
                        startActivity(intent);

                    }

                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Back does nothing on this screen, so it is left only through the menu, the logout dialog,
     * the permission failure path or the Yes button of the not-responding dialog.
     */
    @Override public void onBackPressed() {}

    /**
     * Turns any value into text for a quoted SQL literal by doubling each single quote; for
     * example O'Neil becomes O''Neil, which SQLite stores as O'Neil. String.valueOf turns null
     * into the four letters null, so a missing value is stored as that text rather than SQL NULL.
     */
    private static String sqlText(Object value)
    {
        return String.valueOf(value).replace("'", "''");
    }
    
    /**
     * Runs the download: onPreExecute shows a progress dialog on the UI thread, doInBackground
     * builds and posts the request and rewrites the local tables, and onPostExecute reloads the
     * list and reports the outcome. The returned string, "finished" or "failed", selects the
     * closing dialog.
     */
    private class service extends  AsyncTask< Void , Void , String >
    {
    	
    	ProgressDialog pd;
	    protected void onPreExecute( )
	    {
	    	// The dialog is indeterminate and stays up until one of the dismiss calls in the
	    	// failure path or in onPostExecute.
	    	pd=ProgressDialog.show(SrList.this,"Please wait...","Downloading Service Request...",true);
	    }
		@Override
		protected String doInBackground(Void... arg0)
		{
			System.out.println("In DoIn Background");
			SrList.this.setProgress(3);
	  		  try {
					u2=new UrlService();
			  	
			     // BookingDate is today's date in the device's default time zone, written as
			     // two-digit month, two-digit day and four-digit year, separated by slashes.
			     DateFormat dfDate = new SimpleDateFormat("MM/dd/yyyy");
			     String datetime = dfDate.format(new Date());
			    System.out.println("date time "+datetime);
                                                            
                    // global.auth is placed inside the wsse:Security header as it is, and DivId,
                    // BookingDate and OrgId fill the body; nothing is XML-escaped, so these values
                    // must already be valid XML text.
                    String r1 ="<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
          	                         "<SOAP:Header>" +
          	                         "<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"+
  							         global.auth+
  							         "</wsse:Security>" +
  							         "</SOAP:Header>"+
  							         "<SOAP:Body>" +
  							          "<wsSRHistoryDetailsOfScheduledJob xmlns=\"http://schemas.cordys.com/default\">" +
  							             "<DivId>"+global.DIVCODE+"</DivId>"+
								         "<BookingDate>"+datetime+"</BookingDate>" +
										 "<OrgId>"+global.ORGCODE+"</OrgId>"+
								         "</wsSRHistoryDetailsOfScheduledJob>"+
				                   "</SOAP:Body>"+
				                   "</SOAP:Envelope>";
                    System.out.println("srrequest-------"+r1);
                    String srresp2 = u2.GetWebAuth2(r1);
                    System.out.println("srresponse-------"+srresp2);
	                System.out.println("***********************************************************");
	               
	               try 
	                {
	            	 if(srresp2!="")
	            	{
	            	 // The reply goes through doparsesr1 and its result through doparsesr before
	            	 // any table is touched; every delete and insert below then works from the
	            	 // counts and arrays held in GSRLIST, GCustComp, GVehBH, GSRH and GCampain.
	            	 String srresp = u2.doparsesr1(srresp2);
	                 u2.doparsesr(srresp);
	          		// delete downloaded SR data, keeping entries whose Channel is 'VTABS SR'
	          		
	              	String cdel="Delete from tbl_VehicleHistoryComplaintList Where SHNo In (Select SHNo from tbl_VehicleHistoryList Where SRNo In (Select SRNo from tbl_VehicleSRList Where (Channel<>'VTABS SR' OR Channel Is Null)))";
	              	sqldb2.executeQuery( cdel );
	              	
	              	String hdel="Delete from tbl_VehicleHistoryList Where SRNo In (Select SRNo from tbl_VehicleSRList Where (Channel<>'VTABS SR' OR Channel Is Null))";
	              	sqldb2.executeQuery( hdel );
	              	
	              	String campdel="Delete from tbl_VehicleSRCampaignList Where SRNo In (Select SRNo from tbl_VehicleSRList Where (Channel<>'VTABS SR' OR Channel Is Null))";
	              	sqldb2.executeQuery( campdel );
	              	
	              	String cmpdel="Delete from tbl_VehicleSRComplaintList Where SRNo In (Select SRNo from tbl_VehicleSRList Where (Channel<>'VTABS SR' OR Channel Is Null))";
	              	sqldb2.executeQuery( cmpdel );
	              	
	              	String srdel="Delete from tbl_VehicleSRList Where (Channel<>'VTABS SR' OR Channel Is Null)";
	              	sqldb2.executeQuery( srdel );
	              	
	                System.out.println("Number of999999999999999999999999999 "+GSRLIST.NSRL);
					// Each downloaded request is checked against tbl_ServiceRequest and its job
					// card. The CASE gives 'SR' when there is no job card, 'SR-JC' when a job card
					// exists but the request is not synced, 'JC' when the request is synced but
					// the job card has IsSync 0, and '' otherwise; pairs with both IsSync at 1 are
					// filtered out. 'JC' and 'SR-JC' keep the local data and insert nothing; ''
					// and 'SR' clear and re-insert; no row at all inserts only.
					for(int i=0;i<GSRLIST.NSRL;i++)
					{
							String cquery = "SELECT _id FROM tbl_VehicleSRList where SRNo='"+ sqlText(GSRLIST.number[i])+ "'";
							Cursor cefficiency = sqldb.selectQuery( cquery );
							String cquery6 = "Select Case When B.VTABSSRNo Is Not Null Then Case When A.IsSync=1 Then Case When B.IsSync=0 Then 'JC' Else '' End Else 'SR-JC' End Else 'SR' End SyncStatus from tbl_ServiceRequest A Left Outer Join tbl_ServiceRequestJobCard B On A.VTABSSRNo=B.VTABSSRNo Where Not (A.IsSync=1 And B.IsSync=1) and A.SRNo ='"+ sqlText(GSRLIST.number[i])+ "'";
							Cursor cefficiency6 = db.selectQuery( cquery6 );
							System.out.println("query 6 "+cquery6);
							System.out.println("cursor length6"+cefficiency6.getCount());
							if(cefficiency6.getCount()>0)
							{
								cefficiency6.moveToFirst();
								String syncmode=cefficiency6.getString( 0 ).toString();
								System.out.println("SYNC CASE"+syncmode);
								if(syncmode.equalsIgnoreCase("jc")||syncmode.equalsIgnoreCase("sr-jc"))
								{
									System.out.println("SYNC CASE"+syncmode);
								}
								else
								{
	              	
	    				// Clears this SRNo's local request data in child-to-parent order, job card
	    				// details, job card, complaints and then the request, before the list row
	    				// is written again.
	    				String cmpdele2="Delete from tbl_ServiceRequestJobCardDetails Where SRNo ='"+ sqlText(GSRLIST.number[i])+ "'";
	    				sqldb2.executeQuery( cmpdele2 );
	    				
	    				String cmpdele3="Delete from tbl_ServiceRequestJobCard Where SRNo ='"+ sqlText(GSRLIST.number[i])+ "'";
	    				sqldb2.executeQuery( cmpdele3 );
	    				
	    				String cmpdele1="Delete from tbl_ServiceRequestComplaints Where SRNo='"+ sqlText(GSRLIST.number[i])+ "' ";
						sqldb2.executeQuery( cmpdele1 );
						
						String cmpdele="Delete from tbl_ServiceRequest Where SRNo='"+ sqlText(GSRLIST.number[i])+ "' ";
						sqldb2.executeQuery( cmpdele );
  					  
	    				// Values match the column list by position: IsOpened is the literal 'N',
	    				// VTABSSRNo is an empty string and every other value passes through
	    				// sqlText. A new column has to go at the same position in both lists here
	    				// and in the twin insert of the no-match branch.
	    				String insert1="INSERT INTO tbl_VehicleSRList(SRId," +
						                                              "SRNo," +
						                                              "ServiceType," +
							                                          "ChassisNo," +
							                                          "FirstName," +
							                                          "LastName," +
							                                          "Status," +
							                                          "RegNo," +
							                                          "KMS," +
		    	                                                      "BookedDate," +
		    	                                                      "ParentProductLine," +
		    	                                                      "RevistFlag," +
		    	                                                      "PrevJCOpenedFlag," +
		    	                                                      "AMCFlag," +
		    	                                                      "JDPFlag," +
		    	                                                      "WarrantyFlag," +
		    	                                                      "EWFlag," +
		    	                                                      "Channel," +
		    	                                                      "AssignedToSA," +
		    	                                                      "Description," +
		    	                                                      "DivisionId," +
		    	                                                      "OriginId," +
		    	                                                      "CampaignFlag," +
		    	    	                                              "operation," +
		    	    	                                              "LabourRateList," +
		    	    	                                              "InsuranceCo,"+
		    	    	                                              "IsOpened,"+
		    	    	                                              " CustAddress1 " + 
		    	    	                                              " , CustAddress2 " + 
		    	    	                                              " , City " + 
		    	    	                                              " , CState " + 
		    	    	                                              " , PinCode " + 
		    	    	                                              " , Country " + 
		    	    	                                              " , PhoneNos " + 
		    	    	                                              " , EmailId"+
		    	    	                                              ", Model"+
		    	    	                                              ", Colour"+
		    	    	                                              ",SoldOn"+
		    	    	                                              ", EngineNumber"+
		    	    	                                              ",VTABSSRNo"+
		    	    	                                              ",amc"+
		    	    	                                              ",jcopen)"+
		    	    	                                              
	    				                                         " values ("+"'"+
								                                              sqlText(GSRLIST.id[i])+"','"
								                                              +sqlText(GSRLIST.number[i])+"','"
								                                              +sqlText(GSRLIST.srtype[i])+"','"
							                                         	      +sqlText(GSRLIST.chassisnum[i])+"','"
							                                         	      +sqlText(GSRLIST.fname[i])+"','"
							                                         	      +sqlText(GSRLIST.lname[i])+"','"
							                                        	      +sqlText(GSRLIST.status[i])+"','"
							                                          	      +sqlText(GSRLIST.regnum1[i])+"','"
							                                          	      +sqlText(GSRLIST.curkms[i])+"','"
								                                          	  +sqlText(GSRLIST.tmbbooking[i])+"','"
								                                          	  +sqlText(GSRLIST.ppl[i])+"','"
			                                                                  +sqlText(GSRLIST.revisitflag[i])+"','"
			                                                                  +sqlText(GSRLIST.jobcardopenflag[i])+"','"
						                                                      +sqlText(GSRLIST.amcflag[i])+"','"
						                                                      +sqlText(GSRLIST.jdpflag[i])+"','"
						                                                      +sqlText(GSRLIST.warrentyflag[i])+"','"
						                                                      +sqlText(GSRLIST.extendedwarrentyflag[i])+"','"
						                                                      +sqlText(GSRLIST.channel[i])+"','"
						                                                      +sqlText(GSRLIST.assignedto[i])+"','"
						                                                      +sqlText(GSRLIST.description[i])+"','"
						                                                      +sqlText(GSRLIST.divid[i])+"','"
						                                                      +sqlText(GSRLIST.orgid[i])+"','"
						                                                      +sqlText(GSRLIST.campaignflag[i])+"','"
		    					                                              +sqlText(GSRLIST.oper[i])+"','"
		    					                                              +sqlText(GSRLIST.rate[i])+"','"//labour rate
		    					                                              +sqlText(GSRLIST.ins[i])+"','N','"//insurance co
		    					                                              +sqlText(GSRLIST.addr1[i])+"','"
		    					                                              +sqlText(GSRLIST.addr2[i])+"','"
		    					                                              +sqlText(GSRLIST.city[i])+"','"
		    					                                              +sqlText(GSRLIST.state[i])+"','"
		    					                                              +sqlText(GSRLIST.pin[i])+"','"
		    					                                              +sqlText(GSRLIST.country[i])+"','"
		    					                                              +sqlText(GSRLIST.phone[i])+"','"
		    					                                              +sqlText(GSRLIST.email[i])+"','"
		    					                                              +sqlText(GSRLIST.model[i])+"','"
		    					                                              +sqlText(GSRLIST.color[i])+"','"
		    					                                              +sqlText(GSRLIST.soldon[i])+"','"
		    					                                              +sqlText(GSRLIST.engineno[i])+"','"
		    					                                              +""+"','"+sqlText(GSRLIST.amc[i])+"','"+sqlText(GSRLIST.Jobcardopen[i])+"'"+
								                                              		")";
					      
						sqldb2.executeQuery( insert1 );
						System.out.println("query-------"+ insert1+i);

								}
					}
							else
							{
								// Same insert as above, used when the sync-status query returns no
								// row; there is no local request data for this SRNo, so nothing is
								// deleted first.
								String insert1="INSERT INTO tbl_VehicleSRList(SRId,"+
								                                              "SRNo,"+
								                                              "ServiceType,"+
									                                          "ChassisNo,"+
									                                          "FirstName,"+
									                                          "LastName,"+
									                                          "Status,"+
									                                          "RegNo,"+
									                                          "KMS,"+
									                                          "BookedDate,"+
									                                          "ParentProductLine,"+
								                                              "RevistFlag,"+
								                                              "PrevJCOpenedFlag,"+
								                                              "AMCFlag,"+
								                                              "JDPFlag,"+
								                                              "WarrantyFlag,"+
								                                              "EWFlag,"+
								                                              "Channel,"+
								                                              "AssignedToSA,"+
								                                              "Description,"+
								                                              "DivisionId,"+
								                                              "OriginId,"+
								                                              "CampaignFlag,"+
							    		                                      "operation,"+
							    		                                      "LabourRateList,"+
							    		                                      "InsuranceCo,"+
							    		                                      "IsOpened,"+
							    		                                      
		    	                                              " CustAddress1 " + 
		    	                                              " , CustAddress2 " + 
		    	                                              " , City " + 
		    	                                              " , CState " + 
		    	                                              " , PinCode " + 
		    	                                              " , Country " + 
		    	                                              " , PhoneNos " + 
		    	                                              " , EmailId"+
		    	                                              ", Model"+
		    	                                              ", Colour"+
		    	                                              ",SoldOn"+
		    	                                              ", EngineNumber"+
		    	                                              ",VTABSSRNo"+
		    	                                              ",amc"+
		    	                                              ",jcopen)"+
		    	    	
							                                " values ("+"'"+sqlText(GSRLIST.id[i])+"','"
								                                        +sqlText(GSRLIST.number[i])+"','"
								                                        +sqlText(GSRLIST.srtype[i])+"','"
							                                         	+sqlText(GSRLIST.chassisnum[i])+"','"
							                                         	+sqlText(GSRLIST.fname[i])+"','"
							                                         	+sqlText(GSRLIST.lname[i])+"','"
							                                        	+sqlText(GSRLIST.status[i])+"','"
							                                          	+sqlText(GSRLIST.regnum1[i])+"','"
							                                          	+sqlText(GSRLIST.curkms[i])+"','"
							                                          	+sqlText(GSRLIST.tmbbooking[i])+"','"
							                                          	+sqlText(GSRLIST.ppl[i])+"','"
							                                          	+sqlText(GSRLIST.revisitflag[i])+"','"
							                                          	+sqlText(GSRLIST.jobcardopenflag[i])+"','"
							                                          	+sqlText(GSRLIST.amcflag[i])+"','"
							                                          	+sqlText(GSRLIST.jdpflag[i])+"','"
							                                          	+sqlText(GSRLIST.warrentyflag[i])+"','"
							                                          	+sqlText(GSRLIST.extendedwarrentyflag[i])+"','"
							                                          	+sqlText(GSRLIST.channel[i])+"','"
							                                          	+sqlText(GSRLIST.assignedto[i])+"','"
							                                          	+sqlText(GSRLIST.description[i])+"','"
							                                          	+sqlText(GSRLIST.divid[i])+"','"
							                                          	+sqlText(GSRLIST.orgid[i])+"','"
							                                          	+sqlText(GSRLIST.campaignflag[i])+"','"
			    					                                    +sqlText(GSRLIST.oper[i])+"','"
			    					                                    +sqlText(GSRLIST.rate[i])+"','"//labour rate
			    					                                    +sqlText(GSRLIST.ins[i])+"','N','" //insurance co
			    					                                    +sqlText(GSRLIST.addr1[i])+"','"
			    					                                    +sqlText(GSRLIST.addr2[i])+"','"
			    					                                    +sqlText(GSRLIST.city[i])+"','"
			    					                                    +sqlText(GSRLIST.state[i])+"','"
			    					                                    +sqlText(GSRLIST.pin[i])+"','"
			    					                                    +sqlText(GSRLIST.country[i])+"','"
			    					                                    +sqlText(GSRLIST.phone[i])+"','"
			    					                                    +sqlText(GSRLIST.email[i])+"','"
			    					                                    +sqlText(GSRLIST.model[i])+"','"
			    					                                    +sqlText(GSRLIST.color[i])+"','"
			    					                                    +sqlText(GSRLIST.soldon[i])+"','"
			    					                                    +sqlText(GSRLIST.engineno[i])+"','"
			    					                                    +""+"','"+sqlText(GSRLIST.amc[i])+"','"+sqlText(GSRLIST.Jobcardopen[i])+"'"+
								                                		")";
							  
		    			
								sqldb2.executeQuery( insert1 );
								System.out.println("query-------"+ insert1+i);
							}
						
				
					}
					
					
					System.out.println("Successfully inserted Sr detail  list-----");
					System.out.println("Number of CustComp "+GCustComp.NCC);
						// A complaint is inserted only when the lookup built from GCustComp.id and
						// srnum finds no row in tbl_VehicleSRComplaintList, so a complaint that is
						// already present is not added twice; CRMDMSFlag is stored as '0' and
						// VTABSSRNo as an empty string.
						for(int i=0;i<GCustComp.NCC;i++)
						{
							String cquery="SELECT * FROM tbl_VehicleSRComplaintList where ComplaintCode='"+ sqlText(GCustComp.id[i])+ "' and SRNo='"+sqlText(GCustComp.srnum[i])+"'";
							Cursor cefficiency = sqldb2.selectQuery( cquery );
							if(cefficiency.getCount()<=0)
							{
	
							String insert1="INSERT INTO tbl_VehicleSRComplaintList(SRNo,ComplaintId,ComplaintCode,ComplaintDesc,CustomerVoice,RepeatFlag,CRMDMSFlag,VTABSSRNo) values " +
									"("+"'"+sqlText(GCustComp.srnum[i])+"','"+
										sqlText(GCustComp.id[i])+"','"+
										sqlText(GCustComp.code[i])+"','"+
										sqlText(GCustComp.desc[i])+"','"+
										sqlText(GCustComp.voice[i])+"','"+
										sqlText(GCustComp.rf[i])+"','"+"0"+"','"+""+"'"+
										")";						
							sqldb2.executeQuery( insert1 );
							System.out.println("query-------"+ insert1+i);
							}
						}
						System.out.println("Successfully inserted compliant detail  list-----");
					
					// Each history entry takes the SRNo of the first tbl_VehicleSRList row whose
					// ChassisNo matches through LIKE, and is skipped when there is none. SQLite's
					// LIKE ignores ASCII case and treats % and _ in the chassis text as wildcards.
					for(int i=0;i<GVehBH.NVH;i++)
					{
						
						String query="select SRNo from tbl_VehicleSRList where ChassisNo LIKE '"+sqlText(GVehBH.chass[i])+"'";
								Cursor cursor = sqldb2.selectQuery( query );
								if(cursor.moveToFirst())
								{
							           String c= cursor.getString(0);
								       System.out.println("c!!!!!!!!!!!!!!-------"+ c);
								       String insert1="INSERT INTO tbl_VehicleHistoryList(SRNo,SHNo,ServiceDate,ServicedAtDealer,KMS,Hours,ServiceType,ChassisNo)" +
										" values ("+"'"+sqlText(c)+"','"+
												sqlText(GVehBH.shnum[i])+"','"+
												sqlText(GVehBH.sdate[i])+"','"+
												sqlText(GVehBH.dealer[i])+"','"+
												sqlText(GVehBH.kms[i])+"','"+
												sqlText(GVehBH.hrs[i])+"','"+
												sqlText(GVehBH.styp[i])+"','"+
												sqlText(GVehBH.chass[i])+"'"+
												")";
				                    sqldb2.executeQuery( insert1 );
						            System.out.println("query--his-----"+ insert1+i);
					            }
					}
				
					System.out.println("Successfully inserted tbl_VehicleHistoryList list-----");
					
					// History complaints are inserted without a duplicate check; the earlier
					// delete removes only those whose SHNo belongs to history linked to requests
					// that were cleared.
					for(int i=0;i<GSRH.NCH;i++)
					{
							String insert1="INSERT INTO tbl_VehicleHistoryComplaintList(SHNo,ComplaintCode,ComplaintDesc,DealerName)" +
									" values ("+"'"+
									sqlText(GSRH.shno[i])+"','"+
									sqlText(GSRH.code[i])+"','"+
									sqlText(GSRH.des[i])+"','"+
									sqlText(GSRH.dealer[i])+"'"+
									")";						
							sqldb2.executeQuery( insert1 );
							System.out.println("query-------"+ insert1+i);
						
					}
					System.out.println("Successfully inserted VehicleHistory compliant detail  list-----");
					// Campaign rows are inserted as given, one per array entry, with every value
					// passed through sqlText.
					for(int i=0;i<GCampain.NCAP;i++)
						{
	
							String insert1="INSERT INTO tbl_VehicleSRCampaignList(SRNo,RegNo,ChassisNo,CampaignName,CampaignStDate,CampaignEndDate,Objective)" +
									" values ("+"'"+
									sqlText(GCampain.srno[i])+"','"+
									sqlText(GCampain.reg[i])+"','"+
									sqlText(GCampain.chass[i])+"','"+
									sqlText(GCampain.campname[i])+"','"+
									sqlText(GCampain.sdate[i])+"','"+
									sqlText(GCampain.edate[i])+"','"+
									sqlText(GCampain.obj[i])+"'"+
									")";						
							sqldb2.executeQuery( insert1 );
							System.out.println("query-------"+ insert1+i);
						}
					System.out.println("Successfully inserted tbl_VehicleSRCampaignList list-----");
	               }
	                else
	                {
	                	
	                	 // Yes finishes this activity and No only closes the dialog; either way
	                	 // the task returns "failed" and onPostExecute then shows its own failure
	                	 // dialog as well.
	                	 AlertDialog.Builder builder1 = new AlertDialog.Builder(SrList.this);
						    builder1.setTitle("SERVICE Not Responding");
						    builder1.setMessage("Click yes to exit!")
						            .setCancelable(false)
						            .setPositiveButton("Yes", new DialogInterface.OnClickListener()
						            {
						                    @Override
						                     public void onClick(DialogInterface arg0, int arg1)
						                      {	  
						                    	 finish();
										 		                                 
						                      }
						              })
						             .setNegativeButton("No",new DialogInterface.OnClickListener()
						             {
						              @Override
						              
									public void onClick(DialogInterface dialog, int which) 
									{                              
										dialog.cancel();
						              }
						            });
						    // shown on the UI thread, as a dialog needs a Looper
						    runOnUiThread(new Runnable() {
						        @Override
						        public void run() {
						            builder1.create().show();
						        }
						    });
						    return "failed";
	                }   
	    		  
	                } 
	                catch (Exception e)
	                {
                      // Any exception while parsing or writing lands here: the list adapter is
                      // rebuilt and the progress dialog dismissed from this background thread, and
                      // "failed" is returned, after which onPostExecute rebuilds and dismisses
                      // again.
                      databaseGetDetails();
                     pd.dismiss();
	                   return "failed";
	                }  
		  		
		  			}
		  		catch(Exception e)
		  		{
		  			// Reached only by errors raised before the inner try, such as building the
		  			// request or the web call, because the inner catch handles everything after
		  			// that point.
		  			e.printStackTrace();
		  			return "failed";
		  		}
	  		 // Reached only when the inner block finishes without returning, which makes the
	  		 // success dialog appear.
	  		 return "finished";
		 }
		/**
		 * Runs on the UI thread: reloads the list, counts open requests assigned to the signed-in
		 * user and shows that count next to GSRLIST.NSRL, or a no-connection dialog for any
		 * "failed" result. For example, 12 downloaded requests of which 5 are open and assigned to
		 * this user show Download : 5 and Total Download : 12. Both OK buttons call onResume to
		 * clear tables and reload.
		 */
		@Override
	    protected void onPostExecute(String result)
	    {
			databaseGetDetails();
			
			// IsJCOpened 'N' or NULL is the same open-request test loadAutoData uses, here
			// narrowed to rows whose AssignedToSA equals the current USERNAME and ordered by SRNo.
			String rec="SELECT  * FROM tbl_VehicleSRList  where (IsJCOpened ='N' or IsJCOpened is null) and AssignedToSA ='"+sqlText(Variable.USERNAME)+"'  ORDER BY SRNo";
		    db=new SqlHandler(SrList.this);
			Cursor cursor2 = db.selectQuery( rec );
			String total1=String.valueOf( cursor2.getCount() );
		
		  if("finished".equals(result))
		  {
				AlertDialog.Builder builder = new AlertDialog.Builder(SrList.this);
				builder.setTitle("SERVICE REQUEST");	
				builder.setMessage(global.USERNAME+" Download : "+total1+"\nTotal Download : "+GSRLIST.NSRL)
				            .setCancelable(false)
				            .setPositiveButton("OK", new DialogInterface.OnClickListener()
				            {
				                    @Override
				                     public void onClick(DialogInterface arg0, int arg1)
				                      {				  
				                    	 onResume();
				                      }
				              });
				builder.create().show();
				// Dismissed only after the result dialog is shown, so the progress dialog covers
				// the screen until the outcome is visible.
				pd.dismiss();
			  } 
		  else
            {	
                AlertDialog.Builder builder = new AlertDialog.Builder(SrList.this);
			    builder.setTitle("No Internet Connection");
			    builder.setMessage("No Service Request Downloaded")
			            .setCancelable(false)
			            .setPositiveButton("OK", new DialogInterface.OnClickListener()
			            {
			                    @Override
			                     public void onClick(DialogInterface arg0, int arg1)
			                      {	  
			                     	onResume();
			                      }
			              });
			    builder.create().show();
			    pd.dismiss();
		    }
		}
	}
}
