/*
 * Fills the same performed_row layout as PerformedListAdapter, but reads five parallel String
 * arrays instead of a list of objects. Row i shows cc[i], jc[i], bt[i], pri[i] and rtype[i].
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import spin.tmsa.cvbu.R;

public class PerformedListAdapter1 extends BaseAdapter 
	{
		Context context;
		String[] cc;
		String[] jc;
		String[] bt;
		String[] pri;
		String[] rtype;
		int count;
		
		/**
		 * The arrays are kept by reference, so later changes to them appear in rows bound
		 * afterwards.
		 */
		public PerformedListAdapter1(Context context, String[] cc, String[] jc, String[] bt, String[] pri, String[] rtype, int count) {
			super();
			this.context = context;
			this.cc = cc;
			this.jc = jc;
			this.bt = bt;
			this.pri = pri;
			this.rtype = rtype;
			this.count = count;
		}

		/**
		 * The row count comes from cc.length, not from count, so every other array must be at
		 * least as long as cc. Example: if cc has 4 entries and pri has 3, binding position 3
		 * throws ArrayIndexOutOfBoundsException.
		 */
		@Override
		public int getCount() {
			return cc.length;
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
		public View getView(int position, View convertView, ViewGroup parent) {
			System.out.println(1);
			// Inflates only when no recycled view is passed in; otherwise the existing row is
			// refilled in place.
			if(convertView==null)
			{
			LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView=mInflater.inflate(R.layout.performed_row, null);
			}
			System.out.println(3);
			// No holder is stored, so each bind repeats the lookups before writing the five values
			// from the same index.
			TextView ccode=(TextView)convertView.findViewById(R.id.txtcc);
			ccode.setText(cc[position]);
			
			TextView jcode=(TextView)convertView.findViewById(R.id.txtjc);
			jcode.setText(jc[position]);
			System.out.println(4);
			TextView bt1=(TextView)convertView.findViewById(R.id.txtbtype);
			bt1.setText(bt[position]);
			System.out.println(5);
			TextView np=(TextView)convertView.findViewById(R.id.txtnetprice);
			np.setText(pri[position]);
			
			TextView rt=(TextView)convertView.findViewById(R.id.txtrtyp);
			rt.setText(rtype[position]);
			
			System.out.println(2);
			return convertView;
		
		}

	}
