/*
 * Opens the bundled asset image ptdb_img.png and hands its stream to a BigView under a titled bar;
 * this screen has no presenter and loads no remote data.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home;

import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.base.BaseActivity;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.view.BigView;

import java.io.IOException;
import java.io.InputStream;

public class PtdbRollImageActivity extends BaseActivity {

    String flag;

    @Override
    protected void initViews() {
        initTitle(true,true,"安全保障");
        flag = getIntent().getStringExtra("flag");
        BigView mBigView = findViewById(R.id.big_view);
        // The stream is declared outside the try so finally can close it; it stays null if open
        // fails, which the null check covers, and any failure is only printed with
        // printStackTrace.
        InputStream inputStream = null;
        try {
            inputStream = getAssets().open("ptdb_img.png");
            mBigView.setImage(inputStream);

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            try {
                if(inputStream!=null)
                    inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_ptdb_roll_img;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }
}
