/*
 * Fills the trading-assist message template according to the bean's type, passing an old and a
 * current order price for type 0.
 */
package app.push.message;

import com.dalsabex.push.bean.TradingAssistBean;

public class TradingAssistItem extends MessageItemBase<TradingAssistBean> {

    public TradingAssistItem(TradingAssistBean mBean) {
        super(mBean);
    }

    @Override
    public CharSequence getDisplayText() {
        CharSequence original = super.getDisplayText();
        String text = original.toString();
        // Type 0 fills three slots with 1, the old order price and the order price. Types 1 to 4
        // fill one slot with 1, and other types return the template unformatted.
        if (getType() == 0) {
            text = String.format(text, 1, getBean().getOldOrderPrice(), getBean().getOrderPrice());
        } else if (getType() == 1) {
            text = String.format(text, 1);
        } else if (getType() == 2) {
            text = String.format(text, 1);
        } else if (getType() == 3) {
            text = String.format(text, 1);
        } else if (getType() == 4) {
            text = String.format(text, 1);
        } else {
            return original;
        }

        return text;
    }
}
