/*
 * Keeps the list of items checked during picking and the rules for adding one. Screens pass it
 * between themselves as a Bundle: getDefaultBundle writes the same keys onCreate reads, which is
 * how AlbumPreviewActivity receives and returns it. add and remove change nothing on their own
 * terms; callers ask whyNotAcceptable first.
 */
package com.hikvision.photopicker.internal.model;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.hikvision.photopicker.internal.entity.Item;
import com.hikvision.photopicker.internal.entity.SelectionSpec;
import com.hikvision.photopicker.internal.utils.PathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The items checked so far, in the order they were checked, with the spec's limits: at most
 * maxSelectable items, of which at most maxVideoSelectable videos.
 */
public class SelectedItemCollection {

    private final Context context;
    /**
     * List order is check order; checkedNumOf depends on it. It stays null until onCreate or
     * overwrite runs.
     */
    private ArrayList<Item> items;
    private int collectionType;

    public SelectedItemCollection(Context context) {
        this.context = context;
    }

    public void onCreate(Bundle bundle) {
        // A null bundle means a fresh, empty selection. A bundle without the list key also gives
        // an empty one.
        if (bundle == null) {
            items = new ArrayList<>();
        } else {
            ArrayList<Item> saved = bundle.getParcelableArrayList("state_selection");
            items = saved == null ? new ArrayList<Item>() : saved;
            collectionType = bundle.getInt("state_collection_type", 0);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList("state_selection", items);
        outState.putInt("state_collection_type", collectionType);
    }

    /**
     * Uses the same keys as onSaveInstanceState, so another screen's onCreate can rebuild this
     * selection from it.
     */
    public Bundle getDefaultBundle() {
        Bundle bundle = new Bundle();
        onSaveInstanceState(bundle);
        return bundle;
    }

    public void overwrite(ArrayList<Item> items, int collectionType) {
        // The given list is kept as is, not copied; null becomes an empty list.
        this.items = items == null ? new ArrayList<Item>() : items;
        this.collectionType = collectionType;
    }

    public List<Item> getItems() {
        return items;
    }

    public List<Uri> getUris() {
        List<Uri> uris = new ArrayList<>();
        for (Item item : items) {
            uris.add(item.getContentUri());
        }
        return uris;
    }

    public List<String> getPaths() {
        List<String> paths = new ArrayList<>();
        for (Item item : items) {
            paths.add(PathUtils.getPath(context, item.getContentUri()));
        }
        return paths;
    }

    public int count() {
        return items.size();
    }

    public boolean isSelected(Item item) {
        // Lookup goes through Item.equals, so a reloaded Item with the same id and uri counts as
        // selected.
        return items.contains(item);
    }

    /** 1-based place of the item in the selection, or 0 when it is not checked. */
    public int checkedNumOf(Item item) {
        // indexOf returns -1 when missing, giving 0. The third item checked gives 3.
        return items.indexOf(item) + 1;
    }

    public void add(Item item) {
        // No limit or duplicate check here; callers call whyNotAcceptable first, and it checks
        // limits, not duplicates.
        items.add(item);
    }

    public void remove(Item item) {
        items.remove(item);
    }

    /** Why the item can't be checked now, or null when it can. */
    public String whyNotAcceptable(Item item) {
        // The total cap is checked first, then the video cap (only when the item is a video), then
        // each filter in order; the first failure's message is returned. Example: maxSelectable 9,
        // maxVideoSelectable 1 and one video already checked means a second video gets the video
        // message.
        SelectionSpec spec = SelectionSpec.getInstance();
        if (items.size() >= spec.maxSelectable) {
            return "最多只能选择" + spec.maxSelectable + "个文件";
        }
        if (item.isVideo()) {
            int videos = 0;
            for (Item selected : items) {
                if (selected.isVideo()) {
                    videos++;
                }
            }
            if (videos >= spec.maxVideoSelectable) {
                return "最多只能选择" + spec.maxVideoSelectable + "个视频";
            }
        }
        for (com.hikvision.photopicker.filter.Filter filter : spec.filters) {
            if (!filter.accept(item)) {
                return "该文件无法选择";
            }
        }
        return null;
    }
}
