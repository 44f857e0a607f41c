/*
 * Login screen for the app. On creation it prepares the bundled database, copies a PDF asset to
 * external storage, resets static form state held by other classes, empties two tables and records
 * the installed version. A login click starts MyTask, which calls Login and, if that yields an
 * auth value, versionReq, both off the UI thread; back on the UI thread it prunes service-request
 * rows and calls authkey, which loads tbl_Settings into Variable statics and opens Setting or
 * SrList. When authentication yields no auth value, a dialog offers offline mode, which does the
 * same pruning and settings load and then opens SrList. Results move between these steps only
 * through the static fields of Variable, so Login must finish before onPostExecute reads them.
 */
package spin.tmsa.cvbu;

import tmsa.pv.adarsh.network.ServerUrl;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.Global.GVersion;
import com.Global.Variable;
import com.MelraVik.Db_Copy1;
import com.MelraVik.SqlHandler;
import com.MelraVik.SqlHandler1;
import com.connection.CheckConnectivity;
import com.zenmenia.Compliantlist;
import com.zenmenia.Customer_Details;
import com.zenmenia.Vehiceldata;
import com.logfile.ReportingActivity;
import com.evbevex.UrlService;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;

import java.net.HttpURLConnection;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The activity instance is the context for every database handler and dialog, and its fields are
 * shared by onCreate, the click listeners, MyTask and authkey.
 */
public class MainActivity extends ReportingActivity {

    Context hostContext;
    /**
     * Main database handler created in onCreate; authkey and every MyTask branch run their queries
     * through it, so it must exist before the first login click.
     */
    SqlHandler db;
    Context context;
    Button login, exit;
    private static final int NOTIFY_ME_ID = 1337;
    CheckConnectivity connectivityChecker;
    UrlService uservice;
    /**
     * One cursor field reused by authkey and the offline dialogs; each path closes it before
     * reassigning or after reading.
     */
    Cursor cur;

    int retryCount = 0;
    /**
     * Both credential fields are overwritten on each login click, so authkey and the dialog
     * handlers see the values of the most recent click.
     */
    String txtpass;
    String txtuser;

    SqlHandler1 sqlHandler1;
    String data;
    String version;

    TextView pass, user;
    String[] result = new String[2];


    String var = null;
    /**
     * Kept as fields so the finally block in onCreate can close whichever stream is still open;
     * each is set to null after a normal close so closeQuietly skips it.
     */
    InputStream assetStream = null;
    OutputStream out = null;

    /**
     * Eight-digit day stamp, year first, compared as text against the syncdt column when pruning
     * service requests.
     */
    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd");


    SqlHandler sqldb;

    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    public MainActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        getWindow().setBackgroundDrawableResource(R.drawable.main22);
        // Lifts StrictMode thread limits, so network and disk work called on the main thread is
        // not penalised; the check passes on every level from Gingerbread up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        //-----Screen orientation lock start-----
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //-----Screen orientation lock end-------

        context = this;

        // The database copy runs before any SqlHandler below is created, and the PDF is then
        // copied byte for byte to the root of external storage under the same file name.
        Db_Copy1 db_copy = new Db_Copy1(MainActivity.this);
        try {
            db_copy.createDataBase();
            assetStream = getAssets().open("sparerate.pdf");
            out = new FileOutputStream(Environment.getExternalStorageDirectory() + File.separator + "sparerate.pdf");
            copyFile(assetStream, out);

            // Normal path closes the streams here and nulls them, so the finally block only has
            // work to do when an exception interrupted the copy.
            assetStream.close();
            assetStream = null;

            out.flush();
            out.close();
            out = null;
        } catch (IOException e) {
            // A failed copy is only logged; setup continues and the handlers below still open
            // whatever database exists.
            Log.e("MainActivity", "Database or asset copy failed", e);
        } finally {
            closeQuietly(assetStream);
            assetStream = null;
            closeQuietly(out);
            out = null;
        }

        db = new SqlHandler(MainActivity.this);

