package com.dalsabex.base.ui.textview.showall;

import android.view.View;

/**
 * Written from its callers (the post list adapter): told when the text's "show all" part is tapped.
 */
public interface OnAllSpanClickListener {
    void onClick(View widget);
}
