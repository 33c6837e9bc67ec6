package com.raltaro.kangmeishangjiayh.businessmodel.home.project_details;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.base.BaseActivity;
import com.raltaro.kangmeishangjiayh.base.BaseApplication;
import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.bean.ProjectBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.TechnicianDetailsContract;
import com.raltaro.kangmeishangjiayh.businessmodel.home.PlaceOrderActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details.ShopDetailsActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.presenter.TechnicianDetailsPresenter;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.utils.CommonUtils;
import com.raltaro.kangmeishangjiayh.utils.ImageManager;
import com.raltaro.kangmeishangjiayh.utils.MyToast;
import com.raltaro.kangmeishangjiayh.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//项目详情
public class ProjectDetailsActivity extends BaseActivity<TechnicianDetailsPresenter> implements TechnicianDetailsContract.technicianDetailsView{

    /**
     * Read from the intent extra "projectBean" and replaced by any later ProjectBean event; most
     * of the screen is built from it.
     */
    private ProjectBean projectBean;
    /**
     * Stays null until the technician tab calls setChoseMechanic; the order button checks it
     * before going on.
     */
    private HomeBean.MechanicListBean mechanicListBean;

    @BindView(R.id.image)
    RoundedImageView image;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.number_tv)
    TextView numberTv;//钱

    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.shop_tv)
    TextView shopTv;
    @BindView(R.id.order_tv)
    TextView orderTv;

    @BindView(R.id.select_number_tv)
    TextView selectNumberTv;//已选多少次
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles are read by index in getPageTitle, so this array must stay the same length and order
     * as mFragments.
     */
    private String[] mTitles = new String[3]; //页卡标题数组

    /**
     * Only the value "1" changes what the shop button does; null or any other value opens the shop
     * page.
     */
    private String typeFlag;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_project_details;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        initTitle(true,true, mContext.getResources().getString(R.string.technician_text26));
        // Registered before the null check below, so the activity can receive ProjectBean events
        // even when it starts without a bean.
        EventBus.getDefault().register(this);
        projectBean = getIntent().getParcelableExtra("projectBean");
        typeFlag = getIntent().getStringExtra("typeFlag");

        // Without a bean the method stops here, so the header stays unfilled and the pager gets no
        // adapter or tabs.
        if(projectBean==null){
            return;
        }

        setViewData();
        //改变评分标题栏 高度
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_xing_true);

        // Sizing the rating bar to the star bitmap's own height keeps the bar from being taller or
        // shorter than the stars it draws.
        int h = bitmap.getHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ratingbar.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = h;//自定义大小位置
        ratingbar.setLayoutParams(params);

        mTitles[0] = "选择技师";
        mTitles[1] = "预定须知";
        mTitles[2] = "项目描述";
        // The order here must match mTitles: index 0 is the technician list for this project id, 1
        // the notes page, and 2 the description text.
        mFragments.add(SelectTechnicianFragment.newInstance(projectBean.getId()));
        mFragments.add(OrderKnownFragment.newInstance());
        mFragments.add(ProjectDetailsContentFragment.newInstance(projectBean.getDesc()));

        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A limit of 3 with three pages keeps every page alive, so switching tabs does not rebuild
        // the technician list or lose its selection.
        viewPager.setOffscreenPageLimit(mTitles.length);

        // The tab bar reads its pages and titles from the pager, so this call must come after
        // setAdapter.
        tablayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);

    }

    /**
     * Fills the header from projectBean; for example a price of 98 and a length of 60 show "98元 /
     * 次" and "60分钟". The rating is always shown as 5, whatever the bean holds.
     */
    private void setViewData() {


        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL+projectBean.getPhoto(),image);
        nameTv.setText(projectBean.getName());
        ratingbar.setRating(5);
        numberTv.setText(projectBean.getPrice()+"元 / 次");
        timeTv.setText(projectBean.getLength()+"分钟");
        selectNumberTv.setText(projectBean.getOrderNumber()+"人选择");

        List<String> partList = projectBean.getPartList();
        flow.setViews(partList,null);
    }

    @Override
    protected TechnicianDetailsPresenter onCreatePresenter() {
        return new  TechnicianDetailsPresenter(mContext);
    }


    @OnClick({R.id.shop_tv,R.id.order_tv})
    public void onViewClicked(View view) {
        // The login flag is read again on every click, so a login done elsewhere takes effect
        // without reopening this screen.
        boolean mLoginFlag = BaseApplication.mSharedPrefConfigUtil.getBoolean("LOGINFLAG", false);
        switch (view.getId()){
            case R.id.order_tv:
                if(mLoginFlag){
                    // A logged-in user without a chosen technician gets a toast and stays on this
                    // page.
                    if(mechanicListBean!=null){
                        Intent intent = new Intent(mContext, PlaceOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("projectBean",projectBean);
                        bundle.putParcelable("mechanicBean",mechanicListBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else {
                        MyToast.s(mContext.getResources().getString(R.string.home_text28));
                    }

                }else {
                    // A user who is not logged in is sent to the login flow with the argument "1",
                    // whether or not a technician is chosen.
                    CommonUtils.startLogin(ProjectDetailsActivity.this,"1");
                }

                break;
            case R.id.shop_tv:
                // typeFlag为"1"时直接关闭当前页
                if(typeFlag!=null&&typeFlag.equals("1")){
                    finish();
                }else {
                    Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                    intent.putExtra("shopTechType",2);
                    // The shop page gets type 2 and the bean's company id; when typeFlag is "1"
                    // this page just closes instead.
                    intent.putExtra("merchantId",projectBean.getCompanyId());
                    startActivity(intent);
                }

                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProjectBean bean){
        if(bean!=null){
            projectBean = bean;
            if(projectBean!=null){
                setViewData();
            }
        }
    }

    @Override
    public void onDataSuccess(HomeBean.MechanicListBean bean) {

    }

    @Override
    public void onFollowSuccess() {

    }

    @Override
    public void onFail(int errorCode) {

    }

    //设置已选择技师
    public void setChoseMechanic(HomeBean.MechanicListBean bean) {
        this.mechanicListBean = bean;
    }

    /**
     * Serves the pages that initViews puts into mFragments instead of creating new ones;
     * FragmentPagerAdapter asks getItem only for a page the fragment manager does not already
     * hold.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {


        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }


}
