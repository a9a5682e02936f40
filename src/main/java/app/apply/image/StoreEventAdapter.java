/*
 * Binds store event beans in a load-more list and reports taps on each row's title text to an
 * optional listener. bindItem sets the bean on the binding, applies it at once, and tags the title
 * view with the holder position. onClick casts that tag back to Integer and passes it, with the
 * view, to the listener. Header, retry-footer and empty rows get no extra binding here.
 */
package app.apply.image;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.hikvision.security.support.b2b.bean.StoreEventBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;
import app.recycler.listener.OnItemClickListener;
import app.ui.binding.AbstractStoreEventBinding;

public class StoreEventAdapter extends BaseLoadMoreAdapter<StoreEventBean.DataBean>  implements View.OnClickListener {

    public StoreEventAdapter(@LayoutRes int layoutRes) {
        super(layoutRes);
    }

    @Override
    public void bindHeader(BindingViewHolder holder, int position) {


    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        AbstractStoreEventBinding binding = (AbstractStoreEventBinding) holder.binding;

        binding.setVariable(71, items.get(position));
        // The bindings are applied at once so the title holds this row's values before its click
        // handler is attached.
        binding.executePendingBindings();

        // Here the tag comes from the holder's position, not from the position argument; onClick
        // reads it back as an Integer.
        binding.titleText.setTag(holder.getPosition());
        binding.titleText.setOnClickListener(this);
    }

    @Override
    public void bindRetryFooter(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindEmpty(BindingViewHolder holder, int position) {

    }

    public OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener= itemClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(itemClickListener!=null){
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
        // Tracking runs whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
