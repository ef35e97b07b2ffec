/*
 * Countdown that runs while the get-code button waits for a resend. Each tick rewrites the button
 * label with the seconds left, in grey at 15sp. When it finishes, it makes the button clickable
 * again and restores the "获取验证码" label, its colour and 18sp.
 */
package cn.com.ralmevia;

import android.os.CountDownTimer;

class LoginCountDownTimer extends CountDownTimer {
	
	final LoginActivity activity;

	LoginCountDownTimer(LoginActivity loginActivity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		
		activity = loginActivity;
	}

	@Override
	public void onFinish() {
		activity.query.find(R.id.login_getVerifyBtn).clickable(true);
		activity.query.find(R.id.login_getVerifyBtn).text("获取验证码");
		activity.query.find(R.id.login_getVerifyBtn).textColor(activity.getResources().getColor(R.color.color_333333));
		activity.query.find(R.id.login_getVerifyBtn).textSize(18);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division rounds down; for example, 59,800 ms left shows as 59秒.
		activity.query.find(R.id.login_getVerifyBtn).text("重新发送（" + millisUntilFinished / 1000 + "秒）");
		activity.query.find(R.id.login_getVerifyBtn).textColor(activity.getResources().getColor(R.color.button_shape_opt_gray));
		activity.query.find(R.id.login_getVerifyBtn).textSize(15);
	}

}
