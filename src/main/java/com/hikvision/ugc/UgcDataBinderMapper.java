/*
 * Maps the ugc module's layout ids to binding classes for the data binding runtime. indexOf finds
 * a layout's slot in LAYOUTS. NAMES holds the layout names in the same order, and the switch in
 * getDataBinder uses the same indexes, so the three must stay aligned. getDataBinder checks the
 * root view's tag against "layout/<name>_0" before building a binding. getLayoutId does the
 * reverse lookup from a tag.
 */
package com.hikvision.ugc;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hikvision.ugc.databinding.UgcItemPostListTypeLiveBinding;
import com.hikvision.ugc.databinding.UgcItemPostListTypeNormalBinding;
import com.hikvision.ugc.databinding.UgcItemPostListTypeReplyBinding;

import java.util.Collections;
import java.util.List;

import ugc.binding.EmptyStateBinding;
import ugc.binding.LiveCommentItemBinding;

/**
 * The ugc module's mapper, as the data binding compiler would generate it: the post list's row
 * layouts (normal, live, ended live) and the live room's comment list layouts (a comment row and
 * the empty row), with their bindings. Any other layout id gives null.
 */
public class UgcDataBinderMapper extends DataBinderMapper {

    /**
     * Slot i here pairs with NAMES[i] and with case i of the switch in getDataBinder.
     */
    private static final int[] LAYOUTS = {
            R.layout.ugc_item_post_list_type_normal,
            R.layout.ugc_item_post_list_type_live,
            R.layout.ugc_item_post_list_type_reply,
            R.layout.ugc_item_live_comment_list,
            R.layout.ugc_live_comment_list_empty_default,
    };

    private static final String[] NAMES = {
            "ugc_item_post_list_type_normal",
            "ugc_item_post_list_type_live",
            "ugc_item_post_list_type_reply",
            "ugc_item_live_comment_list",
            "ugc_live_comment_list_empty_default",
    };

    /**
     * Linear scan over five ids; -1 means the layout is not handled here.
     */
    private static int indexOf(int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) if (LAYOUTS[i] == layoutId) return i;
        return -1;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int index = indexOf(layoutId);
        // An unknown id returns null without reading the view's tag.
        if (index < 0) return null;
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // For slot 1 the tag must equal "layout/ugc_item_post_list_type_live_0"; any other tag
        // throws.
        if (!("layout/" + NAMES[index] + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + NAMES[index] + " is invalid. Received: " + tag);
        }
        switch (index) {
            case 0: return new UgcItemPostListTypeNormalBinding(bindingComponent, view);
            case 1: return new UgcItemPostListTypeLiveBinding(bindingComponent, view);
            case 2: return new UgcItemPostListTypeReplyBinding(bindingComponent, view);
            case 3: return new LiveCommentItemBinding(bindingComponent, view);
            // Reached only for slot 4, the empty comment row, since indexOf yields 0 to 4 or -1.
            default: return new EmptyStateBinding(bindingComponent, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // Layouts with several root views are not mapped; this always gives null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < NAMES.length; i++) {
            if (("layout/" + NAMES[i] + "_0").equals(tag)) return LAYOUTS[i];
        }
        // 0 when no layout name matches the tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No variable names are supplied by this mapper.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // No further mappers are chained.
        return Collections.emptyList();
    }
}
