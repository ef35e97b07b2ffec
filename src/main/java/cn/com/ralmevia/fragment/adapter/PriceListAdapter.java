/*
 * Binds RewardEntity items to two-line rows, with the card number as title and the money value as
 * price. A PriceViewHolder kept in each row's tag saves repeated view lookups when rows are
 * recycled.
 */
package cn.com.ralmevia.fragment.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.entity.RewardEntity;

import java.util.List;

public class PriceListAdapter extends BaseAdapter{

    private List items;
    private Activity activity;
    private PriceViewHolder holder;

    public PriceListAdapter(Activity activity, List items){
        this.items = items;
        this.activity = activity;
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
            convertView = View.inflate(activity, R.layout.item_riti_price, null);
            holder = new PriceViewHolder(this);
            holder.titleView = (TextView)convertView.findViewById(R.id.item_price_title);
            holder.priceView = (TextView)convertView.findViewById(R.id.item_price_info);

            convertView.setTag(holder);
        }else{
            holder = (PriceViewHolder)convertView.getTag();
        }
        // Each element must be a RewardEntity, or the cast throws ClassCastException.
        holder.titleView.setText(((RewardEntity)items.get(position)).getCardno());
        // The money string is shown after a yuan sign and a space, with no number formatting; for
        // example, "12.50" becomes "￥ 12.50".
        holder.priceView.setText("￥ " + ((RewardEntity)items.get(position)).getMoney());
        return convertView;
    }
}
