/*
 * Shows flash-sale items in three layouts chosen by each item's type, and binds each row to its
 * item and to a CountdownBean at the same index. setItems keeps the two lists in step. It passes
 * the items to the superclass, cancels every countdown of the old list, then builds one new
 * countdown per item in item order. Taps on the row, and on a price or buy view in two of the
 * layouts, go to one OnItemClickListener with the position.
 */
package app.apply.image;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.layout.ErrorImageTextBinding;
import app.recycler.listener.OnItemClickListener;
import app.ui.binding.AbstractSecKillItemBinding;
import app.ui.binding.SecKillItemBinding;
import app.ui.binding.SecKillItemBindingBase;
import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;

import com.hikvision.security.support.b2b.bean.CountdownBean;
import com.hikvision.security.support.b2b.bean.SecKillBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import com.hikvision.security.support.R;

public class SecKillAdapter extends BaseLoadMoreAdapter<SecKillBean.DataBean> implements View.OnClickListener {
     public OnItemClickListener listener;
     public Context context;
     /**
      * Parallel to items: countdowns.get(i) belongs to items.get(i). The list is null until
      * setItems first runs.
      */
     public List<CountdownBean> countdowns;
    public SecKillAdapter(Context context){
        this.context = context;
        // Registers a layout per item type; for types other than 1, 2 and 3, bindItem binds
        // nothing.
        this.setItemLayout(1,R.layout.item_sec_kill_one);
        this.setItemLayout(2,R.layout.item_sec_kill_two);
        this.setItemLayout(3,R.layout.item_sec_kill_three);
    }

    @Override
    public void bindHeader(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        int itemType = items.get(position).getItemType();
        switch (itemType){
            case 1:
                SecKillItemBinding binding = (SecKillItemBinding)holder.binding;
                binding.setVariable(81,items.get(position));
                // The countdown index matches the item index because both lists are built from the
                // same list in setItems.
                binding.setCountdown(countdowns.get(position));
                binding.executePendingBindings();
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(this);
                // Type 1 rows forward taps on the whole row and on the new-price view, both tagged
                // with the position.
                binding.newPriceView.setTag(position);
                binding.newPriceView.setOnClickListener(this);
                break;
            case 2:
                AbstractSecKillItemBinding binding2 = (AbstractSecKillItemBinding)holder.binding;
                binding2.setVariable(81,items.get(position));
                binding2.setCountdown(countdowns.get(position));
                binding2.executePendingBindings();
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(this);
                // Type 2 rows also forward taps on the buy button.
                binding2.buyButton.setTag(position);
                binding2.buyButton.setOnClickListener(this);

                break;
            case 3:
                SecKillItemBindingBase binding3 = (SecKillItemBindingBase)holder.binding;
                binding3.setVariable(81,items.get(position));
                binding3.setCountdown(countdowns.get(position));
                binding3.executePendingBindings();
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void bindRetryFooter(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindEmpty(BindingViewHolder holder, int position) {
        ViewDataBinding binding = holder.binding;
        if(binding instanceof ErrorImageTextBinding){
            ((ErrorImageTextBinding)binding).textView.setText("亲，暂时没有任何秒杀活动哦～");
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (null != listener) {
            listener.onItemClick(v, (int) v.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void cancelCountdowns(){
        // Before the first setItems there is nothing to cancel.
        if(null==countdowns){
            return;
        }
        for(int i=0;i<countdowns.size();i++){
            countdowns.get(i).cancel();
        }
    }

    public List<CountdownBean> getCountdowns() {
        return countdowns;
    }

    @Override
    public void setItems(@Nullable List<SecKillBean.DataBean> items) {
        super.setItems(items);
        // The previous list's countdowns are cancelled before their references are dropped by the
        // reassignment below.
        cancelCountdowns();
        countdowns = new ArrayList<>();
        // A null list leaves countdowns empty rather than null.
        if(null!=items){
            for(int i=0;i<items.size();i++){
                // A rest time of exactly 0 switches to getRestSecondsEnd with the last argument
                // true. For example, rest 0 and end 3600 gives new CountdownBean(3600, context, i,
                // true), while rest 120 gives (120, context, i, false).
                if(items.get(i).getRestSeconds()==0){
                    countdowns.add(new CountdownBean(items.get(i).getRestSecondsEnd(),
                        context,i,true));
                }else{
                    countdowns.add(new CountdownBean(items.get(i).getRestSeconds(),
                        context,i,false));
                }

            }

        }
    }
}
