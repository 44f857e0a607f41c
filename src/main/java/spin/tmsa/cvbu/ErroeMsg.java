/*
 * Shows a sync result passed as the msg extra, green for a created job card or SR number and red
 * otherwise; dismissing opens SRSync.
 */
package spin.tmsa.cvbu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ErroeMsg  extends   Activity{
	ImageView bsetting;
	
	Button btnDismiss;
	TextView txtv;
	String msg="";
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.errorpopup);
		// permitAll turns off StrictMode's main-thread checks, such as network and disk access,
		// for this thread.
		if (Build.VERSION.SDK_INT >= 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		System.out.println("coooooo1");
		msg= getIntent().getExtras().getString("msg");
		 txtv=(TextView)findViewById(R.id.textView2);
		 try
		 {
		 // Matching is a case-sensitive substring test, and the SR text has two spaces; a null msg
		 // throws here and is shown as Unable to Sync.
		 if(msg.contains("JOB Card Created"))
		 {
			 txtv.setTextColor(Color.GREEN);

			 }
		 else if(msg.contains("SR  No. Created"))
		 {
			 txtv.setTextColor(Color.GREEN);
		 }
		 else
		 {
			 txtv.setTextColor(Color.RED);
		 }
		 }catch(Exception e)
		 {
			 msg="Unable to Sync";
			 txtv.setTextColor(Color.RED);
		 }
		 txtv.setText(msg);

		 btnDismiss = (Button) findViewById(R.id.butcancel);

			btnDismiss.setOnClickListener(new View.OnClickListener(){

	    @Override
	    public void onClick(View v) {
	    	// SRSync opens on top without finishing this activity.
	    	Intent i=new Intent(ErroeMsg.this,SRSync.class);
			startActivity(i);
	    }
	});
	}

}
