/*
 * Binds a list of Performed_items objects to performed_row views. Each row shows five values taken
 * from the item's getters.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenmenia.Performed_items;

import java.util.ArrayList;

import spin.tmsa.cvbu.R;

public class PerformedListAdapter extends BaseAdapter 
	{
		Context context;
		/**
		 * The caller's list is kept by reference, so getCount and getView always read its current
		 * contents.
		 */
		ArrayList<Performed_items> pList;
		public PerformedListAdapter(Context context, ArrayList<Performed_items> pList) {
			super();
			
			this.context = context;
			this.pList = pList;
			
		}

		@Override
		public int getCount() {
			return pList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the Performed_items element itself, unlike getItemId, which returns the
			// position.
			return pList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			Performed_items p_items=pList.get(position);
			
			// Inflates only when there is no recycled view. No holder is kept, so every bind
			// repeats the five findViewById lookups.
			if(convertView==null)
			{
			LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView=mInflater.inflate(R.layout.performed_row, null);
			
			}
			TextView ccode=(TextView)convertView.findViewById(R.id.txtcc);
			// Each getter result goes into its own TextView in performed_row: Ccode, Jcode, Btype,
			// Price and Rtyp.
			ccode.setText(p_items.getCcode());	
			TextView jcode=(TextView)convertView.findViewById(R.id.txtjc);
			jcode.setText(p_items.getJcode());
			System.out.println(4);
			TextView bt=(TextView)convertView.findViewById(R.id.txtbtype);
			bt.setText(p_items.getBtype());
			System.out.println(5);
			TextView np=(TextView)convertView.findViewById(R.id.txtnetprice);
			np.setText(p_items.getPrice());
			TextView rt=(TextView)convertView.findViewById(R.id.txtrtyp);
			rt.setText(p_items.getRtyp());
			
			System.out.println(2);
			return convertView;
		
		}

	}
