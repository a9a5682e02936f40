/*
 * Shows a bottom-sheet dialog offering album or camera. Each option dismisses the sheet, requests
 * storage permissions (plus CAMERA for the camera), and proceeds only if every permission is
 * granted. The camera writes to cacheFileName inside FileDirectory's directory through a
 * FileProvider URI and returns with request code 1; getCachePath then gives the file path. The
 * album opens PhotoPickerActivity. In single-select mode it passes the crop flag and expects a
 * result under code 2. In multi-select mode it passes the select mode and maximum count and starts
 * the picker without expecting a result. All settings are plain setters that must be called before
 * the user taps an option.
 */
package app.apply.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.hikvision.aop.R;
import com.hikvision.security.support.takephoto.PhotoPickerActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.upgrade.FileDirectory;
import app.device.AppInfo;
import app.permission.PermissionMessages;

import java.io.File;

/**
 * Description: 封装pick和camera功能
 */

public class PhotoPickDialog implements View.OnClickListener {

    public Dialog dialog;
    public Activity activity;

    /**
     * 图片相册筛选模式
     */
    public int selectMode;

    /**
     * 拍照缓存文件名
     */
    public String cacheFileName;

    /**
     * 单选
     */
    public boolean singleSelect = true;
    /**
     * 多选时最大数量
     */
    public int maxNum;
    /**
     * 拍照保存的文件
     */
    public File cacheFile;
    /**
     * 单选时是否裁剪
     */
    public boolean crop;

    public TextView titleView;
    public View divider;

    /**
     * initDialog runs before activity is assigned, which works because activity is only read from
     * click handlers; the context must be an Activity or the cast throws ClassCastException.
     */
    public PhotoPickDialog(@NonNull Context context) {
        initDialog(context);
        activity = (Activity) context;
    }

    /**
     * Throws NullPointerException until a camera launch has set cacheFile through createCacheUri.
     */
    public String getCachePath() {
        return cacheFile.getAbsolutePath();
    }

    /**
     * 相机
     */

    public final Uri createCacheUri() {

        // cacheFileName must be set first, since a null name makes the File constructor throw
        // NullPointerException. The directory is neither created nor checked here, and any file
        // already at that name is left in place.
        File file = FileDirectory.getDirectory(activity);
        cacheFile = new File(file, cacheFileName);
        // The authority must match a FileProvider declared for this package, with this directory
        // among its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri cacheUri = FileProvider.getUriForFile(activity,
                AppInfo.getPackageName(activity) + ".fileProvider", cacheFile);

        return cacheUri;
    }

    public void showDialog() {
        dialog.show();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_camera:
                // Each option dismisses the sheet before asking for permissions; if any permission
                // is refused, the callback does nothing.
                dialog.dismiss();

                PermissionMessages.Companion.getInstance()
                        .requestPermissions((FragmentActivity) activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                (isAllGranted, permissions) -> {
                            if (isAllGranted){
                                // The camera always uses request code 1; the host finds the photo
                                // through getCachePath.
                                openCamera(createCacheUri(), 1);
                            }
                            return null;
                        });

                break;
            case R.id.tv_album:
                dialog.dismiss();

                PermissionMessages.Companion.getInstance()
                        .requestPermissions((FragmentActivity) activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                                (isAllGranted, permissions) -> {
                            if (isAllGranted){
                                // openPicker reads singleSelect, crop, selectMode and maxNum at
                                // this moment, so setters called after the tap do not affect this
                                // launch.
                                openPicker();
                            }
                            return null;
                        });


                break;
        }
        // Runs after every click, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setCacheFileName(String cacheFileName) {
        this.cacheFileName = cacheFileName;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    /**
     * Defaults to true, so without this call the picker starts in single-select mode and
     * selectMode and maxNum are ignored.
     */
    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    /**
     * Called from the constructor; it registers this object on the three option views, whose ids
     * must match the cases in onClick.
     */
    public final void initDialog(Context context) {
        dialog = new Dialog(context, R.style.dialog_common_bottom);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_photo_pick, null);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_album).setOnClickListener(this);
        contentView.findViewById(R.id.tv_camera).setOnClickListener(this);
        titleView = contentView.findViewById(R.id.tvTitle);
        divider = contentView.findViewById(R.id.divider);
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Full width, content height, pinned to the bottom with a 0.25 dim, giving the
        // bottom-sheet look.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setDimAmount(0.25f);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogBottomAnimation);
        window.setStatusBarColor(context.getResources().getColor(R.color.translucent_000000));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Null, empty or whitespace-only text, such as "  ", hides both the title and its divider; any
     * other text is shown as given, untrimmed.
     */
    public void setTitle(String title) {
        if (titleView != null) {
            if (title != null && !TextUtils.isEmpty(title.trim())) {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
        }
    }

    public final void openPicker() {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        // Single select returns its choice through onActivityResult with request code 2 and
        // carries the crop flag. Multi-select sends the mode and limit instead, so crop matters
        // only here, and selectMode and maxNum only in the else branch.
        if (singleSelect) {
            intent.putExtra("crop", crop);
            activity.startActivityForResult(intent, 2);
        } else {
            intent.putExtra("select_mode", selectMode);
            intent.putExtra("select_max_num", maxNum);
            // Started without a result, so nothing comes back to this activity's onActivityResult
            // on this path.
            activity.startActivity(intent);
        }
    }

    public final void openCamera(Uri uri, int requestCode) {
        Intent intent = new Intent();
        // From API 24 the output target is a content URI, and this flag passes URI access to the
        // camera app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera app saves the full-size image to the cache file instead of
        // returning a thumbnail in the result data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, requestCode);

    }


}
