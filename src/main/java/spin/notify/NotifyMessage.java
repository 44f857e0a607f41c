package spin.notify;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The activity which shows message when user clicked on notification
 */
public class NotifyMessage extends Activity {
	/**
	 * The view is a TextView built in code with fixed text; nothing from the launching intent is
	 * read.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		TextView textView = new TextView(this);
		textView.setText("Activity after click on notification");

		setContentView(textView);
	}
}
