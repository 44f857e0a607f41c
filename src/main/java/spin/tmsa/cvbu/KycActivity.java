/*
 * Looks up a vehicle by registration or chassis number through SOAP web services, shows its
 * customer, address, AMC and warranty details, and passes those values on to other screens. The
 * search button clears every shown field and starts three background tasks: MyTask fetches vehicle
 * details and fills the TextViews, MyTask1 fetches the service history by chassis and, for each
 * history record, fetches complaint and job rows into the local table tbl_full_history_data, and
 * MyTask2 only logs in. Each task calls Login first, which leaves the auth artifact or an error
 * text in the shared Variable fields. Activity fields such as reg_no, chassis_no, srresponse, the
 * h_ arrays and len are written by these tasks and later read by the click handlers.
 * MyTask.onPostExecute decides whether the data layout becomes visible, based on the input text,
 * the response length and whether the registration and chassis fields were filled.
 */
package spin.tmsa.cvbu;

import tmsa.pv.adarsh.network.ServerUrl;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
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

/**
 * Activity whose fields are shared by the click handlers, the parsing methods and the three
 * AsyncTask inner classes; the tasks write these fields from worker threads and the handlers read
 * them later.
 */
public class KycActivity extends Activity {
    /**
     * Display fields filled by GetParsedData from one tuple of the vehicle details response;
     * acc_site receives ACCOUNT_SITE while acc_site_val receives AMC_NUMBER.
     */
    TextView reg_no_val, chassis_no_val, pl_val, contact_val, ppl_val, phone_cell_val, phone_res_val,
            phone_office_val, mail_val, address_line2_val, address_line1_val, prefix_val,
            mname_val, lname_val, fname_val, district_val, city_val, taluk_val, state_val,
            pin_val, bunite_val, lob_val, acc_site, acc_site_val, amc_type_val,
            amc_status_val, amc_desc_val, amc_start_date_val, amc_end_date_val, amc_start_kms_val, amc_end_kms_val,
            ext_warr_start_date_val, ext_warr_end_date_val, ext_warr_start_km_val, ext_warr_end_km_val,
            ext_plan_val, ext_warr_flag_val, ext_policy_no_val, warr_exp_kms_val, ext_exp_date_val,
            warr_exp_hr_val, original_sale_val, tier_type, campaign_assoc, vehicle_under_amc;
    /**
     * Search input; it stays disabled until onRadioButtonClicked enables it after a number type is
     * chosen.
     */
    EditText id_reg_chasssis;
    Button create_sr, home, full_history;
    Button openKyc;
    GPSTracker gps;
    /**
     * 1 means the input is a registration number; 2 means a chassis number; 0 is the starting
     * value. Any value other than 1 sends the input as chassis_no.
     */
    int reg_chassis_flag = 0;
    /**
     * Only one of reg_no and chassis_no is non-empty after a search; GetFullHistory sends both,
     * and the empty one goes out as an empty element.
     */
    String reg_no = "";
    String chassis_no = "";
    /**
     * text_box_value keeps the input of the last search and is later sent to the external KYC
     * activity and to FullHistory; checkVal keeps the registration number of the last parsed
     * tuple.
     */
    String checkVal, username, password, text_box_value;
    /**
     * srresponse is the raw vehicle details reply that MyTask.onPostExecute checks; srresponse1 is
     * the history reply; srresponse2 is the most recent complaint and job reply.
     */
    String srresponse, srresponse1, srresponse2;
    /**
     * Written by each task constructor and read in doInBackground; all three tasks are built with
     * the same credentials, so whichever constructor runs last does not change them.
     */
    String u_name;
    String p_wd;
    String line1 = null;
    UrlService urlService;
    ProgressDialog progressDialog;
    /**
     * sqldb2 is the handle used to clear and fill tbl_full_history_data.
     */
    SqlHandler sqldb, sqldb2;
    LinearLayout datalayout;
    TextView txtSelect;
    /**
     * Parallel arrays with one slot per TABLE element of the history reply, all sized len by
     * GetParsedData1 and sent to FullHistory as extras.
     */
    String h_sr_no[];
    String h_ser_type[];
    String h_service_dealer[];
    String h_odo_reading[];
    String h_x_hrs[];
    String h_billing_type[];
    String h_close_date[], h_jobcode[], h_complaint_code[], h_parts_used[], h_customer_voice[];
    TextView label;
    /**
     * Rows of the complaint and job reply for one history record; they are reallocated on each
     * call of GetParsedFullCandJDataHistory, so afterwards they hold only the last record's rows,
     * and each row is also stored in tbl_full_history_data.
     */
    String f_h_record_type[], f_h_cjp_desc[], f_h_cjp_status[], f_h_cjp_customer_voice[];

