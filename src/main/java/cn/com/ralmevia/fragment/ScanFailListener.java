/*
 * Confirming this dialog callback sends the code_decode_restart message to the decodeHandler that
 * QrHomeFragment holds statically.
 */
package cn.com.ralmevia.fragment;

import cn.com.ralmevia.R;
import cn.com.ralmevia.util.DialogCallback;

class ScanFailListener implements DialogCallback {

    final QrHomeFragment fragment;

    ScanFailListener(final QrHomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onConfirm() {
        QrHomeFragment.decodeHandler.sendEmptyMessage(R.id.code_decode_restart);
    }

}
