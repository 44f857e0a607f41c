/*
 * Lists the marketing campaigns for one service request's vehicle. The constructor finds the
 * chassis number for the given SRNo in tbl_VehicleSRList. It then loads the campaign rows for that
 * chassis from tbl_VehicleSRCampaignList into four parallel arrays. getView only reads those
 * arrays, while getCount asks the campaign cursor, which stays open after loading, for its row
 * count.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MelraVik.SqlHandler;

import java.util.ArrayList;
import java.util.HashMap;

import spin.tmsa.cvbu.R;

public class CampAdapter extends BaseAdapter {

	private ArrayList<HashMap<String, String>> data;
	/**
	 * Static, so every instance shares this inflater, and each constructor call replaces it with
	 * one taken from its own Context.
	 */
	private static LayoutInflater inflater = null;
	private static LayoutInflater inflater1 = null;
	private HashMap<String, String> item;
	int value;
	Context c;
	String[] name,sdate,edate,obj;

	String id;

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
	String[] hrs;
	/**
	 * Starts at -1 to mean nothing is selected; the setter and getter only store and return it,
	 * and getView does not consult it.
	 */
	private int selectedPos = -1;
	LinearLayout linvis;
	Handler handler;
	SqlHandler db;
	String selectQuery,chas;
	String selectQuery1;
	Cursor cur,cur1;

	/**
	 * id is the SRNo; all database work happens here, so building the adapter runs two queries on
	 * the calling thread.
	 */
	public CampAdapter(Context c, String id) {
		this.c = c;
		this.id=id;
		System.out.println("camp id adapter-----------"+id);
		inflater1 = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		db = new SqlHandler(c);
		
		// sqlEscapeString wraps the value in single quotes and doubles any quote inside it, so the
		// id is matched as a string literal.
		selectQuery = "SELECT  ChassisNo FROM tbl_VehicleSRList where SRNo = " + DatabaseUtils.sqlEscapeString(String.valueOf(id));
		cur1 = db.selectQuery(selectQuery);
		// Only the first matching row is used. If none matches, chas stays null, String.valueOf
		// turns it into the text null, and the next query looks for that literal chassis number.
		if (cur1.moveToFirst()) {
			chas = cur1.getString(0).toString();
		}
		cur1.close();
		
		
		// Grouping on all four selected columns collapses repeated rows, so each distinct campaign
		// appears once.
		selectQuery = "SELECT  CampaignName,CampaignStDate,CampaignEndDate,Objective FROM tbl_VehicleSRCampaignList where ChassisNo = " + DatabaseUtils.sqlEscapeString(String.valueOf(chas)) + "  GROUP BY CampaignName,CampaignStDate,CampaignEndDate,Objective  ";
		cur = db.selectQuery(selectQuery);
		// m starts at -1 and is incremented before each store, so the first row lands at index 0
		// and the last at getCount()-1.
		int m = -1;
		
		// All four arrays are sized from the same cursor count the loop walks, so the loop cannot
		// overrun them; with zero rows they are empty and moveToFirst returns false.
		name = new String[cur.getCount()];
		sdate =  new String[cur.getCount()];
		edate =  new String[cur.getCount()];
		obj =  new String[cur.getCount()];
		
		
		
		if (cur.moveToFirst()) {
			do {
				m++;
				name[m] = cur.getString(0).toString();
				sdate[m] = cur.getString(1).toString();
				edate[m] = cur.getString(2).toString();	
				obj[m] = cur.getString(3).toString();		
			}
			while (cur.moveToNext());
		}

	}

	@Override
	public int getCount() {
		// Equals the array lengths because both come from the same cursor, so positions 0 to
		// count-1 index the arrays safely.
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
		// Returns the position itself rather than row data.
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
		// A new row is inflated only when there is no view to recycle; the holder is stored in the
		// tag so later binds skip the findViewById lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			
			convertView = inflater1.inflate(R.layout.camprow, null);
			holder.txtshno = (TextView) convertView.findViewById(R.id.camp);
			holder.txtsdate = (TextView) convertView.findViewById(R.id.sdate);
			holder.txtdelear = (TextView) convertView.findViewById(R.id.edate);
			holder.txtkms = (TextView) convertView.findViewById(R.id.obj);
			holder.lmain = (LinearLayout) convertView.findViewById(R.id.main);
			
			convertView.setTag(holder);
		}

		else {
			holder = (ViewHolder) convertView.getTag();
			
		}
		
		
		System.out.println("postio......ggg" + position);
		
		
			// Example: with three campaigns, positions 0, 1 and 2 show name[0..2], and each start
			// date, end date and objective from the same index.
			holder.txtshno.setText(name[position]);
			holder.txtsdate.setText(sdate[position]);
			holder.txtdelear.setText(edate[position]);
			holder.txtkms.setText(obj[position]);

		return convertView;
	}
	
	
	 private Drawable getDrawable(int drawable) {
	        return null;
	    }
	
	/**
	 * getView fills only txtshno (campaign name), txtsdate (start date), txtdelear (end date),
	 * txtkms (objective) and lmain.
	 */
	public class ViewHolder {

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
		
		LinearLayout lmain;

	}

}
