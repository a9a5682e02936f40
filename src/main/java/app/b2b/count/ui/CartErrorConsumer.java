/*
 * Error handler for the cart chain: it clears the manage state's loading flag so the screen leaves
 * its busy state, then prints the stack trace.
 */
package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.CartListActivity;

import io.reactivex.functions.Consumer;

public class CartErrorConsumer implements Consumer<Throwable>{
    public final CartListActivity activity;
    public CartErrorConsumer(CartListActivity activity){this.activity=activity;}

    @Override
    public void accept (Throwable throwable){
        CartListActivity.getManageState(activity).setLoading(false);
        throwable.printStackTrace();
    }
}
