// Stand-in for the XListView widget library (com.me.maxwin.view.XListView): a ListView with one header row
// (refresh) and one footer row (load more), plain TextViews built in code. Tapping a row that is enabled
// and not already busy calls the listener; stopRefresh() ends the refresh, stopLoadMore() ends the load-more.
package com.me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView {

	/** the list's listener: refresh (header row tapped) and load more (footer row tapped) */
	public interface IXListViewListener {

		void onRefresh();

		void onLoadMore();
	}

	private final TextView headerText;
	private final TextView headerTime;
	private final TextView footerText;
	private final RowClickListener rowClicks = new RowClickListener();

	private IXListViewListener listener;
	private boolean refreshEnabled = true;
	private boolean loadEnabled = false;
	private boolean refreshing;
	private boolean loading;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LinearLayout header = new LinearLayout(context);
		header.setOrientation(LinearLayout.VERTICAL);
		headerText = newRowText(context);
		headerTime = newRowText(context);
		header.addView(headerText);
		header.addView(headerTime);
		header.setOnClickListener(rowClicks);
		addHeaderView(header);

		LinearLayout footer = new LinearLayout(context);
		footerText = newRowText(context);
		footer.addView(footerText);
		footer.setOnClickListener(rowClicks);
		addFooterView(footer);
		updateRows();
	}

	private static TextView newRowText(Context context) {
		TextView text = new TextView(context);
		text.setGravity(Gravity.CENTER);
		text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return text;
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnabled = enable;
		if (!enable) {
			refreshing = false;
		}
		updateRows();
	}

	public void setPullLoadEnable(boolean enable) {
		loadEnabled = enable;
		if (!enable) {
			loading = false;
		}
		updateRows();
	}

	/** ends the refresh */
	public void stopRefresh() {
		refreshing = false;
		updateRows();
	}

	/** ends the load-more */
	public void stopLoadMore() {
		loading = false;
		updateRows();
	}

	public void setRefreshTime(String time) {
		headerTime.setText("最后更新：" + time);
		updateRows();
	}

	/** header tap: refresh when enabled and not already refreshing */
	private void startRefresh() {
		if (refreshEnabled && !refreshing) {
			refreshing = true;
			updateRows();
			if (listener != null) {
				listener.onRefresh();
			}
		}
	}

	/** footer tap: load more when enabled and not already loading */
	private void startLoadMore() {
		if (loadEnabled && !loading) {
			loading = true;
			updateRows();
			if (listener != null) {
				listener.onLoadMore();
			}
		}
	}

	/** the header and footer rows take their own taps; the listener's item clicks see data rows only */
	@Override
	public boolean performItemClick(View view, int position, long id) {
		if (position < getHeaderViewsCount()) {
			startRefresh();
			return true;
		}
		if (position >= getCount() - getFooterViewsCount()) {
			startLoadMore();
			return true;
		}
		return super.performItemClick(view, position, id);
	}

	private void updateRows() {
		headerText.setVisibility(refreshEnabled ? View.VISIBLE : View.GONE);
		headerTime.setVisibility(refreshEnabled && headerTime.length() > 0 ? View.VISIBLE : View.GONE);
		headerText.setText(refreshing ? "正在刷新..." : "点击刷新");
		footerText.setVisibility(loadEnabled ? View.VISIBLE : View.GONE);
		footerText.setText(loading ? "正在加载..." : "点击加载更多");
	}

	private final class RowClickListener implements View.OnClickListener {

		@Override
		public void onClick(View row) {
			if (row == headerText.getParent()) {
				startRefresh();
			} else {
				startLoadMore();
			}
		}
	}
}
