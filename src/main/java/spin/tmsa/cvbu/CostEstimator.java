package spin.tmsa.cvbu;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.MelraVik.SqlHandler1;

/**
 * The cost estimate of the jobs added so far on the estimate screen (the Performed table): each
 * job's labour, parts and total, and the sums of the three.
 */
public class CostEstimator extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.costestimator);
		StringBuilder lines = new StringBuilder();
		double labour = 0, parts = 0, total = 0;
		Cursor cur = new SqlHandler1(this).selectQuery("select jcode, jdesc, labamt, partsamt, cast(labamt + partsamt as text) from Performed");
		while (cur.moveToNext()) {
			lines.append(cur.getString(0)).append("  ").append(cur.getString(1)).append("\nLabour ").append(cur.getString(2))
					.append("  Parts ").append(cur.getString(3)).append("  Total ").append(cur.getString(4)).append("\n\n");
			labour += cur.getDouble(2);
			parts += cur.getDouble(3);
			total += cur.getDouble(4);
		}
		cur.close();
		((TextView) findViewById(R.id.textView2)).setText(lines.toString());
		((TextView) findViewById(R.id.edittotal)).setText(String.format("Labour %.2f  Parts %.2f  Total %.2f", labour, parts, total));
		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
