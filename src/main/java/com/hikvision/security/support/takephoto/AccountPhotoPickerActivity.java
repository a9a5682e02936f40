/*
 * Shows device photos in a three-column grid and lets the user confirm a selection that goes back
 * to the caller. onCreate registers for events, resolves the pick mode, builds the views, starts a
 * PhotoFolderLoader with this activity as callback and then attaches listeners. onFoldersLoaded
 * fills the grid from the first folder. The first showFolders call inflates a folder drop-down
 * from a ViewStub, and every showFolders or toggleFolder call opens or closes it through two
 * shared AnimatorSets, tracked by folderExpanded. Listener objects are built with this activity,
 * and static accessors hand out its fields and actions given an instance.
 */
package com.hikvision.security.support.takephoto;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.aop.R;
import com.hikvision.security.support.event.ImagePathEvent;
import com.hikvision.security.support.event.SelectPicFinishEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import common.app.security.support.decoration.GridDividerDecoration;
import common.app.security.support.photopicker.FolderDismissTouchListener;
import common.app.security.support.photopicker.FolderItemClickListener;
import common.app.security.support.photopicker.FolderListAdapter;
import common.app.security.support.photopicker.FolderTitleClickListener;
import common.app.security.support.photopicker.PhotoAdapter;
import common.app.security.support.photopicker.PhotoFolderLoader;
import common.app.security.support.photopicker.PhotoItemClickListener;
import app.base.core.event.EventCenter;
import app.common.StatusBarHelper;
import lib.event.publish.AreaSelectPublisher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AccountPhotoPickerActivity extends AppCompatActivity implements PhotoFolderLoader.Callback, View.OnClickListener {
    public RecyclerView recyclerView;
    public PhotoAdapter photoAdapter;
    public Button confirmButton;
    public ImageView backButton;
    public TextView folderText;
    public TextView previewText;
    public FolderListAdapter folderAdapter;
    public ArrayList<String> selectedPaths;//选中的图片路径
    public int maxNum;
    //picker模式
    public int pickMode = 0;
    //图片数据集合
    public List<Photo> photos = new ArrayList<>();
    //文件夹视图是否展示
    public boolean folderListShown = false;
    //文件夹视图是否展开
    public boolean folderExpanded = false;
    /**
     * Set only once the folder ViewStub is inflated in showFolders, so it is null until then.
     */
    public ListView folderList;

    //下拉菜单动画
    public AnimatorSet mShowAnimSet = new AnimatorSet();
    /**
     * Both sets are filled once by setupFolderAnimations, and toggleFolderAnimation starts one or
     * the other.
     */
    public AnimatorSet mHideAnimSet = new AnimatorSet();

    /**
     * These static helpers read a field of, or trigger an action on, the activity they are given,
     * so code holding an activity reference can reach its state.
     */
    public static PhotoAdapter getPhotoAdapter(AccountPhotoPickerActivity activity) {
        return activity.photoAdapter;
    }

    public static List getPhotos(AccountPhotoPickerActivity activity) {
        return activity.photos;
    }

    //切换文件夹视图
    public static void toggleFolder(AccountPhotoPickerActivity activity) {
        activity.toggleFolderAnimation();
    }

    public static ArrayList getSelectedPaths(AccountPhotoPickerActivity activity) {
        return activity.selectedPaths;
    }

    public static int getMaxNum(AccountPhotoPickerActivity activity) {
        return activity.maxNum;
    }

    public static Button getConfirmButton(AccountPhotoPickerActivity activity) {
        return activity.confirmButton;
    }

    public static TextView getPreviewText(AccountPhotoPickerActivity activity) {
        return activity.previewText;
    }

    public static int getPickMode(AccountPhotoPickerActivity activity) {
        return activity.pickMode;
    }

    public static FolderListAdapter getFolderAdapter(AccountPhotoPickerActivity activity) {
        return activity.folderAdapter;
    }

    public static TextView getFolderText(AccountPhotoPickerActivity activity) {
        return activity.folderText;
    }

    public static void showFolderList(AccountPhotoPickerActivity activity, List list) {
        activity.showFolders(list);
    }

    /**
     * Sets pickMode to 0 when the launching intent has any extras; with no extras pickMode keeps
     * its field value. Must run before initViews, which reads pickMode.
     */
    public final void resetPickMode() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            pickMode = 0;
        }
    }

    /**
     * Looks up views from the layout set in onCreate, so it must run after setContentView.
     */
    public final void initViews() {

        recyclerView = findViewById(R.id.recyclerView);
        confirmButton = findViewById(R.id.button);
        backButton = findViewById(R.id.img_back);
        folderText = findViewById(R.id.bucket_button);
        previewText = findViewById(R.id.preview_pic);
        // Only in mode 1 are the confirm button and preview text made visible and confirm wired to
        // onClick; in other modes they keep their layout visibility.
        if (pickMode == 1) {
            confirmButton.setVisibility(View.VISIBLE);
            previewText.setVisibility(View.VISIBLE);
            confirmButton.setOnClickListener(this);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Two GridDividerDecoration instances that differ only in their final argument are both
        // added to the grid.
        RecyclerView.ItemDecoration dividerItemDecoration = new GridDividerDecoration(this, R.color.vwhite, R.dimen.dp_size_2,
                0);
        RecyclerView.ItemDecoration dividerItemDecoration2 = new GridDividerDecoration(this, R.color.vwhite, R.dimen.dp_size_2,
                1);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.addItemDecoration(dividerItemDecoration2);
        // The adapter is created with the current pickMode, but it is attached to the RecyclerView
        // only in showPhotos, once folders arrive.
        photoAdapter = new PhotoAdapter(this, pickMode);
    }

    /**
     * This activity is passed as the first and the third argument, the third matching the
     * PhotoFolderLoader.Callback it implements; results come back through onFoldersLoaded.
     */
    public final void loadPhotoFolders() {
        new PhotoFolderLoader(this, null, this);
    }


    /**
     * Uses photoAdapter, backButton and previewText from initViews, so it must run after that
     * method.
     */
    public final void bindListeners() {
        photoAdapter.setOnItemClickListener(new PhotoItemClickListener(this));
        backButton.setOnClickListener(this);
        previewText.setOnClickListener(this);
    }

    /**
     * 选择照片完成
     *
     * @param event
     */
    @Subscribe
    public void onEvent(SelectPicFinishEvent event) {
        // Closes the picker when a SelectPicFinishEvent arrives, which depends on the EventCenter
        // registration made in onCreate.
        finish();
    }

    /**
     * Appends the first folder's photos to the existing photos list. A null or empty folder list
     * still attaches the adapter and shows an empty grid, and the folder title listener receives
     * that same list, null included.
     */
    public final void showPhotos(List<PhotoFolder> pictureFolders) {
        if (null != pictureFolders) {
            if (pictureFolders.size() > 0) {
                photos.addAll(pictureFolders.get(0).getPhotoList());
            }
        }
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.setPhotos(photos);
        folderText.setOnClickListener(new FolderTitleClickListener(this,pictureFolders));
    }

    //调用文件夹适配器
    public final void showFolders(List<PhotoFolder> pictureFolders) {
        // The flag makes the stub inflate happen once: after inflating, the ViewStub leaves the
        // hierarchy, so a second findViewById for it would return null. With an empty list nothing
        // is inflated.
        if (pictureFolders.size() > 0 && !folderListShown) {
            ViewStub stub = findViewById(R.id.folder_listview_stub);
            stub.inflate();
            View transparentView = findViewById(R.id.transparent_view);
            folderList = findViewById(R.id.folder_list);
            folderAdapter = new FolderListAdapter(this);
            folderList.setAdapter(folderAdapter);
            // Marks the first folder as selected, matching showPhotos, which filled the grid from
            // that folder.
            pictureFolders.get(0).setIsSelected(true);
            folderAdapter.setFolders(pictureFolders);
            folderList.setOnItemClickListener(new FolderItemClickListener(this, pictureFolders));
            transparentView.setOnTouchListener(new FolderDismissTouchListener(this));
            setupFolderAnimations(transparentView);
            folderListShown = true;
        }
        // Runs on every call, including the first, so the first call opens the list; with an empty
        // list the animator sets are still empty but folderExpanded still flips.
        toggleFolderAnimation();
    }

    //设置文件夹进出动画
    public final void setupFolderAnimations(View transparentView) {
        // actionBarHeight stays 0 when the theme does not resolve actionBarSize.
        TypedValue tv = new TypedValue();
        int actionBarHeight = 0;
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources()
                    .getDisplayMetrics());
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Example: a 1920-pixel screen and a 168-pixel action bar give 1920 - 3*168 = 1416, so the
        // list slides between translationY 1416 and 0.
        int height = dm.heightPixels - actionBarHeight * 3;
        // The dimming view fades between alpha 0 and 0.7 in step with the slide.
        ObjectAnimator transparentViewFadeInAnim = ObjectAnimator.ofFloat(transparentView,
                "alpha", 0, 0.7f);
        ObjectAnimator transparentViewFadeOutAnim = ObjectAnimator.ofFloat(transparentView,
                "alpha", 0.7f, 0);
        ObjectAnimator folderListViewSlideInAnim = ObjectAnimator.ofFloat(folderList,
                "translationY", height, 0);
        ObjectAnimator folderListViewSlideOutAnim = ObjectAnimator.ofFloat(folderList,
                "translationY", 0, height);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // Each set plays slide and fade together over 300 ms at constant speed; play() adds to the
        // existing sets, and the folderListShown flag in showFolders keeps this setup to one call.
        mShowAnimSet.play(folderListViewSlideInAnim).with(transparentViewFadeInAnim);
        mShowAnimSet.setDuration(300);
        mShowAnimSet.setInterpolator(linearInterpolator);
        mHideAnimSet.play(folderListViewSlideOutAnim).with(transparentViewFadeOutAnim);
        mHideAnimSet.setDuration(300);
        mHideAnimSet.setInterpolator(linearInterpolator);
    }

    /**
     * Starts the animation opposite to the current state and flips folderExpanded as soon as it
     * starts, not when it ends.
     */
    public final void toggleFolderAnimation() {
        if (folderExpanded) {
            mHideAnimSet.start();//执行折叠动画
            folderExpanded = false;
        } else {
            mShowAnimSet.start();//执行展开动画
            folderExpanded = true;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.preview_pic:
                // Preview passes the current selectedPaths and maxNum to PreviewSelectPicActivity
                // and keeps this activity open.
                Intent intent2 = new Intent(AccountPhotoPickerActivity.this, PreviewSelectPicActivity.class);
                intent2.putExtra("paths", selectedPaths);
                intent2.putExtra("maxNum", maxNum);
                startActivity(intent2);
                break;


            case R.id.button:
                // Confirm delivers the selection two ways: as an ImagePathEvent posted through
                // AreaSelectPublisher and as the "photos" string list in a RESULT_OK intent, then
                // closes.
                ImagePathEvent event = new ImagePathEvent(selectedPaths);
                AreaSelectPublisher.getDefault().post(event);
                Intent intent = new Intent();
                intent.putStringArrayListExtra("photos", selectedPaths);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.img_back:
                finish();
                break;
        }
        // Runs after the switch for every click, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered before anything else so a SelectPicFinishEvent can close the picker;
        // onDestroy unregisters.
        EventCenter.getDefault().register(this);
        StatusBarHelper.setStatusBarColor(this, Color.parseColor("#2d2e2e"));
        // Hides the AppCompat action bar before the layout is set.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_picker_photo_layout);
        // Order matters: resetPickMode sets pickMode for initViews, and initViews creates the
        // views and adapter that showPhotos and bindListeners use.
        resetPickMode();
        initViews();
        loadPhotoFolders();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventCenter.getDefault().unregister(this);
    }

    @Override
    public void onFoldersLoaded(List<PhotoFolder> pictureFolders) {
        // The loader callback only fills the grid; the folder drop-down is built separately
        // through showFolders.
        showPhotos(pictureFolders);
    }
}
