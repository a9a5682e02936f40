/*
 * Fills the SelriRio message template according to the bean's type, using constants or task values
 * from the bean.
 */
package app.push.message;

import com.dalsabex.push.bean.SelriRioBean;

import app.ui.loadmore.adapter.ItemTypeProvider;

public class SelriRioItem extends MessageItemBase<SelriRioBean> implements ItemTypeProvider {

    public SelriRioItem(SelriRioBean mBean) {
        super(mBean);
    }

    @Override
    public CharSequence getDisplayText() {
        CharSequence original = super.getDisplayText();
        String text = original.toString();
        // Types 0 and 3 get the constant 1. Types 1 and 2 get task count then task award, and
        // types 5 and 6 get the limit hours. Any other type returns the original CharSequence
        // without calling String.format.
        switch (getType()) {
            case 0:
            case 3:
                text = String.format(text, 1);
                break;
            case 1:
            case 2:
                text = String.format(text, getBean().getTaskCount(), getBean().getTaskAward());
                break;
            case 5:
            case 6:
                text = String.format(text, getBean().getLimitHours());
                break;
            default:
                // Other types keep the unformatted message
                return original;
        }

        return text;
    }
}
