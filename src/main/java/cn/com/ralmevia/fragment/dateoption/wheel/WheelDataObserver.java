/*
 * Forwards adapter data-set events to the wheel: a change calls invalidateWheel(false), and an
 * invalidation calls invalidateWheel(true).
 */
package cn.com.ralmevia.fragment.dateoption.wheel;

import android.database.DataSetObserver;

class WheelDataObserver extends DataSetObserver {
    final WheelView wheel;

    WheelDataObserver(WheelView wheelview) {
        super();
        wheel = wheelview;
    }

    @Override
    public void onChanged() {
        wheel.invalidateWheel(false);
    }

    @Override
    public void onInvalidated() {
        wheel.invalidateWheel(true);
    }
}
