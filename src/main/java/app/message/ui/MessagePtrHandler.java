/*
 * Pull-to-refresh handler for the message list. A pull may start only when PtrDefaultHandler's
 * content check allows it, and starting a refresh calls resetDisposable on the shared
 * MessageManager.
 */
package app.message.ui;

import android.view.View;

import d.m.e.message.MessageManager;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MessagePtrHandler implements PtrHandler {

    public final MessageListFragment fragment;

    public MessagePtrHandler(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        MessageManager.getInstance().resetDisposable();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, header);
    }
}
