/*
 * Shows one image full screen with pinch-zoom. The launching intent gives the image URL and a
 * fallback drawable, a PhotoViewAttacher is bound to the ImageView, and Universal Image Loader
 * then fetches the image into it. During the load a progress bar is shown, and a failure is
 * reported with a toast. A tap on the photo closes the screen.
 */
package com.hikvision.security.support.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.hikvision.security.support.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageDetailActivity extends BaseActivity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_detail_fragment);
		// Order matters: loadImage reads the fields set by acceptIntent, and its callbacks use
		// progressBar and mAttacher, which initView creates.
		acceptIntent();
		initView();
		loadImage();
	}

	private void acceptIntent() {
		Intent intent = getIntent();
		mImageUrl = intent.getStringExtra("url");
		// When the intent has no "resid" extra, the gray-bordered white background is used as the
		// fallback.
		mDefaultRes = intent.getIntExtra("resid", R.drawable.white_bg_gray_border);
	}

	private String mImageUrl;
	private int mDefaultRes;
	private ImageView mImageView;
	private PhotoViewAttacher mAttacher;
	private ProgressBar progressBar;

	private void initView() {
		mImageView = (ImageView) findViewById(R.id.image);
		// The attacher adds zoom and pan gestures to mImageView and keeps its own matrix for the
		// current drawable.
		mAttacher = new PhotoViewAttacher(mImageView);

		mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

			@Override
			public void onPhotoTap(View view, float x, float y) {
				finish();
			}
		});
		progressBar = (ProgressBar) findViewById(R.id.loading);
	}

	private void loadImage() {
		// The same fallback resource is shown for an empty URI, while loading and on failure.
		// Results are cached in memory and on disk, and EXIF orientation is applied.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.showImageForEmptyUri(mDefaultRes).showImageOnLoading(mDefaultRes)
				.showImageOnFail(mDefaultRes).build();

		ImageLoader.getInstance().displayImage(mImageUrl, mImageView, options,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						progressBar.setVisibility(View.VISIBLE);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						// The message is chosen by failure type, and each type gets its own short
						// text.
						String message = null;
						switch (failReason.getType()) {
						case IO_ERROR:
							message = "下载错误";
							break;
						case DECODING_ERROR:
							message = "图片无法显示";
							break;
						case NETWORK_DENIED:
							message = "网络有问题，无法下载";
							break;
						case OUT_OF_MEMORY:
							message = "图片太大无法显示";
							break;
						case UNKNOWN:
							message = "未知的错误";
							break;
						}
						Toast.makeText(ImageDetailActivity.this, message,
								Toast.LENGTH_SHORT).show();
						progressBar.setVisibility(View.GONE);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						progressBar.setVisibility(View.GONE);
						// The attacher must recompute its matrix once the loaded bitmap replaces
						// the placeholder, because the drawable size has changed.
						mAttacher.update();
					}
				});
	}

}
