/*
 * Holds the four text views and the flag icon that RecordListAdapter finds once per new row.
 */
package cn.com.ralmevia.fragment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RecordViewHolder{

    final RecordListAdapter adapter;

    TextView titleView;
    TextView detailView;
    TextView countView;
    TextView statusView;
    ImageView flagView;

    RecordViewHolder(RecordListAdapter adapter){
        this.adapter = adapter;
    }

}
