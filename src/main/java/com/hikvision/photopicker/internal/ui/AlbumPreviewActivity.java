/*
 * Shows one item full-size with its check mark. It receives the selection and the original flag as
 * intent extras, lets the user toggle the item under SelectedItemCollection's rules, and finishes
 * with RESULT_OK carrying the selection bundle and whether apply was pressed. Back returns the
 * selection too.
 */
package com.hikvision.photopicker.internal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hikvision.photopicker.R;
import com.hikvision.photopicker.internal.entity.Item;
import com.hikvision.photopicker.internal.entity.SelectionSpec;
import com.hikvision.photopicker.internal.model.SelectedItemCollection;

/**
 * One picked-from item at full size, with its check. Back hands the (changed) selection to the
 * picker; apply ends the picking with it. A tap on the picture hides or shows the bars when the
 * spec asks for it.
 */
public class AlbumPreviewActivity extends AppCompatActivity {

    /**
     * Built with this activity as context before onCreate; its list exists only once onCreate
     * below runs.
     */
    private final SelectedItemCollection selection = new SelectedItemCollection(this);
    private Item item;
    private TextView check;
    private boolean originalEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_picker_activity_preview);
        SelectionSpec spec = SelectionSpec.getInstance();
        // A fresh start reads the caller's bundle, and a recreate reads saved state, so toggles
        // made here survive rotation. A missing extra gives an empty selection.
        selection.onCreate(savedInstanceState == null ? getIntent().getBundleExtra("extra_default_bundle") : savedInstanceState);
        // The item extra must be present: it is used at once to load the image.
        item = getIntent().getParcelableExtra("extra_item");
        // Not changed on this screen; returned unchanged in the result.
        originalEnabled = getIntent().getBooleanExtra("extra_result_original_enable", false);
        ImageView image = findViewById(R.id.image_view);
        spec.imageEngine.loadImage(this, image, item.getContentUri());
        final View bars = findViewById(R.id.bottom_toolbar);
        // autoHideToolbar is read on each tap, so the spec's current value applies.
        image.setOnClickListener(v -> {
            if (spec.autoHideToolbar) {
                bars.setVisibility(bars.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        check = findViewById(R.id.check_view);
        check.setOnClickListener(v -> toggle());
        findViewById(R.id.button_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.button_apply).setOnClickListener(v -> finishWith(true));
        updateCheck();
    }

    private void toggle() {
        // Unchecking is never refused. A refused check shows the reason and leaves the mark as it
        // was.
        if (selection.isSelected(item)) {
            selection.remove(item);
        } else {
            String why = selection.whyNotAcceptable(item);
            if (why != null) {
                Toast.makeText(this, why, Toast.LENGTH_SHORT).show();
                return;
            }
            selection.add(item);
        }
        updateCheck();
    }

    private void updateCheck() {
        // Shows the item's place in check order, e.g. "2", or nothing when unchecked.
        int number = selection.checkedNumOf(item);
        check.setSelected(number > 0);
        check.setText(number > 0 ? String.valueOf(number) : "");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        selection.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Back also returns RESULT_OK, with apply false, so the caller always gets the edited
        // selection back.
        finishWith(false);
    }

    private void finishWith(boolean apply) {
        Intent result = new Intent();
        // The bundle is produced by getDefaultBundle, so the caller can rebuild a
        // SelectedItemCollection from it with onCreate.
        result.putExtra("extra_result_bundle", selection.getDefaultBundle());
        result.putExtra("extra_result_apply", apply);
        result.putExtra("extra_result_original_enable", originalEnabled);
        setResult(RESULT_OK, result);
        finish();
    }
}
