/*
 * Loads one service record's history from tbl_full_history_data and shows it in a list, one row
 * per position, with complaint codes, job codes and spare parts side by side. The constructor runs
 * all nine queries up front, copies each cursor's first column into its own array and then closes
 * the cursors, so getView never touches the database. The row count is the largest of the three
 * sections' row counts. getView reads the same position from all nine arrays, so a section with
 * fewer rows leaves its cells empty in the later rows.
 */
package spin.tmsa.cvbu.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MelraVik.SqlHandler;

import spin.tmsa.cvbu.R;

@SuppressWarnings("ALL")
public class DescHistoryAdpater extends BaseAdapter {
    /**
     * Each of the nine arrays is sized to max and filled from index 0 by one query, so entries
     * past that query's own row count stay null.
     */
    String[] job;
    String[] parts;
    String[] compliant;
    String [] status_c;
    String [] status_jc;
    String [] status_sp;
    String [] voice_c;
    String [] voice_jc;
    String [] voice_sp;
    /**
     * The sr value that every query in the constructor filters on.
     */
    String id;

    private static LayoutInflater inflater;
    /**
     * Static, so each new adapter replaces it; getView inflates rows through whichever instance
     * was set last.
     */
    private static LayoutInflater inflater1=null;
    View vi;
    Context c;
    int value;
    String chas;int max;
    /**
     * -1 means no position is selected; only setSelectedPosition changes it, and getView does not
     * read it.
     */
    private int selectedPos = -1;
    @Override
    public int getCount() {

        // Fixed once by the constructor; later changes to the table are not reflected until a new
        // adapter is built.
        return max;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, rather than any row data.
        return i;
    }


    public void setSelectedPosition(int pos){
        selectedPos = pos;
    }
    public int getSelectedPosition(){
        return selectedPos;
    }
    @Override
    public long getItemId(int i) {
        return i;
    }

    String[] Cust_compliant1 = null;
    String[] Cust_sr1 = null;
    String[] Cust_srty1 = null;
    String[] Cust_veh1 = null;
    String[] Cust_model1 = null;
    String[] Cust_jcopen1 = null;
    String[] Cust_amc1 = null;
    String[] Cust_jdp1 = null;
    String[] Cust_war1 = null;

    String selectQuery, selectQuery1;
    String selectQuery2, selectQuery3,selectQuery4 ;
    String selectQuery5, selectQuery6,selectQuery7;
    String selectQuery8, selectQuery9;
    String[] Cust_his1;
    String[] Cust_ewarr1;
    ViewHolder holder;
    Cursor cur;
    Cursor cur1 = null;
    Cursor cur2 = null;
    Cursor cur3 = null;
    Cursor cur4 = null;
    Cursor cur5 = null;
    Cursor cur6 = null;
    Cursor cur7 = null;
    Cursor cur8 = null;
    Cursor cur9 = null;
    String[] Cust_camp1;
    int[] Cust_id;
    String[] Cust_rev1;
    String[] status2, status3;
    String[] voice2, voice3;
    LinearLayout linvis;
    Handler handler;
    /**
     * Every query gets its own SqlHandler instance, one per cursor below.
     */
    SqlHandler db,db2,db3,db4,db5,db6,db7,db8,db9;

