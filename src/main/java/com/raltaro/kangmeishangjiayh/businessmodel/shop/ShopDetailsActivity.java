/*
 * Shows one promoted product passed in the Intent and lets the user pick a quantity of at least
 * one. The product and that quantity then go into ShopGoodsStore, either the cart list (staying on
 * this screen) or the order list (then opening ShopOrderActivity). There is no presenter and no
 * network call.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.shop;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allure.lbanners.LMBanners;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.adapter.BannerImgAdapter;
import com.raltaro.kangmeishangjiayh.base.BaseActivity;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.bean.ShopHomeBean;
import com.raltaro.kangmeishangjiayh.businessmodel.home.HomeYhjActivity;
import com.raltaro.kangmeishangjiayh.utils.MyToast;
import com.raltaro.kangmeishangjiayh.view.IdeaScrollView;

import java.util.Collections;

/**
 * 商品详情：商品信息、购买数量、加入购物车、立即购买
 */
public class ShopDetailsActivity extends BaseActivity<BasePresenter> {

    LMBanners homeBanner;
    LinearLayout indicator;
    RelativeLayout topRl;
    TextView priceTv;
    ImageView favoritesImg;
    TextView nameTv;
    TextView skuTv;
    RelativeLayout skuLv;
    LinearLayout one;
    TextView pingjiaTotalNumsTv;
    RecyclerView pinglunRlv;
    TextView selectAllCommentTv;
    LinearLayout two;
    TextView shopNameTv;
    TextView descriptionTv;
    WebView webView;
    LinearLayout three;
    IdeaScrollView ideaScrollView;
    RadioGroup radioGroup;
    ImageView fanhuiImg;
    ImageView shareImg;
    FrameLayout topTitleFl;
    RelativeLayout headerParent;
    TextView gotoCarTv;
    TextView detailsPurchase;
    TextView addToCart;
    ImageView ivEditSubtract;
    TextView tvEditBuyNumber;
    ImageView ivEditAdd;
    TextView addressTv;
    TextView oldPriceTv;
    RelativeLayout rootLv;
    LinearLayout kefuLv;

    /**
     * The product shown. It is set once in initViews and reused by the cart and purchase buttons.
     */
    ShopHomeBean.PromotedListBean bean;
    /**
     * The quantity chosen. It starts at 1 and the subtract button never takes it below 1.
     */
    int buyNumber = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_goods_details;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // Every line that follows dereferences bean, so the Intent that starts this screen must
        // carry a ShopHomeBean.PromotedListBean under "shopDetails".
        bean = getIntent().getParcelableExtra("shopDetails");
        // The banner gets a one-item list holding the product's single photo.
        homeBanner.setAdapter(new BannerImgAdapter(mContext), Collections.singletonList(bean.getPhoto()));
        nameTv.setText(bean.getName());
        // Both prices are shown as given, prefixed with ¥, with no formatting.
        priceTv.setText("¥" + bean.getPrice());
        oldPriceTv.setText("¥" + bean.getOldPrice());
        // Draws the old price struck through, next to the current one.
        oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        shopNameTv.setText(bean.getMerchantName());
        descriptionTv.setText(bean.getDesc());
        // Shows the starting quantity of 1 before any button is pressed.
        tvEditBuyNumber.setText(String.valueOf(buyNumber));
    }

    @Override
    protected void loadData() {
    }

    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Any id not listed does nothing.
        switch (view.getId()) {
            case R.id.iv_edit_subtract:
                // At 1, pressing subtract leaves the quantity at 1, though the text is still set
                // again.
                if (buyNumber > 1) {
                    buyNumber--;
                }
                tvEditBuyNumber.setText(String.valueOf(buyNumber));
                break;
            case R.id.iv_edit_add:
                // There is no upper limit on the quantity.
                buyNumber++;
                tvEditBuyNumber.setText(String.valueOf(buyNumber));
                break;
            case R.id.yhj_rl:
                startActivity(new Intent(mContext, HomeYhjActivity.class));
                break;
            case R.id.add_to_cart:
                // Adds the product with the current quantity to the cart list and stays on this
                // screen. After the toast, the user can keep changing the quantity.
                ShopGoodsStore.add(ShopGoodsStore.CART, bean, buyNumber);
                MyToast.s("已加入购物车");
                break;
            case R.id.goto_car_lv:
                startActivity(new Intent(mContext, ShopCartActivity.class));
                break;
            case R.id.details_purchase:
                // The product goes into the order list first, so ShopOrderActivity finds it there
                // when it opens.
                ShopGoodsStore.add(ShopGoodsStore.ORDER, bean, buyNumber);
                startActivity(new Intent(mContext, ShopOrderActivity.class));
                break;
        }
    }
}