    TextView SR_TYPE, CLOSE_DATE, SERVICE_AT_DEALER, ODOMTR_RDNG, X_HOURS;
    String service2[];
    /**
     * len is the number of history records in the last history reply, and len1 is the number of
     * tuples in the last complaint and job reply; both go to FullHistory as extras.
     */
    int len, len1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view lookup below depends on activity_kyc holding these ids; a missing id gives
        // null and a NullPointerException at its first use.
        setContentView(R.layout.activity_kyc);
        original_sale_val = (TextView) findViewById(R.id.original_sale_val);
        warr_exp_hr_val = (TextView) findViewById(R.id.warr_exp_hr_val);
        ext_exp_date_val = (TextView) findViewById(R.id.ext_exp_date_val);
        warr_exp_kms_val = (TextView) findViewById(R.id.warr_exp_kms_val);
        ext_policy_no_val = (TextView) findViewById(R.id.ext_policy_no_val);
        ext_warr_flag_val = (TextView) findViewById(R.id.ext_warr_flag_val);
        ext_plan_val = (TextView) findViewById(R.id.ext_plan_val);
        ext_warr_end_km_val = (TextView) findViewById(R.id.ext_warr_end_km_val);
        ext_warr_start_km_val = (TextView) findViewById(R.id.ext_warr_start_km_val);
        amc_status_val = (TextView) findViewById(R.id.amc_status_val);
        amc_type_val = (TextView) findViewById(R.id.amc_type_val);
        ext_warr_end_date_val = (TextView) findViewById(R.id.ext_warr_end_date_val);
        ext_warr_start_date_val = (TextView) findViewById(R.id.ext_warr_start_date_val);
        amc_start_kms_val = (TextView) findViewById(R.id.amc_start_kms_val);
        amc_end_kms_val = (TextView) findViewById(R.id.amc_end_kms_val);
        amc_end_date_val = (TextView) findViewById(R.id.amc_end_date_val);
        amc_start_date_val = (TextView) findViewById(R.id.amc_start_date_val);
        amc_desc_val = (TextView) findViewById(R.id.amc_desc_val);
        acc_site_val = (TextView) findViewById(R.id.acc_site_val);
        acc_site = (TextView) findViewById(R.id.acc_site);
        lob_val = (TextView) findViewById(R.id.lob_val);
        bunite_val = (TextView) findViewById(R.id.bunite_val);
        pin_val = (TextView) findViewById(R.id.pin_val);
        state_val = (TextView) findViewById(R.id.state_val);
        taluk_val = (TextView) findViewById(R.id.taluk_val);
        district_val = (TextView) findViewById(R.id.district_val);
        city_val = (TextView) findViewById(R.id.city_val);
        lname_val = (TextView) findViewById(R.id.lname_val);
        mname_val = (TextView) findViewById(R.id.mname_val);
        fname_val = (TextView) findViewById(R.id.fname_val);
        prefix_val = (TextView) findViewById(R.id.prefix_val);
        address_line2_val = (TextView) findViewById(R.id.address_line2_val);
        address_line1_val = (TextView) findViewById(R.id.address_line1_val);
        mail_val = (TextView) findViewById(R.id.mail_val);
        phone_res_val = (TextView) findViewById(R.id.phone_res_val);
        phone_office_val = (TextView) findViewById(R.id.phone_office_val);
        phone_cell_val = (TextView) findViewById(R.id.phone_cell_val);
        contact_val = (TextView) findViewById(R.id.contact_val);
        ppl_val = (TextView) findViewById(R.id.ppl_val);
        pl_val = (TextView) findViewById(R.id.pl_val);
        chassis_no_val = (TextView) findViewById(R.id.chassis_no_val);
        reg_no_val = (TextView) findViewById(R.id.reg_no_val);
        tier_type = (TextView) findViewById(R.id.tier_name);
        campaign_assoc = (TextView) findViewById(R.id.campaign_assoc);
        vehicle_under_amc = (TextView) findViewById(R.id.veh_under_amc);
        id_reg_chasssis = (EditText) findViewById(R.id.id_reg_chasssis);
        // The input stays disabled so a search cannot happen before a registration or chassis
        // radio button is picked.
        id_reg_chasssis.setEnabled(false);
        datalayout = (LinearLayout) findViewById(R.id.datalayout);
        txtSelect = (TextView) findViewById(R.id.txtSelect);

        // Credentials come from the global Variable holder and are handed to every task, which
        // sends them in Login.
        username = Variable.USERNAME;
        password = Variable.PASSWORD;
        System.out.println("username" + username);

