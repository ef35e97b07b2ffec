/*
 * Reacts to the result of an update check by the Umeng update agent: it shows the agent's update
 * dialog when a newer version exists, otherwise a toast saying the app is current, that there is
 * no Wi-Fi, or that the check timed out.
 */
package cn.com.ralmevia.fragment;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

import cn.com.ralmevia.util.AppUtils;

class UpdateListener  implements UmengUpdateListener{
			final SettingFragment fragment;

			UpdateListener(SettingFragment fragment) {
				this.fragment = fragment;
			}
	
			@Override
			public void onUpdateReturned(int updateStatus,
					UpdateResponse updateInfo) {
				// A status not matched by these four cases passes through the switch with no
				// feedback to the user.
				switch (updateStatus) {
				case UpdateStatus.Yes: // has update
					UmengUpdateAgent.showUpdateDialog(fragment.getActivity(), updateInfo);
					break;
				case UpdateStatus.No: // has no update
					AppUtils.showToast(fragment.getActivity(), "已经是最新版本");
					break;
				case UpdateStatus.NoneWifi: // none wifi
					AppUtils.showToast(fragment.getActivity(), "没有wifi连接， 只在wifi下更新");
					break;
				case UpdateStatus.Timeout: // time out
					AppUtils.showToast(fragment.getActivity(), "检查超时");
					break;
				}
			}

		}
