/*
 * Error handler for the seckill list chain: it switches the activity's state layout to the default
 * error layout, then prints the stack trace.
 */
package app.b2b.count.ui;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.activity.SecKillActivity;

import io.reactivex.functions.Consumer;

public class SecKillErrorConsumer implements Consumer<Throwable>{
    public final SecKillActivity activity;
    public SecKillErrorConsumer (SecKillActivity activity) {this.activity=activity;}
    @Override
    public void accept(Throwable throwable) {
        SecKillActivity.getStateLayout(activity).showLayout(R.layout.default_error_on_mvvm);
        throwable.printStackTrace();
    }
}
