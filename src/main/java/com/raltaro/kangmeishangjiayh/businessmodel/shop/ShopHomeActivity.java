/*
 * Shows a shop home screen: a banner and two product grids filled from the presenter's response.
 * initViews sizes the banner, asks the presenter for data, and builds both grids with adapters
 * that share the activity's two lists. onHomeSuccess later refills those lists and the banner.
 * Tapping a product opens ShopDetailsActivity with that product attached, and the coupon, cart and
 * order entries open their screens only when the stored login flag is set.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allure.lbanners.LMBanners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.adapter.BannerImgAdapter;
import com.raltaro.kangmeishangjiayh.adapter.ShopHuodongProduceitemAdapter;
import com.raltaro.kangmeishangjiayh.adapter.ShopTuiJianProduceitemAdapter;
import com.raltaro.kangmeishangjiayh.base.BaseActivity;
import com.raltaro.kangmeishangjiayh.base.BaseApplication;
import com.raltaro.kangmeishangjiayh.bean.ShopHomeBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.ShopHomeContract;
import com.raltaro.kangmeishangjiayh.businessmodel.home.HomeYhjActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.presenter.ShopHomePresenter;
import com.raltaro.kangmeishangjiayh.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeActivity extends BaseActivity<ShopHomePresenter> implements ShopHomeContract.shopHomeView {
    /**
     * Package-visible so ShopHomeActivity_ViewBinding, in the same package, can assign them. They
     * stay null until that binding has run.
     */
    LinearLayout searchLv;
    LMBanners homeBanner;
    LinearLayout shopYhjTv;
    LinearLayout shopCarTv;
    LinearLayout shopOrderTv;
    LinearLayout shopKefuTv;
    LinearLayout shopFenleiTv;
    ImageView yqyhImg;
    RecyclerView huodongProduceRlv;
    RecyclerView tuijianProduceRlv;

    ShopHuodongProduceitemAdapter shopHuodongProduceitemAdapter;
    ShopTuiJianProduceitemAdapter shopTuiJianProduceitemAdapter;
    /**
     * Backing lists handed to the adapters. onHomeSuccess refills them in place rather than
     * replacing them, so the adapters keep seeing the same objects.
     */
    List<ShopHomeBean.PromotedListBean> huodongList = new ArrayList<>();
    List<ShopHomeBean.PromotedListBean> tuijianList = new ArrayList<>();

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        initTitle(true, true, "示例商店");
        // The request starts before the adapters exist. onHomeSuccess uses both adapters, so it
        // relies on the result arriving after initViews returns.
        mPresenter.onGetHomeData();
        ViewGroup.LayoutParams linearParams = homeBanner.getLayoutParams();
        // The height is a third of the screen width less 30, using integer division: a width of
        // 1080 gives 1050 / 3 = 350.
        linearParams.height = (CommonUtils.getScreenWidth(BaseApplication.getInstance()) - 30) / 3;
        homeBanner.setLayoutParams(linearParams);


        // Promoted items show four per row; recommended items, further down, show two per row.
        huodongProduceRlv.setLayoutManager(new GridLayoutManager(mContext, 4));
        shopHuodongProduceitemAdapter = new ShopHuodongProduceitemAdapter(huodongList, mContext);
        huodongProduceRlv.setAdapter(shopHuodongProduceitemAdapter);
        shopHuodongProduceitemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                Bundle bundle = new Bundle();
                // position indexes the same list the adapter displays. The item is passed as a
                // Parcelable under the key shopDetails, which the details screen must read with
                // that key.
                bundle.putParcelable("shopDetails", huodongList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        tuijianProduceRlv.setLayoutManager(new GridLayoutManager(mContext, 2));
        shopTuiJianProduceitemAdapter = new ShopTuiJianProduceitemAdapter(tuijianList, mContext);
        tuijianProduceRlv.setAdapter(shopTuiJianProduceitemAdapter);
        shopTuiJianProduceitemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("shopDetails", tuijianList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    public List<String> getList() {
        List<String> pics = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            pics.add("");
        }
        return pics;
    }

    @Override
    protected ShopHomePresenter onCreatePresenter() {
        return new ShopHomePresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_home;
    }

    public void onClick(View view) {
        // The flag is read on every click, so logging in or out takes effect without recreating
        // the screen. A missing value counts as logged out.
        boolean loginFlag = BaseApplication.mSharedPrefConfigUtil.getBoolean("LOGINFLAG", false);
        switch (view.getId()) {
            case R.id.shop_yhj_tv:
                if(loginFlag) {
                    startActivity(new Intent(mContext, HomeYhjActivity.class));
                }else{
                    // When the user is not logged in, this starts the login flow instead of
                    // opening the coupon screen; the cart and order cases do the same.
                    CommonUtils.startLogin(this, "1");
                }
                break;
            case R.id.shop_cart_img:
                if(loginFlag) {
                    startActivity(new Intent(mContext, ShopCartActivity.class));
                }
                else{
                    CommonUtils.startLogin(this, "1");
                }
                break;
            case R.id.order_img:
                if(loginFlag) {
                    startActivity(new Intent(mContext, ShopOrderActivity.class));
                }else{
                    CommonUtils.startLogin(this, "1");
                }
                break;
        }
    }


    @Override
    public void onFail() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner's auto-scroll timer runs only while the screen is visible: it is stopped on
        // pause, restarted on resume and cleared on destroy. The null checks cover a banner that
        // was never bound.
        if (homeBanner != null) {
            homeBanner.stopImageTimerTask();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (homeBanner != null) {
            homeBanner.startImageTimerTask();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (homeBanner != null) {
            homeBanner.clearImageTimerTask();
        }
    }

    @Override
    public void onHomeSuccess(ShopHomeBean bean) {
        // Both lists are cleared before adding, so a repeated response replaces the items rather
        // than appending to them.
        huodongList.clear();
        tuijianList.clear();
        huodongList.addAll(bean.getPromotedList());
        shopHuodongProduceitemAdapter.notifyDataSetChanged();
        tuijianList.addAll(bean.getRecommendedList());
        shopTuiJianProduceitemAdapter.notifyDataSetChanged();

        // The banner gets a new adapter only when the response has at least one image. Otherwise
        // it keeps whatever it showed before.
        if (bean.getBannerList() != null && bean.getBannerList().size() > 0) {
            BannerImgAdapter bannerImgAdapter = new BannerImgAdapter(mContext);
            homeBanner.setAdapter(bannerImgAdapter, bean.getBannerList());
        }
    }
}
