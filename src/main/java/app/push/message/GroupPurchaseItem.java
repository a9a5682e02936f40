/*
 * Builds group purchase texts with highlighted values. The message template, the product number
 * line and the voucher number line are each passed to MessageResources.formatSpans with the "%s"
 * marker, the red_medium color and one bean value. The two boolean helpers expose type checks.
 */
package app.push.message;

import com.dalsabex.push.R;
import com.dalsabex.push.bean.GroupPurchaseBean;

import app.ui.loadmore.adapter.ItemTypeProvider;
import d.m.e.message.MessageResources;
import app.ui.resources.ResourcesKt;

public class GroupPurchaseItem extends MessageItemBase<GroupPurchaseBean> implements ItemTypeProvider {

    public GroupPurchaseItem(GroupPurchaseBean mBean) {
        super(mBean);
    }

    @Override
    public CharSequence getDisplayText() {
        CharSequence original = super.getDisplayText();
        // A non-null template receives the related seckill order id; a null template is returned
        // as null.
        return original != null ?
                MessageResources.getInstance().formatSpans(original.toString(),
                        "%s", ResourcesKt.getAppColor(R.color.red_medium),
                        getBean().getRelativeSeckillOrderId()) :
                original;
    }

    /**
     * Takes its template from a string resource rather than from the category lookup, so it does
     * not depend on the message type.
     */
    public CharSequence getProductNumberText() {
        return MessageResources.getInstance().formatSpans(
                ResourcesKt.getAppString(R.string.message_group_purchase_product_number_format),
                "%s", ResourcesKt.getAppColor(R.color.red_medium), getBean().getGroupPurchaseProductNumber());
    }

    public CharSequence getVoucherNumberText() {
        return MessageResources.getInstance().formatSpans(
                ResourcesKt.getAppString(R.string.message_group_purchase_voucher_number_format),
                "%s", ResourcesKt.getAppColor(R.color.red_medium), getBean().getGroupPurchaseVoucherNumber());
    }

    /**
     * Compares the type from the bean, giving a simple flag for types 1 and 0.
     */
    public boolean isTypeOne() {
        return getType() == 1;
    }

    public boolean isTypeZero() {
        return getType() == 0;
    }

}
