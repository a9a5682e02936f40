/*
 * Applies loaded selected gifts to the points screen. It ends the refresh first, then stores the
 * rows on the activity and hands them to the adapter, but only when the result has code "0". Other
 * codes are dropped without a message and the previous rows stay.
 */
package app.integral.exchange;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.MineIntegralActivity;
import com.hikvision.security.support.b2b.integralmall.bean.IntegralSelectedGiftsBean;

import io.reactivex.functions.Consumer;

public class MineIntegralSelectedGiftsConsumer implements Consumer<IntegralSelectedGiftsBean> {
    public final MineIntegralActivity activity;

    public MineIntegralSelectedGiftsConsumer(MineIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(@NonNull IntegralSelectedGiftsBean result) {
        MineIntegralActivity.finishRefresh(activity);
        if (result != null && "0".equals(result.getCode())) {
            // Rows are stored on the activity before the adapter gets them, because
            // GiftItemClickListener looks up getRows by position and must see the list the adapter
            // shows.
            MineIntegralActivity.setRows(activity, result.getData().getRows());
            MineIntegralActivity.getAdapter(activity).setItems(MineIntegralActivity.getRows(activity));
        }
    }
}
