/*
 * Manages user records in the Samaster table through SqlHandler. The form's four fields are
 * validated and then saved: as an INSERT normally, or as an UPDATE after a row was picked for
 * editing. The list below the form shows every row. The adapter copies the whole table into arrays
 * when it is built, and onResume builds a new one, so each save or delete calls onResume to
 * refresh the list. A modify tap runs updatevalue, which loads the row into the form, stores its
 * key in sl and sets flag to 1. A popup menu on the settings image navigates to other screens or
 * logs out.
 */
package spin.tmsa.cvbu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupMenu.OnMenuItemClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.Global.Variable;
import com.MelraVik.SqlHandler;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.regex.Pattern;

public class Samaster extends Activity {

	EditText txtname, txtmob, txtsid,txteid;
	TextView home, next;
	Button btnadd;
	ListView salist;
	SqlHandler db;
	SAadapter adapter;
	/**
	 * Edit mode switch. At 0 a save inserts a new row. At 1, which updatevalue sets, a save
	 * updates the row whose key is in sl. The add button puts it back to 0 after an update.
	 */
	int flag = 0;
	ImageView bsetting;

	String tname, tmob, tid,teid;

	String currentDateandTime;
	SimpleDateFormat sdf1;
	public final Pattern EMAIL_ADDRESS_PATTERN = Pattern
			.compile("[a-zA-Z0-9+._]{1,256}@[a-zA-Z0-9][a-zA-Z0-9-]{0,64}"
					+ "(\\.[a-zA-Z0-9][a-zA-Z0-9-]{0,25})+");
	/**
	 * Key of the row being edited. updatevalue copies it in, and both UPDATE statements put it in
	 * their WHERE clause.
	 */
	int sl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, which look up views inside
		// it.
		setContentView(R.layout.samaster);
		
		System.out.println("user name "+ Variable.USERNAME);

		txtsid = (EditText) findViewById(R.id.editsid);
		txtname = (EditText) findViewById(R.id.editname);
		txtmob = (EditText) findViewById(R.id.editmob);
		txtsid = (EditText) findViewById(R.id.editsid);
		txteid = (EditText) findViewById(R.id.editemailid);
		
		btnadd = (Button) findViewById(R.id.btnadd);

		salist = (ListView) findViewById(R.id.listView1);
		// The SAadapter constructor reads this handler from the enclosing activity, so it must
		// exist before onResume builds the first adapter.
		db = new SqlHandler(Samaster.this);
		home = (TextView) findViewById(R.id.home);

		home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btnadd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The fields are read on each click, so the saved values are whatever the form
				// shows at the moment of the tap.
				tid = txtsid.getText().toString();
				tname = txtname.getText().toString();
				tmob = txtmob.getText().toString();
				teid=txteid.getText().toString();
				
