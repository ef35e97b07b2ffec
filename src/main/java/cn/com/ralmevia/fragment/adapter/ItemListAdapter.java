/*
 * Binds MessageCoreEntity items to rows that show a title and a time, with an icon shown only for
 * items whose isRead value is "1". Views are looked up once per new row and cached in an
 * ItemViewHolder stored as the row's tag. Recycled rows therefore skip the lookups.
 */
package cn.com.ralmevia.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.entity.MessageCoreEntity;

import java.util.List;

public class ItemListAdapter extends BaseAdapter{

    private static final int accentColor = Color.parseColor("#A4C639");
    private List items;
    private Context context;

    public ItemListAdapter(List items, Context context){
        this.items = items;
        this.context = context;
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
        // Every element of items must be a MessageCoreEntity, or this cast throws
        // ClassCastException.
        MessageCoreEntity messageItem = (MessageCoreEntity) items.get(position);

        ItemViewHolder holder = null;
        if(convertView == null){
            holder = new ItemViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_jm, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_message_title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.tv_message_time);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_message_left_menu);
            convertView.setTag(holder);
        }else{
            holder = (ItemViewHolder) convertView.getTag();
        }
        holder.titleView.setText(messageItem.getTitle());
        holder.subtitleView.setText(messageItem.getTime());
        
        // Visibility is set in both branches because a recycled row may still carry the icon state
        // of an earlier item. getIsRead must not return null, or equals throws.
        if(messageItem.getIsRead().equals("1")){
            holder.iconView.setVisibility(View.VISIBLE);
        }else{
            holder.iconView.setVisibility(View.GONE);
        }
        return convertView;
    }

}
