/*
 * Routes taps inside seckill list rows by view id. The buy-now button calls the activity's
 * handleAction for that position, the row view opens its detail, and taps on other views are
 * ignored.
 */
package app.b2b.count.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.activity.SecKillActivity;

import app.recycler.listener.OnItemClickListener;

public class SecKillItemClickListener implements OnItemClickListener{
    public final SecKillActivity activity;
    public SecKillItemClickListener(SecKillActivity activity){this.activity=activity;}
    @Override
    public void onItemClick(@NonNull View view, int position){
        switch (view.getId())
        {
            case R.id.treasureBuyNow:
                SecKillActivity.handleAction(activity,position);
                break;
            case R.id.view:
                SecKillActivity.openDetail(activity,position);
                break;
            // Taps on any other view id fall through here and do nothing.
            default:
        }
    }
}
