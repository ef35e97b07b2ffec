/*
 * EditText that listens to its own text. markInvalid paints the hint a fixed red and takes focus,
 * and the first non-empty edit restores the hint color captured at construction.
 */
package cn.com.ralmevia.framework.define;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 输入框, 输入有误时提示文字变红, 重新输入后恢复 <br>
 */
public class ClearEditText extends EditText implements TextWatcher {

	private static final int INVALID_COLOR = 0xFFE53935;

	private int hintColor;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.editTextStyle);
		// Read before any markInvalid call, so this is the normal hint color to return to.
		hintColor = getCurrentHintTextColor();
		addTextChangedListener(this);
	}

	/**
	 * 标记输入有误
	 */
	public void markInvalid() {
		setHintTextColor(INVALID_COLOR);
		requestFocus();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Deleting back to empty keeps the current hint color; only typed text restores it.
		if (s.length() > 0) {
			setHintTextColor(hintColor);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
