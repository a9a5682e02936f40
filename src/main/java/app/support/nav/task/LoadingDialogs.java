/*
 * Shows a FullScreenDialog and returns it to the caller, who must keep it to dismiss it.
 * dismissLoading ignores null, so dismissing a never-shown dialog is harmless.
 */
package app.support.nav.task;

import android.content.Context;

import app.apply.dialog.FullScreenDialog;

public class LoadingDialogs {
    public static FullScreenDialog showLoading(Context context) {
        FullScreenDialog dialog = new FullScreenDialog(context);
        dialog.show();
        return dialog;
    }

    public static void dismissLoading(FullScreenDialog dialog) {
        if(dialog != null)
            dialog.dismiss();
    }

}
