/*
 * Supplies the month wheel's rows: the base WheelAdapter builds each row from the wheel_item
 * layout, and this class sets the row's text view to the month string at that index.
 */
package cn.com.ralmevia.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.dateoption.adapter.WheelAdapter;

import java.util.List;

class MonthWheelAdapter extends WheelAdapter {

		final RecordFragment fragment;
		/**
		 * Holds the list passed in. Its elements must be CharSequence for the casts below, and
		 * MonthWheelListener parses them with Integer.parseInt.
		 */
		public List items;

		protected MonthWheelAdapter(RecordFragment fragment, Context context, List months) {
			super(context, R.layout.wheel_item, 0);
			this.fragment = fragment;
			items = months;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public View getView(int index, View cachedView, ViewGroup parent) {
			View view = super.getView(index, cachedView, parent);
			TextView month = (TextView) view.findViewById(R.id.wheel_item_text);
			month.setText((CharSequence) items.get(index));

			return view;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return (CharSequence) items.get(index);
		}
	}
