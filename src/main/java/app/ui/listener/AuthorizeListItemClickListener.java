/*
 * Opens the authorization detail screen for a tapped row of the list activity's dataList. Account
 * id, system code, system name and grant time are passed as extras under the keys "accountId",
 * "systemCode", "name" and "time". The screen is started for a result with request code 1, so the
 * list activity gets it back when the detail closes.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.hikvision.security.support.bean.AuthorizeListBean;
import com.hikvision.security.support.ui.AuthorizeDetailActivity;
import com.hikvision.security.support.ui.AuthorizeListActivity;

import app.recycler.listener.OnItemClickListener;

public class AuthorizeListItemClickListener implements OnItemClickListener {

    public final AuthorizeListActivity activity;

    public AuthorizeListItemClickListener(AuthorizeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {
        Intent intent = new Intent(activity, AuthorizeDetailActivity.class);
        // position indexes dataList directly, so the adapter's positions must match that list, and
        // each entry must be an AuthorizeListBean.DataBean.
        intent.putExtra("accountId", ((AuthorizeListBean.DataBean) activity.dataList.get(position)).getAccountId());
        intent.putExtra("systemCode", ((AuthorizeListBean.DataBean) activity.dataList.get(position)).getSystemCode());
        intent.putExtra("name", ((AuthorizeListBean.DataBean) activity.dataList.get(position)).getSystemName());
        intent.putExtra("time", ((AuthorizeListBean.DataBean) activity.dataList.get(position)).getGrantTime());
        // Request code 1 tags the result that comes back from the detail screen.
        activity.startActivityForResult(intent, 1);
    }
}
