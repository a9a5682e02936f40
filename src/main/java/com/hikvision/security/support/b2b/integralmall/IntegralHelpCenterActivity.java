package com.hikvision.security.support.b2b.integralmall;

import android.os.Bundle;

import com.dalsabex.base.mvc.NewBaseActivity;

public class IntegralHelpCenterActivity extends NewBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492989);
    }
}
