/*
 * Applies a cart-delete result to the cart screen through the activity's static accessors. It
 * clears the loading flag first and acts further only when the result is OK. It then either clears
 * the whole adapter or removes each selected item from it. Last, it shows the empty state or
 * refreshes the total price and the selected count.
 */
package app.b2b.count.ui;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.activity.CartListActivity;
import com.hikvision.security.support.b2b.bean.ManageState;
import com.hikvision.security.support.bean.BaseBean;

import io.reactivex.functions.Consumer;

import io.reactivex.annotations.NonNull;

public class CartResultConsumer implements Consumer<BaseBean>{
    public final CartListActivity activity;

    public CartResultConsumer(CartListActivity activity){this.activity=activity;}
    @Override
    public void accept (@NonNull BaseBean baseBaen){
        // 刷新数据源
        ManageState manageState = CartListActivity.getManageState(activity);
        manageState.setLoading(false);
        if (baseBaen != null && baseBaen.resultIsOk()) {
            // Example: 5 cart items, 0 invalid and 5 selected means every item was deleted, so the
            // adapter is emptied in one step.
            if (CartListActivity.getSelectedItems(activity).size() == CartListActivity.getCartItems(activity).size() && CartListActivity.getInvalidCount(activity) == 0) { // all item be deleted
                CartListActivity.getAdapter(activity).clearItems();
                CartListActivity.onCartEmpty(activity);
            } else {
                // Example: 5 items, 1 invalid and 4 selected means every valid item was deleted
                // while the invalid one stays, so the select-all icon goes back to unchecked.
                if (CartListActivity.getSelectedItems(activity).size() == CartListActivity.getCartItems(activity).size() - CartListActivity.getInvalidCount(activity)) // not all, but current screen chosen all item be deleted
                {
                    CartListActivity.getManageState(activity).setDrawable(R.drawable.img_uncheck);
                    // Each position is looked up in the cart list on every pass rather than
                    // computed once before the loop.
                    for (int i = 0; i < CartListActivity.getSelectedItems(activity).size(); i++) CartListActivity.getAdapter(activity).removeItem(CartListActivity.getCartItems(activity).indexOf(CartListActivity.getSelectedItems(activity).get(i)));
                    CartListActivity.getSelectedItems(activity).clear(); // clear chosen cart list

                } else {
                    for (int i = 0; i < CartListActivity.getSelectedItems(activity).size(); i++) CartListActivity.getAdapter(activity).removeItem(CartListActivity.getCartItems(activity).indexOf(CartListActivity.getSelectedItems(activity).get(i)));
                    CartListActivity.getSelectedItems(activity).clear();
                }
                // The size is checked again after the removals, because the list can still be
                // empty at this point.
                if (CartListActivity.getCartItems(activity).size() == 0) {
                    CartListActivity.onCartEmpty(activity);

                } else {
                    CartListActivity.getManageState(activity).setTotalPrice(CartListActivity.getTotalPrice(activity));
                    CartListActivity.getManageState(activity).setSelectNum(CartListActivity.getSelectNum(activity));
                }
            }
        }

    }
}
