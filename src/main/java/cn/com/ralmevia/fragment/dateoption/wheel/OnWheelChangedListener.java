package cn.com.ralmevia.fragment.dateoption.wheel;

/**
 * The same two callbacks under the name the activity screens use. WheelView.addListener and
 * WheelView.addChangingListener feed one list, so both kinds are told alike.
 */
public interface OnWheelChangedListener extends OnWheelScrollListener {
}
