/*
 * Shows SKU attributes as a list with two row types. Type 1 rows show a title, and type 2 rows
 * show one name and value pair. The constructor maps each type to its own layout, and convert
 * casts each item to the bean class that matches its type.
 */
package app.apply.image;

import android.content.Context;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.SkuAttrBean;

import app.ui.recycler.ViewHolder;
import app.recycler.adapter.BaseMultiTypeAdapter;
import app.recycler.adapter.BaseRecyclerAdapter;

public class SkuAttrAdapter extends BaseMultiTypeAdapter<BaseRecyclerAdapter.MultiItemEntity> {

    public SkuAttrAdapter(Context context) {
        super(0, context);
        this.context = context;

        setItemLayout(1, R.layout.sku_title_item);//标题栏

        setItemLayout(2, R.layout.sku_order_state_switch_item);

    }

    @Override
    public void convert(ViewHolder holder, BaseRecyclerAdapter.MultiItemEntity item) {

        // An item whose type is neither 1 nor 2 gets no text set.
        switch (item.getItemType()) {
            case 1:
                SkuAttrBean.DataBeanX mainTitle = (SkuAttrBean.DataBeanX) item;

                holder.setText(R.id.main_type, mainTitle.getTitle());
                break;
            case 2:
                SkuAttrBean.DataBeanX.DataBean orderStateType = (SkuAttrBean.DataBeanX.DataBean) item;
                // For example, name "Color" with value "Black" is shown as "Color:Black".
                holder.setText(R.id.sub_type, orderStateType.getName() + ":" + orderStateType.getValue());
                break;


        }
    }
}
