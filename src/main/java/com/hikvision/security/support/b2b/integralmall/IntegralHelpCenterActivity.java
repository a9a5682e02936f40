/*
 * Shows the points help center screen by inflating its layout, with no behaviour beyond the base
 * activity.
 */
package com.hikvision.security.support.b2b.integralmall;

import android.os.Bundle;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.security.support.R;

public class IntegralHelpCenterActivity extends NewBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_help_center);
    }
}
