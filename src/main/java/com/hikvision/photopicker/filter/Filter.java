package com.hikvision.photopicker.filter;

import com.hikvision.photopicker.internal.entity.Item;

/**
 * A rule of one selection (SelectionCreator.addFilter): an item it refuses can't be checked.
 */
public abstract class Filter {
    public static final int K = 1024;

    /** @return whether the item may be picked */
    public abstract boolean accept(Item item);
}
