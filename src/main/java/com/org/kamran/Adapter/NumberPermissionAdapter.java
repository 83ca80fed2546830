/*
 * Supplies the two tabs of a view pager: position 0 builds a MemoryNumberFragment and any other
 * position a MemoryAccessFragment, with the page count and titles both taken from TITLES.
 */
package com.org.kamran.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.org.kamran.Fragment.MemoryAccessFragment;
import com.org.kamran.Fragment.MemoryNumberFragment;

/** The pages of NumberPermissionTabActivity: the memory slots' phone numbers, then their access. */
public class NumberPermissionAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"شماره ها", "سطح دسترسی"};

    public NumberPermissionAdapter(FragmentManager fm) {
        // Only the page in view is resumed; the other stays started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment stored for the position, so
        // each page is built once per fragment manager state.
        return position == 0 ? new MemoryNumberFragment() : new MemoryAccessFragment();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
