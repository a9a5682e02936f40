/*
 * Error consumer of the list load. It switches the adapter footer to the error layout, then calls
 * finishLoading so a running pull-to-refresh header is completed.
 */
package app.integral.exchange.record;

import com.hikvision.aop.R;

import io.reactivex.functions.Consumer;

public class ExchangeListErrorHandler implements Consumer<Throwable> {

    private final ExchangeRecordFragment fragment;

    public ExchangeListErrorHandler(ExchangeRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) {
        fragment.adapter.setLoadMoreLayout(R.layout.default_error_on_mvvm);
        fragment.finishLoading();
    }
}
