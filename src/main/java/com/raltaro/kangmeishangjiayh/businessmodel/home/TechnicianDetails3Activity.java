/*
 * Technician detail screen: it resolves a technician id, asks TechnicianDetailsPresenter for the
 * data and fills the header, tags, counts and booking state from the result. Two tabs below, the
 * shop's projects and the booking notes, are built on the first result and refreshed on every
 * later one. Pull-to-refresh, a follow success and an EventBus MechanicListBean all lead back to
 * onGetData, so the screen redraws from fresh server data. Buttons open the shop, order,
 * PtdbRollImageActivity and certificate-check screens, and ordering depends on the stored login
 * flag.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.adapter.CustomFragmentPagerAdapter;
import com.raltaro.kangmeishangjiayh.base.BaseActivity;
import com.raltaro.kangmeishangjiayh.base.BaseApplication;
import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.TechnicianDetailsContract;
import com.raltaro.kangmeishangjiayh.businessmodel.home.project_details.OrderKnownFragment;
import com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details.RenzhengCheckActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details.ShopDetailsActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details.ShopDetailsAllProjectFragment;
import com.raltaro.kangmeishangjiayh.businessmodel.presenter.TechnicianDetailsPresenter;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.utils.CommonUtils;
import com.raltaro.kangmeishangjiayh.utils.ImageManager;
import com.raltaro.kangmeishangjiayh.utils.expand.ExpandableTextView;
import com.raltaro.kangmeishangjiayh.view.FlowLayout;
import com.raltaro.kangmeishangjiayh.view.XCRoundRectImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//技师详情
public class TechnicianDetails3Activity extends BaseActivity<TechnicianDetailsPresenter> implements TechnicianDetailsContract.technicianDetailsView {

    @BindView(R.id.tran_vp)
    ViewPager tranVp;
    @BindView(R.id.recyclerview)
    RecyclerView photoRlv;
    @BindView(R.id.ratingbar)
    RatingBar ratingBar;
    @BindView(R.id.love_img)
    ImageView loveImg;
    @BindView(R.id.photo_img)
    XCRoundRectImageView photoImg;
    @BindView(R.id.photo_bg_image)
    ImageView photoBgImg;
    @BindView(R.id.nike_tv)
    TextView nikeTv;
    @BindView(R.id.technician_title_tv)
    TextView technicianTitleTv;
    @BindView(R.id.number_tv)
    TextView numberTv;//接单数
    @BindView(R.id.love_tv)
    TextView loveTv;
    @BindView(R.id.love_lv)
    LinearLayout loveLv;
    @BindView(R.id.share_tv)
    TextView shareTv;
    @BindView(R.id.order_status_tv)
    TextView orderStatusTv;
    @BindView(R.id.chat_tv)
    TextView chatTv;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.flow)
    FlowLayout flowLayout;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.info_tv)
    ExpandableTextView infoTv;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.top_image)
    ImageView topImg;
    @BindView(R.id.similer_tv)
    TextView similerTv;
    @BindView(R.id.guanzhu_num_tv)
    TextView guanzhuNumTv;//关注数
    @BindView(R.id.pingjia_num_tv)
    TextView pingjiaNumTv;//评价数

    /**
     * Used by every fetch and follow; replaced by the intent bean's id or by a technician posted
     * on EventBus.
     */
    private String id;//技师id
    /**
     * Null until the first onDataSuccess; the shop, order and certificate actions read it.
     */
    private HomeBean.MechanicListBean mechanicListBean;

    /**
     * Created on the first result; its null check stops the pager from being rebuilt on refreshes.
     */
    private ShopDetailsAllProjectFragment allProjectFragment;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_technician_details3;
    }

    @Override
    protected TechnicianDetailsPresenter onCreatePresenter() {
        return new TechnicianDetailsPresenter(mContext);
    }

    @Override
    protected void initViews() {
        // 在店铺里选了技师（shopTechType 1）时，换成该技师
        EventBus.getDefault().register(this);
        // A plain id extra is used unless a full bean is passed, whose id then wins.
        id = getIntent().getStringExtra("id");
        HomeBean.MechanicListBean bean = getIntent().getParcelableExtra("bean");
        if (bean != null) {
            id = bean.getId();
        }
        // Only pull-down is used; each pull refetches the current id, which may have changed
        // through EventBus.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.onGetData(id);
            }
        });
    }

    @Override
    protected void loadData() {
        // Initial fetch; its result drives both the header and the tab setup.
        mPresenter.onGetData(id);
    }

    @Override
    public void onDataSuccess(HomeBean.MechanicListBean bean) {
        // Stops the spinner first, whether or not this load came from a pull.
        refreshLayout.finishRefresh();
        mechanicListBean = bean;
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + bean.getPhoto(), topImg);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + bean.getAvatar(), photoImg);
        nikeTv.setText(bean.getNickname());
        technicianTitleTv.setText(bean.getJobTitle());
        // Distance gets a km suffix, for example 2.5 shows as 2.5km, and the three counts below
        // are prefixed with their labels.
        distanceTv.setText(bean.getDistanceKm() + "km");
        infoTv.setText(bean.getIntro());
        flowLayout.setViews(bean.getTagList(), null);
        guanzhuNumTv.setText("关注 " + bean.getFollowNumber());
        pingjiaNumTv.setText("评价 " + bean.getCommentNumber());
        numberTv.setText("接单 " + bean.getOrderNumber());
        // isResv picks both the button background and its label string.
        if (bean.isResv()) {
            orderStatusTv.setBackgroundResource(R.drawable.shape_button_bg);
            orderStatusTv.setText(getResources().getString(R.string.technucian_text23));
        } else {
            orderStatusTv.setBackgroundResource(R.drawable.shape_gray_big_bg);
            orderStatusTv.setText(getResources().getString(R.string.technician_text27));
        }
        // The follow state drives both the heart selection and its label.
        loveImg.setSelected(bean.isFollow());
        loveTv.setText(bean.isFollow() ? "已关注" : "关注");

        // 页卡：该技师所在店铺的项目、预定须知；店铺id随技师数据才知道
        if (allProjectFragment == null) {
            // The merchant id comes from this first result only; later loads, including a
            // technician switched in by EventBus, reuse this fragment and just refresh it.
            allProjectFragment = ShopDetailsAllProjectFragment.newInstance(bean.getMerchantId(), 1);
            CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
            adapter.addFrag(allProjectFragment, "服务项目");
            adapter.addFrag(OrderKnownFragment.newInstance(), "预定须知");
            // Keeps both pages alive, so switching tabs does not recreate them.
            tranVp.setOffscreenPageLimit(adapter.getCount());
            tranVp.setAdapter(adapter);
            tablayout.setViewPager(tranVp);
        }
        // ViewPager在下一次布局时才创建页卡，加载放在它之后
        tranVp.post(new Runnable() {
            @Override
            public void run() {
                // Runs after every successful load, not only the first.
                allProjectFragment.refreshPageData();
            }
        });
    }

    @Override
    public void onFollowSuccess() {
        // 重新取技师数据：关注状态和关注数以服务器为准
        mPresenter.onGetData(id);
    }

    @Override
    public void onFail(int errorCode) {
        // Only the spinner is stopped; the last shown data stays on screen.
        refreshLayout.finishRefresh();
    }

    @OnClick({R.id.back_img, R.id.love_lv, R.id.shop_lv, R.id.order_tv, R.id.fwbz_lv, R.id.zizhi_renzheng_tv, R.id.chat_tv, R.id.right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.love_lv:
                // Follows by the current id; success triggers a refetch rather than a local
                // toggle.
                mPresenter.onFollow(id);
                break;
            case R.id.shop_lv:
                // Ignored until the first load has stored the technician and its merchant id.
                if (mechanicListBean != null) {
                    Intent shopIntent = new Intent(mContext, ShopDetailsActivity.class);
                    shopIntent.putExtra("merchantId", mechanicListBean.getMerchantId());
                    startActivity(shopIntent);
                }
                break;
            case R.id.order_tv:
                // Reads the stored login flag, which defaults to false when absent.
                boolean mLoginFlag = BaseApplication.mSharedPrefConfigUtil.getBoolean("LOGINFLAG", false);
                if (mLoginFlag) {
                    Intent orderIntent = new Intent(mContext, PlaceOrderActivity.class);
                    Bundle bundle = new Bundle();
                    // If data has not loaded yet this passes null, and PlaceOrderActivity then
                    // hides the technician block.
                    bundle.putParcelable("mechanicBean", mechanicListBean);
                    orderIntent.putExtras(bundle);
                    startActivity(orderIntent);
                } else {
                    // Not logged in: hands off to the shared login starter with the fixed argument
                    // shown.
                    CommonUtils.startLogin(TechnicianDetails3Activity.this, "1");
                }
                break;
            case R.id.fwbz_lv:
                startActivity(new Intent(mContext, PtdbRollImageActivity.class));
                break;
            case R.id.zizhi_renzheng_tv:
                // 技师数据里没有证照，只有照片：校验后看的是技师照片
                if (mechanicListBean != null) {
                    Intent zizhiIntent = new Intent(mContext, RenzhengCheckActivity.class);
                    zizhiIntent.putExtra("zizhiPath", mechanicListBean.getPhoto());
                    startActivity(zizhiIntent);
                }
                break;
            default:
                // chat_tv、right_icon：聊天、分享服务未接入
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBean.MechanicListBean bean) {
        // Any MechanicListBean posted on the default bus replaces the id and triggers a refetch;
        // only the id is taken from the event, and the rest comes from the server.
        id = bean.getId();
        mPresenter.onGetData(id);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no event reaches a screen that is being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
