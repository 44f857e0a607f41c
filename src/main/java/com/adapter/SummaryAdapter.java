/*
 * Shows how many of the current user's service requests are in each open status, with one list row
 * per status. The constructor runs a grouped query, copies each row's status label into name and
 * its count into sdate, and keeps the cursor open because getCount reads its row count. getView
 * fills two text views from those arrays by position.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Global.Variable;
import com.MelraVik.SqlHandler;

import java.util.ArrayList;
import java.util.HashMap;

import spin.tmsa.cvbu.R;

public class SummaryAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	private static LayoutInflater inflater = null;
	private static LayoutInflater inflater1 = null;
	private HashMap<String, String> item;
	int value;
	 Handler handler;
	 LinearLayout linvis;
	private int selectedPos=-1;
	String[] Cust_name1=null;
	String[] Cust_sr1=null;
	String[] Cust_srty1=null;
	String[] Cust_veh1=null;
	String[] Cust_model1=null;
	String[] Cust_jcopen1=null;
	String[] Cust_amc1=null,Cust_jdp1=null,Cust_war1=null;
	Context c;
	String selectQuery ;
	SqlHandler db;
	Cursor cur;
	int[] Cust_id;
	String[] Cust_his1,Cust_ewarr1,Cust_rev1,Cust_camp1;
	 String selectQuery1;
	 Cursor cur1;
	 String[] edate,hrs,type,obj;
	 String chas;
	 String id;
	 String[] name,sdate;
	
	public SummaryAdapter(Context c)
	{
		this.c=c;
		this.id=id;
		System.out.println("camp id adapter-----------"+id);
	inflater1 = (LayoutInflater) c
		     .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	db = new SqlHandler(c);
	
	// single quotes are doubled so the value stays inside the SQL literal
	selectQuery="Select OpenStatus,Count(OpenStatus) from (Select Date(), DateTime(BookedDate), BookedDate,JulianDay(BookedDate),A.SRNo SRNo, "+
"A.VTABSSRNo VTABSSRNo,B.VTABSSRNo BVTABSSRNo, RegNo, ServiceType,ParentProductLine,A.IsSync, B.IsSync "+
" , Case When B.VTABSSRNo Is Not Null Then Case When A.IsSync=1 Then Case When B.IsSync=1 Then 'SR-JC Opened' Else 'JC Pending' End "+
"Else 'SR-JC Pending' End Else Case When A.IsSync=1 Then 'SR Opened' Else 'SR Pending' End End OpenStatus "+
"from tbl_ServiceRequest A Left Outer Join tbl_ServiceRequestJobCard B On A.VTABSSRNo=B.VTABSSRNo where AssignedToSA = '"+ String.valueOf(Variable.USERNAME).replace("'", "''") + "' "+
")Group By OpenStatus";
	
	// The inner select labels each tbl_ServiceRequest row through its job card, joined on
	// VTABSSRNo. With a job card, A.IsSync=1 and B.IsSync=1 gives 'SR-JC Opened', A synced alone
	// gives 'JC Pending', and A unsynced gives 'SR-JC Pending'. Without a job card the label is
	// 'SR Opened' or 'SR Pending' by A.IsSync. The outer select counts requests per label, e.g.
	// two unsynced requests without job cards yield the row ('SR Pending', 2).
	cur = db.selectQuery(selectQuery);
	// Sized from the grouped row count, which is at most five because the CASE yields five labels.
	name=new String[cur.getCount()];
	sdate=new String[cur.getCount()];
   
   int i=-1;
	if(cur.getCount()>0)
	{
		  cur.moveToFirst();
	 	  
		  do {
			  ++i;
			  
			  name[i]=cur.getString(0).toString();
			  // Column 1 is the numeric count, read back as text, e.g. "2".
			  sdate[i]=cur.getString(1).toString();
						
			}
		  while (cur.moveToNext());
		
	}
	  
	}
	
	public int getCount() {
		// Equals the length of name and sdate, because both were sized from this same cursor
		// count.
		return cur.getCount();
	}
	
	public  void setSelectedPosition(int position) 
	{
	
	    selectedPos = position;
	   
	}  

	// To get clicked items position
	public int getSelectedPosition()
	{
	    return selectedPos;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	private Drawable getDrawable(int i) {
		return null;
	}
	
	public class ViewHolder
	{
		LinearLayout lmain;
		TextView txtshno;
		TextView txtsdate;
		TextView customer_srty,customer_veh,customer_model;
		TextView customer_war;
		TextView customer_click;
		TextView customer_amc,customer_jdp;
		TextView customer_jcopen;
		TextView txthrs,txtkms,txtdelear,txttype;
		ImageView jdpf, warrf, ewarrf,amcf,jcopnf,campf,revf,hisf,upsr;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
	
	ViewHolder viewHolder = null;
	View vi = null;
	if (convertView == null) {

	viewHolder = new ViewHolder();
	// Only the two text views are looked up here; the other holder fields stay null.
	vi = inflater1.inflate(R.layout.summaryrow,  null);
	
	viewHolder.txtshno=(TextView) vi.findViewById(R.id.textcode);
	viewHolder.txtsdate=(TextView) vi.findViewById(R.id.textdea);
	
	vi.setTag(viewHolder);
	
	}
	else
	{
	viewHolder = (ViewHolder) convertView.getTag();
	vi = convertView;
	}
	System.out.println("postio......ggg"+position);
	viewHolder.txtshno.setText(name[position]);
	viewHolder.txtsdate.setText(sdate[position]);

	
	return vi;
	}

}
