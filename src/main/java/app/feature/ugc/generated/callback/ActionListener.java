package app.feature.ugc.generated.callback;

import android.view.View;

/**
 * Click listener of a binding layout: forwards the click to the binding with its source id.
 */
public final class ActionListener implements View.OnClickListener {

    public final ActionCallback callback;
    public final int sourceId;

    public ActionListener(ActionCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }

    public interface ActionCallback {
        void onClick(int sourceId, View callbackView);
    }
}
