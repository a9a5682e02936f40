/*
 * Shows a bottom-sheet dialog with cancel, album and camera options for picking an account photo.
 * Album and camera each dismiss the sheet and request storage permissions, plus CAMERA for the
 * camera. Once every permission is granted, they start the picker activity or the system camera.
 * Both results reach the host activity under the request code stored by showDialog. The camera
 * path creates a timestamped jpg in the cache directory and wraps it in a FileProvider URI. It
 * keeps the File in cacheFile so getCachePath can report where the photo was written. The context
 * must be an Activity, and a FragmentActivity for the clicks, because both casts are unchecked.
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
import com.hikvision.security.support.takephoto.AccountPhotoPickerActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.device.AppInfo;
import app.file.StorageDirs;
import app.permission.PermissionMessages;

import java.io.File;

/**
 * 封装pick和camera功能
 */

public class AccountPhotoPickDialog implements View.OnClickListener {

    /**
     * Built once in the constructor and reused; each showDialog call reopens the same instance.
     */
    public Dialog dialog;

    /**
     * Set by createCacheFile on each camera launch and read by getCachePath, so it always points
     * at the most recent capture target, whether or not the camera actually wrote to it.
     */
    public File cacheFile;
    public Activity activity;
    public TextView titleView;
    public View divider;
    public boolean cancelable;
    public boolean enabled = true;

    /**
     * Stored by showDialog and used for both the album and camera launches, so the host's
     * onActivityResult sees the same code for either source; it stays 0 until showDialog runs.
     */
    public int requestCode = 0;

    /**
     * initDialog runs before activity is assigned, which works because activity is only read later
     * from click handlers; a non-Activity context makes the cast throw ClassCastException.
     */
    public AccountPhotoPickDialog(@NonNull Context context) {
        initDialog(context);
        activity = (Activity) context;
    }


    public void showDialog(int requestCode) {
        this.requestCode = requestCode;
        dialog.show();
    }

    /**
     * The result comes back to the host activity under the code last passed to showDialog.
     */
    public final void openAlbum() {
        Intent intent = new Intent(activity, AccountPhotoPickerActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    public final void openCamera(Uri uri, int requestCode) {
        Intent intent = new Intent();
        // From API 24 the output target is a content URI, and this flag passes URI access to the
        // camera app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // With EXTRA_OUTPUT the camera app saves the full-size image to this URI instead of
        // returning a thumbnail in the result data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, requestCode);


    }


    /**
     * 创建缓存文件
     *
     * @param fileName 文件名称
     */

    public final File createCacheFile(String fileName) {

        // Only the File object is made here; the file itself is written later by the camera app.
        cacheFile = new File(StorageDirs.getCacheDirectory(), fileName);
        // A missing cache directory is created; when the directory already exists, any stale file
        // of the same name is deleted so the new capture is not confused with an older image.
        if (!cacheFile.getParentFile().exists()) {
            cacheFile.getParentFile().mkdirs();
        } else {
            if (cacheFile.exists())
                cacheFile.delete();
        }

        return cacheFile;
    }

    /**
     * Throws NullPointerException if no camera launch has set cacheFile yet.
     */
    public String getCachePath() {
        return cacheFile.getAbsolutePath();
    }

    public final Uri createCacheUri() {
        // The name is the current millisecond count plus .jpg, so each capture normally gets a new
        // file; two calls in the same millisecond share a name, and the second deletes the first
        // one's file.
        String fileName = System.currentTimeMillis() + ".jpg";


        // The authority must match a FileProvider declared for this package, with the cache
        // directory among its configured paths, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(activity,
                AppInfo.getPackageName(activity) + ".fileProvider",
                createCacheFile(fileName));
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Each option dismisses the sheet before asking for permissions; if any permission is
        // refused, the callback does nothing and the sheet stays closed.
        switch (v.getId()) {

            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_camera:
                dialog.dismiss();

                // The camera needs both storage permissions and CAMERA; the cache file and URI are
                // created only after all three are granted.
                PermissionMessages.Companion.getInstance()
                        .requestPermissions((FragmentActivity) activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                (isAllGranted, permissions) -> {
                            if (isAllGranted){
                                openCamera(createCacheUri(), requestCode);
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
                                openAlbum();
                            }
                            return null;
                        });

                break;
        }
        // Runs after every click, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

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

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }


    /**
     * Called from the constructor; it registers this object on the three option views, so their
     * ids must match the cases in onClick.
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
        // Back presses and touches outside the sheet both close it.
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

}
