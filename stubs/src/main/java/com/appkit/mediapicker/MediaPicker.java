// Stand-in for the app's media picker library (a renamed Matisse, not served by any registry): the system's document picker stands in for its album screen.
package com.appkit.mediapicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.hikvision.photopicker.SelectionCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class MediaPicker {
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";

    private final Activity activity;

    private MediaPicker(Activity activity) {
        this.activity = activity;
    }

    public static MediaPicker from(Activity activity) {
        return new MediaPicker(activity);
    }

    /** Starts a new selection of the given MIME types (as MimeTypes gives them). */
    public SelectionCreator choose(Set<String> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(activity, mimeTypes);
    }

    public static boolean isOriginal(Intent data) {
        return data != null && data.getBooleanExtra(EXTRA_RESULT_ORIGINAL_ENABLE, false);
    }

    /** The picked items that the selection's filters accept, at most its maximum count. */
    public static List<Item> obtainItemResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<Item> items = new ArrayList<>();
        SelectionCreator spec = SelectionCreator.current;
        for (Uri uri : uris) {
            Item item = Item.of(spec == null ? null : spec.activity, uri);
            if (spec != null && (items.size() >= spec.maxSelectable || !spec.accepts(item))) continue;
            items.add(item);
        }
        return items;
    }
}