        // Static state in other classes is reset to zero or empty strings, with pinint set to 1,
        // so each visit to this screen starts with blank form values.
        Customer_Details.flag = 0;
        Vehiceldata.flag = 0;
        Vehiceldata.pinint = 1;
        Vehiceldata.serbk = "";
        Vehiceldata.toolk = "";
        Vehiceldata.sparew = "";
        Vehiceldata.jack = "";
        Vehiceldata.jackh = "";
        Vehiceldata.perfume = "";
        Vehiceldata.clock = "";
        Vehiceldata.msystem = "";
        Vehiceldata.cigarl = "";
        Vehiceldata.remote = "";
        Vehiceldata.bodyc = "";
        Vehiceldata.idol = "";
        Vehiceldata.wheelc = "";
        Vehiceldata.mudf = "";
        Vehiceldata.mats = "";
        Vehiceldata.dmats = "";
        Vehiceldata.bmak = "";
        Vehiceldata.spkrr = "";
        Vehiceldata.spkrfr = "";
        Vehiceldata.twee = "";
        Vehiceldata.flh = "";
        Vehiceldata.frh = "";
        Vehiceldata.rlh = "";
        Vehiceldata.rrh = "";
        Vehiceldata.spare = "";
        Vehiceldata.remark = "";
        Vehiceldata.strianglef = "";
        Vehiceldata.twiperv = "";
        Compliantlist.compflag = 0;
        Compliantlist.vtab = "";
        Compliantlist.srno = "";
        sqlHandler1 = new SqlHandler1(MainActivity.this);

        // Both tables in the second database are emptied each time this activity is created.
        sqlHandler1.executeQuery("delete from Compliant");
        sqlHandler1.executeQuery("delete from Performed");

        try {
            // lastUpdateTime is epoch milliseconds; setDateFormat turns it into the day-month-year
            // and 24-hour text stored below.
            long varval = getApplicationContext().getPackageManager().getPackageInfo("spin.tmsa.cvbu", 0).lastUpdateTime;
            System.out.println("Installed " + setDateFormat(varval));
            version = getApplicationContext().getPackageManager().getPackageInfo("spin.tmsa.cvbu", 0).versionName;
            System.out.println("version " + version);

            // Updates only the row with sl '1'; version name and formatted install time vary,
            // while the release date is a fixed literal.
            String qry = "Update tbl_version  SET  version='" + version + "',installed_date='" + setDateFormat(varval) + "'," + " release_date='02/29/2016' where sl='1'";
            db.executeQuery(qry);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        pass = (TextView) findViewById(R.id.password_input);
        user = (TextView) findViewById(R.id.username_input);
        login = (Button) findViewById(R.id.login_button);
        exit = (Button) findViewById(R.id.exit);

        uservice = new UrlService();

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtpass = pass.getText().toString();
                txtuser = user.getText().toString();

                System.out.println("Username : " + txtuser);
                // Rejects empty input and the hint texts, ignoring case: user "abc" with password
                // "PASSWORD" or "" shows the toast, while user "abc" with "x1" starts a task.
                if (!txtpass.equalsIgnoreCase("password") && !txtpass.equalsIgnoreCase("")
                        && !txtuser.equalsIgnoreCase("") && !txtuser.equalsIgnoreCase("User name")) {
                    try {
                        // Each valid click starts a new task that snapshots the credentials when
                        // it is constructed.
                        new MyTask().execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(MainActivity.this, "Please Enter Username And Password.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the user to the home screen instead of finishing, so this activity stays
                // in the back stack.
                Intent in = new Intent(Intent.ACTION_MAIN);
                in.addCategory(Intent.CATEGORY_HOME);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(in);
            }
        });
    }

