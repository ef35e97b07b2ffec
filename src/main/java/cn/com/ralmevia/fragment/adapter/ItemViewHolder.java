/*
 * Caches the row views that ItemListAdapter looks up, so each new row is searched only once.
 */
package cn.com.ralmevia.fragment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder{

    final ItemListAdapter adapter;

    TextView titleView;
    TextView subtitleView;

    ImageView iconView;

    ItemViewHolder(ItemListAdapter adapter){
        this.adapter = adapter;
    }

}
