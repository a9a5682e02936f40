/*
 * Shows photos from folders supplied by PhotoFolderLoader in a three-column grid and returns the
 * chosen paths as a "photos" result. It allows a single pick when select_mode is anything other
 * than 1, or several picks when select_mode is 1, with a maximum count taken from the extras.
 * onCreate reads the extras and builds the views and adapter, then starts the loader; the loader's
 * onFoldersLoaded callback fills the grid from the first folder. On first request, a folder list
 * is inflated from a ViewStub and then slid in and out by two reusable animator sets, with
 * folderListShown deciding which set runs next. The public static accessors expose an instance's
 * private views, lists, settings and methods to other classes.
 */
package com.hikvision.security.support.takephoto;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import app.base.core.event.EventCenter;
import app.common.StatusBarHelper;
import app.photopicker.PhotoFolderItemClickListener;
import app.main.feature.common.photopicker.PhotoItemSelectListener;
import app.photopicker.PhotoPickerConfirmListener;
import app.photopicker.PhotoPickerTouchListener;
import common.app.security.support.decoration.GridDividerDecoration;
import common.app.security.support.photopicker.FolderListAdapter;
import common.app.security.support.photopicker.PhotoAdapter;
import common.app.security.support.photopicker.PhotoFolderLoader;
import app.support.nav.Navigator;
import lib.event.publish.AreaSelectPublisher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PhotoPickerActivity extends AppCompatActivity implements PhotoFolderLoader.Callback, View.OnClickListener {

    private RecyclerView recyclerView;

    /**
     * 0 means single selection and 1 means multiple selection; the value is set only from the
     * intent extras and defaults to 0.
     */
    private int selectMode = 0;
    //可选多个时，选中图片路径集合
    private ArrayList<String> selectedPaths;
    //最大选择数量
    private int maxNum;

    private boolean cropEnabled;

    //选择照片按钮
    private Button confirmButton;
    //预览按钮
    private TextView previewText;

    private ImageView backImage;
    //文件夹切换按钮
    private TextView folderText;

    private PhotoAdapter photoAdapter;
    private FolderListAdapter folderAdapter;
    /**
     * Holds the photos of the folder on screen; the adapter is given this same list, and
     * showPhotos appends to it.
     */
    private List<Photo> photos = new ArrayList<>();

    private ListView folderList;
    /**
     * folderListInflated makes sure the ViewStub is inflated only once; folderListShown flips on
     * every toggle and decides whether the next toggle hides or shows the list.
     */
    private boolean folderListInflated = false;
    public boolean folderListShown = false;

    // 文件夹列表动画
    private AnimatorSet showAnimator = new AnimatorSet();
    /**
     * Both sets stay empty until prepareFolderAnimations adds their animators, when the folder
     * list is first inflated.
     */
    private AnimatorSet hideAnimator = new AnimatorSet();

    /**
     * These accessors return live references to the instance's fields, not copies.
     */
    public static PhotoAdapter getPhotoAdapter(PhotoPickerActivity activity) {
        return activity.photoAdapter;
    }

    public static List<Photo> getPhotos(PhotoPickerActivity activity) {
        return activity.photos;
    }

    public static FolderListAdapter getFolderAdapter(PhotoPickerActivity activity) {
        return activity.folderAdapter;
    }

    public static TextView getFolderText(PhotoPickerActivity activity) {
        return activity.folderText;
    }

    public static void triggerToggleFolder(PhotoPickerActivity activity) {
        activity.toggleFolderAnimation();
    }

    public static void showFolders(PhotoPickerActivity activity, List<PhotoFolder> folders) {
        activity.showFolderList(folders);
    }

    public static int getSelectMode(PhotoPickerActivity activity) {
        return activity.selectMode;
    }

    public static ArrayList<String> getSelectedPaths(PhotoPickerActivity activity) {
        return activity.selectedPaths;
    }

    public static int getMaxNum(PhotoPickerActivity activity) {
        return activity.maxNum;
    }

    public static Button getConfirmButton(PhotoPickerActivity activity) {
        return activity.confirmButton;
    }

    public static TextView getPreviewText(PhotoPickerActivity activity) {
        return activity.previewText;
    }

    public static void showErrorAndFinish(PhotoPickerActivity activity, String path) {
        activity.showErrorAndFinish(path);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent receives SelectPicFinishEvent
        // only while this activity exists.
        EventCenter.getInstance().register(this);
        StatusBarHelper.setStatusBarColor(this, Color.parseColor("#2d2e2e"));
        getSupportActionBar().hide();
        setContentView(R.layout.activity_photo_picker);

        // Must run before initViews, because the button visibility and the PhotoAdapter both
        // depend on selectMode.
        readIntentExtras();

        initViews();
        // Runs after initViews because the folder callback fills recyclerView and photoAdapter,
        // which would otherwise still be null.
        initPresenter();
        // Needs photoAdapter and the views that initViews creates.
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().unregister(this);
    }

    private void initPresenter() {
        // The loader reports the found folders back through onFoldersLoaded
        new PhotoFolderLoader(this, null, this);
    }

    private void readIntentExtras() {
        // Without extras the picker stays in single mode with maxNum 0 and selectedPaths null; an
        // absent select_mode reads as 0, which also means single mode.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int selectMode = extras.getInt("select_mode");
            int maxNum = extras.getInt("select_max_num");
            boolean cropEnable = extras.getBoolean("crop");
            // Only multiple mode creates the selectedPaths list and keeps maxNum; only single mode
            // keeps the crop flag.
            if (selectMode == 1) {
                this.selectMode = 1;
                selectedPaths = new ArrayList<>();
                this.maxNum = maxNum;
            } else {
                this.selectMode = 0;
                this.cropEnabled = cropEnable;
            }
        }
    }

    @Subscribe
    public void onEvent(SelectPicFinishEvent event){
        // Ends the picker with the current selection under the same "photos" key that the confirm
        // button uses.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("photos", selectedPaths));
        finish();
    }


    private void bindListeners() {
        photoAdapter.setOnPhotoSelectListener(new PhotoItemSelectListener(this));
        backImage.setOnClickListener(this);
        previewText.setOnClickListener(this);
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        confirmButton = (Button) findViewById(R.id.btn_ok);
        backImage = (ImageView) findViewById(R.id.img_back);
        folderText = (TextView) findViewById(R.id.tv_all);
        previewText = (TextView) findViewById(R.id.tv_preview);
        // The confirm and preview controls are shown, and the confirm click bound, only in
        // multiple mode.
        if (selectMode == 1) {
            confirmButton.setVisibility(View.VISIBLE);
            previewText.setVisibility(View.VISIBLE);
            confirmButton.setOnClickListener(this);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        // Two decorations with the same colour and width, differing only in the last argument (0
        // and 1), are both added to draw the grid dividers.
        GridDividerDecoration decoration = new GridDividerDecoration(this, R.color.imghottomline, R.dimen.dp_size_2,
                0);
        GridDividerDecoration horizentalDecoration = new GridDividerDecoration(this, R.color.imghottomline, R.dimen.dp_size_2,
                1);
        recyclerView.addItemDecoration(decoration);
        recyclerView.addItemDecoration(horizentalDecoration);
        // The adapter is created here but attached to the RecyclerView only in showPhotos.
        photoAdapter = new PhotoAdapter(this, selectMode);
    }

    private void showPhotos(List<PhotoFolder> folders) {
        // Only the first folder's photos are shown; with null or no folders, the grid is attached
        // empty. Because the list is appended to, a second callback would add the entries again.
        if (folders != null && folders.size() > 0) {
            photos.addAll(folders.get(0).getPhotoList());
        }

        recyclerView.setAdapter(photoAdapter);
        photoAdapter.setPhotos(photos);
        // The folder label's click listener receives the full folder list.
        folderText.setOnClickListener(new PhotoPickerConfirmListener(this, folders));
    }

    private void showFolderList(List<PhotoFolder> folders) {
        // Inflation and setup happen once, and later calls only toggle. With an empty list nothing
        // is inflated, yet the toggle still runs and flips folderListShown.
        if (folders.size() > 0 && !folderListInflated) {
            ViewStub folderListStub = (ViewStub) this.findViewById(R.id.stub_folder_list);
            folderListStub.inflate();
            View dismiss = this.findViewById(R.id.dismiss);
            folderList = (ListView) this.findViewById(R.id.folder_list);
            folderAdapter = new FolderListAdapter(this);
            folderList.setAdapter(folderAdapter);
            // 设置首地址为已选文件夹
            folders.get(0).setIsSelected(true);

            folderAdapter.setFolders(folders);
            folderList.setOnItemClickListener(new PhotoFolderItemClickListener(this, folders));
            dismiss.setOnTouchListener(new PhotoPickerTouchListener(this));
            // The animations need both the inflated folderList and the dismiss view, so they are
            // built only after inflation.
            prepareFolderAnimations(dismiss);
            folderListInflated = true;
        }

        toggleFolderAnimation();
    }

    private void prepareFolderAnimations(View dismiss) {
        // 获取屏幕大小并计算列表的最大高度
        TypedValue tv = new TypedValue();
        int actionBarHeight = 0;
        if (this.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        // Example: a 1920 px screen with a 168 px action bar gives 1920 - 3 * 168 = 1416 px, the
        // distance the list slides. If the theme has no actionBarSize, the full screen height is
        // used.
        int maxHeight = getResources().getDisplayMetrics().heightPixels - 3 * actionBarHeight;

        // 定义动画
        ObjectAnimator animAlphaIn = ObjectAnimator.ofFloat(dismiss, "alpha", 0.0f, 0.7f);
        // The dismiss view fades between transparent and 0.7 alpha while the list slides; both
        // sets run for 300 ms with linear timing.
        ObjectAnimator animAlphaOut = ObjectAnimator.ofFloat(dismiss, "alpha", 0.7f, 0.0f);
        ObjectAnimator animTransIn = ObjectAnimator.ofFloat(folderList, "translationY", maxHeight, 0.0f);
        ObjectAnimator animTransOut = ObjectAnimator.ofFloat(folderList, "translationY", 0.0f, maxHeight);
        LinearInterpolator linearInterpolator = new LinearInterpolator();

        showAnimator.play(animTransIn).with(animAlphaIn);
        showAnimator.setDuration(300);
        showAnimator.setInterpolator(linearInterpolator);

        hideAnimator.play(animTransOut).with(animAlphaOut);
        hideAnimator.setDuration(300);
        hideAnimator.setInterpolator(linearInterpolator);
    }

    private void toggleFolderAnimation() {
        // The flag flips when an animation starts, not when it ends, so a quick second tap starts
        // the opposite set while the first is still running.
        if (folderListShown) {
            hideAnimator.start();
            folderListShown = false;
        } else {
            showAnimator.start();
            folderListShown = true;
        }
    }

    private void showErrorAndFinish(String msg) {
        // Hands the string to Navigator.openClipPhoto, then closes this picker.
        Navigator.openClipPhoto(this,msg);
        finish();
    }

    @Override
    public void onFoldersLoaded(List<PhotoFolder> folders) {
        showPhotos(folders);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // Publishes the selection through AreaSelectPublisher, then also returns it as the
                // activity result.
                AreaSelectPublisher.getInstance().publish(new ImagePathEvent(selectedPaths));
                //选中完成
                Intent intent = new Intent();
                intent.putStringArrayListExtra("photos", selectedPaths);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_preview:
                //跳转到预览界面
                Intent previewIntent = new Intent(PhotoPickerActivity.this, PreviewSelectPicActivity.class);
                // The keys "paths" and "maxNum" match those that
                // PreviewSelectPicActivity.readPreviewData reads.
                previewIntent.putExtra("paths", selectedPaths);
                previewIntent.putExtra("maxNum", maxNum);
                startActivity(previewIntent);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

}
