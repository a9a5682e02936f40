/*
 * Placeholder screen titled with the developing string; its header's left button only closes the
 * activity.
 */
package com.hikvision.security.support.ui;

import android.os.Bundle;
import android.view.View;

import com.hikvision.security.support.R;
import com.hikvision.security.support.widget.HeaderMenu;

/**
 * “...”,设置中的页面
 */
public class SetIngActivity extends BaseActivity {

    HeaderMenu mHeaderMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_ing);
        initHeader();
    }

    /**
     * The left button uses the sliding menu icon, but its click simply calls finish().
     */
    private void initHeader() {
        mHeaderMenu = new HeaderMenu(getWindow());
        mHeaderMenu.setLeftBG(R.drawable.slidding_menu);
        mHeaderMenu.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mHeaderMenu.setTitle(getString(R.string.developing));
    }
}
