/*
 * Shows the user's saved bank card. initData first fills the views with cached values from
 * PreferenceUtils. Every onResume then sends appid, appkey and the stored s_userId to the bankinfo
 * endpoint and hands the JSON reply to a BankInfoCallback built with this activity. A loading
 * dialog is shown just before the request goes out. The top-right button opens BankBindActivity in
 * edit mode, and the top-left one closes the screen; query and progressDialog are created in
 * initView, so it must run before onResume.
 */
package cn.com.ralmevia.fragment.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import cn.com.ralmevia.R;
import cn.com.ralmevia.application.SoftApplication;
import cn.com.ralmevia.common.ResultDispatcher;
import cn.com.ralmevia.framework.BaseActivity;
import cn.com.ralmevia.framework.define.LoadingDialog;
import cn.com.ralmevia.framework.util.PreferenceUtils;
import cn.com.ralmevia.util.AppUtils;

import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BankActivity extends BaseActivity{

    LoadingDialog progressDialog;

    @SuppressLint("HandlerLeak")
    Handler handler = new BankHandler(this);

    /**
     * 获取用户的银行信息
     */
    private void loadBankInfo(){
        // With no network only an error is shown; no dialog or request is started, so the screen
        // keeps the cached values.
        if(!AppUtils.isNetworkAvailable((Context) currentActivity)){
            AppUtils.showNetworkError(currentActivity);
        }else{
            // 弹出请求数据框
            progressDialog.show();
            Map params = new HashMap();
            params.put("appid", ResultDispatcher.appId);
            params.put("appkey", ResultDispatcher.appKey);
            // col_id comes from the preference key s_userId, the same key BankBindActivity sends
            // for the same parameter.
            params.put("col_id", PreferenceUtils.getString("s_userId"));
            Log.i("miao", "获取银行卡的信息-->urlhttps://interface.service.example/index.php/Collector/IdeS/bankinfo");
            query.ajax("https://interface.service.example/index.php/Collector/IdeS/bankinfo", params, JSONObject.class,
                    new BankInfoCallback(this));
        }
    }

    @Override
    public void initView(){
        SoftApplication.activityList.add(currentActivity);
        setContentView(R.layout.activity_bank_info);

        query = new AQuery(currentActivity);
        progressDialog = new LoadingDialog(currentActivity);

    }

    @Override
    public void initData(){
        query.find(R.id.tv_top_center).text("我的银行卡"); // 设置标题栏中间文本
        query.find(R.id.iv_top_left).clicked(currentActivity, "onClickEvent"); // 左上角按钮的点击事件
        query.find(R.id.tv_top_right).visibility(View.VISIBLE);// 设置标题栏中右上角的按钮的显示与隐藏
        query.find(R.id.tv_top_right).clicked(currentActivity, "onClickEvent"); // 右上角按钮的点击事件
        query.find(R.id.tv_top_right).text("修改");
        // These labels come straight from cached preference keys, so they show whatever was last
        // stored, even before the request has answered.
        query.find(R.id.item_bank_name).text(PreferenceUtils.getString("bankName"));
        query.find(R.id.item_bank_id).text(PreferenceUtils.getString("banknum"));
        query.find(R.id.item_bank_deposit).text(PreferenceUtils.getString("deposit"));
    }

    @Override
    public void onClickEvent(View source){
        switch(source.getId()){
        case R.id.iv_top_left:
            finish();
            break;

        case R.id.tv_top_right:
            // Passing "no" for isBankBind makes BankBindActivity open in edit mode rather than add
            // mode.
            AppUtils.startActivityWithStringExtra(currentActivity, BankBindActivity.class, "isBankBind", "no", false);
            break;

        default:
            break;
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Loading here rather than once at creation refreshes the card each time the screen comes
        // back, for example after returning from BankBindActivity.
        loadBankInfo();
    }

}
