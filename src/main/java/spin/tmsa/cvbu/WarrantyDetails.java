/*
 * Shows the sold-on date of one service request, read from the local tbl_VehicleSRList table by
 * the SR number passed in the "srid" intent extra. It reuses the amcdetail layout with its title
 * set to "SOLD ON DATE", lets the home text close the screen, and offers settings, help, home and
 * logout in a popup menu.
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

public class WarrantyDetails extends Activity
{
	ImageView bsetting;
  public  SqlHandler db;
  public  SqlHandler1 db1;
  TextView txt,next,title;
  Cursor cur;
  String selectQuery,selectQuery1,id;
  @Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.amcdetail);
		txt=(TextView)findViewById(R.id.textView2);
		next=(TextView)findViewById(R.id.home);
		title=(TextView)findViewById(R.id.texttit);
		title.setText("SOLD ON DATE");
		
		// getExtras() is null when the intent has no extras, and this line then throws. A missing
		// srid key gives null, which String.valueOf turns into the text "null" for the query.
		id = getIntent().getExtras().getString("srid");
		
		db = new SqlHandler(this);
		  	// Single quotes in the SR number are doubled so the value stays inside the SQL string
		  	// literal.
		  	selectQuery = "SELECT  SoldOn FROM tbl_VehicleSRList where SRNo = '"+String.valueOf(id).replace("'", "''")+"'";
			cur = db.selectQuery(selectQuery);
			// moveToFirst runs before the count check; with no matching row the text view keeps
			// its layout text, and with several rows only the first row's SoldOn is shown.
			cur.moveToFirst();
			if (cur.getCount() > 0)
			{
				txt.setText(cur.getString(0));
			}
			cur.close();
				next.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Closes this screen instead of starting SrList, returning to whatever
						// activity opened it.
						WarrantyDetails.this.finish();
					 };
				});
	        
	         bsetting = (ImageView)findViewById(R.id.setting);
				View.OnClickListener listener = new View.OnClickListener() {


					@Override
					public void onClick(View v) {
						
							    PopupMenu popupMenu = new PopupMenu(getApplicationContext(), v);
							    popupMenu.getMenuInflater().inflate(R.menu.popupall, popupMenu.getMenu());
								popupMenu.getMenu().add(0, 0, 0, Variable.USERNAME); //groupId, itemId, order, title
								 popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
									 public boolean onMenuItemClick(MenuItem item) 
									 {
										
												if(item.getTitle().toString().equalsIgnoreCase("Settings"))
												{
													Intent sett = new Intent(WarrantyDetails.this,Setting.class);
													startActivity(sett);
													
												}
												if(item.getTitle().toString().equalsIgnoreCase("Help"))
												{
													Intent sett = new Intent(WarrantyDetails.this,Info.class);
													startActivity(sett);
													
												}
												if(item.getTitle().toString().equalsIgnoreCase("Home"))
												{
													Intent call = new Intent(WarrantyDetails.this,SrList.class);
									   		        startActivity(call);
												}
												if(item.getTitle().toString().equalsIgnoreCase("Logout"))
												{
													
													AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									    				WarrantyDetails.this);
									
													alertDialogBuilder.setTitle("LOGOUT");
									 
													alertDialogBuilder
														.setMessage("Do you want  to Logout?")
														.setCancelable(false)
														.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
														public void onClick(DialogInterface dialog,int id) {
															 // Unlike the vehicle status screen, logout here also
															 // clears all WebView cookies before resetting the
															 // user name and auth token and opening MainActivity.
															 CookieSyncManager.createInstance(getApplicationContext());
															 CookieManager.getInstance().removeAllCookie();
															 Variable.USERNAME="";
															 Variable.auth="";
															 Intent m = new Intent(WarrantyDetails.this,MainActivity.class);
						      				    	  		  startActivity(m);
															}
														  })
														.setNegativeButton("No",new DialogInterface.OnClickListener() {
															public void onClick(DialogInterface dialog,int id) {
																dialog.cancel();
															}
														});
													AlertDialog alertDialog = alertDialogBuilder.create();
									 
													// show alert
													alertDialog.show();
												}
			
												// Every click counts as handled, whether or not a
												// title matched.
												return true;
											}
			
							          });
							    popupMenu.show();
					};
				
				};
				bsetting.setOnClickListener(listener);
				
				
	}
	/**
	 * Empty so the back button is ignored; the home text is the way out.
	 */
	@Override
	public void onBackPressed()
	{
		
	}
	
	
}
