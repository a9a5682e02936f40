// Stand-in for the app's media picker library (a renamed Matisse): the settings of one selection; forResult opens the system's document picker.
package com.hikvision.photopicker;

import android.app.Activity;
import android.content.Intent;

import com.appkit.mediapicker.Item;
import com.appkit.mediapicker.engine.impl.ImageEngine;
import com.appkit.mediapicker.filter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {
    /** The selection last started; its count and filters apply to the result. */
    public static SelectionCreator current;

    public final Activity activity;
    private final Set<String> mimeTypes;
    public int maxSelectable = 1;
    private final List<Filter> filters = new ArrayList<>();

    public SelectionCreator(Activity activity, Set<String> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator maxSelectable(int max) {
        maxSelectable = max;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        filters.add(filter);
        return this;
    }

    public boolean accepts(Item item) {
        for (Filter f : filters) if (!f.accept(item)) return false;
        return true;
    }

    // Settings of the library's own album screen, which the system picker has not.
    public SelectionCreator countable(boolean countable) { return this; }
    public SelectionCreator restrictOrientation(int orientation) { return this; }
    public SelectionCreator thumbnailScale(float scale) { return this; }
    public SelectionCreator imageEngine(ImageEngine engine) { return this; }
    public SelectionCreator theme(int themeId) { return this; }
    public SelectionCreator originalEnable(boolean enable) { return this; }
    public SelectionCreator showSingleMediaType(boolean single) { return this; }
    public SelectionCreator maxOriginalSize(int size) { return this; }
    public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) { return this; }

    public void forResult(int requestCode) {
        current = this;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }
}
