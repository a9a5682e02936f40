/*
 * A single image slot widget that picks a photo, uploads it and shows the result. When the slot is
 * empty, tapping the image offers the camera or the gallery; the chosen file is POSTed to the
 * upload URL. On a good response the returned URL is stored in mRemoteUrl and the local file is
 * shown with a delete button. The host Activity must forward its onActivityResult here, because
 * both pickers are started through the Activity with TAKEPIC_REQUEST or PICKPIC_REQUEST.
 * mRemoteUrl is the shared state: when it is non-empty, tapping opens the photo detail screen, and
 * delete or a failed remote load clears it.
 */
package com.hikvision.security.support.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.FileNameGenerator;
import com.hikvision.common.util.ImageUtils;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.common.util.LoadImageUtils;
import com.hikvision.common.util.StorageUtils;
import com.hikvision.common.util.StringUtils;
import app.ui.callbacks.toast.ToastUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.common.Redirect;
import com.hikvision.security.support.dialog.LoadingDialog;
import com.hikvision.security.support.json.UploadResult;
import com.hikvision.security.support.main.SecurityApplication;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;

/**
 * 可删除的图片小部件
 */
public class DeletableImageView extends LinearLayout {

	private static final Logger LOGGER = Logger
			.getLogger(DeletableImageView.class);

	/**
	 * Placeholder for the empty slot, and also for the loading and failed states in loadImage.
	 */
	private static final int IMG_DEFAULT_RESID = R.drawable.white_bg_gray_border;

	/**
	 * Request codes for startActivityForResult; the host activity must pass results with these
	 * codes back to onActivityResult.
	 */
	public static final int TAKEPIC_REQUEST = 200;
	public static final int PICKPIC_REQUEST = 300;
	private View mRootView;
	private ImageView mIvImg;
	private ImageView mIvDel;
	private TextView mTvHint;
	/**
	 * URL of the uploaded or remotely loaded image; null or empty means the slot is empty, which
	 * switches a tap on the image between picking and viewing.
	 */
	private String mRemoteUrl;
	/**
	 * Absolute path the camera was told to write to; onActivityResult falls back to it when the
	 * camera returns no data URI.
	 */
	private String localCameraPath;
	private Context mContext;
	/**
	 * 上传之前监听器
	 */
	private OnPreUploadListener mOnPreUploadListener;

	public void setOnPreUploadListener(OnPreUploadListener listener) {
		this.mOnPreUploadListener = listener;
	}