        Button btn_search = (Button) findViewById(R.id.search_submit);
        sqldb2 = new SqlHandler(this);
        sqldb = new SqlHandler(this);
        // The history table is emptied only when the activity is created; later searches within
        // the same activity instance add their rows to the rows already stored.
        sqldb2.executeQuery("delete from tbl_full_history_data");
        home = (Button) findViewById(R.id.home);
        // Returns to SrList and finishes this activity, so back navigation from SrList does not
        // return here.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KycActivity.this, SrList.class);
                startActivity(intent);
                finish();


            }
        });

        // Starts a new lookup: hides the result area, clears the previous vehicle's values, routes
        // the input by reg_chassis_flag and launches the three tasks.
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These task objects are replaced further down by new instances before any of them
                // is executed; only the instances created at the end of this handler run.
                MyTask myTask = new MyTask(username, password);
                myTask.cancel(true);
                MyTask1 myTask1 = new MyTask1(username, password);
                myTask1.cancel(true);
                MyTask2 myTask2 = new MyTask2(username, password);
                myTask2.cancel(true);


                // The result area stays hidden until MyTask.onPostExecute has checked the new
                // reply.
                datalayout.setVisibility(View.GONE);
                // Both are reset so only the kind chosen for this search goes into the request.
                reg_no = "";
                chassis_no = "";
                // Clearing the fields keeps a failed lookup from showing the previous vehicle, and
                // the empty-field checks in MyTask.onPostExecute rely on reg_no_val and
                // chassis_no_val starting empty.
                reg_no_val.setText("");
                chassis_no_val.setText("");
                pl_val.setText("");
                contact_val.setText("");
                ppl_val.setText("");
                address_line2_val.setText("");
                address_line1_val.setText("");
                mail_val.setText("");
                phone_res_val.setText("");
                phone_office_val.setText("");
                phone_cell_val.setText("");
                state_val.setText("");
                taluk_val.setText("");
                district_val.setText("");
                city_val.setText("");
                lname_val.setText("");
                mname_val.setText("");
                fname_val.setText("");
                prefix_val.setText("");
                original_sale_val.setText("");
                warr_exp_hr_val.setText("");
                ext_exp_date_val.setText("");
                warr_exp_kms_val.setText("");
                ext_policy_no_val.setText("");
                ext_warr_flag_val.setText("");
                ext_plan_val.setText("");
                ext_warr_end_km_val.setText("");
                ext_warr_start_km_val.setText("");
                amc_status_val.setText("");
                amc_type_val.setText("");
                ext_warr_end_date_val.setText("");
                ext_warr_start_date_val.setText("");
                amc_start_kms_val.setText("");
                amc_end_kms_val.setText("");
                amc_end_date_val.setText("");
                amc_start_date_val.setText("");
                amc_desc_val.setText("");
                acc_site_val.setText("");
                acc_site.setText("");
                lob_val.setText("");
                bunite_val.setText("");
                pin_val.setText("");
                tier_type.setText("");
                campaign_assoc.setText("");
                vehicle_under_amc.setText("");
                text_box_value = id_reg_chasssis.getText().toString();
                // Flag 1 sends the text as a registration number; flag 2 and the starting 0 both
                // send it as a chassis number.
                if (reg_chassis_flag == 1) {
                    reg_no = text_box_value;
                } else {
                    chassis_no = text_box_value;
                }
                // With the default serial executor of AsyncTask these three run one after another
                // in this order, each calling Login first.
                myTask = new MyTask(username, password);
                myTask.execute();
                myTask1 = new MyTask1(username, password);
                myTask1.execute();
                myTask2 = new MyTask2(username, password);
                myTask2.execute();

            }
        });
        // Opens NewSR with the shown registration, model (pl_val) and cell phone only when
        // GPSTracker can report a location; otherwise it asks the user to turn on location.
        create_sr = (Button) findViewById(R.id.btn_crete_sr);
        create_sr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gps = new GPSTracker(KycActivity.this);
                // check if GPS enabled
                if (gps.canGetLocation()) {

                    // The coordinates are shown in a toast only; they are not added to the NewSR
                    // intent.
                    double latitude = gps.getLatitude();
                    double longitude = gps.getLongitude();
                    // \n is for new line
                    Toast.makeText(
                            getApplicationContext(),
                            "Your Location is - \nLat: " + latitude + "\nLong: "
                                    + longitude, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(KycActivity.this, NewSR.class);
                    intent.putExtra("vehicle_number",
                            reg_no_val.getText().toString());
                    intent.putExtra("model", pl_val.getText().toString());
                    intent.putExtra("mobile", phone_cell_val.getText()
                            .toString());
                    startActivity(intent);

                } else {

                    gps.showSettingsAlert();
                }


            }
        });
        // Starts an activity by action string rather than by class, passing the stored credentials
        // and the last search input. If no installed app handles that action, startActivity throws
        // ActivityNotFoundException.
        openKyc = (Button) findViewById(R.id.btn_post_kyc_portal);
        openKyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent kycIntent = new Intent("tml.cro.spintech.activity");
                // FLAG_ACTIVITY_NEW_TASK starts the target in a new task instead of this
                // activity's task.
                kycIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                kycIntent.putExtra("username", Variable.USERNAME);
                kycIntent.putExtra("password", Variable.PASSWORD);
                kycIntent.putExtra("chassis_or_vrn", text_box_value);
                startActivity(kycIntent);

            }
        });
        // Sends the last search input, the shown chassis and all history arrays to FullHistory. If
        // it is pressed before MyTask1 has finished, the arrays may still be null and len 0.
        full_history = (Button) findViewById(R.id.full_history);
        full_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(KycActivity.this, FullHistory.class);
                intent.putExtra("chassis_vrn", text_box_value);
                intent.putExtra("chassis", chassis_no_val.getText().toString());
                // Because GetParsedData1 stores close dates in h_sr_no and record numbers in
                // h_close_date, the "sr" extra carries close dates and the "close_date" extra
                // carries record numbers.
                intent.putExtra("sr", h_sr_no);
                intent.putExtra("servicetype", h_ser_type);
                intent.putExtra("serviceAtDealer", h_service_dealer);
                intent.putExtra("odometer", h_odo_reading);
                intent.putExtra("xhrs", h_x_hrs);
                intent.putExtra("billing_type", h_billing_type);
                intent.putExtra("close_date", h_close_date);
                intent.putExtra("jobs", h_jobcode);
                intent.putExtra("complaints", h_complaint_code);
                intent.putExtra("parts", h_parts_used);
                intent.putExtra("customervoice", h_customer_voice);
                intent.putExtra("len", len);
                intent.putExtra("len1", len1);

                intent.putExtra("vehicle_number",
                        reg_no_val.getText().toString());
                intent.putExtra("model", pl_val.getText().toString());
                intent.putExtra("mobile", phone_cell_val.getText()
                        .toString());
                intent.putExtra("username", username);
                intent.putExtra("password", password);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });

    }

    /**
     * Sends a SOAP envelope with a WS-Security UsernameToken in the header and a SAML 1.0
     * AuthenticationQuery for the same user in the body. It returns nothing: the artifact goes to
     * Variable.auth and any failure text to Variable.Error. TextUtils.htmlEncode escapes
     * characters such as <, &, and quotes so the credentials cannot break the XML, and
     * String.valueOf turns a null argument into the text "null".
     */
    public void Login(String user_name, String password) {
        String body = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\"><wsse:UsernameToken xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\"><wsse:Username>"
                + TextUtils.htmlEncode(String.valueOf(user_name))
                + "</wsse:Username><wsse:Password>"
                + TextUtils.htmlEncode(String.valueOf(password))
                + "</wsse:Password></wsse:UsernameToken></wsse:Security></SOAP:Header><SOAP:Body><samlp:Request IssueInstant=\"2004-12-05T09:21:59Z\" MajorVersion=\"1\" MinorVersion=\"1\" RequestID=\"456789\" xmlns:samlp=\"urn:oasis:names:tc:SAML:1.0:protocol\"><samlp:AuthenticationQuery><saml:Subject xmlns:saml=\"urn:oasis:names:tc:SAML:1.0:assertion\"><saml:NameIdentifier Format=\"urn:oasis:names:tc:SAML:1.1:nameid-format:unspecified\">"
                + TextUtils.htmlEncode(String.valueOf(user_name)) + "</saml:NameIdentifier></saml:Subject></samlp:AuthenticationQuery></samlp:Request></SOAP:Body></SOAP:Envelope>";

        // Create Connection
        try {
            // Both globals are reset first, so after a failed call auth is empty and only the new
            // error text remains.
            Variable.auth = "";
            Variable.Error = "";
            HttpURLConnection httpConn = (HttpURLConnection) new URL(ServerUrl.of(
                    "https://crm.example/home/B2C/com.eibus.web.soap.Gateway.wcp?organization=o=B2C,cn=cordys,cn=cbop,o=crm.example"))
                    .openConnection();
            // Enabling output makes HttpURLConnection send the body as a POST.
            httpConn.setDoOutput(true);
            OutputStream out = httpConn.getOutputStream();
            out.write(body.getBytes());
            out.flush();
            out.close();
            // The response code is read once here for logging; later calls to getResponseCode
            // return the same cached value.
            Long result = (long) httpConn.getResponseCode();
            if (httpConn.getResponseCode() == 200) {
                InputStream inputStream = httpConn.getInputStream();

                InputStreamReader iR = new InputStreamReader(inputStream);
                BufferedReader bR = new BufferedReader(iR);
                String line = "";
                String htmlResponse = "";
                // only the last line of the response is kept
                while ((line = bR.readLine()) != null) {
                    htmlResponse = line;

                }
                bR.close();
                // Trace: from "<samlp:AssertionArtifact
                // xmlns...>ABC</samlp:AssertionArtifact></samlp:Response></SOAP:Body></SOAP:Envelope>",
                // removing the closing tail leaves "...>ABC</samlp:AssertionArtifact>", cutting at
                // the last "<" leaves "...>ABC", and keeping the text after the last ">" leaves
                // "ABC".
                int index = htmlResponse
                        .indexOf("<samlp:AssertionArtifact xmlns:samlp=\"urn:oasis:names:tc:SAML:1.0:protocol\">");
                if (index >= 0) {
                    String artifactList = htmlResponse.substring(index)
                            .replace(
                                    "</samlp:Response></SOAP:Body></SOAP:Envelope>",
                                    "");
                    artifactList = artifactList.substring(0,
                            artifactList.lastIndexOf("<"));
                    artifactList = artifactList.substring(
                            artifactList.lastIndexOf(">") + 1,
                            artifactList.length());
                    // The loop keeps only the last comma-separated piece, so "A,B" gives auth "B"
                    // and text without a comma is kept whole.
                    for (String Artifact : artifactList.split(",")) {
                        Variable.auth = Artifact;
                    }
                }

            } else if (httpConn.getResponseCode() == 500) {
                Log.i("Response Code", "Request sent with result " + result);
                StringBuilder errorResponse = new StringBuilder();
                Scanner scanner = new Scanner(httpConn.getErrorStream(), "UTF-8");
                // The \A delimiter makes next() return the whole error stream as one token.
                errorResponse.append(scanner.useDelimiter("\\A").next());
                scanner.close();
                Log.i("Error : ", errorResponse.toString());

                // The factory is not namespace aware by default, so getElementsByTagName below
                // matches the literal prefixed name "SOAP:Fault".
                DocumentBuilderFactory dbf = DocumentBuilderFactory
                        .newInstance();
                DocumentBuilder db = null;
                try {
                    db = dbf.newDocumentBuilder();
                } catch (ParserConfigurationException e) {
                }

                String responsefile = errorResponse.toString();
                InputSource is = new InputSource();
                is.setCharacterStream(new StringReader(responsefile));

                Document doc = null;
                try {
                    doc = db.parse(is);
                } catch (SAXException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (doc != null) {
                    NodeList nodes = doc.getElementsByTagName("SOAP:Fault");
                    // With several fault elements, the faultstring of the last one is kept.
                    for (int i = 0; i < nodes.getLength(); i++) {
                        Element element = (Element) nodes.item(i);
                        NodeList error2 = element
                                .getElementsByTagName("faultstring");
                        Variable.Error = error2.item(0).getTextContent();

                    }
                }
                Log.i("Error : ", Variable.Error);

            } else {
                // Any other status code gets the same connection message as an IOException, so the
                // user cannot tell the two apart.
                Variable.Error = "Unable to Connect to Server\nCheck Your Internet Connection";

            }
            httpConn.disconnect();
        } catch (IOException e) {
            Log.e("Response Code", "Error sending appygram", e);
            Variable.Error = "Unable to Connect to Server\nCheck Your Internet Connection";
            e.printStackTrace();
        }
        Log.e("doparse", "call");

    }


    /**
     * Runs on MyTask's worker thread. It builds the GetCustomerVehicleDetails_TMSCV request from
     * reg_no and chassis_no, each upper-cased, trimmed and XML-escaped, sends it through
     * UrlService.GetWebAuth2, and then hands the reply to GetParsedData on the UI thread because
     * that method writes to views.
     */
    public void GetFullHistory() {
        try {
            urlService = new UrlService();
            String srrequest = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
                    + "  <SOAP:Body>\n"
                    + "    <GetCustomerVehicleDetails_TMSCV xmlns=\"http://schemas.cordys.com/WSAppServerPackage\" preserveSpace=\"no\" qAccess=\"0\" qValues=\"\">\n"
                    + "      <RegistrationNumber>" + TextUtils.htmlEncode(reg_no.toUpperCase().trim()) + "</RegistrationNumber>\n"
                    + "      <ChassisNumber>" + TextUtils.htmlEncode(chassis_no.toUpperCase().trim()) + "</ChassisNumber>\n"
                    + "      <MobileNo></MobileNo>\n"
                    + "    </GetCustomerVehicleDetails_TMSCV>\n"
                    + "  </SOAP:Body>\n"
                    + "</SOAP:Envelope>";
            // Clearing the field first means that when GetWebAuth2 throws, srresponse stays null
            // and onPostExecute shows the invalid-input alert rather than judging an old reply.
            srresponse = null;
            srresponse = urlService.GetWebAuth2(srrequest);
            System.out.println("srrequest-------" + srrequest);
            System.out.println("srresponse_count-------" + srresponse);

            // the fields are set on the UI thread, before onPostExecute reads them
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GetParsedData(srresponse);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the vehicle details reply and copies the text of named elements from each "tuple"
     * element into the display fields. With several tuples, the last one's values remain. It
     * touches views, so it must run on the UI thread. If a tuple lacks one of the tags, item(0) is
     * null, getCharacterDataFromElement throws, and the catch leaves the rest of the fields unset.
     */
    public void GetParsedData(String srresponse) {
        System.out.print("hiii");
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            String responsefile = srresponse;
            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(responsefile));

            Document doc = db.parse(is);
            // getElementsByTagName searches all descendants, so item(0) below takes the first
            // matching element in document order inside the tuple.
            NodeList nodes = doc.getElementsByTagName("tuple");

            for (int i = 0; i < nodes.getLength(); i++) {

                Element element = (Element) nodes.item(i);

                NodeList name = element.getElementsByTagName("REGISTRATIONNUMBER");
                Element line = (Element) name.item(0);
                System.out.println("REGISTRATIONNUMBER: " + getCharacterDataFromElement(line));
                reg_no_val.setText(getCharacterDataFromElement(line));
                // checkVal keeps the registration number of the tuple parsed last.
                checkVal = getCharacterDataFromElement(line);

                NodeList name2 = element.getElementsByTagName("CHASSISNUMBER");
                Element line2 = (Element) name2.item(0);
                System.out.println("CHASSISNUMBER: " + getCharacterDataFromElement(line2));
                chassis_no_val.setText(getCharacterDataFromElement(line2));

                NodeList name3 = element.getElementsByTagName("PL");
                Element line3 = (Element) name3.item(0);
                System.out.println("PL: " + getCharacterDataFromElement(line3));
                pl_val.setText(getCharacterDataFromElement(line3));

                NodeList name4 = element.getElementsByTagName("PPL");
                Element line4 = (Element) name4.item(0);
                System.out.println("PPL: " + getCharacterDataFromElement(line4));
                ppl_val.setText(getCharacterDataFromElement(line4));

                NodeList name5 = element.getElementsByTagName("CONTACTID");
                Element line5 = (Element) name5.item(0);
                System.out.println("CONTACTID: " + getCharacterDataFromElement(line5));
                contact_val.setText(getCharacterDataFromElement(line5));

                NodeList name6 = element.getElementsByTagName("PHONE_NUMBER_CELL");
                Element line6 = (Element) name6.item(0);
                System.out.println("PHONE_NUMBER_CELL: " + getCharacterDataFromElement(line6));
                phone_cell_val.setText(getCharacterDataFromElement(line6));

                NodeList name7 = element.getElementsByTagName("ASPHONE_NUMBER_OFF");
                Element line7 = (Element) name7.item(0);
                System.out.println("ASPHONE_NUMBER_OFF : " + getCharacterDataFromElement(line7));
                phone_office_val.setText(getCharacterDataFromElement(line7));

                NodeList name8 = element.getElementsByTagName("PHONE_NUMBER_RES");
                Element line8 = (Element) name8.item(0);
                System.out.println("PHONE_NUMBER_RES : " + getCharacterDataFromElement(line8));
                phone_res_val.setText(getCharacterDataFromElement(line8));

                NodeList name9 = element.getElementsByTagName("EMAILID");
                Element line9 = (Element) name9.item(0);
                System.out.println("EMAILID : " + getCharacterDataFromElement(line9));
                mail_val.setText(getCharacterDataFromElement(line9));

                NodeList name10 = element.getElementsByTagName("ADDRESS_LINE_1");
                Element line10 = (Element) name10.item(0);
                System.out.println("ADDRESS_LINE_1 : " + getCharacterDataFromElement(line10));
                address_line1_val.setText(getCharacterDataFromElement(line10));

                NodeList name11 = element.getElementsByTagName("ADDRESS_LINE_2");
                Element line11 = (Element) name11.item(0);
                System.out.println("ADDRESS_LINE_2 : " + getCharacterDataFromElement(line11));
                address_line2_val.setText(getCharacterDataFromElement(line11));

                NodeList name12 = element.getElementsByTagName("PREFIX");
                Element line12 = (Element) name12.item(0);
                System.out.println("PREFIX: " + getCharacterDataFromElement(line12));
                prefix_val.setText(getCharacterDataFromElement(line12));

                NodeList name13 = element.getElementsByTagName("LASTNAME");
                Element line13 = (Element) name13.item(0);
                System.out.println("LASTNAME: " + getCharacterDataFromElement(line13));
                lname_val.setText(getCharacterDataFromElement(line13));

                NodeList name14 = element.getElementsByTagName("FIRSTNAME");
                Element line14 = (Element) name14.item(0);
                System.out.println("FIRSTNAME: " + getCharacterDataFromElement(line14));
                fname_val.setText(getCharacterDataFromElement(line14));

                NodeList name16 = element.getElementsByTagName("MIDDLENAME");
                Element line16 = (Element) name16.item(0);
                System.out.println("MIDDLENAME : " + getCharacterDataFromElement(line16));
                mname_val.setText(getCharacterDataFromElement(line16));

                NodeList name17 = element.getElementsByTagName("DISTRICT");
                Element line17 = (Element) name17.item(0);
                System.out.println("DISTRICT: " + getCharacterDataFromElement(line17));
                district_val.setText(getCharacterDataFromElement(line17));

                NodeList name18 = element.getElementsByTagName("CITY");
                Element line18 = (Element) name18.item(0);
                System.out.println("CITY: " + getCharacterDataFromElement(line18));
                city_val.setText(getCharacterDataFromElement(line18));

                NodeList name19 = element.getElementsByTagName("TALUKA");
                Element line19 = (Element) name19.item(0);
                System.out.println("TALUKA: " + getCharacterDataFromElement(line19));
                taluk_val.setText(getCharacterDataFromElement(line19));

                NodeList name20 = element.getElementsByTagName("STATE");
                Element line20 = (Element) name20.item(0);
                System.out.println("STATE : " + getCharacterDataFromElement(line20));
                state_val.setText(getCharacterDataFromElement(line20));

                NodeList name21 = element.getElementsByTagName("PINCODE");
                Element line21 = (Element) name21.item(0);
                System.out.println("PINCODE: " + getCharacterDataFromElement(line21));
                pin_val.setText(getCharacterDataFromElement(line21));

                NodeList name22 = element.getElementsByTagName("B_UNIT");
                Element line22 = (Element) name22.item(0);
                System.out.println("B_UNIT: " + getCharacterDataFromElement(line22));
                bunite_val.setText(getCharacterDataFromElement(line22));

                NodeList name23 = element.getElementsByTagName("LOB");
                Element line23 = (Element) name23.item(0);
                System.out.println("LOB : " + getCharacterDataFromElement(line23));
                lob_val.setText(getCharacterDataFromElement(line23));

                NodeList name24 = element.getElementsByTagName("ACCOUNT_SITE");
                Element line24 = (Element) name24.item(0);
                System.out.println("ACCOUNT_SITE: " + getCharacterDataFromElement(line24));
                // Account site goes to acc_site and AMC number to acc_site_val; the "_val" pairing
                // used elsewhere does not hold here.
                acc_site.setText(getCharacterDataFromElement(line24));

                NodeList name25 = element.getElementsByTagName("AMC_NUMBER");
                Element line25 = (Element) name25.item(0);
                System.out.println("AMC_NUMBER : " + getCharacterDataFromElement(line25));
                acc_site_val.setText(getCharacterDataFromElement(line25));

                NodeList name26 = element.getElementsByTagName("AMC_TYPE");
                Element line26 = (Element) name26.item(0);
                System.out.println("AMC_TYPE : " + getCharacterDataFromElement(line26));
                amc_type_val.setText(getCharacterDataFromElement(line26));

                NodeList name27 = element.getElementsByTagName("AMC_STATUS");
                Element line27 = (Element) name27.item(0);
                System.out.println("AMC_STATUS: " + getCharacterDataFromElement(line27));
                amc_status_val.setText(getCharacterDataFromElement(line27));


                NodeList name28 = element.getElementsByTagName("AMC_DESCRIPTION");
                Element line28 = (Element) name28.item(0);
                System.out.println("AMC_DESCRIPTION: " + getCharacterDataFromElement(line28));
                amc_desc_val.setText(getCharacterDataFromElement(line28));

                NodeList name29 = element.getElementsByTagName("AMC_START_DATE");
                Element line29 = (Element) name29.item(0);
                System.out.println("AMC_START_DATE : " + getCharacterDataFromElement(line29));
                amc_start_date_val.setText(getCharacterDataFromElement(line29));


                NodeList name30 = element.getElementsByTagName("AMC_END_DATE");
                Element line30 = (Element) name30.item(0);
                System.out.println("AMC_END_DATE: " + getCharacterDataFromElement(line30));
                amc_end_date_val.setText(getCharacterDataFromElement(line30));

                NodeList name31 = element.getElementsByTagName("AMC_START_KMS_HRS");
                Element line31 = (Element) name31.item(0);
                System.out.println("AMC_START_KMS_HRS : " + getCharacterDataFromElement(line31));
                amc_start_kms_val.setText(getCharacterDataFromElement(line31));

                NodeList name32 = element.getElementsByTagName("AMC_END_KMS_HRS");
                Element line32 = (Element) name32.item(0);
                System.out.println("AMC_END_KMS_HRS: " + getCharacterDataFromElement(line32));
                amc_end_kms_val.setText(getCharacterDataFromElement(line32));

                NodeList name33 = element.getElementsByTagName("EXTD_WARRANTY_START_DATE");
                Element line33 = (Element) name33.item(0);
                System.out.println("EXTD_WARRANTY_START_DATE : " + getCharacterDataFromElement(line33));
                // replace removes every "T" in the value, not only the date-time separator:
                // "YYYY-MM-DDThh:mm:ss" becomes "YYYY-MM-DDhh:mm:ss". Only this date gets the
                // treatment, so the end date keeps its "T".
                ext_warr_start_date_val.setText(getCharacterDataFromElement(line33).replace("T", ""));

                NodeList name34 = element.getElementsByTagName("EXTD_WARRANTY_END_DATE");
                Element line34 = (Element) name34.item(0);
                System.out.println("EXTD_WARRANTY_END_DATE : " + getCharacterDataFromElement(line34));
                ext_warr_end_date_val.setText(getCharacterDataFromElement(line34));

                NodeList name35 = element.getElementsByTagName("EXTD_WARRANTY_START_KM");
                Element line35 = (Element) name35.item(0);
                System.out.println("EXTD_WARRANTY_START_KM : " + getCharacterDataFromElement(line35));
                ext_warr_start_km_val.setText(getCharacterDataFromElement(line35));

                NodeList name36 = element.getElementsByTagName("EXTD_WARRANTY_END_KM");
                Element line36 = (Element) name36.item(0);
                System.out.println("EXTD_WARRANTY_END_KM : " + getCharacterDataFromElement(line36));
                ext_warr_end_km_val.setText(getCharacterDataFromElement(line36));

                NodeList name37 = element.getElementsByTagName("EXTENDED_PLAN_TYPE");
                Element line37 = (Element) name37.item(0);
                System.out.println("EXTENDED_PLAN_TYPE : " + getCharacterDataFromElement(line37));
                ext_plan_val.setText(getCharacterDataFromElement(line37));

                NodeList name38 = element.getElementsByTagName("EXTD_WARRANTY_FLAG");
                Element line38 = (Element) name38.item(0);
                System.out.println("EXTD_WARRANTY_FLAG  : " + getCharacterDataFromElement(line38));
                ext_warr_flag_val.setText(getCharacterDataFromElement(line38));

                NodeList name39 = element.getElementsByTagName("EXTD_WARRANTY_POLICY_NUMBER");
                Element line39 = (Element) name39.item(0);
                System.out.println("EXTD_WARRANTY_POLICY_NUMBER  : " + getCharacterDataFromElement(line39));
                ext_policy_no_val.setText(getCharacterDataFromElement(line39));

                NodeList name40 = element.getElementsByTagName("WARRANTY_EXPIRY_KM");
                Element line40 = (Element) name40.item(0);
                System.out.println("WARRANTY_EXPIRY_KM  : " + getCharacterDataFromElement(line40));
                warr_exp_kms_val.setText(getCharacterDataFromElement(line40));


                NodeList name41 = element.getElementsByTagName("WARRANTY_EXPIRY_DATE");
                Element line41 = (Element) name41.item(0);
                System.out.println("WARRANTY_EXPIRY_DATE   : " + getCharacterDataFromElement(line41));
                ext_exp_date_val.setText(getCharacterDataFromElement(line41));

                NodeList name42 = element.getElementsByTagName("WARRANTY_EXPIRY_HOURS");
                Element line42 = (Element) name42.item(0);
                System.out.println("WARRANTY_EXPIRY_HOURS  : " + getCharacterDataFromElement(line42));
                warr_exp_hr_val.setText(getCharacterDataFromElement(line42));

                NodeList name43 = element.getElementsByTagName("ORIGINAL_SALE_DATE");
                Element line43 = (Element) name43.item(0);
                System.out.println("ORIGINAL_SALE_DATE  : " + getCharacterDataFromElement(line43));
                original_sale_val.setText(getCharacterDataFromElement(line43));
                NodeList name43_1 = element.getElementsByTagName("TIER_NAME");
                Element line43_1 = (Element) name43_1.item(0);
                System.out.println("TIER_NAME   : " + getCharacterDataFromElement(line43_1));
                tier_type.setText(getCharacterDataFromElement(line43_1));
                NodeList name43_2 = element.getElementsByTagName("CAMPAIGN_ASSOCIATION");
                Element line43_2 = (Element) name43_2.item(0);
                System.out.println("CAMPAIGN_ASSOCIATION  : " + getCharacterDataFromElement(line43_2));
                campaign_assoc.setText(getCharacterDataFromElement(line43_2));
                // The lookup uses the tag spelled exactly VEHICE_UNDER_AMC; the reply must use the
                // same spelling or the lookup finds nothing.
                NodeList name43_3 = element.getElementsByTagName("VEHICE_UNDER_AMC");
                Element line43_3 = (Element) name43_3.item(0);
                System.out.println("VEHICE_UNDER_AMC  : " + getCharacterDataFromElement(line43_3));
                vehicle_under_amc.setText(getCharacterDataFromElement(line43_3));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the data of the element's first child when that child is character data, such as a
     * text or CDATA node, and "" when the element is empty or starts with a child element. Only
     * the first child is read, so text broken up by a comment returns just its first part. A null
     * element throws NullPointerException.
     */
    public static String getCharacterDataFromElement(Element e) {
        Node child = e.getFirstChild();
        if (child instanceof CharacterData) {
            return ((CharacterData) child).getData();
        }
        return "";
    }

    /**
     * Switches the input between chassis and registration mode. The text is cleared, the flag set
     * and the label changed whether or not the button is checked, but the field is enabled only
     * when it is checked, and nothing here disables it again.
     */
    public void onRadioButtonClicked(View v) {
        boolean checked = ((RadioButton) v).isChecked();
        switch (v.getId()) {
            case R.id.chassisnumber:
                if (checked) {
                    id_reg_chasssis.setEnabled(true);

                }
                id_reg_chasssis.setText("");
                reg_chassis_flag = 2;
                txtSelect.setText("Enter Chassis Number");
                break;
            case R.id.registernumber:
                if (checked) {
                    id_reg_chasssis.setEnabled(true);
                }
                id_reg_chasssis.setText("");
                reg_chassis_flag = 1;
                txtSelect.setText("Enter Register Number");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();


    }

    /**
     * Opens SrList but, unlike the home button, leaves this activity on the back stack.
     */
    public void goback(View v) {
        Intent intent = new Intent(KycActivity.this, SrList.class);
        startActivity(intent);
    }

    /**
     * Closes the activity directly instead of calling the superclass handler; the visible effect
     * is the same.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Runs on MyTask1's worker thread. It builds a GetAllServiceHistoryByChassis request from the
     * trimmed chassis text currently in chassis_no_val, sends it, and parses the reply on the same
     * thread, because the parsing writes only to arrays and the database, not to views.
     */
    public void GetFullHistory1() {
        try {
            urlService = new UrlService();
            String strServiceSubmit = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:vtab=\"VTABSSblWSApp\">\n"
                    + "   <soapenv:Header/>\n"
                    + "   <soapenv:Body>\n"
                    + "      <vtab:GetAllServiceHistoryByChassis preserveSpace=\"no\" qAccess=\"0\" qValues=\"\">\n"
                    + "         <vtab:chassis_no>" + chassis_no_val.getText().toString().trim() + "</vtab:chassis_no>\n"
                    + "      </vtab:GetAllServiceHistoryByChassis>\n"
                    + "   </soapenv:Body>\n"
                    + "</soapenv:Envelope>";

            // Reset first so a failed call leaves null instead of the reply from an earlier
            // search.
            srresponse1 = null;
            srresponse1 = urlService.GetWebAuth2(strServiceSubmit);
            System.out.println("srrequest-------" + strServiceSubmit);
            System.out.println("srresponsehis-------" + srresponse1);

            GetParsedData1(srresponse1);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the history reply: each TABLE element becomes one slot in the h_ arrays. After that,
     * it fetches the complaint and job rows for every record, one blocking request after another
     * on the current thread. For example, 3 TABLE elements give len 3 and three more web service
     * calls. A reply with no TABLE elements gives zero-length arrays and no further calls.
     */
    public void GetParsedData1(String srresponse) {
        System.out.print("hiii");
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            String responsefile = srresponse;
            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(responsefile));

            Document doc = db.parse(is);
            NodeList nodes = doc.getElementsByTagName("TABLE");
            // len is set before the arrays are allocated, so FullHistory receives a count that
            // matches the array sizes.
            len = nodes.getLength();
            h_sr_no = new String[len];
            h_ser_type = new String[len];
            h_service_dealer = new String[len];
            h_odo_reading = new String[len];
            h_x_hrs = new String[len];
            h_billing_type = new String[len];
            h_close_date = new String[len];
            h_jobcode = new String[len];
            h_complaint_code = new String[len];
            h_parts_used = new String[len];
            h_customer_voice = new String[len];
            for (int i = 0; i < len; i++) {
                Element element = (Element) nodes.item(i);
                // the history record number is kept in h_close_date and the close date in h_sr_no
                NodeList str_cj = element.getElementsByTagName("SR_HISTORY_NUM");
                Element line1 = (Element) str_cj.item(0);
                System.out.println("SR_HISTORY_NUM: " + getCharacterDataFromElement(line1));
                h_close_date[i] = getCharacterDataFromElement(line1);

                NodeList str_code = element.getElementsByTagName("CLOSE_DATE");
                Element line2 = (Element) str_code.item(0);
                System.out.println("CLOSE_DATE: " + getCharacterDataFromElement(line2));
                h_sr_no[i] = getCharacterDataFromElement(line2);

                NodeList su = element.getElementsByTagName("SR_TYPE");
                Element line3 = (Element) su.item(0);
                System.out.println("SR_TYPE : " + getCharacterDataFromElement(line3));
                h_ser_type[i] = getCharacterDataFromElement(line3);

                NodeList str_desc = element.getElementsByTagName("SERVICE_AT_DEALER");
                Element line4 = (Element) str_desc.item(0);
                System.out.println("SERVICE_AT_DEALER: " + getCharacterDataFromElement(line4));
                h_service_dealer[i] = getCharacterDataFromElement(line4);

                NodeList ap = element.getElementsByTagName("ODOMTR_RDNG");
                Element line5 = (Element) ap.item(0);
                System.out.println("ODOMTR_RDNG: " + getCharacterDataFromElement(line5));
                h_odo_reading[i] = getCharacterDataFromElement(line5);

                NodeList dc = element.getElementsByTagName("X_HOURS");
                Element line6 = (Element) dc.item(0);
                System.out.println("X_HOURS : " + getCharacterDataFromElement(line6));
                h_x_hrs[i] = getCharacterDataFromElement(line6);


                NodeList tat = element.getElementsByTagName("BILLING_TYPE");
                Element line7 = (Element) tat.item(0);
                System.out.println("BILLING_TYPE : " + getCharacterDataFromElement(line7));
                h_billing_type[i] = getCharacterDataFromElement(line7);

            }

            System.out.println("ARRAY LENGTH : " + h_close_date.length);
            for (int i = 0; i < len; i++) {

                System.out.println("ARR[" + i + "]=" + h_close_date[i]);

                // h_close_date[i] holds the SR_HISTORY_NUM of the record, and that value is the
                // one sent as shrecordno.
                GetFullCandJDataHistory(h_close_date[i]);

            }

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("catch LENGTH : " + h_sr_no.length);
        }
    }

    /**
     * Returns the Date parsed with the pattern yyyy-MM-dd'T'HH:mm:ss.SSSX, where X accepts a zone
     * written as Z, +05 or +05:30.
     */
    public Date FormatDate(String dateval) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/yyyy", Locale.US);
        //api date
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US);
        Date dateValue1 = null;
        try {
            dateValue1 = formatter1.parse(dateval);

        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        formatter.format(dateValue1);
        System.out.print("now" + dateval);
        System.out.print("formatteddate" + dateValue1);
        return dateValue1;
    }

    /**
     * Despite its parameter name, this receives a history record number, which it sends as
     * shrecordno together with the shown chassis. It then parses the reply and stores the rows
     * under that same number.
     */
    public void GetFullCandJDataHistory(String strserv_close_date) {
        try {
            urlService = new UrlService();
            String strServiceSubmit = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
                    + "  <SOAP:Body>\n"
                    + "    <TMSA_GetComplaintAndJCDescription xmlns=\"VTABSSblWSApp\" preserveSpace=\"no\" qAccess=\"0\" qValues=\"\">\n"
                    + "      <chassis_no>" + chassis_no_val.getText().toString() + "</chassis_no>\n"
                    + "      <shrecordno>" + strserv_close_date.toString() + "</shrecordno>\n"
                    + "    </TMSA_GetComplaintAndJCDescription>\n"
                    + "  </SOAP:Body>\n"
                    + "</SOAP:Envelope>\n";

            // Cleared first so a failed request does not leave the previous record's reply in the
            // field.
            srresponse2 = null;
            srresponse2 = urlService.GetWebAuth2(strServiceSubmit);
            System.out.println("srrequest_cj-------" + strServiceSubmit);
            System.out.println("srresponsehis_cj-------" + srresponse2);

            // The record number is passed along so that every stored row can be linked back to its
            // history record.
            GetParsedFullCandJDataHistory(srresponse2, strserv_close_date.toString());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the complaint and job reply and writes each "tuple" as one row of
     * tbl_full_history_data, with sr set to valsrno. For example, a record with 2 tuples adds 2
     * rows sharing one sr value. The f_h_ arrays are replaced on each call, so only the database
     * keeps the rows of earlier records.
     */
    public void GetParsedFullCandJDataHistory(String srresponse, String valsrno) {
        System.out.print("hiii");
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            String responsefile = srresponse;
            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(responsefile));

            Document doc = db.parse(is);
            NodeList nodes = doc.getElementsByTagName("tuple");
            // A reply with no tuples gives len1 0 and inserts nothing for this record.
            len1 = nodes.getLength();
            f_h_record_type = new String[len1];
            f_h_cjp_desc = new String[len1];
            f_h_cjp_status = new String[len1];
            f_h_cjp_customer_voice = new String[len1];

            for (int i = 0; i < len1; i++) {
                Element element = (Element) nodes.item(i);
                NodeList str_cj = element.getElementsByTagName("RECORD_TYPE");
                Element line1 = (Element) str_cj.item(0);
                System.out.println("RECORD_TYPE: " + getCharacterDataFromElement(line1));
                f_h_record_type[i] = getCharacterDataFromElement(line1);

                NodeList str_code = element.getElementsByTagName("C_J_P_DESCRTPTION");
                Element line2 = (Element) str_code.item(0);
                System.out.println("C_J_P_DESCRTPTION: " + getCharacterDataFromElement(line2));
                f_h_cjp_desc[i] = getCharacterDataFromElement(line2);

                NodeList su = element.getElementsByTagName("C_J_P_STATUS");
                Element line3 = (Element) su.item(0);
                System.out.println("C_J_P_STATUS: " + getCharacterDataFromElement(line3));
                f_h_cjp_status[i] = getCharacterDataFromElement(line3);

                NodeList str_desc = element.getElementsByTagName("CUSTOMER_VOICE");
                Element line4 = (Element) str_desc.item(0);
                System.out.println("CUSTOMER_VOICE: " + getCharacterDataFromElement(line4));
                f_h_cjp_customer_voice[i] = getCharacterDataFromElement(line4);

            }

            for (int i = 0; i < len1; i++) {
                System.out.println("cj_array LENGTH : " + f_h_record_type[i]);

                System.out.println("RECORD_TYPE[" + i + "]=" + f_h_record_type[i]);

                System.out.println("C_J_P_DESCRTPTION[" + i + "]=" + f_h_cjp_desc[i]);

                System.out.println("C_J_P_status[" + i + "]=" + f_h_cjp_status[i]);

                System.out.println("C_J_P_voice[" + i + "]=" + f_h_cjp_customer_voice[i]);

                // single quotes are doubled so the values stay inside their SQL literals
                String qry = "INSERT INTO tbl_full_history_data(sr,type,cjp_desc,cjp_status,cjp_customer_voice) values ('"
                        + valsrno.replace("'", "''")
                        + "','"
                        + f_h_record_type[i].replace("'", "''")
                        + "','"
                        + f_h_cjp_desc[i].replace("'", "''")
                        + "','"
                        + f_h_cjp_status[i].replace("'", "''")
                        + "','"
                        + f_h_cjp_customer_voice[i].replace("'", "''")
                        + "')";

                sqldb2.executeQuery(qry);

            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("catch LENGTH : " + h_sr_no.length);
            progressDialog.dismiss();
        }
    }


    /**
     * Background task that only runs Login; its outcome appears only in the Variable auth and
     * error fields, and onPostExecute just logs.
     */
    private class MyTask2 extends AsyncTask<Void, Void, Void> {
        ProgressDialog pd;

        /**
         * The credentials are written into the activity's shared u_name and p_wd fields rather
         * than into the task, and doInBackground reads them from there.
         */
        MyTask2(String u_name, String p_wd) {
            KycActivity.this.u_name = u_name;
            KycActivity.this.p_wd = p_wd;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread, which already has a Looper, so this check
            // finds one and prepares nothing.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Worker threads come from a reused pool, and Looper.prepare throws if the thread
            // already has a Looper, so the null check lets a thread prepare one only the first
            // time.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            try {


                Login(u_name, p_wd);
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // The task returns no value; its results are left in activity and global fields.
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

    /**
     * Background task that logs in and then loads the service history plus the complaint and job
     * rows for each record, filling the h_ arrays, len, len1 and tbl_full_history_data.
     */
    private class MyTask1 extends AsyncTask<Void, Void, Void> {
        ProgressDialog pd;

        MyTask1(String u_name, String p_wd) {
            KycActivity.this.u_name = u_name;
            KycActivity.this.p_wd = p_wd;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }

        }

        @Override
        protected Void doInBackground(Void... params) {

            if (Looper.myLooper() == null) {
                Looper.prepare();
            }

            try {
                Login(u_name, p_wd);

                // The chassis used here is read from chassis_no_val, which MyTask's parsing fills,
                // so this call relies on MyTask's reply having been shown first.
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

    /**
     * Main search task: shows a progress dialog, logs in, fetches the vehicle details, and then on
     * the main thread decides between showing the result area and one of three alerts.
     */
    private class MyTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog pd;

        MyTask(String u_name, String p_wd) {
            KycActivity.this.u_name = u_name;
            KycActivity.this.p_wd = p_wd;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog belongs to this task instance; it is created on the main thread here and
            // dismissed in onPostExecute.
            pd = new ProgressDialog(KycActivity.this);
            pd.setMessage("Fetching Data. Please wait...");
            pd.show();
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {

            if (Looper.myLooper() == null) {
                Looper.prepare();
            }

            try {
                Login(u_name, p_wd);

                GetFullHistory();

            } catch (Exception e) {
                e.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            System.out.print("done");

            // The dialog is dismissed before any check, so it closes on every outcome.
            pd.dismiss();

            // A null reply is logged as length 0.
            System.out.println("srresponse.length()" + (srresponse == null ? 0 : srresponse.length()));

            // An empty input box is checked before the reply, so it always leads to the fill-in
            // alert, whatever came back.
            if (id_reg_chasssis.getText().toString().equals("")) {
                datalayout.setVisibility(View.GONE);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(KycActivity.this);

//Setting Dialog Message
                alertDialog.setMessage("Please fill vehicleNo/Chassis");
                alertDialog.setCancelable(false);

                alertDialog.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });


//Showing Alert Message
                alertDialog.create();
                alertDialog.show();
            }

            // a response longer than 600 characters is taken to hold vehicle data
            else if (srresponse != null && !"".equalsIgnoreCase(srresponse) && srresponse.length() > 600) {
                // A long reply still counts only when parsing filled both the chassis and the
                // registration fields; if either is empty, the layout stays hidden and the user is
                // asked for a valid number.
                if (chassis_no_val.getText().toString().equals("") || reg_no_val.getText().toString().equals("")) {
                    datalayout.setVisibility(View.GONE);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(KycActivity.this);

//Setting Dialog Message
                    alertDialog.setMessage("Please enter valid Reg.no or chassis ");
                    alertDialog.setCancelable(false);

                    alertDialog.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });


//Showing Alert Message
                    alertDialog.create();
                    alertDialog.show();
                } else {
                    // Both identifiers were found, so the fields filled by GetParsedData are
                    // shown.
                    datalayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Reached when the reply is null, empty or 600 characters or shorter.
                datalayout.setVisibility(View.GONE);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(KycActivity.this);

//Setting Dialog Message
                alertDialog.setMessage("Not a Valid Registration/Chassis Number\nor Api have no response\nPlease try again with Valid Input ");
                alertDialog.setCancelable(false);

                alertDialog.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });


//Showing Alert Message
                alertDialog.create();
                alertDialog.show();
            }
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
        }
    }
}
