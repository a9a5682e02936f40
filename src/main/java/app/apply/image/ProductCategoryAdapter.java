/*
 * Shows product category children as an icon and a name, and reports taps on each row's container
 * to an ItemClickListener. convert loads the icon URL through the image helper, using a
 * placeholder when loading fails. It sets the name and tags the container with the holder
 * position. onClick passes that position first and the view second, which is the reverse of the
 * OnItemClickListener order used by the load-more adapters.
 */
package app.apply.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.hikvision.aop.R;
import com.hikvision.security.support.bean.ProductCenterTopBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.GlideHelper;
import app.base.lib.image.ImageRequest;
import app.ui.recycler.ViewHolder;
import app.recycler.adapter.BaseRecyclerAdapter;
import app.listener.ItemClickListener;

/**
 * 商品分类Adapter
 */
public class ProductCategoryAdapter extends BaseRecyclerAdapter<ProductCenterTopBean.DataBean.ChildrenBean> implements View.OnClickListener  {
	public boolean selectable;
	// 点击事件处理
	public ItemClickListener clickListener;
	/**
	 * Kept so that convert can start image loads; the same context also goes to the base adapter.
	 */
	public Context context;
	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		if (clickListener != null)
			clickListener.onItemClick((Integer) v.getTag(), v);
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}


	public void setClickListener(ItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public ProductCategoryAdapter(@LayoutRes int layoutId, Context context) {
		super(layoutId, context);
		this.context = context;

	}


	@Override
	public void convert(ViewHolder holder, ProductCenterTopBean.DataBean.ChildrenBean item) {
		TextView textview = (TextView) holder.getView(R.id.tv_category_name);


		ImageView icon = (ImageView) holder.getView(R.id.iv_category_icon);
		ImageRequest<Drawable> requestBuilder = GlideHelper.with(context).load(item.getIcon());
		// The error drawable is set before into, because into is what starts the request.
		requestBuilder.error(R.drawable.image_placeholder_187x138);
		requestBuilder.into(icon);

		textview.setText(item.getName());
		LinearLayout layout = (LinearLayout) holder.getView(R.id.ll_category_item);
		// The position read at bind time is the value onClick reports.
		layout.setTag(holder.getPosition());
		layout.setOnClickListener(this);
	}

}
