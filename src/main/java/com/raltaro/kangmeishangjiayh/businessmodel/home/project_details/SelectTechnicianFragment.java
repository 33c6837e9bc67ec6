/*
 * Lists the technicians who offer one project and lets the user pick one to book. updateViews
 * reads the project id and a stored "lnglat" value and asks the presenter for the list.
 * onListTechnicianSuccess then fills the shared contentList that the adapter draws from. A child
 * click marks one bookable technician and hands it to the hosting ProjectDetailsActivity; a row
 * click opens that technician's details page.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home.project_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.adapter.TechnicianSelectItemAdapter;
import com.raltaro.kangmeishangjiayh.base.BaseApplication;
import com.raltaro.kangmeishangjiayh.base.BaseFragment;
import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.ProjectTechnicianContract;
import com.raltaro.kangmeishangjiayh.businessmodel.home.TechnicianDetails3Activity;
import com.raltaro.kangmeishangjiayh.businessmodel.presenter.ProjectTechnicianPresenter;
import com.raltaro.kangmeishangjiayh.utils.CommonUtils;
import com.raltaro.kangmeishangjiayh.utils.MyToast;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;

//选择技师
public class SelectTechnicianFragment extends BaseFragment<ProjectTechnicianPresenter> implements ProjectTechnicianContract.technicianView{


    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    TechnicianSelectItemAdapter adapter;
    @BindView(R.id.no_data)
    LinearLayout nodataLv;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place, never
     * replaced.
     */
    List<HomeBean.MechanicListBean> contentList = new ArrayList<>();

    String itemId;//项目id
    ZLoadingDialog dialog;

    public static SelectTechnicianFragment newInstance(String itemId) {
        SelectTechnicianFragment fragment = new SelectTechnicianFragment();
        Bundle bundle = new Bundle();
        bundle.putString("itemId",itemId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_technician_details_project;
    }


    @Override
    protected ProjectTechnicianPresenter onCreatePresenter() {
        return new ProjectTechnicianPresenter(mContext);
    }

    @Override
    protected void initViews() {


    }

    @Override
    protected void updateViews() {
        // The project id comes from the arguments that newInstance stored under "itemId".
        itemId = getArguments().getString("itemId");
        // Falls back to an empty string when no location was stored; the presenter receives it
        // unchanged.
        String lnglat  = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "");
        dialog = CommonUtils.getDialog(mContext, "加载中...");
        mPresenter.onGetListData(itemId,lnglat);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TechnicianSelectItemAdapter(contentList,mContext);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeBean.MechanicListBean checkBean = contentList.get(position);
                // Only a bookable technician is marked and passed on; for one that is not
                // bookable, the marks and the activity's earlier choice stay.
                if(checkBean.isResv()){
                    // Clearing every flag first keeps at most one technician marked at a time.
                    for (HomeBean.MechanicListBean mechanicListBean : contentList) {
                        mechanicListBean.setCheckFlag(false);
                    }
                    checkBean.setCheckFlag(true);
                    contentList.set(position,checkBean);
                    adapter.notifyDataSetChanged();
                    // The cast requires this fragment to be hosted by ProjectDetailsActivity.
                    ProjectDetailsActivity activity = (ProjectDetailsActivity)getActivity();
                    activity.setChoseMechanic(checkBean);
                }else {
                    //不可预约
                    MyToast.s("暂不服务");
                }

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details page with only the technician's id, under the key "id".
                HomeBean.MechanicListBean mechanicListBean = contentList.get(position);
                Intent intent = new Intent(mContext, TechnicianDetails3Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id",mechanicListBean.getId());
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

    }



    @Override
    public void onListTechnicianSuccess(List<HomeBean.MechanicListBean> list) {
        if(dialog!=null){
            dialog.dismiss();
        }
        if(list.size()==0){
            nodataLv.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            nodataLv.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        contentList.clear();
        contentList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int errorCode) {
        if(dialog!=null){
            dialog.dismiss();
        }
    }
}
