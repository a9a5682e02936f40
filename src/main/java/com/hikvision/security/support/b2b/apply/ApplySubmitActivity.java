/*
 * Collects photos of supporting documents and submits them, together with the registration details
 * passed in through the intent, as one multipart POST. onCreate sets up the views, then the photo
 * adapter, then the picker. The picker must come last because its pick limit is computed from the
 * adapter's current path count. Photos reach the adapter from ImagePathEvent lists or from a
 * request-code-1 result, and edits made in preview come back on request code 22. submitRegister
 * compresses the photos and posts them on an io thread, then passes the parsed BaseBean to
 * handleRegisterResult on the main thread.
 */
package com.hikvision.security.support.b2b.apply;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.account.ex.AccountHelper;
import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.RegisterBean;
import com.hikvision.security.support.bean.BaseBean;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.event.ImagePathEvent;
import com.hikvision.security.support.ui.PreviewPhotoActivity;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.http.HttpClientHolder;
import app.activity.ActivityStack;
import app.dialog.ConfirmDialog;
import app.ui.callbacks.toast.ToastUtils;
import app.common.util.json.JsonParser;
import app.apply.dialog.PageLoadingDialog;
import app.apply.dialog.PhotoPickDialog;
import app.apply.image.ImageActionListener;
import app.apply.image.ImageGridAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.Luban;

/**
 * 申请B2B信息提交认证页面
 */
public class ApplySubmitActivity extends NewBaseActivity implements ImageActionListener {

