/*
 * Applies a loaded exchange list to the activity. It first ends the loading dialog and refresh,
 * then checks the code. On "0" with at least one valid or invalid item, it hides the empty view,
 * resets the selection, gives the valid list to the adapter, and adds a footer from
 * createPopupView when invalid items exist. Code "0" with both lists empty shows the error view;
 * other codes toast the server message.
 */
package app.integral.exchange;

import android.view.View;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.ExchangeListActivity;
import com.hikvision.security.support.b2b.integralmall.bean.ExchangeListBean;

import app.ui.callbacks.toast.ToastUtils;

import io.reactivex.functions.Consumer;

public class ExchangeListSuccessConsumer implements Consumer<ExchangeListBean> {
    public final ExchangeListActivity activity;

    public ExchangeListSuccessConsumer(ExchangeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(@NonNull ExchangeListBean result) {
        // Runs before the code check, so loading and refresh end on every outcome, including a
        // failure reported by code.
        activity.dismissLoadingDialog();
        ExchangeListActivity.refreshComplete(activity);
        if ("0".equals(result.getCode())) {

            if ((result.getData().getValid() != null && result.getData().getValid().size() != 0) ||
                    (result.getData().getInvalid() != null && result.getData().getInvalid().size() != 0)){
                /*显示数据时，要隐藏空数据的页面*/
                ExchangeListActivity.getEmptyView(activity).setVisibility(View.GONE);

                // Selected entries from the previous load are dropped before the new valid list
                // goes in.
                ExchangeListActivity.getSelectedList(activity).clear();
                // When only invalid items came back, the valid list may be null or empty and is
                // stored and handed to the adapter as is.
                ExchangeListActivity.setValidList(activity, result.getData().getValid());
                ExchangeListActivity.getAdapter(activity).setNewData(ExchangeListActivity.getValidList(activity));
                // For example, 3 valid and 0 invalid items give 3 rows, and this branch sets no
                // footer.
                if (result.getData().getInvalid() != null && result.getData().getInvalid().size() > 0) {
                    ExchangeListActivity.setInvalidList(activity, result.getData().getInvalid());
                    ExchangeListActivity.getAdapter(activity).setFooterView(ExchangeListActivity.createPopupView(activity));
                }
            }else {
                //显示空数据页面
                ExchangeListActivity.showErrorView(activity);
            }
        } else {
            ToastUtils.show(result.getMessage(), 1);
        }
    }
}
