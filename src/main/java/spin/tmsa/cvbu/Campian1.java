/*
 * Shows a list of campaign entries for the srid passed in the intent, using the same camp1 layout
 * as Campian but filling the list through campAdapter1. The activity itself only wires the list, a
 * home link that finishes it, and a popup menu whose items are routed by title. The back key is
 * disabled, so the home link, the menu and logout are the only ways out.
 */
package spin.tmsa.cvbu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.Global.Variable;
import com.MelraVik.SqlHandler;
import com.MelraVik.SqlHandler1;
import com.adapter.campAdapter1;

public class Campian1 extends   Activity{
	public SqlHandler db;
	public SqlHandler1 db1;
	TextView next;
	campAdapter1 hadapter;
	String id;
	  String selectQuery,selectQuery1;
	  Cursor cur;
	 
	     TextView txtcomp,txtshno,txttype,txtdelear,txtsdate,txtkms,txthrs,txtparts,txtjob;
	     LinearLayout lin1,lin2,lin3,lin4;
	       
	     ImageView bsetting;
		 ListView shview;
		
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camp1);
		next=(TextView)findViewById(R.id.home);
		  db1= new SqlHandler1(Campian1.this);
		db= new SqlHandler(Campian1.this);
		// An intent without extras makes getExtras() null, and this line throws.
		id = getIntent().getExtras().getString("srid");
		shview = (ListView)findViewById(R.id.listView1);
		System.out.println("Campin id"+id);
		// campAdapter1 receives the activity context and the srid; a null srid is passed on
		// unchanged.
		hadapter= new campAdapter1(Campian1.this,id);
		shview.setAdapter(hadapter);
		next.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		bsetting = (ImageView) findViewById(R.id.setting);
		View.OnClickListener icon_listner = new View.OnClickListener() {
			public void onClick(View v) {
				// The popup is rebuilt on each tap, and the username is added as an extra item
				// with id 0 that matches none of the title branches.
				PopupMenu pm = new PopupMenu(getApplicationContext(), v);
				pm.getMenuInflater().inflate(R.menu.popupall, pm.getMenu());
				// Inflating the Popup using xml file

				pm.getMenu().add(0, 0, 0, Variable.USERNAME);
				pm.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

					public boolean onMenuItemClick(MenuItem item) {
						if (item.getTitle().toString()
								.equalsIgnoreCase("Settings")) {
							Intent intent0 = new Intent(Campian1.this,
									Setting.class);
							startActivity(intent0);

						} else if (item.getTitle().toString()
								.equalsIgnoreCase("Help")) {
							Intent intent0 = new Intent(Campian1.this,
									Info.class);
							startActivity(intent0);

						}

						else if (item.getTitle().toString()
								.equalsIgnoreCase("Home")) {
							// SrList is started on top, and this activity stays underneath.
							Intent intent0 = new Intent(Campian1.this,
									SrList.class);
							startActivity(intent0);

						}

						else if (item.getTitle().toString()
								.equalsIgnoreCase("Logout")) {

							AlertDialog.Builder builder = new AlertDialog.Builder(
									Campian1.this);
							builder.setTitle("LOGOUT");
							builder.setMessage("Do you want  to Logout?")
									.setCancelable(false)
									.setPositiveButton("Yes",
											new DialogInterface.OnClickListener() {

												public void onClick(
														DialogInterface dialog,
														int id) {
													// Logout clears only the global USERNAME and auth
													// before opening MainActivity, with no cookie
													// removal and no intent flags.
													Variable.USERNAME = "";

													Variable.auth = "";

													Intent i = new Intent(
															Campian1.this,
															MainActivity.class);
													startActivity(i);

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
							AlertDialog alert11 = builder.create();
							alert11.show();

						}

						// Returning true consumes every menu click.
						return true;
					}
				});
				pm.show(); // showing popup menu
			}
		};
		 bsetting.setOnClickListener(icon_listner); // setting
	}

	
	/**
	 * Overridden with no body, so pressing back has no effect.
	 */
	@Override
	public void onBackPressed() {
		
	}

}
