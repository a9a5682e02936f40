/*
 * Keyboard search action for the consult search field. It applies the same empty-keyword check as
 * the search button, so pressing the IME search key behaves like tapping that button.
 */
package app.ui.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.hikvision.security.support.ui.ConsultSearchActivity;

import app.ui.callbacks.toast.ToastUtils;
import util.text.StringUtils;

public class ConsultSearchEditorActionListener implements TextView.OnEditorActionListener {

    public final ConsultSearchActivity activity;

    public ConsultSearchEditorActionListener(ConsultSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other action ids, such as done or next, are ignored.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String trim = ConsultSearchActivity.getKeywordInput(activity).getText().toString().trim();
            if (StringUtils.isEmpty(trim)) {
                ToastUtils.show("请输入搜索关键字!");
            } else {
                ConsultSearchActivity.triggerSearch(activity);
            }
        }

        // Returning false on every path reports the action as not consumed, so the default editor
        // handling still runs.
        return false;
    }
}
