/*
 * Stand-in for the sign-in service, which is not rebuilt here: CommonUtils.startLogin opens this
 * screen, and its one button 登录 counts as a successful sign-in (LOGINFLAG=true) and closes it.
 */
package com.raltaro.kangmeishangjiayh.signin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltaro.kangmeishangjiayh.base.BaseApplication;

public class SignInActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView noteTv = new TextView(this);
        noteTv.setText("登录服务的替身：点击登录即视为已登录");
        layout.addView(noteTv);
        Button loginBtn = new Button(this);
        loginBtn.setId(android.R.id.button1);
        loginBtn.setText("登录");
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.mSharedPrefConfigUtil.putBoolean("LOGINFLAG", true);
                BaseApplication.mSharedPrefConfigUtil.commit();
                finish();
            }
        });
        layout.addView(loginBtn);
        setContentView(layout);
    }
}
