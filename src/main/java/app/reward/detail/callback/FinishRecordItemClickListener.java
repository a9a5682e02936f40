/*
 * When a finish-record row is clicked, opens the order detail route through ARouter, using the
 * order id and sale type of that row from the activity's row list.
 */
package app.reward.detail.callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.security.support.b2b.progresstask.FinishRecordActivity;

import app.recycler.listener.OnItemClickListener;

public class FinishRecordItemClickListener implements OnItemClickListener {

    public final FinishRecordActivity activity;

    public FinishRecordItemClickListener(FinishRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {
        Postcard card = ARouter.getInstance().build("/b2b/B2BOrderDetailActivity");
        // position must be a valid index into the rows list, or get throws
        // IndexOutOfBoundsException.
        card.withString("order_id", String.valueOf(FinishRecordActivity.getRows(activity).get(position).getOrderId()));
        // The sale type is held as a string, so parseInt turns "2" into 2 but throws
        // NumberFormatException on null or non-numeric text.
        card.withInt("sale_type_key", Integer.parseInt(FinishRecordActivity.getRows(activity).get(position).getSaleType()));
        card.navigation();
    }
}
