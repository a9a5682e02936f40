/*
 * Binds a SecKill card to two beans. One is an observable CountdownBean whose day, hour, minute
 * and second fields change on their own. The other is a SecKillBean.DataBean with picture, prices,
 * title and stock counts. setCountdown registers the countdown for change callbacks, and
 * onChangeCountdown turns each field notification into its own dirty bit, so executeBindings
 * rewrites only the digit that changed. setSecKill sets bit 2, which refreshes the image, prices,
 * title and stock bar together. Bit 64 from invalidateAll is in every mask, so the first pass
 * writes all views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsabex.base.ui.textview.DeleteLineTextView;
import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.CountdownBean;
import com.hikvision.security.support.b2b.bean.SecKillBean;
import com.hikvision.security.support.bean.URLs;

import app.support.nav.ImageBindings;

public class SecKillCountdownBinding extends AbstractSecKillItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four views carry ids instead of binding tags and are mapped into slots 11 to 14 of the
        // 15-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.panic_buy_layout, 11);
        sViewsWithIds.put(R.id.coupon_icons_layout, 12);
        sViewsWithIds.put(R.id.credit4View, 13);
        sViewsWithIds.put(R.id.credit5View, 14);
    }

    /**
     * Dirty bits under synchronized(this): 1 means the countdown was replaced or field id 0 was
     * notified, 2 means secKill was set, 4/8/16/32 mean single countdown fields changed, and 64
     * means a full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    public SecKillCountdownBinding(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes,
                        sViewsWithIds)
        );
    }

    public SecKillCountdownBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // A local field count of 1 reserves the one observable slot that updateRegistration(0,
        // ...) uses for the countdown.
        super(bindingComponent, root, 1, (Button) bindings[12], (ImageView) bindings[5],
                (ProgressBar) bindings[7], (TextView) bindings[10], (TextView) bindings[13],
                (TextView) bindings[14], (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (DeleteLineTextView) bindings[9], (TextView) bindings[6],
                (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[4]);
        // Clears the tags of the tag-mapped views; the views mapped by id into slots 11 to 14 are
        // left as they are.
        this.productImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.remainingText.setTag(null);
        this.dayText.setTag(null);
        this.hourText.setTag(null);
        this.minuteText.setTag(null);
        this.originalPriceText.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 65 selects the countdown and id 81 the secKill item, matching the id each setter
        // notifies.
        if (65 == variableId) {
            setCountdown((CountdownBean) variable);
        } else if (81 == variableId) {
            setSecKill((SecKillBean.DataBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCountdown(@Nullable CountdownBean countdown) {
        // Registers the new bean in observable slot 0 and drops the listener on any previous bean,
        // so later property changes reach onFieldChange.
        updateRegistration(0, countdown);
        this.countdown = countdown;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    public void setSecKill(@Nullable SecKillBean.DataBean secKill) {
        this.secKillItem = secKill;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CountdownBean countdown = this.countdown;
        SecKillBean.DataBean secKill = secKillItem;
        String title = null;
        String countdownDay;
        String countdownHour;
        String countdownSecond;
        String countdownMinute;
        // bits 0x4 / 0x8 / 0x10 / 0x20: day, hour, minute, second changed
        if ((0x7dL & dirtyFlags) != 0L) {
            // Each digit is fetched only when its own mask matches. For example, 0x45 is day bit 4
            // with bits 1 and 64, so a pass with only bit 8 set leaves countdownDay null and never
            // writes it.
            countdownDay = (dirtyFlags & 0x45L) != 0L && countdown != null ? countdown.getDay() : null;
            if ((dirtyFlags & 0x61L) != 0L && countdown != null) {
                countdownSecond = countdown.getSecond();
            } else {
                countdownSecond = null;
            }
            countdownMinute = (dirtyFlags & 0x51L) != 0L && countdown != null ? countdown.getMinute() : null;
            if ((dirtyFlags & 0x49L) != 0L && countdown != null) {
                countdownHour = countdown.getHour();
            } else {
                countdownHour = null;
            }
        } else {
            countdownHour = null;
            countdownDay = null;
            countdownMinute = null;
            countdownSecond = null;
        }
        int numRest = 0;
        // Mask 0x42 is bit 2 (secKill set) or bit 64 (full rebind); countdown ticks never touch
        // these views.
        long secKillDirty = dirtyFlags & 0x42L;
        String imageUrl;
        String numRestText;
        String priceNowText;
        String priceOldText;
        int num;
        if (secKillDirty != 0L) {
            double priceNow;
            double priceOld;
            String picUrl;
            // With a null item, prices stay 0.0, num and numRest stay 0 and the title stays null.
            if (secKill != null) {
                picUrl = secKill.getPicUrl();
                num = secKill.getNum();
                numRest = secKill.getNumRest();
                priceNow = secKill.getPriceNow();
                priceOld = secKill.getPriceOld();
                title = secKill.getTitle();
            } else {
                picUrl = null;
                priceOld = 0.0;
                priceNow = 0.0;
                num = 0;
            }
            // The picture path is appended to the base from URLs.getImgUrl().
            imageUrl = URLs.getImgUrl() + picUrl;
            numRestText = String.valueOf(numRest);
            // Java double formatting applies, so a price of 99.0 shows as the symbol followed by
            // "99.0".
            priceNowText = priceText.getResources().getString(R.string.price_symbol) + priceNow;
            priceOldText = originalPriceText.getResources().getString(R.string.price_symbol) + priceOld;
        } else {
            imageUrl = null;
            numRestText = null;
            priceOldText = null;
            title = null;
            priceNowText = null;
            num = 0;
            numRest = 0;
        }
        if (secKillDirty != 0L) {
            ImageBindings.loadImage(this.productImage, imageUrl);
            // Max is set before progress because ProgressBar clamps progress to its current max;
            // with num 10 and numRest 4 the bar shows 4 of 10.
            this.progressBar.setMax(num);
            this.progressBar.setProgress(numRest);
            TextViewBindingAdapter.setText(this.remainingText, numRestText);
            TextViewBindingAdapter.setText(this.originalPriceText, priceOldText);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.priceText, priceNowText);
        }
        // Each digit view is written under its own mask, so a bit-16 tick rewrites only
        // minuteText.
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.dayText, countdownDay);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.hourText, countdownHour);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.minuteText, countdownMinute);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, countdownSecond);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 64, which every mask includes, so the next pass refreshes the views of both
            // beans.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered countdown, has a handler; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeCountdown((CountdownBean) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each notification to a dirty bit: field id 0 to bit 1, 39 to 4, 67 to 8, 82 to 16 and
     * 32 to 32. Returning true makes the base class request a rebind, while an unknown id returns
     * false and triggers none.
     */
    public final boolean onChangeCountdown(CountdownBean countdown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 67) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 82) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }
}
