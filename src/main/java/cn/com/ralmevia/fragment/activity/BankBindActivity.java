/*
 * Adds or edits the user's bank card, with the mode chosen by the isBankBind intent extra: "yes"
 * means add, and anything else, including a missing extra, means edit. On the commit button the
 * three input fields are checked in order. Their values go, with appid, appkey and the stored
 * s_userId, to the bankcard endpoint when adding or the savecard endpoint when editing. Tapping
 * the bank field opens BankChoiceActivity, and the chosen name comes back through
 * onActivityResult. query and helper, set in initView, are used by both request methods.
 */
package cn.com.ralmevia.fragment.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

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

@SuppressLint("ResourceAsColor")
public class BankBindActivity extends BaseActivity{

    private EditText depositInput;

    @SuppressLint("HandlerLeak")
    Handler handler = new BankBindHandler(this);

    /**
     * 
     * @function:绑定银行卡
     */
    private void bindBankCard(){
        if(!AppUtils.isNetworkAvailable((Context) currentActivity)){
            AppUtils.showNetworkError(currentActivity);
        }else{
            // Fields are checked in the order holder, bank, card number, and the first empty one
            // raises a toast and stops the request. Only zero length fails, so a field holding
            // just spaces passes.
            if(query.find(R.id.et_bankcard_deposit).getText().length() == 0){
                AppUtils.showToast(currentActivity, "请输入持卡人^_<！");
            }else if(query.find(R.id.et_bankcard_bankty).getText().length() == 0){
                AppUtils.showToast(currentActivity, "请输入开户银行^_<！");
            }else if(query.find(R.id.et_bankcard_banknumber).getText().length() == 0){
                AppUtils.showToast(currentActivity, "请输入银行卡号^_<！");
            }else{
                // helper is the LoadingDialog created in initView, shown only once all three
                // fields are non-empty.
                helper.show();
                Map params = new HashMap();
                params.put("appid", ResultDispatcher.appId);
                params.put("appkey", ResultDispatcher.appKey);
                params.put("col_id", PreferenceUtils.getString("s_userId"));
                params.put("bankcard", query.find(R.id.et_bankcard_banknumber).getText().toString());
                params.put("bankname", query.find(R.id.et_bankcard_bankty).getText().toString());
                params.put("deposit", query.find(R.id.et_bankcard_deposit).getText().toString());
                Log.i("miao", "Binkcard  绑定银行卡的-->urlhttps://interface.service.example/index.php/Collector/IdeS/bankcard");
                query.ajax("https://interface.service.example/index.php/Collector/IdeS/bankcard", params, JSONObject.class,
                        new BankAddCallback(this));
            }
        }
    }

    /**
     * 
     * @function:修改已经绑定的银行卡
     */
    private void saveBankCard(){
        // Same checks as bindBankCard, in the same order, flattened into one chain with the
        // network test.
        if(!AppUtils.isNetworkAvailable((Context) currentActivity)){
            AppUtils.showNetworkError(currentActivity);
        }else if(query.find(R.id.et_bankcard_deposit).getText().length() == 0){
            AppUtils.showToast(currentActivity, "请输入持卡人^_<！");
        }else if(query.find(R.id.et_bankcard_bankty).getText().length() == 0){
            AppUtils.showToast(currentActivity, "请输入开户银行^_<！");
        }else if(query.find(R.id.et_bankcard_banknumber).getText().length() == 0){
            AppUtils.showToast(currentActivity, "请输入银行卡号^_<！");
        }else{
            helper.show();
            Map params = new HashMap();
            params.put("appid", ResultDispatcher.appId);
            params.put("appkey", ResultDispatcher.appKey);
            params.put("col_id", PreferenceUtils.getString("s_userId"));
            params.put("bankcard", query.find(R.id.et_bankcard_banknumber).getText().toString());
            params.put("bankname", query.find(R.id.et_bankcard_bankty).getText().toString());
            params.put("deposit", query.find(R.id.et_bankcard_deposit).getText());
            // info_id, read from preferences, is the one parameter that savecard gets and bankcard
            // does not.
            params.put("info_id", PreferenceUtils.getString("info_id")); // 这个信息id
            Log.i("miao", "Binkcard  修改银行卡-->urlhttps://interface.service.example/index.php/Collector/IdeS/savecard");
            query.ajax("https://interface.service.example/index.php/Collector/IdeS/savecard", params, JSONObject.class,
                    new BankModifyCallback(this));
        }
    }

    @Override
    public void initView(){
        SoftApplication.activityList.add(currentActivity);
        setContentView(R.layout.activity_bind_bank_card);

        query = new AQuery(currentActivity);
        helper = new LoadingDialog(currentActivity);
    }

    @Override
    public void initData(){
        depositInput = (EditText) findViewById(R.id.et_bankcard_deposit);
        // Calling "yes".equals avoids a null check: a missing extra gives null and falls into the
        // edit branch.
        if("yes".equals(getIntent().getStringExtra("isBankBind"))){ // 如果是添加银行卡
            query.find(R.id.tv_top_center).text("添加银行卡"); // 设置标题栏中间文本
            query.find(R.id.tv_bankcard_commit).text("完成绑定");
            depositInput.setFocusable(true); // 可以获得焦点
            depositInput.setTextColor(getResources().getColor(R.color.blue));
        }else{ // 如果是修改银行卡
            query.find(R.id.tv_top_center).text("修改银行卡"); // 设置标题栏中间文本
            query.find(R.id.tv_bankcard_commit).text("完成修改");
            // In edit mode the holder name is filled from the cached deposit preference and made
            // unfocusable, so only bank and card number are meant to change.
            depositInput.setText(PreferenceUtils.getString("deposit"));
            depositInput.setFocusable(false); // 不可以获得焦点
            depositInput.setTextColor(getResources().getColor(R.color.xiugai));
        }

        query.find(R.id.iv_top_left).clicked(currentActivity, "onClickEvent"); // 左上角按钮的点击事件
        query.find(R.id.tv_bankcard_commit).clicked(currentActivity, "onClickEvent");
        query.find(R.id.et_bankcard_bankty).clicked(currentActivity, "onClickEvent");

    }

    /**
     * 当选择框结束，并返回数据的时候调用此方法；
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only result code 1 copies the bank extra into the field. Any other code, such as 0
        // (Activity.RESULT_CANCELED) after a back press, leaves the field as it was. The request
        // code is not looked at.
        if(resultCode == 1){
            query.find(R.id.et_bankcard_bankty).text(data.getStringExtra("bank"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClickEvent(View source){

        switch(source.getId()){
            case R.id.iv_top_left: // 返回图标的点击事件
                finish();
            break;
            case R.id.tv_bankcard_commit: // 添加银行卡的情况
                // The mode test repeats the rule used in initData, so the button text and the
                // request sent always agree.
                if("yes".equals(getIntent().getStringExtra("isBankBind"))){
                    bindBankCard();
                }else{
                    saveBankCard();
                }
                break;
            case R.id.et_bankcard_bankty:
                // Request code 0 is never checked in onActivityResult, which reacts to the result
                // code alone.
                startActivityForResult(new Intent(currentActivity, BankChoiceActivity.class), 0);
            break;
            default:
            break;
        }
    }

}
