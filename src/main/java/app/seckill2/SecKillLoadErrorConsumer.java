/*
 * Error handler for the seckill list load. It closes the loading dialog, stops any
 * pull-to-refresh, replaces the adapter's load-more footer with the error layout, and logs the
 * throwable.
 */
package app.seckill2;

import com.hikvision.aop.R;

import app.log.Logger;

import io.reactivex.functions.Consumer;

/**
 * 秒杀列表加载错误的回调
 */
public class SecKillLoadErrorConsumer implements Consumer<Throwable> {

    public final SecKillPresenter host;

    public SecKillLoadErrorConsumer(SecKillPresenter host) {
        this.host = host;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        SecKillPresenter.getLoadingDialog(host).dismiss();
        SecKillPresenter.stopRefresh(host);
        SecKillPresenter.getAdapter(host).setLoadMoreLayout(R.layout.default_error_on_mvvm);
        Logger.error(throwable);
    }
}
