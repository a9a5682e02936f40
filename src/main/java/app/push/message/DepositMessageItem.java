/*
 * Produces deposit message text and a formatted date. The template from the base class is passed
 * to MessageResources.formatSpans with the main color and two values chosen by message type. Types
 * with no case keep the template as is.
 */
package app.push.message;

import android.text.TextUtils;

import com.dalsabex.push.R;
import com.dalsabex.push.bean.DepositMessageBean;

import app.ui.loadmore.adapter.ItemTypeProvider;
import d.m.e.message.MessageResources;
import base.date.DateUtils;
import service.locator.ServiceLocator;

public class DepositMessageItem extends MessageItemBase<DepositMessageBean> implements ItemTypeProvider {

    public DepositMessageItem(DepositMessageBean mBean) {
        super(mBean);
    }

    @Override
    public CharSequence getDisplayText() {
        CharSequence original = super.getDisplayText();
        CharSequence highlight = original;
        final int type = getType();
        // TextUtils.isEmpty is true for both null and empty names, so either case falls back to
        // the fixed text.
        final String vip = TextUtils.isEmpty(getBean().getVipName()) ? "您" : getBean().getVipName();
        // Types 0, 1 and 5 pass the name and the amount; types 2, 3 and 4 pass the name and the
        // options. For example, type 3 calls formatSpans(template, "%s", color, vip, options).
        switch (type) {
            case 0:
            case 1:
            case 5:
                highlight = MessageResources.getInstance().formatSpans(original.toString(),
                        "%s", ServiceLocator.getColor(R.color.common_main_color),
                        vip, getBean().getAmount() + "");
                break;
            case 2:
            case 3:
            case 4:
                highlight = MessageResources.getInstance().formatSpans(original.toString(),
                        "%s", ServiceLocator.getColor(R.color.common_main_color),
                        vip, getBean().getOptions() + "");
                break;
            default:
                break;
        }

        return highlight;
    }

    /**
     * Renders the bean date with the pattern yyyy-MM-dd HH:mm:ss through DateUtils.formatDateSafe.
     */
    public String formatDate() {
        return DateUtils.formatDateSafe(getBean().getDate(), "yyyy-MM-dd HH:mm:ss");
    }

}
