/*
 * Fills the seckill message template with the constants 1 and 3 through String.format, and returns
 * a null template as is.
 */
package app.push.message;

import com.dalsabex.push.bean.SeckillBean;

import app.ui.loadmore.adapter.ItemTypeProvider;

public class SeckillItem extends MessageItemBase<SeckillBean> implements ItemTypeProvider {

    public SeckillItem(SeckillBean mBean) {
        super(mBean);
    }

    @Override
    public CharSequence getDisplayText() {
        CharSequence original = super.getDisplayText();
        return original != null ?
                String.format(original.toString(), 1, 3) :
                original;
    }
}
