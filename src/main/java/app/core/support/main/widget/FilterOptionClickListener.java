package app.core.support.main.widget;

import android.view.View;

import com.hikvision.security.support.widget.ChannelFilterPopView;

/** Hands a tapped filter option of the channel filter popup (its view id) to the popup's listener. */
public class FilterOptionClickListener implements View.OnClickListener {

    public final ChannelFilterPopView popView;

    public FilterOptionClickListener(ChannelFilterPopView popView) {
        this.popView = popView;
    }

    @Override
    public void onClick(View v) {
        if (popView.itemClickListener != null) {
            popView.itemClickListener.onFilterItemClick(v.getId());
        }
    }
}
