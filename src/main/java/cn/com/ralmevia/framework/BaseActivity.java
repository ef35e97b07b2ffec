/*
 * Common base for the app's screens. onCreate records the activity in static fields, adds it to
 * the application's openActivities list, sets the window mode, and then calls initView and
 * initData in that order; onDestroy removes it from the list. Clicks sent to this listener go to
 * onClickEvent, and pause and resume are reported to the Umeng analytics agent.
 */
package cn.com.ralmevia.framework;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.com.ralmevia.application.SoftApplication;
import cn.com.ralmevia.framework.define.LoadingDialog;

import com.androidquery.AQuery;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * These static fields hold the most recently created activity; each onCreate overwrites them,
     * and destroy does not clear them.
     */
    public static Activity currentActivity;
    public static Activity context;
    protected Resources resources;
    protected SoftApplication app;
    public boolean fullScreen;
    public AQuery query;
    public LoadingDialog helper;

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onClick(View v) {
        onClickEvent(v);
    }

    public abstract void onClickEvent(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        context = this;
        resources = this.getResources();
        app = (SoftApplication) this.getApplicationContext();
        SoftApplication.openActivities.add(this);
        // fullScreen is read only here, so it must be set before super.onCreate runs;
        // requestWindowFeature must be called before content is set, which is why this comes
        // before initView.
        if(fullScreen){
            setFullScreen(true);
        }else{
            setFullScreen(false);
        }
        // initView runs first, so initData can use the views it set up.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the activity here keeps openActivities to screens that have not been destroyed.
        SoftApplication.openActivities.remove(this);
    }

    /**
     * Both branches hide the title bar; only true also sets the fullscreen window flag.
     */
    public void setFullScreen(boolean status){
        if(status){
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }else{
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Umeng analytics session tracking
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics session tracking
        MobclickAgent.onResume(this);
    }
}
