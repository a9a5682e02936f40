/*
 * Routes taps on the gift list of the points screen. A tap on the exchange button opens the
 * exchange dialog with that gift's exchange times, point cost, picture URL, id and remaining
 * stock. A tap anywhere else starts GiftDetailActivity with the gift id. Both paths find the gift
 * in the activity's rows by adapter position.
 */
package app.integral.exchange;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.integralmall.GiftDetailActivity;
import com.hikvision.security.support.b2b.integralmall.MineIntegralActivity;

import app.recycler.listener.OnItemClickListener;

/**
 * 商品列表的点击事件监听器
 */
public class GiftItemClickListener implements OnItemClickListener{
    public final MineIntegralActivity activity;

    /**
     * Gift item click listener.
     */
    public GiftItemClickListener(MineIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull View childView, int position) {
        if (childView.getId() == R.id.buttonExchange){
            // position must be a valid index into getRows; the same row is looked up once for each
            // of the five arguments.
            MineIntegralActivity.showExchangeDialogFor(activity,
                    MineIntegralActivity.getRows(activity).get(position).getExchangeTimes(),
                    MineIntegralActivity.getRows(activity).get(position).getIntegralNum(),
                    MineIntegralActivity.getRows(activity).get(position).getPicUrl(),
                    MineIntegralActivity.getRows(activity).get(position).getId(),
                    MineIntegralActivity.getRows(activity).get(position).getRemainNum());
        } else {
            // The gift id travels as an intent extra under the key used here, which
            // GiftDetailActivity must read with the same key.
            Intent intent = new Intent(activity, GiftDetailActivity.class);
            intent.putExtra("",MineIntegralActivity.getRows(activity).get(position).getId());
            activity.startActivity(intent);
        }
    }
}
