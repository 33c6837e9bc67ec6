/*
 * Shows the shop's name, opening hours, logo and company name on the about-us page. The views stay
 * empty until the host calls refreshPageView with shop data, which also stores the bean for the
 * click handlers. Tapping the logo opens it full-screen in ImagePagerActivity. Tapping the shop
 * name opens RenzhengCheckActivity with the licence path, so the licence is shown only after the
 * code check succeeds.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.base.BaseFragment;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.bean.ShopContentBean;
import com.raltaro.kangmeishangjiayh.img_browse.ImagePagerActivity;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.utils.ImageManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopDetailsAboutMeFragment extends BaseFragment {
    TextView shopNameTv;
    TextView shopTimeTv;
    RoundedImageView image;
    TextView companyNameTv;

    /**
     * Null until the first non-null refreshPageView call; both click handlers return early while
     * it is null.
     */
    private ShopContentBean shopDetailsBean;

    /**
     * The arguments bundle is empty; shop data arrives later through refreshPageView instead.
     */
    public static ShopDetailsAboutMeFragment newInstance() {
        Bundle args = new Bundle();
        ShopDetailsAboutMeFragment fragment = new ShopDetailsAboutMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopDetailsBean==null){
                    return;
                }
                List<String> list = new ArrayList<>();
                list.add(UrlAddress.URL + shopDetailsBean.getLogo());
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", (Serializable) list);
                // Index 0 is used because the list holds only the logo.
                intent.putExtra("image_index", 0);
                intent.putExtra("flag", "1");
                startActivity(intent);
            }
        });
        shopNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shopDetailsBean==null){
                    return;
                }
                Intent intent = new Intent(mContext, RenzhengCheckActivity.class);
                // The licence path travels through RenzhengCheckActivity to RenzhengSelectActivity
                // under the same extra key.
                intent.putExtra("zizhiPath", shopDetailsBean.getLicence());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop_details_aboutme;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    /**
     * Called by ShopDetailsActivity when shop details arrive. A null bean leaves both the views
     * and the stored bean unchanged.
     */
    public void refreshPageView(ShopContentBean shopDetailsBean) {
        if (shopDetailsBean == null) {
            return;
        }
        this.shopDetailsBean = shopDetailsBean;
        shopNameTv.setText(shopDetailsBean.getName());
        // For example, a start of "09:00" and an end of "21:00" give the prefix followed by
        // 09:00-21:00.
        shopTimeTv.setText("营业时间：" + shopDetailsBean.getStartTime() + "-" + shopDetailsBean.getEndTime());
        ImageManager.getInstance().loadImage(mContext,
                UrlAddress.URL + shopDetailsBean.getLogo(), image);
        companyNameTv.setText(shopDetailsBean.getCompanyName());
    }
}
