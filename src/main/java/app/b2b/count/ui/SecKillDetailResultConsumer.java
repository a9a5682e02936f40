package app.b2b.count.ui;

import android.app.Activity;

import com.hikvision.security.support.b2b.activity.SecKillDetailActivity;
import com.hikvision.security.support.bean.BaseBean;

import app.ui.callbacks.toast.ToastUtils;

import io.reactivex.functions.Consumer;

import io.reactivex.annotations.NonNull;

/**
 * Applies a seckill detail action result. When the code is "0" it lowers the click count, shows
 * the new count, empties the phone input, toasts the message and sets RESULT_OK. Any other code
 * only toasts the message, and a null bean changes nothing.
 */
public class SecKillDetailResultConsumer implements Consumer<BaseBean>{
    public final SecKillDetailActivity activity;
    public SecKillDetailResultConsumer (SecKillDetailActivity activity) {this.activity=activity;}
    @Override
    public void accept(@NonNull BaseBean baseBean){
        if (baseBean != null) {
            if (baseBean.getCode().equals("0")) {
                SecKillDetailActivity.decrementClickCount(this.activity);
                // The count is read back after the decrement, so the view shows the stored value.
                SecKillDetailActivity.getBinding(activity).clickCountView.setText(String.valueOf(SecKillDetailActivity.getClickCount(this.activity)));
                SecKillDetailActivity.getBinding(activity).phoneInput.setText("");
                ToastUtils.show(baseBean.getMessage());
                // RESULT_OK is returned to the launching screen when this activity finishes.
                activity.setResult(Activity.RESULT_OK);
            } else {
                ToastUtils.show(baseBean.getMessage());
            }
        }
    }
}
