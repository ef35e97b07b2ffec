/*
 * Binds DetailEntity records to rows with start and end times, an amount, card text and a member
 * label. There are two layouts, picked by typeCode. Rows are recycled through a MemberViewHolder
 * kept in each row's tag and in the holder field. The status and money fields of each entity are
 * read as Unix timestamps in seconds.
 */
package cn.com.ralmevia.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.entity.DetailEntity;
import cn.com.ralmevia.util.AppUtils;

import java.util.List;

public class MemberListAdapter extends BaseAdapter{

    private List items;
    private Context context;
    private String typeCode;
    private MemberViewHolder holder;

    public MemberListAdapter(Context context, List items, String typeCode){
        this.items = items;
        this.context = context;
        this.typeCode = typeCode;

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
            convertView = View.inflate(context, R.layout.item_riti_member, null);
            holder = new MemberViewHolder(this);
            holder.startTimeView = (TextView)convertView.findViewById(R.id.item_begintime);
            holder.endTimeView = (TextView)convertView.findViewById(R.id.item_endtime);
            holder.amountView = (TextView)convertView.findViewById(R.id.item_no);
            holder.iconView = (ImageView)convertView.findViewById(R.id.item_icon);
            holder.cardView = (TextView)convertView.findViewById(R.id.item_price_title);
            holder.memberTypeView = (TextView)convertView.findViewById(R.id.item_time);
            holder.extraView = (TextView)convertView.findViewById(R.id.item_tv_hehe);
            convertView.setTag(holder);
        }else{
            holder = (MemberViewHolder)convertView.getTag();
        }
        // 根据时间戳得到时时间
        String enterTime = AppUtils.formatDate(Long.parseLong(((DetailEntity)items.get(position)).getStatus()) * 1000, true);
        // Both status (above) and money are parsed as seconds and multiplied by 1000 for
        // milliseconds. For example, "1500000000" becomes 1500000000000. A non-numeric string
        // throws NumberFormatException.
        String exitTime = AppUtils.formatDate(Long.parseLong(((DetailEntity)items.get(position)).getMoney()) * 1000, true);
        holder.startTimeView.setText(enterTime);
        // typeCode "1" hides end time, icon, extra text and amount, and adds 30 px of top padding
        // to the start time. Any other value shows the end time. typeCode must not be null.
        if(typeCode.equals("1")){
            holder.endTimeView.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.GONE);
            holder.startTimeView.setPadding(0, 30, 0, 0);
            holder.extraView.setVisibility(View.GONE);
            holder.amountView.setVisibility(View.GONE);
        }else{
            holder.endTimeView.setText(exitTime);
            holder.endTimeView.setVisibility(View.VISIBLE);
        }
        String username = ((DetailEntity)items.get(position)).getId();
        // Any id other than "" and the literal text "null" gives the member label. A real null
        // also lands in the member branch, since both equals calls return false for it.
        if(!"".equals(username) && !"null".equals(username)){
            holder.memberTypeView.setText("(无忧停车会员)");
        }else{
            holder.memberTypeView.setText("(非无忧会员)");
        }
        holder.amountView.setText(((DetailEntity)items.get(position)).getTime());
        holder.cardView.setText(((DetailEntity)items.get(position)).getTitle());
        return convertView;
    }

}
