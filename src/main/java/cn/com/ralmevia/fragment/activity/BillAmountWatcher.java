/*
 * Limits the amount field to two decimal places by deleting the third digit after the dot whenever
 * more than two are present.
 */
package cn.com.ralmevia.fragment.activity;

import android.text.Editable;
import android.text.TextWatcher;

//文本输入事件
class BillAmountWatcher implements TextWatcher {
	final BillActivity activity;

	BillAmountWatcher(BillActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// 1.先去查找小数点的位置
		int posDot = s.toString().indexOf(".");
		if (posDot <= 0)
			return;
		// Example: in "12.345" the dot is at 2 and 6-2-1 = 3 decimals remain, so delete(5, 6)
		// leaves "12.34". Editing the Editable runs this watcher again, so a pasted "1.2345" loses
		// one digit per pass until "1.23"; a dot at 0 or no dot (-1) skips trimming.
		if (s.toString().length() - posDot - 1 > 2) {
			s.delete(posDot + 3, posDot + 4);
		}
	}
}
