/*
 * Handles the server reply after an exchange-list item's quantity changes. On code "0" it writes
 * the returned count into the item at the stored position and refreshes that row. If the item is
 * selected, it also recomputes both totals over the whole selected list. Any other code shows the
 * server message as a toast.
 */
package app.integral.exchange;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.ExchangeListActivity;
import com.hikvision.security.support.b2b.integralmall.bean.ExchangeListNumBean;

import app.ui.callbacks.toast.ToastUtils;

import io.reactivex.functions.Consumer;

public class ExchangeListNumConsumer implements Consumer<ExchangeListNumBean> {
    public final ExchangeListActivity activity;
    /**
     * Index into the activity's valid list, fixed at construction. The list must keep the same
     * order until the reply arrives.
     */
    public final int position;

    /**
     * Exchange list change number handler.
     *
     * @param activity the activity
     * @param position the index of the item which its number changed
     */
    public ExchangeListNumConsumer(ExchangeListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void accept(@NonNull ExchangeListNumBean result) {
        if (result != null) {
            if ("0".equals(result.getCode())) {
                // The count is written into the valid list before the row refresh, so the adapter
                // redraws with the new number.
                ExchangeListActivity.getValidList(activity).get(position).setCount(result.getData().getCount());
                ExchangeListActivity.getAdapter(activity).refreshItem(position);
                if (ExchangeListActivity.getValidList(activity).get(position).isSelect()) {
                    // Totals are rebuilt from zero over every selected item rather than adjusted.
                    // For example, selected items of 50 points × 2 and 30 points × 1 give
                    // totalIntegral 130 and totalCount 3.
                    int totalIntegral = 0;
                    int totalCount = 0;
                    for (int i = 0; i < ExchangeListActivity.getSelectedList(activity).size(); i++) {
                        totalIntegral = totalIntegral + ExchangeListActivity.getSelectedList(activity).get(i).getIntegralNum() * ExchangeListActivity.getSelectedList(activity).get(i).getCount();
                        totalCount = totalCount + ExchangeListActivity.getSelectedList(activity).get(i).getCount();
                    }
                    ExchangeListActivity.showTotalIntegral(activity, totalIntegral);
                    ExchangeListActivity.showTotalCount(activity, totalCount);
                }
            } else {
                ToastUtils.show(result.getMessage(), 1);
            }
        }
    }
}
