/*
 * Pull-to-refresh handler for the message record screen. PtrDefaultHandler's content check decides
 * whether a pull may start, and each refresh goes straight to the activity's viewModel.refresh().
 * The activity's viewModel must therefore be set before the first pull.
 */
package app.message.ui;

import android.view.View;

import com.dalsabex.push.ui.MessageRecordActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MessageRecordPtrHandler implements PtrHandler {

    public final MessageRecordActivity activity;

    public MessageRecordPtrHandler(MessageRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        activity.viewModel.refresh();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View child) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, child);
    }
}
