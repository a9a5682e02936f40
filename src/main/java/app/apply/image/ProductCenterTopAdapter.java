/*
 * Shows a list of product-center entries with the selected one highlighted. Each item's isSelect
 * flag picks the text colour and whether the left icon is visible. Taps on the text go to an
 * ItemClickListener, which takes the position first and the view second.
 */
package app.apply.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import app.listener.ItemClickListener;
import app.ui.recycler.ViewHolder;
import app.recycler.adapter.BaseRecyclerAdapter;

import com.hikvision.aop.R;
import com.hikvision.security.support.bean.ProductCenterTopBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ProductCenterTopAdapter extends BaseRecyclerAdapter<ProductCenterTopBean
    .DataBean> implements View.OnClickListener{
    public Context context;
    public ItemClickListener listener;
    public ProductCenterTopAdapter(@LayoutRes int layoutRes,Context context) {
        super(layoutRes,context);
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (null != listener) {
            listener.onItemClick((int) v.getTag(),v);

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(ViewHolder holder, ProductCenterTopBean.DataBean item) {
        TextView text = holder.getView(R.id.text);
        ImageView icon = holder.getView(R.id.left_icon);
        // Both branches set colour and visibility, so a recycled row never keeps the previous
        // item's selection styling.
        if(item.isSelect()){
            text.setTextColor(context.getResources().getColor(R.color.text_selected));
            icon.setVisibility(View.VISIBLE);
        }else{
            text.setTextColor(context.getResources().getColor(R.color.text_dark1));
            // INVISIBLE rather than GONE keeps the icon's space, so text stays aligned between
            // selected and unselected rows.
            icon.setVisibility(View.INVISIBLE);
        }
        text.setText(item.getName());
        // The position tag lets the one shared handler tell rows apart.
        text.setTag(holder.getPosition());
        text.setOnClickListener(this);

    }
}