    public DescHistoryAdpater(Context c, String id1) {

        this.c=c;
        id=id1;
        System.out.println("his id adapter-----------"+id);
        inflater1 = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        db=new SqlHandler(c);
        db2=new SqlHandler(c);db3=new SqlHandler(c);db4=new SqlHandler(c);db5=new SqlHandler(c);db6=new SqlHandler(c);db7=new SqlHandler(c);
        db8=new SqlHandler(c);db9=new SqlHandler(c);
        // Escape single quotes so the id cannot break out of the SQL string literal
        String sqlId = id == null ? null : id.replace("'", "''");
        // Only column 0 (cjp_desc) of cur1 to cur3 is read below; statuses and customer voices
        // come from cur4 to cur9, which use the same type and sr filters.
        selectQuery1 = "  Select cjp_desc,cjp_status,cjp_customer_voice from tbl_full_history_data Where type='COMPLAINT_CODE' And sr = '" + sqlId + "'  ";
        cur1 = db.selectQuery(selectQuery1);
        selectQuery2 = "Select cjp_desc,cjp_status,cjp_customer_voice from tbl_full_history_data Where type='JOB_CODE' And  sr = '" + sqlId + "'";
        cur2 = db2.selectQuery(selectQuery2);
        selectQuery3 = "Select cjp_desc,cjp_status,cjp_customer_voice from tbl_full_history_data Where type='SPARE_PARTS' And  sr = '" + sqlId + "'";
        cur3 = db3.selectQuery(selectQuery3);
        selectQuery4 = "Select cjp_status from tbl_full_history_data Where type='COMPLAINT_CODE' And sr = '" + sqlId + "'  ";
        cur4 = db4.selectQuery(selectQuery4);
        selectQuery5 = "Select cjp_status from tbl_full_history_data Where type='JOB_CODE' And  sr = '" + sqlId + "'";
        cur5 = db5.selectQuery(selectQuery5);
        selectQuery6 = "Select cjp_status from tbl_full_history_data Where type='SPARE_PARTS' And  sr = '" + sqlId + "'";
        cur6 = db6.selectQuery(selectQuery6);
        selectQuery7 = "Select cjp_customer_voice from tbl_full_history_data Where type='COMPLAINT_CODE' And sr = '" + sqlId + "'  ";
        cur7 = db7.selectQuery(selectQuery7);
        selectQuery8 = "Select cjp_customer_voice from tbl_full_history_data Where type='JOB_CODE' And  sr = '" + sqlId + "'";
        cur8 = db8.selectQuery(selectQuery8);
        selectQuery9 = "Select cjp_customer_voice from tbl_full_history_data Where type='SPARE_PARTS' And  sr = '" + sqlId + "'";
        cur9 = db9.selectQuery(selectQuery9);

        System.out.println("compliant list  "+selectQuery3+cur3.getCount());
        System.out.println(selectQuery2+cur2.getCount());
        System.out.println(selectQuery1+cur1.getCount());

        // Picks the largest of the three section counts. For example, with cur1=2, cur2=5 and
        // cur3=3 rows, the first test fails because 3 < 5, and the second passes because 5 >= 3
        // and 5 >= 2, so max=5. Ties fall to the earlier branch.
        if (cur3.getCount()>=cur2.getCount() && cur3.getCount()>= cur1.getCount() ){
            max =cur3.getCount();

        }
        else if (cur2.getCount()>=cur3.getCount() && cur2.getCount()>= cur1.getCount()){
            max=cur2.getCount();

        }
        else {
            max=cur1.getCount();
        }
        System.out.println("MAX  "+max);


        compliant = new String[max];
        job = new String[max];
        parts = new String[max];

        status_c = new String[max];
        status_jc = new String[max];
        status_sp = new String[max];

        voice_c= new String[max];
        voice_jc= new String[max];
        voice_sp= new String[max];

        // The index starts at -1 and is incremented before each write, so the first row lands at
        // index 0. The do-while only runs when moveToFirst succeeds, so an empty result leaves the
        // array all null.
        int i =-1;
        if (cur1 != null && cur1.moveToFirst()) {
            do {
                i++;
                compliant[i] = cur1.getString(0).toString();
                System.out.println("histry1 comp count"+compliant[i]);
            } while (cur1.moveToNext());
        }
        int j=-1;
        if (cur2 != null && cur2.moveToFirst()) {
            do {
                j++;
                System.out.println("histry 2 count"+cur2.getString(0).toString());
                job[j] = cur2.getString(0).toString();
            } while (cur2.moveToNext());
        }
        int l=-1;
        if (cur3 != null && cur3.moveToFirst()) {
            do {
                l++;
                System.out.println("histry 2 count"+cur3.getString(0).toString());
                parts[l] = cur3.getString(0).toString();
            } while (cur3.moveToNext());
        }
        int K=-1;
        // cur4 uses the same type and sr filter as cur1, so status_c is filled to the same length
        // as compliant; the same pairing holds for cur5 with cur2 and cur6 with cur3.
        if (cur4 != null && cur4.moveToFirst()) {
            do {
                K++;
                System.out.println("histry 2 count"+cur4.getString(0).toString());
                status_c[K] = cur4.getString(0).toString();
            } while (cur4.moveToNext());
        }
        int m=-1;
        if (cur5 != null && cur5.moveToFirst()) {
            do {
                m++;
                System.out.println("histry 2 count"+cur5.getString(0).toString());
                status_jc[m] = cur5.getString(0).toString();
            } while (cur5.moveToNext());
        }
        int n=-1;
        if (cur6 != null && cur6.moveToFirst()) {
            do {
                n++;
                System.out.println("histry 2 count"+cur6.getString(0).toString());
                status_sp[n] = cur6.getString(0).toString();
            } while (cur6.moveToNext());
        }
        int o=-1;
        // cur7 to cur9 repeat the pattern for customer voice, pairing with cur1, cur2 and cur3 in
        // turn.
        if (cur7 != null && cur7.moveToFirst()) {
            do {
                o++;
                System.out.println("histry 2 count"+cur7.getString(0).toString());
                voice_c[o] = cur7.getString(0).toString();
            } while (cur7.moveToNext());
        }
        int p=-1;
        if (cur8 != null && cur8.moveToFirst()) {
            do {
                p++;
                System.out.println("histry 2 count"+cur8.getString(0).toString());
                voice_jc[p] = cur8.getString(0).toString();
            } while (cur8.moveToNext());
        }
        int q=-1;
        if (cur9 != null && cur9.moveToFirst()) {
            do {
                q++;
                System.out.println("histry 2 count"+cur9.getString(0).toString());
                voice_sp[q] = cur9.getString(0).toString();
            } while (cur9.moveToNext());
        }
        // Closing is safe at this point because all data getView needs has already been copied
        // into the arrays.
        cur1.close(); cur2.close(); cur3.close();
        cur4.close(); cur5.close(); cur6.close();
        cur7.close(); cur8.close(); cur9.close();




    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        vi=convertView;
        // Views are inflated and looked up only for a new row; a recycled row gets its cached
        // holder back from the tag, avoiding repeated findViewById calls.
        if(convertView==null) {
            holder = new ViewHolder();
            vi = inflater1.inflate(R.layout.history_sub_row, null);

            holder.txtshno = (TextView) vi.findViewById(R.id.textcode);
            holder.txtjob = (TextView) vi.findViewById(R.id.textdes);
            holder.txtdelear = (TextView) vi.findViewById(R.id.textdea);
            holder.cj_status_c = (TextView) vi.findViewById(R.id.cjp_status_c);
            holder.getCj_status_jc = (TextView) vi.findViewById(R.id.cjp_status_jc);
            holder.cj_status_p = (TextView) vi.findViewById(R.id.cjp_status_sp);

            holder.cj_voice_c = (TextView) vi.findViewById(R.id.cjp_voice_c);
            holder.cj_voice_j = (TextView) vi.findViewById(R.id.cjp_voice_jc);
            holder.cj_voice_p = (TextView) vi.findViewById(R.id.cjp_voice_sp);
            vi.setTag(holder);
        }
        else
            holder = (ViewHolder) vi.getTag();
        System.out.println("hhpostio......"+position);
        // position runs from 0 to max-1. Any null entry for a shorter section is shown by the
        // TextView as empty text.
        holder.txtshno.setText(compliant[position]);
        holder.txtjob.setText(job[position]);
        holder.txtdelear.setText(parts[position]);

        holder.cj_status_c.setText(status_c[position]);
        holder.getCj_status_jc.setText(status_jc[position]);
        holder.cj_status_p.setText(status_sp[position]);

        holder.cj_voice_c.setText(voice_c[position]);
        holder.cj_voice_j.setText(voice_jc[position]);
        holder.cj_voice_p.setText(voice_sp[position]);

        return vi;
    }

    /**
     * Caches the nine TextViews of one inflated row so recycled rows can be refilled directly.
     */
    public class ViewHolder{
        TextView txtshno;
        TextView txtjob;
        TextView txtdelear;
        TextView cj_status_c ;
        TextView cj_status_p;
        TextView getCj_status_jc ;
        TextView cj_voice_c;
        TextView cj_voice_p;
        TextView cj_voice_j ;


        TextView txttype;

    }

    private Drawable getDrawable(int position) {
        return null;
    }
}
