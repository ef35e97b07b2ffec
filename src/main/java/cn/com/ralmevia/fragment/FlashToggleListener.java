package cn.com.ralmevia.fragment;

import android.widget.CompoundButton;

class FlashToggleListener implements CompoundButton.OnCheckedChangeListener {

    final QrHomeFragment fragment;

    FlashToggleListener(final QrHomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        // Each toggle makes exactly one call on com.zbar.lib.a.c.a(): f() when checked, g() when
        // unchecked.
        if (isChecked) {
            com.zbar.lib.a.c.a().f();
        } else {
            com.zbar.lib.a.c.a().g();
        }
    }
}
