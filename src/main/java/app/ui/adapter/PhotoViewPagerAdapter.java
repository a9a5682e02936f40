/*
 * Shows local image files as zoomable pages. The constructor creates one PhotoView per path, gives
 * each view its path as transition name, and sets this adapter as its click listener.
 * instantiateItem then loads the file into that view. A tap on any page reports position 0 to the
 * item listener, not the page index, and then records the click for analytics.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.hikvision.aop.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideHelper;
import app.image.RequestBuilder;
import app.recycler.listener.OnItemClickListener;
import uk.co.senab.photoview.PhotoView;

public class PhotoViewPagerAdapter extends PagerAdapter implements View.OnClickListener {

    public Context context;
    public List<String> urls;
    public List<PhotoView> photoViews;
    public OnItemClickListener itemClickListener;

    public PhotoViewPagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
        this.photoViews = new ArrayList<>();
        // The views are created here, so the page count is fixed at the list size given to the
        // constructor; items added to urls later add no pages.
        for (int i = 0; i < urls.size(); i++) {
            PhotoView photoView = new PhotoView(this.context);
            photoView.setTransitionName(this.urls.get(i));
            photoView.setOnClickListener(this);
            photoViews.add(photoView);
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (null != itemClickListener) {
            itemClickListener.onItemClick(v, 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is looked up by position instead of taken from object. Both are the same view,
        // because instantiateItem returns it.
        container.removeView(photoViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RequestBuilder<Drawable> request = GlideHelper.with(context).load("file://" + urls.get(position));
        request.error(R.drawable.product_seat);
        request.into(photoViews.get(position));
        container.addView(photoViews.get(position));
        return photoViews.get(position);
    }


    @Override
    public int getCount() {
        return photoViews == null ? 0 : photoViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
