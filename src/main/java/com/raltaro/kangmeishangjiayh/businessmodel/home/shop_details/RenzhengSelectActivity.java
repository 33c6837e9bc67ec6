/*
 * Shows the qualification image whose path arrives in the "zizhiPath" extra, prefixed with
 * UrlAddress.URL. When the image is tapped, it opens ImagePagerActivity with that single URL.
 * There is no presenter, so all data comes from the intent.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.base.BaseActivity;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.img_browse.ImagePagerActivity;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.utils.ImageManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RenzhengSelectActivity extends BaseActivity {
    ImageView image;

    String zizhiPath;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_renzheng_select;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // Returning null works here because this screen loads nothing from the network itself.
        return null;
    }

    @Override
    protected void initViews() {
        initTitle(true,true,"营业执照");
        zizhiPath = getIntent().getStringExtra("zizhiPath");
        // The URL is built by plain concatenation, so a null extra becomes the text "null" after
        // the prefix.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL+zizhiPath,image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> list = new ArrayList<>();
                list.add(UrlAddress.URL + zizhiPath);
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                // ArrayList is Serializable, which lets the list travel as an extra; the cast
                // selects that putExtra overload.
                intent.putExtra("image_urls", (Serializable) list);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {

    }
}
