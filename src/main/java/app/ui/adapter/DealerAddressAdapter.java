/*
 * Lists dealer addresses with a selection mark, a name and a distance line, and forwards taps to a
 * listener by row position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.recycler.ViewHolder;
import app.recycler.adapter.BaseRecyclerAdapter;
import app.recycler.listener.OnItemClickListener;
import com.hikvision.aop.R;
import com.hikvision.security.support.bean.DealerAddressBean;

public class DealerAddressAdapter extends BaseRecyclerAdapter<DealerAddressBean> {

    public OnItemClickListener itemClickListener;

    public DealerAddressAdapter(Context context) {
        super(R.layout.list_item_dealer_address, context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Row views carry their position as tag; the click goes to the item click listener.
     */
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) itemClickListener.onItemClick(v, (Integer) v.getTag());
    }

    @Override
    public void convert(ViewHolder holder, DealerAddressBean item) {
        // The selected flag drives both the select button and the name, so both show the selection
        // together.
        holder.setChecked(R.id.btn_select, item.isSelected());
        holder.setChecked(R.id.tvName, item.isSelected());
        holder.setText(R.id.tvName, item.getEnterpriseName());
        // Distance and address fill the two %s slots; for example, distance "1.2" and address "X
        // Road" give "距您1.2公里 X Road".
        holder.setText(R.id.tvDetailAddress, String.format("距您%s公里 %s", item.getDistance(),item.getDetailedAddress()));
        holder.itemView.setTag(holder.getPosition());
        holder.itemView.setOnClickListener(this);
        // The root item view and the cl_adapter container both carry the position and the same
        // listener, so a tap on either reaches onClick with the same index.
        ConstraintLayout constraintLayout = (ConstraintLayout) holder.getView(R.id.cl_adapter);
        constraintLayout.setTag(holder.getPosition());
        constraintLayout.setOnClickListener(this);
    }
}
