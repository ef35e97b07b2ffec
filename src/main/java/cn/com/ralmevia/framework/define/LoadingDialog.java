/*
 * Untitled dialog whose only content is a padded text view; touches outside do not close it, while
 * cancelable stays at its default.
 */
package cn.com.ralmevia.framework.define;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

/**
 * 请求进行中的等待框; dismiss 可在任意线程调用 <br>
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		TextView text = new TextView(context);
		text.setText("加载中...");
		text.setTextSize(16);
		text.setPadding(60, 40, 60, 40);
		setContentView(text);
		setCanceledOnTouchOutside(false);
	}
}
