/*
 * Fills a list from a cursor of albums, one text row per album. It also builds the "name (count)"
 * label that other views reuse. bindView reads the row that CursorAdapter has already moved the
 * cursor to.
 */
package com.hikvision.photopicker.internal.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.hikvision.photopicker.internal.entity.Album;

/**
 * The rows of the album list: each album's name and how many items it holds.
 */
public class AlbumMediaAdapter extends CursorAdapter {

    public AlbumMediaAdapter(Context context, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The root of this platform layout is a single TextView, and bindView casts the view to
        // that.
        return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view).setText(label(Album.valueOf(cursor)));
    }

    /**
     * For example, an album named "Camera" that holds 12 items gives "Camera (12)". AlbumSwitcher
     * uses the same label for the title.
     */
    public static String label(Album album) {
        return album.getDisplayName() + " (" + album.getCount() + ")";
    }
}
