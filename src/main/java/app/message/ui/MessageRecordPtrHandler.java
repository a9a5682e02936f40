package app.message.ui;

import android.view.View;

import com.dalsabex.push.ui.MessageRecordActivity;

import g.a.a.a.a.d_2;
import g.a.a.a.a.f_2;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull-to-refresh handler for the record screen; pulling asks the activity's view model to reload.
 */
public class MessageRecordPtrHandler implements f_2 {

    public final MessageRecordActivity activity;

    public MessageRecordPtrHandler(MessageRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PtrFrameLayout ptrFrameLayout) {
        MessageRecordActivity.getViewModel(activity).refresh();
    }

    @Override
    public boolean a(PtrFrameLayout ptrFrameLayout, View view, View child) {
        // Whether a pull may start is decided by the library helper.
        return d_2.b(ptrFrameLayout, view, child);
    }
}
