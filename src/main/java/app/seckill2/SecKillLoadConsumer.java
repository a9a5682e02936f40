/*
 * Success handler for the seckill list load. It closes the loading dialog first and then passes
 * the parsed bean to the presenter to show.
 */
package app.seckill2;

import com.hikvision.security.support.b2b.bean.SecKillBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * 秒杀列表加载完成回调
 */
public class SecKillLoadConsumer implements Consumer<SecKillBean> {

    public final SecKillPresenter host;

    public SecKillLoadConsumer(SecKillPresenter host) {
        this.host = host;
    }

    @Override
    public void accept(@NonNull SecKillBean secKillBean) throws Exception {
        SecKillPresenter.getLoadingDialog(host).dismiss();
        SecKillPresenter.showSecKills(host, secKillBean);
    }
}
