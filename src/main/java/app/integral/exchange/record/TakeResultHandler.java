/*
 * Main-thread consumer of the cancel-exchange result. Code "0" shows a toast and then posts a
 * RefreshOrderEvent, which reloads the fragment's first page. Any other code shows the server
 * message instead. A null response is dropped without any feedback.
 */
package app.integral.exchange.record;

import com.hikvision.security.support.b2b.bean.RefreshOrderEvent;
import com.hikvision.security.support.bean.BaseBean;

import app.ui.callbacks.toast.ToastUtils;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

public class TakeResultHandler implements Consumer<BaseBean> {

    private final ExchangeRecordFragment fragment;

    public TakeResultHandler(ExchangeRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(BaseBean response) {
        if (response != null) {
            if ("0".equals(response.getCode())) {
                ToastUtils.show("");
                EventBus.getDefault().post(new RefreshOrderEvent());
            } else {
                ToastUtils.show(response.getMessage());
            }
        }
    }
}
