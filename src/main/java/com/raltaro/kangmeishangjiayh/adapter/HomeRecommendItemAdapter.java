/*
 * Fills one cell of the home page recommended-project grid from a ProjectBean: name, per-visit
 * price, order count, and a photo from the server base URL plus the photo path.
 */
package com.raltaro.kangmeishangjiayh.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.bean.ProjectBean;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.utils.ImageManager;

import java.util.List;

/**
 * 首页精品推荐网格：项目图片、名称、价格、已选人数
 */
public class HomeRecommendItemAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {

    public HomeRecommendItemAdapter(List<ProjectBean> data) {
        super(R.layout.item_home_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        helper.setText(R.id.name_tv, item.getName());
        // This is plain concatenation: a price of 128 shows as 128元 / 次 and an order count of 5 as
        // 5人选择.
        helper.setText(R.id.price_tv, item.getPrice() + "元 / 次");
        helper.setText(R.id.number_tv, item.getOrderNumber() + "人选择");
        ImageView photoImg = helper.getView(R.id.photo_img);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + item.getPhoto(), photoImg);
    }
}
