package com.hikvision.security.support.bean;

import app.recycler.adapter.BaseRecyclerAdapter;

/**
 * A row of a multi-type favorites list that can be checked in edit mode.
 */
public abstract class MultiCheckedItemEntity implements BaseRecyclerAdapter.MultiItemEntity {

    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
