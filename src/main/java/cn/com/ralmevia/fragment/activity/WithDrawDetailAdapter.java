/*
 * Feeds a list of strings to a wheel picker for WithDrawDetailActivity, inflating each row from
 * alert_city_item and putting the item's text into its R.id.text view.
 */
package cn.com.ralmevia.fragment.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.dateoption.adapter.WheelAdapter;

// Wheel adapter showing plain text items
class WithDrawDetailAdapter extends WheelAdapter {
		
		final WithDrawDetailActivity activity;
		/**
		 * Stored as the caller's own list, so later changes to it show on the next getCount or
		 * getView; every element must be a CharSequence or the casts below throw
		 * ClassCastException.
		 */
		public List items;
		
		protected WithDrawDetailAdapter(WithDrawDetailActivity activity,Context context,List items){
			super(context, R.layout.alert_city_item, 0);
			this.activity=activity;
			this.items=items;
		}
		
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public View getView(int index, View cachedView, ViewGroup parent) {
			View view = super.getView(index, cachedView, parent);
			TextView tv = (TextView)view.findViewById(R.id.text);
			tv.setText((CharSequence)items.get(index));
			return view;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return (CharSequence)items.get(index);
		}
	}
