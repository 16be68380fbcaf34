/*
 * Hands a given fragment list to ViewPager2 by index, passing the fragment manager and lifecycle
 * straight through to FragmentStateAdapter.
 */
package com.ralvovel.functionx.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of a ViewPager2, one fragment each, in the order of the list it is given.
 */
public class ViewPager2Adapter extends FragmentStateAdapter {
    private List<Fragment> mFragments;

    public ViewPager2Adapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance, not a new one, and position must be below getItemCount.
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages.
        return mFragments == null ? 0 : mFragments.size();
    }

    /**
     * Returns the list itself, so edits to it change what the adapter serves. The pager learns of
     * those edits only through the usual notify calls.
     */
    public List<Fragment> getmFragments() {
        return mFragments;
    }
}
