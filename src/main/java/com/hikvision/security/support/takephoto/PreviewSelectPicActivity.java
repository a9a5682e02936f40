package com.hikvision.security.support.takephoto;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.security.support.widget.MutipleTouchViewPager;

import app.ui.adapter.PhotoPagerAdapter;
import app.photopicker.PreviewBackClickListener;
import app.photopicker.PreviewConfirmClickListener;
import app.photopicker.PreviewPageChangeListener;

import java.util.ArrayList;

/**
 * Pages through the paths chosen in the picker and shows a done button with the selected count out
 * of the maximum.
 */
public class PreviewSelectPicActivity extends NewBaseActivity {

    private MutipleTouchViewPager viewPager;
    private TextView currentIndexText;
    private TextView totalText;
    private Button confirmButton;
    private PhotoPagerAdapter previewAdapter;


    private ArrayList<String> previewPaths;
    private int maxNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_photo_picker);
        initViews();
        // Must run after initViews, because it fills previewAdapter and the text views created
        // there.
        readPreviewData();
        bindListeners();
    }

    private void bindListeners() {
        viewPager.addOnPageChangeListener(new PreviewPageChangeListener(this));
        findViewById(R.id.img_back).setOnClickListener(new PreviewBackClickListener(this));
        confirmButton.setOnClickListener(new PreviewConfirmClickListener(this));
    }

    private void readPreviewData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If there are no extras, or no "paths" entry, previewPaths stays null and the size
            // calls below throw.
            previewPaths = extras.getStringArrayList("paths");
            maxNum = extras.getInt("maxNum");
        }
        previewAdapter.setData(previewPaths, true);
        // The current index is shown in a separate view, so this one holds only the total, for
        // example "/3".
        totalText.setText("/" + previewPaths.size());
        confirmButton.setText(String.format(getString(R.string.pp_done_with_count), previewPaths.size(), maxNum));
    }

    private void initViews() {
        viewPager = (MutipleTouchViewPager) findViewById(R.id.viewPager);
        previewAdapter = new PhotoPagerAdapter(this, true);
        viewPager.setAdapter(previewAdapter);
        currentIndexText = (TextView) findViewById(R.id.text_current_index);
        totalText = (TextView) findViewById(R.id.text_total_number);
        confirmButton = (Button) findViewById(R.id.btn_ok);
        confirmButton.setEnabled(true);
    }


}
