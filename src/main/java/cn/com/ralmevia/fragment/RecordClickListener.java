/*
 * Forwards any click to the record fragment's initDatePicker, passing the fragment's current root
 * view from getView().
 */
package cn.com.ralmevia.fragment;

import android.view.View;

class RecordClickListener implements View.OnClickListener {

    final RecordFragment fragment;

    RecordClickListener(final RecordFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.initDatePicker(fragment.getView());
    }
}
