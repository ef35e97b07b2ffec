package cn.com.ralmevia.fragment.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.dateoption.adapter.WheelAdapter;

// Wheel adapter showing plain text items
class WithDrawDetailAdapterTwo extends WheelAdapter {
		
		/**
		 * Same as WithDrawDetailAdapter. Only the class differs.
		 */
		final WithDrawDetailActivity activity;
		public List items;
		
		/**
		 * Elements of items must be CharSequence. Anything else throws ClassCastException in
		 * getView or getItemText.
		 */
		protected WithDrawDetailAdapterTwo(WithDrawDetailActivity activity,Context context,List items){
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
			// Reuses the base view, then sets its R.id.text from the list.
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
