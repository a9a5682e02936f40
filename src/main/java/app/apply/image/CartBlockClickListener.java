/*
 * Handles the cart empty-state action button by reporting a click at position 0 to the
 * CartAdapter's listener. That listener must already be set, because it is called without a null
 * check.
 */
package app.apply.image;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CartBlockClickListener implements View.OnClickListener {

    public final CartAdapter adapter;

    public CartBlockClickListener(CartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        CartAdapter.getLoadMoreListener(adapter).onItemClick(v, 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
