package cn.com.ralmevia.fragment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

//item的监听器
class BankChoiceClickListener implements AdapterView.OnItemClickListener{
	final BankChoiceActivity activity;

	BankChoiceClickListener(BankChoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {// 参数说明：parent表ListView,view表点击的当前项,
						// position是当前项目的索引，id是当前项目的id，
		Intent data = new Intent();
		// The list order must match bankNames, since position indexes it directly.
		data.putExtra("bank", activity.bankNames[position]);
		// The result goes back from this screen with code 1 and the chosen name under "bank".
		activity.activity.setResult(1, data);
		activity.finish();
	}
}
