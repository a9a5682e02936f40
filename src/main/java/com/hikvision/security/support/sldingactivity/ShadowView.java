/*
 * Plain View subclass with only a Context constructor and no drawing or state of its own.
 */
package com.hikvision.security.support.sldingactivity;

import android.content.Context;
import android.view.View;

public class ShadowView extends View {
    public ShadowView(Context context) {
        super(context);
    }
}
