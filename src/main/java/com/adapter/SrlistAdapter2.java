/*
 * Builds a list of open service requests assigned to the current user and shows each as a row of
 * status icons with tap actions. The constructor runs one query against tbl_VehicleSRList, plus
 * one history lookup per row, and copies the cursor's columns into parallel arrays indexed by row.
 * rowCount records how many rows were filled completely. getView reads those arrays by list
 * position and switches each icon between the drawable it had at inflation and a highlighted
 * resource, based on a "y" flag. It also wires click listeners that start detail screens with the
 * row's SR number, so the arrays must be filled before the list asks for any views.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

import com.Global.Variable;
import com.MelraVik.SqlHandler;

import java.util.ArrayList;
import java.util.HashMap;

import spin.tmsa.cvbu.Amcdetail;
import spin.tmsa.cvbu.Campian;
import spin.tmsa.cvbu.CreateSR;
import spin.tmsa.cvbu.History;
import spin.tmsa.cvbu.Jcnodetails;
import spin.tmsa.cvbu.R;
import spin.tmsa.cvbu.WarrantyDetails;

public class SrlistAdapter2 extends BaseAdapter {
	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	/**
	 * Static, so every instance shares one inflater, and each constructor call replaces it with
	 * one from its own context.
	 */
	private static LayoutInflater inflater = null;
	private static LayoutInflater inflater1 = null;
	private HashMap<String, String> item;
	int value;
	 Handler handler;
	 LinearLayout linvis;
	/**
	 * These initial arrays are replaced only when the query returns rows; with no rows rowCount
	 * stays 0, so getView never reads them.
	 */
	String[] Cust_name={"Android","iOS","WindowsMobile","Blackberry"};
	String[] Cust_sr={"Android","iOS","WindowsMobile","Blackberry"};
	String[] Cust_srty={"Android","iOS","WindowsMobile","Blackberry"};
	String[] Cust_veh={"Android","iOS","WindowsMobile","Blackberry"};
	String[] Cust_model={"Android","iOS","WindowsMobile","Blackberry"};
	String[] Cust_jcopen={"Android","iOS","WindowsMobile","Blackberry"};
	String[] Cust_amc={"Android","iOS","WindowsMobile","Blackberry"};
	String[] Cust_jdp={"Android","iOS","WindowsMobile","Blackberry"};
	String[] Cust_war={"Android","iOS","WindowsMobile","Blackberry"};
	/**
	 * -1 means no row has been selected; only setSelectedPosition changes it.
	 */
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
	/**
	 * Row ids from column 0 of the cursor; getView also writes them onto views with setId so the
	 * upsr click can map a tapped view back to its row.
	 */
	int[] Cust_id;
	/**
	 * Per-row flags that getView compares case-insensitively against "y" to pick each icon.
	 */
	String[] Cust_his1,Cust_ewarr1,Cust_rev1,Cust_camp1;
	 String selectQuery1;
	 Cursor cur1;
	 int rowCount;
	
	public SrlistAdapter2(Context c)
	{
	
		Cust_name1=Cust_name;
		Cust_sr1=Cust_sr;
		Cust_srty1=Cust_srty;
		Cust_veh1=Cust_veh;
		Cust_model1=Cust_model;
		Cust_jcopen1=Cust_jcopen;
		Cust_amc1=Cust_amc; Cust_jdp1=Cust_jdp;Cust_war1=Cust_war;
		this.c=c;
		System.out.println("user name "+Variable.USERNAME);
	inflater = (LayoutInflater) c
	     .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	inflater1 = (LayoutInflater) c
		     .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	// single quotes are doubled so the value stays inside the SQL literal
	selectQuery = "SELECT  * FROM tbl_VehicleSRList  where (IsJCOpened ='N' or IsJCOpened is null) and AssignedToSA ='" + String.valueOf(Variable.USERNAME).replace("'", "''") + "'  ORDER BY SRNo";
	db = new SqlHandler(c);
	// This cursor stays open for the adapter's lifetime. The upsr click handler reads its row
	// count.
	cur = db.selectQuery(selectQuery);

   System.out.println("query " +selectQuery);
   System.out.println("cursor length" + cur.getCount());

   
   // i is the index of the last row written and stays -1 until the first row is read, which the
   // catch block below relies on.
   int i=-1;
   try{
	if(cur.getCount()>0)
	{
		  cur.moveToFirst();
	 	  
			 // Arrays are sized from the cursor count, so each index from 0 to count-1 exists even
			 // if loading stops partway.
			 Cust_id=new int[cur.getCount()];
		Cust_sr1 = new String[cur.getCount()];	Cust_srty1 = new String[cur.getCount()];	
		Cust_name1 = new String[cur.getCount()];
		Cust_veh1 = new String[cur.getCount()];	Cust_model1= new String[cur.getCount()];	Cust_amc1= new String[cur.getCount()];
		Cust_jdp1= new String[cur.getCount()];	Cust_war1= new String[cur.getCount()];	
		Cust_jcopen1= new String[cur.getCount()];
		Cust_his1= new String[cur.getCount()];
		Cust_ewarr1= new String[cur.getCount()];
		Cust_rev1= new String[cur.getCount()];
		Cust_camp1= new String[cur.getCount()];
		if (cur.moveToFirst()) {
		    do{
		    	++i;
		    	System.out.println("i@@@@@@@@@ ...."+i);
		    	Cust_id[i]=cur.getInt(0);
		    	Cust_sr1[i] = cur.getString(1).toString();
		    	// One extra query per row; only whether it returns any rows matters, not what it
		    	// contains.
		    	selectQuery1 = "SELECT  * FROM tbl_VehicleHistoryList where SRNo LIKE '" +Cust_sr1[i].replace("'", "''")+ "'     ";
		    	   cur1 = db.selectQuery(selectQuery1);
		    	   // The history flag is set only when cur1 has at least one row.
		    	   if(cur1!=null && cur1.getCount()>0)
		    	   {
		    		   Cust_his1[i]="y";
		    		   System.out.println("History ...."+i);
		    	   }
		    	   else
		    	   {
		    		   Cust_his1[i]="n";
		    	   }
		    	   // Closed right after the count so the per-row cursors do not accumulate across
		    	   // the loop.
		    	   if(cur1!=null) cur1.close();
		    	Cust_srty1[i] = cur.getString(4).toString();
		    	System.out.println("name i ...."+Cust_srty1[i]);
		    	// A null column read with toString throws, which jumps to the catch and leaves
		    	// this row and every later one out of rowCount.
		    	String first=cur.getString(6).toString();
		    	String last=cur.getString(7).toString();
		    	// The shown name is first and last joined by one space, e.g. "X" and "Y" give "X
		    	// Y".
		    	Cust_name1[i]=first.concat(" ").concat(last);
		    	Cust_veh1[i] = cur.getString(13).toString();	Cust_model1[i] = cur.getString(19).toString();	
		    	System.out.println("name i ...."+Cust_model1[i]);
		    	Cust_rev1[i] = cur.getString(21).toString();
		    	Cust_jcopen1[i] = cur.getString(22).toString();	Cust_amc1[i] = cur.getString(23).toString();	
		    	Cust_jdp1[i] = cur.getString(24).toString(); Cust_war1[i] = cur.getString(25).toString();
		    	Cust_ewarr1[i] = cur.getString(26).toString();	Cust_camp1[i] = cur.getString(33).toString();
		    	
		    	System.out.println("name i ...."+Cust_war1[i]);
		    	System.out.println("name i ...."+Cust_jcopen1[i]+i);	
		    	
		    } while (cur.moveToNext());
		}
		// After a full pass i is the last index, so three rows end with i=2 and rowCount=3.
		rowCount=i+1;
		
	}
   }catch(Exception e)
	{
		System.out.println("error srlidtadapter "+e);
		// When row i fails, rows 0 to i-1 are complete and only they are counted: failing on the
		// third row (i=2) keeps 2 rows, and failing before the first row (i=-1) keeps 0.
		rowCount=Math.max(i,0);
	}
	
	}
	
	public int getCount() {
	// This must not exceed the number of filled rows in the arrays, because getView indexes them by position.
	return rowCount;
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
	

	/**
	 * Returns the position itself, boxed, rather than a data object; the row data lives in the
	 * arrays.
	 */
	public Object getItem(int position) {
	return position;
	}
	

	public long getItemId(int position) {
	return position;
	}

	private Drawable getDrawable(int i) {
		return null;
	}
	
	/**
	 * Caches each row's child views together with the drawables they showed at inflation, so a
	 * recycled row can be reset to its original icons.
	 */
	public class ViewHolder
	{
		LinearLayout lmain;
		TextView customer_name,customer_sr,customer_srty,customer_veh,customer_model;
		TextView customer_war;
		TextView customer_click;
		TextView customer_amc;
		TextView customer_jcopen;
		ImageView jdpf, warrf, ewarrf,amcf,jcopnf,campf,revf,hisf,upsr;
		Drawable jdpd, warrd, ewarrd,amcd,jcopnd,campd,revd,hisd;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
	
	ViewHolder viewHolder = null;
	View vi = null;
	if (convertView == null) {

	viewHolder = new ViewHolder();
	vi = inflater.inflate(R.layout.sr_list_row,  null);
	
	viewHolder.customer_sr=(TextView) vi.findViewById(R.id.text_sr);
	viewHolder.customer_srty=(TextView) vi.findViewById(R.id.stype);
	viewHolder.customer_veh=(TextView) vi.findViewById(R.id.vehno);
	viewHolder.customer_name=(TextView) vi.findViewById(R.id.name);
	
	viewHolder.jdpf=(ImageView) vi.findViewById(R.id.ijdp);
	viewHolder.warrf=(ImageView) vi.findViewById(R.id.iwarr);
	viewHolder.ewarrf=(ImageView) vi.findViewById(R.id.iewarr);
	viewHolder.amcf=(ImageView) vi.findViewById(R.id.iamc);
	viewHolder.jcopnf=(ImageView) vi.findViewById(R.id.ijcopen);
	viewHolder.campf=(ImageView) vi.findViewById(R.id.icamp);
	viewHolder.revf=(ImageView) vi.findViewById(R.id.irevisit);
	viewHolder.hisf=(ImageView) vi.findViewById(R.id.ihistory);
	viewHolder.upsr=(ImageView) vi.findViewById(R.id.upsr);
	viewHolder.lmain=(LinearLayout) vi.findViewById(R.id.main);
	// Captured once per inflated row, before any highlight resource is applied; the else branches
	// below restore these.
	viewHolder.jdpd=viewHolder.jdpf.getDrawable(); viewHolder.warrd=viewHolder.warrf.getDrawable();
	viewHolder.ewarrd=viewHolder.ewarrf.getDrawable(); viewHolder.amcd=viewHolder.amcf.getDrawable();
	viewHolder.jcopnd=viewHolder.jcopnf.getDrawable(); viewHolder.campd=viewHolder.campf.getDrawable();
	viewHolder.revd=viewHolder.revf.getDrawable(); viewHolder.hisd=viewHolder.hisf.getDrawable();
	
	vi.setTag(viewHolder);
	
	}
	else
	{
	// A recycled view still carries the previous row's icons, ids and listeners, so each flag
	// check below sets the icon either way.
	viewHolder = (ViewHolder) convertView.getTag();
	vi = convertView;
	}
	System.out.println("postio......ggg"+position);
	System.out.println("@@@@@@@@@@@@"+Cust_name1[position]);
	
	viewHolder.customer_name.setText(Cust_name1[position]);
	viewHolder.customer_sr.setText(Cust_sr1[position]);
	viewHolder.customer_srty.setText(Cust_srty1[position]);
	viewHolder.customer_veh.setText(Cust_veh1[position]);
	
//LOAD BUTTON FOR CAMPIAN
	if(Cust_camp1[position].equalsIgnoreCase("y"))
	{
		
		// Highlighted when the flag is "y" in any letter case; tapping opens Campian with this
		// row's SR number.
		viewHolder.campf.setImageResource(R.drawable.ic_ampaign);
		viewHolder.campf.setId(Cust_id[position]);
		viewHolder.campf.setOnClickListener(new  View.OnClickListener() {
			
		@Override
		public void onClick(View v) {
		System.out.println("CAMP dialog");
		
		Intent i=new Intent(c,Campian.class);
		i.putExtra("srid", Cust_sr1[position]);
		c.startActivity(i);
		
		}
		});
			
	}
	else
	{
		viewHolder.campf.setImageDrawable(viewHolder.campd);
		// Clearing the listener matters on recycled rows, where the previous row's click would
		// otherwise still start its screen.
		viewHolder.campf.setOnClickListener(null);
	}
	
	// Cust_his1 was set to "y" in the constructor when tbl_VehicleHistoryList had rows for this SR
	// number.
	if(Cust_his1[position].equalsIgnoreCase("y"))
	{
		
		viewHolder.hisf.setImageResource(R.drawable.ic_history);
		viewHolder.hisf.setId(Cust_id[position]);
		viewHolder.hisf.setOnClickListener(new  View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
		System.out.println("CAMP dialog");
		
		Intent i=new Intent(c,History.class);
		i.putExtra("srid", Cust_sr1[position]);
		c.startActivity(i);
		
		}
		});
		
			
	}
	else
	{
		viewHolder.hisf.setImageDrawable(viewHolder.hisd);
		viewHolder.hisf.setOnClickListener(null);
	}

	//Load Amc
	
	if(Cust_amc1[position].equalsIgnoreCase("y"))
	{
		viewHolder.amcf.setImageResource(R.drawable.ic_av_amc);
		
		viewHolder.amcf.setId(Cust_id[position]);
		viewHolder.amcf.setOnClickListener(new  View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
		Intent i=new Intent(c,Amcdetail.class);
		i.putExtra("srid", Cust_sr1[position]);
		c.startActivity(i);
		
		}
		});
	}
	else
	{
		viewHolder.amcf.setImageDrawable(viewHolder.amcd);
		viewHolder.amcf.setOnClickListener(null);
	}
	
	//Load Jcopen
	
	if(Cust_jcopen1[position].equalsIgnoreCase("y"))
	{
		viewHolder.jcopnf.setImageResource(R.drawable.ic_jcopen);
		final ViewHolder holder = viewHolder;
		viewHolder.jcopnf.setOnClickListener(new  View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
	
		// Unlike the other icons, this view's id is set only when it is tapped, not when the row
		// is bound.
		holder.jcopnf.setId(Cust_id[position]);
		Intent i=new Intent(c,Jcnodetails.class);
		i.putExtra("srid", Cust_sr1[position]);
		c.startActivity(i);
		
		}
		});
	}
	else
	{
		viewHolder.jcopnf.setImageDrawable(viewHolder.jcopnd);
		viewHolder.jcopnf.setOnClickListener(null);
	}
	// jdpf, revf and ewarrf get no click listener; only their image and id change.
	if(Cust_jdp1[position].equalsIgnoreCase("y"))
	{
		viewHolder.jdpf.setImageResource(R.drawable.ic_av_jdp);
		viewHolder.jdpf.setId(Cust_id[position]);
		
	}
	else
	{
		viewHolder.jdpf.setImageDrawable(viewHolder.jdpd);
	}
	if(Cust_rev1[position].equalsIgnoreCase("y"))
	{
		viewHolder.revf.setImageResource(R.drawable.ic_av_revisit);
		viewHolder.revf.setId(Cust_id[position]);
		
	}
	else
	{
		viewHolder.revf.setImageDrawable(viewHolder.revd);
	}
	if(Cust_war1[position].equalsIgnoreCase("y"))
	{
		viewHolder.warrf.setImageResource(R.drawable.ic_av_warr);
		viewHolder.warrf.setId(Cust_id[position]);
		
	}
	else
	{
		viewHolder.warrf.setImageDrawable(viewHolder.warrd);
	}
	// Attached whatever the warranty flag is, so tapping this icon opens WarrantyDetails on every
	// row.
	viewHolder.warrf.setOnClickListener(new  View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
		Intent i=new Intent(c, WarrantyDetails.class);
		i.putExtra("srid", Cust_sr1[position]);
		c.startActivity(i);
		
		}
		});
	if(Cust_ewarr1[position].equalsIgnoreCase("y"))
	{
		viewHolder.ewarrf.setImageResource(R.drawable.ic_av_exwarr);
		viewHolder.ewarrf.setId(Cust_id[position]);
		
	}
	else
	{
		viewHolder.ewarrf.setImageDrawable(viewHolder.ewarrd);
	}
	// The row id goes on the container and on the upsr button, and the upsr handler uses it to
	// find the row.
	viewHolder.lmain.setId(Cust_id[position]);
	viewHolder.upsr.setId(Cust_id[position]);
	viewHolder.upsr.setOnClickListener(new  View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
		System.out.println("click $$$$$ ...."+v.getId());
		// find the row whose id was set on the clicked view
		for(int i=0;i<cur.getCount();i++)
		{
			// Scans every loaded id: with duplicate ids the last match wins, and with no match
			// value keeps what an earlier click left in it (0 at first).
			if(v.getId()==Cust_id[i])
			{
				value=i;
			}
		}
		// The job-card check uses the position captured by this listener, while the id passed on
		// comes from the scan above.
		if(Cust_jcopen1[position].equalsIgnoreCase("y"))
		{
			Toast.makeText(c, " Please Close Previous Jobcard And Refresh SR List ", Toast.LENGTH_SHORT).show();
		}
		else
		{
			Intent intent=new Intent(c,CreateSR.class);
			// Passes the integer row id as extra "id", e.g. tapping a row whose id is 57 starts
			// CreateSR with id=57.
			intent.putExtra("id", Cust_id[value]);
			c.startActivity(intent);
		}
		}
		});
	
	return vi;
	}

	}
