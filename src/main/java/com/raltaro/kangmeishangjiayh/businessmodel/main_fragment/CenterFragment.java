/*
 * Shows a two-page screen that switches between a map page and a list page, with a styled tab
 * strip over a view pager. In initViews the tab layout is styled first, and the adapter is then
 * filled, given to the pager and linked to the tabs. Neither presenter nor updateViews does any
 * work here.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.main_fragment;

import android.support.v4.content.ContextCompat;

import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.adapter.CustomFragmentPagerAdapter;
import com.raltaro.kangmeishangjiayh.base.BaseFragment;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.businessmodel.center.MapTechnicianListFragment;
import com.raltaro.kangmeishangjiayh.businessmodel.home.HomeTechnicianFragment;
import com.raltaro.kangmeishangjiayh.utils.CommonUtils;
import com.raltaro.kangmeishangjiayh.view.ModifyTabLayout;
import com.raltaro.kangmeishangjiayh.view.NoScrollViewPager;

/**
 * @Description: 技师地图/列表fragment
 */
public class CenterFragment extends BaseFragment {
    /**
     * Set by CenterFragment_ViewBinding from the layout's views, so it must not be used before
     * binding or after unbind.
     */
    ModifyTabLayout tabLayout;
    NoScrollViewPager tranVp;


    @Override
    protected BasePresenter onCreatePresenter() {
        // No presenter is created, so this screen makes no data requests of its own.
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_center;
    }

    @Override
    protected void initViews() {
        // Sizes are given in dp and turned into pixels for the current display, so the tab strip
        // looks the same across screen densities.
        tabLayout.setViewHeight(CommonUtils.dp2px(45.0F, mContext));
        tabLayout.setBottomLineWidth(CommonUtils.dp2px(30.0F, mContext));
        tabLayout.setBottomLineHeight(CommonUtils.dp2px(3.0F, mContext));
        tabLayout.setBottomLineHeightBgResId(R.mipmap.icon_technician_bianqian);
        tabLayout.setmTextColorSelect(ContextCompat.getColor(mContext, R.color.text_color4));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(mContext, R.color.text_color2));
        tabLayout.setTextSize(14.0F);
        // The full screen width in pixels is passed on so the tab layout can space its tabs
        // evenly.
        int width = getResources().getDisplayMetrics().widthPixels;
        tabLayout.setNeedEqual(true, width);

        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getChildFragmentManager());
        MapTechnicianListFragment mapFragment = new MapTechnicianListFragment();
        HomeTechnicianFragment technicianFragment = HomeTechnicianFragment.getInstance("", 0);
        // The page order here sets the tab order: the map is index 0 and the list is index 1.
        adapter.addFrag(mapFragment, "地图");
        adapter.addFrag(technicianFragment, "列表");
        tranVp.setAdapter(adapter);
        // The limit equals the page count (2), so the page that is not shown is kept alive instead
        // of being destroyed and rebuilt on each switch.
        tranVp.setOffscreenPageLimit(adapter.getCount());
        // The adapter must already be set on the pager at this point, because the tabs are built
        // from its pages and titles.
        tabLayout.setupWithViewPager(tranVp);

    }

    @Override
    protected void updateViews() {

    }

}
