/*
 * Binds a product card from two sources: a product object supplies the picture, prices, counts and
 * texts, and a countdown object supplies the day, hour, minute and second texts. setSecKill and
 * setCountdown each store their object, set a dirty bit and schedule a rebind. The countdown is
 * also registered as observed local field 0, so its later property changes arrive through
 * onFieldChange and onCountdownChanged, and each change marks a single bit. executeBindings takes
 * and clears the bits under the lock, then recomputes only the groups whose bits are set. Each
 * countdown view has its own guard, so a change to one countdown field leaves the product views
 * untouched.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.support.nav.ImageBindings;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.CountdownBean;
import com.hikvision.security.support.b2b.bean.SecKillBean;
import com.hikvision.security.support.b2b.bean.TestColor;
import com.hikvision.security.support.b2b.bean.ViewRes;
import com.hikvision.security.support.bean.URLs;

public class SecKillCountdownBinding2 extends SecKillItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Three views are found by id rather than by tag, and they take slots 12 to 14 of the
        // fifteen-slot array.
        sViewsWithIds.put(R.id.num_view, 12);
        sViewsWithIds.put(R.id.concern_num_view, 13);
        sViewsWithIds.put(R.id.card_view, 14);
    }
    // bit 0x1: countdown changed, 0x2: secKill changed, 0x4..0x20: countdown fields, 0x40: invalidate all
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView numView;

    public SecKillCountdownBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills fifteen slots: the tagged views plus the three id-mapped ones listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public SecKillCountdownBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that setCountdown fills
        // through updateRegistration(0, ...). The other arguments hand array slots to the
        // inherited view fields in the parent constructor's order.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.dalsabex.base.ui.textview.DeleteLineTextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tags left in the layout. setRootTag then ties root to this binding.
        this.productImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.numView = (android.widget.TextView) bindings[11];
        this.numView.setTag(null);
        this.soldView.setTag(null);
        this.dayView.setTag(null);
        this.hourView.setTag(null);
        this.minuteView.setTag(null);
        this.oldPriceView.setTag(null);
        this.newPriceView.setTag(null);
        this.nameView.setTag(null);
        this.stockView.setTag(null);
        this.secondView.setTag(null);
        setRootTag(root);
        // Only the invalidate-all bit 0x40 is set, and every mask in executeBindings (0x7d, 0x45,
        // 0x49, 0x51, 0x61, 0x42) contains it, so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 65 routes to setCountdown and id 81 routes to setSecKill, matching the ids each
        // setter passes to notifyPropertyChanged. Any other id returns false.
        if (65 == variableId) {
            setCountdown((com.hikvision.security.support.b2b.bean.CountdownBean) variable);
        }
        else if (81 == variableId) {
            setSecKill((com.hikvision.security.support.b2b.bean.SecKillBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountdown(@Nullable com.hikvision.security.support.b2b.bean.CountdownBean countdown) {
        // Registers the new countdown as observed local field 0 before storing it. From then on
        // its property changes reach onFieldChange with localFieldId 0, and the previous object is
        // no longer observed.
        updateRegistration(0, countdown);
        this.mCountdown = countdown;
        synchronized(this) {
            // Bit 0x1 belongs to all four countdown masks, so a new countdown object refreshes
            // every time text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public void setSecKill(@Nullable com.hikvision.security.support.b2b.bean.SecKillBean.DataBean secKill) {
        // The product object is not registered for observation, so only another setSecKill call
        // refreshes it. Bit 0x2 lies in the product mask 0x42.
        this.mSecKill = secKill;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists here; any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onCountdownChanged((com.hikvision.security.support.b2b.bean.CountdownBean) object, fieldId);
        }
        return false;
    }
    public final boolean onCountdownChanged(com.hikvision.security.support.b2b.bean.CountdownBean Countdown, int fieldId) {
        // Field id 0 means the whole countdown changed and sets 0x1. Ids 39, 67, 82 and 32 set
        // 0x4, 0x8, 0x10 and 0x20, which only the day, hour, minute and second masks test.
        // Returning true tells the framework a rebind is needed. Example: field 67 leaves 0x8,
        // which passes only 0x49, so only hourView is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CountdownBean countdown = mCountdown;
        SecKillBean.DataBean secKill = mSecKill;
        String secKillTitle = null;
        String countdownDay;
        String countdownHour;
        String countdownSecond;
        String countdownMinute;
        // 0x7d is the union of the four countdown masks. Each getter runs only when its own mask
        // matches and the countdown is non-null; otherwise that text is null.
        if ((dirtyFlags & 0x7dL) != 0) {
            countdownDay = (dirtyFlags & 0x45L) != 0 && countdown != null ? countdown.getDay() : null;
            if ((dirtyFlags & 0x61L) != 0 && countdown != null) {
                countdownSecond = countdown.getSecond();
            } else {
                countdownSecond = null;
            }
            countdownMinute = (dirtyFlags & 0x51L) != 0 && countdown != null ? countdown.getMinute() : null;
            if ((dirtyFlags & 0x49L) != 0 && countdown != null) {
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
        int secKillNum = 0;
        // Product values are recomputed on bit 0x2 from setSecKill or on the invalidate-all bit
        // 0x40, but never on countdown bits.
        long secKillDirtyFlags = dirtyFlags & 0x42L;
        String imageUrl;
        String numText;
        String followNumText;
        String priceOldText;
        String priceNowText;
        int secKillBackground;
        String secKillTextContent;
        int secKillTextColor;
        if (secKillDirtyFlags != 0) {
            int followNum;
            double priceNow;
            double priceOld;
            String picUrl;
            // A null product yields zero prices, counts, colors and background, while the title
            // and content text stay null.
            if (secKill != null) {
                picUrl = secKill.getPicUrl();
                secKillNum = secKill.getNum();
                priceNow = secKill.getPriceNow();
                followNum = secKill.getFollowNum();
                secKillTextContent = secKill.getTextContent();
                secKillBackground = secKill.background();
                priceOld = secKill.getPriceOld();
                secKillTextColor = secKill.getTextColor();
                secKillTitle = secKill.getTitle();
            } else {
                picUrl = null;
                secKillTextContent = null;
                priceOld = 0.0;
                priceNow = 0.0;
                followNum = 0;
                secKillBackground = 0;
                secKillTextColor = 0;
            }
            // Prefixes the picture path with the base image URL. With a null product, string
            // concatenation appends the literal text null.
            imageUrl = URLs.getImgUrl() + picUrl;
            numText = String.valueOf(secKillNum);
            // Example: priceNow 12.5 gives the price_symbol string followed by 12.5, and 10 prints
            // as 10.0, because a double is concatenated with Java's default formatting.
            priceNowText = (stockView.getResources().getString(R.string.price_symbol)) + (priceNow);
            followNumText = String.valueOf(followNum);
            priceOldText = (oldPriceView.getResources().getString(R.string.price_symbol)) + (priceOld);
        } else {
            secKillTextContent = null;
            priceOldText = null;
            imageUrl = null;
            numText = null;
            followNumText = null;
            secKillTitle = null;
            priceNowText = null;
            secKillTextColor = 0;
            secKillBackground = 0;
        }
        // Writes the sale count to numView, the follow count to soldView, the old price to
        // oldPriceView, the content text with its color and background to newPriceView, the title
        // to nameView and the current price to stockView.
        if (secKillDirtyFlags != 0) {
            ImageBindings.loadImage(this.productImage, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numView, numText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.soldView, followNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPriceView, priceOldText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPriceView, secKillTextContent);
            TestColor.setTextColor(this.newPriceView, secKillTextColor);
            ViewRes.setBackground(this.newPriceView, secKillBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, secKillTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockView, priceNowText);
        }
        // Bit 0x1 or 0x40 rewrites all four countdown views. A single field bit rewrites just its
        // own view.
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayView, countdownDay);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourView, countdownHour);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minuteView, countdownMinute);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondView, countdownSecond);
        }
    }
}
