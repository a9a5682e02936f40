/*
 * Adds loading-dialog handling and auth-failure detection to a ParallelTask. When showDialog is
 * set, onPreExecute shows a FullScreenDialog, and cancellation, success or an auth failure
 * dismisses it. A result that is a Base reporting hasNotAuth is stopped in onPreSuccess and turned
 * into a broadcast to AuthFailedReceiver.
 */
package app.support.nav.task;

import android.content.Context;
import android.content.Intent;

import com.hikvision.json.Base;
import com.hikvision.security.support.receiver.AuthFailedReceiver;

import app.apply.dialog.FullScreenDialog;
import app.log.Logger;
import app.task.ParallelTask;

public abstract class AuthAwareTask<Params, Progress, Result> extends ParallelTask<Params, Progress, Result> {

    public Context context;
    public boolean showDialog;
    public FullScreenDialog dialog;

    public AuthAwareTask(ParallelTask.TaskManager manager, Context context, boolean showDialog) {
        super(manager);
        this.context = context;
        this.showDialog = showDialog;
    }

    /**
     * Targets AuthFailedReceiver by class, so the broadcast goes only to that receiver.
     */
    public final void sendAuthFailedBroadcast() {
        Intent intent = new Intent();
        intent.setClass(context, AuthFailedReceiver.class);
        context.sendBroadcast(intent);
    }

    @Override
    public void onCancelled(Result result) {
        super.onCancelled(result);
        if(showDialog)
            LoadingDialogs.dismissLoading(dialog);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if(showDialog)
            dialog = LoadingDialogs.showLoading(context);
    }

    @Override
    public boolean onPreSuccess(Result result) {
        if (result instanceof Base) {
            Base base = (Base) result;
            Logger.log("onPreSuccess()>>code:" + base.getCode() + ",message:" + base.getMessage());
            if (base.hasNotAuth()) {
                if(showDialog)
                    LoadingDialogs.dismissLoading(dialog);
                sendAuthFailedBroadcast();
                // Returns false instead of the superclass's answer. Results that are not a Base,
                // or that pass the auth check, are left to the superclass.
                return false;
            }
        }
        return super.onPreSuccess(result);
    }

    @Override
    public void onSuccess(Result result) {
        super.onSuccess(result);
        if(showDialog)
            LoadingDialogs.dismissLoading(dialog);
    }
}
