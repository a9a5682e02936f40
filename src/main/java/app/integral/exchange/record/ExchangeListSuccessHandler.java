/*
 * Main-thread success consumer of the list load. It passes the parsed page straight to
 * handleRecords, which makes every paging and footer decision.
 */
package app.integral.exchange.record;

import com.hikvision.security.support.b2b.integralmall.bean.ExchangeRecordListBean;

import io.reactivex.functions.Consumer;

public class ExchangeListSuccessHandler implements Consumer<ExchangeRecordListBean> {

    private final ExchangeRecordFragment fragment;

    public ExchangeListSuccessHandler(ExchangeRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ExchangeRecordListBean bean) {
        fragment.handleRecords(bean);
    }
}
