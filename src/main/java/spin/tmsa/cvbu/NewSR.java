/*
 * Collects a walk-in service request on the srdetails form, checks it, stores it locally and hands
 * it to the vehicle screen. Spinners are filled from master tables behind a leading Select entry;
 * next() rejects the form at the first missing or bad field, builds a VTABSSRNo from the
 * registration and the time, clears the Compliant and Performed working tables, inserts the row
 * into tbl_ServiceRequest with IsSync '0', and starts Vehicle with the same values as extras.
 */
package spin.tmsa.cvbu;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.Global.Variable;
import com.MelraVik.SqlHandler;
import com.MelraVik.SqlHandler1;
import com.zenmenia.Compliantlist;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A walk-in service request: the SR details form (layout srdetails, lists from the masters),
 * checked as the edit screen checks it. "Next" stores the request in tbl_ServiceRequest under a
 * new VTABSSRNo, not yet synced, and goes on to the vehicle inventory (Vehicle). The KYC screens
 * hand over vehicle_number, model and mobile.
 */
public class NewSR extends Activity {

	SqlHandler db;
	EditText edreg, edchas, edfname, edlname, edmob, edkms, edhrs, edsumm;
	Spinner spsrty, spoper, splabrat, spinsu, spmod, roadtype, source;
	TextView txt_hrs_star;

