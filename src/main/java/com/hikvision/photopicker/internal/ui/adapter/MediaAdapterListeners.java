package com.hikvision.photopicker.internal.ui.adapter;

import com.hikvision.photopicker.internal.entity.Album;
import com.hikvision.photopicker.internal.entity.Item;

/**
 * What the media grid tells its screen: the selection changed, an item was opened, the capture
 * tile was tapped.
 */
public final class MediaAdapterListeners {

    private MediaAdapterListeners() {
    }

    public interface OnSelectionUpdateListener {
        void onUpdate();
    }

    public interface OnMediaClickListener {
        void onMediaClick(Album album, Item item, int adapterPosition);
    }

    public interface OnCaptureListener {
        void onCapture();
    }
}
