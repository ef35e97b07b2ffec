/*
 * Supplies the day wheel's rows: the base WheelAdapter builds each row from the wheel_item layout,
 * and this class fills the row's text view with the day string at that index.
 */
package cn.com.ralmevia.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.dateoption.adapter.WheelAdapter;

import java.util.List;

class DayWheelAdapter extends WheelAdapter {

		final RecordFragment fragment;
		/**
		 * Holds the list passed in; its elements must be CharSequence, since both getView and
		 * getItemText cast them. The month and year listeners compare items.size() with 28, 29, 30
		 * or 31.
		 */
		public List items;

		protected DayWheelAdapter(RecordFragment fragment, Context context, List days) {
			super(context, R.layout.wheel_item, 0);
			this.fragment = fragment;
			items = days;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public View getView(int index, View cachedView, ViewGroup parent) {
			View view = super.getView(index, cachedView, parent);
			TextView day = (TextView) view.findViewById(R.id.wheel_item_text);
			day.setText((CharSequence) items.get(index));

			return view;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return (CharSequence) items.get(index);
		}
	}
