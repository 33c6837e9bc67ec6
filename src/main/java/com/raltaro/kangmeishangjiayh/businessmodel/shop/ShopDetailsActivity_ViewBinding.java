/*
 * Connects ShopDetailsActivity's view fields to its layout and sends taps on seven views to its
 * onViewClicked method. The constructor looks up every view by id under a root view and assigns it
 * to the matching activity field. For clickable views it also attaches a debouncing listener and
 * keeps the view in a private field. unbind reverses this exactly once: it clears the activity's
 * fields, detaches each stored listener and drops the stored views, so the activity must not use
 * its bound fields afterwards.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allure.lbanners.LMBanners;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.view.IdeaScrollView;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that null is how a
     * second unbind is detected.
     */
    private ShopDetailsActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners. goto_car_lv and yhj_rl
     * have no activity field, so these fields are the only references to them.
     */
    private View detailsPurchaseView;
    private View addToCartView;
    private View ivEditSubtractView;
    private View ivEditAddView;
    private View addressTvView;
    private View gotoCarLvView;
    private View yhjRlView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set;
     * otherwise the lookups find nothing and throw.
     */
    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id, so a root other than the decor view can be passed.
     */
    public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing under source or the view is not of the
        // given class. The quoted text names the field in that error message.
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", LMBanners.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
        target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.favoritesImg = Utils.findRequiredViewAsType(source, R.id.favorites_img, "field 'favoritesImg'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.skuTv = Utils.findRequiredViewAsType(source, R.id.sku_tv, "field 'skuTv'", TextView.class);
        target.skuLv = Utils.findRequiredViewAsType(source, R.id.sku_lv, "field 'skuLv'", RelativeLayout.class);
        target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", LinearLayout.class);
        target.pingjiaTotalNumsTv = Utils.findRequiredViewAsType(source, R.id.pingjia_total_nums_tv, "field 'pingjiaTotalNumsTv'", TextView.class);
        target.pinglunRlv = Utils.findRequiredViewAsType(source, R.id.pinglun_rlv, "field 'pinglunRlv'", RecyclerView.class);
        target.selectAllCommentTv = Utils.findRequiredViewAsType(source, R.id.select_all_comment_tv, "field 'selectAllCommentTv'", TextView.class);
        target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", LinearLayout.class);
        target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
        target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", LinearLayout.class);
        target.ideaScrollView = Utils.findRequiredViewAsType(source, R.id.ideaScrollView, "field 'ideaScrollView'", IdeaScrollView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.fanhuiImg = Utils.findRequiredViewAsType(source, R.id.fanhui_img, "field 'fanhuiImg'", ImageView.class);
        target.shareImg = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'shareImg'", ImageView.class);
        target.topTitleFl = Utils.findRequiredViewAsType(source, R.id.top_title_fl, "field 'topTitleFl'", FrameLayout.class);
        target.headerParent = Utils.findRequiredViewAsType(source, R.id.headerParent, "field 'headerParent'", RelativeLayout.class);
        target.gotoCarTv = Utils.findRequiredViewAsType(source, R.id.goto_car_tv, "field 'gotoCarTv'", TextView.class);
        // Clickable views are first found as a plain View and then cast for the field. The same
        // reference can then receive the listener and be stored for unbind.
        view = Utils.findRequiredView(source, R.id.details_purchase, "field 'detailsPurchase' and method 'onViewClicked'");
        target.detailsPurchase = Utils.castView(view, R.id.details_purchase, "field 'detailsPurchase'", TextView.class);
        detailsPurchaseView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread re-enables them. A quick double tap on purchase therefore reaches onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same onViewClicked with itself, so the activity
                // must tell the actions apart by the view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_to_cart, "field 'addToCart' and method 'onViewClicked'");
        target.addToCart = Utils.castView(view, R.id.add_to_cart, "field 'addToCart'", TextView.class);
        addToCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit_subtract, "field 'ivEditSubtract' and method 'onViewClicked'");
        target.ivEditSubtract = Utils.castView(view, R.id.iv_edit_subtract, "field 'ivEditSubtract'", ImageView.class);
        ivEditSubtractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The buy-number text is bound without a listener. Only the subtract and add images around
        // it receive taps.
        target.tvEditBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_edit_buy_number, "field 'tvEditBuyNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_edit_add, "field 'ivEditAdd' and method 'onViewClicked'");
        target.ivEditAdd = Utils.castView(view, R.id.iv_edit_add, "field 'ivEditAdd'", ImageView.class);
        ivEditAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_tv, "field 'addressTv' and method 'onViewClicked'");
        target.addressTv = Utils.castView(view, R.id.address_tv, "field 'addressTv'", TextView.class);
        addressTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'oldPriceTv'", TextView.class);
        target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", RelativeLayout.class);
        target.kefuLv = Utils.findRequiredViewAsType(source, R.id.kefu_lv, "field 'kefuLv'", LinearLayout.class);
        // goto_car_lv, like yhj_rl below, is bound only for its click. It is stored here but never
        // assigned to an activity field.
        view = Utils.findRequiredView(source, R.id.goto_car_lv, "method 'onViewClicked'");
        gotoCarLvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yhj_rl, "method 'onViewClicked'");
        yhjRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShopDetailsActivity target = this.target;
        // target is cleared right after this check, so the check fails on any later call and
        // unbind works only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity no longer holds these views. Code that touches them
        // after unbind gets a NullPointerException.
        target.homeBanner = null;
        target.indicator = null;
        target.topRl = null;
        target.priceTv = null;
        target.favoritesImg = null;
        target.nameTv = null;
        target.skuTv = null;
        target.skuLv = null;
        target.one = null;
        target.pingjiaTotalNumsTv = null;
        target.pinglunRlv = null;
        target.selectAllCommentTv = null;
        target.two = null;
        target.shopNameTv = null;
        target.descriptionTv = null;
        target.webView = null;
        target.three = null;
        target.ideaScrollView = null;
        target.radioGroup = null;
        target.fanhuiImg = null;
        target.shareImg = null;
        target.topTitleFl = null;
        target.headerParent = null;
        target.gotoCarTv = null;
        target.detailsPurchase = null;
        target.addToCart = null;
        target.ivEditSubtract = null;
        target.tvEditBuyNumber = null;
        target.ivEditAdd = null;
        target.addressTv = null;
        target.oldPriceTv = null;
        target.rootLv = null;
        target.kefuLv = null;

        // Each anonymous listener captures target. Removing the listeners stops the stored views
        // from keeping the activity reachable.
        detailsPurchaseView.setOnClickListener(null);
        detailsPurchaseView = null;
        addToCartView.setOnClickListener(null);
        addToCartView = null;
        ivEditSubtractView.setOnClickListener(null);
        ivEditSubtractView = null;
        ivEditAddView.setOnClickListener(null);
        ivEditAddView = null;
        addressTvView.setOnClickListener(null);
        addressTvView = null;
        gotoCarLvView.setOnClickListener(null);
        gotoCarLvView = null;
        yhjRlView.setOnClickListener(null);
        yhjRlView = null;
    }
}
