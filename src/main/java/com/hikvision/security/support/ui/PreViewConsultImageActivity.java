/*
 * Shows a list of image paths in a full-screen pager with a "current/total" counter. The "imgs"
 * extra carries the path to open first as its first entry, and the remaining entries as the pages.
 * A global layout listener on the content view lets applyContentHeight resize it to the window's
 * visible height. saveImage downloads an image on a new thread. In onCreate, parseIntent and
 * initViews must both run before initAdapter, which reads imagePaths, initialIndex and the views.
 */
package com.hikvision.security.support.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.security.support.widget.MutipleTouchViewPager;

import app.ui.adapter.PhotoPagerAdapter;
import app.ui.listener.ImageDownloadTask;
import app.ui.listener.PreViewImageLayoutListener;
import app.ui.listener.PreViewImagePageChangeListener;
import app.ui.listener.PreviewImageClickListener;

import java.util.ArrayList;

/**
 * FileName : PreViewConsultImageActivity.java
 * Description :预览图片界面
 */
public class PreViewConsultImageActivity extends NewBaseActivity {

    public ArrayList<String> imagePaths;

    public int initialIndex;

    public int currentIndex;

    public TextView indexView;

    public TextView totalView;

    public ImageView backButton;

    public MutipleTouchViewPager viewPager;

    public PhotoPagerAdapter adapter;

    public int lastContentHeight;

    public View contentView;

    public ViewGroup.LayoutParams contentLayoutParams;

    /**
     * Only a changed height is applied, because requestLayout triggers another global layout pass,
     * and without the check each pass would request layout again with the same value.
     */
    public final void applyContentHeight(int visibleHeight) {
        if (visibleHeight != lastContentHeight) {
            contentLayoutParams.height = visibleHeight;
            contentView.requestLayout();
            lastContentHeight = visibleHeight;
        }
    }

    public final int computeVisibleHeight() {
        Rect rect = new Rect();
        // The visible frame shrinks when part of the window is covered, so a frame with top 0 and
        // bottom 1920 gives 1920.
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设定全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_preview_consult_image);
        watchContentLayout(findViewById(android.R.id.content));
        parseIntent();
        initViews();
        initAdapter();
        bindListeners();
    }

    public final void initAdapter() {
        adapter = new PhotoPagerAdapter(this, true);
        viewPager.setAdapter(adapter);
        viewPager.setAdapter(adapter);
        adapter.setData(imagePaths, true);
        // The counter is 1-based, so initialIndex 2 shows "3" and a list of 5 shows "/5".
        viewPager.setCurrentItem(initialIndex);
        indexView.setText(String.valueOf(initialIndex + 1));
        totalView.setText("/" + imagePaths.size());
    }

    /**
     * <p>解析意图</P>
     */
    public final void parseIntent() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            imagePaths = bundle.getStringArrayList("imgs");
            // The first entry is only a key and is removed. With ["b", "a", "b", "c"], the pages
            // become ["a", "b", "c"] and initialIndex becomes 1. The last match wins, and with no
            // match the index stays 0.
            String current = imagePaths.get(0);
            imagePaths.remove(0);
            for (int i = 0; i < imagePaths.size(); i++) {
                if (current.equals(imagePaths.get(i))) {
                    initialIndex = i;
                }
            }
        }
    }

    /**
     * <p>绑定事件</P>
     */
    public final void bindListeners() {
        viewPager.addOnPageChangeListener(new PreViewImagePageChangeListener(this));
        backButton.setOnClickListener(new PreviewImageClickListener(this));
    }

    /**
     * <p>初始化视图</P>
     */
    public final void initViews() {
        viewPager = (MutipleTouchViewPager) findViewById(R.id.viewPager);
        indexView = (TextView) findViewById(R.id.tv_current_photo_index);
        totalView = (TextView) findViewById(R.id.tv_photo_nums);
        backButton = (ImageView) findViewById(R.id.iv_preview_back);
    }

    public final void saveImage(final String urlPath) {
        // Each call starts its own thread, so the download stays off the UI thread.
        new Thread(new ImageDownloadTask(this, urlPath)).start();
    }

    public final void watchContentLayout(View view) {
        // Called before setContentView's content has been laid out, and it keeps the view and its
        // layout params for applyContentHeight to change.
        this.contentView = view;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new PreViewImageLayoutListener(this));
        contentLayoutParams = contentView.getLayoutParams();
    }
}
