/*
 * Animation callback for the wallet screen: when the hide animation ends, the activity's progress
 * bar is made invisible. Start and repeat do nothing.
 */
package app.b2b.count.ui;

import android.view.View;
import android.view.animation.Animation;

import com.hikvision.security.support.b2b.activity.TransfarWalletActivity;

public class TransferWalletHideListener implements Animation.AnimationListener{
    public final TransfarWalletActivity activity;
    public TransferWalletHideListener(TransfarWalletActivity activity) {this.activity=activity;}

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * INVISIBLE keeps the bar's space in the layout, so the views around it do not shift.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        //将动画视图View设置为不可见
        activity.progressBar.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
