/*
 * Click handler for the first-launch notice dialog that picks pay-only scanning. It writes
 * isOnlyPay and isFirstIn as true, swaps in QrHomeFragment, and then dismisses the activity's
 * notice dialog, so both flags are saved before the dialog goes away.
 */
package cn.com.ralmevia;

import android.view.View;

import cn.com.ralmevia.fragment.QrHomeFragment;
import cn.com.ralmevia.framework.util.PreferenceUtils;

// 选择仅支付模式并进入扫码主页
class FirstInConfirmClickListener implements View.OnClickListener {

    final MainActivity activity;

    FirstInConfirmClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // 单独类别，表示是纯支付扫描类型
        PreferenceUtils.putBoolean("isOnlyPay", true);
        PreferenceUtils.putBoolean("isFirstIn", true);
        activity.switchFragment(new QrHomeFragment());
        activity.noticeDialog.dismiss();
    }
    
}
