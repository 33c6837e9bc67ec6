/*
 * Runs the rebate center home screen. initViews asks the presenter for summary data, and onSuccess
 * writes the invited-user count, yesterday's amount and the total amount into three labels. Clicks
 * open MyTuiGuangActivity, open AccountMoneyActivity (withdrawal continues from there), copy text
 * to the clipboard with a toast, or show a QR_CodePopupwindow centred over rootLv. The popup is
 * kept in a field so that its own close callback can dismiss it.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.mine.fanlizhongxin;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.base.BaseActivity;
import com.raltaro.kangmeishangjiayh.bean.FanlizhongxinHomeBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.FanlizhongxinHomeContract;
import com.raltaro.kangmeishangjiayh.businessmodel.presenter.FanlizhongxinHomePresenter;
import com.raltaro.kangmeishangjiayh.popupwindow.QR_CodePopupwindow;
import com.raltaro.kangmeishangjiayh.utils.CommonUtils;
import com.raltaro.kangmeishangjiayh.utils.MyToast;

import butterknife.BindView;
import butterknife.OnClick;

// 返利中心
public class FanlizhongxinActivity extends BaseActivity<FanlizhongxinHomePresenter> implements FanlizhongxinHomeContract.fanlizhongxinView {
    @BindView(R.id.yqm_tv)
    TextView yqmTv;
    @BindView(R.id.ckwdgx_tv)
    TextView ckwdgxTv;
    @BindView(R.id.crash_tv)
    TextView crashTv;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    @BindView(R.id.copy_tv)
    TextView copyTv;
    @BindView(R.id.yq_haoyou_tv)
    TextView yqHaoyouTv;
    @BindView(R.id.yesterday_income_tv)
    TextView yesterdayIncomeTv;
    @BindView(R.id.all_income_tv)
    TextView allIncomeTv;
    @BindView(R.id.tg_code_tv)
    TextView tgCodeTv;
    @BindView(R.id.tg_haibao_tv)
    TextView tgHaibaoTv;
    @BindView(R.id.fx_fxlj_tv)
    TextView fxFxljTv;

    /**
     * Written on every QR tap and read by the close callback. The null check in that callback
     * covers a close that fires before the assignment has finished.
     */
    QR_CodePopupwindow qrCodePopupwindow;

    @Override
    protected FanlizhongxinHomePresenter onCreatePresenter() {
        return new FanlizhongxinHomePresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_fanlizhongxin;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        initTitle(true, true, "返利中心");

        mPresenter.onGetData();
    }

    @OnClick({R.id.copy_tv, R.id.crash_tv, R.id.tg_code_tv, R.id.ckwdgx_tv, R.id.tg_haibao_tv, R.id.fx_fxlj_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ckwdgx_tv://我的贡献
                startActivity(new Intent(mContext, MyTuiGuangActivity.class));
                break;
            case R.id.crash_tv://提现
                startActivity(new Intent(mContext, AccountMoneyActivity.class));
                break;
            case R.id.copy_tv://复制
                // The toast appears right after the call returns; no result from the copy is
                // checked.
                CommonUtils.copyClipboard(mContext, "233");
                MyToast.s("复制成功");
                break;
            case R.id.tg_code_tv://推广二维码
                // Each tap builds a new popup and overwrites the field, so the close callback
                // always dismisses the most recent one.
                qrCodePopupwindow = new QR_CodePopupwindow(this, new QR_CodePopupwindow.CloseListener() {
                    @Override
                    public void onClickClose() {
                        if (qrCodePopupwindow != null) {
                            qrCodePopupwindow.dismiss();
                        }
                    }
                });
                // rootLv is used as the anchor that supplies the window token. Gravity.CENTER with
                // offsets 0, 0 centres the popup in that window.
                qrCodePopupwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                qrCodePopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });
                break;
        }
    }

    @Override
    public void onSuccess(FanlizhongxinHomeBean fanlizhongxinHomeBean) {
        // Concatenating with "" makes the argument text, so setText gets a CharSequence whatever
        // the getter returns; a bare int would be read as a string resource id.
        yqHaoyouTv.setText("" + fanlizhongxinHomeBean.getUserNumber());
        yesterdayIncomeTv.setText("" + fanlizhongxinHomeBean.getAmountYesterday());
        allIncomeTv.setText(fanlizhongxinHomeBean.getAmountAll());
    }

    @Override
    public void onFail() {

    }
}
