/*
 * Shows the service history of one service request, with each history row holding a nested list of
 * that visit's details. The constructor reads distinct history rows for the SRNo from
 * tbl_VehicleHistoryList into six parallel arrays. getView binds one row from those arrays and
 * attaches a fresh HistoryAdapter1 built from that row's SHNo. The history cursor stays open
 * because getCount reads its count.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.MelraVik.SqlHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import spin.tmsa.cvbu.R;

public class HistoryAdapter extends BaseAdapter {

	private ArrayList<HashMap<String, String>> data;
	private static LayoutInflater inflater = null;
	/**
	 * Static and shared by all instances; the most recent constructor's Context decides which
	 * inflater is used.
	 */
	private static LayoutInflater inflater1 = null;
	private HashMap<String, String> item;
	int value;
	Context c;
	String[] shno,sdate;
	String[] delear;
	String[] kms,hrs;
	
	String id;
	
	ListView l1;
	private Activity activity;
	String[] Cust_name1 = null;
	String[] Cust_sr1 = null;
	String[] Cust_srty1 = null;
	String[] Cust_veh1 = null;
	String[] Cust_model1 = null;
	String[] Cust_jcopen1 = null;
	String[] Cust_amc1 = null;
	String[] Cust_jdp1 = null;
	String[] Cust_war1 = null;
	String[] Cust_rev1;
	String[] Cust_camp1;
	String[] Cust_ewarr1;
	String[] Cust_his1;
	int[] Cust_id;
	String[] type;
	private int selectedPos = -1;
	LinearLayout linvis;
	Handler handler;
	HistoryAdapter1 hadapter1;
	SqlHandler db;
	String selectQuery,chas;
	String selectQuery1;
	Cursor cur,cur1;
	SimpleDateFormat sdf1=new SimpleDateFormat("dd-MM-yyyy HH:mm");

	/**
	 * id is the SRNo; both queries run here on the calling thread.
	 */
	public HistoryAdapter(Context c, String id) {
		this.c = c;
		this.id=id;
		System.out.print("HAIFROMADAPTER");
		inflater1 = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		db = new SqlHandler(c);
		
		// Only the first chassis row is kept; the value is printed and stored in chas, and the
		// history query below filters by SRNo instead.
		selectQuery = "SELECT  ChassisNo FROM tbl_VehicleSRList where SRNo = " + DatabaseUtils.sqlEscapeString(String.valueOf(id));
		cur1 = db.selectQuery(selectQuery);
		System.out.print("GETCHAS"+selectQuery);
		if (cur1.moveToFirst()) {
			chas = cur1.getString(0).toString();
			System.out.print("chas"+chas);
		}
		cur1.close();
		
		
		// Grouping on all six columns removes duplicate visits, and ORDER BY ServiceDate DESC puts
		// the greatest stored ServiceDate value first.
		selectQuery = "SELECT  SHNo,ServiceDate,ServicedAtDealer,KMS,Hours,ServiceType FROM tbl_VehicleHistoryList where SRNo = " + DatabaseUtils.sqlEscapeString(String.valueOf(id)) + " GROUP BY  SHNo,ServiceDate,ServicedAtDealer,KMS,Hours,ServiceType ORDER BY  ServiceDate DESC";
		cur = db.selectQuery(selectQuery);
		// m is incremented before each store, so rows fill indexes 0 to count-1.
		int m = -1;
		
		// All six arrays share the cursor's count, which keeps every index used in getView in
		// range for all of them.
		shno = new String[cur.getCount()];
		sdate =  new String[cur.getCount()];
		delear =  new String[cur.getCount()];
		kms =  new String[cur.getCount()];
		hrs =  new String[cur.getCount()];
		type =  new String[cur.getCount()];
		
		
		if (cur.moveToFirst()) {
			do {
				m++;				
				shno[m] = cur.getString(0).toString();
				sdate[m] = cur.getString(1).toString();
				delear[m] = cur.getString(2).toString();
				kms[m] = cur.getString(3).toString();
				hrs[m] = cur.getString(4).toString();
				type[m] = cur.getString(5).toString();
				
			}
			while (cur.moveToNext());
		}

	}

	@Override
	public int getCount() {
		// Read from the open cursor, which matches the array lengths filled in the constructor.
		return cur.getCount();
	}

	public void setSelectedPosition(int pos) {
		selectedPos = pos;
		
	}

	public int getSelectedPosition() {
		return selectedPos;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			
			convertView = inflater1.inflate(R.layout.history, null);
			holder.txtshno = (TextView) convertView.findViewById(R.id.textshno);
			holder.txtsdate = (TextView) convertView.findViewById(R.id.textsdate);
			holder.txtdelear = (TextView) convertView.findViewById(R.id.textdelear);
			holder.txtkms = (TextView) convertView.findViewById(R.id.textkms);
			holder.txthrs=(TextView)convertView.findViewById(R.id.texthrs);
			holder.txttype=(TextView)convertView.findViewById(R.id.texttype);
			// The nested list is wired once per inflated row; recycled rows keep the same ListView
			// and listener.
			holder.li1 = (ListView) convertView.findViewById(R.id.hlist);
			holder.li1.setOnTouchListener(new View.OnTouchListener() {

			    @Override
			    public boolean onTouch(View v, MotionEvent event) {

			        // Keep the parent from intercepting touches so the nested list can scroll.
			        v.getParent().requestDisallowInterceptTouchEvent(true);

			        // Returning false leaves the touch unconsumed, so the nested ListView still
			        // receives and handles it.
			        return false;
			    }
			});
			convertView.setTag(holder);
		}

		else {
			holder = (ViewHolder) convertView.getTag();
			
		}
		
		
		System.out.println("postio......ggg" + position);
		
		System.out.println("shno--" + shno[position]);		
		System.out.println("sdate--" + sdate[position]);
		System.out.println("delear--" + delear[position]);	
		System.out.println("kms--" + kms[position]);
		
				
		
		
		// Six text fields come from the same index. Example: position 0 is the visit with the
		// greatest ServiceDate value.
		holder.txtshno.setText(shno[position]);
		holder.txtsdate.setText(sdate[position]);
		holder.txtdelear.setText(delear[position]);	
		holder.txtkms.setText(kms[position]);	
		holder.txthrs.setText(hrs[position]);	
		holder.txttype.setText(type[position]);	
		
		// A new HistoryAdapter1 is built on every bind, running its three queries each time. A
		// recycled row therefore shows the details for the SHNo now at this position, not for the
		// row it previously held. The field keeps only the last one created.
		hadapter1 =new HistoryAdapter1(c,shno[position]);
		holder.li1.setAdapter(hadapter1);
		
		System.out.println("@@@@@@@@@@@@finished ----" );
		
		return convertView;
	}
	
	
	 private Drawable getDrawable(int drawable) {
	        return null;
	    }
	
	/**
	 * getView assigns txtshno, txtsdate, txtdelear, txtkms, txthrs, txttype and li1; the other
	 * fields stay null.
	 */
	public static class ViewHolder {

		TextView txtshno,txtsdate,txtdelear,txtkms,txthrs,txttype;
		TextView customer_model;
		TextView customer_jcopen;
		TextView customer_click;
		TextView customer_war;
		TextView customer_amc;
		TextView customer_jdp;
		TextView customer_srty;
		TextView customer_veh;
		ImageView upsr,revf,amcf,jdpf,jcopnf,ewarrf,hisf,warrf,campf;
		ListView li1;
		
		LinearLayout lmain;

	}

}
