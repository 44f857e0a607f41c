/*
 * Downloads reference lists ("masters") from a SOAP service into local SQLite tables and shows
 * when each list was last refreshed. onCreate fills one label per master from tbl_MasterSync, then
 * gives each clickable row its own AsyncTask. Each task shows a modal progress dialog, runs the
 * matching sync method off the UI thread and, only when that method returns without an exception,
 * writes the current time into the label. A sync method puts Variable.auth into an envelope, sends
 * it through UrlService.GetWebAuth2, hands the reply to a UrlService parse method, then reads the
 * count and arrays of a com.Global holder class to rewrite a table and stamp its tbl_MasterSync
 * row. Some masters read the same holder (GRevisit, GCustComp), and price() reads tbl_RateList,
 * which rate() writes, so call order matters.
 */
package spin.tmsa.cvbu;

import tmsa.pv.adarsh.network.ServerUrl;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.Global.GBilling;
import com.Global.GCustComp;
import com.Global.GEmpl;
import com.Global.GInsurance;
import com.Global.GPrice;
import com.Global.GRate;
import com.Global.GRevisit;
import com.Global.GRoadType;
import com.Global.GSROPER;
import com.Global.GService;
import com.Global.GVendor;
import com.Global.Gvehicle;
import com.Global.Variable;
import com.MelraVik.SqlHandler;
import com.logfile.ReportingActivity;
import com.evbevex.UrlService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Sync extends ReportingActivity{

	String response;
	/**
	 * Each txt field shows the last refresh time of one master. onCreate fills them from
	 * tbl_MasterSync and the tasks' onPostExecute methods overwrite them. sqldb is the local
	 * database handle that every sync method reads and writes.
	 */
	SqlHandler sqldb;       TextView home, txtbtype,txtemp,txtppl,txtrev,txtcompjob,  txtins,txtrep,txtven,txtprice,txtrate,txtjob,
	txtcomp,txtcompcode,txtoper,txtser,txtrdtyp;
	LinearLayout boper;
	/**
	 * Clickable rows, one per master plus ball for all of them. Each click creates a new task
	 * instance, because a single AsyncTask object can be executed only once.
	 */
	LinearLayout  bservice,broad,bbilling,bins,bprice,brep,bcompliant,brate,bemp,bppl,brevisit;
	Context context;                    LinearLayout bvender,bcomblink,bcompcode,bjob,ball; 
	
	ImageView bsetting;
	/**
	 * Assigned in onCreate with the pattern dd/MM/yyyy HH:mm (day, month, year, 24-hour time). It
	 * formats the upddatetime stamp written to tbl_MasterSync and the time shown in the labels.
	 */
	SimpleDateFormat sdf1;
	/**
	 * Uses day, abbreviated month name and year. It formats the FromDate/ToDate values in the
	 * incremental requests and the date1 column that complink() parses back with this same
	 * pattern, so both sides must keep the same pattern.
	 */
	SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMM-yyyy");
	
    public final String NAMESPACE ="http://www.webserviceX.NET/";

    public final String URL = "http://www.webservicex.net/ConvertWeight.asmx";;

    public final String SOAP_ACTION="http://www.webserviceX.NET/ConvertWeight";
    public final String METHOD_NAME="ConvertWeight";
    Variable global = new Variable();
	/**
	 * Set to the click time by most click handlers and by some onPostExecute methods. It is read
	 * only right after being set, to fill a label.
	 */
	String currentDateandTime;

	// Escapes single quotes so a value can sit inside a quoted SQLite literal.
	private static String sqlText(Object value)
	{
		// String.valueOf turns a null array element into the text "null" instead of failing. Each
		// quote is doubled, so O'Neil becomes O''Neil, which SQLite reads back as O'Neil inside
		// '...'.
		return String.valueOf(value).replace("'", "''");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {   
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mastersync);
        // StrictMode exists from API level 9. permitAll turns off every thread-policy check,
        // including the one against network calls on the main thread.
        if(Build.VERSION.SDK_INT>=9)
		{			
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// Every listener and label write below dereferences these views, so the mastersync layout
		// must define each id looked up here.
		bvender=(LinearLayout)findViewById(R.id.butventyp);		bbilling=(LinearLayout)findViewById(R.id.butbtyp);		bcompliant=(LinearLayout)findViewById(R.id.butcomp);
		brevisit=(LinearLayout)findViewById(R.id.butrev);		bins=(LinearLayout)findViewById(R.id.butins);		brep=(LinearLayout)findViewById(R.id.butrep);
		bcomblink=(LinearLayout)findViewById(R.id.butcompjob);		broad=(LinearLayout)findViewById(R.id.butrdtyp);        bservice=(LinearLayout)findViewById(R.id.butsertyp);    
		boper=(LinearLayout)findViewById(R.id.butopertyp);        bprice=(LinearLayout)findViewById(R.id.butprice);		brate=(LinearLayout)findViewById(R.id.butrate);
		ball=(LinearLayout)findViewById(R.id.linearbutall);		bemp=(LinearLayout)findViewById(R.id.butemp);
		bppl=(LinearLayout)findViewById(R.id.butlppl);
		bcompcode=(LinearLayout)findViewById(R.id.butlcomcode);		bjob=(LinearLayout)findViewById(R.id.butljob);
		txtven=(TextView)findViewById(R.id.butdventyp);		txtbtype=(TextView)findViewById(R.id.butdbty);		txtcompjob=(TextView)findViewById(R.id.butdcompjob);
		txtrev=(TextView)findViewById(R.id.butdrev);		txtins=(TextView)findViewById(R.id.butdins);		txtrep=(TextView)findViewById(R.id.butdrep);
		txtcomp=(TextView)findViewById(R.id.butdcomp);	    txtrdtyp=(TextView)findViewById(R.id.butdrdtyp);		txtser=(TextView)findViewById(R.id.butdsertyp);		
		txtoper=(TextView)findViewById(R.id.butdopertyp);		txtprice=(TextView)findViewById(R.id.butdprice);				txtrate=(TextView)findViewById(R.id.butdrate);
		txtemp=(TextView)findViewById(R.id.butdemp);			   txtppl=(TextView)findViewById(R.id.butdppl);					txtcompcode=(TextView)findViewById(R.id.butdcomcode);
		txtjob=(TextView)findViewById(R.id.butdjob);		home=(TextView)findViewById(R.id.home);

        // Tapping the home label is one of the ways to leave this screen, because onBackPressed
        // does nothing.
        home.setOnClickListener(new View.OnClickListener() {
            
            public void onClick(View arg0){
                Sync.this.finish();
            }
        });if("".equalsIgnoreCase(Variable.auth))
		{
	     	// An empty Variable.auth means no login token is held. The dialog cannot be cancelled
	     	// and offers a choice: Proceed goes to SrList offline, Login goes to MainActivity.
	     	// show() does not block, so the setup below runs whatever the user picks.
	     	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        	builder.setTitle("Working in offline mode!");
        	builder.setMessage("").setCancelable(false)
            .setPositiveButton("Proceed", new DialogInterface.OnClickListener() 
            {
                public void onClick(DialogInterface dialog, int id) {
               	 Intent i=new Intent(Sync.this,SrList.class);
               		startActivity(i);
                }
            })
            .setNegativeButton("Login", new DialogInterface.OnClickListener() 
            {
                public void onClick(DialogInterface dialog, int id) {
               	 Intent i=new Intent(Sync.this,MainActivity.class);
            		startActivity(i);
                }
            });
        	AlertDialog alert = builder.create();
        	alert.show();
		}
		// tbl_MasterSync has one row per master. Column 0 is the label key; column 1 is the text
		// shown as the last update time. Each sync method writes upddatetime in the row whose
		// tablename equals the same key.
		sqldb = new SqlHandler(Sync.this);
			Cursor cur=null;
		      cur = sqldb.selectQuery("select * from tbl_MasterSync");
		      
			// On an empty table moveToFirst returns false, the loop is skipped, and the labels
			// keep their layout text.
			if (cur.moveToFirst()) 
	        {
	           do { 	   		   
		   			try
		   			{     
		   	        	System.out.println("sync label"+cur.getString(0)+"  "+cur.getString(1));
		   			// Keys are compared case-insensitively, and a key not listed changes no label.
		   			// Any exception on a row, such as a null column 1 before toString, is
		   			// swallowed, so the remaining rows still load.
		   			String value= cur.getString(1).toString();     
		   			    if(cur.getString(0).equalsIgnoreCase("Vendor Type"))
		   			    	txtven.setText(cur.getString(1).toString());
		   			    else if(cur.getString(0).toString().equalsIgnoreCase("Billing Type"))
		   			    	txtbtype.setText(value);	   			    
		   			    else if(cur.getString(0).toString().equalsIgnoreCase("Compliant JobCode Link"))
		   	        	    txtcompjob.setText(value);
		   			    else if(cur.getString(0).toString().equalsIgnoreCase("Revisit"))
		   	        	    txtrev.setText(value);
		   			    else if(cur.getString(0).toString().equalsIgnoreCase("Insurance co"))
		   	        	    txtins.setText(value);
		   			    else if(cur.getString(0).toString().equalsIgnoreCase("Repeat Visit"))
		   	        	    txtrep.setText(value);
		   				else if(cur.getString(0).toString().equalsIgnoreCase("Compliant"))
		   	        	    txtcomp.setText(value);
		   	        	else if(cur.getString(0).toString().equalsIgnoreCase("Road Type"))
		   	        	    txtrdtyp.setText(cur.getString(1).toString());
		   	        	else if(cur.getString(0).toString().equalsIgnoreCase("Service List"))
		   	        	    txtser.setText(value);
		   	        	else if(cur.getString(0).toString().equalsIgnoreCase("Operation Type"))
		   	        	    txtoper.setText(value);
		   	        	else if(cur.getString(0).toString().equalsIgnoreCase("Price List"))
		   	        	    txtprice.setText(value);
		   	        	else if(cur.getString(0).toString().equalsIgnoreCase("Rate List"))
		   	        	    txtrate.setText(value);
		   	        	else if(cur.getString(0).toString().equalsIgnoreCase("Employee List"))
		   	        	    txtemp.setText(value);
		   	        	else if(cur.getString(0).toString().equalsIgnoreCase("ppl"))
		   	        	    txtppl.setText(value);		   	        	
		   	        	else if(cur.getString(0).toString().equalsIgnoreCase("compliantcode"))
		   	        	    txtcompcode.setText(value);
		   	        	else if(cur.getString(0).toString().equalsIgnoreCase("jobcard"))
		   	        	    txtjob.setText(value);
		   	   
				
		   			}catch(Exception e){ }
	           } while (cur.moveToNext());
	        } 
	    	
	       cur.close();
	       // Assigned before any click listener is registered, so every task that formats with
	       // sdf1 finds it set.
	       sdf1 = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		   sdf2=new SimpleDateFormat("dd-MMM-yyyy");
		    sqldb = new SqlHandler(Sync.this);
        // The three incremental masters (complaint-job link, job code, complaint code) are wired
        // first. Their requests carry a date window taken from the date1 column instead of asking
        // for the full list.
        bcomblink.setOnClickListener(new View.OnClickListener()
        {
    		
    		public void onClick(View v)
    		{
    			new Compjojlinkservice().execute();
    		}
      	  });
        bjob.setOnClickListener(new View.OnClickListener()
        {
    		
    		public void onClick(View v)
    		{
    			new jobcodeservice().execute();
    		}
      	  });
        bcompcode.setOnClickListener(new View.OnClickListener()
        {
    		
    		public void onClick(View v)
    		{
    			new Compcodelinkservice().execute();
    		}
      	  });
        
        
bsetting=(ImageView)findViewById(R.id.setting);
		
		// The menu is built on each click. Actions are chosen by a case-insensitive match on the
		// item title from R.menu.popupall. The username is added as an extra item with id 0;
		// unless it equals one of those titles, picking it matches nothing and only closes the
		// menu.
		View.OnClickListener click=new View.OnClickListener() 
		{ 
			public void onClick(View v) 
			{
				PopupMenu popup = new PopupMenu(getApplicationContext(), v);
				popup.getMenuInflater().inflate(R.menu.popupall, popup.getMenu());
				popup.getMenu().add( 0,0,0,Variable.USERNAME);
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() 
				{
					public boolean onMenuItemClick(MenuItem item) 
					{
						if(item.getTitle().toString().equalsIgnoreCase("Settings"))
						{
							Intent intent=new Intent(Sync.this,Setting.class);
							startActivity(intent);
						}	
						else if(item.getTitle().toString().equalsIgnoreCase("Home"))
						{
							Intent intent=new Intent(Sync.this,SrList.class);
							startActivity(intent);
						}	
						else if(item.getTitle().toString().equalsIgnoreCase("Help"))
						{
							 
							Intent intent=new Intent(Sync.this,Info.class);
							startActivity(intent);
						}
						
						else if(item.getTitle().toString().equalsIgnoreCase("Logout"))
						{
							
							AlertDialog.Builder builder = new AlertDialog.Builder(Sync.this);
				        	builder.setTitle("LOGOUT");
				        	builder.setMessage("Do you want  to Logout?").setCancelable(false)
				            .setPositiveButton("Yes", new DialogInterface.OnClickListener() 
				            {
				                 public void onClick(DialogInterface dialog, int id) 
				                 {
				                	 // Clearing both values means a later onCreate of this screen
				                	 // finds Variable.auth empty and shows the offline dialog.
				                	 Variable.USERNAME="";
				                	 Variable.auth="";
				            		 Intent intent=new Intent(Sync.this,MainActivity.class);
				            		 startActivity(intent);
				                 }
				            })
				            .setNegativeButton("No", new DialogInterface.OnClickListener() 
				            {
				                public void onClick(DialogInterface dialog, int id) 
				                {	        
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
		bsetting.setOnClickListener(click);
		
		// Runs almost every master in one background task; see Allservice for the order it
		// follows.
		ball.setOnClickListener(new View.OnClickListener()
        {
    		
    		public void onClick(View v)
    		{
    			new Allservice().execute();
    		}
      	  });
		
			bvender.setOnClickListener(new View.OnClickListener()
		        {
		    		
		    		public void onClick(View v)
		    		{
		    			new Venderservice().execute();
		    		}
		      	  });
		   
		    	bbilling.setOnClickListener(new View.OnClickListener()
		        {
		    		
		    		public void onClick(View v)
		    		{
		    			new Billservice().execute();
		    			// This records the click time before the task has run. Billservice's
		    			// onPostExecute formats a fresh time for the label when the download
		    			// finishes.
		    			currentDateandTime = sdf1.format(new Date());
		    		}
		      	  });
		    	
		    	
			   
				bemp.setOnClickListener(new View.OnClickListener()
			        {
			    		
			    		public void onClick(View v)
			    		{			    			
			    			new Empservice().execute();
			    			currentDateandTime = sdf1.format(new Date());
			    		}
			      	  });
			   
				brevisit.setOnClickListener(new View.OnClickListener()
			        {
			    		
			    		public void onClick(View v)
			    		{
			    			new Revisitservice().execute();
			    			currentDateandTime = sdf1.format(new Date());
			    			
			    		}
			      	  });
			   
				bcompliant.setOnClickListener(new View.OnClickListener()
		        {
		    		
		    		public void onClick(View v)
		    		{
		    			new Compservice().execute();
		    			currentDateandTime = sdf1.format(new Date());
		    			
		    		}
		      	  });
				
				bins.setOnClickListener(new View.OnClickListener()
		        {
		    		
		    		public void onClick(View v)
		    		{
		    			new Insservice().execute();
		    			currentDateandTime = sdf1.format(new Date());
		    			
		    		}
		      	  });
				brep.setOnClickListener(new View.OnClickListener()
		        {
		    		
		    		public void onClick(View v)
		    		{
		    			new service().execute();
		    			currentDateandTime = sdf1.format(new Date());
		    		}
		      	  });
			   
			   
				   broad.setOnClickListener(new View.OnClickListener()
			        	{
			    		
			    		public void onClick(View v)
			    		{
			    			new Roadservice().execute();
			    			currentDateandTime = sdf1.format(new Date());
			    			
			    		}
			    	});
		   
				   bservice.setOnClickListener(new View.OnClickListener()
				        {
				    		
				    		public void onClick(View v)
				    		{
				    			new Serservice().execute();
				    			currentDateandTime = sdf1.format(new Date());
				    			
				    		}
				      	  });
				   
				   boper.setOnClickListener(new View.OnClickListener()
				        {
				    		
				    		public void onClick(View v)
				    		{
				    			new Operservice().execute();
				    			currentDateandTime = sdf1.format(new Date());
				    			
				    		}
				      	  });
				   
				   brate.setOnClickListener(new View.OnClickListener()
				        {
				    		
				    		public void onClick(View v)
				    		{			    			
								new Rateservice().execute();
								currentDateandTime = sdf1.format(new Date());
				    		}
				      	  });
				   
				   
				   bprice.setOnClickListener(new View.OnClickListener()
				        {
				   
				    		
				    		public void onClick(View v)
				    		{				    			
								new Priceservice().execute();
								currentDateandTime = sdf1.format(new Date());
				    		}
				      	  });
						 
				   
				   
				   bppl.setOnClickListener(new View.OnClickListener()
				        {
				    		
				    		public void onClick(View v)
				    		{
				    			new Pplservice().execute();
				    			currentDateandTime = sdf1.format(new Date());
				    		}
				      	  });
				   
	}	
	
	
	
/**
 * Asks for a login token with a fixed SOAP envelope and keeps only the last line of the reply in
 * from. The finally block cuts the signature element out of that line and stores it in
 * Variable.auth. Every sync request then places it inside its wsse:Security header.
 */
public void GetWebAuth()
{
		String from = null;
		OutputStreamWriter wr = null;
		BufferedReader rd = null;
		String data  = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\"><wsse:UsernameToken xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\"><wsse:Username>YOUR_USERNAME</wsse:Username><wsse:Password>YOUR_PASSWORD</wsse:Password></wsse:UsernameToken></wsse:Security></SOAP:Header><SOAP:Body><samlp:Request IssueInstant=\"2004-12-05T09:21:59Z\" MajorVersion=\"1\" MinorVersion=\"1\" RequestID=\"456789\" xmlns:samlp=\"urn:oasis:names:tc:SAML:1.0:protocol\"><samlp:AuthenticationQuery><saml:Subject xmlns:saml=\"urn:oasis:names:tc:SAML:1.0:assertion\"><saml:NameIdentifier Format=\"urn:oasis:names:tc:SAML:1.1:nameid-format:unspecified\">YOUR_USERNAME</saml:NameIdentifier></saml:Subject></samlp:AuthenticationQuery></samlp:Request></SOAP:Body></SOAP:Envelope>";
		try{		   
		   
		   URL url1 = new URL(ServerUrl.of("http://crm-gateway.example/cordys/com.eibus.web.soap.Gateway.wcp?organization=o=B2C,cn=cordys,cn=cbop,o=company.example"));
		   // open the connection and prepare it to POST
		   URLConnection conn = url1.openConnection();
		   // setDoOutput(true) lets the request body be written through getOutputStream, which
		   // makes URLConnection send a POST.
		   conn.setDoOutput(true);
		   wr = new OutputStreamWriter(conn.getOutputStream());
		   
		   // write the data to the server
		   wr.write(data);
		   wr.flush();
		   
		   // read the response
		   rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		   String line;
		   // Each readLine overwrites from, so only the final line survives. The extraction below
		   // works only if the whole signature element and the closing tags arrive on that line.
		   while ((line = rd.readLine()) != null) 
		   {
			   from = line;
		   }
		   wr.close();
		   rd.close();
		   System.out.println("line-------"+from);
		}
		catch(Exception e){
			e.printStackTrace();
			// the token is still taken from the last line received, below
		   }
		finally
		{
			try { if (wr != null) wr.close(); } catch (Exception ex) { }
			try { if (rd != null) rd.close(); } catch (Exception ex) { }
			System.out.println("line-------"+from);
			// This runs even when the request threw, using whatever line was read last. If nothing
			// was read, or the marker is absent, start is -1 and Variable.auth keeps its previous
			// value.
			int start = (from == null) ? -1 : from.indexOf("<Signature xmlns:samlp=\"urn:oasis:names:tc:SAML:1.0:protocol\" xmlns=\"http://www.w3.org/2000/09/xmldsig#\">");
			if (start >= 0)
			{
				// Example: a last line ending in "<Signature
				// ...>S</Signature></samlp:Response></SOAP:Body></SOAP:Envelope>" yields, from
				// start, the signature element plus those three closers. The replace removes the
				// closers, so auth becomes "<Signature ...>S</Signature>".
				String var = from.substring(start);
				var = var.replace("</samlp:Response></SOAP:Body></SOAP:Envelope>", "");
				
				Variable.auth= var;
			}
		}
		
		
}




/**
 * Full refresh of tbl_VendorType. It sends the token-bearing envelope, parses the reply with
 * doparse1, then reads GVendor.N and the parallel GVendor arrays, one row per index. The other
 * full-list masters below repeat this shape with their own parse method, holder and table.
 */
public void vender()
{	
 	String request = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"+Variable.auth+"</wsse:Security></SOAP:Header><SOAP:Body><GetVendorTypeMaster xmlns=\"VTABSSblWSApp\" preserveSpace=\"no\" qAccess=\"0\" qValues=\"\"><BU>TMCV</BU></GetVendorTypeMaster></SOAP:Body></SOAP:Envelope>";

	UrlService wst = new UrlService();
	
	// The parse runs before the delete, so an exception from the request or the parse leaves the
	// previous rows untouched and the task reports "failed".
	wst.doparse1(wst.GetWebAuth2(request));		
					
					sqldb.executeQuery("delete from tbl_VendorType");
					
					// Rows go in one statement at a time with no transaction. An exception partway
					// leaves a partly filled table and skips the tbl_MasterSync stamp. With N
					// equal to 0 the table is simply left empty.
					for(int i=0;i<GVendor.N;i++){
						
						String query = "INSERT INTO tbl_VendorType(Type,DisplayType,SubType,LanIndCode,OrderNo) values ('"+
								sqlText(GVendor.type[i])+"','"+
								sqlText(GVendor.display[i])+"','"+
								sqlText(GVendor.subtype[i])+"','"+
								sqlText(GVendor.langin[i])+"','"+
								sqlText(GVendor.orderno[i])+"')";
						sqldb.executeQuery(query);
						System.out.println("query---vender----"+query+i);
					}
					// The tablename key must equal the label key onCreate matches ("Vendor Type"),
					// or the stored time never reaches the screen.
					sqldb.executeQuery("update tbl_MasterSync  set upddatetime='"+sdf1.format(new Date()).toString()+"'   where tablename='Vendor Type' ");
					System.out.println("Successfully inserted vender type-----");
					
}
			
/**
 * Full refresh of tbl_BillingType from doparse8, using the GBilling arrays and the count NB.
 */
public void billing()
{	
 	String request = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"+Variable.auth+"</wsse:Security></SOAP:Header><SOAP:Body><GetBillingTypeMaster xmlns=\"VTABSSblWSApp\" preserveSpace=\"no\" qAccess=\"0\" qValues=\"\"><BU>TMCV</BU></GetBillingTypeMaster></SOAP:Body></SOAP:Envelope>";

	UrlService wst = new UrlService();
	
	wst.doparse8(wst.GetWebAuth2(request));		
					System.out.println("Number of999999999999999999999999999 "+GBilling.NB);
					
					sqldb.executeQuery("delete from tbl_BillingType");
					
					for(int i=0;i<GBilling.NB;i++){
						
						String query = "INSERT INTO tbl_BillingType(Type,DisplayType,SubType,LanIndCode,OrderNo) values ('"+
								sqlText(GBilling.type[i])+"','"+
								sqlText(GBilling.display[i])+"','"+
								sqlText(GBilling.subtype[i])+"','"+
								sqlText(GBilling.langin[i])+"','"+
								sqlText(GBilling.orderno[i])+"')";
						sqldb.executeQuery(query);
						System.out.println("query-------"+query+i);
					}
					// The stamp is written only after every insert succeeded, so a stale stamp
					// shows that the last run did not complete.
					sqldb.executeQuery("update tbl_MasterSync  set upddatetime='"+sdf1.format(new Date()).toString()+"'   where tablename='Billing Type' ");
					System.out.println("Successfully inserted Billing type-----");
					
}




/**
 * Full refresh of tbl_EmployeeList. The request is scoped by Variable.ORGCODE in ORGID, so the
 * stored list depends on the organization code set when this runs.
 */
public void emp()
{	
 	String request = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"+Variable.auth+"</wsse:Security></SOAP:Header><SOAP:Body><GetDSvAdvMaster xmlns=\"VTABSSblWSApp\" preserveSpace=\"no\" qAccess=\"0\" qValues=\"\"><BU>TMCV</BU><ORGID>"+Variable.ORGCODE+"</ORGID></GetDSvAdvMaster></SOAP:Body></SOAP:Envelope>";    		

	UrlService wst = new UrlService();
	
	

	// The raw reply is kept in a local only so it can be printed after parsing; the field of the
	// same name is not touched.
	String response = wst.GetWebAuth2(request);
	wst.doparse4(response);
			System.out.println("responseEMP-------"+response);
			System.out.println("Number of999999999999999999999999999 "+GEmpl.EN);
					sqldb.executeQuery("delete from tbl_EmployeeList");
					
					for(int i=0;i<GEmpl.EN;i++){
						
						// Seven columns are filled from seven parallel GEmpl arrays by the same
						// index. The arrays must all hold at least EN entries, or the loop throws
						// and the stamp is skipped.
						String query = "INSERT INTO tbl_EmployeeList(UserId,FirstName,LastName,JobTitle,Organization,Position,MobileNo) values ('"+
								sqlText(GEmpl.id[i])+"','"+
								sqlText(GEmpl.fname[i])+"','"+
								sqlText(GEmpl.lname[i])+"','"+
								sqlText(GEmpl.jt[i])+"','"+
								sqlText(GEmpl.org[i])+"','"+
								sqlText(GEmpl.pos[i])+"','"+
								sqlText(GEmpl.mobileno[i])+"')";
						sqldb.executeQuery(query);
						System.out.println("query-------"+query+i);
					}
					sqldb.executeQuery("update tbl_MasterSync  set upddatetime='"+sdf1.format(new Date()).toString()+"'   where tablename='Employee List' ");
					System.out.println("Successfully inserted Employee list-----");
					
}

/**
 * Full refresh of tbl_RoadType from doparse7 and GRoadType.
 */
public void road()
{	
 	String request = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"+Variable.auth+"</wsse:Security></SOAP:Header><SOAP:Body><GetRoadTypeMaster xmlns=\"VTABSSblWSApp\" preserveSpace=\"no\" qAccess=\"0\" qValues=\"\"><BU>TMCV</BU></GetRoadTypeMaster></SOAP:Body></SOAP:Envelope>";

	UrlService wst = new UrlService();
	
	wst.doparse7(wst.GetWebAuth2(request));		
					System.out.println("Number of999999999999999999999999999 "+GRoadType.NROAD);
					
					sqldb.executeQuery("delete from tbl_RoadType");
					
					for(int i=0;i<GRoadType.NROAD;i++){
						
						String query = "INSERT INTO tbl_RoadType(Type,DisplayType,SubType,LanIndCode,OrderNo) values ('"+
								sqlText(GRoadType.type[i])+"','"+
								sqlText(GRoadType.display[i])+"','"+
								sqlText(GRoadType.subtype[i])+"','"+
								sqlText(GRoadType.langin[i])+"','"+
								sqlText(GRoadType.orderno[i])+"')";
						sqldb.executeQuery(query);
						System.out.println("query-------"+query+i);
					}
					System.out.println("Successfully inserted RoadType list-----");
					// Unlike vender() and billing(), the stamp comes after the success print. The
					// effect is the same, because it still runs only when every insert succeeded.
					sqldb.executeQuery("update tbl_MasterSync  set upddatetime='"+sdf1.format(new Date()).toString()+"'   where tablename='Road Type' ");
	
 }

/**
 * Full refresh of tbl_RateList for the business unit given by Variable.ORGCODE. The RowId values
 * stored here are the input price() reads back to request price items.
 */
public void rate()
{	
 	String request = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"+Variable.auth+"</wsse:Security></SOAP:Header><SOAP:Body><GetRateListByBuIdMaster xmlns=\"VTABSSblWSApp\" preserveSpace=\"no\" qAccess=\"0\" qValues=\"\"><BUID>"+Variable.ORGCODE+"</BUID></GetRateListByBuIdMaster></SOAP:Body></SOAP:Envelope>"; 
	 UrlService wst = new UrlService();
	 String response = wst.GetWebAuth2(request);
		wst.doparse12(response);	
					System.out.println("Number of999999999999999999999999999 "+GRate.NRATE);
					
					sqldb.executeQuery("delete from tbl_RateList");
					
					for(int i=0;i<GRate.NRATE;i++){
						
						// EffectiveFrom and EffectiveTo are stored as the text the parser
						// produced; no date conversion happens here.
						String query = "INSERT INTO tbl_RateList(RowId,RateList,Description,EffectiveFrom,EffectiveTo) values ('"+
								sqlText(GRate.rowid[i])+"','"+
								sqlText(GRate.name[i])+"','"+
								sqlText(GRate.desc[i])+"','"+
								sqlText(GRate.start[i])+"','"+
								sqlText(GRate.end[i])+"')";
						sqldb.executeQuery(query);
						System.out.println(query);
						System.out.println("query-------"+query+i);
						System.out.println("response-------"+response);
					}
					System.out.println("Successfully rate list-----");
					sqldb.executeQuery("update tbl_MasterSync  set upddatetime='"+sdf1.format(new Date()).toString()+"'   where tablename='Rate List' ");
}

/**
 * Two phases. First it joins every RowId in tbl_RateList into a quoted, comma-separated list. Then
 * it requests the price items for those ids and replaces tbl_PriceListItem. It therefore needs
 * rate() to have filled tbl_RateList beforehand.
 */
public void price()
{	
 	UrlService wst = new UrlService();
 	new StringBuffer();
 	 Cursor cur = sqldb.selectQuery("Select RowId from tbl_RateList");
 	String row="";
	 // totalIP is the index of the last row. The loop below appends every row before it with a
	 // trailing comma, and the last row is added after the loop without one.
	 long totalIP = cur.getCount()-1; 
	 System.out.println("total_count"+totalIP);
		// Trace with rows A, B, C: totalIP is 2. At index 0 'A', is appended; at index 1 'B', is
		// appended. At index 2 the loop breaks, and moveToLast appends 'C', giving 'A','B','C'.
		// With one row the loop breaks at once and only 'A' is added.
		if (cur.moveToFirst()) 
	    {
	       long index=0;
	        do { 
	        	if(index<totalIP)
	        	{
	        	row=row+(("\'"+ cur.getString(0).toString()+"\'").concat(","));
	        	cur.moveToNext();
	        	}
	        	else
	        		break;
	        	index=index+1; 
	           }
	    	while(true);
	    } 	   
		cur.moveToLast();
		row=row+"\'"+cur.getString(0).toString()+"\'";
		cur.close();
		
		// The quoted id list becomes the ROWIDS element text. Its single quotes need no XML
		// escaping, so the list is inserted as built.
		String request = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\">\n<SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">YOUR_AUTH_TOKEN</wsse:Security>\n</SOAP:Header><SOAP:Body>\n<GetPriceListItemsByRowIdsMaster xmlns=\"VTABSSblWSApp\" preserveSpace=\"no\" qAccess=\"0\" qValues=\"\">\n<ROWIDS>"+row+"</ROWIDS>\n</GetPriceListItemsByRowIdsMaster>\n</SOAP:Body>\n</SOAP:Envelope>";
		
		String response = wst.GetWebAuth2(request);
		wst.doparse15(response);	
		System.out.println("responsePrice"+response);
	wst.doparse15(response);				
					
					sqldb.executeQuery("delete from tbl_PriceListItem");
					
					// Each index i of the parallel GPrice arrays becomes one row. The count NPRICE
					// is read after the parse calls above.
					for(int i=0;i<GPrice.NPRICE;i++){
						
						// Description keeps only the part of the name before the first hyphen,
						// with all whitespace removed. For example, "AB 12 - Heavy" becomes
						// "AB12", and a name without a hyphen keeps its whole text minus the
						// spaces.
						String query = "INSERT INTO tbl_PriceListItem(PLRowId,RowId,Description,StdRateHour,PremiumRateHour,ContractRateHour,ProdId,ProdName,RLName) values ('"+
								sqlText(GPrice.rowid[i])+"','"+
								sqlText(GPrice.prilistid[i])+"','"+
								sqlText((GPrice.name[i].split("-")[0]).replaceAll("\\s",""))+"','"+
								sqlText(GPrice.stdpriunit[i])+"','"+
								sqlText(GPrice.prepriunit[i])+"','"+
								sqlText(GPrice.cntpriunit[i])+"','"+
								sqlText(GPrice.prdid[i])+"','"+
								sqlText(GPrice.prdname[i])+"','"+
								sqlText(GPrice.rlname[i])+"')";
						sqldb.executeQuery(query);
						System.out.println("queryPRICELIST-------"+query+i);
						System.out.println("responsePRICELIST-------"+response);
					}
					 sqldb.executeQuery("update tbl_MasterSync  set upddatetime='"+sdf1.format(new Date()).toString()+"'   where tablename='Price List' ");
					System.out.println("Successfully price list-----");
					
}
/**
 * Full refresh of tbl_SROperationType from doparse11 and GSROPER, stamped under the key "Operation
 * Type".
 */
public void oper()
{	
 	String request = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"+Variable.auth+"</wsse:Security></SOAP:Header><SOAP:Body><GetSROperationTypeMaster xmlns=\"VTABSSblWSApp\" preserveSpace=\"no\" qAccess=\"0\" qValues=\"\"><BU>TMCV</BU></GetSROperationTypeMaster></SOAP:Body></SOAP:Envelope>";    		

	UrlService wst = new UrlService();
	
	 wst.doparse11(wst.GetWebAuth2(request));
					System.out.println("Number of999999999999999999999999999 "+GSROPER.NSROPER);
					
					sqldb.executeQuery("delete from tbl_SROperationType");
					
					for(int i=0;i<GSROPER.NSROPER;i++){
						
						String query = "INSERT INTO tbl_SROperationType(Type,DisplayType,SubType,LanIndCode,OrderNo) values ('"+
								sqlText(GSROPER.type[i])+"','"+
								sqlText(GSROPER.display[i])+"','"+
								sqlText(GSROPER.subtype[i])+"','"+
								sqlText(GSROPER.langin[i])+"','"+
								sqlText(GSROPER.orderno[i])+"')";
						sqldb.executeQuery(query);
						System.out.println("query-------"+query+i);
					}
					System.out.println("Successfully inserted Sr Operation  list-----");
					sqldb.executeQuery("update tbl_MasterSync  set upddatetime='"+sdf1.format(new Date()).toString()+"'   where tablename='Operation Type' ");
					
}

/**
 * Full refresh of tbl_ServiceList from doparse10 and GService, stamped under the key "Service
 * List".
 */
public void service()
{	
 	String request = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"+Variable.auth+"</wsse:Security></SOAP:Header><SOAP:Body><GetServiceTypeMaster xmlns=\"VTABSSblWSApp\" preserveSpace=\"no\" qAccess=\"0\" qValues=\"\"><BU>TMCV</BU></GetServiceTypeMaster></SOAP:Body></SOAP:Envelope>";    		

	UrlService wst = new UrlService();
	
	 wst.doparse10(wst.GetWebAuth2(request));
					System.out.println("Number of999999999999999999999999999 "+GService.NS);
					
					sqldb.executeQuery("delete from tbl_ServiceList");
					
					for(int i=0;i<GService.NS;i++){
						
						String query = "INSERT INTO tbl_ServiceList(Type,DisplayType,SubType,LanIndCode,OrderNo) values ('"+
								sqlText(GService.type[i])+"','"+
								sqlText(GService.display[i])+"','"+
								sqlText(GService.subtype[i])+"','"+
								sqlText(GService.langin[i])+"','"+
								sqlText(GService.orderno[i])+"')";
						sqldb.executeQuery(query);
						System.out.println("query-------"+query+i);
					}
					System.out.println("Successfully inserted ServiceList list-----");
					sqldb.executeQuery("update tbl_MasterSync  set upddatetime='"+sdf1.format(new Date()).toString()+"'   where tablename='Service List' ");
					
}

/**
 * Full refresh of tbl_InsuranceCompany from doparse3 and GInsurance, stamped under the key
 * "Insurance co".
 */
public void ins()
{	
 	String request = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"+Variable.auth+"</wsse:Security></SOAP:Header><SOAP:Body><GetInsuranceCompanyMaster xmlns=\"VTABSSblWSApp\" preserveSpace=\"no\" qAccess=\"0\" qValues=\"\"><BU>TMCV</BU></GetInsuranceCompanyMaster></SOAP:Body></SOAP:Envelope>";    		
	 UrlService wst = new UrlService();
	 String response= wst.GetWebAuth2(request);
	 	wst.doparse3(response);	
					wst.doparse3(response);	
					System.out.println("Number of999999999999999999999999999 "+GInsurance.NI);
					
					sqldb.executeQuery("delete from tbl_InsuranceCompany");
					
					for(int i=0;i<GInsurance.NI;i++){
						
						String query = "INSERT INTO tbl_InsuranceCompany(Type,DisplayType,SubType,LanIndCode,OrderNo) values ('"+
								sqlText(GInsurance.type[i])+"','"+
								sqlText(GInsurance.display[i])+"','"+
								sqlText(GInsurance.subtype[i])+"','"+
								sqlText(GInsurance.langin[i])+"','"+
								sqlText(GInsurance.orderno[i])+"')";
						sqldb.executeQuery(query);
						System.out.println("query-------"+query+i);
					}
					sqldb.executeQuery("update tbl_MasterSync  set upddatetime='"+sdf1.format(new Date()).toString()+"'   where tablename='Insurance co' ");
					System.out.println("Successfully inserted InsuranceCompany master list-----");
				
}
/**
 * Full refresh of tbl_ComplaintMaster from compliantparse. It reads GCustComp, the holder that
 * complink() and jobcode() also read, so its loop must run straight after its own parse.
 */
public void comp()
{	
 	String request = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"+Variable.auth+"</wsse:Security></SOAP:Header><SOAP:Body><GetComplaintCodeMaster xmlns=\"VTABSSblWSApp\" preserveSpace=\"no\" qAccess=\"0\" qValues=\"\"><BU>TMCV</BU></GetComplaintCodeMaster></SOAP:Body></SOAP:Envelope>";
	 UrlService wst = new UrlService();
	 String response = wst.GetWebAuth2(request);
		wst.compliantparse(response);	
		System.out.println("response-------"+response);
					System.out.println("Number of999999999999999999999999999 "+GCustComp.NCC);
					
					sqldb.executeQuery("delete from tbl_ComplaintMaster");
					
					for(int i=0;i<GCustComp.NCC;i++){
						
						// ComplaintType takes GCustComp.comptype here, while complink() fills the
						// same-named column of its own table from GCustComp.code. Each insert's
						// value order must follow its own column list.
						String query = "INSERT INTO tbl_ComplaintMaster(ComplaintCode,ComplaintDescription,Status,Aggregate,ComplaintType) values ('"+
								sqlText(GCustComp.code[i])+"','"+
								sqlText(GCustComp.desc[i])+"','"+
								sqlText(GCustComp.status[i])+"','"+
								sqlText(GCustComp.agg[i])+"','"+
								sqlText(GCustComp.comptype[i])+"')";
						sqldb.executeQuery(query);
						System.out.println("query-------"+query+i);
					}
					System.out.println("Successfully inserted repeat master list-----");
					sqldb.executeQuery("update tbl_MasterSync  set upddatetime='"+sdf1.format(new Date()).toString()+"'   where tablename='Compliant' ");
					
					
}

/**
 * Full refresh of tbl_RevistMaster from doparse5. It reads the GRevisit holder, which rep() fills
 * from the same parse method.
 */
public void revisit()
{	
 	String request = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"+Variable.auth+"</wsse:Security></SOAP:Header><SOAP:Body><GetRevisitReasonMaster xmlns=\"VTABSSblWSApp\" preserveSpace=\"no\" qAccess=\"0\" qValues=\"\"><BU>TMCV</BU></GetRevisitReasonMaster></SOAP:Body></SOAP:Envelope>";    		

	UrlService wst = new UrlService();
	
	 String response = wst.GetWebAuth2(request);
	wst.doparse5(response);				
					wst.doparse5(response);	
					System.out.println("Number of999999999999999999999999999 "+GRevisit.NR);
					
					sqldb.executeQuery("delete from tbl_RevistMaster");
					
					for(int i=0;i<GRevisit.NR;i++){
						
						String query = "INSERT INTO tbl_RevistMaster(Type,DisplayType,SubType,LanIndCode,OrderNo) values ('"+
								sqlText(GRevisit.type[i])+"','"+
								sqlText(GRevisit.display[i])+"','"+
								sqlText(GRevisit.subtype[i])+"','"+
								sqlText(GRevisit.langin[i])+"','"+
								sqlText(GRevisit.orderno[i])+"')";
						sqldb.executeQuery(query);
						System.out.println("query-------"+query+i);
					}
					System.out.println("Successfully inserted revisit master list-----");
					sqldb.executeQuery("update tbl_MasterSync  set upddatetime='"+sdf1.format(new Date()).toString()+"'   where tablename='Revisit' ");

					
}
/**
 * Full refresh of tbl_RepeatMaster. It parses with doparse5 and reads GRevisit like revisit(), so
 * each of the two methods must insert straight after its own parse, before the other one parses
 * again.
 */
public void rep()
{	
 	String request = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"+Variable.auth+"</wsse:Security></SOAP:Header><SOAP:Body><GetRepeatComplaintReasonMaster xmlns=\"VTABSSblWSApp\" preserveSpace=\"no\" qAccess=\"0\" qValues=\"\"><BU>TMCV</BU></GetRepeatComplaintReasonMaster></SOAP:Body></SOAP:Envelope>";
	 UrlService wst = new UrlService();
	 String response = wst.GetWebAuth2(request);
	 wst.doparse5(response);
	 System.out.println("response-------"+response);	
					System.out.println("Number of999999999999999999999999999 "+GRevisit.NR);
					
					sqldb.executeQuery("delete from tbl_RepeatMaster");
					
					for(int i=0;i<GRevisit.NR;i++){
						
						String query = "INSERT INTO tbl_RepeatMaster(Type,DisplayType,SubType,LanIndCode,OrderNo) values ('"+
								sqlText(GRevisit.type[i])+"','"+
								sqlText(GRevisit.display[i])+"','"+
								sqlText(GRevisit.subtype[i])+"','"+
								sqlText(GRevisit.langin[i])+"','"+
								sqlText(GRevisit.orderno[i])+"')";
						sqldb.executeQuery(query);
						System.out.println("query-------"+query+i);
					}
					System.out.println("Successfully inserted repeat master list-----");
					// The stamp key is "Repeat Visit", matching the label key that onCreate maps
					// to txtrep.
					sqldb.executeQuery("update tbl_MasterSync  set upddatetime='"+sdf1.format(new Date()).toString()+"'where tablename='Repeat Visit'");
					
}
/**
 * Full refresh of tbl_VehicleModelMaster. The request asks for the product lines of a fixed list
 * of line-of-business names, and only the ParentProductLine column is stored per row.
 */
public void ppl()
{
	// The ampersand inside one listed name is written as &amp; so the envelope stays well-formed
	// XML.
	String request ="<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"+Variable.auth+"</wsse:Security></SOAP:Header><SOAP:Body><GetPPLSByLOBSMaster xmlns=\"VTABSSblWSApp\" preserveSpace=\"no\" qAccess=\"0\" qValues=\"\"><BU>TMCV</BU><LOBS>'Buses','HCV Cargo','MCV Cargo','ICV Trucks','LCV','M&amp;HCV Const','Pickups','SCV Cargo','SCVPass','ScPass','PCV - Venture'</LOBS></GetPPLSByLOBSMaster></SOAP:Body></SOAP:Envelope>";
	UrlService wst = new UrlService();
	String response = wst.GetWebAuth2(request);
	 wst.doparse9(response);
	 System.out.println("response-------"+response);	
	 System.out.println("Number of999999999999999999999999999 "+Gvehicle.NV);
	 sqldb.executeQuery("delete from tbl_VehicleModelMaster");
				
				for(int i=0;i<Gvehicle.NV;i++){
					
					String query = "INSERT INTO tbl_VehicleModelMaster(ParentProductLine) values ('"+
							sqlText(Gvehicle.name[i])+"')";
					sqldb.executeQuery(query);
					System.out.println("query-------"+query+i);
				}
				System.out.println("Successfully inserted repeat master list-----");
				sqldb.executeQuery("update tbl_MasterSync  set upddatetime='"+sdf1.format(new Date()).toString()+"'   where tablename='ppl' ");
}
/**
 * Incremental download of complaint-to-job-code links. It reads the last sync date from date1,
 * asks for links between that date minus one day and today, appends them, then moves date1 to
 * today.
 */
public void complink()
{	
	 Cursor cur=null;
      cur = sqldb.selectQuery("select date1 from tbl_MasterSync  where tablename='Compliant JobCode Link' ");
      cur.moveToFirst();
      // The stored date1 must be in sdf2 form. If it does not parse, the ParseException is only
      // printed.
      String last = cur.getString(0).toString(); 
      cur.close();
      Date date =null;
  	  try {
  		   date = sdf2.parse(last);
           
          } catch (ParseException e) {
              e.printStackTrace();
          }                                                      
          
          // start one day before the last sync date
          date.setTime(date.getTime()-86400000);        
         // 86400000 ms is 24 × 60 × 60 × 1000, one day. Re-formatting with sdf2 puts the shifted
         // date back into the form the request expects, so each window overlaps the previous run
         // by a day.
         String lastdate = sdf2.format(date);
        								 
 	String request = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"+Variable.auth+"</wsse:Security></SOAP:Header><SOAP:Body><GetComplaintJobCodeCurrentMaster xmlns=\"VTABSSblWSApp\" preserveSpace=\"no\" qAccess=\"0\" qValues=\"\"><BU>TMCV</BU><FromDate>"+lastdate+"</FromDate><ToDate>"+sdf2.format(new Date()).toString()+"</ToDate></GetComplaintJobCodeCurrentMaster></SOAP:Body></SOAP:Envelope>";
 	UrlService wst = new UrlService();
 	final   String response = wst.GetWebAuth2(request);
 	System.out.println("ComplaintCodeCurrentMaster RESPONSE "+response);
 	wst.complink(response);
				
				// No delete runs first, and no key check is made. Any link the service returns
				// again in a later window is appended again.
				for(int i=0;i<GCustComp.NCC;i++){
					
					// Values are positional: ComplaintCode takes defnum, ComplaintType takes code,
					// JobCodeType takes type, and ComplaintId and BussinessUnit are stored as
					// empty strings. Reordering either list without the other shifts data into the
					// wrong columns.
					String query = "INSERT INTO tbl_ComplaintJobCodeLink(RowId1,JobId,ComplaintCode,ComplaintId,ComplaintDesc,ComplaintType,JobCode,JobCodeDesc,JobCodeStatus,JobCodeType,ComplaintStatus,BussinessUnit,ParentProductLine" +
							") values ('"+
							sqlText(GCustComp.id[i])+"','"+
							sqlText(GCustComp.jobid[i])+"','"+
							sqlText(GCustComp.defnum[i])+"','"+
							""+"','"+
							sqlText(GCustComp.desc[i])+"','"+
							sqlText(GCustComp.code[i])+"','"+
							sqlText(GCustComp.codej[i])+"','"+
							sqlText(GCustComp.desj[i])+"','"+
							sqlText(GCustComp.statusj[i])+"','"+
							sqlText(GCustComp.type[i])+"','"+
							sqlText(GCustComp.status[i])+"','"+
							""+"','"+
							sqlText(GCustComp.ppl[i])+"'"+")";
					sqldb.executeQuery(query);
					System.out.println("query-------"+query+i);
				}
				 // Moving date1 to today in sdf2 form sets the start of the next window, which the
				 // next run parses and shifts back one day.
				 sqldb.executeQuery("update tbl_MasterSync  set upddatetime='"+sdf1.format(new Date()).toString()+"',date1='"+sdf2.format(new Date()).toString()+"'   where tablename='Compliant JobCode Link' ");
				
}

/**
 * Incremental download of job codes. The window runs from the stored date1 string to tomorrow, and
 * the rows are appended to tbl_JobCode after the reply is parsed by wst.jobcode.
 */
public void jobcode()
{
	            Log.d("Action","Job codes updating");
               Cursor cur=null;
               cur = sqldb.selectQuery("select date1 from tbl_MasterSync  where tablename='jobcard' ");
               cur.moveToFirst();                                                               
               // request up to one day after today
               Date date = new Date();                                                   
               date.setTime(date.getTime()+86400000);                                            
               // Here date1 is sent exactly as stored, without parsing or shifting, unlike
               // complink().
               String lastdate = cur.getString(0).toString();								
              							 
				cur.close();
				String request = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"+Variable.auth+"</wsse:Security></SOAP:Header><SOAP:Body><GetJobCodeMaster xmlns=\"VTABSSblWSApp\" preserveSpace=\"no\" qAccess=\"0\" qValues=\"\"><BU>TMCV</BU><FromDate>"+lastdate+"</FromDate><ToDate>"+sdf2.format(date).toString()+"</ToDate></GetJobCodeMaster></SOAP:Body></SOAP:Envelope>";
				UrlService wst = new UrlService();
				final   String response = wst.GetWebAuth2(request);
				System.out.println("job link "+response);
				wst.jobcode(response);
				
				// The loop reads GCustComp, the holder that comp() and complink() also read, so it
				// depends on wst.jobcode having just run on this reply.
				for(int i=0;i<GCustComp.NCC;i++){
					
					String query = "INSERT INTO tbl_JobCode(RowId1,ParentProductLine,JobCode,JobCodeDesc,StandardLabourHrs,BillingHrs,PartsEstimate,Type,Status,Aggregate,JobCodeType,MaxJobAllowed,ExtraChrageAllowed" +			 
					") values ('"+sqlText(GCustComp.id[i])+"','"+sqlText(GCustComp.ppl[i])+"','"+sqlText(GCustComp.code[i])+"','"+sqlText(GCustComp.desc[i])+"','"+sqlText(GCustComp.std[i])+"','"+sqlText(GCustComp.bill[i])+"','"+sqlText(GCustComp.partsest[i])+"','"+
					 sqlText(GCustComp.butype[i])+"','"+sqlText(GCustComp.status[i])+"','"+sqlText(GCustComp.agg[i])+"','"+sqlText(GCustComp.jctype[i])+"','"+sqlText(GCustComp.max[i])+"','"+sqlText(GCustComp.extra[i])+"'"+")";
					sqldb.executeQuery(query);
					System.out.println("query-------"+query+i);
				}
				 // Advances date1 to today, so the next window starts today and, with the one-day
				 // lead in ToDate, overlaps the last run by about a day.
				 sqldb.executeQuery("update tbl_MasterSync  set upddatetime='"+sdf1.format(new Date()).toString()+"',date1='"+sdf2.format(new Date()).toString()+"'   where tablename='jobcard' ");
				Log.d("JOB CODE RESPONSE",response.toString());
				
}
/**
 * Sends the window from the stored date1 to today and passes the reply to wst.compcode. This
 * method runs no insert itself; it only writes the tbl_MasterSync stamp, which also advances date1
 * to today.
 */
public void compcode()
{	
	Cursor cur=null;
    cur = sqldb.selectQuery("select date1 from tbl_MasterSync  where tablename='compliantcode' ");
    cur.moveToFirst();
   
        String lastdate = cur.getString(0).toString();
        	
	 	cur.close();
	 	String request = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"+Variable.auth+"</wsse:Security></SOAP:Header><SOAP:Body><GetComplaintCodeCurrentMaster xmlns=\"VTABSSblWSApp\" preserveSpace=\"no\" qAccess=\"0\" qValues=\"\"><BU>TMCV</BU><FromDate>"+lastdate+"</FromDate><ToDate>"+sdf2.format(new Date()).toString()+"</ToDate></GetComplaintCodeCurrentMaster></SOAP:Body></SOAP:Envelope>";
	 UrlService wst = new UrlService();
	   final  String response = wst.GetWebAuth2(request);
	   System.out.println("compliant code "+response);
	   wst.compcode(response);
				
				sqldb.executeQuery("update tbl_MasterSync  set upddatetime='"+sdf1.format(new Date()).toString() +"' "+",date1='"+sdf2.format(new Date()).toString()+"'  where tablename='compliantcode' ");
					
}
	
	
	
	/**
	 * Every task class below follows the same shape. onPreExecute shows a dialog on the UI thread.
	 * doInBackground runs one sync method on a worker thread and returns "finished" or "failed".
	 * onPostExecute, back on the UI thread, dismisses the dialog and updates one label only on
	 * "finished".
	 */
	private class Venderservice extends AsyncTask<Void, Void, String>
	{	   
		ProgressDialog pd;
		
		@Override
		protected void onPreExecute() {
			// This four-argument show overload makes the dialog indeterminate and not cancelable,
			// so the screen stays blocked until onPostExecute dismisses it.
			pd = ProgressDialog.show(Sync.this, "Please wait...", "Vendor Type Downloading...", true);
			
		}
		
		@Override
		protected String doInBackground(Void... unsued) 
		{
			System.out.println("In DoIn Background");
			setProgress(3);
			try
			{				
				vender();				
			
			}
			catch(Exception ex) 
			{ ex.printStackTrace();
			// Any exception from the sync method becomes "failed". The stack trace is printed and
			// the label keeps its old text.
			return ("failed");
			}
			return ("finished");
		}
		@Override
		protected void onPostExecute(String res) 
		{  		  
			pd.dismiss();
			// The label time is formatted here, after the work, so it can differ slightly from the
			// upddatetime that vender() stored.
			if (!"finished".equals(res))
				return;
			currentDateandTime = sdf1.format(new Date());
			txtven.setText(currentDateandTime);		
		}
		
	}
	
/**
 * Runs billing() and, on success, writes the current time into txtbtype.
 */
private class Billservice extends AsyncTask<Void, Void, String>
	{	   
		ProgressDialog pd;
		
		@Override
		protected void onPreExecute() {
			pd = ProgressDialog.show(Sync.this, "Please wait...", "Billing Type Downloading...", true);
			
		}
		
		@Override
		protected String doInBackground(Void... unsued) 
		{
			System.out.println("In DoIn Background");
			setProgress(3);
			try
			{				
				billing();				
					
		}catch(Exception ex) { ex.printStackTrace(); return ("failed");}
			return ("finished");
		}
		
		@Override
		protected void onPostExecute(String res) 
		{
			pd.dismiss();
			if (!"finished".equals(res))
				return;
			txtbtype.setText(sdf1.format(new Date()).toString());
			
		}
	}


	/**
	 * Runs emp() and, on success, writes the current time into txtemp.
	 */
	private class Empservice extends AsyncTask<Void, Void, String>
		{	   
			ProgressDialog pd;
			
			@Override
			protected void onPreExecute() {
				pd = ProgressDialog.show(Sync.this, "Please wait...", "Employee List Downloading...", true);
				
			}
			
			@Override
			protected String doInBackground(Void... unsued) 
			{
				System.out.println("In DoIn Background");
				setProgress(3);
				try
				{				
					emp();
								
			}catch(Exception ex) { ex.printStackTrace(); return ("failed");}
				return ("finished");
			}
			
			@Override
			protected void onPostExecute(String res) 
			{
				pd.dismiss();
				if (!"finished".equals(res))
					return;
				txtemp.setText(sdf1.format(new Date()).toString());
				
			}
	}


/**
 * Runs revisit() and, on success, writes the current time into txtrev.
 */
private class Revisitservice extends AsyncTask<Void, Void, String>
	{	   
		ProgressDialog pd;
		
		@Override
		protected void onPreExecute() {
			pd = ProgressDialog.show(Sync.this, "Please wait...", "Revisit Downloading...", true);
			
		}
		
		@Override
		protected String doInBackground(Void... unsued) 
		{
			System.out.println("In DoIn Background");
			setProgress(3);
			try
			{				
				revisit();
								
			}catch(Exception ex) { ex.printStackTrace(); return ("failed");}
				return ("finished");
			}
			
			@Override
			protected void onPostExecute(String res) 
			{
				pd.dismiss();
				if (!"finished".equals(res))
					return;
				
				txtrev.setText(sdf1.format(new Date()).toString());
			
	}
		}

/**
 * Runs comp() and, on success, writes the current time into txtcomp.
 */
private class Compservice extends AsyncTask<Void, Void, String>
{	   
	ProgressDialog pd;
	
	@Override
	protected void onPreExecute() {
		pd = ProgressDialog.show(Sync.this, "Please wait...", "Complaint Downloading...", true);
		
	}
	
	@Override
	protected String doInBackground(Void... unsued) 
	{
		System.out.println("In DoIn Background");
		setProgress(3);
		try
		{			
		
			comp();
			
			
		}catch(Exception ex) { ex.printStackTrace(); return ("failed");}
		return ("finished");
		}
		
		@Override
		protected void onPostExecute(String res) 
		{
			pd.dismiss();
			if (!"finished".equals(res))
				return;
			
			txtcomp.setText(sdf1.format(new Date()).toString());
			
		}
}

/**
 * Runs rep() for the repeat-visit master and, on success, writes the current time into txtrep.
 */
private class service extends AsyncTask<Void, Void, String>
{	   
	ProgressDialog pd;
	
	@Override
	protected void onPreExecute() {
		pd = ProgressDialog.show(Sync.this, "Please wait...", "Repeat Master Downloading...", true);
		
	}
	
	@Override
	protected String doInBackground(Void... unsued) 
	{
		System.out.println("In DoIn Background");
		setProgress(3);
		try
		{				
			rep();
			
		}catch(Exception ex) { ex.printStackTrace(); return ("failed");}
		return ("finished");
	}
	
	@Override
	protected void onPostExecute(String res) 
	{
		pd.dismiss();
		if (!"finished".equals(res))
			return;
		
		txtrep.setText(sdf1.format(new Date()).toString());
				
	}
			
	}




/**
 * Runs ins() and, on success, writes the current time into txtins.
 */
private class Insservice extends AsyncTask<Void, Void, String>
{	   
	ProgressDialog pd;
	
	@Override
	protected void onPreExecute() {
		pd = ProgressDialog.show(Sync.this, "Please wait...", "Insurance Company Downloading...", true);
		
	}
	
	@Override
	protected String doInBackground(Void... unsued) 
	{
		System.out.println("In DoIn Background");
		setProgress(3);
		try
		{				
			ins();
					
		}catch(Exception ex) { ex.printStackTrace(); return ("failed");}
		return ("finished");
	}
	
	@Override
	protected void onPostExecute(String res) 
	{
		pd.dismiss();
		if (!"finished".equals(res))
			return;
		
				
	txtins.setText(sdf1.format(new Date()).toString());
}
}	


/**
 * Runs rate() and, on success, writes the current time into txtrate. Run it before Priceservice,
 * because price() reads the RowIds this download stores.
 */
private class Rateservice extends AsyncTask<Void, Void, String>
{	   
	ProgressDialog pd;
	
	@Override
	protected void onPreExecute() {
		pd = ProgressDialog.show(Sync.this, "Please wait...", "Rate Type Downloading...", true);
		
	}
	
	@Override
	protected String doInBackground(Void... unsued) 
	{
		System.out.println("In DoIn Background");
		setProgress(3);
		try
		{				
			rate();
			
		}catch(Exception ex) { ex.printStackTrace(); return ("failed");}
				return ("finished");
		}
		
		@Override
		protected void onPostExecute(String res) 
		{
			pd.dismiss();
			if (!"finished".equals(res))
				return;
			
			txtrate.setText(sdf1.format(new Date()).toString());
			
	}
}


/**
 * Runs price() and, on success, writes the current time into txtprice. price() reads tbl_RateList,
 * so the rate list must have been downloaded at least once beforehand.
 */
private class Priceservice extends AsyncTask<Void, Void, String>
{	   
	ProgressDialog pd;
	
	@Override
	protected void onPreExecute() {
		pd = ProgressDialog.show(Sync.this, "Please wait...", "Price List Downloading...", true);
		
	}
	
	@Override
	protected String doInBackground(Void... unsued) 
	{
		System.out.println("In DoIn Background");
		setProgress(3);
		try
		{				
			price();			
                    
			
		}catch(Exception ex) { ex.printStackTrace(); return ("failed");}
		return ("finished");
		}
		
		@Override
		protected void onPostExecute(String res) 
		{
			pd.dismiss();
			if (!"finished".equals(res))
				return;
			
					
			txtprice.setText(sdf1.format(new Date()).toString());
			
		}	
}

/**
 * Runs service() and, on success, stores the time in currentDateandTime and shows it in txtser.
 */
private class Serservice extends AsyncTask<Void, Void, String>
{	   
	ProgressDialog pd;
	
	@Override
	protected void onPreExecute() {
		pd = ProgressDialog.show(Sync.this, "Please wait...", "Service Type Downloading...", true);
	
        }
	
	@Override
	protected String doInBackground(Void... unsued) 
	{
		System.out.println("In DoIn Background");
		setProgress(3);
		try
		{					
				service();	
		
		}catch(Exception ex) { ex.printStackTrace(); return ("failed");}
		return ("finished");
		}
		
		@Override
		protected void onPostExecute(String res) 
		{
			pd.dismiss();
			if (!"finished".equals(res))
				return;
			
			currentDateandTime = sdf1.format(new Date());
			txtser.setText(currentDateandTime);
		}
}
	
/**
 * Runs oper() and, on success, writes the current time into txtoper.
 */
private class Operservice extends AsyncTask<Void, Void, String>
{	   
	ProgressDialog pd;
	
	@Override
	protected void onPreExecute() {
		pd = ProgressDialog.show(Sync.this, "Please wait...", "Operation Type Downloading...", true);
	
       }
	
	@Override
	protected String doInBackground(Void... unsued) 
	{
		System.out.println("In DoIn Background");
		setProgress(3);
		try
		{					
				oper();
	
		}catch(Exception ex) { ex.printStackTrace(); return ("failed");}
		return ("finished");
		}
		
		@Override
		protected void onPostExecute(String res) 
		{
			pd.dismiss();
			if (!"finished".equals(res))
				return;
			
			txtoper.setText(sdf1.format(new Date()).toString());
		}	
}

/**
 * Runs road() and, on success, writes the current time into txtrdtyp.
 */
private class Roadservice extends AsyncTask<Void, Void, String>
{	   
	ProgressDialog pd;
	
	@Override
	protected void onPreExecute() {
		pd = ProgressDialog.show(Sync.this, "Please wait...", " Road Type Downloading...", true);
	
	}
	
	@Override
	protected String doInBackground(Void... unsued) 
	{
		System.out.println("In DoIn Background");
		setProgress(3);
		try
		{					
				road();
	 	}catch(Exception ex) { ex.printStackTrace(); return ("failed");}
		return ("finished");
		}
		
		@Override
		protected void onPostExecute(String res) 
		{
			pd.dismiss();
			if (!"finished".equals(res))
				return;
				
				txtrdtyp.setText(sdf1.format(new Date()).toString());
		}
		
}

/**
 * Runs ppl() and, on success, writes the current time into txtppl.
 */
private class Pplservice extends AsyncTask<Void, Void, String>
{	   
	ProgressDialog pd;
	
	@Override
	protected void onPreExecute() {
		pd = ProgressDialog.show(Sync.this, "Please wait...", " PPL Downloading...", true);
	
	}
	
	@Override
	protected String doInBackground(Void... unsued) 
	{
		System.out.println("In DoIn Background");
		setProgress(3);
		try
		{					
				ppl();
	 	}catch(Exception ex) { ex.printStackTrace(); return ("failed");}
		return ("finished");
		}
		
		@Override
		protected void onPostExecute(String res) 
		{
			pd.dismiss();
			if (!"finished".equals(res))
				return;
			
				
				txtppl.setText(sdf1.format(new Date()).toString());
		}
		
}
/**
 * Runs the incremental jobcode() download and, on success, shows the current time in txtjob.
 */
private class jobcodeservice extends AsyncTask<Void, Void, String>
{	   
	ProgressDialog pd;
	
	@Override
	protected void onPreExecute() {
		pd = ProgressDialog.show(Sync.this, "Please wait...", "Job Code Downloading...", true);
	
	}
	
	@Override
	protected String doInBackground(Void... unsued) 
	{
		System.out.println("In DoIn Background");
		setProgress(3);
		try
		{					
				jobcode();
	 	}catch(Exception ex) { ex.printStackTrace(); return ("failed");}
		return ("finished");
		}
		
		@Override
		protected void onPostExecute(String res) 
		{
			pd.dismiss();
			if (!"finished".equals(res))
				return;
			
			currentDateandTime = sdf1.format(new Date());
			txtjob.setText(currentDateandTime);
		}
		
}
/**
 * Runs compcode() and, on success, shows the current time in txtcompcode.
 */
private class Compcodelinkservice extends AsyncTask<Void, Void, String>
{	   
	ProgressDialog pd;
	
	@Override
	protected void onPreExecute() {
		pd = ProgressDialog.show(Sync.this, "Please wait...", "Current complaint Downloading...", true);
	
	}
	
	@Override
	protected String doInBackground(Void... unsued) 
	{
		System.out.println("In DoIn Background");
		setProgress(3);
		try
		{					
				compcode();
	 	}catch(Exception ex) { ex.printStackTrace(); return ("failed");}
		return ("finished");
		}
		
		@Override
		protected void onPostExecute(String res) 
		{
			pd.dismiss();
			if (!"finished".equals(res))
				return;
			currentDateandTime = sdf1.format(new Date());
			txtcompcode.setText(currentDateandTime);
		}
		
}
/**
 * Runs the incremental complink() download and, on success, shows the current time in txtcompjob.
 */
private class Compjojlinkservice extends AsyncTask<Void, Void, String>
{	   
	ProgressDialog pd;
	
	@Override
	protected void onPreExecute() {
		pd = ProgressDialog.show(Sync.this, "Please wait...", "Current complaint Job code Downloading...", true);
	
	}
	
	@Override
	protected String doInBackground(Void... unsued) 
	{
		System.out.println("In DoIn Background");
		setProgress(3);
		try
		{					
				complink();
	 	}catch(Exception ex) { ex.printStackTrace(); return ("failed");}
		return ("finished");
		}
		
		@Override
		protected void onPostExecute(String res) 
		{
			pd.dismiss();
			if (!"finished".equals(res))
				return;
			currentDateandTime = sdf1.format(new Date());
			txtcompjob.setText(currentDateandTime);
		}
		
}
/**
 * Runs most masters one after another in a single background task, under a single dialog.
 */
private class Allservice extends AsyncTask<Void, Void, String>
{	   
	ProgressDialog pd;
	
	@Override
	protected void onPreExecute() {
		pd = ProgressDialog.show(Sync.this, "Please wait...", "Updating All Master...", true);
	
	}
	
	@Override
	protected String doInBackground(Void... unsued) 
	{
		System.out.println("In DoIn Background");
		setProgress(3);
		try
		{					
				// Order matters. rate() precedes price(), which reads tbl_RateList. revisit()
				// precedes rep(), and comp(), complink() and jobcode() each reparse GCustComp
				// right before their own loop. The first exception stops the chain; masters
				// already done keep their new rows and stamps, and the later ones are skipped.
				oper();
				road();
				service();
				revisit();
				billing();
				rate();				
				price();
				rep();
				comp();
				ins();
				vender();
				emp();
				complink();
				ppl();
				jobcode();
	 	}catch(Exception ex) { ex.printStackTrace(); return ("failed");}
		return ("finished");
		}
		
		@Override
		protected void onPostExecute(String res) 
		{
			pd.dismiss();
			// On "failed" no label changes, even for masters that completed before the exception,
			// although their tbl_MasterSync rows were already stamped.
			if (!"finished".equals(res))
				return;
			// On success every label below gets the same current time, formatted once per label.
			txtrdtyp.setText(sdf1.format(new Date()).toString());
			txtoper.setText(sdf1.format(new Date()).toString());
			currentDateandTime = sdf1.format(new Date());
			txtser.setText(currentDateandTime);
			txtrev.setText(sdf1.format(new Date()).toString());
			txtbtype.setText(sdf1.format(new Date()).toString());
			txtemp.setText(sdf1.format(new Date()).toString());
			txtrep.setText(sdf1.format(new Date()).toString());
			currentDateandTime = sdf1.format(new Date());
			txtven.setText(currentDateandTime);
			txtprice.setText(sdf1.format(new Date()).toString());
			txtrate.setText(sdf1.format(new Date()).toString());
			txtins.setText(sdf1.format(new Date()).toString());
			txtcomp.setText(sdf1.format(new Date()).toString());
			txtcompjob.setText(sdf1.format(new Date()).toString());
			txtppl.setText(sdf1.format(new Date()).toString());
			txtjob.setText(sdf1.format(new Date()).toString());
			txtcompcode.setText(sdf1.format(new Date()).toString());
		
		}	
}
/**
 * The override does not call super, so the back key does nothing. The user leaves through the home
 * label, which finishes the activity, or through the popup menu, which starts other activities.
 */
@Override
public void onBackPressed() {
  // back navigation is disabled on this screen
} 


}
