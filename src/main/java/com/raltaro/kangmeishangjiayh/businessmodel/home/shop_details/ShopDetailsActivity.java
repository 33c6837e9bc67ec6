/*
 * Hosts a shop's detail pages: five fragments in a ViewPager with a sliding tab strip, all keyed
 * by the merchant id from the launching intent. initViews builds the fragments and the pager, then
 * sends the shop-details request once the pager has laid out its pages. When the presenter calls
 * onGetShopDetailsSuccess, the logo goes into the header image and the data is pushed to the home,
 * technician, all-projects and about-us fragments. The fragments are created eagerly and kept in
 * fields so that this later callback can reach them.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.base.BaseActivity;
import com.raltaro.kangmeishangjiayh.bean.ShopContentBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.ShopContract;
import com.raltaro.kangmeishangjiayh.businessmodel.presenter.ShopPresenter;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.utils.ImageManager;

import java.util.ArrayList;

public class ShopDetailsActivity extends BaseActivity<ShopPresenter> implements ShopContract.shopView {

    SlidingTabLayout tablayout;
    ViewPager viewPager;

    /**
     * The order of this list sets the tab positions and must match mTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Sized for exactly the five tabs built in initViews; getPageTitle indexes it by pager
     * position.
     */
    private String[] mTitles = new String[5];
    private ShopDetailsHomeFragment shopHomeFragment;
    private ShopDetailsTechnicianFragment technicianFragment;
    private ShopDetailsAllProjectFragment allProjectFragment;
    private ShopDetailsYouhuijuanFragment youhuijuanFragment;
    private ShopDetailsAboutMeFragment aboutMeFragment;

    /**
     * Read from the intent with a default of 1, then passed to three of the fragment factories.
     */
    private int shopTechType;
    ImageView faceImg;
    String merchantId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_details;
    }

    @Override
    protected void initViews() {
        initTitle(true,true,mContext.getResources().getString(R.string.home_text11));

        merchantId = getIntent().getStringExtra("merchantId");
        shopTechType = getIntent().getIntExtra("shopTechType",1);

        mTitles[0] = "首页";mTitles[1] = "技师";mTitles[2] = "查看全部";mTitles[3] = "优惠券";mTitles[4] = "关于我们";

        shopHomeFragment = ShopDetailsHomeFragment.newInstance(merchantId,shopTechType);
        technicianFragment = ShopDetailsTechnicianFragment.newInstance(merchantId,shopTechType);
        allProjectFragment = ShopDetailsAllProjectFragment.newInstance(merchantId,shopTechType);
        youhuijuanFragment = ShopDetailsYouhuijuanFragment.newInstance(merchantId);
        aboutMeFragment = ShopDetailsAboutMeFragment.newInstance();

        mFragments.add(shopHomeFragment);
        mFragments.add(technicianFragment);
        mFragments.add(allProjectFragment);
        mFragments.add(youhuijuanFragment);
        mFragments.add(aboutMeFragment);

        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A limit of 5 keeps up to five pages on each side alive, so with five pages none is
        // destroyed while swiping and each can receive refresh calls.
        viewPager.setOffscreenPageLimit(mTitles.length);
        tablayout.setViewPager(viewPager);
        // Opens on the first tab.
        viewPager.setCurrentItem(0);
        // The pages get their views at the pager's first layout: the request goes out after it.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.onGetShopDetails(merchantId);
            }
        });

    }

    @Override
    protected void loadData() {
    }

    @Override
    protected ShopPresenter onCreatePresenter() {
        return new ShopPresenter(mContext);
    }

    /**
     * Returns the prebuilt instances from mFragments instead of creating one per position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * After a re-creation the pager shows the pages the system restored, not the new ones
         * from initViews; the list and the fields then follow the shown pages, so the shop-details
         * callback refreshes those.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            shopHomeFragment = (ShopDetailsHomeFragment) mFragments.get(0);
            technicianFragment = (ShopDetailsTechnicianFragment) mFragments.get(1);
            allProjectFragment = (ShopDetailsAllProjectFragment) mFragments.get(2);
            aboutMeFragment = (ShopDetailsAboutMeFragment) mFragments.get(4);
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }


    }
    @Override
    public void onFail() {

    }

    @Override
    public void onGetShopDetailsSuccess(ShopContentBean shopDetailsBean) {
        // The header logo uses the same URL prefix as the about-us fragment.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + shopDetailsBean.getLogo(),faceImg);
        // Each fragment is refreshed only if its field is set; youhuijuanFragment is not refreshed
        // here.
        if (shopHomeFragment!=null){
            shopHomeFragment.refreshPageData(shopDetailsBean);
        }
        if (technicianFragment!=null){
            technicianFragment.refreshPageData();
        }
        if (allProjectFragment!=null){
            allProjectFragment.refreshPageData();
        }
        if (aboutMeFragment!=null){
            aboutMeFragment.refreshPageView(shopDetailsBean);
        }
    }

    /**
     * Moves the pager to index 2, the third tab, titled 查看全部.
     */
    public void jumpAllProject() {
        viewPager.setCurrentItem(2);
    }
}
