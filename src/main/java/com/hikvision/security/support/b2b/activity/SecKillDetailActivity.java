/*
 * Builds the seckill detail screen and runs three RxJava chains whose work is done by helper
 * classes that are given this activity: the first load on start, cancelling a reminder, and saving
 * a reminder phone. Each chain runs its emitter on an I/O thread and maps the output through a
 * parser. A consumer then receives the result on the main thread, and SecKillDetailErrorConsumer
 * receives any failure. Every chain is added to the base class's disposable. The helpers reach the
 * screen's state through the static getters and setters at the end, so activityDesc, the
 * countdown, and the click and picture counts live here while the helpers change them.
 */
package com.hikvision.security.support.b2b.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.dalsabex.base.ui.loading.LoadingDialog;
import com.hikvision.security.support.R;
import com.hikvision.security.support.b2b.bean.CountdownBean;
import com.hikvision.security.support.b2b.bean.SecKillDescBean;

import java.util.ArrayList;
import java.util.List;

import app.apply.dialog.InputDialog;
import app.apply.dialog.SecKillDialog;
import app.apply.image.AttentionAdapter;
import app.apply.image.SecKillDescAdapter;
import app.b2b.count.ui.SecKillCancelRemindEmitter;
import app.b2b.count.ui.SecKillDescParser;
import app.b2b.count.ui.SecKillDetailConsumer;
import app.b2b.count.ui.SecKillDetailErrorConsumer;
import app.b2b.count.ui.SecKillDetailFetcher;
import app.b2b.count.ui.SecKillDetailParser;
import app.b2b.count.ui.SecKillDetailReloadParser;
import app.b2b.count.ui.SecKillDetailResultConsumer;
import app.b2b.count.ui.SecKillPageListener;
import app.b2b.count.ui.SecKillPhoneClickListener;
import app.b2b.count.ui.SecKillSavePhoneEmitter;
import app.image.ImageLoaderManager;
import app.ui.binding.SecKillDetailBinding;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 秒杀详情: written from its helpers in app/b2b/count/ui. Loads the activity (pictures, prices,
 * countdown, notes, package products), lets the user buy through SecKillDialog and asks for a
 * sale reminder by phone (or cancels it).
 */
@Route(path = "/home/SecKillDetailActivity")
public class SecKillDetailActivity extends NewBaseActivity implements LoadingDialog, View.OnClickListener {

    /**
     * The screen's views: the layout's data binding (activity info and countdown) and the views the
     * helpers fill by hand.
     */
    public static final class Views {
        /**
         * The binding generated for activity_sec_kill_detail. The fields below are looked up by id
         * under its root.
         */
        public final SecKillDetailBinding binding;
        public final View errorLayout;
        public final TextView messageText;
        public final TextView attentionCount;
        public final TextView clickCountView;
        public final TextView remindText;
        public final TextView pageIndicator;
        public final TextView limitText;
        public final EditText phoneInput;

        /**
         * Built once in onCreate from the binding of the content view.
         */
        Views(SecKillDetailBinding binding) {
            this.binding = binding;
            View root = binding.getRoot();
            errorLayout = root.findViewById(R.id.error_layout);
            messageText = root.findViewById(R.id.message_text);
            attentionCount = root.findViewById(R.id.attention_count);
            clickCountView = root.findViewById(R.id.click_count);
            remindText = root.findViewById(R.id.remind_text);
            pageIndicator = root.findViewById(R.id.page_indicator);
            limitText = root.findViewById(R.id.limit_text);
            phoneInput = root.findViewById(R.id.phone_input);
        }

        /**
         * Pushes the activity data into the layout's binding variable, so the bound views follow
         * it.
         */
        public void setData(SecKillDescBean bean) {
            binding.setSecKillDesc(bean);
        }

        /**
         * Does the same for the countdown variable.
         */
        public void setCountdown(CountdownBean countdown) {
            binding.setCountdown(countdown);
        }
    }

    /** The activity's pictures, one page each. */
    public static final class PictureAdapter extends PagerAdapter {
        /**
         * The adapter keeps its own copy of the URLs, so later changes to the caller's list do not
         * reach the pager.
         */
        private final List<String> urls = new ArrayList<>();

        /**
         * Replaces every URL. With notify set to false the pager is not told until
         * notifyDataSetChanged is called elsewhere.
         */
        public void setItems(List<String> items, boolean notify) {
            urls.clear();
            urls.addAll(items);
            if (notify) notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each page is a new center-cropped ImageView that shows the placeholder until its URL
            // has loaded.
            ImageLoaderManager.getInstance().loadUrl(urls.get(position))
                    .setPlaceholderResId(R.drawable.product_seat).into(image);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the ImageView returned by instantiateItem, so removing it removes that
            // page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself, so an identity check is the match.
            return view == object;
        }
    }

