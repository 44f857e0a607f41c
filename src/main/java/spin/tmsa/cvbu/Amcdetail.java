/*
 * Shows the AMC value stored for one service request, found by the srid extra in the starting
 * intent. It reads tbl_VehicleSRList first and falls back to tbl_ServiceRequest only when that
 * table has no row, closing each cursor before the next query or at the end. The screen also has a
 * home link that finishes it and a popup menu for settings, help, the request list and logout, and
 * it ignores the back key.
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
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.Global.Variable;
import com.MelraVik.SqlHandler;
import com.MelraVik.SqlHandler1;

public class Amcdetail extends   Activity{
	public SqlHandler db;
	public SqlHandler1 db1;
	TextView txt,next;
	ImageView bsetting;
	String id;
	
	  String selectQuery,selectQuery1;
	  Cursor cur;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.amcdetail);
		txt=(TextView)findViewById(R.id.textView2);
		next=(TextView)findViewById(R.id.home);
		// The intent must carry extras; without them getExtras() returns null and this line
		// throws.
		id = getIntent().getExtras().getString("srid");
		 db= new SqlHandler(this);
		 // quotes doubled so the id stays a single SQL literal
		 String safeId = id == null ? null : id.replace("'", "''");
		 // For srid AB'12, safeId becomes AB''12 and the query ends with SRNo = 'AB''12'.
		 selectQuery = "SELECT  amc FROM tbl_VehicleSRList where SRNo = '"+ safeId +"'";
		    cur = db.selectQuery(selectQuery);
			 cur.moveToFirst();
			 // With a row present, column 0 is the amc value selected above.
			 if(cur.getCount()>0)
			 {
				 txt.setText(cur.getString(0).toString());
			 }
			 else
			 {
				 // The first cursor is closed before cur is reassigned, so only the second one is
				 // left for the close below.
				 cur.close();
				 selectQuery = "SELECT  amc FROM tbl_ServiceRequest where SRNo = '"+ safeId +"'";
				    cur = db.selectQuery(selectQuery);
					 cur.moveToFirst();
					 // When neither table has the SR, txt keeps whatever text the layout gives it.
					 if(cur.getCount()>0)
					 {
						 txt.setText(cur.getString(0).toString());
					 }
			 }
		 
		// Closes whichever cursor cur holds last: the first one on a hit, the second one after the
		// fallback.
		cur.close();
		next.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		bsetting = (ImageView) findViewById(R.id.setting);
		// A new popup is built on each tap, and items are routed by their title compared
		// case-insensitively, so a title change in the menu resource must be matched here.
		View.OnClickListener icon_listner = new View.OnClickListener() {
			public void onClick(View v) {
				PopupMenu pm = new PopupMenu(getApplicationContext(), v);
				pm.getMenuInflater().inflate(R.menu.popupall, pm.getMenu());
				// Inflating the Popup using xml file

				pm.getMenu().add(0, 0, 0, Variable.USERNAME);
				pm.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

					public boolean onMenuItemClick(MenuItem item) {
						if (item.getTitle().toString()
								.equalsIgnoreCase("Settings")) {
							Intent intent0 = new Intent(Amcdetail.this,
									Setting.class);
							startActivity(intent0);

						} else if (item.getTitle().toString()
								.equalsIgnoreCase("Help")) {
							Intent intent0 = new Intent(Amcdetail.this,
									Info.class);
							startActivity(intent0);

						}

						else if (item.getTitle().toString()
								.equalsIgnoreCase("Home")) {
							Intent intent0 = new Intent(Amcdetail.this,
									SrList.class);
							startActivity(intent0);

						}

						else if (item.getTitle().toString()
								.equalsIgnoreCase("Logout")) {

							AlertDialog.Builder builder = new AlertDialog.Builder(
									Amcdetail.this);
							builder.setTitle("LOGOUT");
							builder.setMessage("Do you want  to Logout?")
									.setCancelable(false)
									.setPositiveButton("Yes",
											new DialogInterface.OnClickListener() {

												public void onClick(
														DialogInterface dialog,
														int id) {
													
													// Logout clears all WebView cookies, blanks the
													// global USERNAME and auth, then opens MainActivity
													// with no intent flags, so earlier activities stay
													// on the back stack.
													CookieSyncManager.createInstance(getApplicationContext());
													  CookieManager cookieManager = CookieManager.getInstance();
													   cookieManager.removeAllCookie();
													
													
													
													Variable.USERNAME = "";

													Variable.auth = "";

													Intent i = new Intent(
															Amcdetail.this,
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

						// Returning true marks every click as handled, including the username item
						// and any title that no branch matches.
						return true;
					}
				});
				pm.show(); // showing popup menu
			}
		};
		 bsetting.setOnClickListener(icon_listner); // setting
	}
	/**
	 * An empty override, so the back key does nothing and the user leaves through the home link,
	 * the menu or logout.
	 */
	@Override
	public void onBackPressed() {
	}

}
