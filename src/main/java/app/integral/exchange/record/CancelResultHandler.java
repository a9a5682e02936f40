/*
 * Main-thread consumer of the take-exchange result. Code "0" posts a RefreshOrderEvent, which the
 * fragment answers by reloading page one, and then shows a toast. Any other code shows the server
 * message instead. A null response is dropped without any feedback.
 */
package app.integral.exchange.record;

import com.hikvision.security.support.b2b.bean.RefreshOrderEvent;
import com.hikvision.security.support.bean.BaseBean;

import app.ui.callbacks.toast.ToastUtils;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

public class CancelResultHandler implements Consumer<BaseBean> {

    private final ExchangeRecordFragment fragment;

    public CancelResultHandler(ExchangeRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(BaseBean response) {
        if (response != null) {
            if ("0".equals(response.getCode())) {
                EventBus.getDefault().post(new RefreshOrderEvent());
                ToastUtils.show("");
            } else {
                ToastUtils.show(response.getMessage());
            }
        }
    }
}