    /**
     * Taken from the "id" extra, or 0 when the extra is absent. It is passed to SecKillDialog on a
     * buy tap.
     */
    private int activityId;
    private Views binding;
    /**
     * Null until setActivityDesc stores a loaded value. Buy and remind taps check it first.
     */
    private SecKillDescBean activityDesc;
    /**
     * Only one countdown is kept, because setCountdown cancels the old one before storing a new
     * one.
     */
    private CountdownBean countdown;
    /**
     * Helpers read and change this through setClickCount, getClickCount and decrementClickCount.
     * This class never reads it itself.
     */
    private int clickCount;
    private int pictureCount;
    private PictureAdapter pictureAdapter;
    private SecKillDescAdapter packageAdapter;
    private AttentionAdapter attentionAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityId = getIntent().getIntExtra("id", 0);
        // DataBindingUtil both sets the content view and returns its binding, which Views then
        // wraps.
        binding = new Views(DataBindingUtil.setContentView(this, R.layout.activity_sec_kill_detail));
        pictureAdapter = new PictureAdapter();
        binding.binding.viewPager.setAdapter(pictureAdapter);
        // SecKillPageListener receives this activity and is told of every page change.
        binding.binding.viewPager.addOnPageChangeListener(new SecKillPageListener(this));
        packageAdapter = new SecKillDescAdapter(R.layout.item_seckill_detail_product);
        binding.binding.productList.setLayoutManager(new LinearLayoutManager(this));
        binding.binding.productList.setAdapter(packageAdapter);
        attentionAdapter = new AttentionAdapter(R.layout.item_buy_attention_b2b);
        binding.binding.recommendList.setLayoutManager(new LinearLayoutManager(this));
        binding.binding.recommendList.setAdapter(attentionAdapter);
        binding.binding.buyButton.setOnClickListener(this);
        binding.remindText.setOnClickListener(this);

        showLoading("");
        // The first load: SecKillDetailFetcher runs on an I/O thread, SecKillDescParser maps its
        // output, and SecKillDetailConsumer receives it on the main thread.
        disposable.add(Observable.create(new SecKillDetailFetcher(this))
                .map(new SecKillDescParser(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SecKillDetailConsumer(this), new SecKillDetailErrorConsumer(this)));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.binding.buyButton) {
            // Without loaded data a buy tap does nothing.
            if (activityDesc != null) new SecKillDialog(this).showSecKill(activityId, activityDesc.getData());
        } else if (v == binding.remindText) {
            // When a reminder is already set, the tap cancels it, and SecKillDetailReloadParser
            // maps the reply. With no data loaded, or no reminder set, the else branch asks for a
            // phone instead.
            if (activityDesc != null && activityDesc.getData().getActivityInfo().isRemindStatus()) {
                disposable.add(Observable.create(new SecKillCancelRemindEmitter(this))
                        .map(new SecKillDetailReloadParser(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SecKillDetailResultConsumer(this), new SecKillDetailErrorConsumer(this)));
            } else {
                // The dialog starts with the phone last saved, because fetchSecKillDescFor writes
                // that phone into phoneInput.
                InputDialog phoneDialog = new InputDialog(this, binding.phoneInput.getText().toString());
                // The dialog's right button goes to SecKillPhoneClickListener, which receives both
                // this activity and the dialog.
                phoneDialog.getRightButton().setOnClickListener(new SecKillPhoneClickListener(this, phoneDialog));
                phoneDialog.showDialog();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the current countdown as the screen is destroyed.
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

    @Override
    public void showLoading(@NonNull String text) {
        // Fulfils the LoadingDialog interface with the base class's loading dialog.
        showLoadingMessage(text);
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    /** Asks for the sale reminder on this phone. */
    public static void fetchSecKillDescFor(SecKillDetailActivity activity, String phone) {
        // Stores the phone in phoneInput, so the next reminder dialog starts with it.
        activity.binding.phoneInput.setText(phone);
        // Follows the same thread pattern as the first load, but SecKillSavePhoneEmitter sends the
        // phone and SecKillDetailParser maps the reply.
        activity.disposable.add(Observable.create(new SecKillSavePhoneEmitter(activity, phone))
                .map(new SecKillDetailParser(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SecKillDetailResultConsumer(activity), new SecKillDetailErrorConsumer(activity)));
    }

    /**
     * This getter and those below are how helper classes read and change this activity's private
     * state.
     */
    public static Views getBinding(SecKillDetailActivity activity) {
        return activity.binding;
    }

    public static void setActivityDesc(SecKillDetailActivity activity, SecKillDescBean bean) {
        activity.activityDesc = bean;
    }

    public static void setCountdown(SecKillDetailActivity activity, CountdownBean countdown) {
        // Cancels the previous countdown before replacing it, so only the newest one is kept.
        if (activity.countdown != null) activity.countdown.cancel();
        activity.countdown = countdown;
    }

    public static CountdownBean getCountdown(SecKillDetailActivity activity) {
        return activity.countdown;
    }

    public static void setClickCount(SecKillDetailActivity activity, int count) {
        activity.clickCount = count;
    }

    public static int getClickCount(SecKillDetailActivity activity) {
        return activity.clickCount;
    }

    public static void decrementClickCount(SecKillDetailActivity activity) {
        // Subtracts one from the count that setClickCount stored.
        activity.clickCount--;
    }

    /** The number of pictures, for the "n/count" page indicator. */
    public static void setPictureCount(SecKillDetailActivity activity, int count) {
        activity.pictureCount = count;
    }

    public static int getPictureCount(SecKillDetailActivity activity) {
        return activity.pictureCount;
    }

    public static PictureAdapter getPictureAdapter(SecKillDetailActivity activity) {
        return activity.pictureAdapter;
    }

    public static SecKillDescAdapter getPackageAdapter(SecKillDetailActivity activity) {
        return activity.packageAdapter;
    }

    public static AttentionAdapter getAttentionAdapter(SecKillDetailActivity activity) {
        return activity.attentionAdapter;
    }
}