    /**
     * Assigned in initViews and used by initAdapter, so it must be set before the adapter is
     * created.
     */
    public RecyclerView photoRecyclerView;
    /**
     * Reused for every pick; its max count is reset before each display so the grid never goes
     * over the adapter's maximum.
     */
    public PhotoPickDialog imagePicker;
    /**
     * Holds the list of local image paths that is shown, previewed, edited and finally uploaded.
     */
    public ImageGridAdapter photoAdapter;
    /**
     * Read from the "registerBean" extra; submitRegister reads all twelve text values from it, so
     * it must not be null when the user submits.
     */
    public RegisterBean registerInfo;
    /**
     * Created anew on each submit and dismissed from every completion path of the request.
     */
    public PageLoadingDialog loadingDialog;
    /**
     * Set while PreviewPhotoActivity is open so ImagePathEvent posts during preview are ignored
     * instead of added to the grid; it is cleared on any result for request 22.
     */
    public boolean previewing;
    /**
     * Read from the "updateCustomerType" extra and false when there are no extras; when true, a
     * successful submit goes to the B2B home interface instead of the success page.
     */
    public boolean updateCustomerType;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_submit);
        // The order of these calls matters: initViews finds the RecyclerView, initAdapter attaches
        // to it, and initPicker reads the adapter's paths.
        readIntentExtras();
        initViews();
        initAdapter();
        initPicker();

    }

    @Subscribe
    public void onEvent(ImagePathEvent pathEvent) {
        // Paths posted while a preview is open are dropped rather than appended; a null list is
        // also ignored.
        if (previewing) {
            return;
        }
        List<String> list = pathEvent.getList();
        if (list != null) {
            photoAdapter.addPaths(list);
        }
    }

    @Override
    public void onAddClick() {
        // Only the free slots may be picked. For example, with a maximum of 9 and 3 photos already
        // present, the picker allows 6.
        int canPickNum = ImageGridAdapter.Companion.getMaxCount() - photoAdapter.getPaths().size();
        imagePicker.setMaxNum(canPickNum);
        imagePicker.showDialog();
    }

    @Override
    public void onDeleteClick(int pos) {
        // A photo is removed only when the user confirms; pos is captured now, so it refers to the
        // grid position that was tapped.
        ConfirmDialog dialog = new ConfirmDialog(this, false);
        dialog.setContent("确认删除?", true);
        dialog.setConfirmText("确定");
        dialog.setCancelText("取消");
        dialog.showDialog();
        dialog.getCancelButton().setOnClickListener(v -> {
            dialog.close();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.getConfirmButton().setOnClickListener(v -> {
            photoAdapter.removeAt(pos);
            dialog.close();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onPreviewClick(int position) {
        openPreview(photoAdapter.getPaths(), position);
    }

    public final void openPreview(@NonNull ArrayList<String> list, int position) {
        // Set before launching, so ImagePathEvents that arrive while the preview is showing are
        // ignored until the request-22 result clears the flag.
        previewing = true;
        Intent intent = new Intent(this, PreviewPhotoActivity.class);
        intent.putExtra("preview_pic_paths", list);
        intent.putExtra("preview_pic_position", position);
        // Request code 22 routes the edited result back to the preview branch of onActivityResult;
        // the zero transitions turn off the open animation.
        startActivityForResult(intent, 22);
        overridePendingTransition(0, 0);
    }

    public final void initAdapter() {
        photoAdapter = new ImageGridAdapter(this, this);
        photoRecyclerView.setAdapter(photoAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful request-1 result adds the picker's single cached file, then gives the
        // picker a new timestamp-based name for its next cache file.
        if (resultCode == RESULT_OK && requestCode == 1) {
            photoAdapter.addPath(imagePicker.getCachePath());
            imagePicker.setCacheFileName(System.currentTimeMillis() + ".jpg");
        } else if (requestCode == 22) {
            // Cleared on any result, so a cancelled preview still lets later picker events through.
            previewing = false;
            if (resultCode != RESULT_OK || data == null) {
                return;
            }
            // The result carries one edited path under the same key that was used for the path
            // list, plus its position; the position defaults to 0 if it is missing.
            String newPath = data.getStringExtra("preview_pic_paths");
            int position = data.getIntExtra("preview_pic_position", 0);
            if (newPath != null) {
                // The path is replaced in place and only that cell is refreshed, so the photo
                // count stays the same.
                photoAdapter.getPaths().set(position, newPath);
                photoAdapter.refreshItem(position);
            }
        }
    }

    public final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // With no extras, registerInfo stays null and updateCustomerType stays false.
        if (extras != null) {
            registerInfo = extras.getParcelable("registerBean");
            updateCustomerType = extras.getBoolean("updateCustomerType");
        }
    }

    public final void initPicker() {
        imagePicker = new PhotoPickDialog(this);
        // Same limit formula as onAddClick; at creation the grid is normally empty, so this
        // usually starts at the full maximum.
        int canPickNum = ImageGridAdapter.Companion.getMaxCount() - photoAdapter.getPaths().size();
        imagePicker.setMaxNum(canPickNum);
        imagePicker.setSingleSelect(false);
        imagePicker.setSelectMode(1);
        // Gives the first cached file a name taken from the current time in milliseconds;
        // onActivityResult renews it after each use.
        imagePicker.setCacheFileName(System.currentTimeMillis() + ".jpg");
    }

    public final void initViews() {
        ((AppHeaderBar) findViewById(R.id.headerBar)).setBackListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        Button locationBtn = findViewById(R.id.submit);
        locationBtn.setOnClickListener(view -> {
            submitRegister();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        photoRecyclerView = findViewById(R.id.apply_img_grid);
        // Four photos per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        photoRecyclerView.setLayoutManager(manager);
    }

    public final void submitRegister() {
        // Stops before any dialog or network work, so at least one photo is always uploaded.
        if (photoAdapter.getPaths().isEmpty()) {
            ToastUtils.showTip("请上传电子材料");
            return;
        }

        loadingDialog = new PageLoadingDialog(this, "提交中...");
        loadingDialog.showLoading();

        // Because of subscribeOn below, this body runs on an io thread, which keeps compression
        // and the blocking POST off the main thread.
        disposable = Observable.create((ObservableOnSubscribe<ResponseStream>) emitter -> {
            List<File> files = null;
            if (photoAdapter.getPaths().size() > 0) {
                Luban.Builder builder = Luban.with(this);
                // Luban compresses every selected path and returns the files synchronously, which
                // is allowed here because the code is already on the io thread.
                builder.a(1024);
                builder.load(photoAdapter.getPaths());
                files = builder.get();
            }

            // Keys and values are paired by index, and both arrays hold twelve entries.
            // buildParams reads values by the key index, so an entry added to one array must be
            // added to the other at the same position.
            String[] keys = {"dealerSid", "mobile", "userPass", "name", "companyName", "address", "province", "city", "district",
                    "customerType", "customerName", "customerDesc"};
            String[] values = {registerInfo.getDealerSid(), registerInfo.getPhone(), registerInfo.getPassword(), registerInfo.getName(),
                    registerInfo.getCompanyName(), registerInfo.getAddress(), registerInfo.getProvince(), registerInfo.getCity(), registerInfo.getDistrict(),
                    String.valueOf(registerInfo.getCustomerType()), registerInfo.getCustomerName(), registerInfo.getCustomerDesc()};

            // sendSync blocks until the reply arrives. If it returns null, the dialog is dismissed
            // and nothing is emitted, so the subscriber is never called.
            ResponseStream responseStream = HttpClientHolder.HttpUtilsProvider.getHttpUtils().sendSync(HttpRequest.HttpMethod.POST,
                    URLs.registerB2B(), buildParams(files, keys, values));
            if (responseStream != null) {
                emitter.onNext(responseStream);
            } else {
                loadingDialog.dismissLoading();
            }
        }).map((Function<ResponseStream, BaseBean>) responseStream -> {
            // An empty body or JSON that cannot be parsed becomes a bean with code "-1" and a
            // generic retry message, so this path never passes null downstream.
            String response = responseStream.readString();
            BaseBean parsed = response != null ? JsonParser.fromJson(response, BaseBean.class) : null;
            if (parsed == null) {
                parsed = new BaseBean();
                parsed.setCode("-1");
                parsed.setMessage("系统异常,请稍后重试");
            }
            return parsed;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<BaseBean>) baseBean -> {
                    // The result is handled before the dialog is dismissed; on success this may
                    // already have started a new screen or finished this one.
                    handleRegisterResult(baseBean);
                    loadingDialog.dismissLoading();
                }, throwable -> {
                    // Any exception from compression, the request or parsing becomes a code "-1"
                    // bean carrying the exception's message, so the user sees the same toast path
                    // as for a server error.
                    loadingDialog.dismissLoading();
                    BaseBean baseBean = new BaseBean();
                    baseBean.setCode("-1");
                    baseBean.setMessage(throwable.getLocalizedMessage());
                    handleRegisterResult(baseBean);
                });
    }

    public final void handleRegisterResult(BaseBean baseBean) {
        if (baseBean == null) {
            ToastUtils.showMessage("系统异常,请稍后重试");
        } else {
            // Only code "0" counts as success. The code must not be null, because equals is called
            // on it; any other code shows the server's message as a toast.
            if (baseBean.getCode().equals("0")) {
                //注册成功
                if (updateCustomerType) {
                    AccountHelper.INSTANCE.goHomeB2bInterface();
                } else {
                    Intent intent = new Intent(this, ApplySubmitSuccessActivity.class);
                    startActivity(intent);
                    // Closes the previous form page found by class name, then this page, so
                    // neither form screen stays behind the success page.
                    ActivityStack.getInstance().finishActivityByName("com.hikvision.security.support.b2b.apply.ApplyNextActivity");
                    finish();
                }
            } else {
                String mes = baseBean.getMessage();
                ToastUtils.showMessage(mes);
            }
        }
    }

    /**
     * Adds the text fields first, then one file part per compressed image named files1, files2,
     * and so on; for example, three files become files1 to files3. A null file list adds text
     * fields only.
     */
    public final RequestParams buildParams(List<File> compresedFiles, String[] keys, String[] values) {
        RequestParams params = new RequestParams();
        int keySize = keys.length;
        for (int i = 0; i < keySize; ++i) {
            params.addBodyParameter(keys[i], values[i]);
        }
        if (compresedFiles != null) {
            int size = compresedFiles.size();
            for (int i = 0; i < size; ++i) {
                params.addBodyParameter("files" + (i + 1), compresedFiles.get(i));
            }
        }
        return params;
    }
}
