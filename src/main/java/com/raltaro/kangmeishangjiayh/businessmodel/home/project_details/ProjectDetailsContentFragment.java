/*
 * Shows the "project description" tab: the text goes into the fragment's arguments when the
 * fragment is created, and initViews copies it into a single bound TextView. It has no presenter,
 * and updateViews does nothing, so the text is set once and only from the arguments.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home.project_details;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.base.BaseFragment;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;

//项目描述碎片
public class ProjectDetailsContentFragment extends BaseFragment {


    @BindView(R.id.text_desc)
    TextView text_desc;


    /**
     * Putting the text in the arguments bundle under "itemDesc" lets it survive fragment
     * recreation, unlike a plain field.
     */
    public static ProjectDetailsContentFragment newInstance(String itemDesc) {
        ProjectDetailsContentFragment fragment = new ProjectDetailsContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("itemDesc",itemDesc);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_technician_details_desc;
    }


    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // Reads the same "itemDesc" key that newInstance writes; both places must change together.
        String itemDesc = getArguments().getString("itemDesc");
        text_desc.setText(itemDesc);

    }

    @Override
    protected void updateViews() {


    }




}
