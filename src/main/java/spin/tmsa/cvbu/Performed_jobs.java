/*
 * Builds the list of performed jobs for one service request. Each row pairs a complaint code with
 * a job code and is priced from rate-list tables. A temporary Performed table, reached through
 * SqlHandler1, is the working copy. onCreate empties it and refills it from
 * tbl_ServiceRequestJobCardDetails for the current vtab; the add button appends rows, the row
 * delete button removes them, and showList redraws the list from it. insertvalue writes it back,
 * replacing the detail rows for the vtab and updating or inserting the job card totals; the home,
 * next, Home-menu and logout paths call it before leaving. The spinners cascade: the complaint
 * fills the job codes, the job code fills hours, rate type and the allowed job count, and the
 * aggregate fills the vendors.
 */
package spin.tmsa.cvbu;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.Global.Variable;
import com.MelraVik.SqlHandler;
import com.MelraVik.SqlHandler1;
import com.connection.CheckConnectivity;
import com.zenmenia.Compliantlist;
import com.zenmenia.Customer_Details;
import com.zenmenia.Estimate;
import com.zenmenia.Performed_items;
import com.zenmenia.Vehiceldata;
import com.logfile.ReportingActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The anonymous listeners created in onCreate read and write the fields below directly, so these
 * fields act as shared form state between the spinners, the add button and the list.
 */
