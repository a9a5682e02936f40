/*
 * Shows the records of a message category in a load-more list. The constructor registers one row
 * layout per category constant. addData appends a page while leaving out records already present,
 * and bindItem binds each record and a shared click handler into its row's binding. Empty,
 * retry-footer and header rows bind nothing.
 */
package message.adapter;

import androidx.databinding.ViewDataBinding;

import com.dalsabex.push.R;

import java.util.ArrayList;
import java.util.List;

import app.message.MessageType;
import app.push.BR;
import app.push.message.MessageItemBase;
import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;
import d.m.e.message.MessageViewModel;
import d.m.e.ugc.ClickHandler;
import d.m.e.ugc.UgcClickHandler;

/**
 * The record list of one message category: each category has its item layout, bound to the item
 * through data binding.
 */
public class MessageRecordAdapter extends BaseLoadMoreAdapter<MessageItemBase> {

    public MessageRecordAdapter() {
        super();
        setItemLayout(MessageViewModel.CATEGORY_MESSAGE, R.layout.item_message_record_message);
        setItemLayout(MessageViewModel.CATEGORY_TRADING_ASSIST, R.layout.item_message_record_trading_assit);
        setItemLayout(MessageViewModel.CATEGORY_COUPON, R.layout.item_message_record_promotion_code);
        setItemLayout(MessageViewModel.CATEGORY_SECKILL, R.layout.item_message_record_seckill);
        setItemLayout(MessageViewModel.CATEGORY_GROUP_PURCHASE, R.layout.item_message_record_group_purchase);
        setItemLayout(MessageViewModel.CATEGORY_EXCHANGE, R.layout.item_message_record_exchange);
        setItemLayout(MessageViewModel.CATEGORY_LOTTERY, R.layout.item_message_record_lottery);
        setItemLayout(MessageViewModel.CATEGORY_APPOINTMENT, R.layout.item_message_record_appointment);
        setItemLayout(MessageViewModel.CATEGORY_INTEGRAL, R.layout.item_message_record_integral);
        setItemLayout(MessageViewModel.CATEGORY_DEPOSIT, R.layout.item_message_deposit);
        setItemLayout(MessageViewModel.CATEGORY_REWARD_TASK, R.layout.item_message_record_reward_task);
        setItemLayout(MessageViewModel.CATEGORY_POSTING, R.layout.item_message_record_posting);
        setItemLayout(MessageViewModel.CATEGORY_UGC_DISCUSS, R.layout.item_message_record_posting_dis);
        setItemLayout(MessageViewModel.CATEGORY_UGC_PRAISE, R.layout.item_message_record_posting_praise);
        setItemLayout(MessageViewModel.CATEGORY_UGC_ISSUE, R.layout.item_message_record_ugc_issue);
    }

    /**
     * Appends a page; records already in the list (same id) are left out, so a refresh adds only
     * the new ones.
     */
    public void addData(List<MessageItemBase> data) {
        // Collects the records to append; checking against it also drops repeats within the
        // incoming page.
        List<MessageItemBase> added = new ArrayList<>();
        for (MessageItemBase item : data) {
            // Duplicates are found with equals, both against the current list and within this
            // page, so each incoming record costs a scan of the list.
            if (!items.contains(item) && !added.contains(item)) {
                added.add(item);
            }
        }
        // If the page is empty or holds only duplicates, addItems is not called.
        if (!added.isEmpty()) {
            addItems(added);
        }
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        ViewDataBinding binding = holder.binding;
        MessageItemBase item = getItem(position);
        // The item layouts name their item variable in two ways.
        if (!binding.setVariable(MessageType.VIEW_TYPE_CONTENT, item)) {
            binding.setVariable(BR.viewModel, item);
        }
        // Every row gets the same handler, a method reference typed as ClickHandler; a layout with
        // no handler variable ignores it.
        binding.setVariable(BR.handler, (ClickHandler) UgcClickHandler.INSTANCE::onItemClick);
        // Binds immediately rather than on the next frame, so the row has its content before it is
        // measured.
        binding.executePendingBindings();
    }

    /**
     * Empty, retry-footer and header rows carry no record data, so these bind methods do nothing.
     */
    @Override
    public void bindEmpty(BindingViewHolder holder, int position) {
    }

    @Override
    public void bindRetryFooter(BindingViewHolder holder, int position) {
    }

    @Override
    public void bindHeader(BindingViewHolder holder, int position) {
    }
}
