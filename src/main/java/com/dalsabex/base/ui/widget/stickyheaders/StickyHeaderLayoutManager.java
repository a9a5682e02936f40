package com.dalsabex.base.ui.widget.stickyheaders;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list layout for sectioned lists. Section headers scroll with their rows here; they are
 * not pinned to the top.
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {

    public StickyHeaderLayoutManager() {
        super(null, VERTICAL, false);
    }
}
