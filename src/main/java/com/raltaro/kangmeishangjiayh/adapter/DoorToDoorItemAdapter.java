/*
 * Fills one row of the on-site service project list from a ProjectBean: name, duration in minutes,
 * joined body parts, per-visit price, order count, and a photo loaded from the server base URL
 * plus the photo path.
 */
package com.raltaro.kangmeishangjiayh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.bean.ProjectBean;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.utils.ImageManager;

import java.util.List;

/**
 * 上门服务项目列表：图片、名称、时长、服务部位、价格、已选人数
 */
public class DoorToDoorItemAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {

    private Context context;

    public DoorToDoorItemAdapter(List<ProjectBean> data, Context context) {
        super(R.layout.item_door_to_door, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        helper.setText(R.id.name_tv, item.getName());
        // Suffixes are added by string concatenation, so a length of 60 shows as 60分钟 and a price
        // of 98 as 98元 / 次.
        helper.setText(R.id.length_tv, item.getLength() + "分钟");
        // A null part list shows empty text; otherwise parts are joined with single spaces.
        helper.setText(R.id.part_tv, item.getPartList() == null ? "" : TextUtils.join(" ", item.getPartList()));
        helper.setText(R.id.price_tv, item.getPrice() + "元 / 次");
        helper.setText(R.id.number_tv, item.getOrderNumber() + "人选择");
        ImageView photoImg = helper.getView(R.id.photo_img);
        ImageManager.getInstance().loadImage(context, UrlAddress.URL + item.getPhoto(), photoImg);
    }
}
