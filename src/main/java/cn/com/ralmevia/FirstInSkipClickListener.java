/*
 * Click handler for the notice dialog's other choice, all modes. It stores isOnlyPay as false,
 * swaps in QrHomeFragment, and then sets isFirstIn before dismissing the same shared notice dialog
 * as the pay-only choice.
 */
package cn.com.ralmevia;

import android.view.View;

import cn.com.ralmevia.fragment.QrHomeFragment;
import cn.com.ralmevia.framework.util.PreferenceUtils;

// 选择全部模式并进入扫码主页
class FirstInSkipClickListener implements View.OnClickListener{ 

    final MainActivity activity;
    FirstInSkipClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // 类别为all，表示是全部
        PreferenceUtils.putBoolean("isOnlyPay", false);
        activity.switchFragment(new QrHomeFragment());
        
        PreferenceUtils.putBoolean("isFirstIn", true);
        activity.noticeDialog.dismiss();
    }
    
}
