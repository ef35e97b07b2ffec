/*
 * Binds WithdrawListEntity records to rows showing card number, time, amount and status, plus a
 * flag icon when isRead is "1". The status text also picks its own color. Each row keeps a
 * RecordViewHolder in its tag, so recycled rows reuse their looked-up views.
 */
package cn.com.ralmevia.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.entity.WithdrawListEntity;

import java.util.List;

public class RecordListAdapter extends BaseAdapter{

    private static final int accentColor = Color.parseColor("#A4C639");
    private Context context;
    private List items;
    private RecordViewHolder holder;

    public RecordListAdapter(Context context, List items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount(){
        return items.size();
    }

    @Override
    public Object getItem(int position){
        return items.get(position);
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        if(convertView == null){
            holder = new RecordViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_record, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_ti_title);
            holder.detailView = (TextView) convertView.findViewById(R.id.tv_ti_time);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_ti_count);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_ti_status);
            holder.flagView = (ImageView) convertView.findViewById(R.id.iv_message_left_menu);
            Log.i("lxc", "我的convertview为：=---------" + convertView);
            convertView.setTag(holder);
        }else{
            holder = (RecordViewHolder) convertView.getTag();
        }

        // Each element must be a WithdrawListEntity; the item is fetched and cast again for every
        // field.
        holder.titleView.setText(((WithdrawListEntity)items.get(position)).getCardno());
        holder.detailView.setText(((WithdrawListEntity)items.get(position)).getTime());
        // The amount gets a leading plus sign; for example, "30" becomes "+30".
        holder.countView.setText("+" + ((WithdrawListEntity)items.get(position)).getMoney());
        // Visibility is set in both branches so a recycled row never keeps an earlier item's flag.
        // getIsRead must not be null.
        if(((WithdrawListEntity)items.get(position)).getIsRead().equals("1")){
            holder.flagView.setVisibility(View.VISIBLE);
        }else{
            holder.flagView.setVisibility(View.GONE);
        }

        // 判断处理中还是成功，失败
        if(((WithdrawListEntity)items.get(position)).getStatus().equals("处理中...")){
            // Status is matched against exact strings: "处理中..." picks the in-progress color, "成功"
            // the success color, and every other value, even an empty string, the fail color.
            // getStatus must not be null.
            holder.statusView.setTextColor(context.getResources().getColor(R.color.comui_ti_ing));
        }else if(((WithdrawListEntity)items.get(position)).getStatus().equals("成功")){
            holder.statusView.setTextColor(context.getResources().getColor(R.color.comui_ti_success));

        }else{
            holder.statusView.setTextColor(context.getResources().getColor(R.color.comui_ti_fail));
        }
        holder.statusView.setText(((WithdrawListEntity)items.get(position)).getStatus());
        return convertView;
    }

}
