/*
 * Error handler for the compare list chain: it hides the loading indicator, ends any
 * pull-to-refresh in progress through finishRefresh, and prints the stack trace.
 */
package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.CompareListActivity;

import io.reactivex.functions.Consumer;

public class CompareErrorConsumer implements Consumer<Throwable>{
    public final CompareListActivity activity;

    public CompareErrorConsumer (CompareListActivity activity) {this.activity=activity;}

    @Override
    public void accept (Throwable throwable){
        activity.hideLoading();
        CompareListActivity.finishRefresh(activity);
        throwable.printStackTrace();
    }
}
