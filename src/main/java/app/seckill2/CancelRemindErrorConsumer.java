/*
 * Error handler for the cancel-reminder request; it only logs the throwable, so the list item and
 * its counts stay as they were.
 */
package app.seckill2;

import app.log.Logger;

import io.reactivex.functions.Consumer;

public class CancelRemindErrorConsumer implements Consumer<Throwable> {

    public final SecKillPresenter host;

    public CancelRemindErrorConsumer(SecKillPresenter host) {
        this.host = host;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Logger.error(throwable);
    }
}
