/*
 * Shows the parking-lot details screen: onCreateView inflates and titles the layout once, and each
 * onResume posts the collector's id with the app credentials to the parkinfo endpoint, handing the
 * JSON reply to ParkInfoCallback.
 */
package cn.com.ralmevia.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ralmevia.R;
import cn.com.ralmevia.common.ResultDispatcher;
import cn.com.ralmevia.framework.define.LoadingDialog;
import cn.com.ralmevia.framework.util.PreferenceUtils;
import cn.com.ralmevia.util.AppUtils;

import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ParkInfoFragment extends Fragment implements
		View.OnClickListener {
	private View rootView;
	AQuery aq;
	@SuppressLint("HandlerLeak")
	Handler handler = new ParkInfoHandler(this);
	LoadingDialog loadingDialog;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// requestParkInfo uses the AQuery and LoadingDialog built here, so onCreateView must run
		// before the first onResume.
		rootView = View.inflate(getActivity(), R.layout.fragment_parking, null);
		aq=new AQuery(getActivity(),rootView);
		loadingDialog=new LoadingDialog(getActivity());
		initView();
		return rootView;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Requesting on every resume refreshes the details each time the fragment comes back to
		// the foreground.
		requestParkInfo();
	}
	public void initView() {
		aq.find(R.id.tv_heading).text("车场详情");
		aq.find(R.id.ib_heading_back).visibility(View.GONE);
	}
	@Override
	public void onClick(View v) {

	}
	private void requestParkInfo() {
		// With no network nothing is sent and no loading dialog is shown; only the network error
		// is displayed.
		if(AppUtils.isNetworkAvailable(getActivity())){
			loadingDialog.show();
			String url = "http://interface.carlot.example/index.php/Collector/IdeS/parkinfo";
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("appid", ResultDispatcher.appId);
			paramsMap.put("appkey", ResultDispatcher.appKey);
			paramsMap.put("col_id", PreferenceUtils.getString("s_userId"));  
			// 日志中不输出 appkey
			Map<String, String> logParamsMap = new HashMap<String, String>(paramsMap);
			logParamsMap.remove("appkey");
			Log.i("CollectorApp", "ParkInfo-->url-->"+ url+ AppUtils.buildQueryString(logParamsMap));
			aq.ajax(url, paramsMap, JSONObject.class, new ParkInfoCallback(this));
		}else{
			AppUtils.showNetworkError(getActivity());
		}
	
	}
	
}
