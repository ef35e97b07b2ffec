/*
 * Handles one page of a month's withdrawal history: each entry of data.transferlist becomes a
 * WithdrawListEntity with a masked card and status label, read state comes from TixianDao for the
 * current month, and the list goes to WithDrawDetailActivity's handler. It also advances
 * activity.page and can chain further loads; failures post 70, 71 or 78.
 */
package cn.com.ralmevia.fragment.activity;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.com.ralmevia.fragment.entity.WithdrawListEntity;
import cn.com.ralmevia.framework.storage.TixianDao;
import cn.com.ralmevia.framework.util.PreferenceUtils;

class WithDrawDetailCallback extends AjaxCallback {
	final WithDrawDetailActivity activity;
	/**
	 * Month this request loads; it decides where read state comes from and is reused by chained
	 * loads.
	 */
	private final String month;
	WithDrawDetailCallback(WithDrawDetailActivity activity, String month){
		this.activity = activity;
		this.month = month;
	}

	public void handleResult(String url, JSONObject json, AjaxStatus status) {

		super.callback(url, json, status);
		// The dialog is dismissed before parsing, so it closes even when a JSONException is
		// caught below (which posts 71).
		activity.helper.dismiss();
		try {
			if (json != null) {
				String statusCode = json.getString("error");
				if (statusCode.equals("0")) {
					Log.e("lxc", "tixianqiangqing-->0-->:" + "验证失败（ID或KEY错误）");
					activity.handler.sendEmptyMessage(78);
				} else if (statusCode.equals("1")) {
					TixianDao dao = new TixianDao(WithDrawDetailActivity.context);
					Log.e("lxc", "tixianqiangqing-->1-->" + "验证成功"
							+ json.toString());
					JSONObject data = json.getJSONObject("data");
					data.getString("num");
					int page = data.getInt("page");
					JSONArray transferlist = data.getJSONArray("transferlist");
					if (transferlist != null && transferlist.length() != 0) {
						List<WithdrawListEntity> listEntitys = new ArrayList<WithdrawListEntity>();
						for (int i = 0; i < transferlist.length(); i++) {
							WithdrawListEntity listEntity = new WithdrawListEntity();
							JSONObject item = transferlist
									.getJSONObject(i);
							String cardno = item
									.getString("cardno");
							// Only the last six characters show: "6222021234567890" becomes
							// "***567890". A shorter cardno makes substring throw
							// StringIndexOutOfBoundsException, which is not caught here.
							String last = cardno.substring(cardno
									.length() - 6, item
									.getString("cardno").length());
							listEntity.setId(item.getString("id"));
							// Overwritten for every entry, so trf_id ends up holding the last
							// entry's id.
							PreferenceUtils.putString("trf_id",listEntity.getId());
							listEntity.setCardno("***" + last);
							listEntity.setMoney(item.getString("money"));
							listEntity.setTime(item.getString("time"));
							String withdrawStatus = item.getString("status");
							if (withdrawStatus.equals("0")) {
								listEntity.setStatus("处理中...");
							} else if (withdrawStatus.equals("1")) {
								listEntity.setStatus("成功");
							} else {
								listEntity.setStatus("失败");
							}
							// In the current month a new id is inserted with read state "1" if it
							// is this response's first entry and "2" otherwise, then the stored
							// state is read back; other months get "2".
							if(activity.isCurrentMonth(month)){
								if(!dao.exists(listEntity.getId())){
									if(i==0){
										dao.insertTixian(listEntity.getId(), listEntity.getCardno(), listEntity.getMoney(), listEntity.getMoney(), listEntity.getTime(), "1");
									}else{
										dao.insertTixian(listEntity.getId(), listEntity.getCardno(), listEntity.getMoney(), listEntity.getMoney(), listEntity.getTime(), "2");
									}
								}
								listEntity.setIsRead(dao.getReadState(listEntity.getId()));
							}else{
								listEntity.setIsRead("2");
							}
							listEntitys.add(listEntity);
						}
						Log.e("lxc","tixianqiangqing-->1-->"+"验证成功" + listEntitys.size());
						// Page 1 goes out as what 1 and later pages as what 3, so the handler can
						// tell a first page from a following one.
						if (page == 1) {
							activity.handler.sendMessage(activity.handler.obtainMessage(
									1, listEntitys));
						} else {
							activity.handler.sendMessage(activity.handler.obtainMessage(
									3, listEntitys));
						}
						// While restorePages is above zero each response uses one and starts
						// another load, so restorePages = 2 leads to two further requests; an
						// empty list posts 0 and ends the chain.
						activity.page = page + 1;
						if (activity.restorePages > 0) {
							activity.restorePages--;
							activity.loadTransfers(month);
						}
					} else {
						activity.handler.sendEmptyMessage(0);
					}
				} else {
					Log.e("lxc", "tixianxiangqing--->9--->" + "数据库异常");
					activity.handler.sendEmptyMessage(71);
				}
			} else {
				activity.handler.sendEmptyMessage(70);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(71);
		}

	}


	@Override
	public void callback(String url, Object json, AjaxStatus status) {

		handleResult(url, (JSONObject) json, status);
	}

}
