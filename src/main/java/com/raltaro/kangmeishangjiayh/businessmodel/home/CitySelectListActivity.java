/*
 * Lets the user pick a city from two lists passed in the launching Intent, a three-column hot-city
 * grid and a one-column full list, both built by the same adapter factory. A tap stores the city
 * in shared preferences, posts it on the default EventBus and closes the screen, so subscribers
 * such as MainActivity update without a result callback.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.base.BaseActivity;
import com.raltaro.kangmeishangjiayh.base.BaseApplication;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 选择城市：热门城市和已开通城市，选中后保存SELECT_CITY并通知首页
 */
public class CitySelectListActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_city_select_list;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "选择城市");
        RecyclerView hotCityRv = findViewById(R.id.hot_city_rv);
        hotCityRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The keys hotCityList and cityList must match the extras the launching screen sets.
        hotCityRv.setAdapter(cityAdapter(getIntent().getStringArrayListExtra("hotCityList")));
        RecyclerView cityRv = findViewById(R.id.city_rv);
        cityRv.setLayoutManager(new LinearLayoutManager(mContext));
        cityRv.setAdapter(cityAdapter(getIntent().getStringArrayListExtra("cityList")));
    }

    @Override
    protected void loadData() {

    }

    private BaseQuickAdapter<String, BaseViewHolder> cityAdapter(List<String> cityList) {
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_city, cityList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.name_tv, item);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter that was tapped, so one listener serves both
                // lists.
                String city = (String) adapter.getItem(position);
                BaseApplication.mSharedPrefConfigUtil.putString("SELECT_CITY", city);
                BaseApplication.mSharedPrefConfigUtil.commit();
                // Posted as a plain String, so every subscriber to String events receives it, not
                // only the home screen.
                EventBus.getDefault().post(city);
                finish();
            }
        });
        return adapter;
    }
}
