/*
 * Downloads the signed-in advisor's vehicle status list from a SOAP service, stores it in the
 * local tbl_status table and shows it in a list. onCreate and the refresh icon both start the
 * service task. That task shows a progress dialog, then runs VehicleStatus on a background thread
 * to fetch, parse and replace the table rows. It then attaches a new VehicleStatus_adapter to the
 * list and dismisses the dialog. Shared state is the Variable statics (USERNAME as the request
 * key, PRINTIP as the host) and the SqlHandler in sqldb2, while a settings popup menu navigates to
 * other screens or logs out.
 */
package spin.tmsa.cvbu;

import tmsa.pv.adarsh.network.ServerUrl;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.TextView;

import com.Global.Variable;
import com.MelraVik.SqlHandler;
import com.adapter.VehicleStatus_adapter;
import com.evbevex.UrlService;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class VehicleStatus extends Activity
{
	ImageView bsetting;
	UrlService urlService;
private ListView customer_list_details;
ProgressDialog progress;
TextView home;
public ArrayAdapter<String> adapter;
Variable global = new Variable();
VehicleStatus_adapter statusAdapter;
/**
 * db and sqldb2 are separate SqlHandler instances; only sqldb2 is used for the delete, the inserts
 * and the row count below.
 */
SqlHandler db,sqldb2;
SearchView search;
ImageView refresh,newsr;
TextView back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vehiclestatus);
		
		// Relaxes the thread policy to permit all operations on this thread, on API 9 and later
		// where StrictMode exists.
		if(android.os.Build.VERSION.SDK_INT >= 9)
		{
			 StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			 StrictMode.setThreadPolicy(policy); 
		}
		
		home=(TextView)findViewById(R.id.home);
		sqldb2 = new SqlHandler(this);
		db = new SqlHandler(this);
		customer_list_details=(ListView)findViewById(R.id.customer_list_details);
		 // Starts the first download as soon as the list view is found, so the list fills without
		 // a tap on refresh.
		 databaseGetDetails1();
		refresh=(ImageView)findViewById(R.id.refresh);
		refresh.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
		 // Each tap creates a new service task, because an AsyncTask instance can be executed only
		 // once.
		 databaseGetDetails1();
			}
			
		});
		home.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
					  Intent tim = new Intent(VehicleStatus.this,SrList.class);
					   
						startActivity(tim);
			}
			
		});
		 
		 bsetting = (ImageView)findViewById(R.id.setting);
			View.OnClickListener listener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				        PopupMenu popupMenu = new PopupMenu(getApplicationContext(), v);
	        			 popupMenu.getMenuInflater().inflate(R.menu.popupveh, popupMenu.getMenu());
	        			// Adds the current user name as an extra item with id 0 and order 0; items
	        			// are matched below only by title, so this one leads nowhere unless its
	        			// text equals one of those titles.
	        			popupMenu.getMenu().add(0, 0, 0, Variable.USERNAME); //groupId, itemId, order, title
	        			 popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
	        					 public boolean onMenuItemClick(MenuItem item) 
	        					 {
									// Titles are compared case-insensitively, so the checks hold
									// whatever casing the popupveh menu resource uses.
									if(item.getTitle().toString().equalsIgnoreCase("Master Sync"))
									{
										Intent sync2 = new Intent(VehicleStatus.this,Sync.class);
										startActivity(sync2);
									}
									
									if(item.getTitle().toString().equalsIgnoreCase("Home"))
									{
										Intent sync = new Intent(VehicleStatus.this,SrList.class);
										startActivity(sync);
									}
									if(item.getTitle().toString().equalsIgnoreCase("Settings"))
									{
										Intent sett = new Intent(VehicleStatus.this,Setting.class);
										startActivity(sett);
									}

									if(item.getTitle().toString().equalsIgnoreCase("SR JC Pending"))
									{
										Intent sett = new Intent(VehicleStatus.this,SRSync.class);
										startActivity(sett);
									}
									if(item.getTitle().toString().equalsIgnoreCase("Help"))
									{
										Intent sett = new Intent(VehicleStatus.this,Infoveh.class);
										startActivity(sett);
									}

	      								if(item.getTitle().toString().equalsIgnoreCase("LOGOUT"))
						      			{
	      								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
	      					    				VehicleStatus.this);
	      					 
	      								alertDialogBuilder.setTitle("LOGOUT");
	      					 
	      								alertDialogBuilder
	      									.setMessage("Do you want  to Logout?")
	      									.setCancelable(false)
	      									.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
	      									public void onClick(DialogInterface dialog,int id) {
										 	 Variable.USERNAME="";
	      									 Variable.auth="";
	      									Intent m = new Intent(VehicleStatus.this,MainActivity.class);
		      				    	  	  startActivity(m);
	      									}
	      								  })
	      								.setNegativeButton("No",new DialogInterface.OnClickListener() {
	      									public void onClick(DialogInterface dialog,int id) {
	      										dialog.cancel();
	      									}
	      								});
	      								AlertDialog alertDialog = alertDialogBuilder.create();
	      					 
	      								// show alert
	      								alertDialog.show();
	      								}
	      			           
	      			           		// Always reports the click as handled, including titles that
	      			           		// match none of the branches.
	      			           		return true;
	      			           	}

        			 });
        			popupMenu.show();
				
						   }
					
			};
			bsetting.setOnClickListener(listener);
	
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
	
	
	/**
	 * Left empty so the back button does nothing; leaving this screen goes through home or the
	 * menu.
	 */
	@Override
	public void onBackPressed()
	{
		
	};
	
	
	  /**
	   * Any exception from starting the task is swallowed, so a failed start leaves the list as it
	   * was.
	   */
	  private void databaseGetDetails1()
	  {
		  try
		  {
			  new service().execute();
		  }catch(Exception e){};
	  }
		    		  
	 /**
	  * Runs on the background thread from service.doInBackground and passes the saved server
	  * address.
	  */
	 private  void databaseGetDetails()
	 {

		 VehicleStatus(Variable.PRINTIP);

	 }

	 // Doubles single quotes so a value can be embedded in an SQL string literal.
	 private static String escapeSql(String value)
	 {
		 return value == null ? null : value.replace("'", "''");
	 }
	 
	 /**
	  * Calls the VehicleStatus SOAP operation for Variable.USERNAME, parses the returned XML
	  * string and rewrites tbl_status with one row per VehicleList element. The host in the URL
	  * comes from Variable.PRINTIP. Any failure before the delete (network error, a null body, or
	  * a response that fails to parse and leaves doc null) reaches a catch that only prints, so
	  * the existing rows stay.
	  */
	 public void VehicleStatus(String ipadd)
	 {
		 final String WEB_SERVICE_URL = "http://"
					+ Variable.PRINTIP
					+ "/enterprise/mVTABS/mVTABS.svc";
		SoapObject request = null;
		try {
			 request = new SoapObject("http://tempuri.org/",
					 "VehicleStatus");
			
			request.addProperty("SAId", Variable.USERNAME);
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		// dotNet mode makes ksoap2 format the request the way a .NET service expects, with the
		// namespace applied to the parameters.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		try
		{
			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					ServerUrl.of(WEB_SERVICE_URL));
			// debug keeps the raw request and response text, which is what fills responseDump.
			androidHttpTransport.debug = true;

			androidHttpTransport.call(
					"http://tempuri.org/ImVTABS/VehicleStatus",
					envelope);

			String response;
			String dump = androidHttpTransport.responseDump;
			  
			   SoapObject requestData = (SoapObject) envelope.bodyIn;
		        // The first property of the response body holds an XML document as a string; it is
		        // parsed again below as a document of its own.
		        response = requestData.getProperty(0).toString();
		        
		        System.out.println("" + response);
		  
			   	    String rsnvalue,namevalue,srtypevalue = null,adsnvalue,statusvalue,Aplusvalue,CWvalue,jcvalue,enggvalue,packervalue,QCvalue,FIvalue,PFivalue,pdtvalue,modelvalue,kmsvalue;

		           DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		           DocumentBuilder dBuilder = null;
		           	   try {
							dBuilder = dbFactory.newDocumentBuilder();

		             }  catch (ParserConfigurationException e) {
							e.printStackTrace();
						}
	  
      		       InputSource is = new InputSource();
   		       is.setCharacterStream(new StringReader(response));
   		  
   		       Document doc = null;
   			   try {
   				// A parse failure is only printed and leaves doc null, and a failed builder leaves
   				// dBuilder null; either way the next DOM call throws and the outer catch leaves
   				// tbl_status unchanged.
   				doc = dBuilder.parse(is);
   			} catch (SAXException e) {
   				e.printStackTrace();
   			} catch (IOException e) {
   				e.printStackTrace();
   			}
   		  
   		  System.out.println("" + doc);

                	  NodeList nList = doc.getElementsByTagName("VehicleList");

                int len = nList.getLength();
                
	            // Runs only after parsing succeeds, so each refresh replaces the table instead of
	            // appending. If a row throws, that vehicle is skipped and the rest are still
	            // inserted.
	            sqldb2.executeQuery("delete from tbl_status");
		      
		        for (int s =   0; s <len; s++)
		        {

		        	Element person = (Element) nList.item(s);
		        	try {
		        
        	                 // Takes the second child node (index 1) of the VehicleList element,
        	                 // counting text nodes such as whitespace, rather than a named tag; it
        	                 // becomes the vehicleno column.
        	                 rsnvalue = person.getChildNodes().item(1).getTextContent();
        	                  namevalue = person.getElementsByTagName("CustomerName").item(0).getTextContent().toString();
        	               
        	               // only the first occurrence of each field is read
        	               for (int s1 =   0; s1 <1; s1++)
        	               {
                              // getElementsByTagName searches all descendants. A missing tag gives
                              // item(0) == null, and the resulting exception skips this vehicle
                              // only.
                              srtypevalue = person.getElementsByTagName("ServiceType").item(s1).getTextContent();

                              adsnvalue = person.getElementsByTagName("ServiceAdvisor").item(s1).getTextContent();
                              
                              // replace("X", "") strips every uppercase X, so "X" becomes an empty
                              // string and "12X30" becomes "1230", while lowercase x is kept. Only
                              // Status, Aplus, CustomerWaiting and PromisedTime get this.
                              statusvalue = person.getElementsByTagName("Status").item(s1).getTextContent().toString().replace("X", "");
                              Aplusvalue = person.getElementsByTagName("Aplus").item(s1).getTextContent().toString().replace("X", "");
                              CWvalue = person.getElementsByTagName("CustomerWaiting").item(s1).getTextContent().toString().replace("X", "");
                              jcvalue = person.getElementsByTagName("JobCard").item(s1).getTextContent();
                              // Tags map to columns by position in the insert: Workshop to
                              // workshop, WA to wheel, Wsh to wash, FI to fi, PromisedTime to pdt,
                              // Customerphone to phone, VehicleModel to model and KMS to kms.
                              enggvalue = person.getElementsByTagName("Workshop").item(s1).getTextContent();
                              packervalue = person.getElementsByTagName("WA").item(s1).getTextContent();
                              QCvalue = person.getElementsByTagName("Wsh").item(s1).getTextContent();
                              FIvalue = person.getElementsByTagName("FI").item(s1).getTextContent();
                              PFivalue = person.getElementsByTagName("PromisedTime").item(s1).getTextContent().toString().replace("X", "");
                              pdtvalue = person.getElementsByTagName("Customerphone").item(s1).getTextContent().toString();
                              modelvalue = person.getElementsByTagName("VehicleModel").item(s1).getTextContent();
                              kmsvalue= person.getElementsByTagName("KMS").item(s1).getTextContent();

							// The sixteen values are written in the same order as the column list,
							// each quoted and escaped, so a change to either list needs the other
							// changed to match.
							String insertquery = "INSERT INTO tbl_status("
									+ "vehicleno,name,srtype,advisor,status,aplus,CustomerWaiting,jc,workshop,wheel,wash,fi,pdt,phone,model,kms) values"+"('"
									+ escapeSql(rsnvalue)
									+ "','"
									+ escapeSql(namevalue)
									+ "','"
									+ escapeSql(srtypevalue)
									+ "','"
									+ escapeSql(adsnvalue)
									+ "','"
									+ escapeSql(statusvalue)
									+ "','"
									+ escapeSql(Aplusvalue)
									+ "','"
	                          		+ escapeSql(CWvalue)
                                    + "','"
                                    + escapeSql(jcvalue)
                                    + "','"
                                    + escapeSql(enggvalue)
                                    + "','"
                                    + escapeSql(packervalue)
                                    + "','"
                                    + escapeSql(QCvalue)
                                    + "','"
                                    + escapeSql(FIvalue)
                                    + "','"
                                    + escapeSql(PFivalue)
                                    + "','"
                                    + escapeSql(pdtvalue)
                                    + "','"
                                    + escapeSql(modelvalue)
                                    + "','"
                                    + escapeSql(kmsvalue)
									+ "')";
							sqldb2.executeQuery(insertquery);
							System.out.print("insert status : " + insertquery);
               }
		        	} catch (Exception e) {
		        		e.printStackTrace();
		        	}


		        }

					// Counts the rows now in tbl_status only for the log output and closes the
					// cursor straight away.
					String query3 = "Select * from tbl_status";
					Cursor cursor3 = sqldb2.selectQuery(query3);
					System.out.println("query  COunt: " + cursor3.getCount());
					cursor3.close();
			
		}
		catch(Exception e)
		{
		System.out.println(e.getMessage());
		} 
		} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
	 }
	 

		private class service extends AsyncTask<Void, Void, String>
		{
			/**
			 * Kept so onPostExecute can dismiss the same dialog that onPreExecute showed.
			 */
			ProgressDialog pd;
			@Override
			protected void onPreExecute()
			{
				// The dialog is indeterminate (last argument true) and stays up until
				// onPostExecute.
				pd = ProgressDialog.show(VehicleStatus.this, "Please wait...",
						"Downloading Vehicle Status...", true);
			}
			@Override
			protected String doInBackground(Void... arg0)
			{
				System.out.println("In DoIn Background");
				setProgress(3);
				// The whole SOAP call, parse and table rewrite run here, off the UI thread.
				databaseGetDetails();
				return "finished";
			}
			@Override
			protected void onPostExecute(String result)
			{
				// Runs on the UI thread after every run, whether or not the download succeeded,
				// and replaces the list's adapter with a new VehicleStatus_adapter.
				statusAdapter = new VehicleStatus_adapter(VehicleStatus.this);
				customer_list_details.setAdapter(statusAdapter);
				pd.dismiss();
			}
		}

}
