/*
 * Stand-in for LMBanners (not served here): a FrameLayout holding a ViewPager with one page per
 * banner item, each page's view made by an LBaseAdapter; while its timer runs it moves to the next
 * page every few seconds, wrapping round to the first. Once cleared, the timer does not start again.
 */
package com.allure.lbanners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.allure.lbanners.adapter.LBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class LMBanners extends FrameLayout {
    private static final long INTERVAL_MS = 3000;
    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean cleared;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public LMBanners(Context context) {
        this(context, null);
    }

    public LMBanners(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public <T> void setAdapter(final LBaseAdapter<T> adapter, List<T> data) {
        final List<T> items = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = adapter.getView(LMBanners.this, getContext(), position, items.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void startImageTimerTask() {
        handler.removeCallbacks(nextPage);
        if (!cleared) {
            handler.postDelayed(nextPage, INTERVAL_MS);
        }
    }

    public void stopImageTimerTask() {
        handler.removeCallbacks(nextPage);
    }

    public void clearImageTimerTask() {
        cleared = true;
        handler.removeCallbacks(nextPage);
    }
}
