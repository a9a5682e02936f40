package app.message.ui;

import android.view.View;

import d.m.e.message.MessageManager;

import g.a.a.a.a.d_2;
import g.a.a.a.a.f_2;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull-to-refresh handler for the message list; the refresh itself only resets the shared
 * manager's subscription.
 */
public class MessagePtrHandler implements f_2 {

    public final MessageListFragment fragment;

    public MessagePtrHandler(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(PtrFrameLayout ptrFrameLayout) {
        MessageManager.getInstance().resetDisposable();
    }

    @Override
    public boolean a(PtrFrameLayout ptrFrameLayout, View view, View header) {
        // Leaves the decision of whether a pull may start to the library helper.
        return d_2.b(ptrFrameLayout, view, header);
    }
}
