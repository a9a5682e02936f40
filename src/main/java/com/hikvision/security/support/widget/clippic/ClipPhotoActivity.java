/*
 * Lets the user crop an image and then upload the result. onCreate reads the "url" extra, loads
 * that image into a ClipImageLayout and attaches click listeners to the back and confirm views.
 * uploadPhoto runs an UploadPhotoTask through the shared taskTracker. The task shows a loading
 * dialog, posts the file synchronously and parses the JSON reply into an UploadImageBean. On an
 * accepted reply it deletes the file at savedPath, posts an UploadImageEvent carrying the photo
 * URL and finishes the activity. A rejected reply shows the server message in a dialog, and no
 * reply at all shows a toast.
 */
package com.hikvision.security.support.widget.clippic;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.bean.UploadImageBean;
import com.hikvision.security.support.event.UploadImageEvent;
import com.hikvision.security.support.widget.clippic.view.ClipImageLayout;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import app.http.HttpClientHolder;
import app.task.ParallelTask;
import app.dialog.ConfirmDialog;
import app.ui.callbacks.toast.ToastUtils;
import app.common.util.json.JsonParser;
import storage.FileUtils;
import app.databinding2.widget.clippic.ClipCloseListener;
import app.databinding2.widget.clippic.ClipConfirmListener;
import app.databinding2.widget.clippic.ClipSaveListener;
import app.support.nav.task.LoadingDialogs;
import app.apply.dialog.FullScreenDialog;
import app.support.ui.main.image.ImageUtils;
import app.event.EventBus;

import java.io.File;

public class ClipPhotoActivity extends NewBaseActivity {
	private ClipImageLayout clipImageLayout;
	private String imageUrl;
	private String savedPath;
    /**
     * Every UploadPhotoTask passes this tracker to its superclass constructor, so all uploads
     * started by this activity share it.
     */
    private ParallelTask.TaskManager taskTracker = new ParallelTask.TaskManager();

    /**
     * A missing "url" extra leaves imageUrl null, and that null goes straight to
     * ImageUtils.loadBitmap.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        imageUrl = intent.getStringExtra("url");
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_photo);
        loadIntentData();
        bindListeners();
		// Must run before loadClipBitmap, because that method dereferences clipImageLayout, which
		// stays null until it is looked up here.
		initClipLayout();
        loadClipBitmap();
	}

    private void loadClipBitmap() {
        clipImageLayout.setClipBitmp(ImageUtils.loadBitmap(imageUrl));
    }

    private void bindListeners() {
        TextView tvSure = (TextView) findViewById(R.id.tv_sure);
        findViewById(R.id.img_back).setOnClickListener(new ClipCloseListener(this));
        tvSure.setOnClickListener(new ClipSaveListener(this));
    }

    private void initClipLayout() {
		clipImageLayout = (ClipImageLayout) findViewById(R.id.clip_img_layout);
	}
	
	/**
	 * Each call builds a new task, and filePath reaches doInBackground as strings[0].
	 */
	public void uploadPhoto(String filePath) {
		new UploadPhotoTask().executeParallel(filePath);
	}

    /**
     * onPreExecute shows the dialog, doInBackground uploads, and either onSuccess or onCancelled
     * dismisses the dialog again.
     */
    public class UploadPhotoTask extends ParallelTask<String, Void, UploadImageBean> {

        private FullScreenDialog progressDialog;
        public final ClipPhotoActivity activity = ClipPhotoActivity.this;

        public UploadPhotoTask() {
            super(taskTracker);
        }

        @Override
        public void onCancelled(UploadImageBean uploadImageBean) {
            super.onCancelled(uploadImageBean);
            // Dismissing here as well keeps a cancelled upload from leaving the loading dialog on
            // screen.
            LoadingDialogs.dismissLoading(progressDialog);
        }

        @Override
        public void onSuccess(UploadImageBean uploadResponse) {
            super.onSuccess(uploadResponse);
            LoadingDialogs.dismissLoading(progressDialog);
            // The response is null when doInBackground caught an exception or the parser produced
            // nothing.
            if (uploadResponse != null) {
                if (uploadResponse.resultIsOk()) {
                    // 删除剪切后的临时文件
                    FileUtils.deleteFile(savedPath);
                    // 发送更新消息
                    EventBus.getInstance().post(new UploadImageEvent(uploadResponse.getData().getPhotoUrl()));
                    // 编辑页面结束
                    ClipPhotoActivity.this.finish();
                } else {
                    // A reply the server rejects shows its message, and ClipConfirmListener is
                    // bound to the sure button after the dialog is shown.
                    ConfirmDialog builder = new ConfirmDialog(ClipPhotoActivity.this, true);
                    builder.setContent(uploadResponse.getMessage(), true);
                    builder.setSureText("我知道了");
                    builder.show();
                    builder.getSureButton().setOnClickListener(new ClipConfirmListener(this, builder));
                }
            } else {
                ToastUtils.showToast("系统异常,请稍后重试!");
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is kept in a field so the callbacks that run later can dismiss it.
            progressDialog = LoadingDialogs.showLoading(ClipPhotoActivity.this);
        }

        @Override
        public UploadImageBean doInBackground(String ... strings) {
            // Runs off the UI thread, because sendSync blocks until the server answers.
            String uploadPhotoUrlNew = URLs.getUploadPhotoUrlNew();
            HttpUtils httpUtils = HttpClientHolder.INSTANCE.createHttpUtils();
            UploadImageBean uploadResponse = null;
            try {
                RequestParams params = new RequestParams();
                // Only the first argument is read, and the file is sent as the multipart body
                // field "file".
                params.addBodyParameter("file", new File(strings[0]));
                ResponseStream responseStream = httpUtils.sendSync(HttpRequest.HttpMethod.POST, uploadPhotoUrlNew, params);
                uploadResponse = JsonParser.parseObject(responseStream.readString(), UploadImageBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return uploadResponse;
        }
    }

    public ClipImageLayout getClipLayout() {
        return clipImageLayout;
    }

    /**
     * After a successful upload, onSuccess deletes the file at this path.
     */
    public String getSavedPath() {
        return savedPath;
    }

    public void setSavedPath(String savedPath) {
        this.savedPath = savedPath;
    }
}
