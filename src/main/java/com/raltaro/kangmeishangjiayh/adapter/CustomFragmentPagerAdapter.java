/*
 * Backs a ViewPager with fragments and tab titles held in two parallel lists, so pages and titles
 * appear in the order addFrag was called.
 */
package com.raltaro.kangmeishangjiayh.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 碎片页面适配器：按添加顺序显示页面和标题
 */
public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Both lists share indices: getItem and getPageTitle read the same position from each.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    public CustomFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Appending to both lists together keeps them the same length.
     */
    public void addFrag(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
