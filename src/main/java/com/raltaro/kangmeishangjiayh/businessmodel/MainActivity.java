/*
 * Hosts the main screen: four tabs swap fragments inside one container, while the fifth tab and
 * the raised button open separate activities. Fragments are created on first selection, then kept
 * and hidden rather than removed, so each one keeps its state between switches. currentFragment
 * and currentTab record what is shown, and showFragment is the one method that updates them. The
 * activity also listens on EventBus for a chosen city string and hands it to the home fragment.
 */
package com.raltaro.kangmeishangjiayh.businessmodel;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.base.BaseActivity;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.businessmodel.main_fragment.CenterFragment;
import com.raltaro.kangmeishangjiayh.businessmodel.main_fragment.HomeFragment;
import com.raltaro.kangmeishangjiayh.businessmodel.mine.FollowStoreFragment;
import com.raltaro.kangmeishangjiayh.businessmodel.mine.FollowTechnicianFragment;
import com.raltaro.kangmeishangjiayh.businessmodel.mine.fanlizhongxin.FanlizhongxinActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.shop.ShopHomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：底部五个tab，中间凸起按钮进入商城
 */
public class MainActivity extends BaseActivity {

    RadioButton tab01Lv;
    RadioButton tab02Lv;
    RadioButton tab03Lv;
    RadioButton tab04Lv;
    RadioButton tab05Lv;
    FrameLayout idContent;
    ImageView producdImg;
    LinearLayout rootLv;

    /**
     * The home fragment is created in initViews; the other three stay null until their tab is
     * first clicked.
     */
    private HomeFragment homeFragment;
    private CenterFragment centerFragment;
    private FollowTechnicianFragment followTechnicianFragment;
    private FollowStoreFragment followStoreFragment;
    /**
     * Fragment now visible in id_content and the tab checked for it; the fifth tab restores
     * currentTab instead of moving it.
     */
    private Fragment currentFragment;
    private RadioButton currentTab;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        homeFragment = new HomeFragment();
        // Showing home first also sets currentTab, which the fifth-tab branch needs to be
        // non-null.
        showFragment(homeFragment, tab01Lv);
    }

    @Override
    protected void loadData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab01_lv:
                showFragment(homeFragment, tab01Lv);
                break;
            case R.id.tab02_lv:
                if (centerFragment == null) {
                    centerFragment = new CenterFragment();
                }
                showFragment(centerFragment, tab02Lv);
                break;
            case R.id.tab03_lv:
                if (followTechnicianFragment == null) {
                    followTechnicianFragment = new FollowTechnicianFragment();
                }
                showFragment(followTechnicianFragment, tab03Lv);
                break;
            case R.id.tab04_lv:
                if (followStoreFragment == null) {
                    followStoreFragment = new FollowStoreFragment();
                }
                showFragment(followStoreFragment, tab04Lv);
                break;
            case R.id.tab05_lv:
                // 返利中心是单独页面，底部选中状态留在当前tab
                currentTab.setChecked(true);
                startActivity(new Intent(mContext, FanlizhongxinActivity.class));
                break;
            case R.id.img_protruding:
                startActivity(new Intent(mContext, ShopHomeActivity.class));
                break;
        }
    }

    /**
     * Checks the tab even when the fragment is already shown, then returns before any transaction.
     * Otherwise it hides the previous fragment, shows the target if it was added before or adds it
     * to id_content on first use, and commits. Example: home, then tab02, then home again adds the
     * center fragment once, then hides it and shows home without re-adding.
     */
    private void showFragment(Fragment fragment, RadioButton tab) {
        currentTab = tab;
        tab.setChecked(true);
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.id_content, fragment);
        }
        transaction.commit();
        currentFragment = fragment;
    }

    /**
     * 城市选择页选中的城市
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String city) {
        // ThreadMode.MAIN delivers this on the main thread, so the fragment can touch views; any
        // String posted on the default bus lands here, including the city from
        // CitySelectListActivity.
        homeFragment.setSelectCity(city);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
