/*
 * Success handler for the seckill list chain: it hands the parsed SecKillBean to the activity's
 * bindData. No other state is touched here.
 */
package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.SecKillActivity;
import com.hikvision.security.support.b2b.bean.SecKillBean;

import io.reactivex.functions.Consumer;

import io.reactivex.annotations.NonNull;

public class SecKillResultConsumer implements Consumer<SecKillBean> {
    public final SecKillActivity activity;
    public SecKillResultConsumer (SecKillActivity activity) {this.activity=activity;}
    @Override
    public void accept(@NonNull SecKillBean secKillBean){
        SecKillActivity.bindData(activity,secKillBean);
    }
}
