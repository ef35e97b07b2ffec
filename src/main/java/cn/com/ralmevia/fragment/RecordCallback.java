/*
 * Handles the JSON reply to a record query: it dismisses the fragment's loading dialog and reports
 * the outcome to recordHandler. Message 70 means no JSON arrived, 78 means "error" was "0", 0
 * means an empty "data" array, and 1 follows filling fragment.records with one DetailEntity per
 * array element. An "error" value other than "0" or "1" sends no message.
 */
package cn.com.ralmevia.fragment;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import cn.com.ralmevia.fragment.entity.DetailEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class  RecordCallback extends AjaxCallback<JSONObject>{
				final RecordFragment fragment;

				RecordCallback(RecordFragment fragment) {
					this.fragment = fragment;
				}
				@Override
				public void callback(String url, JSONObject jsonObject,
						AjaxStatus status) {
					handleResponse(url, jsonObject, status);
				}
			    /**
			     * A JSONException, for instance a missing key, is only printed, so recordHandler
			     * receives no message in that case.
			     */
			    public void handleResponse(String url, JSONObject json, AjaxStatus status){
			    	fragment.loadingDialog.dismiss();
			        try {
			        	//无网络则json为空
						if(json != null){
			        		String statusCode = json.getString("error");
			        		Log.e("kira", "TodayCharge-->statusCode："+statusCode);
			        		if(statusCode.equals("0")){
			        			Log.e("kira", "TodayCharge-->0-->验证失败");
			        			fragment.recordHandler.sendEmptyMessage(78);
			        		}else if(statusCode.equals("1")){
			        			Log.e("kira", "TodayCharge-->1-->验证成功");
			        			JSONArray jsonArray = json.getJSONArray("data");
			        			Log.i("milo", "我的数组为："+ jsonArray);
			        			if (jsonArray == null||jsonArray.length()==0) {
			        				fragment.recordHandler.sendMessage(fragment.recordHandler.obtainMessage(0));
								} else {
									// Each successful reply replaces records with a new list, so
									// rows from earlier queries are not kept.
									fragment.records = new ArrayList<DetailEntity>();
									for (int i = 0; i < jsonArray.length(); i++) {
										DetailEntity tmpRecord = new DetailEntity();
										JSONObject obj = jsonArray.getJSONObject(i);
										// An empty or "null" card number shows 未绑卡; otherwise two
										// asterisks precede the last six characters, for example
										// "6222001234567890" becomes "**567890".
										if("null".equals(obj.getString("cardno").toString())||"".equals(obj.getString("cardno").toString())){
											tmpRecord.setTitle("未绑卡");
										}else{
											tmpRecord.setTitle("**"+obj.getString("cardno").substring(obj.getString("cardno").length() - 6, obj.getString("cardno").length()));
										}
										// Values go to differently named setters: entertime to
										// status, exittime to money, money to time and username to
										// id; readers of DetailEntity must use the same pairing.
										tmpRecord.setStatus(obj.getString("entertime"));
										tmpRecord.setMoney(obj.getString("exittime"));
										// A "null" amount is stored as "0.00".
										if("null".equals(obj.getString("money"))){
											tmpRecord.setTime("0.00");
										}else{
											tmpRecord.setTime(obj.getString("money"));
										}
										tmpRecord.setId(obj.getString("username"));
										fragment.records.add(tmpRecord);
										Log.i("milo", "我的集合为："+ fragment.records);
									}
									fragment.recordHandler.sendEmptyMessage(1);
								}
			        		}
			        	}else{
			        		//无网络则json为空
		        			fragment.recordHandler.sendEmptyMessage(70);
		        		}
					} catch (JSONException e) {
						e.printStackTrace();
					}
			    }
		}
