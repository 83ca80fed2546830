/*
 * Three tabs, each a SmartHomeFragment given a type one above its position, with the page count
 * and titles taken from TITLES.
 */
package com.org.kamran.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.org.kamran.Fragment.SmartHomeFragment;

/** The pages of SmartHomeActivity: the daily, weekly and monthly smart-home rows (types 1 to 3). */
public class SmartHomeAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"روزانه", "هفتگی", "ماهانه"};

    public SmartHomeAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position 0 gives type 1 and position 2 gives type 3, the value
        // DatabaseHandler.getSmartHomes filters its type column on.
        return SmartHomeFragment.newInstance(position + 1);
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
