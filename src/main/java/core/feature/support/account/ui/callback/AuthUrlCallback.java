/*
 * OkHttp calls onFailure or onResponse off the main thread. Both reduce the outcome to one boolean
 * and pass it to show, which posts the dialog dismissal and the result through TaskDispatcher.
 */
package core.feature.support.account.ui.callback;

import com.hikvision.security.support.account.ui.PcLoginAuthActivity;

import java.io.IOException;

import app.threading.TaskDispatcher;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** The answer of the scanned login address: a successful HTTP status authorises; shown on the main thread. */
public class AuthUrlCallback implements Callback {
    private final PcLoginAuthActivity activity;

    public AuthUrlCallback(PcLoginAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        show(false);
    }

    @Override
    public void onResponse(Call call, Response response) {
        boolean success = response.isSuccessful();
        // The body is never read, so it is closed before posting; an unclosed response keeps
        // holding its connection.
        response.close();
        show(success);
    }

    private void show(boolean success) {
        TaskDispatcher.post(() -> {
            activity.dismissLoadingDialog();
            PcLoginAuthActivity.notifyAuthResult(activity, success);
        });
    }
}
