/*
 * Dialog callback that restarts decoding by sending code_decode_restart to
 * QrHomeFragment.decodeHandler.
 */
package cn.com.ralmevia.fragment;

import cn.com.ralmevia.R;
import cn.com.ralmevia.util.DialogCallback;

class NfcRetryListener implements DialogCallback {

    public void onConfirm() {
        QrHomeFragment.decodeHandler.sendEmptyMessage(R.id.code_decode_restart);
    }
}
