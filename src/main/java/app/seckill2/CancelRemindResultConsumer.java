/*
 * Handles the parsed result of a cancel-reminder request for one list position. On success it
 * updates the item in the presenter's list, redraws that row, and shows the server message. On
 * failure it only shows the message.
 */
package app.seckill2;

import com.hikvision.security.support.b2b.bean.SecKillBean;
import com.hikvision.security.support.bean.BaseBean;

import app.ui.callbacks.toast.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class CancelRemindResultConsumer implements Consumer<BaseBean> {
    public final SecKillPresenter host;
    public final int position;

    public CancelRemindResultConsumer(SecKillPresenter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void accept(@NonNull BaseBean baseBean) throws Exception {
        if (baseBean != null) {
            // A code of "0" counts as success; any other code leaves the item unchanged.
            if (baseBean.getCode().equals("0")) {

                // The follow count drops by one and the remind flag is cleared. For example, 12
                // followers become 11.
                int remindNumberInt = ((SecKillBean.DataBean) SecKillPresenter.getSecKills(host).get(position)).getFollowNum();
                ((SecKillBean.DataBean) SecKillPresenter.getSecKills(host).get(position)).setFollowNum(remindNumberInt - 1);
                ((SecKillBean.DataBean) SecKillPresenter.getSecKills(host).get(position)).setRemindStatus(false);
                // Only this row is redrawn, so the rest of the list keeps its state.
                SecKillPresenter.getAdapter(host).notifyItemChanged(position);
                ToastUtils.show(baseBean.getMessage());

            } else {
                ToastUtils.show(baseBean.getMessage());
            }
        }
    }
}
