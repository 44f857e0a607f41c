/*
 * Help screen with a Home link that closes it and a settings popup menu dispatched by item title,
 * using the same logout flow as History, which clears Variable.USERNAME and Variable.auth. On
 * start it also relaxes StrictMode's thread policy.
 */
package spin.tmsa.cvbu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.Global.Variable;

public class Info extends Activity {
	TextView home, back;
	TextView txtv;
	String msg = "";
	Button btnDismiss;
	ImageView bsetting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);

		// permitAll lifts the thread policy for this thread, so disk or network work on the main
		// thread is no longer flagged by StrictMode.
		if (Build.VERSION.SDK_INT >= 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);

			home = (TextView) findViewById(R.id.home);
		}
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

				popup.getMenu().add(0, 0, 0, Variable.USERNAME);

				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

					@Override
					public boolean onMenuItemClick(MenuItem item) {
						// Titles are compared ignoring case; the username item added above matches
						// none of them unless it equals one of these words.
						if (item.getTitle().toString().equalsIgnoreCase("Settings")) {
							Intent i = new Intent(Info.this, Setting.class);
							startActivity(i);

						} else if (item.getTitle().toString().equalsIgnoreCase("Help")) {
							// Help starts another Info on top of this one, so repeated taps stack
							// copies of this screen.
							Intent i = new Intent(Info.this, Info.class);
							startActivity(i);

						}

						else if (item.getTitle().toString().equalsIgnoreCase("Home")) {
							Intent i = new Intent(Info.this, SrList.class);
							startActivity(i);

						}

						else if (item.getTitle().toString().equalsIgnoreCase("Logout")) {

							// Not cancelable, so only Yes or No closes the dialog; Yes clears the
							// session values and opens MainActivity without finishing this screen.
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									Info.this);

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
													Variable.USERNAME = "";
													Variable.auth = "";

													Intent intent = new Intent(
															Info.this,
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

						// true marks the click as consumed for every item, including unmatched
						// ones.
						return true;

					}
				});

				popup.show();

			}

		};

		bsetting.setOnClickListener(listener);

	}
}
