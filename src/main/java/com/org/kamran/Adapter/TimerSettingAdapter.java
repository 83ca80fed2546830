/*
 * Two fixed tabs, each a TimerSettingFragment for timer number position plus one, titled with that
 * number.
 */
package com.org.kamran.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.org.kamran.Fragment.TimerSettingFragment;

/** The pages of TimerSettingActivity: the selected location's two timers (TimeSetting ids 1 and 2). */
public class TimerSettingAdapter extends FragmentPagerAdapter {

    public TimerSettingAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position 1 builds the fragment for timer 2.
        return TimerSettingFragment.newInstance(position + 1);
    }

    @Override
    public int getCount() {
        // Fixed at two, matching the two slots DatabaseHandler.getTimerSetting returns.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "زمان سنج " + (position + 1);
    }
}