public class Performed_jobs extends ReportingActivity {
    ListView lv;
    Spinner sbtype, rtype, scc, spagg, spven, sjc;
    public Spinner autocode;
    SqlHandler db;
    SqlHandler1 sqlHandler1;
    /**
     * From the launching intent: id is the SR number, vtab is the key matched against VTABSSRNo in
     * every table, ppl filters job codes by ParentProductLine, and ratelist selects the rate-list
     * rows used for billing types and hourly rates.
     */
    String rate, vtab, id, ppl, ratelist, selectQuery, selectQuery1, selectQuery2, selectQuery4;
    List<String> list, list5, list1, list2, list3, list4;
    /**
     * Shared cursors that many queries reuse; each new query replaces the previous cursor held in
     * cur.
     */
    Cursor cur, cur1;
    Button timePicker_button, datePicker_button, costestimator;
    TextView home, back, txtastr, stdhrs;
    EditText extracharg, billhrs, njobs, subcon, pamt, remark, edsub, srn;
    EditText eddesc, ednjob, ednjp, edvoice;
    TextView nj, star;
    Button backcost;
    public ArrayAdapter<String> adapter1;
    public String inid1;
    TextView btnnext;
    /**
     * Kept parallel to the job-code spinner entries: index 0 holds the "Select" placeholder, and
     * index i holds the RowId1 and JobId for spinner position i.
     */
    List<String> listrow = new ArrayList<String>();
    List<String> listjobid = new ArrayList<String>();
    /**
     * Customer voice for the complaint being added; it is overwritten only when a matching
     * complaint row is found, so otherwise it keeps the last value found.
     */
    String compvoice = "";
    /**
     * Vendor name, set whenever the vendor spinner changes and cleared at add time when the
     * subcontract toggle is off.
     */
    String ven1 = "";
    /**
     * Standard and billing hours parsed from the selected job code; bvar decides which rate type
     * is preselected.
     */
    double stdvar = 0;
    double bvar = 0;
    LinearLayout lia, liv, lis, lmain, lsub;
    Button sub1;
    /**
     * Upper bound on the number of jobs accepted by the add button; it starts at 1 and is replaced
     * each time a job code is selected.
     */
    int maxj = 1;
    int max = 0;
    DecimalFormat df = new DecimalFormat("#.##");
    ImageView jdpf, warrf, ewarrf, amcf, jcopnf, campf, revf, hisf;
    ImageView blogin, bconn, bsetting;
    WebView webView;
    public String srtype;
    public String ins;
    public String kms;
    public String oper;
    Button btnadd, btnclear;
    CheckConnectivity conn;
    public String mob, lname, reg, fname;
    public String sum;
    SqlHandler sqlHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.performedjob);
        Bundle bundle = getIntent().getExtras();
        // The bundle is read without a null check, so the activity expects to be started with
        // these extras present.
        this.id = bundle.getString("srid");
        this.ppl = bundle.getString("ppl");
        this.vtab = bundle.getString("vtab");
        this.ratelist = bundle.getString("rate");
        this.inid1 = bundle.getString("vtab");
        this.lv = findViewById(R.id.lvcomp);
        System.out.println("vtab performed " + this.vtab);
        this.lv = findViewById(R.id.lvcomp);
        this.sbtype = findViewById(R.id.btype);
        this.rtype = findViewById(R.id.rtype);
        this.billhrs = findViewById(R.id.bhrs);
        this.stdhrs = findViewById(R.id.stdhrs);
        this.njobs = findViewById(R.id.editnjob);
        this.extracharg = findViewById(R.id.editexcharge);
        this.subcon = findViewById(R.id.edsubcon);
        this.pamt = findViewById(R.id.edpartest);
        this.remark = findViewById(R.id.remark);
        this.sub1 = findViewById(R.id.sub);
        this.btnclear = findViewById(R.id.btnclear);
        this.scc = findViewById(R.id.spcodes);
        this.spagg = findViewById(R.id.aggre);
        this.spven = findViewById(R.id.ven);
        this.edsub = findViewById(R.id.edsubcon);
        this.lia = findViewById(R.id.linear_agg);
        this.liv = findViewById(R.id.linear_ven);
        this.lis = findViewById(R.id.linear_sub);
        this.home = findViewById(R.id.home);
        this.star = findViewById(R.id.exstar);
        this.txtastr = findViewById(R.id.textastr);
        System.out.println("id " + this.id);
        System.out.println("vtab id " + this.vtab);
        this.costestimator = findViewById(R.id.costestimator);
        this.srn = findViewById(R.id.edsrn);
        this.jdpf = findViewById(R.id.ijdp);
        this.warrf = findViewById(R.id.iwarr);
        this.ewarrf = findViewById(R.id.iewarr);
        this.amcf = findViewById(R.id.iamc);
        this.jcopnf = findViewById(R.id.ijcopen);
        this.campf = findViewById(R.id.icamp);
        this.revf = findViewById(R.id.irevisit);
        this.hisf = findViewById(R.id.ihistory);
        // The SR number field shows the SR number when one exists and falls back to the vtab key
        // when id is blank.
        if ("".equals(this.id.trim())) {
            this.srn.setText(this.vtab);
        } else {
            this.srn.setText(this.id);
        }
        // sub1's view id doubles as the subcontract toggle state: 0 means off (red, subcontract
        // fields hidden) and 1 means on (green, fields shown). Starting at 0 makes the first tap
        // open the fields.
        this.sub1.setId(0);
        this.autocode = findViewById(R.id.autojobcode);
        // Spinner positions are fixed as 0 Select, 1 Standard, 2 Premium, 3 Contract; the job-code
        // listener preselects positions 1 and 3 by index, so this order must stay in step with it.
        List<String> arrayList = new ArrayList<>();
        arrayList.add("Select");
        arrayList.add("Standard");
        arrayList.add("Premium");
        arrayList.add("Contract");
        this.rtype.setAdapter(new MyCustomerAdapter(this, R.layout.txt, arrayList));
        this.btnadd = findViewById(R.id.btnadd);
        this.btnnext = findViewById(R.id.srdone);
        this.sqlHandler = new SqlHandler(this);
        this.sqlHandler1 = new SqlHandler1(this);
        this.blogin = findViewById(R.id.blogin);
        this.bconn = findViewById(R.id.bwifi);
        checkauthnlogin();
        this.costestimator.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Performed_jobs.this, CostEstimator.class);
                Performed_jobs.this.startActivity(intent);
            }
        });
        System.out.println("cokhdfg2");
        this.db = new SqlHandler(this);
        // Reload the temporary Performed table from the saved job card details
        this.sqlHandler1.executeQuery("delete from Performed");
        // Columns of the saved detail rows are read by position and mapped to named Performed
        // columns; for example, position 7 becomes jcode and position 6 becomes ccode. Reordering
        // the detail table's columns would shift these values. sqlText doubles single quotes in
        // the free-text fields so they survive inside the SQL literal.
        Cursor savedJobs = this.db.selectQuery("SELECT * FROM tbl_ServiceRequestJobCardDetails where VTABSSRNo ='" + this.vtab + "' ");
        System.out.println("listview " + savedJobs.getCount());
        // Set to "y" when at least one vehicle history row exists for the SR; it decides whether
        // the history icon becomes active.
        String history = "";
        if (savedJobs.moveToFirst()) {
            do {
                sqlHandler1.executeQuery("INSERT INTO Performed(jcode,jdesc,cdesc,ccode,btype,noj,price,rtype,stdhrs,bhrs,labamt,partsamt,agg,remarks,extra,subf,vend,subname,totaljobvalue,voice) values ('" + savedJobs.getString(7) + "','" + sqlText(savedJobs.getString(21)) + "','" + sqlText(savedJobs.getString(20)) + "','" + savedJobs.getString(6) + "','" + savedJobs.getString(4) + "','" + savedJobs.getString(10) + "','" + savedJobs.getString(11) + "','" + savedJobs.getString(5) + "','" + savedJobs.getString(8) + "','" + savedJobs.getString(9) + "','" + savedJobs.getString(18) + "','" + savedJobs.getString(17) + "','" + sqlText(savedJobs.getString(14)) + "','" + sqlText(savedJobs.getString(19)) + "','" + savedJobs.getString(12) + "','" + savedJobs.getString(13) + "','" + sqlText(savedJobs.getString(15)) + "','" + sqlText(savedJobs.getString(16)) + "','" + savedJobs.getString(18) + "','" + sqlText(savedJobs.getString(22)) + "')");
            } while (savedJobs.moveToNext());
        }
        savedJobs.close();
        // Status icons and their click targets are set up only when an SR number is present;
        // otherwise they keep their layout defaults.
        if (!"".equals(id)) {
            this.selectQuery = "SELECT  * FROM tbl_VehicleSRList where SRNo LIKE '" + this.id + "'";
            this.db = new SqlHandler(this);
            this.cur = this.db.selectQuery(this.selectQuery);
            if (this.cur.moveToFirst()) {
                this.cur.moveToFirst();
                this.selectQuery4 = "SELECT  * FROM tbl_VehicleHistoryList where SRNo LIKE '" + this.id + "'";
                this.cur1 = this.db.selectQuery(this.selectQuery4);
                if (this.cur1 != null && this.cur1.getCount() > 0) {
                    System.out.println("History ...." + "y");
                    history = "y";
                }
                if (cur.moveToFirst()) {
                    System.out.println("temp service type >>>>>>.." + cur.getString(21).toString());
                    System.out.println("temp ser vice type >>>>>>.." + cur.getString(24).toString());
                    System.out.println("temp ser vice type >>>>>>.." + cur.getString(25).toString());
                    System.out.println("temp ser vice type >>>>>>.." + cur.getString(26).toString());
                    System.out.println("temp ser vice type >>>>>>..9" + cur.getString(33));
                    // The SR list row holds its flags by position: 21 revisit, 22 job card open,
                    // 23 AMC, 24 JDP, 25 warranty, 26 extended warranty, 33 campaign. Each flag
                    // counts as set when it equals "y" in any case.
                    String revisit = this.cur.getString(21).toString();
                    String jcopen = this.cur.getString(22).toString();
                    String amc = this.cur.getString(23);
                    String jdp = cur.getString(24).toString();
                    String warr = cur.getString(25).toString();
                    String ewarr = cur.getString(26).toString();
                    String campaign = cur.getString(33).toString();
                    // A set campaign flag shows the campaign icon, changes the view id to 1, and
                    // opens Campian with the SR number on tap.
                    if (campaign.equalsIgnoreCase("y")) {
                        this.campf.setImageResource(R.drawable.ic_ampaign);
                        this.campf.setId(1);
                        if (campaign.equalsIgnoreCase("y")) {
                            this.campf.setImageResource(R.drawable.ic_ampaign);
                            this.campf.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    System.out.println("CAMP dialog");
                                    Intent intent = new Intent(Performed_jobs.this, Campian.class);
                                    intent.putExtra("srid", Performed_jobs.this.id);
                                    Performed_jobs.this.startActivity(intent);
                                }
                            });
                        }
                    }
                    if (history.equalsIgnoreCase("y")) {
                        this.hisf.setImageResource(R.drawable.ic_history);
                        this.hisf.setId(1);
                        this.hisf.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                System.out.println("CAMP dialog");
                                Intent intent = new Intent(Performed_jobs.this, History.class);
                                intent.putExtra("srid", Performed_jobs.this.id);
                                Performed_jobs.this.startActivity(intent);
                            }
                        });
                    }
                    if (amc.equalsIgnoreCase("y")) {
                        this.amcf.setImageResource(R.drawable.ic_av_amc);
                        this.amcf.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                Intent intent = new Intent(Performed_jobs.this, Amcdetail.class);
                                intent.putExtra("srid", Performed_jobs.this.id);
                                Performed_jobs.this.startActivity(intent);
                            }
                        });
                    }
                    // When the job card is marked open, tapping opens Jcnodetails. Otherwise the
                    // icon changes and no click listener is attached.
                    if (jcopen.equalsIgnoreCase("y")) {
                        this.jcopnf.setImageResource(R.drawable.ic_jcopen);
                        this.jcopnf.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                Intent intent = new Intent(Performed_jobs.this, Jcnodetails.class);
                                intent.putExtra("srid", Performed_jobs.this.id);
                                Performed_jobs.this.startActivity(intent);
                            }
                        });
                    } else {
                        this.jcopnf.setImageResource(R.drawable.ic_in_jdop);
                    }
                    if (jdp.equalsIgnoreCase("y")) {
                        this.jdpf.setImageResource(R.drawable.ic_av_jdp);
                    }
                    if (revisit.equalsIgnoreCase("y")) {
                        this.revf.setImageResource(R.drawable.ic_av_revisit);
                    }
                    if (warr.equalsIgnoreCase("y")) {
                        this.warrf.setImageResource(R.drawable.ic_av_warr);
                    }
                    if (ewarr.equalsIgnoreCase("y")) {
                        this.ewarrf.setImageResource(R.drawable.ic_av_exwarr);
                    }
                    // The warranty listener is attached whenever an SR row exists, whether or not
                    // the warranty flag is set.
                    this.warrf.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            Intent intent = new Intent(Performed_jobs.this, WarrantyDetails.class);
                            intent.putExtra("srid", Performed_jobs.this.id);
                            Performed_jobs.this.startActivity(intent);
                        }
                    });
                }
            }
        }
        // Billing types and complaint codes load at once. Aggregates load only when the
        // subcontract toggle is turned on, and vendors load when an aggregate is chosen.
        loadSpinnerData("btype");
        loadSpinnerData("cc");
        this.sub1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Turning the toggle on shows the aggregate, vendor and subcontractor rows and
                // reloads aggregates. Turning it off hides them but leaves their selections as
                // they were.
                if (Performed_jobs.this.sub1.getId() == 0) {
                    Performed_jobs.this.lia.setVisibility(View.VISIBLE);
                    Performed_jobs.this.liv.setVisibility(View.VISIBLE);
                    Performed_jobs.this.lis.setVisibility(View.VISIBLE);
                    Performed_jobs.this.sub1.setBackgroundColor(Color.GREEN);
                    Performed_jobs.this.txtastr.setVisibility(View.VISIBLE);
                    Performed_jobs.this.sub1.setId(1);
                    Performed_jobs.this.loadSpinnerData("agg");
                } else if (Performed_jobs.this.sub1.getId() == 1) {
                    Performed_jobs.this.lia.setVisibility(View.GONE);
                    Performed_jobs.this.liv.setVisibility(View.GONE);
                    Performed_jobs.this.lis.setVisibility(View.GONE);
                    Performed_jobs.this.sub1.setBackgroundColor(Color.RED);
                    Performed_jobs.this.txtastr.setVisibility(View.INVISIBLE);
                    Performed_jobs.this.sub1.setId(0);
                }
            }
        });
        this.bsetting = findViewById(R.id.setting);
        View.OnClickListener menuListener = new View.OnClickListener() {
            public void onClick(final View view) {
                PopupMenu popupMenu = new PopupMenu(Performed_jobs.this.getApplicationContext(), view);
                popupMenu.getMenuInflater().inflate(R.menu.popupall, popupMenu.getMenu());
                // Adds the current user name as an extra menu item with id 0. Its title matches
                // none of the branches below, so tapping it does nothing.
                popupMenu.getMenu().add(0, 0, 0, Variable.USERNAME);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Menu items are dispatched by their title text, compared without regard
                        // to case.
                        if (menuItem.getTitle().toString().equalsIgnoreCase("Settings")) {
                            Performed_jobs.this.startActivity(new Intent(Performed_jobs.this, Setting.class));
                        } else if (menuItem.getTitle().toString().equalsIgnoreCase("Help")) {
                            Performed_jobs.this.startActivity(new Intent(Performed_jobs.this, Info.class));
                        } else if (menuItem.getTitle().toString().equalsIgnoreCase("Spare Rate info")) {
                            // Opens sparerate.pdf from the root of external storage with any
                            // installed PDF viewer. Nothing happens when the file is missing, and
                            // a toast appears when no viewer exists.
                            File file = new File(android.os.Environment.getExternalStorageDirectory(), "sparerate.pdf");
                            if (file.exists()) {
                                Uri fromFile = Uri.fromFile(file);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(fromFile, "application/pdf");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                try {
                                    Performed_jobs.this.startActivity(intent);
                                } catch (ActivityNotFoundException unused) {
                                    Toast.makeText(Performed_jobs.this, "No Application Available to View PDF", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else if (menuItem.getTitle().toString().equalsIgnoreCase("Home")) {
                            // Saves first, because insertvalue reads Performed, which is emptied a
                            // few lines below. It then resets static form state held by the other
                            // screens so the next SR starts clean, clears both temporary tables
                            // and returns to the SR list.
                            Performed_jobs.this.insertvalue();
                            Customer_Details.flag = 0;
                            Estimate.Eflag = 0;
                            Estimate.rfid = "";
                            Estimate.totalbil = "";
                            Estimate.totallab = "";
                            Estimate.totalpart = "";
                            Estimate.totalstd = "";
                            Estimate.wash = 0;
                            Estimate.washonly = 0;
                            Estimate.wheel = 0;
                            Estimate.vas = 0;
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
                            Compliantlist.flag = 0;
                            Compliantlist.vtab = "";
                            Compliantlist.srno = "";
                            Performed_jobs.this.sqlHandler1 = new SqlHandler1(Performed_jobs.this);
                            Performed_jobs.this.sqlHandler1.executeQuery("delete from Compliant");
                            Performed_jobs.this.sqlHandler1.executeQuery("delete from Performed");
                            Performed_jobs.this.startActivity(new Intent(Performed_jobs.this, SrList.class));
                        } else if (menuItem.getTitle().toString().equalsIgnoreCase("Logout")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Performed_jobs.this);
                            builder.setTitle("LOGOUT");
                            // Logout asks for confirmation. On "Yes" it clears WebView cookies,
                            // saves the jobs, blanks the stored user name and auth token, and
                            // opens MainActivity.
                            builder.setMessage("Do you want  to Logout?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Log.d("Logout", "Clearing all cookies");
                                    CookieSyncManager.createInstance(Performed_jobs.this.getApplicationContext());
                                    CookieManager.getInstance().removeAllCookie();
                                    // The jobs are saved before the credentials are cleared.
                                    Performed_jobs.this.insertvalue();
                                    Variable.USERNAME = "";
                                    Variable.auth = "";
                                    Performed_jobs.this.startActivity(new Intent(Performed_jobs.this, MainActivity.class));
                                }
                            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                }
                            });
                            builder.create().show();
                        }
                        // Returns true for every item, marking the click as handled even when no
                        // branch matched.
                        return true;
                    }
                });
                popupMenu.show();
            }
        };
        this.bsetting.setOnClickListener(menuListener);
        // Clear resets the form the same way a successful add does, except that it leaves the
        // enabled state of the number-of-jobs field untouched.
        this.btnclear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Performed_jobs.this.billhrs.setText("");
                Performed_jobs.this.stdhrs.setText("");
                Performed_jobs.this.njobs.setText("");
                Performed_jobs.this.extracharg.setText("");
                Performed_jobs.this.subcon.setText("");
                Performed_jobs.this.pamt.setText("");
                Performed_jobs.this.remark.setText("");
                Performed_jobs.this.spagg.setSelection(0);
                Performed_jobs.this.spven.setSelection(0);
                Performed_jobs.this.rtype.setSelection(0);
                Performed_jobs.this.autocode.setSelection(0);
                Performed_jobs.this.scc.setSelection(0);
                Performed_jobs.this.sbtype.setSelection(0);
                Performed_jobs.this.lia.setVisibility(View.GONE);
                Performed_jobs.this.liv.setVisibility(View.GONE);
                Performed_jobs.this.lis.setVisibility(View.GONE);
                Performed_jobs.this.txtastr.setVisibility(View.INVISIBLE);
                Performed_jobs.this.sub1.setId(0);
                Performed_jobs.this.sub1.setBackgroundColor(Color.RED);
            }
        });
        this.btnnext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only the row count is needed, so the cursor is closed at once. Moving on
                // requires at least one job.
                Cursor performed = Performed_jobs.this.sqlHandler1.selectQuery("Select * from Performed");
                System.out.println("btnnext clicked");
                int performedCount = performed.getCount();
                performed.close();
                if (performedCount == 0) {
                    Toast.makeText(Performed_jobs.this, "Please select one job atleast", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Saves Performed into the detail and job card tables before opening the job card
                // screen with the rate list, SR number and vtab.
                Performed_jobs.this.insertvalue();
                Intent intent = new Intent(Performed_jobs.this, Job_Card.class);
                intent.putExtra("rate", Performed_jobs.this.ratelist);
                intent.putExtra("srid", Performed_jobs.this.id);
                intent.putExtra("vtab", Performed_jobs.this.vtab);
                Performed_jobs.this.startActivity(intent);
            }
        });
        this.home.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Saves the jobs and closes this screen, returning to whatever started it.
                Performed_jobs.this.insertvalue();
                Performed_jobs.this.finish();
            }
        });

        // Validates the form, computes labour and job value, and inserts one Performed row. After
        // that it refreshes the list and resets the form. Any failed check shows a toast and
        // returns without inserting.
        this.btnadd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String complaintItem = Performed_jobs.this.scc.getSelectedItem().toString();
                String jobItem = Performed_jobs.this.autocode.getSelectedItem().toString();
                String rateType = Performed_jobs.this.rtype.getSelectedItem().toString();
                String billingType = (String) Performed_jobs.this.sbtype.getSelectedItem();
                String aggregate = (String) Performed_jobs.this.spagg.getSelectedItem();
                String vendor = (String) Performed_jobs.this.spven.getSelectedItem();
                Double.valueOf(0.0);
                String extraText = Performed_jobs.this.extracharg.getText().toString();
                String jobsText = Performed_jobs.this.njobs.getText().toString();
                String remarks = Performed_jobs.this.remark.getText().toString();
                String subContractor = Performed_jobs.this.edsub.getText().toString();
                // A blank or non-numeric job count stays 0, which fails the range check below and
                // lands in the max-jobs message.
                int jobCount = 0;
                try {
                    jobCount = Integer.parseInt(jobsText);
                } catch (Exception unused) {
                }
                // A blank or non-numeric extra charge counts as 0.0.
                double extra;
                try {
                    extra = Double.parseDouble(extraText);
                } catch (Exception unused2) {
                    extra = 0.0d;
                }
                String ccode = "";
                String cdesc = "";
                String jcode = "";
                String jdesc = "";
                // invalid stays true on every path that shows a toast. It becomes false only when
                // all checks pass and no duplicate row exists.
                boolean invalid = true;
                if (Performed_jobs.this.sbtype.getSelectedItem().toString().equalsIgnoreCase("select")) {
                    Toast.makeText(Performed_jobs.this, "Please select Billing Type", Toast.LENGTH_SHORT).show();
                } else if (Performed_jobs.this.rtype.getSelectedItem().toString().equalsIgnoreCase("select")) {
                    Toast.makeText(Performed_jobs.this, "Please select Rate Type", Toast.LENGTH_SHORT).show();
                } else if (Performed_jobs.this.scc.getSelectedItem().toString().equalsIgnoreCase("select")) {
                    Toast.makeText(Performed_jobs.this, "Please select Compliant code", Toast.LENGTH_SHORT).show();
                } else if (Performed_jobs.this.autocode.getSelectedItem().toString().equalsIgnoreCase("select")) {
                    Toast.makeText(Performed_jobs.this, "Please select Job Code", Toast.LENGTH_SHORT).show();
                } else if (jobCount >= 1 && jobCount <= Performed_jobs.this.maxj) {
                    if (Performed_jobs.this.sub1.getId() == 1 && aggregate.equalsIgnoreCase("select")) {
                        Toast.makeText(Performed_jobs.this, "Please select Aggregate  ", Toast.LENGTH_SHORT).show();
                    } else if (Performed_jobs.this.sub1.getId() == 1 && vendor.equalsIgnoreCase("select")) {
                        Toast.makeText(Performed_jobs.this, "Please select Vendor Name  ", Toast.LENGTH_SHORT).show();
                    } else if (Performed_jobs.this.sub1.getId() == 1 && "".equals(remarks.trim())) {
                        Toast.makeText(Performed_jobs.this, "Enter Rematks ", Toast.LENGTH_SHORT).show();
                    } else if (!Performed_jobs.this.extracharg.isEnabled() || !"".equals(remarks.trim())) {
                        System.out.println("CCODE tscc --" + complaintItem);
                        // Codes and descriptions are split at the first '-'. For "C01 - Noise",
                        // ccode is "C01" and cdesc is " Noise", keeping the leading space. Job
                        // items built as JobCode-JobCodeDesc split the same way.
                        ccode = complaintItem.substring(0, complaintItem.indexOf("-")).trim();
                        cdesc = complaintItem.substring(complaintItem.indexOf("-") + 1);
                        System.out.println("CCODE cdesc1 --" + cdesc);
                        jcode = jobItem.substring(0, jobItem.indexOf("-")).trim();
                        jdesc = jobItem.substring(jobItem.indexOf("-") + 1);
                        // One Performed row per complaint-and-job pair: the same pair cannot be
                        // added twice.
                        String duplicateQuery = "Select * from Performed where ccode ='" + ccode.trim() + "' and jcode ='" + jcode.trim() + "'";
                        Cursor duplicates = Performed_jobs.this.sqlHandler1.selectQuery(duplicateQuery);
                        int duplicateCount = duplicates.getCount();
                        duplicates.close();
                        if (duplicateCount > 0) {
                            Toast.makeText(Performed_jobs.this, "Entered Duplicate Compliant code and Job code ", Toast.LENGTH_SHORT).show();
                        } else {
                            invalid = false;
                        }
                    } else {
                        Toast.makeText(Performed_jobs.this, "enter rematks ", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Performed_jobs.this, "No of job entered exceeds MAX job allowed. Max JOb allowed" + Performed_jobs.this.maxj, Toast.LENGTH_SHORT).show();
                    Performed_jobs.this.njobs.setText("1");
                }
                if (invalid) {
                    return;
                }
                String billType = Performed_jobs.this.sbtype.getSelectedItem().toString();
                System.out.println("clickgggggg " + 0.0f);
                System.out.println("rtype   777 " + rateType);
                // With subcontracting off, the vendor and aggregate are stored as empty strings
                // even if their spinners still hold a choice.
                if (Performed_jobs.this.sub1.getId() == 0) {
                    Performed_jobs.this.ven1 = "";
                    aggregate = "";
                }
                double labourHrs;
                try {
                    // For "paid", the edited billing hours are used, and blank or "0" becomes 1.0.
                    // Other billing types use the standard hours. Any parse failure, such as an
                    // empty standard-hours field, gives 0.0.
                    if (!billType.equalsIgnoreCase("paid")) {
                        labourHrs = Double.parseDouble(Performed_jobs.this.stdhrs.getText().toString());
                        System.out.println("StdHrsCheck = " + labourHrs);
                    } else {
                        if (Performed_jobs.this.billhrs.getText().toString().equals("") || Performed_jobs.this.billhrs.getText().toString().equals("0")) {
                            labourHrs = 1.0d;
                        } else {
                            labourHrs = Double.parseDouble(Performed_jobs.this.billhrs.getText().toString());
                        }
                        System.out.println("EditedBillHrs = " + labourHrs);
                    }
                } catch (Exception unused3) {
                    labourHrs = 0.0d;
                }
                // The hourly rate comes from the column matching the rate type. The rate-list item
                // is matched on its description with case and spaces ignored, so "Paid Service"
                // matches "PAIDSERVICE". It stays 0.0 when no branch or row matches.
                float hourRate = 0.0f;
                if (rateType == "Standard") {
                    Performed_jobs.this.selectQuery4 = "Select StdRateHour from tbl_PriceListItem A inner Join tbl_RateList B On A.RowId= B.RowId Where RateList='" + Performed_jobs.this.ratelist + "' And replace(upper(A.Description),' ','')=replace(upper('" + billType + "'),' ','')";
                    Performed_jobs.this.cur = Performed_jobs.this.db.selectQuery(Performed_jobs.this.selectQuery4);
                    System.out.println("std " + Performed_jobs.this.selectQuery4);
                    System.out.println("count" + Performed_jobs.this.cur.getCount());
                    Performed_jobs.this.cur.moveToFirst();
                    if (Performed_jobs.this.cur.moveToFirst()) {
                        hourRate = Performed_jobs.this.cur.getFloat(0);
                    }
                } else if (rateType == "Contract") {
                    Performed_jobs.this.selectQuery4 = "Select ContractRateHour from tbl_PriceListItem A inner Join tbl_RateList B On A.RowId= B.RowId Where RateList='" + Performed_jobs.this.ratelist + "' And replace(upper(A.Description),' ','')=replace(upper('" + billType + "'),' ','')";
                    Performed_jobs.this.cur = Performed_jobs.this.db.selectQuery(Performed_jobs.this.selectQuery4);
                    System.out.println("con " + Performed_jobs.this.selectQuery4);
                    System.out.println("count" + Performed_jobs.this.cur.getCount());
                    Performed_jobs.this.cur.moveToFirst();
                    if (Performed_jobs.this.cur.moveToFirst()) {
                        hourRate = Performed_jobs.this.cur.getFloat(0);
                    }
                } else if (rateType == "Premium") {
                    Performed_jobs.this.selectQuery4 = "Select PremiumRateHour from tbl_PriceListItem A inner Join tbl_RateList B On A.RowId= B.RowId Where RateList='" + Performed_jobs.this.ratelist + "' And replace(upper(A.Description),' ','')=replace(upper('" + billType + "'),' ','')";
                    Performed_jobs.this.cur = Performed_jobs.this.db.selectQuery(Performed_jobs.this.selectQuery4);
                    System.out.println("prem " + Performed_jobs.this.selectQuery4);
                    Performed_jobs.this.cur.moveToFirst();
                    System.out.println("count" + Performed_jobs.this.cur.getCount());
                    if (Performed_jobs.this.cur.moveToFirst()) {
                        hourRate = Performed_jobs.this.cur.getFloat(0);
                    }
                }
                String partsText = "";
                try {
                    partsText = Performed_jobs.this.pamt.getText().toString();
                } catch (Exception unused4) {
                }
                System.out.println("lab :" + labourHrs);
                System.out.println(" maxj  " + Performed_jobs.this.maxj);
                System.out.println(" rate" + hourRate);
                System.out.println(" extra " + extra);
                float labourAmt;
                // Labour is charged only for "paid" and "INSURANCE" billing; every other type
                // stores 0. Example: 1.5 hours × 2 jobs × rate 400 = 1200, plus an extra charge of
                // 100, gives 1300.
                if (!billType.equalsIgnoreCase("paid") && !billType.equalsIgnoreCase("INSURANCE")) {
                    System.out.println("TOTAL ZERO ");
                    labourAmt = 0.0f;
                } else {
                    double labour = labourHrs * ((double) jobCount) * ((double) hourRate);
                    labourAmt = (float) (extra + labour);
                    System.out.println("TOTAL &&&&" + ((float) (labour + extra)));
                }
                // A blank or non-numeric parts amount counts as 0.
                double partsAmt = 0.0d;
                try {
                    partsAmt = Double.parseDouble(partsText);
                } catch (Exception unused5) {
                }
                String subFlag;
                if (Performed_jobs.this.sub1.getId() == 1) {
                    subFlag = "Y";
                } else {
                    subFlag = "N";
                }
                // The job value is labour plus parts. It feeds only the displayed price column;
                // labamt and totaljobvalue below both receive the labour amount alone.
                double jobValue = ((double) labourAmt) + partsAmt;
                String jobValueText;
                try {
                    jobValueText = String.valueOf(jobValue);
                    System.out.println("jobvalue  --" + labourAmt);
                } catch (Exception unused6) {
                    jobValueText = "0.00";
                }
                // Keep at most two decimal places of the job value
                String[] split = jobValueText.split("\\.");
                String wholePart = split[0];
                String decimalPart;
                // Truncates rather than rounds: 1234.567 becomes "1234.56". For 1300.0 the
                // fraction "0" has fewer than two characters, so substring(0, 2) throws and the
                // fallback keeps "0", giving "1300.0".
                try {
                    decimalPart = split[1].substring(0, 2);
                } catch (Exception unused7) {
                    decimalPart = split[1].substring(0, 1);
                }
                // Looks up the customer voice recorded for this complaint on this vtab and keeps
                // the first row's value.
                String voiceQuery = "SELECT CustomerVoice FROM tbl_ServiceRequestComplaints where VTABSSRNo = '" + Performed_jobs.this.vtab + "' and ComplaintCode ='" + ccode + "' ";
                Cursor voiceCursor = Performed_jobs.this.db.selectQuery(voiceQuery);
                voiceCursor.moveToFirst();
                if (voiceCursor.getCount() > 0) {
                    System.out.println("complainr voice " + voiceCursor.getString(0));
                    Performed_jobs.this.compvoice = voiceCursor.getString(0);
                }
                voiceCursor.close();
                // A blank billing-hours field is stored as "0" so that insertvalue can later parse
                // it as a number.
                String billHours = Performed_jobs.this.billhrs.getText().toString();
                if (billHours.equals("")) {
                    billHours = "0";
                }
                String price = wholePart.trim() + "." + decimalPart.trim();
                // Free-text fields pass through sqlText, or an equivalent replace for cdesc, so
                // single quotes are doubled. The codes, types and numbers are inserted as they
                // are.
                String insertQuery = "INSERT INTO Performed(jcode,jdesc,cdesc,ccode,btype,noj,price,rtype,stdhrs,bhrs,labamt,partsamt,agg,remarks,extra,subf,vend,subname,totaljobvalue,voice) values ('" + jcode + "','" + sqlText(jdesc) + "','" + cdesc.replace("'", "''").toString() + "','" + ccode + "','" + billingType + "','" + String.valueOf(jobCount) + "','" + price + "','" + rateType + "','" + Performed_jobs.this.stdhrs.getText().toString() + "','" + billHours + "','" + labourAmt + "','" + partsAmt + "','" + sqlText(aggregate) + "','" + sqlText(Performed_jobs.this.remark.getText().toString()) + "','" + String.valueOf(extra) + "','" + subFlag + "','" + sqlText(Performed_jobs.this.ven1) + "','" + sqlText(subContractor) + "','" + labourAmt + "','" + sqlText(Performed_jobs.this.compvoice) + "')";
                Performed_jobs.this.sqlHandler1.executeQuery(insertQuery);
                System.out.println("query  performed--" + insertQuery);
                // The list redraws from Performed. The number-of-jobs field stays disabled until
                // the next job-code selection decides whether it can be edited.
                Performed_jobs.this.showList();
                Performed_jobs.this.billhrs.setText("");
                Performed_jobs.this.stdhrs.setText("");
                Performed_jobs.this.njobs.setText("");
                Performed_jobs.this.njobs.setEnabled(false);
                Performed_jobs.this.extracharg.setText("");
                Performed_jobs.this.subcon.setText("");
                Performed_jobs.this.pamt.setText("");
                Performed_jobs.this.remark.setText("");
                Performed_jobs.this.spagg.setSelection(0);
                Performed_jobs.this.spven.setSelection(0);
                Performed_jobs.this.rtype.setSelection(0);
                Performed_jobs.this.autocode.setSelection(0);
                Performed_jobs.this.scc.setSelection(0);
                Performed_jobs.this.sbtype.setSelection(0);
                Performed_jobs.this.lia.setVisibility(View.GONE);
                Performed_jobs.this.liv.setVisibility(View.GONE);
                Performed_jobs.this.lis.setVisibility(View.GONE);
                Performed_jobs.this.txtastr.setVisibility(View.INVISIBLE);
                Performed_jobs.this.sub1.setId(0);
                Performed_jobs.this.sub1.setBackgroundColor(Color.RED);
                Toast.makeText(Performed_jobs.this, "Successfully added", Toast.LENGTH_SHORT).show();
            }
        });
        this.autocode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            // Position 0 is the "Select" placeholder. Any real position loads the job's hours and
            // limits and sets the dependent fields.
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                System.out.println("autocode position" + i);
                if (i > 0) {
                    String selectedJob = Performed_jobs.this.autocode.getSelectedItem().toString();
                    // These lists are aligned with the spinner entries by the complaint listener,
                    // so position i picks the matching RowId1 and JobId.
                    String rowId = Performed_jobs.this.listrow.get(i);
                    String jobId = Performed_jobs.this.listjobid.get(i);
                    System.out.println("row id***" + rowId);
                    System.out.println("d3sssssssssssssssssssssssssssss" + selectedJob);
                    String[] split = selectedJob.split("-");
                    String code = split[0];
                    try {
                        split[1].toString();
                    } catch (Exception unused) {
                    }
                    System.out.println("code " + code + Performed_jobs.this.ppl);
                    String trimmedCode = code.trim();
                    Cursor jobCodes = Performed_jobs.this.db.selectQuery("Select * from tbl_JobCode ");
                    System.out.println("count jobcode " + jobCodes.getCount());
                    // The job must match the code, the product line and the job id, and its status
                    // must be Active. Otherwise no row is returned and the job counts as inactive.
                    Performed_jobs.this.selectQuery4 = "Select StandardLabourHrs, BillingHrs,MaxJobAllowed, ExtraChrageAllowed,Status from tbl_JobCode Where JobCode='" + trimmedCode + "' And ParentProductLine='" + Performed_jobs.this.ppl + "' And RowId1='" + jobId + "' and Status='Active'  ";
                    Performed_jobs.this.cur = Performed_jobs.this.db.selectQuery(Performed_jobs.this.selectQuery4);
                    System.out.println("jobcode " + Performed_jobs.this.selectQuery4);
                    String stdHours;
                    String billHours;
                    String maxJobs;
                    String extraAllowed;
                    if (Performed_jobs.this.cur.getCount() > 0) {
                        Performed_jobs.this.cur.moveToFirst();
                        System.out.println("StandardLabourHrs" + Performed_jobs.this.cur.getString(0));
                        System.out.println("BillingHrs" + Performed_jobs.this.cur.getString(1));
                        System.out.println("MaxJobAllowed" + Performed_jobs.this.cur.getString(2));
                        System.out.println("ExtraChrageAllowed" + Performed_jobs.this.cur.getString(3));
                        // Thousands separators are stripped from the hours, so "1,200" becomes
                        // "1200". Missing columns keep their defaults: "0" hours, "N" max jobs,
                        // "Inactive" for extra charge.
                        stdHours = "0";
                        try {
                            stdHours = Performed_jobs.this.cur.getString(0).replace(",", "");
                        } catch (Exception unused2) {
                        }
                        billHours = "0";
                        try {
                            billHours = Performed_jobs.this.cur.getString(1).replace(",", "");
                        } catch (Exception unused3) {
                        }
                        maxJobs = "N";
                        try {
                            maxJobs = Performed_jobs.this.cur.getString(2);
                        } catch (Exception unused4) {
                        }
                        extraAllowed = "Inactive";
                        try {
                            extraAllowed = Performed_jobs.this.cur.getString(3);
                        } catch (Exception unused5) {
                        }
                    } else {
                        System.out.println("Status INACTIVE");
                        // For an inactive job, the selection resets to "Select" and all values
                        // become null. The later parsing then falls back to 0 hours and a max of 1
                        // through the catch blocks.
                        Toast.makeText(Performed_jobs.this, "The selected Job code is no longer Active for usage", Toast.LENGTH_LONG).show();
                        Performed_jobs.this.autocode.setSelection(0);
                        billHours = null;
                        stdHours = null;
                        maxJobs = null;
                        extraAllowed = null;
                    }

                    try {
                        Performed_jobs.this.stdvar = Double.parseDouble(stdHours);
                        Performed_jobs.this.bvar = Double.parseDouble(billHours);
                    } catch (Exception unused6) {
                        Performed_jobs.this.stdvar = 0.0d;
                        Performed_jobs.this.bvar = 0.0d;
                    }

                    try {
                        // Billing hours of 100 or more preselect Contract (position 3); anything
                        // less preselects Standard (position 1). For example, 120 billing hours
                        // selects Contract.
                        if (Performed_jobs.this.bvar >= 100.0d) {
                            Performed_jobs.this.rtype.setSelection(3);
                        } else {
                            System.out.println("sbtype******* ");
                            Performed_jobs.this.rtype.setSelection(1);
                        }
                    } catch (Exception e2) {
                        System.out.println("Error " + e2);
                    }

                    System.out.println("d33333333331111111333" + stdHours);
                    System.out.println("d2222222222222" + billHours);
                    System.out.println("temp max" + maxJobs);
                    System.out.println("d33334444444444" + extraAllowed);

                    try {
                        // A max of 0 or an unparseable value, including the "N" default or null,
                        // becomes 1. Any other parsed number is used as the limit.
                        Performed_jobs.this.max = Integer.parseInt(maxJobs);
                        System.out.println("max value" + Performed_jobs.this.max);
                        if (Performed_jobs.this.max == 0) {
                            Performed_jobs.this.max = 1;
                        } else {
                            Performed_jobs.this.max = Integer.parseInt(maxJobs);
                        }
                    } catch (Exception unused7) {
                        Performed_jobs.this.max = 1;
                    }
                    Performed_jobs.this.maxj = Performed_jobs.this.max;
                    System.out.println("MAX " + Performed_jobs.this.maxj);

                    try {
                        // Null billing hours throw here and the field shows "0"; an empty string
                        // also shows "0".
                        if (billHours.equals("")) {
                            Performed_jobs.this.billhrs.setText("0");
                        } else {
                            Performed_jobs.this.billhrs.setText(billHours.toString());
                        }
                    } catch (Exception e3) {
                        Performed_jobs.this.billhrs.setText("0");
                    }

                    try {
                        Performed_jobs.this.stdhrs.setText(stdHours.toString());
                    } catch (Exception unused8) {
                        Performed_jobs.this.stdhrs.setText("");
                    }

                    // The number of jobs always restarts at 1. It can be edited only when the job
                    // allows more than one.
                    if (Performed_jobs.this.maxj > 1) {
                        Performed_jobs.this.njobs.setText("1");
                        Performed_jobs.this.njobs.setEnabled(true);
                        Performed_jobs.this.njobs.setSelection(1);
                    } else {
                        Performed_jobs.this.njobs.setText("1");
                        Performed_jobs.this.njobs.setEnabled(false);
                    }

                    System.out.println("extra value" + extraAllowed);
                    try {
                        extraAllowed.replace(null, "");
                    } catch (Exception unused9) {
                    }

                    System.out.println("extra value 2" + extraAllowed);
                    try {
                        // Extra charges are allowed only when the flag equals "y" in any case. The
                        // field is enabled and the asterisks shown then; otherwise the field is
                        // disabled and the asterisks hidden.
                        if ("y".equalsIgnoreCase(extraAllowed)) {
                            System.out.println("extra value 3" + extraAllowed);
                            Performed_jobs.this.extracharg.setEnabled(true);
                            Performed_jobs.this.txtastr.setVisibility(View.VISIBLE);
                            Performed_jobs.this.star.setVisibility(View.VISIBLE);
                        } else {
                            System.out.println("extra value 4" + extraAllowed);
                            Performed_jobs.this.extracharg.setEnabled(false);
                            Performed_jobs.this.txtastr.setVisibility(View.INVISIBLE);
                            Performed_jobs.this.star.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e4) {
                        System.out.println("extra value" + e4);
                    }

                } else {
                    Performed_jobs.this.autocode.setSelection(0);
                }
            }
        });
        // Every aggregate selection, including the placeholder, reloads the vendor spinner for
        // that aggregate.
        this.spagg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                Performed_jobs.this.loadSpinnerData("ven");
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        this.spven.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // Vendor selections are copied into ven1, which the add button stores as the
                // vendor name.
                Performed_jobs.this.ven1 = Performed_jobs.this.spven.getSelectedItem().toString();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        this.scc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // Both id lists are rebuilt with a "Select" entry at index 0, so they stay aligned
                // with the job-code adapter built below.
                Performed_jobs.this.listrow.clear();
                Performed_jobs.this.listjobid.clear();
                Performed_jobs.this.listrow.add("Select");
                Performed_jobs.this.listjobid.add("Select");
                String selectedItem = Performed_jobs.this.scc.getSelectedItem().toString();
                System.out.println("value  %%%%" + selectedItem);
                if (!selectedItem.equalsIgnoreCase("select")) {
                    // Splits "code - desc" as built by the complaint query. The code is used to
                    // find the job codes linked to this complaint for the product line.
                    String[] split = selectedItem.split(" - ");
                    String complaintCode = split[0];
                    String complaintDesc = split[1];
                    System.out.println("value  %%%%" + selectedItem);
                    StringBuilder sb = new StringBuilder();
                    sb.append("Select JobCode || '-' || JobCodeDesc  ,RowId1,JobId from tbl_ComplaintJobCodeLink Where ParentProductLine='");
                    sb.append(Performed_jobs.this.ppl);
                    sb.append("' And ComplaintCode='");
                    sb.append(complaintCode.trim());
                    sb.append("' ");
                    Performed_jobs.this.selectQuery1 = sb.toString();
                    Performed_jobs.this.cur = Performed_jobs.this.db.selectQuery(Performed_jobs.this.selectQuery1);
                    Performed_jobs.this.cur.moveToFirst();
                    System.out.println("tbl_compliantjclink %%%%" + Performed_jobs.this.cur.getCount() + Performed_jobs.this.selectQuery1);
                    Performed_jobs.this.list5 = new ArrayList();
                    Performed_jobs.this.list5.add("Select");
                    if (Performed_jobs.this.cur.moveToFirst()) {
                        do {
                            Performed_jobs.this.list5.add(Performed_jobs.this.cur.getString(0));
                            Performed_jobs.this.listrow.add(Performed_jobs.this.cur.getString(1));
                            Performed_jobs.this.listjobid.add(Performed_jobs.this.cur.getString(2));
                            System.out.println("$$$$$$$$$$$$" + Performed_jobs.this.cur.getString(0) + Performed_jobs.this.cur.getString(1) + Performed_jobs.this.cur.getString(2));
                        } while (Performed_jobs.this.cur.moveToNext());
                    }
                    // Replacing the adapter resets the job-code selection, so a new complaint
                    // always starts with no job chosen.
                    Performed_jobs.this.autocode.setAdapter(new MyCustomerAdapter(Performed_jobs.this, R.layout.txt, Performed_jobs.this.list5));
                    return;
                }
                // With "Select" chosen, the job-code spinner holds only the placeholder.
                Performed_jobs.this.list5 = new ArrayList();
                Performed_jobs.this.list5.add("Select");
                Performed_jobs.this.autocode.setAdapter(new MyCustomerAdapter(Performed_jobs.this, R.layout.txt, Performed_jobs.this.list5));
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Sets the connectivity and login icons. The Wi-Fi icon is set only when a connection is found
     * and is never switched back here. The key icon shows denied when the auth token is empty and
     * accepted otherwise.
     */
    public void checkauthnlogin() {
        this.conn = new CheckConnectivity();
        boolean checkNow = this.conn.checkNow(this);
        System.out.print("Connection checking " + checkNow);
        if (checkNow) {
            this.bconn.setImageResource(R.drawable.wifion);
        }
        if ("".equalsIgnoreCase(Variable.auth)) {
            this.blogin.setImageResource(R.drawable.key_deny);
        } else {
            this.blogin.setImageResource(R.drawable.key_accept);
        }
    }

    /**
     * Redraws the list from every Performed row. Columns are read by name here, and code and
     * description are joined with "-", which the delete handler relies on to recover the codes.
     */
    private void showList() {
        ArrayList arrayList = new ArrayList();
        arrayList.clear();
        System.out.println("listview  entry " + arrayList.size());
        Cursor cursor = this.sqlHandler1.selectQuery("SELECT * FROM Performed");
        System.out.println("listview " + cursor.getCount());
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            do {
                Performed_items performed_items = new Performed_items();
                String ccode = cursor.getString(cursor.getColumnIndex("ccode"));
                String cdesc = cursor.getString(cursor.getColumnIndex("cdesc"));
                performed_items.setCcode(ccode + "-" + cdesc);
                System.out.println("compliant  " + ccode + "-" + cdesc);
                String jcode = cursor.getString(cursor.getColumnIndex("jcode"));
                String jdesc = cursor.getString(cursor.getColumnIndex("jdesc"));
                performed_items.setJcode(jcode + "-" + jdesc);
                System.out.println("job  " + jcode + "-" + jdesc);
                performed_items.setBtype(cursor.getString(cursor.getColumnIndex("btype")));
                performed_items.setNoj(cursor.getString(cursor.getColumnIndex("noj")));
                String price = cursor.getString(cursor.getColumnIndex("price"));
                performed_items.setPrice(price);
                System.out.println("rtypeeeee" + price);
                String rateType = cursor.getString(cursor.getColumnIndex("rtype"));
                performed_items.setRtype(rateType);
                System.out.println("rtypeeeee" + rateType);
                String partsAmt = cursor.getString(cursor.getColumnIndex("partsamt"));
                System.out.println("parts price" + partsAmt);
                performed_items.setPartprice(partsAmt);
                arrayList.add(performed_items);
            } while (cursor.moveToNext());
        }
        cursor.close();
        this.lv.setAdapter(new PerformedListAdapter(this, arrayList));
    }

    /**
     * Fills one spinner, chosen by type: "btype" billing types, "cc" complaint codes, "ven"
     * vendors, "agg" aggregates. Each list starts with a "Select" placeholder that the validations
     * compare against.
     */
    private void loadSpinnerData(String type) {
        if (type.contentEquals("btype")) {
            // Billing types are the price-list descriptions of the current rate list. The add
            // button later matches these descriptions against "paid" and "INSURANCE".
            String billingTypeQuery = "SELECT Description FROM tbl_PriceListItem WHERE RowId = ( SELECT RowId FROM tbl_RateList WHERE RateList = '" + this.ratelist + "')";
            this.cur = this.db.selectQuery(billingTypeQuery);
            System.out.println("tbl_VehicleModelMaster %%%%" + this.cur.getCount());
            this.cur.moveToFirst();
            this.list5 = new ArrayList();
            this.list5.add("Select");
            if (this.cur.moveToFirst()) {
                do {
                    this.list5.add(this.cur.getString(0));
                    System.out.println("$$$$$$$$$$$$@@@@@@@@" + this.cur.getString(0));
                } while (this.cur.moveToNext());
            }
            this.sbtype.setAdapter(new MyCustomerAdapter(this, R.layout.txt, this.list5));
        }
        if (type.contentEquals("cc")) {
            System.out.println("vtab srn )))))))))))))" + this.id + this.vtab);
            System.out.println("loop 1");
            // Complaints recorded for this vtab, formatted as "code - desc". The complaint
            // listener splits on that exact " - " separator.
            this.selectQuery1 = "SELECT DISTINCT ComplaintCode || ' - ' || ComplaintDesc FROM tbl_ServiceRequestComplaints where VTABSSRNo ='" + this.vtab + "'";
            this.cur = this.db.selectQuery(this.selectQuery1);
            System.out.println("tbl_compliant %%%%" + this.cur.getCount());
            this.cur.moveToFirst();
            this.list4 = new ArrayList();
            this.list4.add("Select");
            if (this.cur.moveToFirst()) {
                do {
                    this.list4.add(this.cur.getString(0).toString());
                    System.out.println("compliant code1" + this.cur.getString(0));
                } while (this.cur.moveToNext());
            }
            this.scc.setAdapter(new MyCustomerAdapter(this, R.layout.txt, this.list4));
        }
        if (type.contentEquals("ven")) {
            // Vendors for the chosen aggregate. With the placeholder chosen, the query looks for
            // SubType 'Select'.
            this.selectQuery1 = "SELECT  Distinct DisplayType from tbl_VendorType where SubType=='" + this.spagg.getSelectedItem().toString() + "'";
            this.cur = this.db.selectQuery(this.selectQuery1);
            System.out.println("tbl_VehicleModelMaster %%%%" + this.cur.getCount());
            this.cur.moveToFirst();
            this.list5 = new ArrayList();
            this.list5.add("Select");
            if (this.cur.moveToFirst()) {
                do {
                    this.list5.add(this.cur.getString(0));
                    System.out.println("$$$$$$$$$$$$@@@@@@@@" + this.cur.getString(0));
                } while (this.cur.moveToNext());
            }
            this.spven.setAdapter(new MyCustomerAdapter(this, R.layout.txt, this.list5));
        }
        if (type.contentEquals("agg")) {
            this.selectQuery1 = "SELECT  Distinct SubType from tbl_VendorType";
            this.cur = this.db.selectQuery(this.selectQuery1);
            System.out.println("tbl_VehicleModelMaster %%%%" + this.cur.getCount());
            this.cur.moveToFirst();
            this.list5 = new ArrayList();
            this.list5.add("Select");
            if (this.cur.moveToFirst()) {
                do {
                    this.list5.add(this.cur.getString(0));
                    System.out.println("$$$$$$$$$$$$@@@@@@@@" + this.cur.getString(0));
                } while (this.cur.moveToNext());
            }
            this.spagg.setAdapter(new MyCustomerAdapter(this, R.layout.txt, this.list5));
        }
    }

    /**
     * Shows the Performed rows, one performed_row layout per item, each with a delete control.
     */
    public class PerformedListAdapter extends BaseAdapter {
        Context context;
        ArrayList<Performed_items> pList;

        public long getItemId(int i) {
            return (long) i;
        }

        public PerformedListAdapter(Context context2, ArrayList<Performed_items> arrayList) {
            this.context = context2;
            this.pList = arrayList;
        }

        public int getCount() {
            return this.pList.size();
        }

        public Object getItem(int i) {
            return this.pList.get(i);
        }

        /**
         * Reuses the recycled view when one is given and fills its text fields from the item at
         * position i.
         */
        public View getView(final int i, View view, ViewGroup viewGroup) {
            Performed_items performed_items = this.pList.get(i);
            System.out.println(1);
            if (view == null) {
                view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.performed_row, null);
            }
            System.out.println(3);
            final TextView txtcc = (TextView) view.findViewById(R.id.txtcc);
            txtcc.setText(performed_items.getCcode());
            final TextView txtjc = (TextView) view.findViewById(R.id.txtjc);
            txtjc.setText(performed_items.getJcode());
            System.out.println(4);
            ((TextView) view.findViewById(R.id.txtbtype)).setText(performed_items.getBtype());
            System.out.println(5);
            ((TextView) view.findViewById(R.id.txtnetprice)).setText(performed_items.getPrice());
            ((TextView) view.findViewById(R.id.txtrtyp)).setText(performed_items.getRtyp());
            ((TextView) view.findViewById(R.id.txtpartsprice)).setText(performed_items.getPartprice());
            ((LinearLayout) view.findViewById(R.id.del)).setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    final String ccode = txtcc.getText().toString().split("-")[0];
                    String jcode = txtjc.getText().toString().split("-")[0];
                    System.out.println("delete name ......" + ccode);
                    Cursor performed = Performed_jobs.this.sqlHandler1.selectQuery("select * from Performed");
                    System.out.println("count " + performed.getCount());
                    performed.close();
                    String deleteQuery = "delete from Performed where ccode ='" + ccode.trim() + "' and jcode ='" + jcode.trim() + "'";
                    Performed_jobs.this.sqlHandler1.executeQuery(deleteQuery);
                    System.out.println("delete_____________" + deleteQuery);
                    // Diagnostic only: it counts rows matching the full displayed job text and
                    // does not change data.
                    String checkQuery = "select * from Performed where ccode ='" + ccode.trim() + "' and jcode ='" + txtjc.getText().toString().trim() + "'";
                    System.out.println("perforemed job " + checkQuery);
                    Cursor afterDelete = Performed_jobs.this.sqlHandler1.selectQuery(checkQuery);
                    System.out.println("count " + afterDelete.getCount());
                    afterDelete.close();
                    // Calling onResume directly re-runs its icon setup and showList, which redraws
                    // the list without the deleted row.
                    Performed_jobs.this.onResume();
                }
            });
            return view;
        }
    }

    /**
     * Spinner adapter that renders every item, both collapsed and in the drop-down, with the txt
     * layout.
     */
    public class MyCustomerAdapter extends ArrayAdapter {
        List<String> items;

        public MyCustomerAdapter(Context context, int i, List<String> list) {
            super(context, i, list);
            this.items = list;
        }

        public View getDropDownView(int i, View view, ViewGroup viewGroup) {
            return getCustomView(i, view, viewGroup);
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            return getCustomView(i, view, viewGroup);
        }

        /**
         * Inflates a new txt view on every call, ignoring the recycled view, and shows the item at
         * position i in its rspin text view.
         */
        public View getCustomView(int i, View view, ViewGroup viewGroup) {
            View inflate = Performed_jobs.this.getLayoutInflater().inflate(R.layout.txt, viewGroup, false);
            ((TextView) inflate.findViewById(R.id.rspin)).setText(this.items.get(i));
            return inflate;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkauthnlogin();
        // Reads the SR number and vtab from Compliantlist's static fields rather than the intent.
        // The SR list query below still uses this.id.
        String srno = Compliantlist.srno;
        String history = "";
        if ("".equals(srno)) {
            this.srn.setText(Compliantlist.vtab);
        } else {
            this.srn.setText(Compliantlist.srno);
            this.selectQuery = "SELECT  * FROM tbl_VehicleSRList where SRNo LIKE '" + this.id + "'";
            this.db = new SqlHandler(this);
            this.cur = this.db.selectQuery(this.selectQuery);
            // Repeats the icon setup from onCreate. For the campaign flag, the history image is
            // replaced at once by the campaign image.
            if (this.cur.getCount() > -1) {
                this.cur.moveToFirst();
                this.selectQuery4 = "SELECT  * FROM tbl_VehicleHistoryList where SRNo LIKE '" + this.id + "'";
                this.cur1 = this.db.selectQuery(this.selectQuery4);
                if (this.cur1 != null && this.cur1.getCount() > 0) {
                    System.out.println("History ...." + "y");
                    history = "y";
                }
                if (this.cur.moveToFirst()) {
                    System.out.println("temp service type >>>>>>.." + this.cur.getString(21).toString());
                    System.out.println("temp ser vice type >>>>>>.." + this.cur.getString(24).toString());
                    System.out.println("temp ser vice type >>>>>>.." + this.cur.getString(25).toString());
                    System.out.println("temp ser vice type >>>>>>.." + this.cur.getString(26).toString());
                    System.out.println("temp ser vice type >>>>>>..9" + this.cur.getString(33));
                    String revisit = this.cur.getString(21).toString();
                    String jcopen = this.cur.getString(22).toString();
                    String amc = this.cur.getString(23);
                    String jdp = this.cur.getString(24).toString();
                    String warr = this.cur.getString(25).toString();
                    String ewarr = this.cur.getString(26).toString();
                    String campaign = this.cur.getString(33).toString();
                    if (campaign.equalsIgnoreCase("y")) {
                        this.campf.setImageResource(R.drawable.ic_history);
                        this.campf.setId(1);
                        if (campaign.equalsIgnoreCase("y")) {
                            this.campf.setImageResource(R.drawable.ic_ampaign);
                            this.campf.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    System.out.println("CAMP dialog");
                                    Intent intent = new Intent(Performed_jobs.this, Campian.class);
                                    intent.putExtra("srid", Performed_jobs.this.id);
                                    Performed_jobs.this.startActivity(intent);
                                }
                            });
                        }
                    }
                    if (history.equalsIgnoreCase("y")) {
                        this.hisf.setImageResource(R.drawable.ic_history);
                        this.hisf.setId(1);
                        this.hisf.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                System.out.println("CAMP dialog");
                                Intent intent = new Intent(Performed_jobs.this, History.class);
                                intent.putExtra("srid", Performed_jobs.this.id);
                                Performed_jobs.this.startActivity(intent);
                            }
                        });
                    }
                    if (amc.equalsIgnoreCase("y")) {
                        this.amcf.setImageResource(R.drawable.ic_av_amc);
                        this.amcf.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                Intent intent = new Intent(Performed_jobs.this, Amcdetail.class);
                                intent.putExtra("srid", Performed_jobs.this.id);
                                Performed_jobs.this.startActivity(intent);
                            }
                        });
                    }
                    if (jcopen.equalsIgnoreCase("y")) {
                        this.jcopnf.setImageResource(R.drawable.ic_jcopen);
                        this.jcopnf.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                Intent intent = new Intent(Performed_jobs.this, Jcnodetails.class);
                                intent.putExtra("srid", Performed_jobs.this.id);
                                Performed_jobs.this.startActivity(intent);
                            }
                        });
                    }
                    if (jdp.equalsIgnoreCase("y")) {
                        this.jdpf.setImageResource(R.drawable.ic_av_jdp);
                    }
                    if (revisit.equalsIgnoreCase("y")) {
                        this.revf.setImageResource(R.drawable.ic_av_revisit);
                    }
                    if (warr.equalsIgnoreCase("y")) {
                        this.warrf.setImageResource(R.drawable.ic_av_warr);
                    }
                    if (ewarr.equalsIgnoreCase("y")) {
                        this.ewarrf.setImageResource(R.drawable.ic_av_exwarr);
                    }
                    this.warrf.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            Intent intent = new Intent(Performed_jobs.this, WarrantyDetails.class);
                            intent.putExtra("srid", Performed_jobs.this.id);
                            Performed_jobs.this.startActivity(intent);
                        }
                    });
                }
            }
        }
        // Android runs onResume after onCreate, so the rows reloaded in onCreate appear here.
        // Every later return to this screen redraws from Performed again.
        showList();
    }

    /**
     * Returns "Obj" = "1" with RESULT_OK and closes. Unlike home, it does not call insertvalue, so
     * rows added since the last save remain only in Performed, which the next onCreate empties.
     */
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("Obj", "1");
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    /**
     * Marks the SR as opened and rewrites the totals in tbl_ServiceRequestJobCard for this vtab.
     * It then replaces every detail row for the vtab with the current Performed rows, so the
     * detail table ends up mirroring Performed.
     */
    public void insertvalue() {
        this.db.executeQuery("UPDATE  tbl_VehicleSRList set IsJCOpened='Y' , IsOpened='Y' where   VTABSSRNo= '" + this.vtab + "'");
        Cursor performed = this.sqlHandler1.selectQuery("SELECT * FROM Performed");
        System.out.println("list of value " + performed.getCount());
        if (performed.getCount() > 0) {
            String partsAmt = "0";
            float stdTotal = 0.0f;
            float billTotal = 0.0f;
            float jobValueTotal = 0.0f;
            float partsTotal = 0.0f;
            if (performed.moveToFirst()) {
                do {
                    // Reads Performed by column position (6, 7, 16 and 9), so these sums depend on
                    // the table's physical column order. An unparseable hours or job-value field
                    // throws, while a bad parts amount is skipped.
                    stdTotal += Float.parseFloat(performed.getString(6));
                    billTotal += Float.parseFloat(performed.getString(7));
                    jobValueTotal += Float.parseFloat(performed.getString(16));
                    partsAmt = performed.getString(9);
                    try {
                        partsTotal += Float.parseFloat(partsAmt);
                    } catch (Exception unused) {
                    }
                } while (performed.moveToNext());
            }
            // Rounds to two decimals, half up: 12.345 gives 1234.5, which rounds to 1235, giving
            // 12.35. The parts total is stored without rounding.
            float roundedStd = (float) (((double) Math.round(((double) stdTotal) * 100.0d)) / 100.0d);
            float roundedBill = (float) (((double) Math.round(((double) billTotal) * 100.0d)) / 100.0d);
            float roundedJobValue = (float) (((double) Math.round(((double) jobValueTotal) * 100.0d)) / 100.0d);
            Cursor jobCards = this.db.selectQuery("select * from tbl_ServiceRequestJobCard where VTABSSRNo ='" + this.vtab + "'");
            System.out.println("count " + jobCards.getCount());
            // Updates the existing job card row for the vtab, or inserts one with blank job card
            // number, PDT and RFId and zero flags. Issync is set to 0 either way.
            if (jobCards.getCount() > 0) {
                this.db.executeQuery("UPDATE  tbl_ServiceRequestJobCard SET SRNo='" + this.id + "',TotalSTDHrs='" + String.valueOf(roundedStd) + "',TotalBillHrs='" + String.valueOf(roundedBill) + "',TotalLabourAmt='" + roundedJobValue + "',TotalPartsAmt='" + partsTotal + "',Issync=0\t where VTABSSRNo ='" + this.vtab + "' ");
            } else {
                this.db.executeQuery("INSERT INTO tbl_ServiceRequestJobCard(SRNo,JobCardNo,TotalSTDHrs,TotalBillHrs,TotalLabourAmt,TotalPartsAmt,PDT,Issync,Wash,WashOnly,WheelAlignment,VAS,waitntake,VTABSSRNo,RFId) values ('" + this.id + "','','" + String.valueOf(roundedStd) + "','" + String.valueOf(roundedBill) + "','" + roundedJobValue + "','" + partsTotal + "','','0','0','0','0','0','0','" + this.vtab + "','')");
            }
        } else {
            // With no jobs, the job card still exists for the vtab but with zero hours and
            // amounts.
            Cursor existing = this.db.selectQuery("select * from tbl_ServiceRequestJobCard where VTABSSRNo ='" + this.vtab + "'");
            int existingCount = existing.getCount();
            existing.close();
            if (existingCount > 0) {
                this.db.executeQuery("UPDATE  tbl_ServiceRequestJobCard SET SRNo='" + this.id + "',TotalSTDHrs='" + String.valueOf(0.0f) + "',TotalBillHrs='" + String.valueOf(0.0f) + "',TotalLabourAmt='" + 0.0f + "',TotalPartsAmt='0',Issync=0\t where VTABSSRNo ='" + this.vtab + "' ");
            } else {
                this.db.executeQuery("INSERT INTO tbl_ServiceRequestJobCard(SRNo,JobCardNo,TotalSTDHrs,TotalBillHrs,TotalLabourAmt,TotalPartsAmt,PDT,Issync,Wash,WashOnly,WheelAlignment,VAS,waitntake,VTABSSRNo,RFId) values ('" + this.id + "','','" + String.valueOf(0.0f) + "','" + String.valueOf(0.0f) + "','" + 0.0f + "','0','','0','0','0','0','0','0','" + this.vtab + "','')");
            }
        }
        // Deletes before re-inserting, so rows removed from Performed also disappear from the
        // saved details.
        this.db.executeQuery("delete from tbl_ServiceRequestJobCardDetails where VTABSSRNo ='" + this.vtab + "'");
        Cursor rows = this.sqlHandler1.selectQuery("SELECT * FROM Performed");
        System.out.println("listview " + rows.getCount());
        rows.moveToFirst();
        if (rows.getCount() > 0) {
            do {
                // Performed columns are again mapped by position; for example, 2 becomes
                // BillingType and 0 becomes ComplaintCode. The text columns pass through sqlText,
                // and toString on a null column throws.
                String detailQuery = "INSERT INTO tbl_ServiceRequestJobCardDetails(SRNo,VTABSSRNo,JobCardNo,BillingType,RateType,ComplaintCode,JobCode,StdHrs,BillHrs,NoOfJobs,JobsValue,ExtraCharge,SubContractFlag,Aggregate,SubContractComp,SubContractor,PartsAmount,TotalJobValue,Remarks,ComplaintDesc,JobDesc,compvoice) values ('" + this.id.toString() + "','" + this.vtab + "','','" + rows.getString(2).toString() + "','" + rows.getString(5).toString() + "','" + rows.getString(0).toString() + "','" + rows.getString(1).toString() + "','" + rows.getString(6).toString() + "','" + rows.getString(7).toString() + "','" + rows.getString(3).toString() + "','" + rows.getString(4).toString() + "','" + rows.getString(12).toString() + "','" + rows.getString(13).toString() + "','" + sqlText(rows.getString(10).toString()) + "','" + sqlText(rows.getString(14).toString()) + "','" + sqlText(rows.getString(15).toString()) + "' ,'" + rows.getString(9).toString() + "','" + rows.getString(16).toString() + "','" + sqlText(rows.getString(11).toString()) + "' ,'" + sqlText(rows.getString(17).toString()) + "','" + sqlText(rows.getString(18).toString()) + "','" + sqlText(rows.getString(19).toString()) + "')";
                System.out.println("job csrd deatils tbl_ServiceRequestJobCardDetails " + detailQuery);
                this.db.executeQuery(detailQuery);
            } while (rows.moveToNext());
        }
    }

    /**
     * Counts every detail row in the table, for all service requests.
     */
    private int getSrDetails() {
        return this.sqlHandler1.selectQuery("select * from tbl_ServiceRequestJobCardDetails").getCount();
    }

    /**
     * Doubles each single quote so the value fits inside a single-quoted SQL literal: "it's"
     * becomes "it''s". Null is returned unchanged and appears as the text "null" when
     * concatenated.
     */
    private static String sqlText(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
