/*
 * Error handler for the seckill detail chains. It only prints the stack trace and leaves the
 * screen unchanged.
 */
package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.SecKillDetailActivity;

import io.reactivex.functions.Consumer;

public class SecKillDetailErrorConsumer implements Consumer<Throwable>{
    public final SecKillDetailActivity activity;

    public SecKillDetailErrorConsumer (SecKillDetailActivity activity){this.activity=activity;}

    @Override
    public void accept (Throwable throwable){
        throwable.printStackTrace();
    }
}
