/*
 * Builds one picker request. The constructor resets the shared SelectionSpec singleton, each
 * chained setter writes one of its fields, and forResult starts MatisseActivity. The settings
 * reach the picker screens through that singleton, not through the intent, so all setters must run
 * before forResult.
 */
package com.hikvision.photopicker;

import android.app.Activity;
import android.content.Intent;

import com.hikvision.photopicker.engine.impl.ImageEngine;
import com.hikvision.photopicker.filter.Filter;
import com.hikvision.photopicker.internal.entity.SelectionSpec;
import com.hikvision.photopicker.ui.MatisseActivity;

import java.util.Set;

import app.picker.callback.BoolCallback;
import app.picker.callback.MediaSelectionCallback;

/**
 * Sets up the picker's SelectionSpec for one selection, then starts MatisseActivity for a result.
 */
public final class SelectionCreator {

    private final Matisse matisse;
    private final SelectionSpec spec;

    SelectionCreator(Matisse matisse, Set<String> mimeTypes, boolean mediaTypeExclusive) {
        this.matisse = matisse;
        // getCleanInstance resets and returns the one shared instance, so creating a second
        // SelectionCreator wipes everything an earlier one set.
        spec = SelectionSpec.getCleanInstance();
        spec.mimeTypes = mimeTypes;
        spec.mediaTypeExclusive = mediaTypeExclusive;
    }

    public SelectionCreator countable(boolean countable) {
        spec.countable = countable;
        return this;
    }

    /**
     * Defaults to 1; with countable left false, that makes SelectionSpec.isSingleSelection true.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        spec.maxSelectable = maxSelectable;
        return this;
    }

    /**
     * A cap inside the maxSelectable total, enforced by SelectedItemCollection.whyNotAcceptable,
     * which counts the videos already checked.
     */
    public SelectionCreator maxVideoSelectable(int maxVideoSelectable) {
        spec.maxVideoSelectable = maxVideoSelectable;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        spec.orientation = orientation;
        return this;
    }

    /**
     * MediaSelectionFragment sizes thumbnails as screen width / spanCount * scale, e.g. 1080 / 3 *
     * 0.5 = 180 px.
     */
    public SelectionCreator thumbnailScale(float scale) {
        spec.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        spec.imageEngine = imageEngine;
        return this;
    }

    public SelectionCreator setOnSelectedListener(MediaSelectionCallback listener) {
        spec.mediaSelectionCallback = listener;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        spec.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        spec.captureEnabled = enable;
        return this;
    }

    public SelectionCreator showPreview(boolean showPreview) {
        spec.showPreview = showPreview;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        spec.showOriginalOption = enable;
        return this;
    }

    public SelectionCreator maxOriginalSize(int size) {
        spec.originalMaxSize = size;
        return this;
    }

    public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) {
        spec.autoHideToolbar = enable;
        return this;
    }

    public SelectionCreator setOnCheckedListener(BoolCallback listener) {
        spec.originalCallback = listener;
        return this;
    }

    public SelectionCreator theme(int themeId) {
        spec.themeId = themeId;
        return this;
    }

    /**
     * Filters accumulate in the fresh list that getCleanInstance made for this creator. Each one
     * is consulted in the order added, and the first refusal blocks the check.
     */
    public SelectionCreator addFilter(Filter filter) {
        spec.filters.add(filter);
        return this;
    }

    /**
     * With the activity gone, this returns silently and no result will ever arrive. The intent
     * carries no extras.
     */
    public void forResult(int requestCode) {
        Activity activity = matisse.getActivity();
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(new Intent(activity, MatisseActivity.class), requestCode);
    }
}
