/*
 * Binds the selected-gifts list in a load-more RecyclerView, putting each row's gift into its data
 * binding. Taps on the row or its exchange button both reach the single item listener with the row
 * position read from the view's tag. The empty-state view is pushed down with a top margin of 64
 * dp.
 */
package integral.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.security.support.b2b.integralmall.bean.IntegralSelectedGiftsBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.databinding.layout.ErrorImageTextBinding;
import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;
import app.recycler.listener.OnItemClickListener;
import app.screen.DensityUtils;
import app.ui.binding.GiftItemBaseBinding;

/**
 * 已选列表-适配器
 **/

public class SelectedGiftAdapter extends BaseLoadMoreAdapter<IntegralSelectedGiftsBean.DataBean.RowsBean> implements View.OnClickListener {



    /**
     * Optional; without it clicks reach only the analytics helper. The listener gets the clicked
     * view, so it can tell the exchange button from the row.
     */
    public OnItemClickListener itemClickListener10;

    public SelectedGiftAdapter(@LayoutRes int lyId) {
        super(lyId);
    }


    @Override
    public void bindItem(BindingViewHolder holder, int position) {


        GiftItemBaseBinding binding = (GiftItemBaseBinding) holder.binding;
        binding.setVariable(56, items.get(position));
        // Applies the binding at once so a recycled row does not briefly show the previous gift.
        binding.executePendingBindings();

        // The button and the row carry the same position tag, refreshed on every bind, which
        // onClick reads back as the row index.
        binding.buttonExchange.setTag(position);
        binding.buttonExchange.setOnClickListener(this);

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);

    }


    public void setItemClickListener(OnItemClickListener itemClickListener10) {
        this.itemClickListener10 = itemClickListener10;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (itemClickListener10 != null) {
            itemClickListener10.onItemClick(view, (Integer) view.getTag());

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void bindEmpty(BindingViewHolder holder, int position) {
        if (holder.binding instanceof ErrorImageTextBinding) {

            ErrorImageTextBinding binding = ((ErrorImageTextBinding) holder.binding);
            // The cast holds only while the empty view sits directly in the RecyclerView; left,
            // right and bottom margins are kept and only the top is replaced.
            ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, DensityUtils.dpToPx(64), marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);


            binding.textView.setText("");


        }

    }

    @Override
    public void bindHeader(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindRetryFooter(BindingViewHolder holder, int position) {

    }
}
