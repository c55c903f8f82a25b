package com.meldelia.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meldelia.fragment.ContactChatFragment;
import com.meldelia.fragment.RecentChatFragment;

/**
 * The two chat inbox tabs: 0 is the recent chats, 1 the contacts; titles come from the caller in
 * that order.
 */
public class InboxpagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    public InboxpagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the contacts tab, so a third title would add a second
        // contacts tab.
        if (position == 0) {
            // FragmentPagerAdapter calls getItem only when it holds no fragment for that position,
            // so a new instance is built here.
            return RecentChatFragment.newInstance();
        }
        return ContactChatFragment.newInstance();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
