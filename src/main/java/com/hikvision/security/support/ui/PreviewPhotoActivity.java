/*
 * Pages through photos passed in the intent, starting at a given position and showing an "n/total"
 * indicator. A PhotoPickDialog configured for one photo lets the user replace the current picture.
 * The replacement path is returned to the caller with the current position, either from
 * onActivityResult or from an ImagePathEvent delivered through EventBus. KEY_PHOTO_PATHS holds a
 * string list on the way in but a single path string in the result.
 */
package com.hikvision.security.support.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.security.support.event.ImagePathEvent;
import com.hikvision.security.support.widget.MutipleTouchViewPager;

import app.ui.adapter.PhotoViewPagerAdapter;
import app.ui.listener.PreviewPageChangeListener;
import app.ui.listener.PreviewPhotoCloseClickListener;
import app.ui.listener.PreviewPhotoDismissClickListener;
import app.ui.listener.PreviewPhotoItemListener;
import app.apply.dialog.PhotoPickDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description 图片预览Activity
 */
public class PreviewPhotoActivity extends NewBaseActivity {

    public static final String KEY_PHOTO_PATHS = "preview_pic_paths";

    public static final String KEY_PHOTO_POSITION = "preview_pic_position";

    public ArrayList<String> photoPaths;

    public int currentPosition;

    public TextView pageIndicator;

    public PhotoViewPagerAdapter photoAdapter;

    /**
     * Set up in onCreate, and asked for its cache path when request code 1 returns.
     */
    public PhotoPickDialog cameraHelper;

    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 turns off the exit animation on every finish, including the ones that
        // return a result.
        overridePendingTransition(0, 0);
    }

    public final void bindPageListener() {
        photoAdapter.setItemClickListener(new PreviewPhotoItemListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK returns the picked photo, and other results leave the
        // activity open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            Intent intent = new Intent();
            intent.putExtra(KEY_PHOTO_PATHS, cameraHelper.getCachePath());
            intent.putExtra(KEY_PHOTO_POSITION, currentPosition);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back also reports RESULT_OK, but with no intent data, so the caller receives no path or
        // position.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_photo);
        initViews();
        bindPageListener();
        initCameraHelper();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(ImagePathEvent event) {
        // A null or empty list puts a null path extra in the result, and otherwise only the first
        // path is used.
        List<String> pathList = event.getList();
        String cachePath = null;
        if (pathList != null && pathList.size() > 0) {
            cachePath = pathList.get(0);
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_PHOTO_PATHS, cachePath);
        intent.putExtra(KEY_PHOTO_POSITION, currentPosition);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void initCameraHelper() {
        cameraHelper = new PhotoPickDialog(this);
        // Allows at most one photo, with select mode 1 and single select turned off.
        cameraHelper.setMaxNum(1);
        cameraHelper.setSingleSelect(false);
        cameraHelper.setSelectMode(1);
        // The cache name is the current time in milliseconds plus ".jpg", so each activity
        // instance gets a distinct file name.
        String cacheFileName = System.currentTimeMillis() + ".jpg";
        cameraHelper.setCacheFileName(cacheFileName);
    }

    public final void initViews() {
        findViewById(R.id.img_close).setOnClickListener(new PreviewPhotoCloseClickListener(this));
        findViewById(R.id.img_photo_dialog).setOnClickListener(new PreviewPhotoDismissClickListener(this));
        MutipleTouchViewPager viewPager = (MutipleTouchViewPager) findViewById(R.id.viewPager);
        pageIndicator = (TextView) findViewById(R.id.tv_curIndex);
        // The extras are read without a null check, so this screen expects both keys to be
        // present.
        photoPaths = getIntent().getExtras().getStringArrayList(KEY_PHOTO_PATHS);
        currentPosition = getIntent().getExtras().getInt(KEY_PHOTO_POSITION);
        // Position 0 of 4 paths shows "1/4".
        pageIndicator.setText(String.format(Locale.getDefault(), "%1$d/%2$d", currentPosition + 1, photoPaths.size()));
        photoAdapter = new PhotoViewPagerAdapter(this, photoPaths);
        viewPager.setAdapter(photoAdapter);

        viewPager.setCurrentItem(currentPosition);
        // The listener receives the activity so it can update currentPosition and the indicator as
        // pages change.
        viewPager.addOnPageChangeListener(new PreviewPageChangeListener(this));
    }
}
