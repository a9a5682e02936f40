/*
 * Routes clicks on seckill list rows by the id of the clicked view. The order button removes the
 * item. The detail part toggles the reminder for the item. Any other view opens the item's detail.
 * Toggling the reminder depends on two lists that share the same position index: the presenter's
 * items and the adapter's countdowns. When the event is more than three minutes away, the reminder
 * is set through a phone input dialog or cancelled at once. When it is closer, a dialog explains
 * that the change is not allowed.
 */
package app.seckill2;

import android.view.View;

import androidx.annotation.NonNull;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.CountdownBean;
import com.hikvision.security.support.b2b.bean.SecKillBean;

import app.dialog.ConfirmDialog;
import app.recycler.listener.OnItemClickListener;
import app.account.AccountManager;
import app.apply.dialog.InputDialog;

public class SecKillItemClickListener implements OnItemClickListener {

    public final SecKillPresenter host;

    public SecKillItemClickListener(SecKillPresenter host) {
        this.host = host;
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {

        switch (view.getId()) {

            // The order button only calls deleteItem for this position.
            case R.id.createOrderButton:
                createOrder(position);
                break;
            // A tap on the detail part toggles the reminder and does not open the detail page.
            case R.id.detailPart:
                toggleRemind(position);
                break;
            // Any other clicked view opens the item's detail page.
            default:
                SecKillPresenter.showDetail(host, position);
                break;
        }
    }

    /**
     * 下单按钮被点击
     */
    private void createOrder(int position) {
        SecKillPresenter.deleteItem(host, position);
    }


    private void toggleRemind(int position) {

        // The item's remind flag picks the branch: not reminded means set a reminder, and reminded
        // means cancel it.
        if (!((SecKillBean.DataBean) SecKillPresenter.getSecKills(host).get(position)).isRemindStatus()) {
            //添加提醒设置
            if (((CountdownBean) SecKillPresenter.getAdapter(host).getCountdowns().get(position)).isLargeThreeMinutes()) {
                //大于3分钟
                InputDialog inputDialog = new InputDialog(host.context, AccountManager.INSTANCE.getPhoneNumber());
                // The dialog is prefilled with the account's phone number. Its right button is
                // wired after the dialog is shown and keeps the position for the remind request.
                inputDialog.showDialog();
                inputDialog.getRightButton().setOnClickListener(new PhoneConfirmClickListener(this, inputDialog, position));
            } else {
                //3分钟以内
                ConfirmDialog confirmDialog = new ConfirmDialog(host.context, true);

                // Under three minutes, no reminder can be set; the message asks the user to wait
                // for the start.
                confirmDialog.setMessage("不到3分钟活动就开始了,不支持提醒，请耐心等待~", true);

                confirmDialog.setTitle("");
                confirmDialog.show();
                confirmDialog.getConfirmButton().setOnClickListener(new CancelDialogClickListener(this, confirmDialog));
            }

        } else {
            //取消提醒设置
            if (((CountdownBean) SecKillPresenter.getAdapter(host).getCountdowns().get(position)).isLargeThreeMinutes()) {
                //3分钟以上
                SecKillPresenter.cancelRemind(host, ((SecKillBean.DataBean) SecKillPresenter.getSecKills(host).get(position)).getId(), position);


            } else {
                //3分钟以内
                ConfirmDialog confirmDialog = new ConfirmDialog(host.context, true);
                // Under three minutes, a reminder cannot be cancelled either; the dialog only
                // explains this, and the item is left as it is.
                confirmDialog.setMessage("不到3分钟活动就开始了,不支持取消提醒，请耐心等待~", true);
                confirmDialog.setTitle("");
                confirmDialog.show();
                confirmDialog.getConfirmButton().setOnClickListener(new CancelDialogDismissListener(this, confirmDialog));

            }

        }


    }


}
