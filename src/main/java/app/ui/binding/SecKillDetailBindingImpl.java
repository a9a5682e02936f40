/*
 * Fills the flash-sale detail screen from two inputs: a description bean with activity data and an
 * observable countdown bean. Setters and field-change callbacks only set bits in mDirtyFlags under
 * the instance lock and request a rebind. executeBindings later snapshots those bits and rewrites
 * just the views whose inputs changed. The description drives titles, prices, stock progress and
 * the visibility of the buy row, the status tags and the prices. The countdown, registered as
 * local field 0, drives the day, hour, minute and second texts, and a change notified for a single
 * countdown field rewrites only that field's text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.b2b.binding.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsabex.base.ui.textview.DeleteLineTextView;
import com.dalsabex.base.ui.widget.CornerTextView;
import com.dalsabex.base.ui.widget.MaskView;
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.aop.R;
import com.hikvision.b2b.view.ImageCenterTextView;
import com.hikvision.security.support.b2b.bean.CountdownBean;
import com.hikvision.security.support.b2b.bean.SecKillDescBean;

public class SecKillDetailBindingImpl extends SecKillDetailBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These ids let mapBindings place views found by id into slots 21 to 32 of the 33-slot
        // array; slots 0 to 20 are filled from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_bar, 21);
        sViewsWithIds.put(R.id.viewPager, 22);
        sViewsWithIds.put(R.id.tvShare, 23);
        sViewsWithIds.put(R.id.tv_day_label, 24);
        sViewsWithIds.put(R.id.tv_hour_label, 25);
        sViewsWithIds.put(R.id.rl_dialog_all_num, 26);
        sViewsWithIds.put(R.id.iv_convert, 27);
        sViewsWithIds.put(R.id.rl_ability, 28);
        sViewsWithIds.put(R.id.tv_secend, 29);
        sViewsWithIds.put(R.id.ll_recommend_ability, 30);
        sViewsWithIds.put(R.id.view, 31);
        sViewsWithIds.put(R.id.tv_error, 32);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;
    @NonNull
    public final com.hikvision.security.support.b2b.SecKillDetailBgView bgView;
    @NonNull
    public final TextView priceOldTextView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView surplusTextView;
    @NonNull
    public final CornerTextView statusCornerTag;
    @NonNull
    public final DeleteLineTextView priceLineText;
    @NonNull
    public final TextView secKillNameText;

    public SecKillDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the size of the view array: 21 tagged slots plus the 12 id-mapped slots listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    public SecKillDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the countdown, which setCountdown registers at index 0.
        super(bindingComponent, root, 1
            , (AppHeaderBar) bindings[21]
            , (Button) bindings[19]
            , (ConstraintLayout) bindings[24]
            , (LinearLayout) bindings[14]
            , (RecyclerView) bindings[30]
            , (RecyclerView) bindings[28]
            , (TextView) bindings[10]
            , (TextView) bindings[17]
            , (CornerTextView) bindings[18]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[32]
            , (TextView) bindings[7]
            , (TextView) bindings[25]
            , (CornerTextView) bindings[2]
            , (TextView) bindings[27]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[23]
            , (TextView) bindings[26]
            , (ImageCenterTextView) bindings[29]
            , (TextView) bindings[9]
            , (MaskView) bindings[31]
            , (ViewPager) bindings[22]
            );
        // Every tagged slot from 0 to 20 has its tag cleared once its view is stored; views found
        // by id at slot 21 and above are left alone.
        this.buyButton.setTag(null);
        this.priceContainer.setTag(null);
        // rootLayout4, bgView and the other fields declared in this class hold tagged views that
        // the base class has no slot for.
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.bgView = (com.hikvision.security.support.b2b.SecKillDetailBgView) bindings[1];
        this.bgView.setTag(null);
        this.priceOldTextView = (TextView) bindings[12];
        this.priceOldTextView.setTag(null);
        this.progressBar = (ProgressBar) bindings[15];
        this.progressBar.setTag(null);
        this.surplusTextView = (TextView) bindings[16];
        this.surplusTextView.setTag(null);
        this.statusCornerTag = (CornerTextView) bindings[20];
        this.statusCornerTag.setTag(null);
        this.priceLineText = (DeleteLineTextView) bindings[4];
        this.priceLineText.setTag(null);
        this.secKillNameText = (TextView) bindings[5];
        this.secKillNameText.setTag(null);
        this.titleText.setTag(null);
        this.activeNumText.setTag(null);
        this.statusTag.setTag(null);
        this.priceNowText.setTag(null);
        this.priceOldText.setTag(null);
        this.dayText.setTag(null);
        this.hourText.setTag(null);
        this.allNumTag.setTag(null);
        this.minuteLabel.setTag(null);
        this.priceValueText.setTag(null);
        this.secondsText.setTag(null);
        setRootTag(root);

        // Starting with invalidate-all makes the first pass read both inputs and set every bound
        // view, even before any bean is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit, and every mask tested in executeBindings
                // includes it, so this one bit refreshes everything.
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
        // Id 86 selects the description and id 65 the countdown; any other id returns false and
        // leaves the state unchanged.
        if (86 == variableId) {
            setSecKillDesc((SecKillDescBean) variable);
        }
        else if (65 == variableId) {
            setCountdown((CountdownBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSecKillDesc(@Nullable SecKillDescBean SecKillDesc) {
        // The description is not registered for observation, so edits inside the same bean show
        // only after this setter runs again.
        this.mSecKillDesc = SecKillDesc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setCountdown(@Nullable CountdownBean Countdown) {
        // Registering at local field 0 moves the change listener from any previous countdown to
        // this one, so the new bean's property changes reach onFieldChange with localFieldId 0; a
        // null argument drops the registration.
        updateRegistration(0, Countdown);
        this.mCountdown = Countdown;
        synchronized(this) {
            // Bit 0x1 stands for the whole countdown, which makes all four time texts refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeCountdown((CountdownBean) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class to request a rebind; unknown field ids return false and
     * are ignored.
     */
    public final boolean onChangeCountdown(CountdownBean CountdownBean, int fieldId) {
        // Field id 0 means every property of the countdown changed, so the whole-object bit is
        // set.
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
        // The snapshot is taken and cleared under the lock, so any change arriving during the pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SecKillDescBean secKillDesc = this.mSecKillDesc;
        CountdownBean countdown = this.mCountdown;
        // 0x42 means the description changed or everything was invalidated; every value derived
        // from the description is recomputed only in that case.
        long secKillDescDirty = dirtyFlags & 0x42L;
        boolean restSecondsEq0 = false;
        java.lang.String activeNumInfo = null;
        int restSecondsGt0Visibility = 0;
        java.lang.String stringPriceOld = null;
        int restSecondsEq0Gone = 0;
        boolean activityStart = false;
        java.lang.String surplus = null;
        java.lang.String secKillName = null;
        java.lang.String title = null;
        java.lang.String allNum = null;
        int num = 0;
        java.lang.String stringPriceNow = null;
        int numRest = 0;
        int numRestEq0Visibility = 0;

        if (secKillDescDirty != 0) {
            com.hikvision.security.support.b2b.bean.SecKillDescBean.DataBean secKillDescData = null;
            com.hikvision.security.support.b2b.bean.SecKillDescBean.DataBean.ActivityInfoBean secKillDescDataActivityInfo = null;
            java.lang.String priceOldString = null;
            int restSeconds = 0;
            java.lang.String priceNowString = null;

            // Each level of the bean chain is read only if the level above is non-null; a missing
            // level leaves strings null, numbers 0 and flags false.
            if (secKillDesc != null) {
                // read secKillDesc.data
                secKillDescData = secKillDesc.getData();
            }
            if (secKillDescData != null) {
                // read secKillDesc.data.activeNumInfo
                activeNumInfo = secKillDescData.getActiveNumInfo();
                // read secKillDesc.data.activityInfo
                secKillDescDataActivityInfo = secKillDescData.getActivityInfo();
            }
            if (secKillDescDataActivityInfo != null) {
                // read activityInfo.priceOldString
                priceOldString = secKillDescDataActivityInfo.getPriceOldString();
                // read activityInfo.activityStart
                activityStart = secKillDescDataActivityInfo.getActivityStart();
                // read activityInfo.restSeconds
                restSeconds = secKillDescDataActivityInfo.getRestSeconds();
                // read activityInfo.surplus
                surplus = secKillDescDataActivityInfo.getSurplus();
                // read activityInfo.secKillName
                secKillName = secKillDescDataActivityInfo.getSecKillName();
                // read activityInfo.title
                title = secKillDescDataActivityInfo.getTitle();
                // read activityInfo.allNum
                allNum = secKillDescDataActivityInfo.getAllNum();
                // read activityInfo.num
                num = secKillDescDataActivityInfo.getNum();
                // read activityInfo.numRest
                numRest = secKillDescDataActivityInfo.getNumRest();
                // read activityInfo.priceNowString
                priceNowString = secKillDescDataActivityInfo.getPriceNowString();
            }
            // String concatenation turns a null old price into the text "null" after the price
            // symbol, and String.valueOf below does the same for a null current price.
            stringPriceOld = priceLineText.getResources().getString(R.string.price_symbol) + priceOldString;
            // These three tests drive every visibility choice below, and a negative restSeconds
            // counts as neither zero nor positive.
            restSecondsEq0 = restSeconds == 0;
            boolean restSecondsGt0 = restSeconds > 0;
            boolean numRestEq0 = numRest == 0;
            stringPriceNow = java.lang.String.valueOf(priceNowString);
            if (secKillDescDirty != 0) {
                // The 0x1000 bit set here when restSeconds is 0 is the one the buy-row test after
                // the countdown block reads.
                if (restSecondsEq0) {
                    dirtyFlags |= 0x400L | 0x1000L;
                }
                else {
                    dirtyFlags |= 0x200L | 0x800L;
                }
            }
            if ((dirtyFlags & 0x42L) != 0) {
                // The bits from 0x2000 to 0x10000 record, in this local copy only, which side of
                // each test was taken.
                dirtyFlags |= restSecondsGt0 ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x42L) != 0) {
                dirtyFlags |= numRestEq0 ? 0x4000L : 0x2000L;
            }
            // Example: restSeconds 30 gives statusTag VISIBLE and keeps priceOldTextView and
            // priceNowText VISIBLE, restSeconds 0 turns all three GONE, and restSeconds -5 hides
            // statusTag but shows both prices; numRest 0 shows statusCornerTag and priceOldText.
            restSecondsGt0Visibility = restSecondsGt0 ? View.VISIBLE : View.GONE;
            numRestEq0Visibility = numRestEq0 ? View.VISIBLE : View.GONE;
            restSecondsEq0Gone = restSecondsEq0 ? View.GONE : View.VISIBLE;
        }
        java.lang.String countdownDay = null;
        java.lang.String countdownSecond = null;
        java.lang.String countdownMinute = null;
        java.lang.String countdownHour = null;
        // 0x7d covers the whole countdown, its four fields and invalidate-all; each getter below
        // runs only when its own field bit, the whole-object bit 0x1 or invalidate-all is set, and
        // a null countdown leaves the text null.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x61L) != 0 && countdown != null) {
                // read countdown.second
                countdownSecond = countdown.getSecond();
            }
            if ((dirtyFlags & 0x51L) != 0 && countdown != null) {
                // read countdown.minute
                countdownMinute = countdown.getMinute();
            }
            if ((dirtyFlags & 0x49L) != 0 && countdown != null) {
                // read countdown.hour
                countdownHour = countdown.getHour();
            }
            if ((dirtyFlags & 0x45L) != 0 && countdown != null) {
                // read countdown.day
                countdownDay = countdown.getDay();
            }
        }
        // buy button and price row show only when the countdown is over and stock remains
        boolean buyVisible = (0x1000L & dirtyFlags) != 0 && numRest != 0;
        // Example: restSeconds 0 with numRest 3 keeps buyVisible true and shows the buy button and
        // price row; restSeconds 0 with numRest 0, or any nonzero restSeconds, hides both.
        long secKillDescDirtyAfter = dirtyFlags & 0x42L;
        int buyVisibility = 0;
        // When the description is unchanged, buyVisibility is never applied, because the view
        // writes below sit behind the same 0x42 test.
        if (secKillDescDirtyAfter != 0) {
            if (!restSecondsEq0) {
                buyVisible = false;
            }
            if (secKillDescDirtyAfter != 0) {
                dirtyFlags |= buyVisible ? 0x100L : 0x80L;
            }
            buyVisibility = buyVisible ? View.VISIBLE : View.GONE;
        }
        if ((0x42L & dirtyFlags) != 0) {
            this.buyButton.setVisibility(buyVisibility);
            this.priceContainer.setVisibility(buyVisibility);
            // bgView and allNumTag are styled from activityStart through the BindingAdapters
            // helpers, and only on a description change.
            BindingAdapters.setActivityStart(this.bgView, activityStart);
            this.priceOldTextView.setVisibility(restSecondsEq0Gone);
            // Max is set before progress so a new progress value is not clamped to an old, smaller
            // max; e.g. num 100 and numRest 40 fill the bar to 40 percent.
            this.progressBar.setMax(num);
            this.progressBar.setProgress(numRest);
            TextViewBindingAdapter.setText(this.surplusTextView, surplus);
            this.statusCornerTag.setVisibility(numRestEq0Visibility);
            TextViewBindingAdapter.setText(this.priceLineText, stringPriceOld);
            TextViewBindingAdapter.setText(this.secKillNameText, secKillName);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.activeNumText, activeNumInfo);
            this.statusTag.setVisibility(restSecondsGt0Visibility);
            this.priceNowText.setVisibility(restSecondsEq0Gone);
            this.priceOldText.setVisibility(numRestEq0Visibility);
            TextViewBindingAdapter.setText(this.allNumTag, allNum);
            BindingAdapters.setLimitQuantityBgColor(this.allNumTag, activityStart);
            TextViewBindingAdapter.setText(this.priceValueText, stringPriceNow);
        }
        // Each time text is rewritten only when its own bit, the whole-countdown bit or
        // invalidate-all is set; e.g. a minute-only change (0x10) passes the 0x51 test but fails
        // 0x45, 0x49 and 0x61.
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.dayText, countdownDay);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.hourText, countdownHour);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The minute value goes to the view held in minuteLabel, which is slot 8 of the tagged
            // array.
            TextViewBindingAdapter.setText(this.minuteLabel, countdownMinute);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.secondsText, countdownSecond);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countdown
        flag 1 (0x2L): secKillDesc
        flag 2 (0x4L): countdown.day
        flag 3 (0x8L): countdown.hour
        flag 4 (0x10L): countdown.minute
        flag 5 (0x20L): countdown.second
        flag 6 (0x40L): invalidate all
    flag mapping end*/

}
