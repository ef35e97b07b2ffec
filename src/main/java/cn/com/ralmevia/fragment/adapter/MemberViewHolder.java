package cn.com.ralmevia.fragment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MemberViewHolder{

    final MemberListAdapter adapter;

    ImageView iconView;

    TextView plateView;
    TextView startTimeView;
    TextView endTimeView;
    TextView contentView;
    TextView memberTypeView;
    TextView extraView;

    MemberViewHolder(MemberListAdapter adapter){
        this.adapter = adapter;
    }

}
