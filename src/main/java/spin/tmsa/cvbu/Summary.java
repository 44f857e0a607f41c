/*
 * Shows a list backed by a SummaryAdapter and offers navigation from it. onCreate relaxes
 * StrictMode, creates two SqlHandler instances, attaches the adapter to the list view, and wires
 * the home label to SrList and the settings icon to a popup whose items open sync, settings,
 * pending, help or login screens. The back key is disabled.
 */
package spin.tmsa.cvbu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.TextView;

import com.Global.Variable;
import com.MelraVik.SqlHandler;
import com.adapter.SummaryAdapter;
import com.evbevex.UrlService;

public class Summary extends Activity {
	Variable global = new Variable();
	TextView home,back;
	ImageView newsr;
	SqlHandler db,sqldb2;

	ImageView bsetting,refresh;
	SearchView search;
	private ListView customer_list_details;
	public ArrayAdapter<String> adapter;
	SummaryAdapter adapter2;
	ProgressDialog progress;
	UrlService urlService;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.summary);
		// On API 9 and later, permitAll lifts StrictMode's checks for the main thread, so disk or
		// network work started there is not flagged.
		if (android.os.Build.VERSION.SDK_INT >=9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);            	
		}
	
		home = (TextView)findViewById(R.id.home);
        sqldb2 = new SqlHandler(this);
        db = new SqlHandler(this);	
		
		customer_list_details = (ListView) findViewById(R.id.listView1);
		// The adapter is built with this activity as its context and set once; nothing here
		// rebuilds the list on resume.
		databaseGetDetails1();
		home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Starts a new SrList instead of finishing, so this screen remains underneath.
				Intent inte = new Intent(Summary.this, SrList.class);
				startActivity(inte);
				
			}
		});
		//=========================ACTION BAR SETTINGS===========================//
		bsetting = (ImageView)findViewById(R.id.setting);
		// Same popup pattern as the settings screen but inflated from popupveh; the user name is
		// appended as an extra item and titles are compared ignoring case.
		View.OnClickListener listener3 =  new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PopupMenu popup = new PopupMenu(getApplicationContext(), v);
				MenuInflater inflater = popup.getMenuInflater();
				inflater.inflate(R.menu.popupveh, popup.getMenu());
				popup.getMenu().add(0, 0, 0, Variable.USERNAME);
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					public boolean onMenuItemClick(MenuItem item) {
						if(item.getTitle().toString().equalsIgnoreCase("Master Sync")){
							Intent inte = new Intent(Summary.this, Sync.class);
							startActivity(inte);
						}
						else if(item.getTitle().toString().equalsIgnoreCase("Home")){
							Intent inte = new Intent(Summary.this, SrList.class);
							startActivity(inte);
						}
						else if(item.getTitle().toString().equalsIgnoreCase("Settings")){
							Intent inte = new Intent(Summary.this, Setting.class);
							startActivity(inte);
						}
						else if(item.getTitle().toString().equalsIgnoreCase("SR JC Pending")){
							Intent inte = new Intent(Summary.this, SRSync.class);
							startActivity(inte);
						}
						else if(item.getTitle().toString().equalsIgnoreCase("Help")){
							Intent inte = new Intent(Summary.this, Infoveh.class);
							startActivity(inte);
						}
						else if(item.getTitle().toString().equalsIgnoreCase("LOGOUT")){
						    AlertDialog.Builder builder = new AlertDialog.Builder(Summary.this);
							builder.setTitle("LOGOUT");
							builder.setMessage("Do you want  to Logout?")
							.setCancelable(false)
							.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
								// Yes clears Variable.USERNAME and Variable.auth before opening
								// MainActivity; No only dismisses the dialog.
								public void onClick(DialogInterface dialog, int id) {
									Variable.USERNAME="";
									Variable.auth = "";
									Intent inte = new Intent(Summary.this, MainActivity.class);
									startActivity(inte);
								}
							}).setNegativeButton("No",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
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
		bsetting.setOnClickListener(listener3);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		// Returning true makes the activity_main menu appear as the options menu.
		return true;
	}

    /**
     * Attaches a new SummaryAdapter to the list view; calling it again would replace the adapter
     * and its rows.
     */
    private void databaseGetDetails1() {
    	
    	adapter2 = new SummaryAdapter(this);
    	customer_list_details.setAdapter(adapter2);
    	
    }

	/**
	 * The empty body makes the back key do nothing here; the home label or the menu leave the
	 * screen.
	 */
	@Override
	public void onBackPressed() {
	} 
}
