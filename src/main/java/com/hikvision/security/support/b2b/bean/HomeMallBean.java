/*
 * Has no data; reports item type 2 through ItemTypeProvider.
 */
package com.hikvision.security.support.b2b.bean;

import app.ui.loadmore.adapter.ItemTypeProvider;

public class HomeMallBean implements ItemTypeProvider {
    @Override
    public int getItemType() {
        return 2;
    }
}
