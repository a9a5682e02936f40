package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideHelper;
import app.image.RequestBuilder;
import uk.co.senab.photoview.PhotoView;
import com.hikvision.security.support.R;

public class PhotoPagerAdapter extends PagerAdapter {

    public List<String> urls;
    public Context context2;
    public List<ImageView> imageViews;
    public boolean isRemote = false;

    public PhotoPagerAdapter(Context context, boolean isRemote) {
        this.context2 = context;
        this.isRemote = isRemote;
    }

    public void setData(List<String> urls, boolean isZoomable) {
        this.urls = urls;
        imageViews = new ArrayList<>();
        if (isZoomable) {
            // Zoomable pages crop to fill the view; plain pages fit the whole image inside it.
            for (int i = 0; i < urls.size(); i++) {
                PhotoView imageView = new PhotoView(context2);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageViews.add(imageView);
            }
        } else {
            for (int i = 0; i < urls.size(); i++) {
                ImageView imageView = new ImageView(context2);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageViews.add(imageView);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (isRemote) {
            RequestBuilder<Drawable> request = GlideHelper.with(context2).load(urls.get(position));
            request.error(R.drawable.photo_load_error);
            request.into(imageViews.get(position));
        } else {
            RequestBuilder<Drawable> request = GlideHelper.with(context2).load("file://" + urls.get(position));
            request.error(R.drawable.photo_load_error);
            request.into(imageViews.get(position));
        }
        // The cached view is returned as the page key, which isViewFromObject matches by identity.
        container.addView(imageViews.get(position));
        return imageViews.get(position);
    }


    @Override
    public int getCount() {
        return imageViews == null ? 0 : imageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
