/*
 * Formats the lottery message template with the constant 1 and returns a null template unchanged.
 */
package app.push.message;

import com.dalsabex.push.bean.LotteryBean;

import app.ui.loadmore.adapter.ItemTypeProvider;

public class LotteryItem extends MessageItemBase<LotteryBean> implements ItemTypeProvider {

    public LotteryItem(LotteryBean mBean) {
        super(mBean);
    }

    @Override
    public CharSequence getDisplayText() {
        CharSequence original = super.getDisplayText();
        return original != null ?
                String.format(original.toString(), 1) :
                original;
    }

    /**
     * True only when the bean reports category 6 together with type 1.
     */
    public boolean isSpecialPrize() {
        return getBean().getCategory() == 6 &&
                getBean().getType() == 1;
    }
}
