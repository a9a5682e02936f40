/*
 * Fills the coupon message template with the bean's number through String.format. A null template
 * is returned as null, and a template with no placeholder comes back as plain text.
 */
package app.push.message;

import com.dalsabex.push.bean.CouponBean;

import app.ui.loadmore.adapter.ItemTypeProvider;

public class CouponItem extends MessageItemBase<CouponBean> implements ItemTypeProvider {

    public CouponItem(CouponBean mBean) {
        super(mBean);
    }

    @Override
    public CharSequence getDisplayText() {
        CharSequence original = super.getDisplayText();
        return original != null ?
                String.format(original.toString(), getBean().getNumber()) :
                original;
    }

}
