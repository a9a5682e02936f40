/*
 * Supplies a fixed item type of 2 through ItemTypeProvider.
 */
package com.hikvision.security.support.b2b.bean;

import app.ui.loadmore.adapter.ItemTypeProvider;

public class HomeBean implements ItemTypeProvider {
    @Override
    public int getItemType() {
        return 2;
    }
}
