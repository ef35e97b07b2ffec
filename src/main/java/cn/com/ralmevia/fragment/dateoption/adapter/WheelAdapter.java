/*
 * Lets the wheels fetch row views by index. getView inflates or reuses a row and writes
 * getItemText into the view that itemTextResource names. The row count comes from whichever of
 * getCount or getItemsCount a subclass overrides. Observers are kept in a DataSetObservable;
 * WheelView registers with it when the adapter is set and unregisters when the adapter is
 * replaced.
 */
package cn.com.ralmevia.fragment.dateoption.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Base of the date wheels' adapters. It inflates one item layout per row; the subclasses then put
 * their own text into it. A wheel reads the row count through getItemsCount.
 */
public abstract class WheelAdapter {

	protected Context context;
	protected LayoutInflater inflater;
	//每行的布局
	protected int itemResource;
	//行内显示文字的TextView，0表示由子类自己填写
	protected int itemTextResource;

	private final DataSetObservable observable = new DataSetObservable();

	protected WheelAdapter(Context context, int itemResource, int itemTextResource) {
		this.context = context;
		this.itemResource = itemResource;
		this.itemTextResource = itemTextResource;
		// The inflater is made once from the construction context and used for every row.
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Subclasses override either getCount or getItemsCount, and each of the two answers through
	 * the other. A subclass must override one of them, or the two call each other forever.
	 */
	public int getCount() {
		return getItemsCount();
	}

	public int getItemsCount() {
		return getCount();
	}

	/**
	 * A cached view is handed back as it is; otherwise the item layout is inflated. Subclasses
	 * call this first and then set their text.
	 */
	public View getView(int index, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// Inflating against parent with attachToRoot false gives the row layout params of the
			// parent's type without adding it; WheelView adds the row itself.
			view = inflater.inflate(itemResource, parent, false);
		}
		// If itemTextResource is 0, or the row has no view with that id, the text is left to the
		// subclass.
		if (itemTextResource != 0) {
			TextView text = (TextView) view.findViewById(itemTextResource);
			if (text != null) {
				text.setText(getItemText(index));
			}
		}
		return view;
	}

	/**
	 * WheelView asks only for indices from 0 to the item count minus 1.
	 */
	protected abstract CharSequence getItemText(int index);

	public void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}
}
