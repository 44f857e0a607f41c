/*
 * Loads every row of tbl_status once, in the constructor, into parallel string arrays indexed by
 * row position, and serves them to a list view. getCount reports that row count, so each list
 * position is also an array index. getView inflates a row layout or reuses a recycled one through
 * its ViewHolder tag, then fills the text fields and turns each status code into an icon. Nothing
 * here reloads the arrays after construction, and the stored selected position is not read by
 * getView.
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

public class VehicleStatus_adapter extends BaseAdapter {
	private Activity activity;
	/**
	 * Static, so it is shared by every adapter instance; each constructor overwrites it with an
	 * inflater from its own context.
	 */
	private static LayoutInflater inflater = null, inflater1 = null;
	private ArrayList<HashMap<String, String>> data;
	private HashMap<String, String> item;
	Context c;
	SqlHandler db;
	Cursor cur, cur1;
	/**
	 * Parallel arrays, each sized to the row count; index i in every array belongs to the same
	 * table row.
	 */
	String[] wash, workshp, jc, wa, fi, custwait, aplus, Cust_adv,
			Cust_satus, Cust_srty, Cust_veh, pdt, phone, model, kms;
	int count;
	LinearLayout linvis;
	int[] Cust_id;
	Handler handler;
	int value;
	String selectQuery, selectQuery1;
	/**
	 * -1 means no row is selected.
	 */
	private int selectedPos = -1;

	public VehicleStatus_adapter(Context c) {
		Cust_satus = null;
		Cust_adv = null;
		Cust_srty = null;
		Cust_veh = null;
		this.c = c;
		System.out.println("user name " + Variable.USERNAME);
		inflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The getString indices below are positions in this SELECT list, so reordering these
		// columns changes which array each value lands in.
		selectQuery = "SELECT  vehicleno,name,srtype,status,aplus,CustomerWaiting,jc,workshop,wheel,wash,fi,pdt,phone,model,kms from tbl_status";
		db = new SqlHandler(c);
		cur = db.selectQuery(selectQuery);

		System.out.println("query " + selectQuery);
		System.out.println("cursor length" + cur.getCount());
		// Kept separately because the cursor is closed at the end of the constructor and cannot be
		// asked for its count afterwards.
		count = cur.getCount();
		Cust_satus = new String[cur.getCount()];
		Cust_srty = new String[cur.getCount()];
		Cust_adv = new String[cur.getCount()];
		Cust_veh = new String[cur.getCount()];
		wa = new String[cur.getCount()];
		wash = new String[cur.getCount()];
		jc = new String[cur.getCount()];
		workshp = new String[cur.getCount()];
		fi = new String[cur.getCount()];
		pdt = new String[cur.getCount()];
		custwait = new String[cur.getCount()];
		aplus = new String[cur.getCount()];
		phone = new String[cur.getCount()];
		model = new String[cur.getCount()];
		kms = new String[cur.getCount()];
		// Starts at -1 so the first increment in the loop gives index 0.
		int i = -1;
		cur.moveToFirst();
		if (cur.moveToFirst()) {
			do {
				i = i + 1;
				System.out.println("i@@@@@@@@@ ...." + i);
				// Each column must be non-NULL. getString returns null for SQL NULL, and the
				// toString call would then throw.
				Cust_satus[i] = cur.getString(3).toString();
				Cust_srty[i] = cur.getString(2).toString();
				Cust_adv[i] = cur.getString(1).toString();
				Cust_veh[i] = cur.getString(0).toString();
				aplus[i] = cur.getString(4).toString();
				custwait[i] = cur.getString(5).toString();
				// wa is filled from column 8, which is the wheel column in the query.
				wa[i] = cur.getString(8).toString();
				wash[i] = cur.getString(9).toString();
				jc[i] = cur.getString(6).toString();
				workshp[i] = cur.getString(7).toString();
				fi[i] = cur.getString(10).toString();
				pdt[i] = cur.getString(11).toString();
				phone[i] = cur.getString(12).toString();
				model[i] = cur.getString(13).toString();
				kms[i] = cur.getString(14).toString();
				System.out.println("Vehicle ...." + Cust_veh[i]);

			} while (cur.moveToNext());

		}
		// All values have been copied into the arrays, so the cursor is no longer needed.
		cur.close();

	}

	/**
	 * Uses the row count read in the constructor. This matches the array lengths because the
	 * same count sized them.
	 */
	public int getCount() {
		return count;
	}

	/**
	 * Only stored here; getView draws rows the same way whatever is selected.
	 */
	public void setSelectedPosition(int pos) {
		this.selectedPos = pos;

	}

	public int getSelectedPosition() {
		return selectedPos;
	}

	/**
	 * Returns the position itself rather than row data, because the row data lives in the parallel
	 * arrays.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Caches the row's child views in the row's tag, so findViewById runs only when a row is first
	 * inflated.
	 */
	public class ViewHolder {

		LinearLayout lmain;
		TextView customer_adv, customer_veh, customer_model, customer_srty,
				customer_amc, customer_click, customer_war, customer_jcopen,
				customer_jdp, customer_kms, pdt, phone;
		ImageView custw, jdp, jc, workshp, wa, wash, fi, status;
	}

	// Create a View to contain the individual items
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi;
		System.out.println("get view ");
		ViewHolder holder;
		// A null convertView means nothing can be recycled: inflate a new row and build its
		// holder. Otherwise reuse the holder stored on the recycled view.
		if (convertView == null) {
			holder = new ViewHolder();
			vi = inflater.inflate(R.layout.veh_status_row, null);
			holder.customer_adv = (TextView) vi.findViewById(R.id.adv);
			holder.customer_srty = (TextView) vi.findViewById(R.id.stype);
			holder.customer_veh = (TextView) vi.findViewById(R.id.vehno);
			holder.customer_model = (TextView) vi.findViewById(R.id.model);
			holder.customer_kms = (TextView) vi.findViewById(R.id.kms);
			holder.pdt = (TextView) vi.findViewById(R.id.pdt);
			holder.phone = (TextView) vi.findViewById(R.id.phone);
			holder.jc = (ImageView) vi.findViewById(R.id.jc);
			holder.wash = (ImageView) vi.findViewById(R.id.wash);
			holder.wa = (ImageView) vi.findViewById(R.id.wa);
			holder.fi = (ImageView) vi.findViewById(R.id.fi);
			holder.workshp = (ImageView) vi.findViewById(R.id.workshop);
			holder.custw = (ImageView) vi.findViewById(R.id.cust);
			holder.jdp = (ImageView) vi.findViewById(R.id.jdp);
			holder.status = (ImageView) vi.findViewById(R.id.status);
			vi.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
			vi = convertView;
		}
		System.out.println("postio......ggg" + position);
		System.out.println("@@@@@@@@@@@@" + Cust_adv[position]);
		holder.customer_adv.setText(Cust_adv[position]);
		System.out.println("postio......ggg" + position);
		holder.pdt.setText(pdt[position]);
		holder.phone.setText(phone[position]);
		holder.customer_srty.setText(Cust_srty[position]);
		holder.customer_veh.setText(Cust_veh[position]);
		holder.customer_model.setText(model[position]);
		holder.customer_kms.setText(kms[position]);
		// Four step columns (jc, workshp, wa, fi) and wash use the codes "0", "$", "#" and "@";
		// "#" shows the right icon in every one. For example, jc "$" shows sawip. A value outside
		// these codes leaves the image unchanged, so a recycled row keeps its previous icon.
		if (jc[position].equalsIgnoreCase("0")) {
			holder.jc.setImageResource(R.drawable.sa);
		} else if (jc[position].equalsIgnoreCase("$")) {
			holder.jc.setImageResource(R.drawable.sawip);
		} else if (jc[position].equalsIgnoreCase("#")) {
			holder.jc.setImageResource(R.drawable.right);
		} else if (jc[position].equalsIgnoreCase("@")) {
			holder.jc.setImageResource(R.drawable.sa);
		}
		if (workshp[position].equalsIgnoreCase("0")) {
			holder.workshp.setImageResource(R.drawable.notrequired);
		} else if (workshp[position].equalsIgnoreCase("$")) {
			holder.workshp.setImageResource(R.drawable.techwip);
		} else if (workshp[position].equalsIgnoreCase("#")) {
			holder.workshp.setImageResource(R.drawable.right);
		} else if (workshp[position].equalsIgnoreCase("@")) {
			holder.workshp.setImageResource(R.drawable.tech);
		}
		if (wa[position].equalsIgnoreCase("0")) {
			holder.wa.setImageResource(R.drawable.notrequired);
		} else if (wa[position].equalsIgnoreCase("$")) {
			holder.wa.setImageResource(R.drawable.wawip);
		} else if (wa[position].equalsIgnoreCase("#")) {
			holder.wa.setImageResource(R.drawable.right);
		} else if (wa[position].equalsIgnoreCase("@")) {
			holder.wa.setImageResource(R.drawable.wa);
		}
		if (fi[position].equalsIgnoreCase("0")) {
			holder.fi.setImageResource(R.drawable.qc);
		} else if (fi[position].equalsIgnoreCase("$")) {
			holder.fi.setImageResource(R.drawable.qcwip);
		} else if (fi[position].equalsIgnoreCase("#")) {
			holder.fi.setImageResource(R.drawable.right);
		} else if (fi[position].equalsIgnoreCase("@")) {
			holder.fi.setImageResource(R.drawable.qc);
		}
		if (wash[position].equalsIgnoreCase("0")) {
			holder.wash.setImageResource(R.drawable.notrequired);
		} else if (wash[position].equalsIgnoreCase("$")) {
			holder.wash.setImageResource(R.drawable.washwip);
		} else if (wash[position].equalsIgnoreCase("#")) {
			holder.wash.setImageResource(R.drawable.right);
		} else if (wash[position].equalsIgnoreCase("@")) {
			holder.wash.setImageResource(R.drawable.wash);
		}

		// Customer-waiting and aplus use "0" and "1" instead. Any other value again leaves the
		// recycled icon in place.
		if (custwait[position].equalsIgnoreCase("0")) {
			holder.custw.setImageResource(R.drawable.customer);
		} else if (custwait[position].equalsIgnoreCase("1")) {
			holder.custw.setImageResource(R.drawable.customerwaiting);
		}
		if (aplus[position].equalsIgnoreCase("0")) {
			holder.jdp.setImageResource(R.drawable.ic_in_jdp);
		} else if (aplus[position].equalsIgnoreCase("1")) {
			holder.jdp.setImageResource(R.drawable.ic_av_jdp);
		}
		// Matching ignores case, and an empty status shows the same white icon as "On Time".
		if (Cust_satus[position].equalsIgnoreCase("On Time")) {
			holder.status.setImageResource(R.drawable.statuswhite);
		} else if (Cust_satus[position].equalsIgnoreCase("Ready")) {
			holder.status.setImageResource(R.drawable.statusgreen);
		} else if (Cust_satus[position].equalsIgnoreCase("Delay")) {
			holder.status.setImageResource(R.drawable.statusred);
		} else if (Cust_satus[position].equalsIgnoreCase("")) {
			holder.status.setImageResource(R.drawable.statuswhite);
		}

		return vi;

	}

	private Drawable getDrawable(int i) {
		return null;
	}

}
