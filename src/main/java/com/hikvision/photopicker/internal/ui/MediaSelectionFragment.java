/*
 * Shows a grid of one album's items and lets the user check them. Items load on a background
 * thread and are swapped into the list on the main thread. Checking goes through the host
 * activity's SelectedItemCollection, and taps are reported to the host through casts to Provider
 * and the MediaAdapterListeners interfaces, so the host must implement all of them. The capture
 * tile leads the all album when capture is enabled.
 */
package com.hikvision.photopicker.internal.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.photopicker.R;
import com.hikvision.photopicker.internal.entity.Album;
import com.hikvision.photopicker.internal.entity.Item;
import com.hikvision.photopicker.internal.entity.SelectionSpec;
import com.hikvision.photopicker.internal.model.AlbumCollection;
import com.hikvision.photopicker.internal.model.SelectedItemCollection;
import com.hikvision.photopicker.internal.ui.adapter.MediaAdapterListeners;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of one album's pictures and videos. A tap on an item's check adds it to the
 * selection (or takes it off); a tap on the picture opens it in the preview, or checks it when the
 * spec shows no preview. The "all" album starts with the capture tile when capture is on.
 */
public class MediaSelectionFragment extends Fragment {

    /**
     * The host activity must implement this; bind and toggle cast requireActivity() to it and
     * would throw otherwise.
     */
    public interface Provider {
        SelectedItemCollection getSelectedItemCollection();
    }

    /**
     * Touched only on the main thread; the loader fills its own list and the swap is posted.
     */
    private final List<Item> items = new ArrayList<>();
    private RecyclerView.Adapter<Holder> adapter;
    private Album album;

    public static MediaSelectionFragment newInstance(Album album) {
        MediaSelectionFragment fragment = new MediaSelectionFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_album", album);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final SelectionSpec spec = SelectionSpec.getInstance();
        // Set by newInstance; the fragment does not handle missing arguments.
        album = requireArguments().getParcelable("extra_album");
        RecyclerView grid = new RecyclerView(requireContext());
        grid.setLayoutManager(new GridLayoutManager(requireContext(), spec.spanCount));
        // Integer division comes first, then the scale: 1080 px / 3 = 360, times 0.5 gives 180 px.
        final int thumbnail = (int) (getResources().getDisplayMetrics().widthPixels / spec.spanCount * spec.thumbnailScale);
        adapter = new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_picker_media_grid_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                bind(holder, items.get(position), thumbnail);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        grid.setAdapter(adapter);
        load();
        return grid;
    }

    public void refresh() {
        // Rebinds every cell, so check numbers renumber after an item is removed from the middle
        // of the selection.
        adapter.notifyDataSetChanged();
    }

    private void load() {
        final Handler main = new Handler(Looper.getMainLooper());
        final android.content.Context context = requireContext().getApplicationContext();
        new Thread(() -> {
            final List<Item> loaded = new ArrayList<>();
            // The capture tile is added only to the all album, and only when the spec enables
            // capture, so it always sits at position 0.
            if (album.isAll() && SelectionSpec.getInstance().captureEnabled) {
                loaded.add(Item.capture());
            }
            Cursor cursor = AlbumCollection.query(context, album);
            // A null cursor leaves just the capture tile, or an empty grid.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    loaded.add(Item.valueOf(cursor));
                }
                cursor.close();
            }
            main.post(() -> {
                // Swapping on the main thread keeps the adapter's count and list in step.
                items.clear();
                items.addAll(loaded);
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    private void bind(Holder holder, final Item item, int thumbnail) {
        SelectionSpec spec = SelectionSpec.getInstance();
        // Holders are recycled, so each branch sets check visibility and the label itself. The
        // capture tile hides the check and returns before any item listeners are attached.
        if (item.isCapture()) {
            holder.thumbnail.setImageResource(R.drawable.photo_picker_capture);
            holder.check.setVisibility(View.GONE);
            holder.label.setText("拍照");
            // Both the cell and the thumbnail get the listener, so a tap anywhere on the tile
            // starts capture.
            holder.itemView.setOnClickListener(v -> ((MediaAdapterListeners.OnCaptureListener) requireActivity()).onCapture());
            holder.thumbnail.setOnClickListener(v -> ((MediaAdapterListeners.OnCaptureListener) requireActivity()).onCapture());
            return;
        }
        spec.imageEngine.loadThumbnail(requireContext(), thumbnail, holder.thumbnail, item.getContentUri());
        // The duration is in milliseconds and divides down to whole seconds: 2500 shows as 2s.
        holder.label.setText(item.isVideo() ? "视频 " + item.duration / 1000 + "s" : "");
        SelectedItemCollection selection = ((Provider) requireActivity()).getSelectedItemCollection();
        int number = selection.checkedNumOf(item);
        holder.check.setVisibility(View.VISIBLE);
        holder.check.setSelected(number > 0);
        // A countable spec shows the place in check order; otherwise every checked item shows the
        // same mark.
        holder.check.setText(number > 0 ? (spec.countable ? String.valueOf(number) : "✓") : "");
        holder.check.setOnClickListener(v -> toggle(item));
        holder.thumbnail.setOnClickListener(v -> {
            // showPreview is read on each tap. With preview off, a tap on the picture checks the
            // item just as the check does.
            if (spec.showPreview) {
                ((MediaAdapterListeners.OnMediaClickListener) requireActivity()).onMediaClick(album, item, holder.getAdapterPosition());
            } else {
                toggle(item);
            }
        });
    }

    private void toggle(Item item) {
        // Removal is always allowed. Adding first asks whyNotAcceptable; a refusal shows a toast
        // and returns, with no refresh and no host update.
        SelectedItemCollection selection = ((Provider) requireActivity()).getSelectedItemCollection();
        if (selection.isSelected(item)) {
            selection.remove(item);
        } else {
            String why = selection.whyNotAcceptable(item);
            if (why != null) {
                Toast.makeText(requireContext(), why, Toast.LENGTH_SHORT).show();
                return;
            }
            selection.add(item);
        }
        // The grid is refreshed before onUpdate, so the host sees the grid already showing the new
        // selection.
        refresh();
        ((MediaAdapterListeners.OnSelectionUpdateListener) requireActivity()).onUpdate();
    }

    /**
     * Caches the three views of a grid cell; the ids come from the photo_picker_media_grid_item
     * layout inflated by the adapter.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView check;
        final TextView label;

        Holder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.media_thumbnail);
            check = view.findViewById(R.id.check_view);
            label = view.findViewById(R.id.media_label);
        }
    }
}