				try {
					System.out.println("Testing 2");
					// The checks run in order and only the first failure is reported; the record
					// is written only when every check passes.
					if ("".equals(tid)) {
						Toast.makeText(Samaster.this, " Enter the USER ID",
								Toast.LENGTH_SHORT).show();
					} else if ("".equals(tname)) {
						Toast.makeText(Samaster.this, " Enter the USER NAME",
								Toast.LENGTH_SHORT).show();
					} else if ("".equals(tmob)) {
						Toast.makeText(Samaster.this, " Enter the MOBILE",
								Toast.LENGTH_SHORT).show();
					}
					
					else if ("".equals(teid)) {
						Toast.makeText(Samaster.this, " Enter the EMAIL ID",
								Toast.LENGTH_SHORT).show();
					}
					
					else if (tmob.length() < 10) {
						Toast.makeText(
								Samaster.this,
								"The Mobile number length less than 10",
								Toast.LENGTH_LONG).show();
						
					}
					
					else if (!checkEmail(teid)) {
						Toast.makeText(
								Samaster.this,
								"Invalid Email Addresss",
								Toast.LENGTH_LONG).show();
						
					} else {
						System.out.println("Testing3");

						if (flag == 0) {
							// Each value goes through escape before it is put in quotes, so a name
							// such as O'Neil is written as O''Neil and stays one literal.
							String sql = "INSERT INTO Samaster(id,name,mobile,emailid) values ('"
									+ escape(tid)
									+ "','"
									+ escape(tname)
									+ "','"
									+ escape(tmob)
									+ "','"
									+ escape(teid)
									+ "')";
							db.executeQuery(sql);
							System.out.print("insert data" + sql);
							// Clearing the form readies it for a new entry, and onResume then
							// builds a new adapter so the saved row shows in the list.
							txtsid.setText("");
							txtname.setText("");
							txtmob.setText("");
							txteid.setText("");
							System.out.println("Testing 4");
							onResume();
						} else {
							String sql = "Update  Samaster SET id='" + escape(tid)
									+ "',name='" + escape(tname) + "',mobile='" + escape(tmob)
									+ "',emailid='"+escape(teid)+"' where sl='" + sl
									+ "'";
							db.executeQuery(sql);
							System.out.print("insert data" + sql);
							// Setting flag back to 0 makes the next save an insert again instead
							// of overwriting the same row.
							flag = 0;
							txtsid.setText("");
							txtname.setText("");
							txtmob.setText("");
							txteid.setText("");
							System.out.println("Testing 4");
							onResume();
						}

					}
				} catch (Exception e) {
					Toast.makeText(Samaster.this, "Could not save the record",
							Toast.LENGTH_LONG).show();
				}

			}
		});

		next = (TextView) findViewById(R.id.done);

		// Saves like the add button but then opens SrList instead of clearing the form. It checks
		// only that the four fields are non-empty, without the mobile length or email format
		// tests.
		next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tid = txtsid.getText().toString();
				tname = txtname.getText().toString();
				tmob = txtmob.getText().toString();
				teid=txteid.getText().toString();
				try {
					System.out.println("Testing 2");
					if ("".equals(tid)) {
						Toast.makeText(Samaster.this, " Enter the USER ID",
								Toast.LENGTH_SHORT).show();
					} else if ("".equals(tname)) {
						Toast.makeText(Samaster.this, " Enter the USER NAME",
								Toast.LENGTH_SHORT).show();
					} else if ("".equals(tmob)) {
						Toast.makeText(Samaster.this, " Enter the MOBILE",
								Toast.LENGTH_SHORT).show();
					}
					else if ("".equals(teid)) {
						Toast.makeText(Samaster.this, " Enter the EMAIL ID",
								Toast.LENGTH_SHORT).show();
					} 
					
					else {
						System.out.println("Testing3");
						if (flag == 0) {
							String sql = "INSERT INTO Samaster(id,name,mobile,emailid) values ('"
									+ escape(tid)
									+ "','"
									+ escape(tname)
									+ "','"
									+ escape(tmob)
									+ "','"
									+escape(teid)
									+ "')";
							db.executeQuery(sql);
							System.out.print("insert data" + sql);
							Intent in1 = new Intent(Samaster.this, SrList.class);
							startActivity(in1);
							System.out.println("Testing 4");
						} else {
							String sql = "Update  Samaster SET id='" + escape(tid)
									+ "',name='" + escape(tname) + "',mobile='" + escape(tmob)
									+ "',emailid='"+escape(teid)+"' where sl='" + sl
									+ "'";
							db.executeQuery(sql);
							System.out.print("insert data" + sql);
							Intent in1 = new Intent(Samaster.this, SrList.class);
							startActivity(in1);
							System.out.println("Testing 4");
						}

					}
				} catch (Exception e) {
					Toast.makeText(Samaster.this, "Could not save the record",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		bsetting = (ImageView) findViewById(R.id.setting);

		OnClickListener ll = new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The menu is rebuilt on every tap from popupall, then gets one extra item titled
				// with the current Variable.USERNAME.
				PopupMenu popup = new PopupMenu(getApplicationContext(), v);

				// inflate our PopupMenu with popupall.xml as layout resource file
				MenuInflater inflater = popup.getMenuInflater();

				inflater.inflate(R.menu.popupall, popup.getMenu());

				// add the user name as a dynamic menu item
				popup.getMenu().add(0, 0, 0, Variable.USERNAME);
				popup.setOnMenuItemClickListener(new OnMenuItemClickListener() {

					@Override
					public boolean onMenuItemClick(MenuItem item) {
						// Items are told apart by title, compared ignoring case, so renaming an
						// entry in popupall needs the matching string changed here. A title that
						// matches none of these, such as the user-name item, does nothing but
						// still returns true.
						if (item.getTitle().toString()
								.equalsIgnoreCase("Settings")) {
							Intent in = new Intent(Samaster.this,
									 Setting.class);
							startActivity(in);

						} else if (item.getTitle().toString()
								.equalsIgnoreCase("Help")) {
							Intent in = new Intent(Samaster.this, Info.class);
							startActivity(in);

						} 
						
						
						else if (item.getTitle().toString()
								.equalsIgnoreCase("Home")) {
							Intent in = new Intent(Samaster.this, SrList.class);
							startActivity(in);

						}
						
						
						else if (item.getTitle().toString()
								.equalsIgnoreCase("Spare Rate info")) {
							Intent in = new Intent(Samaster.this, Pdfsales.class);
							startActivity(in);

						}
						else if (item.getTitle().toString()
								.equalsIgnoreCase("Logout")) {

							AlertDialog.Builder builder = new AlertDialog.Builder(
									Samaster.this);
							builder.setTitle("LOGOUT");
							// Because of setCancelable(false), the dialog can be closed only with
							// its Yes or No button.
							builder.setMessage("Do you want  to Logout?")
									.setCancelable(false)
									.setPositiveButton(
											"Yes",
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													// Both values are cleared before MainActivity is
													// opened, so later screens that read them see empty
													// strings.
													Variable.USERNAME  = "";
													Variable.auth  = "";
													Intent in = new Intent(Samaster.this,MainActivity.class);	
													startActivity(in);

												}

											})
									.setNegativeButton(
											"No",
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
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
		bsetting.setOnClickListener(ll);
		
		
	}

	@Override
	public void onResume() {
		super.onResume();

		// Each new adapter queries the whole table again through the activity's SqlHandler.
		adapter = new SAadapter(Samaster.this);
		salist.setAdapter(adapter);
	}

	/**
	 * Reads every row of Samaster once, in its constructor, into parallel arrays indexed by list
	 * position. It does not track later changes, so the list changes only when onResume creates a
	 * new adapter.
	 */
	public class SAadapter extends BaseAdapter {
		int value;
		SqlHandler db;
		Context context;
		private LayoutInflater inflater = null;
		private HashMap<String, String> item;
		int[] Cust_id;

		String[] Cust_name;
		String[] cust_cid;
		String[] cust_mob;

		Cursor cur1, cur;
		String selectQuery1;
		LinearLayout linvis;

		String selectQuery;
		Handler handler;

		int index = -1;

		private int selectedPos = -1;

		public SAadapter(Context c) {
			context = c;

			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			selectQuery = "SELECT  * FROM Samaster";
			db = Samaster.this.db;

			cur = db.selectQuery(selectQuery);
			System.out.println("query " + selectQuery);
			System.out.println("cursor length" + cur.getCount());

			// The arrays are sized from the row count before any reading. index starts at -1 and
			// grows before each write, so the first row lands at 0 and the last at count minus
			// one.
			Cust_id = new int[cur.getCount()];
			Cust_name = new String[cur.getCount()];
			cust_cid = new String[cur.getCount()];
			cust_mob = new String[cur.getCount()];

			cur.moveToFirst();

			if (cur.moveToFirst()) {
				do {
					index++;
					System.out.println("i@@@@@@@@@ ...." + index);
					// Column 0 is kept as an int and later used as the sl key for modify and
					// delete. Columns 1 to 3 fill the shown id, name and mobile; the email column
					// is not read here.
					Cust_id[index] = cur.getInt(0);
					cust_cid[index] = cur.getString(1).toString();
					Cust_name[index] = cur.getString(2).toString();
					cust_mob[index] = cur.getString(3).toString();

				} while (cur.moveToNext());
			}
			cur.close();
		}

		@Override
		public int getCount() {
			// The row count is the length of the arrays filled in the constructor, so an empty
			// table gives zero rows.
			return Cust_id.length;
		}

		public void setSelectedPosition(int position) {
			selectedPos = position;
		}

		public int getSelectedPosition() {
			return selectedPos;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public class ViewHolder {
			TextView sid;
			TextView smob;
			TextView sname;
			LinearLayout btnm;
			LinearLayout btnd;
		}

		@Override
		public View getView(final int position, View view, ViewGroup v) {

			View vi = view;
			ViewHolder holder;

			// A recycled row view keeps its ViewHolder in the tag, so id lookups happen only when
			// a row is first inflated. Text, ids and listeners are still reset for every position,
			// because a recycled view may have shown another row.
			if (view == null) {

				holder = new ViewHolder();
				vi = inflater.inflate(R.layout.sarowlist, null);

				holder.sid = (TextView) vi.findViewById(R.id.textsid);
				holder.smob = (TextView) vi.findViewById(R.id.textsmob);
				holder.sname=(TextView) vi.findViewById(R.id.textsname);
				holder.btnm=(LinearLayout) vi.findViewById(R.id.lin1modify);
				holder.btnd=(LinearLayout) vi.findViewById(R.id.lin1delete);

				
				vi.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			System.out.println("postio......ggg" + position);

			System.out.println("@@@@@@@@@@@@" + Cust_name[position]);
			System.out.println("@@@@@@@@@@@@" + Cust_id[position]);

			holder.sname.setText(Cust_name[position]);
			holder.sid.setText(cust_cid[position]);
			holder.smob.setText(cust_mob[position]);
			// the row's key is carried in the button views' ids
			holder.btnm.setId(Cust_id[position]);
			holder.btnd.setId(Cust_id[position]);
			// The listener reads the key back from the clicked view's id instead of capturing the
			// position.
			holder.btnm.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					System.out.println("" + v.getId());
					updatevalue(v.getId());
				}
			});
			holder.btnd.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					System.out.println("" + v.getId());
					// The delete uses the key taken from the view id, then onResume swaps in a new
					// adapter so the removed row disappears.
					selectQuery = "delete  FROM Samaster where sl='" + v.getId() + "'";
					db.executeQuery(selectQuery);
					onResume();
				}
			});
			return vi;
		}

	}

	/**
	 * Fills the form with the chosen row for editing. sl is stored even if no row matches, but
	 * flag becomes 1 only when one does. Columns 1 to 4 map to id, name, mobile and email. Any
	 * exception is caught and ignored, so the form keeps whatever was set before the failure.
	 */
	public void updatevalue(int sl) {
		try {
			this.sl = sl;
			Cursor cur = db.selectQuery("select * from Samaster where sl='"
					+ sl + "'");
			if (cur.getCount() > 0) {
				System.out.println("Cursor Records : " + cur.getCount());
				cur.moveToFirst();
				flag = 1;
				System.out.println("cur 7 : " + cur.getString(1));

				txtsid.setText(cur.getString(1));
				txtname.setText(cur.getString(2));
				txtmob.setText(cur.getString(3));
				txteid.setText(cur.getString(4));
			}
			cur.close();
		} catch (Exception e) {
		}

	}

	/**
	 * Returns true only when the whole string fits EMAIL_ADDRESS_PATTERN, because matches()
	 * rejects a partial match.
	 */
	private boolean checkEmail(String email) {
		return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
	}

	// doubles single quotes so a value can sit inside a quoted SQL literal
	private static String escape(String value) {
		// A null value comes back as null and is not turned into text.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * The empty body makes the back key do nothing on this screen. The user leaves through the
	 * home text, which calls finish, or through the menu.
	 */
	@Override 
	public void onBackPressed() { }
}
