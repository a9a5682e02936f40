package app.picker.callback;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Callback for media selection.
 */
public interface MediaSelectionCallback {
    /**
     * Handle media selection.
     */
    void onMediaSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList);
}
