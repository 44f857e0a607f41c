package spin.tmsa.cvbu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

/**
 * "Spare Rate info": opens the spare rate list (sparerate.pdf, copied to external storage at
 * login) in a PDF viewer, then closes.
 */
public class Pdfsales extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File file = new File(Environment.getExternalStorageDirectory(), "sparerate.pdf");
		if (file.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(file), "application/pdf");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "No Application Available to View PDF", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, "Spare rate list not found", Toast.LENGTH_SHORT).show();
		}
		finish();
	}
}
