/*
 * Called by showConfirmDialog only from the confirm button, after dismissal.
 */
package cn.com.ralmevia.util;

/**
 * 确认对话框的确定按钮回调 <br>
 */
public interface DialogCallback {

	void onConfirm();
}
