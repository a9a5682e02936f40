/*
 * Hosts a media picker screen: it loads albums through an AlbumCollection, feeds them to an
 * AlbumSwitcher, and shows the chosen album in a MediaSelectionFragment whose selection lives in a
 * SelectedItemCollection. Clicking a media item opens a preview with request code 23, and capture
 * runs through MediaCapture with request code 24; both return through onActivityResult. The apply
 * button, an apply from the preview, or a finished capture each end the activity with a result
 * intent carrying selected URIs, file paths and items, plus the original flag except after
 * capture. onCreate restores the selection before refreshing the toolbar, and onDestroy clears
 * callbacks held on the shared SelectionSpec.
 */
package com.hikvision.photopicker.ui;

import android.app.ActivityOptions;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.transition.Fade;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.hikvision.photopicker.R;
import com.hikvision.photopicker.internal.entity.Album;
import com.hikvision.photopicker.internal.entity.Item;
import com.hikvision.photopicker.internal.ui.AlbumPreviewActivity;
import com.hikvision.photopicker.internal.ui.widget.CheckRadioView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.hikvision.photopicker.internal.entity.CaptureStrategy;
import com.hikvision.photopicker.internal.entity.SelectionSpec;
import com.hikvision.photopicker.internal.model.AlbumCollection;
import com.hikvision.photopicker.internal.model.SelectedItemCollection;
import com.hikvision.photopicker.internal.ui.MediaSelectionFragment;
import com.hikvision.photopicker.internal.ui.adapter.AlbumMediaAdapter;
import com.hikvision.photopicker.internal.ui.adapter.MediaAdapterListeners;
import com.hikvision.photopicker.internal.ui.widget.AlbumSwitcher;
import com.hikvision.photopicker.internal.ui.widget.ErrorDialogFragment;
import com.hikvision.photopicker.internal.utils.MediaCapture;
import com.hikvision.photopicker.internal.utils.MediaScanner;
import com.hikvision.photopicker.internal.utils.PathUtils;
import media.picker.callback.core.utils.PhotoMetadataUtils;
import app.picker.ui.AlbumLoader;
import app.picker.ui.ScanFinishListener;
import app.common.StatusBarHelper;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MatisseActivity extends AppCompatActivity implements AlbumCollection.AlbumCollectionCallbacks,
        AdapterView.OnItemSelectedListener, MediaSelectionFragment.Provider, View.OnClickListener,
        MediaAdapterListeners.OnSelectionUpdateListener, MediaAdapterListeners.OnMediaClickListener,
        MediaAdapterListeners.OnCaptureListener {


    /**
     * Static accessors that let code outside this class show an album or reach the album
     * collection and switcher of a given activity.
     */
    public static void showAlbum(MatisseActivity activity, Album album) {
        activity.showAlbumFragment(album);
    }

    public static AlbumCollection getAlbumCollection(MatisseActivity activity) {
        return activity.albumCollection;
    }

    public static AlbumSwitcher getAlbumSwitcher(MatisseActivity activity) {
        return activity.albumSwitcher;
    }

    /**
     * Loads the album list and reports back through onAlbumLoad and onAlbumReset, because onCreate
     * registers this activity as its callbacks.
     */
    public final AlbumCollection albumCollection = new AlbumCollection();
    public MediaCapture mediaCapture;
    public TextView applyButton;
    public View container;
    public View emptyView;
    public LinearLayout originalLayout;
    public CheckRadioView originalCheck;
    /**
     * Whether the "original" option is on; saved under "checkState", sent to the preview, read
     * back from its result and put into every apply result.
     */
    public boolean originalEnabled;
    public AlbumMediaAdapter albumAdapter;
    public AlbumSwitcher albumSwitcher;
    public SelectionSpec selectionSpec;

    /**
     * Holds the current selection; the fragment reaches it through getSelectedItemCollection, and
     * its state is saved and restored with the activity.
     */
    public SelectedItemCollection selectedItemCollection = new SelectedItemCollection(this);

    @Override
    public SelectedItemCollection getSelectedItemCollection() {
        return selectedItemCollection;
    }

    @Override
    public void onCapture() {
        // mediaCapture is only created in onCreate when capture is enabled, so without capture
        // this does nothing.
        if (mediaCapture != null) {
            // Request code 24 routes the camera result to the capture branch of onActivityResult.
            mediaCapture.capture(this, 24);
        }
    }

    @Override
    public void onAlbumReset() {
        albumAdapter.swapCursor(null);
    }

    /**
     * Counts selected images whose size, converted by getSizeInMB, is above originalMaxSize; other
     * media types are never counted. For example, with a limit of 15 and selected images of 20 MB
     * and 3 MB plus a 50 MB video, the result is 1.
     */
    public final int countOverMaxSize() {
        int count = 0;
        int selectedCount = selectedItemCollection.count();
        for (int i = 0; i < selectedCount; i++) {
            Item item = (Item) selectedItemCollection.getItems().get(i);
            if (item.isImage()) {
                float size = PhotoMetadataUtils.getSizeInMB(item.size);
                if (size > selectionSpec.originalMaxSize) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Apply button states: nothing selected gives a disabled button with the default text; one
     * item in single-selection mode gives the default text, enabled; otherwise the text includes
     * the count, so 3 selected formats the apply string with 3.
     */
    public final void updateBottomToolbar() {
        int selectedCount = selectedItemCollection.count();
        if (selectedCount == 0) {
            applyButton.setEnabled(false);
            applyButton.setText(getString(R.string.photo_picker_button_apply_default));
        } else if (selectedCount == 1 && selectionSpec.isSingleSelection()) {
            applyButton.setText(R.string.photo_picker_button_apply_default);
            applyButton.setEnabled(true);
        } else {
            applyButton.setEnabled(true);
            applyButton.setText(getString(R.string.photo_picker_button_apply, selectedCount));
        }

        if (selectionSpec.showOriginalOption) {
            originalLayout.setVisibility(View.VISIBLE);
            updateOriginalState();
        } else {
            // INVISIBLE rather than GONE keeps the option's space in the layout.
            originalLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Syncs the checkbox with originalEnabled, then turns the option off and shows an error dialog
     * if it is on while any selected image is over the size limit.
     */
    public final void updateOriginalState() {
        originalCheck.setChecked(originalEnabled);
        if (countOverMaxSize() > 0) {

            if (originalEnabled) {
                ErrorDialogFragment.newInstance("",
                        getString(R.string.photo_picker_error_over_original_size, selectionSpec.originalMaxSize))
                        .show(getSupportFragmentManager(), ErrorDialogFragment.class.getName());

                originalCheck.setChecked(false);
                originalEnabled = false;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the current selection untouched.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Result from the preview started in onMediaClick.
        if (requestCode == 23) {
            Bundle resultBundle = data.getBundleExtra("extra_result_bundle");
            ArrayList<Item> selected = resultBundle.getParcelableArrayList("state_selection");
            originalEnabled = data.getBooleanExtra("extra_result_original_enable", false);
            int collectionType = resultBundle.getInt("state_collection_type", 0);
            // When the preview asked to apply, its selection becomes the final result and the
            // picker closes; otherwise the selection is copied back and the grid and toolbar
            // refreshed.
            if (data.getBooleanExtra("extra_result_apply", false)) {
                Intent result = new Intent();
                ArrayList<Uri> selectedUris = new ArrayList<>();
                ArrayList<String> selectedPaths = new ArrayList<>();
                if (selected != null) {
                    for (Item item : selected) {
                        selectedUris.add(item.getContentUri());
                        // Each path is resolved from the item's content URI, so the URI and path
                        // lists stay in the same order.
                        selectedPaths.add(PathUtils.getPath(this, item.getContentUri()));
                    }
                }
                result.putParcelableArrayListExtra("extra_result_selection", selectedUris);
                result.putStringArrayListExtra("extra_result_selection_path", selectedPaths);
                result.putExtra("extra_result_selection_item", selected);
                result.putExtra("extra_result_original_enable", originalEnabled);
                setResult(RESULT_OK, result);
                finish();
            } else {
                selectedItemCollection.overwrite(selected, collectionType);
                // The tag matches the one given in showAlbumFragment, so this finds the fragment
                // currently shown in the container.
                Fragment mediaSelectionFragment = getSupportFragmentManager().findFragmentByTag(
                        MediaSelectionFragment.class.getSimpleName());
                if (mediaSelectionFragment instanceof MediaSelectionFragment) {
                    ((MediaSelectionFragment) mediaSelectionFragment).refresh();
                }
                updateBottomToolbar();
            }
        } else if (requestCode == 24) {
            Uri contentUri = mediaCapture.getUri();
            String path = mediaCapture.getPath();
            ArrayList<Uri> selected = new ArrayList<>();
            selected.add(contentUri);
            ArrayList<String> selectedPath = new ArrayList<>();
            selectedPath.add(path);
            Intent result = new Intent();
            result.putParcelableArrayListExtra("extra_result_selection", selected);
            result.putStringArrayListExtra("extra_result_selection_path", selectedPath);
            result.putExtra("extra_result_selection_item", (ArrayList) selectedItemCollection.getItems());
            setResult(RESULT_OK, result);
            // Asks the media scanner to index the new file so it shows up in media queries.
            new MediaScanner(getApplicationContext(), path, new ScanFinishListener(this));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Marks the result as cancelled before the default back handling finishes the activity.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.button_apply) {
            Intent result = new Intent();
            result.putParcelableArrayListExtra("extra_result_selection",
                    (ArrayList) selectedItemCollection.getUris());
            result.putStringArrayListExtra("extra_result_selection_path",
                    (ArrayList<String>) selectedItemCollection.getPaths());
            result.putExtra("extra_result_original_enable", originalEnabled);
            result.putExtra("extra_result_selection_item", (ArrayList) selectedItemCollection.getItems());
            setResult(RESULT_OK, result);
            finish();

        } else if (v.getId() == R.id.originalLayout) {
            // The option cannot be switched while any selected image is over the limit; the dialog
            // reports how many.
            int count = countOverMaxSize();
            if (count > 0) {
                ErrorDialogFragment.newInstance("",
                        getString(R.string.photo_picker_error_over_original_count, count, selectionSpec.originalMaxSize))
                        .show(getSupportFragmentManager(), ErrorDialogFragment.class.getName());

                // Tracks the click here because the early return skips the tracking call at the
                // end.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Toggles the option and reports the new state to originalCallback when one is set.
            originalEnabled = !originalEnabled;
            originalCheck.setChecked(originalEnabled);
            if (selectionSpec.originalCallback != null) {
                selectionSpec.originalCallback.onResult(originalEnabled);
            }
        } else if (v.getId() == R.id.ivBack) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the views created afterwards use it.
        selectionSpec = SelectionSpec.getInstance();
        if (selectionSpec.themeId != 0) {
            setTheme(selectionSpec.themeId);
        }
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarHelper.setStatusBarColor(this, 0XFFFFFFFF);
        } else {
            StatusBarHelper.setStatusBarColorCompat(this, 0XFFFFFFFF, 40);
        }
        StatusBarHelper.setStatusBarDarkMode(this, false);
        // A disabled spec ends the activity as cancelled before any layout or loader is set up.
        if (!selectionSpec.enabled) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setContentView(R.layout.photo_picker_activity_matisse);
        if (selectionSpec.hasOrientation()) {
            setRequestedOrientation(selectionSpec.orientation);
        }
        if (selectionSpec.captureEnabled) {
            mediaCapture = new MediaCapture(this);
            CaptureStrategy strategy = selectionSpec.captureStrategy;
            // Capture needs a CaptureStrategy; enabling capture without one makes creation throw.
            if (strategy == null) {
                throw new RuntimeException("Don't forget to set CaptureStrategy.");
            }
            mediaCapture.setCaptureStrategy(strategy);
        }

        applyButton = findViewById(R.id.button_apply);
        applyButton.setOnClickListener(this);
        container = findViewById(R.id.container);
        emptyView = findViewById(R.id.empty_view);
        originalLayout = findViewById(R.id.originalLayout);
        originalCheck = findViewById(R.id.original);

        originalLayout.setOnClickListener(this);

        // The selection must be restored before updateBottomToolbar, which reads its count.
        selectedItemCollection.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            originalEnabled = savedInstanceState.getBoolean("checkState");
        }
        updateBottomToolbar();

        albumAdapter = new AlbumMediaAdapter(this, null, false);
        albumSwitcher = new AlbumSwitcher(this);
        albumSwitcher.setOnItemSelectedListener(this);
        albumSwitcher.setAdapter(albumAdapter);
        albumSwitcher.setViews(findViewById(R.id.selectedAlbum), findViewById(R.id.ivExpand), findViewById(R.id.mask));

        // Register callbacks, restore the saved album position, then start loading; the result
        // arrives in onAlbumLoad.
        albumCollection.onCreate(this, this);
        albumCollection.onRestoreInstanceState(savedInstanceState);
        albumCollection.load();
        // 返回按钮
        findViewById(R.id.ivBack).setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        albumCollection.destroy();
        // SelectionSpec is a shared instance from getInstance, so callbacks left on it would
        // outlive this activity.
        selectionSpec.originalCallback = null;
        selectionSpec.mediaSelectionCallback = null;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stores the chosen position so it survives a state save, then builds an Album from that
        // cursor row.
        albumCollection.setStateCurrentSelection(position);
        albumAdapter.getCursor().moveToPosition(position);
        Album album = Album.valueOf(albumAdapter.getCursor());
        // For the all-media album with capture enabled, addCaptureCount is applied before the
        // fragment is built from the album.
        if (album.isAll() && SelectionSpec.getInstance().captureEnabled) {
            album.addCaptureCount();
        }
        showAlbumFragment(album);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        selectedItemCollection.onSaveInstanceState(outState);
        albumCollection.onSaveInstanceState(outState);
        // Same key that onCreate reads to restore originalEnabled.
        outState.putBoolean("checkState", originalEnabled);
    }

    @Override
    public void onUpdate() {
        // notify bottom toolbar that check state changed.
        updateBottomToolbar();

        // Besides refreshing the toolbar, reports the current URIs and paths to
        // mediaSelectionCallback on every selection change when one is set.
        if (selectionSpec.mediaSelectionCallback != null) {
            selectionSpec.mediaSelectionCallback.onMediaSelected(selectedItemCollection.getUris(),
                    selectedItemCollection.getPaths());
        }
    }

    @Override
    public void onAlbumLoad(final Cursor cursor) {
        albumAdapter.swapCursor(cursor);
        // Posting to the main looper runs AlbumLoader after this callback returns, on the main
        // thread, with the cursor the adapter now holds.
        new Handler(Looper.getMainLooper()).post(new AlbumLoader(this, cursor));
    }

    public final void showAlbumFragment(Album album) {
        // An empty all-media album shows the empty view instead of a fragment; any other album
        // replaces the container's fragment.
        if (album.isAll() && album.isEmpty()) {
            container.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            Fragment fragment = MediaSelectionFragment.newInstance(album);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Replace, not add, so only one selection fragment is ever in the container, under the
            // tag that onActivityResult looks up.
            ft.replace(R.id.container, fragment, MediaSelectionFragment.class.getSimpleName());
            ft.commit();
        }
    }

    /**
     * 跳转至查看媒体文件
     */
    @Override
    public void onMediaClick(Album album, Item item, int adapterPosition) {
        Intent intent = new Intent(this, AlbumPreviewActivity.class);
        intent.putExtra("extra_album", album);
        intent.putExtra("extra_item", item);
        // The preview gets a copy of the current selection state and the original flag, and
        // returns its changes under request code 23.
        intent.putExtra("extra_default_bundle", selectedItemCollection.getDefaultBundle());
        intent.putExtra("extra_result_original_enable", originalEnabled);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivityForResult(intent, 23, options.toBundle());

        // Sets a fade as this window's enter transition, used alongside the scene transition
        // started above.
        Fade fade = new Fade();
        getWindow().setEnterTransition(fade);
    }
}
