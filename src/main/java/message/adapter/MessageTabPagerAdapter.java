package message.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.account.AccountManager;
import app.message.ui.MessageListFragment;

/**
 * One MessageListFragment a tab, with its tab position as the "index" argument; an expired
 * account has the extra first tab.
 */
public class MessageTabPagerAdapter extends FragmentPagerAdapter {

    public MessageTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return AccountManager.INSTANCE.isExpired() ? 3 : 2;
    }
}
