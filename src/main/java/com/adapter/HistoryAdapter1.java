/*
 * Lists the complaints, jobs and spare parts recorded for one service visit, side by side in three
 * columns. The constructor runs three queries on tbl_VehicleHistoryComplaintList for the given
 * SHNo, each filtered by a different Complaintcode value. It copies each result into its own array
 * and closes the cursors. Row i shows the i-th complaint, job and part. The row count is the
 * longest of the three lists, so shorter columns leave null slots at the end.
 */
package com.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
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

public class HistoryAdapter1 extends BaseAdapter {

	private static LayoutInflater inflater = null;
	private static LayoutInflater inflater1 = null;
	
	int value;
	Context c;
	String[] hrs;
	String[] obj;
	String[] type;
	
	String id;
	
	String[] Cust_compliant1 = null;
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
	String[] compliant,job,parts;
	
	private int selectedPos = -1;
	LinearLayout linvis;
	Handler handler;
	SqlHandler db,db2,db3;
	/**
	 * Instance-wide holder, overwritten on every getView call; it only carries the current row's
	 * holder between statements of that call.
	 */
	ViewHolder holder;
	String selectQuery,selectQuery1,selectQuery2,selectQuery3,chas;
	/**
	 * Like holder, shared across calls; getView stores the row view here and returns it.
	 */
	View vi;
	Cursor cur,cur1,cur2,cur3;

	/**
	 * id is an SHNo from a HistoryAdapter row; three SqlHandler objects are opened, one per query.
	 */
	public HistoryAdapter1(Context c, String id) {
		this.c = c;
		this.id=id;
		System.out.println("his id adapter-----------"+id);
		inflater1 = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		db = new SqlHandler(c);
		db2 = new SqlHandler(c);
		db3 = new SqlHandler(c);		
		
		// Each query filters on a literal category value and groups by ComplaintDesc, so each
		// description appears once per category.
		selectQuery1="  Select ComplaintDesc from tbl_VehicleHistoryComplaintList Where Complaintcode='Complaint_Code' And SHNo = " + DatabaseUtils.sqlEscapeString(String.valueOf(id)) + "   GROUP BY  ComplaintDesc";        
		cur1=db.selectQuery(selectQuery1);
		
		
		selectQuery2="Select ComplaintDesc from tbl_VehicleHistoryComplaintList Where Complaintcode='Job_Code' And  SHNo = " + DatabaseUtils.sqlEscapeString(String.valueOf(id)) + "  GROUP BY  ComplaintDesc ";        
		cur2=db2.selectQuery(selectQuery2);
		
		
		selectQuery3="Select ComplaintDesc from tbl_VehicleHistoryComplaintList Where Complaintcode='Spare_Parts' And  SHNo = " + DatabaseUtils.sqlEscapeString(String.valueOf(id)) + "   GROUP BY  ComplaintDesc";        
		cur3=db3.selectQuery(selectQuery3);
	
		
		System.out.println("compliant list  " + selectQuery3 + cur3.getCount());		
		System.out.println(selectQuery2 + cur2.getCount());
		System.out.println(selectQuery1 + cur1.getCount());
		
		
		// Row count is the largest of the three lists.
		if (cur3.getCount() >= cur2.getCount() && cur3.getCount() >= cur1.getCount()) {
		    max = cur3.getCount();
		} else if (cur2.getCount() >= cur3.getCount() && cur2.getCount() >= cur1.getCount()) {
		    max = cur2.getCount();
		} else {
		    max = cur1.getCount();
		}
		System.out.println("MAX "+" " + max);
		
		
		
		// Each array has max slots. Entries past a list's own count stay null; with counts 2, 5
		// and 1, compliant[2..4] and parts[1..4] are null.
		compliant = new String [max];
		job = new String [max];
		parts = new String [max];
		
		// Each loop's counter starts at -1 and pre-increments, and no list is longer than max, so
		// stores stay within the arrays.
		if (cur1.moveToFirst()) {
			int k = -1;
			do {
				k++;
				compliant[k] = cur1.getString(0).toString();
				System.out.println("histry1 comp count" + compliant[k]);
			} while (cur1.moveToNext());
		}
		
		

		if (cur2.moveToFirst()) {
			int j = -1;
			do {
				j++;
				System.out.println("histry 2 count" + cur2.getString(0).toString());
			job [j] = cur2.getString(0).toString();				
			} while (cur2.moveToNext());
		}
		if (cur3.moveToFirst()) {
			int l = -1;
			do {
				l++;
				System.out.println("histry 2 count" + cur3.getString(0).toString());
				parts [l] = cur3.getString(0).toString();				
			} while (cur3.moveToNext());
		}
		// Cursors are closed here because the arrays now hold all the data. Unlike the other
		// history adapter, getCount relies on max instead of a cursor.
		cur1.close(); cur2.close(); cur3.close();

	}

	/**
	 * Declared after the constructor but still an instance field; it is 0 until the constructor
	 * assigns it.
	 */
	int max;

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

	

@Override
public int getCount() {
	
	// The longest of the three lists, so an empty visit gives 0 rows.
	return max;
}

	
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View vi, ViewGroup parent) {
		
		// vi is the recycled view, or null when a new row must be inflated.
		this.vi=vi;
		if (vi == null) {
			holder = new ViewHolder();
			
			 this.vi = inflater1.inflate(R.layout.historycomlist,
					null);
			holder.txtshno =  (TextView) this.vi.findViewById(R.id.textcode);
			holder.txtjob =  (TextView) this.vi
			.findViewById(R.id.textdes);
			holder.txtdelear = (TextView) this.vi.findViewById(R.id.textdea);
			
			
			this.vi.setTag(holder);

		}

		else {
			holder = (ViewHolder) this.vi.getTag();

		}
		

		System.out.println("hhpostio......" + position);
		
			
				// Past a shorter list's end the slot is null; TextView.setText treats null as
				// empty, so that column shows blank.
				holder.txtshno.setText(compliant[position]);
				holder.txtjob.setText(job[position]);
				holder.txtdelear.setText(parts[position]);
		
		
		return this.vi;
	}

	
	 private Drawable getDrawable(int drawable) {
	        return null;
	    }
	
	 /**
	  * txtshno shows the complaint, txtjob the job and txtdelear the spare part; the remaining
	  * fields are never assigned.
	  */
	 public class ViewHolder {

			TextView txtshno,txtdelear,txtkms,txthrs,txttype;
			TextView txtjob;

		}
	
}
