/*
 * Provides the withdrawal form. The available balance comes from the "money" extra. The user can
 * fill the amount field with the whole balance or type an amount, and picks a payout channel from
 * a two-row picker. On submit the code checks that the amount text is present and that a channel
 * has been chosen, then passes the channel code and the raw amount text to the presenter.
 * onSuccess shows a toast and closes the screen.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.mine.fanlizhongxin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.base.BaseActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.CashWithdrawalContract;
import com.raltaro.kangmeishangjiayh.businessmodel.presenter.CashWithdrawalPresenter;
import com.raltaro.kangmeishangjiayh.utils.CheckUtils;
import com.raltaro.kangmeishangjiayh.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 提现
 */
public class CashWithdrawalActivity extends BaseActivity<CashWithdrawalPresenter> implements CashWithdrawalContract.cashWithdrawalView {
    @BindView(R.id.money_tv)
    EditText moneyTv;//金额
    @BindView(R.id.withdrawal_tv)
    TextView withdrawalTv;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.select_account)
    TextView selectAccount;
    @BindView(R.id.add_tv)
    TextView addTv;

    /**
     * Channel code sent to the presenter. -1 means nothing has been picked and blocks submission,
     * picker row 0 sets 1, and row 1 sets 2.
     */
    private int type = -1;
    /**
     * Falls back to 0 when the extra is absent, so the label then reads "可提现余额0.0元".
     */
    double money;

    @Override
    protected CashWithdrawalPresenter onCreatePresenter() {
        return new CashWithdrawalPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_cashwithdrawal;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        initTitle(true, true, "提现");
        money = getIntent().getDoubleExtra("money", 0);
        balanceTv.setText("可提现余额" + money + "元");
    }

    @OnClick({R.id.withdrawal_tv, R.id.select_account, R.id.add_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.withdrawal_tv://全部提现
                // Concatenating a double prints Java's default form: 12.5 shows as "12.5" and 100
                // shows as "100.0".
                moneyTv.setText("" + money);
                break;
            case R.id.select_account://提现账户
                selectBank();
                break;
            case R.id.add_tv://申请提现
                // Holds the typed amount as text. Only emptiness is checked before it goes out
                // unparsed, so its format and whether it exceeds money are not checked here.
                String amount = moneyTv.getText().toString();
                if (!CheckUtils.checkStringNoNull(amount)) {
                    MyToast.s("请输入提现金额");
                    return;
                }
                // The amount is checked before the channel, so with both missing the user sees
                // only the amount prompt.
                if (type == -1) {
                    MyToast.s("请选择提现账户");
                    return;
                }
                mPresenter.onWithdrawal(type, amount);
                break;
        }
    }

    private void selectBank() {
        // Declared final so the anonymous select listener can index into it.
        final List<String> accountTypes = new ArrayList<>();
        accountTypes.add("支付宝");
        accountTypes.add("银行卡");

        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is a row index into this list. The list always holds two entries, so
                // the size test never picks the empty string.
                String bankName = accountTypes.size() > 0 ? accountTypes.get(options1) : "";
                // An index outside 0 or 1 would leave type as it was, while the label still
                // changes.
                if (options1 == 0) {//支付宝
                    type = 1;
                } else if (options1 == 1) {//银行卡
                    type = 2;
                }
                selectAccount.setText(bankName);
            }
        }).setTitleText("")//标题
            .setDividerColor(mContext.getResources().getColor(R.color.line_color))//设置分割线的颜色
            .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))//设置选中项的颜色
            .setContentTextSize(18)
            .build();
        // A single list gives a one-column picker, so only options1 carries a choice.
        optionsPickerView.setPicker(accountTypes);//添加数据
        optionsPickerView.show();
    }

    @Override
    public void onSuccess() {
        MyToast.s("提现成功");
        finish();
    }

    @Override
    public void onFail() {

    }
}
