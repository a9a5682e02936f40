/*
 * Routes item clicks by the id of the clicked view. The cancel button opens the confirm dialog
 * with action 1, and the confirm-receipt button opens it with action 2 and a prompt. Any other
 * view opens the detail screen for that order under request code 1, which onActivityResult checks.
 */
package app.integral.exchange.record;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.integralmall.ExchangeRecordDetailActivity;

import app.recycler.listener.OnItemClickListener;

public class RecordItemClickListener implements OnItemClickListener {

    private final ExchangeRecordFragment fragment;

    public RecordItemClickListener(ExchangeRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The order id is read from fragment.records at the adapter position, so the
                // position must be within that list.
                fragment.showConfirmDialog(1, "", fragment.records.get(position).getId());
                break;
            case R.id.tv_sure_take:
                fragment.showConfirmDialog(2, "确认收货后将完成兑换，是否确认收货?", fragment.records.get(position).getId());
                break;
            default:
                final Intent intent = new Intent(fragment.activity, ExchangeRecordDetailActivity.class);
                intent.putExtra("orderId", fragment.records.get(position).getId());
                // When the detail screen returns RESULT_OK, onActivityResult reloads the list.
                fragment.startActivityForResult(intent, 1);
                break;
        }
    }
}
