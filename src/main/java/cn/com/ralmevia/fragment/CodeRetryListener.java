/*
 * On confirmation, posts code_decode_restart to the static decodeHandler held by QrHomeFragment.
 */
package cn.com.ralmevia.fragment;

import cn.com.ralmevia.R;
import cn.com.ralmevia.util.DialogCallback;

class CodeRetryListener implements DialogCallback {

    public void onConfirm() {
        QrHomeFragment.decodeHandler.sendEmptyMessage(R.id.code_decode_restart);
    }

}
