// Stand-in for the app's media picker library (a renamed Matisse): a rule that refuses some files.
package com.appkit.mediapicker.filter;

import com.appkit.mediapicker.Item;

public abstract class Filter {
    public static final int K = 1024;

    /** @return whether the item may be picked */
    public abstract boolean accept(Item item);
}
