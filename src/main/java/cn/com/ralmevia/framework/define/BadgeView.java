/*
 * Red oval badge that, when built, takes its target's slot in the parent. It inserts a new
 * FrameLayout at the target's index with the target's layout params, moves the target into it to
 * fill the frame, and stacks itself on top. The badge starts GONE, and its position, color and
 * visibility can change later without touching the hierarchy again.
 */
package cn.com.ralmevia.framework.define;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 未读角标: 把目标控件放进一个 FrameLayout, 角标叠在其上, 默认隐藏 <br>
 */
public class BadgeView extends TextView {

	public static final int POSITION_TOP_LEFT = 1;
	public static final int POSITION_TOP_RIGHT = 2;
	public static final int POSITION_BOTTOM_LEFT = 3;
	public static final int POSITION_BOTTOM_RIGHT = 4;
	public static final int POSITION_CENTER = 5;

	private static final int SIZE = 24;

	/**
	 * Kept as a field so setBadgeBackgroundColor recolors the same drawable the view already
	 * shows.
	 */
	private final GradientDrawable background = new GradientDrawable();

	public BadgeView(Context context, View target) {
		super(context);
		background.setShape(GradientDrawable.OVAL);
		background.setColor(0xFFFF0000);
		setBackgroundDrawable(background);
		setVisibility(View.GONE);

		// Precondition: the target must already sit in a ViewGroup when the badge is built.
		ViewGroup parent = (ViewGroup) target.getParent();
		int index = parent.indexOfChild(target);
		ViewGroup.LayoutParams params = target.getLayoutParams();
		// The index and params are read before removal, so the container lands in exactly the
		// target's place and with its size.
		parent.removeView(target);
		FrameLayout container = new FrameLayout(context);
		parent.addView(container, index, params);
		container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Added after the target so it draws above it; SIZE is in pixels, giving a 24x24 square.
		container.addView(this, new FrameLayout.LayoutParams(SIZE, SIZE));
		// Must come after addView, because setBadgePosition casts the current layout params to
		// FrameLayout.LayoutParams.
		setBadgePosition(POSITION_TOP_RIGHT);
	}

	public void setBadgeBackgroundColor(int color) {
		background.setColor(color);
		invalidate();
	}

	public void setBadgePosition(int position) {
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
		switch (position) {
		case POSITION_TOP_LEFT:
			lp.gravity = Gravity.LEFT | Gravity.TOP;
			break;
		case POSITION_BOTTOM_LEFT:
			lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
			break;
		case POSITION_BOTTOM_RIGHT:
			lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			break;
		case POSITION_CENTER:
			lp.gravity = Gravity.CENTER;
			break;
		// Any unknown value falls back to top right, the same as POSITION_TOP_RIGHT.
		default:
			lp.gravity = Gravity.RIGHT | Gravity.TOP;
			break;
		}
		setLayoutParams(lp);
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}
}
