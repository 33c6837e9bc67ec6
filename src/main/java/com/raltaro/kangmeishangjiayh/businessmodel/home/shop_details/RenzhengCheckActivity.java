/*
 * Gates viewing a shop's qualification image behind a verification code. On start it reads the
 * image path from the launching intent and asks the presenter for a code image. The presenter
 * answers through onVerificationSuccess, which keeps the returned bean and shows its image.
 * Tapping the image asks for a fresh code. Tapping the confirm view sends the bean's id and the
 * typed text to the presenter, and onVerificationResultSuccess then either opens
 * RenzhengSelectActivity with the same path or shows an error toast.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.base.BaseActivity;
import com.raltaro.kangmeishangjiayh.bean.RenzhengSelectCheckBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.RenzhengContract;
import com.raltaro.kangmeishangjiayh.businessmodel.presenter.RenzhengPresenter;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.utils.CheckUtils;
import com.raltaro.kangmeishangjiayh.utils.ImageManager;
import com.raltaro.kangmeishangjiayh.utils.MyToast;

public class RenzhengCheckActivity extends BaseActivity<RenzhengPresenter> implements RenzhengContract.zizhirenzhengView {
    EditText codeEt;
    ImageView codeImg;
    TextView sureTv;

    /**
     * Holds the latest bean from the presenter. Each refresh replaces it, so the id sent with the
     * typed code belongs to the image currently on screen.
     */
    RenzhengSelectCheckBean ziZhiCheckBean;
    /**
     * This path is not used here; it is only passed on unchanged to RenzhengSelectActivity.
     */
    String zizhiPath;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_renzhengselect_check;
    }

    @Override
    protected void initViews() {
        zizhiPath = getIntent().getStringExtra("zizhiPath");

        initTitle(true,true,"资质查看");
        // Loads the first code as soon as the screen is built, before any click is possible.
        mPresenter.onVerfication();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected RenzhengPresenter onCreatePresenter() {
        return new RenzhengPresenter(mContext);
    }

    public void onViewClicked(@NonNull View view) {
        switch (view.getId()) {
            case R.id.code_img:
                mPresenter.onVerfication();
                break;
            case R.id.sure_tv:
                String code = codeEt.getText().toString();
                // An empty entry never reaches the presenter; it only shows a toast. Without a code
                // image (not yet arrived, or its request failed) a new one is asked for instead.
                if(ziZhiCheckBean==null){
                    mPresenter.onVerfication();
                } else if(CheckUtils.checkStringNoNull(code)){
                    mPresenter.onResult(ziZhiCheckBean.getId(),code);
                } else {
                    MyToast.s("请输入校验码");
                }
                break;
        }
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onVerificationSuccess(RenzhengSelectCheckBean bean) {
        this.ziZhiCheckBean = bean;
        ImageManager.getInstance().loadImage(mContext,UrlAddress.URL+bean.getUrl(),codeImg);
    }

    @Override
    public void onVerificationResultSuccess(Boolean flag) {
        if (flag){
            Intent intent = new Intent(mContext,RenzhengSelectActivity.class);
            intent.putExtra("zizhiPath",zizhiPath);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so Back from the image screen
            // does not return to the code step.
            finish();
        } else {
            MyToast.s("验证码输入有误");
        }
    }
}
