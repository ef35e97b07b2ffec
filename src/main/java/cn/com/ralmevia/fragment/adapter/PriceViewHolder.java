/*
 * Holds the title and price views found once per new row by PriceListAdapter.
 */
package cn.com.ralmevia.fragment.adapter;

import android.widget.TextView;

class PriceViewHolder{

    final PriceListAdapter adapter;

    TextView titleView;
    TextView priceView;

    PriceViewHolder(PriceListAdapter adapter){
        this.adapter = adapter;
    }
}
