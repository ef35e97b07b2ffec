/*
 * Lists six fixed bank names in a one-line list and passes item clicks to a
 * BankChoiceClickListener built with this activity; BankBindActivity opens it to pick a bank.
 * initView sets activity, which initData then uses for the adapter, so initView must run first.
 */
package cn.com.ralmevia.fragment.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.com.ralmevia.R;
import cn.com.ralmevia.application.SoftApplication;
import cn.com.ralmevia.framework.BaseActivity;

public class BankChoiceActivity extends BaseActivity{

    Activity activity;
    private ListView bankListView;
    String[] bankNames = new String[] { "工商银行", "农业银行", "招商银行", "中国银行", "光大银行", "浦发银行" };

    @Override
    public void initView(){
        SoftApplication.activityList.add(this);
        setContentView(R.layout.activity_bank_list);
        activity = this;

    }

    @Override
    public void initData(){
        bankListView = (ListView) findViewById(R.id.lv_bank_list);
        bankListView.setOnItemClickListener(new BankChoiceClickListener(this));
        ArrayAdapter arrayListAdapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, bankNames);
        bankListView.setAdapter(arrayListAdapter);

    }

    @Override
    public void onClickEvent(View source){

    }
}