	/**
	 * Doubles single quotes for a SQL string literal; String.valueOf turns a null into the text
	 * null.
	 */
	private static String sqlText(String value) {
		return String.valueOf(value).replace("'", "''");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.srdetails);
		db = new SqlHandler(this);
		edreg = (EditText) findViewById(R.id.customer_reg_no);
		edchas = (EditText) findViewById(R.id.customer_chass);
		edfname = (EditText) findViewById(R.id.customer_fname);
		edlname = (EditText) findViewById(R.id.customer_lname);
		edmob = (EditText) findViewById(R.id.customer_mob);
		edkms = (EditText) findViewById(R.id.currentkms);
		edhrs = (EditText) findViewById(R.id.hours);
		edsumm = (EditText) findViewById(R.id.summ);
		txt_hrs_star = (TextView) findViewById(R.id.hrstar);
		// Each list is read once here, so changes to the masters show only when the screen is
		// created again.
		spsrty = fill(R.id.spin_srty, "Select DisplayType from tbl_ServiceList ORDER BY DisplayType");
		spoper = fill(R.id.spin_op, "SELECT DisplayType FROM tbl_SROperationType ORDER BY DisplayType");
		splabrat = fill(R.id.spin_labrat, "SELECT distinct RateList FROM tbl_RateList ORDER BY RateList");
		spinsu = fill(R.id.spin_insu, "SELECT DisplayType FROM tbl_InsuranceCompany ORDER BY DisplayType");
		spmod = fill(R.id.customer_modname, "SELECT DISTINCT (ParentProductLine) FROM tbl_VehicleModelMaster where ParentProductLine <> '' ORDER BY ParentProductLine");
		roadtype = fill(R.id.spin_rtype, "Select DisplayType from tbl_RoadType ORDER BY DisplayType");
		source = (Spinner) findViewById(R.id.spin_source);
		source.setAdapter(adapter(java.util.Arrays.asList("WORKSHOP", "MSW", "CONTAINER", "ATM")));
		// A new request has no SR number yet, so its field is hidden and SRNo is stored empty.
		findViewById(R.id.edsrn).setVisibility(View.GONE);
		// The hours star shows only for a Tippers model, and next() demands hours only while it
		// shows.
		txt_hrs_star.setVisibility(View.INVISIBLE);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			edreg.setText(extras.getString("vehicle_number"));
			edmob.setText(extras.getString("mobile"));
			// A model that is not in the list leaves the spinner on Select.
			select(spmod, extras.getString("model"));
		}
		spmod.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(android.widget.AdapterView<?> parent, View view, int pos, long id) {
				// Matches any model whose text contains Tippers, with the case as written.
				txt_hrs_star.setVisibility(spmod.getSelectedItem().toString().contains("Tippers") ? View.VISIBLE : View.INVISIBLE);
			}

			@Override
			public void onNothingSelected(android.widget.AdapterView<?> parent) {
			}
		});
		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(NewSR.this, SrList.class));
			}
		});
		findViewById(R.id.srdone).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				next();
			}
		});
	}

	private ArrayAdapter<String> adapter(List<String> items) {
		return new ArrayAdapter<String>(this, R.layout.txt, R.id.rspin, items);
	}

	private Spinner fill(int id, String query) {
		List<String> list = new ArrayList<String>();
		// Position 0 is the placeholder that next() rejects through equalsIgnoreCase("select").
		list.add("Select");
		Cursor cur = db.selectQuery(query);
		while (cur.moveToNext()) {
			list.add(cur.getString(0));
		}
		cur.close();
		Spinner spinner = (Spinner) findViewById(id);
		spinner.setAdapter(adapter(list));
		return spinner;
	}

	private void select(Spinner spinner, String value) {
		// Checks every item without stopping, so when a value appears twice the last match is
		// selected.
		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).toString().equals(value)) {
				spinner.setSelection(i);
			}
		}
	}

	void next() {
		String srtyp = spsrty.getSelectedItem().toString();
		String oper = spoper.getSelectedItem().toString();
		String ppl = spmod.getSelectedItem().toString();
		String rate = splabrat.getSelectedItem().toString();
		String roadt = roadtype.getSelectedItem().toString();
		String insu = spinsu.getSelectedItem().toString();
		String cukms = edkms.getText().toString().trim();
		String rgno = edreg.getText().toString().trim();
		String mob = edmob.getText().toString();
		String hors = edhrs.getText().toString();
		String message = null;
		// Checks run in this order and only the first failure is shown; an empty registration, for
		// example, hides every later error.
		if (rgno.equals("")) {
			message = "Enter the registration number ";
		} else if (srtyp.equalsIgnoreCase("select")) {
			message = "Enter the service type ";
		} else if (oper.equalsIgnoreCase("select")) {
			message = "Enter the operation Type ";
		} else if (rate.equalsIgnoreCase("select")) {
			message = "Select Rate List";
		} else if (insu.equalsIgnoreCase("select")) {
			message = "Enter the Insurance Company ";
		} else if (cukms.equals("")) {
			message = "Enter the current kms ";
		} else if (ppl.equalsIgnoreCase("select")) {
			message = "Enter the ppl ";
		} else if (roadt.equalsIgnoreCase("select")) {
			message = "Enter the Road Type ";
		} else if (mob.length() < 10) {
			message = "The Mobile number length less than 10";
		} else if (mob.startsWith("0")) {
			message = "Mobile Number Should Not Start With 0(Zero)";
		} else if (txt_hrs_star.getVisibility() == View.VISIBLE && hors.equals("")) {
			message = "Enter the Hours";
		}
		if (message != null) {
			Toast.makeText(this, message, Toast.LENGTH_LONG).show();
			return;
		}
		Date now = new Date();
		// Up to 7 characters of the registration plus a 12-digit MMddyyHHmmss time: a 3-character
		// registration gives a 15-character VTABSSRNo, a 10-character one gives 19.
		String vtab = rgno.substring(0, Math.min(7, rgno.length())) + new SimpleDateFormat("MMddyyHHmmss").format(now);
		// Points the complaint list at the new SR: its vtab, an empty SR number and compflag 0.
		Compliantlist.vtab = vtab;
		Compliantlist.srno = "";
		Compliantlist.compflag = 0;
		SqlHandler1 db1 = new SqlHandler1(this);
		// Empties the working tables so complaints and jobs left from an earlier SR do not join
		// this one; CostEstimator sums every Performed row.
		db1.executeQuery("delete from Compliant");
		db1.executeQuery("delete from Performed");
		String fname = edfname.getText().toString();
		String lname = edlname.getText().toString();
		String summ = edsumm.getText().toString();
		// The same now gives VTABSSRNo, SAAttendedDate and syncdt, so they agree; SAAttendedDate
		// uses the MM/dd/yyyy HH:mm:ss form that the job-card PDF parses back. The mobile fills
		// both PhoneNos and ContactPhone.
		db.executeQuery("INSERT INTO tbl_ServiceRequest(SRNo,ServiceType,Status,RegNo,ChassisNo,KMS,ParentProductLine,Channel,AssignedToSA,"
				+ "Description,DivisionId,OriginId,VTABSSRNo,operation,RoadType,LabourRateList,InsuranceCo,SAAttendedDate,IsSync,PhoneNos,"
				+ "ContactPhone,FirstName,LastName,hours,source,syncdt) values ('','" + sqlText(srtyp) + "','Open','" + sqlText(rgno) + "','"
				+ sqlText(edchas.getText().toString()) + "','" + sqlText(cukms) + "','" + sqlText(ppl) + "','VTABS SR','"
				+ sqlText(Variable.USERNAME) + "','" + sqlText(summ) + "','" + sqlText(Variable.DIVCODE) + "','" + sqlText(Variable.ORGCODE)
				+ "','" + sqlText(vtab) + "','" + sqlText(oper) + "','" + sqlText(roadt) + "','" + sqlText(rate) + "','" + sqlText(insu)
				+ "','" + new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(now) + "','0','" + sqlText(mob) + "','" + sqlText(mob)
				+ "','" + sqlText(fname) + "','" + sqlText(lname) + "','" + sqlText(hors) + "','"
				+ sqlText(source.getSelectedItem().toString()) + "','" + new SimpleDateFormat("yyyyMMdd").format(now) + "')");
		Intent i = new Intent(this, Vehicle.class);
		// srid is empty like the stored SRNo, as the request has no SR number yet.
		i.putExtra("srid", "");
		i.putExtra("vtab", vtab);
		i.putExtra("reg", rgno);
		i.putExtra("srtype", srtyp);
		i.putExtra("oper", oper);
		i.putExtra("rate", rate);
		i.putExtra("rodtype", roadt);
		i.putExtra("kms", cukms);
		i.putExtra("ins", insu);
		i.putExtra("sum", summ);
		i.putExtra("fname", fname);
		i.putExtra("lname", lname);
		i.putExtra("ppl", ppl);
		i.putExtra("mob", mob);
		i.putExtra("hrs", hors);
		startActivity(i);
	}
}
