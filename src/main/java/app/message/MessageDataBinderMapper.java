/*
 * Maps a layout resource id and its inflated root view to the matching generated binding class for
 * this module's nineteen layouts. getDataBinder first turns the resource id into a local number
 * from 1 to 19 through INTERNAL_LAYOUT_IDS, then checks the root view's tag against the expected
 * "layout/<name>_0" string before constructing the binding. getLayoutId goes the other way, from
 * tag to resource id, through LayoutIdLookup. Layouts outside these tables give null or 0, and
 * collectDependencies names the other mappers this one builds on.
 */
package app.message;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dalsabex.push.R;

import app.ui.databinding2.CommonDataBinderMapper;

import app.push.databinding.CouponBinding;
import app.push.databinding.DepositRecordBindingImpl;
import app.push.databinding.ExchangeOrderBinding;
import app.push.databinding.ExchangeRecordBindingImpl;
import app.push.databinding.GroupPurchaseRecordBindingImpl;
import app.push.databinding.IntegralBindingImpl;
import app.push.databinding.ItemUgcDiscussBinding;
import app.push.databinding.ListPageBinding;
import app.push.databinding.LotteryBindingImpl;
import app.push.databinding.MainTabBinding;
import app.push.databinding.MessageBindingImpl;
import app.push.databinding.MessageRecordDateBarBinding;
import app.push.databinding.MessageTvBinding;
import app.push.databinding.AppointmentRecordBindingImpl;
import app.push.databinding.PostingLinkBindingImpl;
import app.push.databinding.SelriRioBindingImpl;
import app.push.databinding.SeckillBindingImpl;
import app.push.databinding.UgcIssueBinding;
import app.push.databinding.UgcPraiseBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageDataBinderMapper extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so 0 is never used as a local number and the
     * > 0 test in getDataBinder means the layout belongs to this mapper.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(19);

    static {
        // The order of these puts fixes the case numbers in getDataBinder, so each number here
        // must match the case that checks that layout's tag and builds its binding.
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_clound_message, 1);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_message_record, 2);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_message_deposit, 3);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_message_record_appointment, 4);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_message_record_exchange, 5);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_message_record_group_purchase, 6);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_message_record_integral, 7);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_message_record_lottery, 8);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_message_record_message, 9);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_message_record_posting, 10);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_message_record_posting_dis, 11);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_message_record_posting_praise, 12);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_message_record_promotion_code, 13);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_message_record_reward_task, 14);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_message_record_seckill, 15);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_message_record_trading_assit, 16);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_message_record_ugc_issue, 17);
        INTERNAL_LAYOUT_IDS.put(R.layout.message_record_date_bar, 18);
        INTERNAL_LAYOUT_IDS.put(R.layout.message_record_empty, 19);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: a layout id missing from the table yields 0, the block is skipped, and null is
        // returned.
        int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be matched to a variant, so it is
            // an error here rather than a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the "_0" tag of its own layout and throws
            // IllegalArgumentException naming the layout and the received tag for anything else.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_clound_message_0".equals(tag)) {
                        // The activity_clound_message layout binds to MainTabBinding, and many
                        // binding class names here do not follow their layout names, so match them
                        // by the tag string when changing either side.
                        return new MainTabBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_clound_message is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_message_record_0".equals(tag)) {
                        // activity_message_record binds to ListPageBinding.
                        return new ListPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_message_record is invalid. Received: " + tag);
                case 3:
                    if ("layout/item_message_deposit_0".equals(tag)) {
                        return new DepositRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_deposit is invalid. Received: " + tag);
                case 4:
                    if ("layout/item_message_record_appointment_0".equals(tag)) {
                        return new AppointmentRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_record_appointment is invalid. Received: " + tag);
                case 5:
                    if ("layout/item_message_record_exchange_0".equals(tag)) {
                        return new ExchangeRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_record_exchange is invalid. Received: " + tag);
                case 6:
                    if ("layout/item_message_record_group_purchase_0".equals(tag)) {
                        // The group-purchase record item binds to GroupPurchaseRecordBindingImpl.
                        return new GroupPurchaseRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_record_group_purchase is invalid. Received: " + tag);
                case 7:
                    if ("layout/item_message_record_integral_0".equals(tag)) {
                        return new IntegralBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_record_integral is invalid. Received: " + tag);
                case 8:
                    if ("layout/item_message_record_lottery_0".equals(tag)) {
                        return new LotteryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_record_lottery is invalid. Received: " + tag);
                case 9:
                    if ("layout/item_message_record_message_0".equals(tag)) {
                        return new MessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_record_message is invalid. Received: " + tag);
                case 10:
                    if ("layout/item_message_record_posting_0".equals(tag)) {
                        return new PostingLinkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_record_posting is invalid. Received: " + tag);
                case 11:
                    if ("layout/item_message_record_posting_dis_0".equals(tag)) {
                        // The posting_dis layout binds to ItemUgcDiscussBinding and the
                        // posting_praise layout to UgcPraiseBinding.
                        return new ItemUgcDiscussBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_record_posting_dis is invalid. Received: " + tag);
                case 12:
                    if ("layout/item_message_record_posting_praise_0".equals(tag)) {
                        return new UgcPraiseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_record_posting_praise is invalid. Received: " + tag);
                case 13:
                    if ("layout/item_message_record_promotion_code_0".equals(tag)) {
                        // The promotion_code layout binds to CouponBinding.
                        return new CouponBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_record_promotion_code is invalid. Received: " + tag);
                case 14:
                    if ("layout/item_message_record_reward_task_0".equals(tag)) {
                        // The reward_task layout binds to SelriRioBindingImpl.
                        return new SelriRioBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_record_reward_task is invalid. Received: " + tag);
                case 15:
                    if ("layout/item_message_record_seckill_0".equals(tag)) {
                        return new SeckillBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_record_seckill is invalid. Received: " + tag);
                case 16:
                    if ("layout/item_message_record_trading_assit_0".equals(tag)) {
                        // The trading_assit layout binds to ExchangeOrderBinding, which is a
                        // different class from the ExchangeRecordBindingImpl used for the exchange
                        // layout in case 5.
                        return new ExchangeOrderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_record_trading_assit is invalid. Received: " + tag);
                case 17:
                    if ("layout/item_message_record_ugc_issue_0".equals(tag)) {
                        return new UgcIssueBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_record_ugc_issue is invalid. Received: " + tag);
                case 18:
                    if ("layout/message_record_date_bar_0".equals(tag)) {
                        return new MessageRecordDateBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for message_record_date_bar is invalid. Received: " + tag);
                case 19:
                    if ("layout/message_record_empty_0".equals(tag)) {
                        // The message_record_empty layout binds to MessageTvBinding.
                        return new MessageTvBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for message_record_empty is invalid. Received: " + tag);
            }
        }
        // Reached only for layout ids that are not in INTERNAL_LAYOUT_IDS.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
        // This overload never builds a binding and returns null in every case, but a known layout
        // whose first view has no tag still throws.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The explicit null check is needed because unboxing a null Integer would throw
        // NullPointerException.
        Integer tmpVal = LayoutIdLookup.TAG_TO_LAYOUT_ID.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override

    public String convertBrIdToString(int localId) {

      // This module keeps no table of its BR names.

      return null;

    }


    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Two dependency mappers are listed, the library's base-adapters mapper and
        // CommonDataBinderMapper, and new instances are created on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new CommonDataBinderMapper());
        return result;
    }

    /**
     * As a nested static class, LayoutIdLookup builds its map only when getLayoutId first uses it,
     * because Java initializes a class on first use.
     */
    private static class LayoutIdLookup {
        /**
         * Keys must be exactly the tag strings checked in getDataBinder, and values must be the
         * R.layout ids registered in INTERNAL_LAYOUT_IDS, so adding a layout means updating this
         * map, that table and the switch together.
         */
        public static final HashMap<String, Integer> TAG_TO_LAYOUT_ID = new HashMap<>(19);

        static {
            TAG_TO_LAYOUT_ID.put("layout/activity_clound_message_0", R.layout.activity_clound_message);
            TAG_TO_LAYOUT_ID.put("layout/activity_message_record_0", R.layout.activity_message_record);
            TAG_TO_LAYOUT_ID.put("layout/item_message_deposit_0", R.layout.item_message_deposit);
            TAG_TO_LAYOUT_ID.put("layout/item_message_record_appointment_0", R.layout.item_message_record_appointment);
            TAG_TO_LAYOUT_ID.put("layout/item_message_record_exchange_0", R.layout.item_message_record_exchange);
            TAG_TO_LAYOUT_ID.put("layout/item_message_record_group_purchase_0", R.layout.item_message_record_group_purchase);
            TAG_TO_LAYOUT_ID.put("layout/item_message_record_integral_0", R.layout.item_message_record_integral);
            TAG_TO_LAYOUT_ID.put("layout/item_message_record_lottery_0", R.layout.item_message_record_lottery);
            TAG_TO_LAYOUT_ID.put("layout/item_message_record_message_0", R.layout.item_message_record_message);
            TAG_TO_LAYOUT_ID.put("layout/item_message_record_posting_0", R.layout.item_message_record_posting);
            TAG_TO_LAYOUT_ID.put("layout/item_message_record_posting_dis_0", R.layout.item_message_record_posting_dis);
            TAG_TO_LAYOUT_ID.put("layout/item_message_record_posting_praise_0", R.layout.item_message_record_posting_praise);
            TAG_TO_LAYOUT_ID.put("layout/item_message_record_promotion_code_0", R.layout.item_message_record_promotion_code);
            TAG_TO_LAYOUT_ID.put("layout/item_message_record_reward_task_0", R.layout.item_message_record_reward_task);
            TAG_TO_LAYOUT_ID.put("layout/item_message_record_seckill_0", R.layout.item_message_record_seckill);
            TAG_TO_LAYOUT_ID.put("layout/item_message_record_trading_assit_0", R.layout.item_message_record_trading_assit);
            TAG_TO_LAYOUT_ID.put("layout/item_message_record_ugc_issue_0", R.layout.item_message_record_ugc_issue);
            TAG_TO_LAYOUT_ID.put("layout/message_record_date_bar_0", R.layout.message_record_date_bar);
            TAG_TO_LAYOUT_ID.put("layout/message_record_empty_0", R.layout.message_record_empty);
        }
    }
}
