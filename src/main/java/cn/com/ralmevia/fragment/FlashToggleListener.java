package cn.com.ralmevia.fragment;

import android.widget.CompoundButton;

import com.zbar.lib.camera.CameraManager;

class FlashToggleListener implements CompoundButton.OnCheckedChangeListener {

    final QrHomeFragment fragment;

    FlashToggleListener(final QrHomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        // Each toggle makes exactly one call on CameraManager.get(): openLight() when checked,
        // offLight() when unchecked.
        if (isChecked) {
            CameraManager.get().openLight();
        } else {
            CameraManager.get().offLight();
        }
    }
}
