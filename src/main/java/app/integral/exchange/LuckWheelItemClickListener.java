package app.integral.exchange;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.security.support.b2b.integralmall.IntegralDrawPrizeActivity;

import app.server.config.ApiUrls;
import app.recycler.listener.OnItemClickListener;

public class LuckWheelItemClickListener implements OnItemClickListener {
    public final IntegralDrawPrizeActivity activity;

    public LuckWheelItemClickListener(IntegralDrawPrizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull View itemView, int position) {
        Postcard postcard = ARouter.getInstance().build("/home/HikWebActivity");
        postcard.withString("url", ApiUrls.INSTANCE.getLuckyWheelUrl() + activity.prizes.get(position).getId());
        postcard.withString("title","");
        postcard.navigation();
    }
}
