/*
 * Shows one of two QR images with a caption: the two buttons swap the tip text and the drawable in
 * place, and back closes the screen.
 */
package cn.com.ralmevia.fragment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralmevia.R;
import cn.com.ralmevia.application.SoftApplication;
import cn.com.ralmevia.framework.BaseActivity;

import com.androidquery.AQuery;

public class QrCodeActivity extends BaseActivity {
	
	private TextView tipView;
	private ImageView qrImageView;
	
	@Override
	public void initView() {
		SoftApplication.openActivities.add(this);
		setContentView(R.layout.activity_qr);
		query = new AQuery(currentActivity);
	}

	@Override
	public void initData() {

		query.find(R.id.viewTitle).text("二维码");
		query.find(R.id.backButton).clicked(currentActivity, "onClickEvent");
		
		// Both views are looked up once here and reused by every button tap, so initData must run
		// before any click is handled.
		tipView = (TextView) findViewById(R.id.qrTip);
		qrImageView = (ImageView) findViewById(R.id.qrImage);
		query.find(R.id.btnQrCyl).clicked(currentActivity, "onClickEvent");
		query.find(R.id.btnQrWity).clicked(currentActivity, "onClickEvent");
	}
	
	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		// All three buttons share onClickEvent and are told apart only by view id.
		case R.id.btnQrCyl:
			tipView.setText("示例应用微信服务号");
			qrImageView.setImageResource(R.drawable.ic_qr_cyl);
			break;

		case R.id.btnQrWity:
			tipView.setText("示例应用App下载页");
			qrImageView.setImageResource(R.drawable.ic_qr_wity);
			break;
			
		case R.id.backButton:
			finish();
			break;
		default:
			break;
	}

	}
}
