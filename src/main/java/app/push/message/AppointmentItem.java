/*
 * Builds appointment message text. The base class looks up a template by category and type. For
 * types 1 and 6 a value from the bean is passed to MessageResources.formatSpans together with the
 * "%s" marker and a highlight color; any other type returns the template unchanged.
 */
package app.push.message;

import com.dalsabex.push.R;
import com.dalsabex.push.bean.AppointmentBean;

import app.ui.loadmore.adapter.ItemTypeProvider;
import d.m.e.message.MessageResources;
import service.locator.ServiceLocator;

public class AppointmentItem extends MessageItemBase<AppointmentBean> implements ItemTypeProvider {

    public AppointmentItem(AppointmentBean mBean) {
        super(mBean);
    }

    @Override
    public CharSequence getDisplayText() {
        CharSequence original = super.getDisplayText();
        CharSequence highlight = original;
        // Type 1 uses the payout time, concatenated with an empty string to turn it into text;
        // type 6 passes getEnsureInstallTime directly.
        switch (getType()) {
            case 1:
                highlight = MessageResources.getInstance().formatSpans(original.toString(),
                        "%s", ServiceLocator.getColor(R.color.color_f02c38), getBean().getPayoutTime() + "");
                break;
            case 6:
                highlight = MessageResources.getInstance().formatSpans(original.toString(),
                        "%s", ServiceLocator.getColor(R.color.color_f02c38), getBean().getEnsureInstallTime());
                break;
            default:
                break;
        }
        return highlight;
    }
}
