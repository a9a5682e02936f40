/*
 * Binds the shared LoadMoreState to the load-more row and remembers the last bound holder, so
 * later state changes can rebind it without an adapter notify. In the retry state, a tap on the
 * row sets the state to trigger and calls the retry listener.
 */
package app.ui.loadmore.adapter;

import app.databinding.layout.PromptStateBinding;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import static app.ui.loadmore.adapter.LoadMoreState.STATE_RETRY;
import static app.ui.loadmore.adapter.LoadMoreState.STATE_TRIGGER;

public class LoadMoreFooterHelper {
    public BindingViewHolder holder;
    public OnRetryListener retryListener;

    public void setRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public void updateState(LoadMoreState state) {
        if (holder != null) bindHolder(holder, state);
    }


    public void bindHolder(BindingViewHolder holder, LoadMoreState state) {
        this.holder = holder;
        PromptStateBinding binding = (PromptStateBinding) holder.binding;
        binding.setStatus(state);
        binding.executePendingBindings();
        if (state.getState() == STATE_RETRY) {
            binding.frameContent.setOnClickListener(view -> {
                state.setState(STATE_TRIGGER);
                OnRetryListener listener = retryListener;
                if (listener != null) listener.onRetry();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            // Cleared in every other state, so a rebound row stops retrying once the state moves
            // on.
            binding.frameContent.setOnClickListener(null);
        }
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
