/*
 * Back-key callback for the consult detail BackEditText; onBack is empty, so a back press does
 * nothing here.
 */
package app.ui.listener;

import com.hikvision.security.support.ui.ConsultDetailActivity;
import com.hikvision.security.support.widget.BackEditText;

public class ConsultDetailBackListener implements BackEditText.BackListener {

    public final ConsultDetailActivity activity;

    public ConsultDetailBackListener(ConsultDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onBack() {

    }
}
