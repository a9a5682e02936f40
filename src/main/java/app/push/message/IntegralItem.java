/*
 * Adds a label for points messages: types 0 and 1 each map to a fixed text, and every other type
 * yields null, which callers must handle.
 */
package app.push.message;

import com.dalsabex.push.bean.IntegralBean;

import app.ui.loadmore.adapter.ItemTypeProvider;

public class IntegralItem extends MessageItemBase<IntegralBean> implements ItemTypeProvider {

    public IntegralItem(IntegralBean mBean) {
        super(mBean);
    }

    public String getTypeLabel() {
        final int type = getType();

        if (type == 0) {
            return "获取积分";
        } else if (type == 1) {
            return "退回积分";
        }

        return null;
    }
}
