package spin.tmsa.cvbu;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.MelraVik.SqlHandler;

/**
 * Shows the number of the job card already open for the SR whose number arrives in the "srid"
 * extra (the jcopen column of the downloaded SR). The home view closes the screen.
 */
public class Jcnodetails extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.amcdetail);
		((TextView) findViewById(R.id.texttit)).setText("JOB CARD NUMBER");
		TextView txt = (TextView) findViewById(R.id.textView2);
		String id = String.valueOf(getIntent().getExtras().getString("srid")).replace("'", "''");
		SqlHandler db = new SqlHandler(this);
		Cursor cur = db.selectQuery("SELECT jcopen FROM tbl_VehicleSRList where SRNo = '" + id + "'");
		if (cur.getCount() == 0) {
			cur.close();
			cur = db.selectQuery("SELECT jcopen FROM tbl_ServiceRequest where SRNo = '" + id + "'");
		}
		if (cur.moveToFirst() && cur.getString(0) != null) {
			txt.setText(cur.getString(0));
		}
		cur.close();
		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
