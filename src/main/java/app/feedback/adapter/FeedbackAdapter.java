/*
 * Binds feedback records into a load-more list, showing an answer button only for records that
 * have an answer. Taps on that button go to AnswerClickListener, which reads this adapter's
 * context and items.
 */
package app.feedback.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.hikvision.security.support.mvvm.bean.FeedbackRecord;

import app.ui.binding.AbstractFeedbackBinding;
import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;

public class FeedbackAdapter extends BaseLoadMoreAdapter<FeedbackRecord.DataBean.ItemsBean> {

    /**
     * Read by AnswerClickListener to start the answer screen; set it with setContext before any
     * answer button can be tapped.
     */
    public Context  context;

    public void setContext(Context context) {
        this.context = context;
    }

    public FeedbackAdapter(@LayoutRes int itemLayoutRes, Context context) {
        super(itemLayoutRes);

    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        // The cast assumes itemLayoutRes inflates a layout whose binding is
        // AbstractFeedbackBinding.
        AbstractFeedbackBinding binding = (AbstractFeedbackBinding) holder.binding;
        // Variable id 35 is the generated binding id the item layout declares for the record.
        binding.setVariable(35, items.get(position));
        // Applies the binding now so the row is up to date before the button state below is
        // changed.
        binding.executePendingBindings();
        // Null or empty answers hide the button and clear its listener.
        if (items.get(position).getAnswer() != null  &&  items.get(position).getAnswer().length() >0) {
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionButton.setOnClickListener(new AnswerClickListener(this, position));
        } else {
            binding.actionButton.setVisibility(View.GONE);
            // Clearing the listener matters because holders are recycled; otherwise a row without
            // an answer could still open a previous row's answer.
            binding.actionButton.setOnClickListener(null);
        }
    }

    /**
     * Header, empty and retry-footer rows need no data, so their binders do nothing.
     */
    @Override
    public void bindHeader(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindEmpty(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindRetryFooter(BindingViewHolder holder, int position) {

    }
}
