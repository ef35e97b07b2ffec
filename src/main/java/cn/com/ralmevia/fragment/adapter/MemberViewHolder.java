/*
 * Caches the seven row views that MemberListAdapter fills and hides, so recycled rows skip
 * findViewById.
 */
package cn.com.ralmevia.fragment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MemberViewHolder{

    final MemberListAdapter adapter;

    ImageView iconView;

    TextView amountView;
    TextView startTimeView;
    TextView endTimeView;
    TextView cardView;
    TextView memberTypeView;
    TextView extraView;

    MemberViewHolder(MemberListAdapter adapter){
        this.adapter = adapter;
    }

}
