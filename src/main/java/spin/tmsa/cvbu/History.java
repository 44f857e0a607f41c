/*
 * Shows the history list for the service request whose id arrives as the srid extra, handing that
 * id straight to HistoryAdapter to fill the list. A settings icon opens a popup menu whose items
 * are dispatched by title to the settings, help, home or logout flows. Logout clears the shared
 * Variable.USERNAME and Variable.auth before opening MainActivity. Back is ignored, so the Home
 * text or the menu are the only ways out.
 */
package spin.tmsa.cvbu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuInflater;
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
import com.adapter.HistoryAdapter;

public class History extends Activity {
	TextView next, home;
	String id;
	public SqlHandler db;
	TextView txtshno, txtsdate, txtkms, txthrs, txtcomp, txtparts, txtdelear,txtjob,txttype;
	ListView shview;
	LinearLayout lin1, lin2, lin3, lin4;
	Cursor cur;
	public SqlHandler1 db1;
	HistoryAdapter hadapter;
	String selectQuery,selectQuery1;
	ImageView bsetting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.historylist);
		db1 = new SqlHandler1(History.this);
		db = new SqlHandler(History.this);

		Bundle b = getIntent().getExtras();
		id = b.getString("srid");
		shview = (ListView) findViewById(R.id.listView1);
		System.out.println("History ----" + id);
		// The adapter is given only the id; no row data comes from this activity.
		hadapter = new HistoryAdapter(getApplicationContext(), id);
		shview.setAdapter(hadapter);
		home = (TextView) findViewById(R.id.home);
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();

			}
		});

		bsetting = (ImageView) findViewById(R.id.setting);

		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				PopupMenu popup = new PopupMenu(getApplicationContext(), view);
				MenuInflater inflater = popup.getMenuInflater();
				inflater.inflate(R.menu.popupall, popup.getMenu());

				// The current username is appended as one more item with id 0 alongside the items
				// from popupall.
				popup.getMenu().add(0, 0, 0, Variable.USERNAME);

				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

					@Override
					public boolean onMenuItemClick(MenuItem item) {
						// Items are matched by title ignoring case, so the username item does
						// nothing unless the name equals Settings, Help, Home or Logout.
						if (item.getTitle().toString().equalsIgnoreCase("Settings")) {
							Intent i = new Intent(History.this, Setting.class);
							startActivity(i);

						} else if (item.getTitle().toString().equalsIgnoreCase("Help")) {
							Intent i = new Intent(History.this, Info.class);
							startActivity(i);

						}

						else if (item.getTitle().toString().equalsIgnoreCase("Home")) {
							Intent i = new Intent(History.this, SrList.class);
							startActivity(i);

						}

						else if (item.getTitle().toString().equalsIgnoreCase("Logout")) {

							// Not cancelable, so back or an outside touch cannot dismiss it; the
							// user has to choose Yes or No.
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									History.this);

							// set title
							alertDialogBuilder.setTitle("LOGOUT");

							// set dialog message
							alertDialogBuilder
									.setMessage("Do you want  to Logout?")
									.setCancelable(false)
									.setPositiveButton("Yes",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													// Clearing both shared values drops the session
													// before the login screen opens; this screen is not
													// finished.
													Variable.USERNAME = "";
													Variable.auth = "";

													Intent intent = new Intent(
															History.this,
															MainActivity.class);
													startActivity(intent);
												}
											})
									.setNegativeButton("No",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													// if this button is clicked,
													// just close
													// the dialog box and do
													// nothing
													dialog.cancel();
												}
											});

							// create alert dialog
							AlertDialog alertDialog = alertDialogBuilder.create();

							// show it
							alertDialog.show();

						}

						// true marks every click as handled, including items that matched no
						// title.
						return true;

					}
				});

				popup.show();

			}

		};

		bsetting.setOnClickListener(listener);

	}

	// Back navigation is disabled on this screen
	@Override
	public void onBackPressed() {

	}


}