	public DeletableImageView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public DeletableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	private void init() {
		// Inflated with no parent and then added with explicit params, so the content matches this
		// layout's width and wraps its height.
		mRootView = LayoutInflater.from(mContext).inflate(
				R.layout.deletable_image_view, null);
		addView(mRootView, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		mIvImg = (ImageView) mRootView.findViewById(R.id.item_icon);
		mIvDel = (ImageView) mRootView.findViewById(R.id.item_del);
		mTvHint = (TextView) mRootView.findViewById(R.id.item_hint);
		mRootView.setOnClickListener(mOnClickListener);
		mIvImg.setOnClickListener(mOnClickListener);
		mIvDel.setOnClickListener(mOnClickListener);
	}

	private OnClickListener mOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
			case R.id.item_icon:
				// Empty slot: show a two-item dialog whose index 0 launches the camera and index 1
				// the gallery, following the order of the string array.
				if (StringUtils.isEmpty(mRemoteUrl)) {
					new AlertDialog.Builder(mContext, 3)
							.setItems(
									new String[] { "拍照", "相册" },
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											switch (which) {
											case 0:
												takePicByCamera();
												break;
											case 1:
												selectPicFromLocal();
												break;
											default:
												break;
											}
											dialog.dismiss();
										}
									}).show();
					// The listener fires as soon as the dialog is shown, before the user picks
					// anything and before any upload starts, even if the dialog is later
					// dismissed.
					if (mOnPreUploadListener != null) {
						mOnPreUploadListener.onPreUpload(DeletableImageView.this);
					}
				} else {
					// Already uploaded: a tap opens the viewer for the remote URL instead of
					// replacing the image.
					Redirect.startPhotoDetail(mContext, mRemoteUrl,
							IMG_DEFAULT_RESID);
				}
				break;
			// Delete only resets the view locally and clears mRemoteUrl, so hasUploaded turns
			// false; no request is sent.
			case R.id.item_del:
				showDefaultImg();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * True after a successful upload, or after loadImage is given a non-empty URL, until delete or
	 * a failed remote load clears it.
	 */
	public boolean hasUploaded() {
		return StringUtils.isNotEmpty(mRemoteUrl);
	}

	public String getRemoteUrl() {
		return mRemoteUrl;
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		// The parent's state is wrapped under "superState" so onRestoreInstanceState can unwrap
		// it; both sides must use the same keys.
		Bundle state = new Bundle();
		state.putParcelable("superState", super.onSaveInstanceState());
		state.putString("localCameraPath", localCameraPath);
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// A non-Bundle state was not produced by onSaveInstanceState here and goes straight to the
		// parent.
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			localCameraPath = bundle.getString("localCameraPath");
			super.onRestoreInstanceState(bundle.getParcelable("superState"));
		} else {
			super.onRestoreInstanceState(state);
		}
	}

	/**
	 * Only OK results with one of the two request codes are handled; everything else is ignored.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == TAKEPIC_REQUEST && resultCode == Activity.RESULT_OK) {
			Uri imgUri = null;
			if (data != null) {
				imgUri = data.getData();
			}
			// Without a data URI, the EXTRA_OUTPUT file recorded in localCameraPath is used; if
			// that path is also unknown, nothing is uploaded.
			if (imgUri == null) {
				if (localCameraPath == null) {
					return;
				}
				imgUri = Uri.fromFile(new File(localCameraPath));
			}
			String path = ImageUtils.getPath(mContext, imgUri);
			// Only camera photos are exported to the gallery; gallery picks are uploaded directly.
			ImageUtils.exportToGallery(mContext, path);
			uploadPhoto(path);
		} else if (requestCode == PICKPIC_REQUEST
				&& resultCode == Activity.RESULT_OK) {
			// A gallery result with a null intent is ignored.
			if (data != null) {
				Uri imgUri = data.getData();
				String path = ImageUtils.getPath(mContext, imgUri);
				uploadPhoto(path);
			}
		}
	}

	/**
	 * 调用摄像头拍照上传
	 */
	public void takePicByCamera() {
		String saveDir = StorageUtils.getImageDir().getAbsolutePath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The directory is only created when storage is available; the file name is a timestamp
		// with a jpeg extension.
		if (StorageUtils.hasStorage()) {
			StorageUtils.createDirectory(saveDir);
		}
		File out = new File(saveDir, FileNameGenerator.generateTimestamp("jpeg"));
		Uri imageUri = Uri.fromFile(out);
		// Recorded before launching, so onActivityResult can find the file even if the camera
		// returns no URI; it is also kept in saved state.
		localCameraPath = out.getAbsolutePath();
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		// Only an Activity context can start for a result; with any other context the call does
		// nothing.
		if (mContext instanceof Activity) {
			((Activity) mContext).startActivityForResult(intent,
					TAKEPIC_REQUEST);
		}
	}

	/**
	 * 从本地相册选取(兼容系统4.4以上)
	 */
	public void selectPicFromLocal() {
		Intent intent;
		if (Build.VERSION.SDK_INT < 19) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		} else {
			intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		if (mContext instanceof Activity) {
			((Activity) mContext).startActivityForResult(intent,
					PICKPIC_REQUEST);
		}
	}

	/**
	 * 上传图片至服务器
	 */
	public void uploadPhoto(final String filePath) {
		RequestParams params = new RequestParams();
		// The file is sent as the body part "file"; the application's cookie store is attached so
		// that its cookies go with the request.
		params.addBodyParameter("file", new File(filePath));
		String uploadUrl = URLs.getUploadPhotoUrl();
		HttpUtils http = new HttpUtils();
		http.configCookieStore(
				SecurityApplication.getInstance().getCookieStore());
		// The dialog is shown in onStart and dismissed on success, failure or cancel; cancelling
		// the dialog cancels the request through handler.
		final LoadingDialog dialog = new LoadingDialog(mContext);
		final HttpHandler<String> handler = http.send(
				HttpRequest.HttpMethod.POST, uploadUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						LOGGER.info("uploadPhoto()>>onStart()...");
						dialog.show();
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {

					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						LOGGER.info("uploadPhoto()>>onSuccess()...responseInfo.result = "
								+ responseInfo.result);
						UploadResult uploadResult = JsonUtils.parseT(
								responseInfo.result, UploadResult.class);
						// Success needs a parsed result, isOk and a non-empty url; otherwise a
						// failure toast is shown and mRemoteUrl keeps its old value.
						if (uploadResult != null && uploadResult.isOk()
								&& StringUtils.isNotEmpty(uploadResult.getUrl())) {
							mRemoteUrl = uploadResult.getUrl();
							// The local file is displayed; the remote URL is not downloaded.
							showUploadImg(filePath);
							ToastUtils.showShort(mContext, "上传成功");
						} else {
							ToastUtils.showShort(mContext, "上传失败");
						}
						dialog.dismiss();
					}

					@Override
					public void onCancelled() {
						LOGGER.info("uploadPhoto()>>onCancelled()...");
						dialog.dismiss();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						LOGGER.info("uploadPhoto()>>onFailure()...");
						dialog.dismiss();
						ToastUtils.showShort(mContext, "上传失败");
					}

				});
		// Attached after send returns, because the listener needs the returned handler.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				handler.cancel(true);
			}
		});
	}

	/**
	 * 显示已上传图片
	 * 
	 * @param filePath
	 *            本地图片路径
	 */
	private void showUploadImg(String filePath) {
		LoadImageUtils.loadImage(mContext, "file://" + filePath, mIvImg,
				R.drawable.white_bg_gray_border);
		mIvDel.setVisibility(View.VISIBLE);
		mTvHint.setVisibility(View.GONE);
	}

	private void showUploadImg(Bitmap bitmap) {
		// A null bitmap leaves the view unchanged.
		if (bitmap != null) {
			mIvImg.setImageBitmap(bitmap);
			mIvDel.setVisibility(View.VISIBLE);
			mTvHint.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示默认(初始状态)图片
	 */
	private void showDefaultImg() {
		// Clearing the URL returns tap handling to picking a new photo.
		mRemoteUrl = null;
		mIvImg.setImageResource(R.drawable.white_bg_gray_border);
		mIvDel.setVisibility(View.GONE);
		mTvHint.setVisibility(View.VISIBLE);
	}

	/**
	 * 加载远程图片
	 */
	public void loadImage(String url) {
		// Set before loading starts, so hasUploaded is already true while loading; a failed load
		// resets it through showDefaultImg.
		mRemoteUrl = url;
		// Caches in memory and on disk, honours EXIF orientation, and shows the placeholder for an
		// empty URI, during loading and on failure.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.showImageForEmptyUri(IMG_DEFAULT_RESID)
				.showImageOnLoading(IMG_DEFAULT_RESID)
				.showImageOnFail(IMG_DEFAULT_RESID).build();
		ImageLoader.getInstance().displayImage(url, mIvImg, options,
				new SimpleImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						showDefaultImg();
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						showUploadImg(loadedImage);
					}
				});
	}

	/**
	 * Receives the view itself, so one listener can tell which slot is about to pick a photo.
	 */
	public interface OnPreUploadListener {
		
		void onPreUpload(DeletableImageView view);
		
	}

}
