/*
 * Thin BadgeView subclass whose showBadge and hideBadge only forward to show and hide, adding no
 * state.
 */
package cn.com.ralmevia.framework.define;

import android.content.Context;
import android.view.View;

/**
 * 底部"我的"页签上的未读角标 <br>
 */
public class UnreadBadgeView extends BadgeView {

	public UnreadBadgeView(Context context, View target) {
		super(context, target);
	}

	public void showBadge() {
		show();
	}

	public void hideBadge() {
		hide();
	}
}
