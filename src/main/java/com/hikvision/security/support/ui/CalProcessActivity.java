/*
 * Hosts two calculator fragments, one for time and one for space, in cal_main_frame, and switches
 * them with a RadioGroup. Both fragments are added once by tag and then hidden or shown rather
 * than replaced, so each keeps its state while the other is visible. mFragmentTag records which
 * one is showing, and switchContent does nothing when asked for it again.
 */
package com.hikvision.security.support.ui;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.hikvision.security.support.R;
import app.fragment.BaseFragment;
import com.hikvision.security.support.fragment.CalSpaceFragment;
import com.hikvision.security.support.fragment.CalTimeFragment;
import com.hikvision.security.support.widget.HeaderMenu;

public class CalProcessActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private HeaderMenu mHeadMenu;

    private String mFragmentTag;
    private static final String CAL_TIME = "CAL_TIME";
    private static final String CAL_SPACE = "CAL_SPACE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cal_process);
        initHeader();
        initView();
    }

    /**
     * Shows CAL_TIME directly through switchContent rather than by checking a radio button. The
     * listener is attached first, so later checks switch fragments.
     */
    private void initView() {
        RadioGroup rg_cal = (RadioGroup) findViewById(R.id.rg_cal);
        RadioButton button = (RadioButton) findViewById(R.id.rb_cal_time);
        RadioButton button1 = (RadioButton) findViewById(R.id.rb_cal_sapce);

        rg_cal.setOnCheckedChangeListener(this);
        switchContent(CAL_TIME);
    }

    private void initHeader() {
        mHeadMenu = new HeaderMenu(getWindow());
        mHeadMenu.setLeftBG(R.drawable.back);
        mHeadMenu.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalProcessActivity.this.finish();
            }
        });
        mHeadMenu.setTitle(R.string.cal_process);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_cal_time:
                switchContent(CAL_TIME);
                break;
            case R.id.rb_cal_sapce:
                switchContent(CAL_SPACE);
                break;
            default:
                break;
        }
    }

    /**
     * Example: with CAL_TIME showing, a call with CAL_SPACE finds no fragment, creates and adds
     * one, hides CAL_TIME, shows CAL_SPACE, commits and records the tag. Switching back finds
     * CAL_TIME by its tag, so nothing new is created. On the first call mFragmentTag is null, so
     * no current fragment is found and nothing is hidden.
     */
    private void switchContent(String tag) {
        if (!tag.equals(mFragmentTag)) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment f = fm.findFragmentByTag(tag);
            if (f == null) {
                f = createFragment(tag);
                ft.add(R.id.cal_main_frame, f, tag);
            }
            Fragment cf = fm.findFragmentByTag(mFragmentTag);
            if (cf != null) {
                ft.hide(cf);
            }
            ft.show(f);
            ft.commit();
            mFragmentTag = tag;
        }
    }

    /**
     * Maps a tag to a new fragment. Only CAL_SPACE and CAL_TIME produce one, and any other tag
     * returns null.
     */
    private BaseFragment createFragment(String tag) {
        BaseFragment f = null;
        if (TextUtils.equals(tag, CAL_SPACE)) {
            f = new CalSpaceFragment();
        } else if (TextUtils.equals(tag, CAL_TIME)) {
            f = new CalTimeFragment();
        }
        return f;
    }
}
