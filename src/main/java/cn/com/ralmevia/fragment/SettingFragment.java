/*
 * Builds the settings screen. onCreateView inflates the layout and creates the AQuery bound to it,
 * then calls initViews and showVersion, so query must exist before either runs. initViews wires
 * four rows to onClick and shows the billing mode stored under isOnlyPay. onClick dispatches by
 * view id to the Umeng update check, the pay-model screen, a call confirmation dialog, or logout.
 * The update, download and dialog listeners are small classes holding a back reference to this
 * fragment.
 */
package cn.com.ralmevia.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ralmevia.LoginActivity;
import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.activity.PayModelActivity;
import cn.com.ralmevia.framework.util.PreferenceUtils;
import cn.com.ralmevia.util.AppUtils;

import com.androidquery.AQuery;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;

/**
 * Settings 页面
 */
public class SettingFragment extends Fragment implements View.OnClickListener {
	/**
	 * Bound to rootView in onCreateView; every find call in this class depends on it.
	 */
	private AQuery query;
	public View rootView;
	
	public void initViews() {
		query.find(R.id.head_title).text("设置");
		query.find(R.id.head_tvRightView).visibility(View.GONE);
		query.find(R.id.setting_layoutSwitch).clicked(this, "onClick");
		query.find(R.id.setting_layoutCkUpdate).clicked(this, "onClick");
		query.find(R.id.setting_layoutPayModel).clicked(this, "onClick");
		query.find(R.id.setting_layoutServers).clicked(this, "onClick");
		/**显示当前的计费方式*/
		String payModeLabel = PreferenceUtils.getBoolean("isOnlyPay") ? "仅收费" : "计时+收费";
		query.find(R.id.setting_tvBillingWay).text(payModeLabel);
	}
	
	public void showVersion() {
		try {
			// Reads the versionName of this app's own package from PackageManager; an empty name
			// is displayed as V1.0.0 instead.
			String versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
			query.find(R.id.setting_tvAppVersion).text("V" + versionName);
			if (versionName.isEmpty()) {
				query.find(R.id.setting_tvAppVersion).text("V1.0.0");
			} else {
				query.find(R.id.setting_tvAppVersion).text("V" + versionName);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public void checkUpdate() {
		AppUtils.showToast(getActivity(), "正在检查更新，请稍候...");
		// Every agent setting is applied before update starts: no Wi-Fi-only restriction and
		// automatic popup turned off, with the check result delivered to updateListener.
		UmengUpdateAgent.setUpdateCheckConfig(true);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(updateListener);
		UmengUpdateAgent.setDownloadListener(new SettingUpdateListener(this));
		UmengUpdateAgent.setDialogListener(new UpdateStatusListener(this));
		UmengUpdateAgent.update(getActivity());
	}

	/**友盟的更新监听*/
	UmengUpdateListener updateListener = new UpdateListener(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_layoutCkUpdate:
			checkUpdate();
			break;
		case R.id.setting_layoutPayModel:
			PayModelActivity.setStatusView(query.find(R.id.setting_tvBillingWay).getTextView());
			AppUtils.startActivityForResultless(getActivity(), PayModelActivity.class, false);
			break;
		case R.id.setting_layoutServers:
			AppUtils.showConfirmDialog(getActivity(), 
					R.layout.dialog_call, 
					"请联系示例收费客服", "400-000-0000", 
					new DialListener(this));
			break;
		case R.id.setting_layoutSwitch:
			/**退出登录*/
			PreferenceUtils.putBoolean("isLogined", false);
			AppUtils.startActivityForResultless(getActivity(), LoginActivity.class, true);
			break;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = View.inflate(getActivity(), R.layout.fragment_setting, null);
		// Bound to the activity and rootView, so find calls resolve ids inside this fragment's
		// layout.
		query = new AQuery(getActivity(), rootView);
		initViews();
		showVersion();
		return rootView;
	}
}
