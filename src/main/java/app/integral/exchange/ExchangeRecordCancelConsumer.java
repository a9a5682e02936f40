/*
 * Success handler for cancelling an exchange record. On code "0" it reloads the detail, shows a
 * toast and sets RESULT_OK so the calling screen can tell something changed. Other codes show the
 * server message, and a null bean is ignored.
 */
package app.integral.exchange;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.ExchangeRecordDetailActivity;
import com.hikvision.security.support.bean.BaseBean;

import app.ui.callbacks.toast.ToastUtils;

import io.reactivex.functions.Consumer;

public class ExchangeRecordCancelConsumer implements Consumer<BaseBean> {

    public final ExchangeRecordDetailActivity activity;

    public ExchangeRecordCancelConsumer(ExchangeRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(@NonNull BaseBean bean) {
        if (bean != null) {
            if ("0".equals(bean.getCode())) {
                ExchangeRecordDetailActivity.loadDetail(activity);
                ToastUtils.showMessage("");
                activity.setResult(Activity.RESULT_OK);
            } else {
                ToastUtils.showMessage(bean.getMessage());
            }
        }

    }
}
