/*
 * Binds one list row per service record from parallel string arrays. Each row shows labelled
 * fields plus a nested list of that record's complaint, job and parts history. All arrays are read
 * at the same index, but getCount uses countryList alone, so every other array must be at least as
 * long. getView builds a fresh DescHistoryAdpater for each row it draws, so drawing a row runs
 * that adapter's database queries. Two helpers reshape timestamp strings.
 */
package spin.tmsa.cvbu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.MelraVik.SqlHandler;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import spin.tmsa.cvbu.R;

public class HistoryAdapter extends BaseAdapter{
    Context context;
    String[] countryList;
    String[] flags;
    String[] satdealer;
    String[] ododata;
    String[] x_hours;
    String[] close_date;
    String[] rec_type;
    String[] jobs;
    String[] complaints;
    String[] parts;
    String[] customer_voice;
    String[] billing_type;

    String value = "no_val";

    LayoutInflater inflter;
    DescHistoryAdpater hadapter1;
    SqlHandler sqldb,sqldb2;

    public HistoryAdapter(Context men_his_recycle,
                          String[] countryList,
                          String[] flags,
                          String[] saData,
                          String[] oData,
                          String[] x_hours,
                          String[] close_date,
                          String[] jobs,
                          String[] complaints,
                          String[] parts,
                          String[] customer_voice,
                          String[] rec_type,
                          String[] billing_type
    ) {

        this.context = men_his_recycle;
        this.countryList = countryList;
        this.flags = flags;
        this.satdealer = saData;
        this.ododata = oData;
        this.x_hours = x_hours;
        this.close_date = close_date;
        this.rec_type = rec_type;
        this.jobs = jobs;
        this.complaints = complaints;
        this.parts = parts;
        this.customer_voice = customer_voice;
        this.billing_type = billing_type;

        inflter = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        // The row count comes only from countryList; a shorter parallel array would be indexed out
        // of range in getView.
        return countryList.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so record data cannot be fetched through the adapter;
        // it is read only from the arrays.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view argument is ignored, so each
        // row's views and nested adapter are rebuilt whenever it is shown.
        View row = inflter.inflate(R.layout.history_row, null);

            com.adapter.HistoryAdapter.ViewHolder holder = new com.adapter.HistoryAdapter.ViewHolder();
        TextView txtCoutnry = (TextView) row.findViewById(R.id.sr_no);
        TextView txtsertype = (TextView) row.findViewById(R.id.service_type);
        TextView txtsat = (TextView) row.findViewById(R.id.service_at);
            TextView txtodo  = (TextView) row.findViewById(R.id.odometer_reading);
            TextView txtxhr  = (TextView) row.findViewById(R.id.xhrs);
            TextView txtclo  = (TextView) row.findViewById(R.id.close_date);
            TextView txtjob  = (TextView) row.findViewById(R.id.jobs);
            TextView txtcomp  = (TextView) row.findViewById(R.id.parts);
            TextView txtparts  = (TextView) row.findViewById(R.id.customer_voice);
            TextView billtype=(TextView) row.findViewById(R.id.billtype);
            ListView lstj=(ListView) row.findViewById(R.id.hlist);
            lstj.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Disallow the touch request for parent scroll on touch of child view
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Returning false leaves the event unconsumed, so the inner ListView still
                    // receives it and scrolls itself.
                    return false;
                }
            });
            row.setTag(holder);
            // Labels follow the constructor's argument order: countryList appears under "Close
            // Date" and close_date under "SR".
            txtCoutnry.setText("Close Date: "+countryList[i]);
            txtsertype.setText("ST: "+flags[i]);
            txtsat.setText("Dealer: "+satdealer[i]);
            txtodo.setText("Odometer: "+ododata[i]);
            txtxhr.setText("X.HRS: "+x_hours[i]);
            txtclo.setText("SR: "+close_date[i]);
            billtype.setText("BILL TYPE: "+billing_type[i]);
            sqldb2 = new SqlHandler(context);
            sqldb = new SqlHandler(context);
            // The close_date entry is passed as the id, which DescHistoryAdpater matches against
            // the sr column.
            hadapter1 = new DescHistoryAdpater(context, close_date[i]);
            lstj.setAdapter(hadapter1);


        return row;
    }


    /**
     * Parses text in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS plus a zone offset and returns its
     * month and year as MM/yyyy. Because the parsed instant is formatted in the device's default
     * time zone, a time near a month boundary can land in the adjacent month.
     */
    public String FormatDate(String phoneNo) {
        String formattedDate = null;

        DateFormat originalFormat = new SimpleDateFormat("MM/yyyy", Locale.US);
        DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US);
        Date date = null;
        try {
            date = targetFormat.parse(phoneNo);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // On a parse failure, date stays null and formattedDate stays null.
        if (date != null)
            formattedDate = originalFormat.format(date);

        System.out.print("now" + phoneNo);
        System.out.print("formatteddate" + date);
        // formattedDate is typed String, so String.valueOf(Object) is chosen, and a failed parse
        // returns the four-letter text "null" rather than a null reference.
        return String.valueOf(formattedDate);
    }


    /**
     * Keeps the first 19 characters, which is the yyyy-MM-ddTHH:mm:ss part of a longer timestamp,
     * and turns every "T" in them into a space. For example, a 24-character value ending in
     * ".SSSZ" becomes "yyyy-MM-dd HH:mm:ss". Shorter strings are returned unchanged, with any "T"
     * left in place, and a null argument throws NullPointerException.
     */
    public String SecureTrim(String str) {

        String str1 = str;
        if(str.length()>=19)
            str1 = str.substring(0,19).replace("T"," ");

        return str1;

    }
}
