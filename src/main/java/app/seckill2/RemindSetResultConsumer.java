/*
 * Handles the parsed result of a set-reminder request for one list position. On success it marks
 * the item as reminded, raises its follow count by one, redraws the row, and shows a dialog saying
 * a push reminder comes 15 minutes before the event starts. On failure it only shows the server
 * message as a toast.
 */
package app.seckill2;

import com.hikvision.security.support.b2b.bean.SecKillBean;
import com.hikvision.security.support.bean.BaseBean;

import app.dialog.ConfirmDialog;
import app.ui.callbacks.toast.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class RemindSetResultConsumer implements Consumer<BaseBean> {
    public final SecKillPresenter host;
    public final int position;

    public RemindSetResultConsumer(SecKillPresenter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void accept(@NonNull BaseBean baseBean) throws Exception {
        if (baseBean != null) {
            // Only code "0" counts as success.
            if (baseBean.getCode().equals("0")) {

                ((SecKillBean.DataBean) SecKillPresenter.getSecKills(host).get(position)).setRemindStatus(true);
                // The count is read after the flag is set and then stored plus one. For example,
                // 12 becomes 13.
                int remindNumberInt = ((SecKillBean.DataBean) SecKillPresenter.getSecKills(host).get(position)).getFollowNum();
                ((SecKillBean.DataBean) SecKillPresenter.getSecKills(host).get(position)).setFollowNum(remindNumberInt + 1);
                SecKillPresenter.getAdapter(host).notifyItemChanged(position);
                // The dialog uses the presenter's context.
                ConfirmDialog confirmDialog = new ConfirmDialog(host.context, true);
                confirmDialog.setButtonText("");
                confirmDialog.setMessage("活动开始前15分钟,将会消息推送提醒您~", true);
                confirmDialog.setTitle("");
                confirmDialog.show();
                // The confirm handler is attached after show, and all it does is close the dialog.
                confirmDialog.getConfirmButton().setOnClickListener(new RemindDialogClickListener(this, confirmDialog));

            } else {
                ToastUtils.show(baseBean.getMessage());

            }

        }
    }
}
