/*
 * Error handler for a compare-list stream. It only prints the throwable's stack trace and leaves
 * the screen unchanged.
 */
package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.CompareListActivity;

import io.reactivex.functions.Consumer;

public class CompareErrorConsumer2 implements Consumer<Throwable> {

    public final CompareListActivity activity;

    public CompareErrorConsumer2(CompareListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
