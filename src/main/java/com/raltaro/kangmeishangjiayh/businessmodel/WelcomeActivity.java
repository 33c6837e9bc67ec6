/*
 * Splash screen that opens MainActivity and then finishes itself. On first launch it first shows a
 * consent dialog. initViews empties SELECT_CITY whenever a CITY other than the default is stored.
 * loadData reads the XIEYIFLAG preference. If the flag is unset, a non-cancelable WelcomeDialog
 * waits for its click callback, which saves the flag, runs third-party setup and then navigates.
 * Otherwise navigation happens after a one-second delay.
 */
package com.raltaro.kangmeishangjiayh.businessmodel;

import android.content.Intent;
import android.os.Handler;

import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.base.BaseActivity;
import com.raltaro.kangmeishangjiayh.base.BaseApplication;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.popupwindow.WelcomeDialog;

/**
 * 欢迎
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * Holds the delayed start of MainActivity; a splash closed before it runs removes it.
     */
    private final Handler handler = new Handler();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_welcome;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected void initViews() {
        // getString falls back to 未知 when CITY is absent, so a missing CITY and a stored 未知 both
        // skip the reset.
        if (!BaseApplication.mSharedPrefConfigUtil.getString("CITY","未知").equals("未知")) {
            BaseApplication.mSharedPrefConfigUtil.putString("SELECT_CITY","");
            BaseApplication.mSharedPrefConfigUtil.commit();
        }
    }

    @Override
    protected void loadData() {
        //第一次登录显示协议弹框
        if (!BaseApplication.mSharedPrefConfigUtil.getBoolean("XIEYIFLAG",false)) {
            WelcomeDialog dialog = new WelcomeDialog(mContext);
            dialog.setCancelable(false);
            dialog.onStartDiglog();
            dialog.setOnClick(new WelcomeDialog.OnClick() {
                @Override
                public void onClickListener() {
                    // The flag is committed before initThirdConfig runs, so third-party setup
                    // happens only after consent, and later launches take the delayed path.
                    BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG",true);
                    BaseApplication.mSharedPrefConfigUtil.commit();
                    BaseApplication.getInstance().initThirdConfig();
                    gotoMain();
                }
            });

        } else {
            // The Handler posts to the thread that runs loadData; the 1000 ms delay keeps the
            // splash on screen for one second.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gotoMain();
                }
            }, 1000);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    //跳转页面

    private void gotoMain() {
        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back in MainActivity does not
        // return here.
        finish();
    }

}
