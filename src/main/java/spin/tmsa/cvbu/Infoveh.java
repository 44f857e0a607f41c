package spin.tmsa.cvbu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/** Help for the vehicle status board and the summary: what each stage icon means. */
public class Infoveh extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.infoveh);
		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
