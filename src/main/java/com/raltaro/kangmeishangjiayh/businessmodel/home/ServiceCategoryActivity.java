/*
 * Lists bookable projects for one service type in a paged pull-to-refresh list, under a horizontal
 * category row and a two-tab drop-down menu for sort order and shop. loadData asks the presenter
 * for categories and shops; when categories arrive, onCategorySuccess builds the menu popups and
 * the content page. All filters live in shared fields (locationCity, selectCategory,
 * selectShopStore, sort, size, skip), and every request passes all of them to onGetListData.
 * Results come back through onProjectSuccess or onFail, which read skip to decide between
 * replacing and appending and which indicator to stop.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.adapter.DoorToDoorItemAdapter;
import com.raltaro.kangmeishangjiayh.adapter.ServiceCategoryAdapter;
import com.raltaro.kangmeishangjiayh.adapter.TechnicianMenuSecondItemAdapter;
import com.raltaro.kangmeishangjiayh.adapter.TechnicianPopupItemAdapter;
import com.raltaro.kangmeishangjiayh.base.BaseActivity;
import com.raltaro.kangmeishangjiayh.base.BaseApplication;
import com.raltaro.kangmeishangjiayh.bean.ProjectBean;
import com.raltaro.kangmeishangjiayh.bean.ServiceCategory;
import com.raltaro.kangmeishangjiayh.bean.ShopDetailsBean;
import com.raltaro.kangmeishangjiayh.bean.ShopSelectBean;
import com.raltaro.kangmeishangjiayh.bean.SortBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.ServiceCategoryContract;
import com.raltaro.kangmeishangjiayh.businessmodel.home.project_details.ProjectDetailsActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.presenter.ServiceCategoryPresenter;
import com.raltaro.kangmeishangjiayh.popupwindow.TechnicianFirstView;
import com.raltaro.kangmeishangjiayh.popupwindow.TechnicianSecView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;

public class ServiceCategoryActivity extends BaseActivity<ServiceCategoryPresenter> implements ServiceCategoryContract.ServiceCategoryView {
    @BindView(R.id.rv_category)
    RecyclerView rv_category;

    private ServiceCategoryAdapter serviceCategoryAdapter;

    /**
     * Backing list handed to serviceCategoryAdapter; it is cleared and refilled in place so the
     * adapter keeps showing the same list object.
     */
    private List<ServiceCategory> serviceCategoryList = new ArrayList<>();

    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    /**
     * Titles for the two drop-down tabs, filled in setDropDownMenu; their order must match
     * popupViews, with the sort list first and the shop grid second.
     */
    private String[] headers = new String[2];
    private List<View> popupViews = new ArrayList<>();

    private DoorToDoorItemAdapter doorToDoorItemAdapter;

    private RecyclerView recyclerView;

    private SmartRefreshLayout refreshLayout;

    private TechnicianPopupItemAdapter technicianPopupItemAdapter;

    private List<ShopSelectBean> shopList = new ArrayList<>();

    private List<SortBean> sortBeanList = new ArrayList<>();

    /**
     * Index of the chosen sort option in sortBeanList, or -1 when none is chosen; it is sent as
     * the sort argument of every list request.
     */
    private int sort = -1;

    /**
     * Page size and offset for the project list: refreshes and filter changes reset skip to 0 and
     * each load-more adds size, so the third page is requested with skip 20.
     */
    private int size = 10;
    private int skip = 0;
    private String locationCity = "";
    /**
     * Value of the selected category, or empty when no category is selected.
     */
    private String selectCategory = "";
    /**
     * Text view of the last tapped drop-down tab, captured by the setClickMenu callback and
     * relabelled with the chosen sort name; it is null until a tab is tapped.
     */
    private TextView topMenuTv;

    /**
     * Shop chosen in the shop grid; null means no shop filter, which is sent as an empty shop id.
     */
    private ShopSelectBean selectShopStore;

    private String serviceType;

    private List<ProjectBean> projectList = new ArrayList<>();

    @Override
    protected void initViews() {
        initTitle(true,true,getIntent().getStringExtra("serviceTitle"));

        serviceType = getIntent().getStringExtra("serviceType");

        String cityName = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "未知");
        // A stored city is used unless it is null, empty or equal to the default passed above; in
        // those cases the fixed city name is used instead.
        if(cityName!=null && !"".equals(cityName) && !"未知".equals(cityName)){
            locationCity = cityName;
        }else{
            locationCity = "北京市";
        }

    }

    /**
     * Sets up the category row and asks the presenter for categories and shops; the drop-down menu
     * and the project list are built later, in onCategorySuccess.
     */
    @Override
    protected void loadData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_category.setLayoutManager(linearLayoutManager);
        serviceCategoryAdapter = new ServiceCategoryAdapter(serviceCategoryList);
        rv_category.setAdapter(serviceCategoryAdapter);

        serviceCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected category clears the filter; tapping another one clears
                // every flag first, so at most one category is selected, then uses its value as
                // the filter. Either way the list restarts at offset 0.
                ServiceCategory serviceCategory = serviceCategoryList.get(position);
                boolean selectFlag = serviceCategory.isSelectFlag();
                if(selectFlag){
                    serviceCategory.setSelectFlag(false);
                    selectCategory = "";
                }else{
                    for(ServiceCategory serviceCategory1:serviceCategoryList){
                        serviceCategory1.setSelectFlag(false);
                    }
                    serviceCategory.setSelectFlag(true);
                    selectCategory = serviceCategory.getValue();
                }
                serviceCategoryAdapter.notifyDataSetChanged();
                skip = 0;
                String shopId = "";
                if(selectShopStore!=null){
                    shopId = selectShopStore.getId();
                }
                mPresenter.onGetListData(locationCity,selectCategory,shopId,
                        size,skip,sort);
            }
        });

        mPresenter.onCategoryData(serviceType);

        mPresenter.onGetShopData(locationCity);

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_service_category;
    }

    @Override
    protected ServiceCategoryPresenter onCreatePresenter() {
        return new ServiceCategoryPresenter(mContext);
    }

    @Override
    public void onCategorySuccess(List<ServiceCategory> serviceCategories) {
        // Replaces the categories in place, then builds the drop-down menu and the project list,
        // so neither exists until categories arrive.
        serviceCategoryList.clear();
        serviceCategoryList.addAll(serviceCategories);
        serviceCategoryAdapter.notifyDataSetChanged();

        setDropDownMenu();
    }

    @Override
    public void onGetShopSuccess(List<ShopDetailsBean> shopDetailsBeans) {
        // Each shop becomes an unselected ShopSelectBean holding only its id and name;
        // technicianPopupItemAdapter, created in setonMenu, is then told to redraw. The shops may
        // answer before the categories: the adapter built later shows shopList as it is.
        shopList.clear();
        for(ShopDetailsBean shopDetailsBean:shopDetailsBeans){
            ShopSelectBean shopSelectBean = new ShopSelectBean();
            shopSelectBean.setSelectFlag(false);
            shopSelectBean.setId(shopDetailsBean.getId());
            shopSelectBean.setName(shopDetailsBean.getName());
            shopList.add(shopSelectBean);
        }

        if (technicianPopupItemAdapter != null)
            technicianPopupItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProjectSuccess(List<ProjectBean> projectBeans) {
        // A skip of 0 means the response is a first page from a refresh or a filter change, so it
        // replaces the list and ends the pull-to-refresh; otherwise the page is appended and the
        // load-more is ended.
        if(skip==0){
            projectList.clear();
            if(refreshLayout!=null)
                refreshLayout.finishRefresh();
        }else{
            if(refreshLayout!=null)
                refreshLayout.finishLoadmore();
        }

        projectList.addAll(projectBeans);
        doorToDoorItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int flag) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if(skip==0){
            if(refreshLayout!=null)
                refreshLayout.finishRefresh();
        }else{
            skip -= size;
            if(refreshLayout!=null)
                refreshLayout.finishLoadmore();
        }
    }

    /**
     * Headers are filled first because setOnContent passes them, together with popupViews, to the
     * DropDownMenu.
     */
    private void setDropDownMenu() {
        headers[0] = mContext.getString(R.string.technucian_text08);
        headers[1] = mContext.getString(R.string.technucian_text01);

        setonMenu();
        setOnContent();
    }

    /**
     * Builds the two popups in tab order, first the sort list and then the shop grid with its
     * reset and confirm buttons, and appends each one to popupViews.
     */
    public void setonMenu() {
        TechnicianSecView technicianSecView = new TechnicianSecView(mContext);
        View sortView = technicianSecView.secView();
        popupViews.add(sortView);

        RecyclerView secondRecyclerview = technicianSecView.recyclerView;
        secondRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        TechnicianMenuSecondItemAdapter technicianItemAdapter = new TechnicianMenuSecondItemAdapter(getSecondList(), mContext);
        secondRecyclerview.setAdapter(technicianItemAdapter);

        technicianItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a sort option closes the menu and toggles it like the category row:
                // tapping the chosen one sets sort back to -1, another one sets sort to its
                // position (for example 1 for the second option). It then shows the option's name
                // on the tapped tab and reloads from offset 0.
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
                SortBean sortBean = sortBeanList.get(position);
                if(sortBean.isSelectFlag()){
                    sortBean.setSelectFlag(false);
                    sort = -1;
                }else{
                    for(SortBean sortBean1:sortBeanList){
                        sortBean1.setSelectFlag(false);
                    }
                    sortBean.setSelectFlag(true);
                    sort = position;
                }
                technicianItemAdapter.notifyDataSetChanged();

                if (topMenuTv != null) {
                    topMenuTv.setText(sortBean.getName());
                }

                skip = 0;
                String shopId = "";
                if(selectShopStore!=null){
                    shopId = selectShopStore.getId();
                }
                mPresenter.onGetListData(locationCity,selectCategory,shopId,
                        size,skip,sort);
            }
        });

        TechnicianFirstView technicianFirstView = new TechnicianFirstView(mContext);
        View shopView = technicianFirstView.firstView();
        popupViews.add(shopView);

        RecyclerView recyclerview = technicianFirstView.recyclerView;
        TextView chongzhiTv = technicianFirstView.chongzhiTv;
        TextView sureTv = technicianFirstView.sureTv;
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));

        technicianPopupItemAdapter = new TechnicianPopupItemAdapter(shopList);
        recyclerview.setAdapter(technicianPopupItemAdapter);
        // Picking a shop only marks it and stores it in selectShopStore; the list reloads only
        // when confirm is tapped, and tapping a shop never unselects it.
        technicianPopupItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for(ShopSelectBean shopSelectBean:shopList){
                    shopSelectBean.setSelectFlag(false);
                }
                ShopSelectBean shopSelectBean = shopList.get(position);
                shopSelectBean.setSelectFlag(true);
                technicianPopupItemAdapter.notifyDataSetChanged();
                selectShopStore = shopSelectBean;
            }
        });

        chongzhiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears every shop flag and selectShopStore, closes the menu and reloads
                // from offset 0; because selectShopStore was just cleared, shopId is always empty
                // here.
                for(ShopSelectBean shopSelectBean:shopList){
                    shopSelectBean.setSelectFlag(false);
                }
                technicianPopupItemAdapter.notifyDataSetChanged();
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }

                skip = 0;
                selectShopStore = null;
                String shopId = "";
                if(selectShopStore!=null){
                    shopId = selectShopStore.getId();
                }
                mPresenter.onGetListData(locationCity,selectCategory,shopId,
                        size,skip,sort);
            }
        });

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm applies the shop currently held in selectShopStore and restarts the list
                // at offset 0.
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
                skip = 0;

                String shopId = "";
                if(selectShopStore!=null){
                    shopId = selectShopStore.getId();
                }
                mPresenter.onGetListData(locationCity,selectCategory,shopId,
                        size,skip,sort);
            }
        });
    }

    /**
     * Adds the two fixed sort options to sortBeanList and returns that same list, so the adapter
     * and the click handler share it and a row position doubles as the sort value.
     */
    private List<SortBean> getSecondList() {
        SortBean s1 = new SortBean("销量最高",false);
        SortBean s2 = new SortBean("距离最近",false);
        sortBeanList.add(s1);
        sortBeanList.add(s2);
        return sortBeanList;
    }

    private void setOnContent() {
        // Inflates the content page, wires refresh, paging and item clicks on it, and installs it
        // together with headers and popupViews as the DropDownMenu's content.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_technician_content, null);
        recyclerView = view.findViewById(R.id.recyclerview);
        refreshLayout = view.findViewById(R.id.refresh);
        // autoRefresh is started on the content layout here; its refresh listener is registered
        // further down.
        refreshLayout.autoRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        doorToDoorItemAdapter = new DoorToDoorItemAdapter(projectList,mContext);
        recyclerView.setAdapter(doorToDoorItemAdapter);

        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, view);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                skip = 0;
                String shopId = "";
                if(selectShopStore!=null){
                    shopId = selectShopStore.getId();
                }
                mPresenter.onGetListData(locationCity,selectCategory,shopId,
                        size,skip,sort);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances the offset by one page before requesting, for example from 10 to 20, so
                // onProjectSuccess sees a non-zero skip and appends.
                skip += size;

                String shopId = "";
                if(selectShopStore!=null){
                    shopId = selectShopStore.getId();
                }
                mPresenter.onGetListData(locationCity,selectCategory,shopId,
                        size,skip,sort);
            }
        });

        doorToDoorItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the project's detail screen and passes the ProjectBean as a Parcelable
                // under the key projectBean.
                ProjectBean projectBean = projectList.get(position);
                Intent intent = new Intent(mContext, ProjectDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("projectBean", projectBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Remembers which tab's text view was tapped so the sort handler can relabel it.
        mDropDownMenu.setClickMenu(new DropDownMenu.onClickMenu() {
            @Override
            public void onclickMenu(TextView tv, int index) {
                topMenuTv = tv;
            }
        });
    }

}
