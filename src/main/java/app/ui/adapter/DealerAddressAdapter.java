package app.ui.adapter;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.recycler.ViewHolder;
import app.recycler.adapter.BaseRecyclerAdapter;
import com.hikvision.aop.R;
import com.hikvision.security.support.bean.DealerAddressBean;

/**
 * Dealer address rows with a selected state; both the row and its inner layout forward clicks with
 * the same position.
 */
public class DealerAddressAdapter extends BaseRecyclerAdapter<DealerAddressBean> {

    public DealerAddressAdapter(Context context) {
        super(R.layout.list_item_dealer_address, context);
    }

    @Override
    public void convert(ViewHolder holder, DealerAddressBean item) {
        // The radio button and the name share the selected flag so they always change together.
        holder.setChecked(R.id.btn_select, item.isSelected());
        holder.setChecked(R.id.tvName, item.isSelected());
        holder.setText(R.id.tvName, item.getEnterpriseName());
        holder.setText(R.id.tvDetailAddress, String.format("距您%s公里 %s", item.getDistance(),item.getDetailedAddress()));
        holder.itemView.setTag(holder.getPosition());
        // This assumes the base adapter implements View.OnClickListener; this class adds none of
        // its own.
        holder.itemView.setOnClickListener(this);
        ConstraintLayout constraintLayout = (ConstraintLayout) holder.getView(R.id.cl_adapter);
        constraintLayout.setTag(holder.getPosition());
        constraintLayout.setOnClickListener(this);
    }
}
