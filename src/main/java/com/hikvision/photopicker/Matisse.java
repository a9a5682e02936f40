/*
 * Starts a photo-picker selection and reads back its result. from wraps the calling activity,
 * choose hands it to a SelectionCreator that configures the shared SelectionSpec, and the activity
 * later passes the returned intent to obtainItemResult and obtainOriginalState.
 */
package com.hikvision.photopicker;

import android.app.Activity;
import android.content.Intent;

import com.hikvision.photopicker.internal.entity.Item;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Entry of the photo picker: from(activity).choose(types, ...) starts a selection; the picker's
 * result intent is read back with obtainItemResult and obtainOriginalState.
 */
public final class Matisse {

    /**
     * Held weakly, so a Matisse kept past the activity's life does not keep it alive; getActivity
     * may then return null.
     */
    private final WeakReference<Activity> activity;

    private Matisse(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public static List<Item> obtainItemResult(Intent data) {
        ArrayList<Item> items = data.getParcelableArrayListExtra("extra_result_selection_item");
        // A result intent without the selection extra yields an empty, modifiable list rather than
        // null.
        return items == null ? new ArrayList<Item>() : items;
    }

    public static boolean obtainOriginalState(Intent data) {
        // Defaults to false when the intent lacks the extra.
        return data.getBooleanExtra("extra_result_original_enable", false);
    }

    public SelectionCreator choose(Set<String> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes, mediaTypeExclusive);
    }

    Activity getActivity() {
        return activity.get();
    }
}
