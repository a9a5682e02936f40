/*
 * Shows the confirmation screen after an order is submitted. On creation it fills the order number
 * and amount from the launching intent's extras and posts a refresh event so other subscribers can
 * reload order counts. It pops a lottery dialog when the extras carry an opportunity with a
 * positive id. Taps then close the screen, open the order list, or route to this order's detail
 * page using the "orderId" and "saleType" extras, and each tap is reported to click tracking after
 * the switch.
 */
package com.hikvision.security.support.b2b.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.b2b.bean.OpportunityBean;
import com.hikvision.b2b.order.list.B2BOrderActivity;
import com.hikvision.security.support.b2b.bean.OrderNumRefreshEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import lottery.dialog.LotteryDialogFragment;
import app.ui.binding.PanelBinding;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

public class SubmitOrderSuccessActivity extends NewBaseActivity implements View.OnClickListener {
  public PanelBinding binding;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The data-binding setContentView returns the generated binding, which must exist before
    // bindOrderInfo and bindClickListeners reach its views.
    binding = (PanelBinding) DataBindingUtil.setContentView(this, R.layout.activity_submit_order_success);

    bindOrderInfo();

    bindClickListeners();
  }

  public final void bindOrderInfo() {
    Bundle bundle = getIntent().getExtras();

    binding.textTwo.setText(bundle.getString("orderNum"));
    // Plain concatenation, so an amount extra of "120.00" shows as "¥120.00".
    binding.textOne.setText("¥" +bundle.getString("orderCount"));

    EventBus.getDefault().post(new OrderNumRefreshEvent());

    OpportunityBean opportunity = bundle.getParcelable("lottery");
    showLotteryDialog(opportunity);
  }

  public final void showLotteryDialog(OpportunityBean bean) {
    // Nothing is shown for a null bean or an id of 0 or less. The tag lookup stops a second dialog
    // from stacking when one is already attached under the same class-name tag.
    if (bean != null && bean.getLotteryId() > 0
        && getSupportFragmentManager().findFragmentByTag(LotteryDialogFragment.class.getName()) == null) {
      LotteryDialogFragment dialog = new LotteryDialogFragment();

      Bundle args = new Bundle();
      args.putLong("lotteryId", bean.getLotteryId());
      dialog.setArguments(args);
      dialog.show(getSupportFragmentManager(), LotteryDialogFragment.class.getName());
    }
  }

  public final void bindClickListeners() {
    binding.firstButton.setOnClickListener(this);
    binding.secondButton.setOnClickListener(this);
    binding.imageView.setOnClickListener(this);
  }

  @Override @SensorsDataInstrumented public void onClick(View v) {
    switch (v.getId()) {
      case R.id.img_back:
        finish();
        break;

      case R.id.first_button:
        startActivity(new Intent(this, B2BOrderActivity.class));
        finish();
        break;

      case R.id.second_button:
        Bundle bundle = getIntent().getExtras();
        // The detail screen is reached by router path, not by class, and it receives the order id
        // and sale type as route extras.
        Postcard card = ARouter.getInstance().build("/b2b/B2BOrderDetailActivity");
        card.withString("order_id", bundle.getString("orderId"));
        card.withInt("sale_type_key", bundle.getInt("saleType"));
        card.navigation();
        // Finishing after navigating removes this confirmation from the back stack.
        finish();
        break;
    }
    // Runs for every click, including ids that match no case.
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
