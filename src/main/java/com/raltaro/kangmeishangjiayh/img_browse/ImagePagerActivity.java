/*
 * Full-screen image browser: a ViewPager shows one page per URL from the launching intent, opens
 * at the requested index and keeps a position label in step with swipes. Each page is a new
 * ImageView loaded through ImageManager, and it is removed again when the pager drops it.
 */
package com.raltaro.kangmeishangjiayh.img_browse;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.base.BaseActivity;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.utils.ImageManager;

import java.util.List;

/**
 * 图片浏览：左右翻看image_urls，从image_index开始，显示"第几张/共几张"
 */
public class ImagePagerActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // The image_urls extra must be present, since it is used without a null check. Every page
        // count and label reads this list.
        final List<String> urls = (List<String>) getIntent().getSerializableExtra("image_urls");
        ViewPager pager = findViewById(R.id.pager);
        final TextView indicator = findViewById(R.id.indicator);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so comparing by
                // identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                ImageManager.getInstance().loadImage(mContext, urls.get(position), imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        // ViewPager clamps the index to the list range, so an out-of-range value opens the first
        // or last image.
        pager.setCurrentItem(getIntent().getIntExtra("image_index", 0));
        // Setting the label here covers a start index that is already the current page, which
        // fires no onPageSelected. For example, index 2 of 5 URLs shows 3/5.
        indicator.setText((pager.getCurrentItem() + 1) + "/" + urls.size());
    }

    @Override
    protected void loadData() {

    }
}