    /**
     * Called from onPostExecute once Variable.auth is non-empty. With no settings row it stores
     * the credentials and opens Setting when GVersion.vno matches the installed version name
     * ignoring case; with a row it first copies the columns into Variable and then opens SrList on
     * a match. A mismatch in either case shows a non-cancelable dialog that clears the fields and
     * opens the store listing. Any exception in the outer block falls back to reloading settings
     * and opening SrList without the version check.
     */
    public void authkey() {

        try {

            String version1 = getApplicationContext().getPackageManager().getPackageInfo("spin.tmsa.cvbu", 0).versionName;

            cur = db.selectQuery("select * from tbl_Settings");
            Log.i("authkey try", "auth key try");
            if (cur.getCount() == 0) {
                Variable.USERNAME = txtuser;
                Variable.PASSWORD = txtpass;
                cur.close();
                try {
                    // If GVersion.vno is null this call throws, the inner catch runs and SrList
                    // opens even though no settings exist yet.
                    if (GVersion.vno.equalsIgnoreCase(version1)) {
                        Log.i("authkey match", "auth key match");
                        Intent intent = new Intent(MainActivity.this, Setting.class);
                        startActivity(intent);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        Log.i("authkey fail", "auth key fail");
                        builder.setTitle("Invalid Version");
                        builder
                                .setMessage("Install New Version")
                                .setCancelable(false)
                                .setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                pass.setText("");
                                                user.setText("");
                                                dialog.cancel();

                                                Intent intent = new Intent(
                                                        Intent.ACTION_VIEW);
                                                intent.setData(Uri
                                                        .parse("market://details?id=spin.tmsa.cvbu"));
                                                startActivity(intent);
                                            }
                                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }


                } catch (Exception e) {
                    Intent intent = new Intent(MainActivity.this, SrList.class);
                    startActivity(intent);
                }
            } else {

                Variable.USERNAME = txtuser;
                Variable.PASSWORD = txtpass;
                // Values are read by column position of select *, so adding or reordering
                // tbl_Settings columns shifts every assignment; columns 0, 9 and 10 are not read.
                cur.moveToFirst();

                Variable.DIVCODE = cur.getString(1);
                Variable.ORGCODE = cur.getString(2);
                Variable.DLCODE = cur.getString(3);
                Variable.PPLCODE = cur.getString(4);
                Variable.PARTCODE = cur.getString(5);
                Variable.PRINTIP = cur.getString(6);
                Variable.VTABFLAG = cur.getString(7);
                Variable.VTABIP = cur.getString(8);
                Variable.PRINTFLAG = cur.getString(12);

                System.out.println("flag  : " + Variable.auth + " " + Variable.VTABFLAG);

                System.out.println("version  : " + GVersion.vno + " " + version1);

                Variable.DEALNAME = cur.getString(17);
                Variable.DEALADDR = cur.getString(16);

                Variable.DEMAIL = cur.getString(11);
                Variable.DPASS = cur.getString(13);

                // Mail subject and body are loaded only on this path; the outer fallback and both
                // offline dialogs leave them unchanged.
                Variable.MSUB = cur.getString(14);
                Variable.MBODY = cur.getString(15);
                cur.close();
                try {
                    if (GVersion.vno.equalsIgnoreCase(version1)) {
                        Intent intent = new Intent(MainActivity.this, SrList.class);
                        startActivity(intent);
                    } else {

                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                        builder.setTitle("Invalid Version");
                        builder
                                .setMessage("Install New Version")
                                .setCancelable(false)
                                .setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                pass.setText("");
                                                user.setText("");
                                                dialog.cancel();

                                                Intent intent = new Intent(
                                                        Intent.ACTION_VIEW);
                                                intent.setData(Uri
                                                        .parse("market://details?id=spin.tmsa.cvbu"));
                                                startActivity(intent);
                                            }
                                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                } catch (Exception e) {
                    Intent intent = new Intent(MainActivity.this, SrList.class);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Reached, for example, when getPackageInfo fails or a column read throws; it closes
            // the old cursor, re-queries and loads settings without password or mail text, then
            // opens SrList regardless of version.
            Variable.USERNAME = txtuser;
            if (cur != null) {
                cur.close();
            }

            cur = db.selectQuery("select * from tbl_Settings");
            if (cur != null) {
                if (cur.getCount() > 0) {
                    cur.moveToFirst();

                    Variable.DIVCODE = cur.getString(1);
                    Variable.ORGCODE = cur.getString(2);
                    Variable.DLCODE = cur.getString(3);
                    Variable.PPLCODE = cur.getString(4);
                    Variable.PARTCODE = cur.getString(5);
                    Variable.PRINTIP = cur.getString(6);
                    Variable.VTABFLAG = cur.getString(7);
                    Variable.VTABIP = cur.getString(8);
                    Variable.PRINTFLAG = cur.getString(12);

                    System.out.println("flag  : " + Variable.auth + " " + Variable.VTABFLAG);
                    Variable.DEALNAME = cur.getString(17);
                    Variable.DEALADDR = cur.getString(16);

                    Variable.DEMAIL = cur.getString(11);
                    Variable.DPASS = cur.getString(13);
                }
                cur.close();
            }
            Intent intent = new Intent(MainActivity.this, SrList.class);
            startActivity(intent);
        }
    }

    /**
     * Uses the device's default time zone; the pattern gives two-digit day and month, four-digit
     * year and 24-hour time.
     */
    private String setDateFormat(long mills) {
        Date dateFromat = new Date(mills);
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        String s = format.format(dateFromat);
        return s;
    }

    /**
     * Copies until read returns -1, writing only the bytes just read: a 2500-byte asset goes out
     * as 1024, 1024 and 452 bytes. Neither stream is closed here; onCreate does that.
     */
    public void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }

    }

    /**
     * Null is ignored and a failing close is swallowed, so cleanup in a finally block cannot
     * throw.
     */
    private void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Runs on MyTask's background thread. Posts a SOAP envelope carrying a username token and a
     * SAML authentication query, then fills Variable.auth from the assertion artifact on status
     * 200, Variable.Error from the SOAP fault on 500, or a connection message for any other status
     * or an IOException. Both are reset first, so values from an earlier attempt never leak into
     * this one.
     */
    public void Login(String uName, String pwd) {
        // Credentials are XML-escaped before being placed in the SOAP envelope
        String safeName = TextUtils.htmlEncode(uName);
        // Escaping covers angle brackets, ampersands and quotes, so a name such as a<b stays
        // well-formed XML in both places it is inserted.
        String safePwd = TextUtils.htmlEncode(pwd);
        String requestBody = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\"><wsse:UsernameToken xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\"><wsse:Username>" + safeName + "</wsse:Username><wsse:Password>" + safePwd + "</wsse:Password></wsse:UsernameToken></wsse:Security></SOAP:Header><SOAP:Body><samlp:Request IssueInstant=\"2004-12-05T09:21:59Z\" MajorVersion=\"1\" MinorVersion=\"1\" RequestID=\"456789\" xmlns:samlp=\"urn:oasis:names:tc:SAML:1.0:protocol\"><samlp:AuthenticationQuery><saml:Subject xmlns:saml=\"urn:oasis:names:tc:SAML:1.0:assertion\"><saml:NameIdentifier Format=\"urn:oasis:names:tc:SAML:1.1:nameid-format:unspecified\">" + safeName + "</saml:NameIdentifier></saml:Subject></samlp:AuthenticationQuery></samlp:Request></SOAP:Body></SOAP:Envelope>";

        String urls = "https://crmportal.example/home/B2C/com.eibus.web.soap.Gateway.wcp?organization=o=B2C,cn=cordys,cn=cbop,o=dealer.example";


        try {
            Variable.auth = "";
            Variable.Error = "";
            URL url = new URL(ServerUrl.of(urls));
            HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
            String data = "";
            // Enabling output makes HttpURLConnection send the body as a POST.
            httpConn.setDoOutput(true);
            OutputStream out = httpConn.getOutputStream();
            out.write(requestBody.getBytes());
            out.flush();
            out.close();
            Long responseCode = (long) httpConn.getResponseCode();
            if (httpConn.getResponseCode() == 200) {
                System.out.println("ok");
                InputStream responseStream = httpConn.getInputStream();
                InputStreamReader isr = new InputStreamReader(responseStream);
                BufferedReader br = new BufferedReader(isr);
                System.out.println("before while");
                String size = "";
                // readLine strips line breaks, so data is the whole body joined without newlines
                // and the markers below match even if the server wraps lines.
                while ((size = br.readLine()) != null) {
                    System.out.println("inside while");
                    System.out.println(size);
                    data += size;
                }
                br.close();
                // Trace: a body ending in the artifact start tag, then "X,Y", then the artifact
                // close tag and the response/body/envelope close tags loses the fixed tail on
                // replace, is cut before its last "<", then keeps text after its last ">", giving
                // "X,Y". If the start tag is missing, indexOf gives -1 and substring throws;
                // MyTask catches that with auth and Error both empty.
                String str = data.substring(data.indexOf("<samlp:AssertionArtifact xmlns:samlp=\"urn:oasis:names:tc:SAML:1.0:protocol\">"));
                str = str.replace("</samlp:Response></SOAP:Body></SOAP:Envelope>", "");
                Log.i("Auth : ", str);
                str = str.substring(0, str.lastIndexOf("<"));
                str = str.substring(str.lastIndexOf(">") + 1, str.length());
                // Each comma-separated piece overwrites auth, so only the last piece is kept:
                // "X,Y" leaves "Y", and an empty artifact leaves "".
                for (String retval : str.split(",")) {
                    Variable.auth = retval;
                    System.out.println(retval);
                }
            } else if (httpConn.getResponseCode() == 500) {
                Log.i("Response Code", "Request sent with result " + responseCode);
                StringBuilder sb = new StringBuilder();
                // The \A delimiter makes next() return the whole error stream as one token.
                Scanner errScanner = new Scanner(httpConn.getErrorStream(), "UTF-8").useDelimiter("\\A");
                String temp = errScanner.next();
                errScanner.close();
                sb.append(temp);
                Log.i("Error : ", sb.toString());
                //-----------------------
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                // Entity references stay as nodes in the tree instead of being replaced by their
                // text.
                dbf.setExpandEntityReferences(false);
                DocumentBuilder db = null;
                try {
                    db = dbf.newDocumentBuilder();
                } catch (ParserConfigurationException e) {

                }
                InputSource is = new InputSource();
                is.setCharacterStream(new StringReader(sb.toString()));

                Document doc = null;
                try {
                    doc = db.parse(is);
                } catch (SAXException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The factory is not namespace-aware, so "SOAP:Fault" matches the prefixed tag
                // name literally; with several faults the last one's first faultstring wins, and
                // an unparsed body is used as the error text as is.
                if (doc != null) {
                    NodeList node = doc.getElementsByTagName("SOAP:Fault");
                    for (int j = 0; j < node.getLength(); j++) {
                        Element element1 = (Element) node.item(j);
                        NodeList textFNList = element1.getElementsByTagName("faultstring");
                        Variable.Error = textFNList.item(0).getTextContent();
                    }
                } else {
                    Variable.Error = sb.toString();
                }

                Log.i("Error : ", Variable.Error);
                //-----------------------

            } else {
                // Any status other than 200 or 500, such as 404, gets the same message as a failed
                // connection.
                Variable.Error = "Unable to Connect to Server\nCheck Your Internet Connection";

            }
            httpConn.disconnect();
        } catch (IOException e) {
            // Connection failures and timeouts land here; disconnect is skipped on this path.
            Log.e("Response Code", "Error sending appygram", e);
            Variable.Error = "Unable to Connect to Server\nCheck Your Internet Connection";
            e.printStackTrace();
        }
        Log.e("doparse", "call");

    }

    /**
     * Sends a fixed app-version query through UrlService and passes the raw reply to doparsever;
     * authkey later compares GVersion.vno with the installed version name.
     */
    public void versionReq() {

        String SOAP_VERSION_REQ = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Body><GetAppVersionforCV xmlns=\"VTABSCordysWSApp\" preserveSpace=\"no\" qAccess=\"0\" qValues=\"\"><STATUS>Yes</STATUS><APPNAME>TMSACV</APPNAME></GetAppVersionforCV></SOAP:Body></SOAP:Envelope>";

        String vreq = uservice.GetWebAuth2(SOAP_VERSION_REQ);
        System.out.print("VersionMain :" + vreq);
        uservice.doparsever(vreq);
    }


    /**
     * Without a call to super, the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
        //DO NOT IMPLEMENT ANY CODE HERE TO DISABLE BACK BUTTON
        //DO NOT DELETE THIS FUNCTION
    }


    /**
     * Field initialisers run when the click handler constructs the task, so the background work
     * uses the credentials of that click even if the fields are edited later.
     */
    private class MyTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog pd = null;

        String user_name = txtuser;
        String password = txtpass;

        @Override
        protected void onPreExecute() {
            // Indeterminate, non-cancelable progress shown on the UI thread before doInBackground
            // starts; onPostExecute dismisses it.
            pd = ProgressDialog.show(MainActivity.this, "Please wait...", "Authenticating User...", true);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                // The version request runs only after an auth value was extracted; any exception
                // is swallowed, so onPostExecute still runs with whatever Login left in Variable.
                Login(user_name, password);
                if (!"".equalsIgnoreCase(Variable.auth)) {
                    versionReq();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Three outcomes: a non-empty auth prunes data and calls authkey; otherwise a
            // non-empty Error titles an offline-mode dialog; if both are empty, as when Login
            // throws before setting either, a no-connection dialog appears.
            pd.dismiss();
            if (!"".equalsIgnoreCase(Variable.auth)) {
                try {
                    Variable.USERNAME = txtuser;
                    System.out.println("DATE TO DELETE  : " + sdf2.format(new Date()));
                    // Child tables are pruned first because they find their rows through
                    // tbl_ServiceRequest's syncdt; deleting the parent rows first would leave
                    // those children unmatched. Rows synced today or never synced are kept, while
                    // a row synced on an earlier day is removed.
                    db.executeQuery("Delete from tbl_ServiceRequestComplaints Where VTABSSRNO In (Select VTABSSRNO from tbl_ServiceRequest Where syncdt <> '" + sdf2.format(new Date()) + "' and syncdt IS NOT NULL )");
                    db.executeQuery("Delete from tbl_ServiceRequestJobCard Where VTABSSRNO In (Select VTABSSRNO from tbl_ServiceRequest Where syncdt <> '" + sdf2.format(new Date()) + "' and syncdt IS NOT NULL)");
                    db.executeQuery("Delete from tbl_ServiceRequestJobCardDetails Where VTABSSRNO In (Select VTABSSRNO from tbl_ServiceRequest Where syncdt <> '" + sdf2.format(new Date()) + "' and syncdt IS NOT NULL)");
                    db.executeQuery("Delete from tbl_ServiceRequest Where syncdt <> '" + sdf2.format(new Date()) + "' and syncdt IS NOT NULL ");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                authkey();
            } else if (!"".equalsIgnoreCase(Variable.Error)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle(Variable.Error);
                builder
                        .setMessage("Want to work in offline mode?")
                        .setCancelable(false)
                        .setPositiveButton("Proceed",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int id) {
                                        // Proceed runs the same pruning and settings load as a
                                        // successful login, but opens SrList directly, without
                                        // authkey's version check.
                                        Variable.USERNAME = txtuser;
                                        try {
                                            System.out.println("DATE TO DELETE  : " + sdf2.format(new Date()));
                                            db.executeQuery("Delete from tbl_ServiceRequestComplaintS Where VTABSSRNO In (Select VTABSSRNO from tbl_ServiceRequest Where  syncdt <> '" + sdf2.format(new Date()) + "' and syncdt IS NOT NULL)");
                                            db.executeQuery("Delete from tbl_ServiceRequestJobCard Where VTABSSRNO In (Select VTABSSRNO from tbl_ServiceRequest Where syncdt <> '" + sdf2.format(new Date()) + "' and syncdt IS NOT NULL)");
                                            db.executeQuery("Delete from tbl_ServiceRequestJobCardDetails Where VTABSSRNO In (Select VTABSSRNO from tbl_ServiceRequest Where syncdt <> '" + sdf2.format(new Date()) + "' and syncdt IS NOT NULL)");
                                            db.executeQuery("Delete from tbl_ServiceRequest Where syncdt <> '" + sdf2.format(new Date()) + "' and syncdt IS NOT NULL");

                                            cur = db
                                                    .selectQuery("select * from tbl_Settings");
                                            if (cur.getCount() > 0) {
                                                cur.moveToFirst();

                                                Variable.DIVCODE = cur.getString(1);
                                                Variable.ORGCODE = cur.getString(2);
                                                Variable.DLCODE = cur.getString(3);
                                                Variable.PPLCODE = cur.getString(4);
                                                Variable.PARTCODE = cur.getString(5);
                                                Variable.PRINTIP = cur.getString(6);
                                                Variable.VTABFLAG = cur.getString(7);
                                                Variable.VTABIP = cur.getString(8);
                                                Variable.PRINTFLAG = cur.getString(12);
                                                Variable.DEALNAME = cur.getString(17);
                                                Variable.DEALADDR = cur.getString(16);

                                                Variable.DEMAIL = cur.getString(11);
                                                Variable.DPASS = cur.getString(13);
                                            }
                                            cur.close();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        Intent intent = new Intent(MainActivity.this, SrList.class);
                                        startActivity(intent);
                                    }
                                }).setNegativeButton("Retry",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog, int id) {
                                // Retry only clears both fields and closes the dialog; nothing is
                                // sent again until login is clicked.
                                pass.setText("");
                                user.setText("");
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            } else {
                // Same offline choice as above, titled for the case where Login left both auth and
                // Error empty.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("No internet connection");
                builder
                        .setMessage("Want to work in offline mode?")
                        .setCancelable(false)
                        .setPositiveButton("Proceed",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int id) {
                                        Variable.USERNAME = txtuser;
                                        try {
                                            System.out.println("DATE TO DELETE  : " + sdf2.format(new Date()));
                                            db.executeQuery("Delete from tbl_ServiceRequestComplaintS Where VTABSSRNO In (Select VTABSSRNO from tbl_ServiceRequest Where  syncdt <> '" + sdf2.format(new Date()) + "' and syncdt IS NOT NULL)");
                                            db.executeQuery("Delete from tbl_ServiceRequestJobCard Where VTABSSRNO In (Select VTABSSRNO from tbl_ServiceRequest Where syncdt <> '" + sdf2.format(new Date()) + "' and syncdt IS NOT NULL)");
                                            db.executeQuery("Delete from tbl_ServiceRequestJobCardDetails Where VTABSSRNO In (Select VTABSSRNO from tbl_ServiceRequest Where syncdt <> '" + sdf2.format(new Date()) + "' and syncdt IS NOT NULL)");
                                            db.executeQuery("Delete from tbl_ServiceRequest Where syncdt <> '" + sdf2.format(new Date()) + "' and syncdt IS NOT NULL");

                                            cur = db
                                                    .selectQuery("select * from tbl_Settings");
                                            if (cur.getCount() > 0) {
                                                cur.moveToFirst();

                                                Variable.DIVCODE = cur.getString(1);
                                                Variable.ORGCODE = cur.getString(2);
                                                Variable.DLCODE = cur.getString(3);
                                                Variable.PPLCODE = cur.getString(4);
                                                Variable.PARTCODE = cur.getString(5);
                                                Variable.PRINTIP = cur.getString(6);
                                                Variable.VTABFLAG = cur.getString(7);
                                                Variable.VTABIP = cur.getString(8);
                                                Variable.PRINTFLAG = cur.getString(12);
                                                Variable.DEALNAME = cur.getString(17);
                                                Variable.DEALADDR = cur.getString(16);

                                                Variable.DEMAIL = cur.getString(11);
                                                Variable.DPASS = cur.getString(13);

                                            }
                                            cur.close();

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        Intent intent = new Intent(MainActivity.this, SrList.class);
                                        startActivity(intent);
                                    }
                                }).setNegativeButton("Retry",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog, int id) {
                                pass.setText("");
                                user.setText("");
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();

            }
        }
    }
}
