/*
 * Drives a modal popup list of albums that is anchored to the title view. setViews wires the title
 * and the arrow to open the popup and show the mask. setAdapter supplies the album cursor. Both
 * must be set before any selection, because choosing a row reads that cursor and writes the title.
 * A row tap and setSelection both go through onItemSelected, which closes the popup and writes the
 * label, but only a tap also reaches the outside listener.
 */
package com.hikvision.photopicker.internal.ui.widget;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.hikvision.photopicker.internal.entity.Album;
import com.hikvision.photopicker.internal.ui.adapter.AlbumMediaAdapter;

/**
 * The album chooser of the picker's title: a tap on the album name (or its arrow) opens the album
 * list over a dimming mask; the chosen album's name shows in the title.
 */
public class AlbumSwitcher {

    private final ListPopupWindow popup;
    private CursorAdapter adapter;
    private AdapterView.OnItemSelectedListener listener;
    private TextView selectedView;
    private View expandView;
    private View mask;

    public AlbumSwitcher(Context context) {
        popup = new ListPopupWindow(context);
        popup.setModal(true);
        // The title is written before the outside listener runs, so the listener already sees the
        // new label in place.
        popup.setOnItemClickListener((parent, view, position, id) -> {
            onItemSelected(parent.getContext(), position);
            if (listener != null) {
                listener.onItemSelected(parent, view, position, id);
            }
        });
        // Runs on every close, whether it comes from a pick or from a tap outside the modal popup,
        // so the mask does not stay up.
        popup.setOnDismissListener(() -> {
            if (mask != null) {
                mask.setVisibility(View.GONE);
            }
        });
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setAdapter(CursorAdapter adapter) {
        this.adapter = adapter;
        popup.setAdapter(adapter);
    }

    public void setViews(View selectedAlbum, View expand, View mask) {
        this.selectedView = (TextView) selectedAlbum;
        this.expandView = expand;
        this.mask = mask;
        View.OnClickListener open = v -> {
            popup.setAnchorView(selectedView);
            if (mask != null) {
                mask.setVisibility(View.VISIBLE);
            }
            popup.show();
        };
        selectedView.setOnClickListener(open);
        expandView.setOnClickListener(open);
    }

    /**
     * Changes the title from code without calling the outside listener.
     */
    public void setSelection(Context context, int position) {
        popup.setSelection(position);
        onItemSelected(context, position);
    }

    private void onItemSelected(Context context, int position) {
        popup.dismiss();
        Cursor cursor = adapter.getCursor();
        // Moves the adapter's own cursor, so the cursor is left on the chosen row afterward.
        cursor.moveToPosition(position);
        selectedView.setText(AlbumMediaAdapter.label(Album.valueOf(cursor)));
    }
}
