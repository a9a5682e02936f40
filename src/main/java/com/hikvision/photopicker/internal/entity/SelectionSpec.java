/*
 * Holds the settings of the one current picker selection in a process-wide singleton.
 * SelectionCreator resets it with getCleanInstance and fills it; the picker's screens read it live
 * through getInstance.
 */
package com.hikvision.photopicker.internal.entity;

import android.content.pm.ActivityInfo;

import com.hikvision.photopicker.engine.impl.ImageEngine;

import java.util.Set;

import app.picker.callback.BoolCallback;
import app.picker.callback.MediaSelectionCallback;

/**
 * The one selection set up by SelectionCreator and read by the picker's screens.
 */
public final class SelectionSpec {

    /**
     * Never replaced: getCleanInstance mutates this object, so references taken earlier see the
     * reset values too.
     */
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<String> mimeTypes;
    public boolean mediaTypeExclusive;
    public boolean showSingleMediaType;
    public boolean enabled;
    public int orientation;
    public boolean countable;
    public int maxSelectable;
    public int maxVideoSelectable;
    public boolean captureEnabled;
    public CaptureStrategy captureStrategy;
    /**
     * Grid columns; also the divisor in MediaSelectionFragment's thumbnail size.
     */
    public int spanCount;
    public float thumbnailScale;
    public ImageEngine imageEngine;
    public boolean showPreview;
    public boolean showOriginalOption;
    public int originalMaxSize;
    public boolean autoHideToolbar;
    public BoolCallback originalCallback;
    public MediaSelectionCallback mediaSelectionCallback;
    public java.util.List<com.hikvision.photopicker.filter.Filter> filters;
    public int themeId;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    /**
     * Each field is set back to its default. filters gets a new empty list and imageEngine a new
     * ImageEngine, so nothing added to a previous selection carries over.
     */
    public static SelectionSpec getCleanInstance() {
        SelectionSpec spec = INSTANCE;
        spec.mimeTypes = null;
        spec.mediaTypeExclusive = true;
        spec.showSingleMediaType = false;
        spec.orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        spec.countable = false;
        spec.maxSelectable = 1;
        // no separate cap on videos unless the selection sets one
        spec.maxVideoSelectable = Integer.MAX_VALUE;
        spec.captureEnabled = false;
        spec.captureStrategy = null;
        spec.spanCount = 3;
        spec.thumbnailScale = 0.5f;
        spec.imageEngine = new ImageEngine();
        spec.showPreview = true;
        spec.showOriginalOption = false;
        spec.originalMaxSize = Integer.MAX_VALUE;
        spec.autoHideToolbar = false;
        spec.originalCallback = null;
        spec.mediaSelectionCallback = null;
        spec.enabled = true;
        spec.filters = new java.util.ArrayList<>();
        spec.themeId = 0;
        return spec;
    }

    /**
     * True only when numbering is off and the cap is 1. For example, countable true with
     * maxSelectable 1 gives false.
     */
    public boolean isSingleSelection() {
        return !countable && maxSelectable == 1;
    }

    public boolean hasOrientation() {
        return orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }
}
