/*
 * Edits the dealer configuration kept in the single tbl_Settings row (slno '1') and copies it into
 * static Variable fields and a JSON backup file. onCreate loads any existing row into the form and
 * records in flag whether a row exists. The export button validates the fields, writes the JSON
 * backup through Export_data, then inserts or updates the row depending on flag and opens SrList.
 * importData reads the backup back through getData and, after confirmation, refills the text
 * fields without saving them. The action-bar popup routes to other screens or logs out.
 */
package spin.tmsa.cvbu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.Global.Variable;
import com.MelraVik.SqlHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class Setting extends Activity {
	TextView next, home, back,star,starv;

	/**
	 * Name of the JSON backup file, shared by the writer and by the static getData reader; both
	 * resolve it inside the app-private "settings" directory.
	 */
	static String fileName = "myBlog.json";
	EditText txtdiv, txtorg, txtdelear, txtrate, txtpos,txteid,txtpass,txtdeladd,txtdelname,txtprint1,txtprint2,txtprint3,txtprint4;
	SimpleDateFormat sdf1;
	String currentDateandTime;
	Switch butprintsf;
	/**
	 * 1 when tbl_Settings already holds a row, 0 otherwise; the save handler uses it to choose
	 * UPDATE over INSERT and sets it to 1 after inserting, and importData recomputes it from the
	 * table.
	 */
	int flag =0;
	private static final int NOTIFY_ME_ID=1335;
	static File dir;
	ImageView bsetting;
	SqlHandler db;
	public final Pattern EMAIL_ADDRESS_PATTERN = Pattern
			.compile("[a-zA-Z0-9+._]{1,256}" + "@"
					+ "[A-Za-z][a-zA-Z0-9-]*(\\.[a-zA-Z0-9][a-zA-Z0-9-.]{1,25})+");

	// Doubles single quotes so a value can be placed inside a quoted SQL literal
	private static String sqlEscape(String value) {
		// For example "O'Neil" becomes "O''Neil", which a quoted SQL literal reads back as O'Neil;
		// null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.config);
		System.out.println("user name "+Variable.USERNAME);
		txtdiv = (EditText) findViewById(R.id.editdiv);
		txtorg = (EditText) findViewById(R.id.editorg);
		txtdelear = (EditText) findViewById(R.id.editdealer);
		txtrate = (EditText) findViewById(R.id.editrate);
		txtpos = (EditText) findViewById(R.id.editposition);
		txteid = (EditText) findViewById(R.id.editdeid);
		txtpass = (EditText) findViewById(R.id.editdeidpass);
		txtdeladd = (EditText) findViewById(R.id.editdeadd);
		txtdelname = (EditText) findViewById(R.id.editdelname);
		starv = (TextView) findViewById(R.id.starvtab);
		butprintsf = (Switch) findViewById(R.id.switchprints);
		txtprint1 = (EditText) findViewById(R.id.editprintserver1);
		txtprint2 = (EditText) findViewById(R.id.editprintserver2);
		txtprint3 = (EditText) findViewById(R.id.editprintserver3);
		txtprint4 = (EditText) findViewById(R.id.editprintserver4);
		star=(TextView)findViewById(R.id.star);

		print_data();
		// db is kept in a field because importData and the save handler query it later.
		db = new SqlHandler(this);
		try {
			Cursor cur;
			// Only the first row is read, and its columns are fetched by position in the same
			// order as the column list of the INSERT in the save handler (1 DIVID through 17
			// dealeradd).
			cur = db.selectQuery("select * from tbl_Settings");
			if (cur.getCount() > 0) {
				System.out.println("Cursor Records : " + cur.getCount());
				cur.moveToFirst();
				
				// A stored row exists, so a later save updates it instead of inserting.
				flag = 1;
				System.out.println("cur 7 : "+cur.getString(7)+cur.getString(12));

				txtdiv.setText(cur.getString(1));
				txtorg.setText(cur.getString(2));

				txtdelear.setText(cur.getString(3));
				txtpos.setText(cur.getString(4));
				txtrate.setText(cur.getString(5));
				System.out.println(cur.getString(6));
				try{
					// The stored print server address is split on dots into the four boxes: a
					// value with four parts fills all four, while one with three parts fills three
					// and then throws on the missing fourth, which the empty catch absorbs,
					// leaving the last box as the layout had it.
					String[] arr=cur.getString(6).toString().split("\\.");
					txtprint1.setText(arr[0]);
					txtprint2.setText(arr[1]);
					txtprint3.setText(arr[2]);
					txtprint4.setText(arr[3]);
				}
				catch (Exception e){
					
				}
				
				
				// Column 12 is Printserverintegrated, stored as "Y" or "N"; anything other than
				// "Y" (case ignored, spaces trimmed) leaves the switch off, and a null value
				// throws into the outer catch, skipping the remaining fields.
				if(cur.getString(12).trim().equalsIgnoreCase("Y")){
					butprintsf.setChecked(true);
				}
				else{
					butprintsf.setChecked(false);			
				}
				txteid.setText(cur.getString(11));
				txtpass.setText(cur.getString(13));
				txtdeladd.setText(cur.getString(16));
				txtdelname.setText(cur.getString(17));
				 

			}
			cur.close();
		} catch (Exception e) {
			System.out.println("Error 2134 " + e.getMessage());
		}
		
		home = (TextView) findViewById(R.id.home);

		
		Button importButton = (Button) findViewById(R.id.button_import);
		importButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				importData();
			}
		});

		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});


		 final Button exportButton = (Button) findViewById(R.id.button_export);
		 next = (TextView) findViewById(R.id.done);
		 
	      
			next.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The done label runs the same import prompt as the import button; saving
					// happens only through the export button.
					importData();
				}
			});

		exportButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				//CHECKS FOR EMPTY fields

				System.out.println("Testing 1");
				String div = txtdiv.getText().toString();
				String org = txtorg.getText().toString();
				String dealer = txtdelear.getText().toString();
				String pos = txtpos.getText().toString();
				String rate = txtrate.getText().toString();
				String dname = txtdelname.getText().toString();
				String daddr = txtdeladd.getText().toString();
				String emailid = txteid.getText().toString();
				String dPass = txtpass.getText().toString();
				String print1=txtprint1.getText().toString();
				String print2=txtprint2.getText().toString();
				String print3=txtprint3.getText().toString();
				String print4=txtprint4.getText().toString();

				// The four boxes are joined with dots, and empty boxes still produce the dots, so
				// all-empty input is saved as "...".
				String printip= print1.concat(".").concat(print2).concat(".").concat(print3).concat(".").concat(print4);
				System.out.println("Testing 2");
				// Checks run in field order and stop at the first failure, showing one toast and
				// saving nothing; the print server boxes are not checked.
				if ("".equals(div)) {
					Toast.makeText(Setting.this, " Enter the DIVISION CODE", Toast.LENGTH_SHORT).show();
				}  else if ("".equals(org)) {
					Toast.makeText(Setting.this, " Enter the ORGANIZATION ID", Toast.LENGTH_SHORT).show();
				}
				else if ("".equals(dealer)) {
					Toast.makeText(Setting.this, " Enter the DEALER CODE", Toast.LENGTH_SHORT).show();
				}
				 else if ("".equals(pos)) {
					Toast.makeText(Setting.this, " Enter the PRIMARY POSITION CODE", Toast.LENGTH_SHORT).show();
				}
				 else if ("".equals(rate)) {
					Toast.makeText(Setting.this, " Enter the PARTS PRICE LIST CODE", Toast.LENGTH_SHORT).show();
				}
				 else if("".equalsIgnoreCase(dname)){
					Toast.makeText(Setting.this, "Please enter the Dealer Name", Toast.LENGTH_SHORT).show();
				}
				 else if("".equalsIgnoreCase(daddr)){
					Toast.makeText(Setting.this, "Please enter the Dealer Address", Toast.LENGTH_SHORT).show();
				}
				 else if(!checkEmail(emailid)){
					Toast.makeText(Setting.this,"Enter proper email id", Toast.LENGTH_SHORT).show();
				}
				 else if("".equalsIgnoreCase(dPass)){
					Toast.makeText(Setting.this, "Please enter the Dealer Password", Toast.LENGTH_SHORT).show();

				}
				 else {
					//GETS THE DATE & TIME
					sdf1 = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
					currentDateandTime = sdf1.format(new Date());
					
					
					// printflag is "Y" when the switch is on and "N" otherwise; it goes to
					// Printserverintegrated and Variable.PRINTFLAG.
					String printflag="N";
					if (butprintsf.isChecked()) {
						star.setVisibility(View.VISIBLE);
						printflag="Y";
					}
					else{
						printflag="N";
					}
					star.setVisibility(View.GONE);

					System.out.println("Testing3");
					// Export_data repeats the first five checks, which have already passed here,
					// so it goes on to write the JSON backup before the database is touched.
					Export_data();
					if (flag == 0) {
						// The row is created with SlNo '1', the key the update below targets;
						// vTabs integration is fixed to "N" with an empty server id, mail subject
						// and body are stored empty, and each typed value goes through sqlEscape.
						String sql = "INSERT INTO tbl_Settings" + "(SlNo,DIVID,ORGID,DEALERID,POSITIONID,PARTPRICEID,PRINTSERVERID,VTABSINTEGRATED,VTABSSERVERID,UPDATEDDATETIME,UPDATEDuser,dealeremailid,Printserverintegrated,Dealerpassword,mailsubj,mailbody,dealername,dealeradd)"
								+ " values " + "('1','" + sqlEscape(div) + "','" + sqlEscape(org)
								+ "','" + sqlEscape(dealer) + "','" + sqlEscape(pos) + "','" + sqlEscape(rate)
								+ "','" + sqlEscape(printip) + "','N','"
								+ "','" + currentDateandTime + "','"+sqlEscape(Variable.USERNAME) +"','"+sqlEscape(emailid)+"','"+printflag+"','"+sqlEscape(dPass)+"','','','"+sqlEscape(dname)+"','"+sqlEscape(daddr)+"')";

						db.executeQuery(sql);
						// Marks the row as existing so a second save on this screen updates it
						// instead of inserting another row.
						flag = 1;

						System.out.print("insert data");
						
						// The static Variable fields carry the settings to other screens without
						// re-reading the table; note PPLCODE receives the position code and
						// PARTCODE the price list code.
						Variable.DIVCODE=div;
						Variable.ORGCODE=org;
						Variable.DLCODE=dealer;
						Variable.PPLCODE=pos;
						Variable.PARTCODE=rate;
						Variable.PRINTIP=printip;
						Variable.VTABFLAG="N";
						Variable.VTABIP="";
						Variable.PRINTFLAG=printflag;
						
						Variable.DEALNAME=dname;
						Variable.DEALADDR=daddr;
						Variable.DEMAIL=emailid;
						Variable.DPASS=dPass;
						
						// SrList is opened on top without finishing this activity, so this screen
						// stays on the back stack.
						Intent inte = new Intent(Setting.this, SrList.class);
						
						startActivity(inte);
						System.out.println("Testing 4");
						
						
						

					} else {
						Export_data();

						// Rewrites every column of the slno '1' row with the same values the
						// INSERT would use, refreshing the updating user and timestamp on each
						// save.
						String sql = "Update  tbl_Settings SET DIVID='" + sqlEscape(div)
								+ "',ORGID='" + sqlEscape(org) + "',DEALERID='"
								+ sqlEscape(dealer) + "',POSITIONID='" + sqlEscape(pos)
				                + "',PARTPRICEID='" + sqlEscape(rate)
				                + "',PRINTSERVERID='" + sqlEscape(printip)

				                + "',VTABSINTEGRATED='"
				                + "N" + "',VTABSSERVERID='"
				                + ""

				                + "',UPDATEDDATETIME='"
								+  currentDateandTime
								+ "',UPDATEDuser='"
								+ sqlEscape(Variable.USERNAME) +"',dealeremailid='"+sqlEscape(emailid)+"', Printserverintegrated='" + printflag
								+ "',Dealerpassword='"+sqlEscape(dPass)+"',mailsubj='',mailbody='' ," +
								"dealername='"+sqlEscape(dname)+"' ,dealeradd='"+sqlEscape(daddr)+"' " +
								" where slno='1'";

						db.executeQuery(sql);
						System.out.print("insert data");
						
						Variable.DIVCODE=div;
						Variable.ORGCODE=org;
						Variable.DLCODE=dealer;
						Variable.PPLCODE=pos;
						Variable.PARTCODE=rate;
						Variable.PRINTIP=printip;
						Variable.VTABFLAG="N";
						Variable.PRINTFLAG=printflag;
						Variable.VTABIP="";
						Variable.DEALNAME=dname;
						Variable.DEALADDR=daddr;
						Variable.DEMAIL=emailid;
						Variable.DPASS=dPass;
						
						Intent inte = new Intent(Setting.this, SrList.class);
						startActivity(inte);
						System.out.println("Testing 4");

					}
				}
			}

	     });
		// Shows the star and enables the four print server boxes when the switch is on, and hides
		// and disables them when it is off; it is attached after the stored value was loaded, so
		// loading does not trigger it.
		butprintsf
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					
						if (butprintsf
								.isChecked()
								) {
							System.out.println(butprintsf
									.isChecked());
							star.setVisibility(View.VISIBLE);
							txtprint1.setEnabled(true);
							txtprint2.setEnabled(true);
							txtprint3.setEnabled(true);
							txtprint4.setEnabled(true);
						} else {
							star.setVisibility(View.GONE);
							txtprint1.setEnabled(false);
							txtprint2.setEnabled(false);
							txtprint3.setEnabled(false);
							txtprint4.setEnabled(false);
						}
					}
				});
		//=========================ACTION BAR SETTINGS===========================//
		bsetting = (ImageView)findViewById(R.id.setting);
		// Builds the popup each time the settings icon is tapped, appending the current user name
		// as an extra item; choices are matched by title, ignoring case.
		View.OnClickListener listener3 =  new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PopupMenu popup = new PopupMenu(getApplicationContext(), v);
				MenuInflater inflater = popup.getMenuInflater();
				inflater.inflate(R.menu.popupall, popup.getMenu());
				popup.getMenu().add(0, 0, 0, Variable.USERNAME);
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					public boolean onMenuItemClick(MenuItem item) {
						if(item.getTitle().toString().equalsIgnoreCase("Settings")){
							Intent inte = new Intent(Setting.this, Setting.class);
							startActivity(inte);
						}
						else if(item.getTitle().toString().equalsIgnoreCase("Help")){
							Intent inte = new Intent(Setting.this, Info.class);
							startActivity(inte);
						}
						else if(item.getTitle().toString().equalsIgnoreCase("Home")){
							Intent inte = new Intent(Setting.this, SrList.class);
							startActivity(inte);
						}
						else if(item.getTitle().toString().equalsIgnoreCase("Logout")){
							// Logging out needs confirmation: Yes clears Variable.USERNAME and
							// Variable.auth and opens MainActivity, No only dismisses the dialog.
							AlertDialog.Builder builder = new AlertDialog.Builder(Setting.this);
							builder.setTitle("LOGOUT");
							builder.setMessage("Do you want  to Logout?")
							.setCancelable(false)
							.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									Variable.USERNAME="";
									Variable.auth = "";
									Intent inte = new Intent(Setting.this, MainActivity.class);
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

	/**
	 * Returns true only when the whole string matches EMAIL_ADDRESS_PATTERN, not just a part of
	 * it.
	 */
	private boolean checkEmail(String s) {

		return EMAIL_ADDRESS_PATTERN.matcher(s).matches();
	}

	/**
	 * Writes the JSON text to myBlog.json in the app-private "settings" directory, replacing
	 * earlier content because FileWriter opens the file without appending; errors are only
	 * printed.
	 */
	public void writeFileOnInternalStorage(Context mcoContext, JSONObject Data) {
		ContextWrapper cw = new ContextWrapper(getApplicationContext());
		File dir = cw.getDir("settings", Context.MODE_PRIVATE);
		if (!dir.exists()) {
			dir.mkdir();
		}

		File file = new File(dir, fileName);
		FileWriter writer;
		try {
			writer = new FileWriter(file);

			writer.append(Data.toString());

			writer.flush();
			writer.close();
			System.out.println("---------WRITE SUCCESS-------");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Reads the nine text fields, repeats the five required-code checks with their toasts, and
	 * writes the backup only when all five are non-empty; name, address, email and password may be
	 * empty in the file.
	 */
	public void Export_data() {

		String div = txtdiv.getText().toString();
		String org = txtorg.getText().toString();
		String dealer = txtdelear.getText().toString();
		String pos = txtpos.getText().toString();
		String rate = txtrate.getText().toString();
		String name = txtdelname.getText().toString();
		String addr = txtdeladd.getText().toString();
		String emailId = txteid.getText().toString();
		String pass = txtpass.getText().toString();

		if ("".equals(div)) {
			Toast.makeText(this, " Enter the DIVISION CODE", Toast.LENGTH_SHORT)
					.show();
		} else if ("".equals(org)) {
			Toast.makeText(this, " Enter the ORGANIZATION ID",
					Toast.LENGTH_SHORT).show();
		} else if ("".equals(dealer)) {
			Toast.makeText(this, " Enter the DEALER CODE", Toast.LENGTH_SHORT)
					.show();
		} else if ("".equals(pos)) {
			Toast.makeText(this, " Enter the PRIMARY POSITION CODE",
					Toast.LENGTH_SHORT).show();
		} else if ("".equals(rate)) {
			Toast.makeText(this, "Enter the PARTS PRICE LIST CODE",
					Toast.LENGTH_SHORT).show();
		} else {
			writeFileOnInternalStorage(this, makeJSONObject(div, org, dealer,
					pos, rate, name, addr, emailId, pass));
		}
	}

	/**
	 * The keys written here ("div", "org", "deal", "posid", "rate", "name", "address", "email",
	 * "pass") must match those importData reads back; on JSONException the object is returned as
	 * filled so far.
	 */
	public JSONObject makeJSONObject(String DIV, String ORG, String DEALERID,
			String POSITIONID, String PARTPRICEID, String DName,
			String DAddress, String DEmail, String DPass) {
		JSONObject j = new JSONObject();
		try {
			j.put("div", DIV);
			j.put("org", ORG);
			j.put("deal", DEALERID);
			j.put("posid", POSITIONID);
			j.put("rate", PARTPRICEID);
			j.put("name", DName);
			j.put("address", DAddress);
			j.put("email", DEmail);
			j.put("pass", DPass);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return j;
	}

	/**
	 * Returns the backup file's text, the literal "No Information Found" when the file does not
	 * exist, or null when reading fails; importData tells these apart by comparing with that
	 * literal.
	 */
	public static String getData(Context mcoContext) {
		try {
			final File f = new File (mcoContext.getDir("settings", Context.MODE_PRIVATE), fileName);
			if(f.exists()){
				FileInputStream fis = new FileInputStream(f);
				byte[] data = new byte[fis.available()];
				fis.read(data);
				fis.close();
				return new String(data);
			}
			else{
				return "No Information Found";
			}
		} catch (IOException e) {
			Log.e("TAG", "Error in Reading: " + e.getLocalizedMessage());
			return null;
		}
	}

	/**
	 * Refreshes flag from the table first, so a save after importing still picks insert or update
	 * correctly, then offers the backup in a dialog.
	 */
	public void importData(){
		try{
			Cursor setcur = db.selectQuery("select * from tbl_Settings");
			flag = setcur.getCount() > 0 ? 1 : 0;
			setcur.close();
			final String json = getData(this);
			final Context con =this;
			// A null result from getData throws here and is caught below, where it is only
			// printed.
			if(!json.equals("No Information Found")) {
			
				AlertDialog.Builder builder = new AlertDialog.Builder(con);
				builder.setTitle("Import Settings");
				builder.setMessage("We found that you have saved your information previously\n"
								+ "Please Import Settings");
				builder.setPositiveButton("Import", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try{
							// All nine keys are read before any field is set, so a backup missing
							// a key changes nothing: getString throws JSONException, which is
							// swallowed. The print server boxes and the switch are not touched,
							// and nothing is saved until the export button is pressed.
							JSONObject j = new JSONObject(json);
							final String div = j.getString("div");
							final String org = j.getString("org");
							final String posid = j.getString("posid");
							final String rate = j.getString("rate");
							final String deal = j.getString("deal");
							final String name = j.getString("name");
							final String address = j.getString("address");
							final String email = j.getString("email");
							final String pass = j.getString("pass");
							
							txtdiv.setText(div);
							txtorg.setText(org);
							txtdelear.setText(deal);
							txtpos.setText(posid);
							txtrate.setText(rate);
							txtdelname.setText(name);
							txtdeladd.setText(address);
							txteid.setText(email);
							txtpass.setText(pass);
							
							
							
						}catch(JSONException e){}
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		        	@Override
		        	public void onClick(DialogInterface dialog, int which) {
		        	}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}
			else{
				Toast.makeText(this, "Sorry\nData Not available to import!!", Toast.LENGTH_SHORT).show();
			}
		}catch(Exception e){
			System.out.println("Error 2134 "+e.getMessage());
		}
	}
	
	
	/**
	 * Runs a fixed tbl_JobCode query and only prints the match count; it reads no column and
	 * changes no field.
	 */
	protected void print_data(){
		db = new SqlHandler(this);
		try {
			Cursor cur;
			String jqry="select * FROM tbl_JobCode where status='Active' and StandardLabourHrs=1\n"+
"and jobcodedesc='REMOVE , REWORK & REPLACE LRC SHIFT CONTROL MECHANISM. (EATON)'\n"+
"and LabourType='Service Code'";
			cur = db.selectQuery(jqry);
			if (cur.getCount() > 0) {
				System.out.println("complex_code : " + cur.getCount());
				cur.moveToFirst();

			}
			cur.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The empty body makes the back key do nothing, so the home label, which finishes the
	 * activity, and the menu are the ways out.
	 */
	@Override
	public void onBackPressed() {
	}
	
}
