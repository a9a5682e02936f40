/*
 * Formats the exchange message template by passing the constant 1 to String.format. A null
 * template comes back unchanged, and String.format ignores the argument if the template has no
 * placeholder.
 */
package app.push.message;

import com.dalsabex.push.bean.ExchangeBean;

import app.ui.loadmore.adapter.ItemTypeProvider;

public class ExchangeItem extends MessageItemBase<ExchangeBean> implements ItemTypeProvider {

    public ExchangeItem(ExchangeBean mBean) {
        super(mBean);
    }

    @Override
    public CharSequence getDisplayText() {
        CharSequence original = super.getDisplayText();
        return original != null ?
                String.format(original.toString(), 1) :
                original;
    }

}
