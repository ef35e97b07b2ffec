package cn.com.ralmevia.fragment.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.dateoption.adapter.WheelAdapter;

import java.util.List;

/**
 * Wheel adapter over a raw list. Every element must be a CharSequence, because getView and
 * getItemText cast it.
 */
class JiangLiTextAdapter2 extends WheelAdapter {
    public List items;
    
    final JiangLiActivity activity;

    protected JiangLiTextAdapter2(JiangLiActivity activity, Context context, List items) {
        super(context, R.layout.dateoption_wheel_text_centered, 0);
        this.activity = activity;
        this.items = items;
    }
    
    @Override
    public int getItemsCount() {
        return items.size();
    }
    
    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        View view = super.getView(index, convertView, parent);
        // The layout passed to super must contain this TextView; if it doesn't, findViewById
        // returns null and setText throws.
        TextView text = (TextView) view.findViewById(R.id.JiangLi_Daily_Reminder_Spanner_TextView);
        text.setText((CharSequence) items.get(index));
        return view;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return (CharSequence) items.get(index);
    }
}
