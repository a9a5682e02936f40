/*
 * Error handler for the set-reminder request; it only logs the throwable and leaves the item
 * unchanged.
 */
package app.seckill2;

import app.log.Logger;

import io.reactivex.functions.Consumer;

public class RemindErrorConsumer implements Consumer<Throwable> {

    public final SecKillPresenter host;

    public RemindErrorConsumer(SecKillPresenter host) {
        this.host = host;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Logger.error(throwable);
    }
}
