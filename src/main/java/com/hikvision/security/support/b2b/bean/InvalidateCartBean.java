/*
 * Holds no fields; only reports item type 2 through ItemTypeProvider.
 */
package com.hikvision.security.support.b2b.bean;

import app.ui.loadmore.adapter.ItemTypeProvider;

public class InvalidateCartBean implements ItemTypeProvider {

    @Override
    public int getItemType() {
        return 2;
    }
}
