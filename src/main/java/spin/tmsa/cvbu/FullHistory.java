/*
 * Shows a vehicle's service history in a list and lets the user open a new service request once a
 * location fix is available. The history arrives from the launching intent as parallel string
 * arrays, where entry i of each column describes the same record, and only the first len entries
 * go to HistoryAdapter. Login and GetFullHistory1 talk to a SOAP gateway over HTTP and report
 * through the shared Variable.auth and Variable.Error fields. MyTask1 runs them on a worker
 * thread, login first, and the history reply is only parsed and logged. bindData reads the locally
 * stored history table and logs it.
 */
package spin.tmsa.cvbu;

import tmsa.pv.adarsh.network.ServerUrl;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Global.Variable;
import com.MelraVik.SqlHandler;
import com.evbevex.UrlService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.Scanner;

import java.net.HttpURLConnection;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import spin.tmsa.cvbu.adapters.HistoryAdapter;

public class FullHistory extends Activity
{
	TextView id_head, home, newsr, bsetting, refresh;
	/**
	 * Default 50-slot columns; onCreate replaces each with the array from the intent extras, so
	 * their size then follows the sender.
	 */
	String[] sr = new String[50];
	String[] service_type = new String[50];
	String[] ServiceAtDealer = new String[50];
	String[] OdometerReading = new String[50];
	String[] Xhrs = new String[50];
	String[] Billing_type = new String[50];
	String[] Close_date = new String[50];
	String[] rec_type = new String[50];
	String[] Jobs = new String[50];
	String[] Complaints = new String[50];
	String[] Parts = new String[50];
	String[] Customer_voice = new String[50];
	String chassis_vrn, chassis_val;
	/**
	 * len is the number of history records to show and bounds every column copy in onCreate; len1
	 * is read from the extras and only stored.
	 */
	int len, len1;
	/**
	 * Record types for the adapter; onCreate allocates 100 slots and fills none, so the adapter
	 * sees null in each.
	 */
	String[] Rec_type;
	SqlHandler sqldb, sqldb2;
	String[] service2 = new String[1000];
	GPSTracker gps;
	String vehicle_number = "", mobile = "", model = "";
	UrlService urlService;
	/**
	 * Raw SOAP reply of the last history request, handed to GetParsedData1.
	 */
	String srresponse;
	/**
	 * u_name and p_wd are set by the MyTask1 constructor and read by its background step; username
	 * and password come from the intent extras.
	 */
	String username, u_name,password,p_wd;
	HistoryAdapter customAdapter;
	ListView simpleList;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_full_history);

		id_head = (TextView) findViewById(R.id.id_head);

		// The bundle is used without a null check, so this screen has to be started with extras; a
		// missing array key leaves that column null.
		Bundle b = getIntent().getExtras();
		chassis_vrn = b.getString("chassis_vrn");
		chassis_val = b.getString("chassis");

		sr = b.getStringArray("sr");
		// A missing len yields 0, which leaves the list empty and skips the copy loop below.
		len = b.getInt("len", 0);
		service_type = b.getStringArray("servicetype");
		ServiceAtDealer = b.getStringArray("serviceAtDealer");
		OdometerReading = b.getStringArray("odometer");
		Xhrs = b.getStringArray("xhrs");
		Billing_type = b.getStringArray("billing_type");
		Close_date = b.getStringArray("close_date");
		Jobs = b.getStringArray("jobs");
		Complaints = b.getStringArray("complaints");
		Parts = b.getStringArray("parts");
		Customer_voice = b.getStringArray("customervoice");
		vehicle_number = b.getString("vehicle_number");
		mobile = b.getString("mobile");
		model = b.getString("model");

		username = b.getString("username");
		password = b.getString("password");
		len1 = b.getInt("len1");

		// These arrays are sized exactly len, so the adapter gets no trailing slots from the
		// incoming columns; each incoming column needs at least len entries or the copy loop
		// throws.
		String[] sr_data = new String[len];
		String[] odometer_data = new String[len];
		String[] jobsdata = new String[len];
		String[] complain_data = new String[len];
		String[] parts_data = new String[len];
		String[] cus_voice = new String[len];
		String[] close_dt = new String[len];
		String[] closedate_data = new String[len];

		String[] service_t = new String[len];

		String[] unitserdeal = new String[len];
		String[] billing = new String[len];
		Rec_type = new String[100];

		simpleList = (ListView) findViewById(R.id.simpleListView);

		// Copy only the first len entries of each history column
		for (int i = 0; i < len; i++)
		{
			System.out.println("Page2 ARR[" + i + "] = " + OdometerReading[i]);
			sr_data[i] = sr[i];
			service_t[i] = service_type[i];
			unitserdeal[i] = ServiceAtDealer[i];
			odometer_data[i] = OdometerReading[i];
			// close_dt is filled from Xhrs, while closedate_data takes Close_date; the adapter
			// receives them in the fifth and sixth slots.
			close_dt[i] = Xhrs[i];
			closedate_data[i] = Close_date[i];
			jobsdata[i] = Jobs[i];
			complain_data[i] = Complaints[i];
			parts_data[i] = Parts[i];
			cus_voice[i] = Customer_voice[i];
			billing[i] = Billing_type[i];
		}

		// Arguments are positional: eleven len-sized columns plus the 100-slot Rec_type, passed in
		// this fixed order.
		customAdapter = new HistoryAdapter(getApplicationContext(),sr_data,service_t,unitserdeal,odometer_data,close_dt,closedate_data,jobsdata,complain_data,parts_data,cus_voice,Rec_type,billing);

		simpleList.setAdapter(customAdapter);

		id_head.setText("VRN/VIN:" + chassis_vrn);

		home = (TextView) findViewById(R.id.home);
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Home just closes this screen, returning to whatever started it.
				finish();

			}
		});

		newsr = (TextView) findViewById(R.id.newsr);
		newsr.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// A new tracker is created on every tap; NewSR opens only when it can report a
				// location, otherwise the settings prompt is shown instead.
				gps = new GPSTracker(FullHistory.this);
				// check if GPS enabled
				if (gps.canGetLocation()) {

					double latitude = gps.getLatitude();
					double longitude = gps.getLongitude();

					Toast.makeText(
							getApplicationContext(),
							"Your Location is - \nLat: " + latitude
									+ "\nLong: " + longitude, Toast.LENGTH_LONG)
							.show();

					// Only the vehicle number, model and mobile are passed on; the coordinates
					// shown in the toast are not forwarded.
					Intent i = new Intent(FullHistory.this, NewSR.class);
					i.putExtra("vehicle_number", vehicle_number);
					i.putExtra("model", model);
					i.putExtra("mobile", mobile);
					startActivity(i);

				} else {
					// can't get location
					// GPS or Network is not enabled
					// Ask user to enable GPS/network in settings
					gps.showSettingsAlert();
				}

			}
		});

	}

	/**
	 * Sends a SOAP login carrying a username token and a SAML authentication query, and leaves the
	 * outcome in shared state. On HTTP 200 the assertion artifact goes to Variable.auth, on HTTP
	 * 500 the fault text goes to Variable.Error, and any other status or an IOException sets a
	 * connection message in Variable.Error. Both fields are cleared first, so a failed call leaves
	 * auth empty rather than holding an earlier value. It blocks on the network, so it belongs off
	 * the main thread, as MyTask1 runs it.
	 */
	public void Login(String username, String password) {
		String soap;

		// Username and password are HTML-escaped so characters such as < or & cannot break the
		// XML; the username also fills the SAML NameIdentifier.
		soap = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\"><wsse:UsernameToken xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\"><wsse:Username>"
				+ TextUtils.htmlEncode(username)
				+ "</wsse:Username><wsse:Password>"
				+ TextUtils.htmlEncode(password)
				+ "</wsse:Password></wsse:UsernameToken></wsse:Security></SOAP:Header><SOAP:Body><samlp:Request IssueInstant=\"2004-12-05T09:21:59Z\" MajorVersion=\"1\" MinorVersion=\"1\" RequestID=\"456789\" xmlns:samlp=\"urn:oasis:names:tc:SAML:1.0:protocol\"><samlp:AuthenticationQuery><saml:Subject xmlns:saml=\"urn:oasis:names:tc:SAML:1.0:assertion\"><saml:NameIdentifier Format=\"urn:oasis:names:tc:SAML:1.1:nameid-format:unspecified\">"
				+ TextUtils.htmlEncode(username)
				+ "</saml:NameIdentifier></saml:Subject></samlp:AuthenticationQuery></samlp:Request></SOAP:Body></SOAP:Envelope>";

		HttpURLConnection conn = null;
		try {
			Variable.auth = "";
			Variable.Error = "";
			// Create url.
			URL url = new URL(ServerUrl.of(
					"https://crmportal.example/home/B2C/com.eibus.web.soap.Gateway.wcp?organization=o=B2C,cn=cordys,cn=cbop,o=crm.example"));
			// Create Http Connection.
			conn = (HttpURLConnection) url
					.openConnection();
			// Output has to be enabled before getOutputStream, which makes the request a POST with
			// the envelope as its body.
			conn.setDoOutput(true);

			OutputStream os = conn.getOutputStream();
			os.write(soap.getBytes());
			os.flush();
			os.close();

			long result = conn.getResponseCode();
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

				InputStream is = conn.getInputStream();
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader br = new BufferedReader(isr);
				String line;
				String sres = "";
				// Only the last line of the response is kept
				while ((line = br.readLine()) != null) {
					sres = line;
				}
				br.close();
				// Cut out the text content of the assertion artifact element
				String searchStr = "<samlp:AssertionArtifact xmlns:samlp=\"urn:oasis:names:tc:SAML:1.0:protocol\">";
				// Worked example: a last line ending in <samlp:AssertionArtifact
				// ...>abc</samlp:AssertionArtifact></samlp:Response></SOAP:Body></SOAP:Envelope>
				// is cut to start at the artifact tag and loses the three closing envelope tags.
				// It is then cut before its last < to drop the artifact's closing tag, and after
				// its last > to drop the opening tag, leaving abc. If the tag is absent,
				// Variable.auth stays empty.
				int index = sres.indexOf(searchStr);
				if (index >= 0) {
					sres = sres.substring(index);
					String replaceStr = "</samlp:Response></SOAP:Body></SOAP:Envelope>";
					sres = sres.replace(replaceStr, "");
					int index1 = sres.lastIndexOf("<");
					sres = sres.substring(0, index1);
					int index2 = sres.lastIndexOf(">") + 1;
					sres = sres.substring(index2, sres.length());
					// For a value such as a,b each piece overwrites Variable.auth in turn, so only
					// the last piece, b, is kept.
					String[] txt_split = sres.split(",");
					for (String sres_out : txt_split) {
						Variable.auth = sres_out;
					}
				}

			} else if (conn.getResponseCode() == 500) {
				Log.i("Response Code", "Request sent with result " + result);
				// The \A delimiter matches only at the start of input, so next() returns the whole
				// error body as one token.
				Scanner scanner = new Scanner(conn.getErrorStream(), "UTF-8");
				String error = scanner.useDelimiter("\\A").next();
				scanner.close();

				StringBuilder response = new StringBuilder();
				response.append(error);
				Log.i("Error : ", response.toString());
				DocumentBuilderFactory factory = DocumentBuilderFactory
						.newInstance();
				DocumentBuilder builder = null;
				try {
					builder = factory.newDocumentBuilder();
				} catch (ParserConfigurationException e1) {
				}
				InputSource inputStream = new InputSource();
				inputStream.setCharacterStream(new StringReader(response
						.toString()));

				Document doc = null;

				try {
					doc = builder.parse(inputStream);
				} catch (SAXException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (doc != null) {
					// Each SOAP:Fault's first faultstring overwrites Variable.Error, so with
					// several faults the last one wins; a body that failed to parse leaves Error
					// empty.
					NodeList tasks = doc.getElementsByTagName("SOAP:Fault");

					for (int i = 0; i < tasks.getLength(); i++) {

						Element task = (Element) tasks.item(i);

						String m1 = "faultstring";
						Element requesttype = (Element) task.getElementsByTagName(
								m1).item(0);

						Variable.Error = requesttype.getTextContent();

					}
				}
				Log.i("Error : ", Variable.Error);
			} else {
				// Any status other than 200 or 500 gets the same message as a network failure.
				Variable.Error = "Unable to Connect to Server\nCheck Your Internet Connection";
			}
		} catch (IOException e) {
			Log.e("Response Code", "Error sending appygram", e);
			Variable.Error = "Unable to Connect to Server\nCheck Your Internet Connection";
			e.printStackTrace();

		} finally {
			// Disconnect runs on every path, including after an exception, releasing the
			// connection.
			if (conn != null) {
				conn.disconnect();
			}
		}

		Log.e("doparse", "call");

	}

	@Override
	public void onBackPressed() {
		// Back simply closes this screen, the same as Home.
		finish();

	}

	/**
	 * Requests all service records for chassis_val through UrlService.GetWebAuth2 and hands the
	 * reply to GetParsedData1. Exceptions are printed and swallowed, so the caller gets no signal
	 * of failure.
	 */
	public void GetFullHistory1()
	{
		try
		{
				urlService = new UrlService();
				String env = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" + "  <SOAP:Body>\n" + "    <GetAllServiceHistoryByChassis xmlns=\"VTABSSblWSApp\" preserveSpace=\"no\" qAccess=\"0\" qValues=\"\">\n" + "      <chassis_no>"+ chassis_val+"</chassis_no>\n" + "    </GetAllServiceHistoryByChassis>\n" + "  </SOAP:Body>\n" + "</SOAP:Envelope>";
				// Cleared first so that if the request throws, srresponse stays null instead of
				// holding the previous reply.
				srresponse = null;
				srresponse = urlService.GetWebAuth2(env);


			System.out.println("srrequest-------" + env);

			System.out.println("srresponse-------" + srresponse);
			GetParsedData1(srresponse);

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Parses the reply as XML and, for each tuple element, prints its first SR_HISTORY_NUM and
	 * CHASSIS_NO values; nothing is stored or shown. A null or malformed reply, or a tuple lacking
	 * either element, ends the method through the catch block and skips the remaining tuples.
	 */
	public void GetParsedData1(String getresources2) {
		System.out.print("hiii");

		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			InputSource inputStream = new InputSource();
			inputStream.setCharacterStream(new StringReader(getresources2));
			Document doc = builder.parse(inputStream);
			NodeList tasks = doc.getElementsByTagName("tuple");
			for (int i = 0; i < tasks.getLength(); i++) {
				Element task = (Element) tasks.item(i);

				String m1 = "SR_HISTORY_NUM";
				Element requesttype = (Element) task.getElementsByTagName(m1)
						.item(0);
				System.out.println(m1 + ": "
						+ getCharacterDataFromElement(requesttype));

				String m2 = "CHASSIS_NO";
				Element chassisno = (Element) task.getElementsByTagName(m2)
						.item(0);
				System.out.println(m2 + ": "
						+ getCharacterDataFromElement(chassisno));

			}

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Returns the first child's text only when that child is character data: <X>12</X> gives 12,
	 * while <X/> or <X><Y/>12</X> gives an empty string. Text after the first child is ignored,
	 * and a null element throws.
	 */
	public static String getCharacterDataFromElement(Element e) {
		Node child = e.getFirstChild();
		if (child instanceof CharacterData) {
			CharacterData cd = (CharacterData) child;
			return cd.getData();
		}
		return "";
	}

	/**
	 * Reads sr and type from tbl_full_history_data through SqlHandler and prints each row's type;
	 * the list on screen is left unchanged. An empty table skips the loop because moveToFirst
	 * returns false, and the cursor is closed either way.
	 */
	public void bindData() {

		sqldb2 = new SqlHandler(FullHistory.this);
		sqldb = new SqlHandler(FullHistory.this);

		String qry = "SELECT sr,type FROM tbl_full_history_data";
		Cursor cur = sqldb2.selectQuery(qry);
		cur.moveToFirst();
		System.out.print("history_qry" + qry);
		if (cur.moveToFirst()) {
			do {
				System.out.println("history_value" + cur.getString(1));

			} while (cur.moveToNext());
		}
		cur.close();

	}

	/**
	 * Background job that logs in and then fetches the history, in that order, so Variable.auth is
	 * refreshed before the history request goes out. Its constructor writes the credentials into
	 * the activity's u_name and p_wd fields rather than its own.
	 */
	private class MyTask1 extends AsyncTask<Void, Void, Void> {
		ProgressDialog pd;

		MyTask1(String username, String password) {
			u_name = username;
			p_wd = password;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Looper.prepare throws if the thread already has a looper, hence the check before
			// each call.
			if (Looper.myLooper() == null) {
				Looper.prepare();
			}
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			if (Looper.myLooper() == null) {
				Looper.prepare();
			}
			try {
				Login(u_name, p_wd);

				GetFullHistory1();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			System.out.print("done");
			if (Looper.myLooper() == null) {
				Looper.prepare();
			}

		}
	}
}
