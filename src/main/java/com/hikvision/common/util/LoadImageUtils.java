/*
 * Shows an image in an ImageView from either a local drawable name or an HTTP URL, with a
 * caller-supplied default for failures. Each loader first asks FileUtils.getDrawableName for a
 * drawable name. If one is found, ImageUtils.getResId resolves it and the resource is set at once.
 * Otherwise FileUtils.getHttpUrl yields a URL that Universal Image Loader fetches asynchronously,
 * using the shared ImageLoader from getImageLoader. That method initializes the singleton on first
 * use, so callers need no setup. An empty or literal "null" URL, or a failed load, shows the
 * default image.
 */
package com.hikvision.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.hikvision.listener.OnLoadImageListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 加载图片
 */
public class LoadImageUtils {

    /**
     * 创建默认图片配置参数
     * @return 图片配置参数
     */
    public static DisplayImageOptions defaultImageOptions() {
        // Caches in both memory and disk and honours EXIF orientation. A new options object is
        // built on each call.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
        return options;
    }

    /**
     * 加载图片
     * LoadImageUtils.loadImage(this, imgURL, imageView, iconVal);
     * @param context 上下文
     * @param imgUrl 图片的URL
     * @param iv imageView 对象
     * @param dfResId 资源ID
     */
    public static void loadImage(Context context, String imgUrl, final ImageView iv,
                                 final int dfResId) {
        String drawableFileName = FileUtils.getDrawableName(imgUrl);
        if (StringUtils.isNotEmpty(drawableFileName)) {
            int resId = ImageUtils.getResId(context, drawableFileName);
            // Only a positive id is applied. When the lookup fails nothing is set, not even the
            // default, so the view keeps its current image.
            if (resId > 0) {
                iv.setImageResource(resId);
            }
        } else {//URL
            String imgURL = FileUtils.getHttpUrl(imgUrl);
            // The literal text "null" is treated like a missing URL, so the default is shown
            // instead of a request.
            if (!StringUtils.isEmpty(imgURL)
                    && !"null".equals(imgURL)) {
                ImageLoader imageLoader = getImageLoader(context);
                // displayImage returns before the image arrives. Only the failure callback is
                // overridden, and it swaps in dfResId on the view captured here.
                imageLoader.displayImage(imgURL, iv, defaultImageOptions(), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {
                        iv.setImageResource(dfResId);
                    }
                });
            } else { // 加载默认失败图片
                iv.setImageResource(dfResId);
            }

        }
    }

    /**
     * 加载图片
     * LoadImageUtils.loadImage(this, imgURL, imageView, iconVal);
     * @param context 上下文
     * @param imgUrl 图片的URL
     * @param iv imageView 对象
     * @param dfDrawable 默认显示资源
     */
    public static void loadImage(Context context, String imgUrl, final ImageView iv,
                                 final Drawable dfDrawable) {
        // Same flow as the resource-id overload, but the fallback is a Drawable object rather than
        // a resource id.
        String drawableFileName = FileUtils.getDrawableName(imgUrl);
        if (StringUtils.isNotEmpty(drawableFileName)) {
            int resId = ImageUtils.getResId(context, drawableFileName);
            if (resId > 0) {
                iv.setImageResource(resId);
            }
        } else {//URL
            String imgURL = FileUtils.getHttpUrl(imgUrl);
            if (!StringUtils.isEmpty(imgURL)
                    && !"null".equals(imgURL)) {
                ImageLoader imageLoader = getImageLoader(context);
                imageLoader.displayImage(imgURL, iv, defaultImageOptions(), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {
                        // The same Drawable instance is set on failure, so one Drawable passed to
                        // several views is shared among them.
                        iv.setImageDrawable(dfDrawable);
                    }
                });
            } else { // 加载默认失败图片
                iv.setImageDrawable(dfDrawable);
            }

        }
    }

    /**
     * 获取ImageLoader
     * @param context 上下文
     * @return 已初始化的ImageLoader
     */
    public static ImageLoader getImageLoader(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Only the first call configures the singleton, using a default configuration built from
        // that call's context. Later contexts are ignored.
        if (!imageLoader.isInited()) {
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                    context).build();
            imageLoader.init(config);
        }
        return imageLoader;
    }

    /**
     * 缓存图片
     * LoadImageUtils.loadImageForCache(this, imgURL, imageView, iconVal, listener);
     * @param context 上下文
     * @param imgUrl 图片的URL
     * @param iv imageView 对象
     * @param dfResId 资源ID
     * @param listener 加载完成回调
     */
    public static void loadImageForCache(Context context, String imgUrl, final ImageView iv,
                                         final int dfResId, final OnLoadImageListener listener) {
        String drawableFileName = FileUtils.getDrawableName(imgUrl);
        if (StringUtils.isNotEmpty(drawableFileName)) {
            int resId = ImageUtils.getResId(context, drawableFileName);
            // This overload accepts any non-zero id, while the other two require a positive one.
            if (resId != 0) {
                iv.setImageResource(resId);
            }
        } else {// URL
            String imgURL = FileUtils.getHttpUrl(imgUrl);
            if (!StringUtils.isEmpty(imgURL)
                    && !"null".equals(imgURL)) {
                ImageLoader imageLoader = getImageLoader(context);

                // These options cache only in memory, not on disk, unlike defaultImageOptions.
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .considerExifParams(true)
                        .build();
                imageLoader.displayImage(imgURL, iv, options,
                        new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                // A dfResId of 0 means no fallback, so a failed load leaves the
                                // view unchanged.
                                if (dfResId != 0){
                                    iv.setImageResource(dfResId);
                                }
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                //执行完
                                if (listener != null) {
                                    // The listener is optional and is called only on success.
                                    // Failures never reach it.
                                    listener.onLoadComplete(imageUri, view, loadedImage);
                                }
                            }
                        });
            } else { // 加载默认失败图片
                if (dfResId != 0) {
                    iv.setImageResource(dfResId);
                }
            }

        }
    }

}
