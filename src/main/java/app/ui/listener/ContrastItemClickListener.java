/*
 * Handles taps on the product comparison list, and the label on the action button decides what a
 * tap does. With the label "编辑", a tap toggles that product's selection, counts the selected
 * products again, and updates the hint text and the compare button. With "完成", a tap opens the
 * product's detail. The activity's compareEnabled flag follows the button state, so the button
 * changes only when the state changes.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.hikvision.security.support.R;
import com.hikvision.security.support.ui.ProContrastListActivity;

import app.recycler.listener.OnItemClickListener;

public class ContrastItemClickListener implements OnItemClickListener {

    public final ProContrastListActivity activity;

    public ContrastItemClickListener(ProContrastListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {
        // Any other label text makes the tap do nothing.
        if ("编辑".equals(ProContrastListActivity.getActionButton(activity).getText().toString())) {
            if (ProContrastListActivity.getProducts(activity).get(position).getSelect()) {
                ProContrastListActivity.getProducts(activity).get(position).setSelect(false);
            } else {
                ProContrastListActivity.getProducts(activity).get(position).setSelect(true);
            }
            //确认选中数量
            {
                int count = 0;
                // The loop stops once count passes 5, so count is exact up to 5 and a value of 6
                // means more than five.
                for (int i = 0; i < ProContrastListActivity.getProducts(activity).size(); i++) {
                    if (ProContrastListActivity.getProducts(activity).get(i).getSelect()) {
                        count++;
                    } else {
                        continue;
                    }
                    if (count > 5) {
                        break;
                    }
                }
                // With the button enabled: 1 selected shows the at-least-two hint and disables the
                // button. 3 selected shows the count through isAdded5Pro and leaves the button
                // enabled. 6 or more shows the at-most-five hint and disables it. With the button
                // already disabled, counts below 2 or above 5 leave the hint unchanged.
                if (count < 2 && ProContrastListActivity.isCompareEnabled(activity)) {
                    //提示框显示‘添加选中至少2个产品，开始比较参数～’
                    ProContrastListActivity.getHintView(activity).setText("添加选中至少2个产品，开始比较参数～");
                    //对比按钮禁用
                    ProContrastListActivity.getCompareButton(activity).setEnabled(false);
                    ProContrastListActivity.setCompareEnabled(activity, false);
                } else if (2 <= count && count <= 5) {
                    //提示框显示已选数量
                    ProContrastListActivity.getHintView(activity).setText(String.format(activity.getString(R.string.isAdded5Pro), count));
                    //对比按钮启用
                    if (!ProContrastListActivity.isCompareEnabled(activity)) {
                        ProContrastListActivity.getCompareButton(activity).setEnabled(true);
                        ProContrastListActivity.setCompareEnabled(activity, true);
                    }
                } else if (count > 5 && ProContrastListActivity.isCompareEnabled(activity)) {
                    //提示框显示‘最多只能添加5个产品进行对比～’
                    ProContrastListActivity.getHintView(activity).setText("最多只能添加5个产品进行对比～");
                    //对比按钮禁用
                    ProContrastListActivity.getCompareButton(activity).setEnabled(false);
                    ProContrastListActivity.setCompareEnabled(activity, false);
                }
            }

            // Only the tapped row is redrawn, because only its selection flag changed.
            ProContrastListActivity.getAdapter(activity).refreshItem(position);
        } else if ("完成".equals(ProContrastListActivity.getActionButton(activity).getText().toString())) {
            ProContrastListActivity.openProductDetail(activity, position);
        }
    }
}
