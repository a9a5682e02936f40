package app.module.support.main.account.ui;

import android.view.View;

import com.hikvision.security.support.account.ui.UserInfoActivity;

import java.util.List;

import app.base.ui.picker.options.listener.OptionsSelectListener;

/**
 * The user type picked on the user info page: shown at once and sent to the server.
 */
public class OptionSelectListener implements OptionsSelectListener {
    private final UserInfoActivity activity;
    private final List<String> items;

    public OptionSelectListener(UserInfoActivity activity, List<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        String userType = items.get(options1);
        activity.userTypeText.setText(userType);
        activity.new FieldUpdateTask().executeParallel("usertype", userType);
    }
}
