/*
 * Binds a group-purchase detail screen to a GroupPurchaseDetailViewModel by copying the model's
 * observable values into the layout's views. The views are pulled once from a 42-slot array built
 * from the inflated layout. Thirteen observables, with local field ids 0 to 12, are watched
 * through onFieldChange, which sets one dirty bit per field. setProductViewModel, invalidateAll
 * and the field callbacks only set bits and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, re-reads only the values whose bits are set, re-registers
 * their listeners and writes the results to the views.
 */
package app.grouppurchase.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.address.databinding.adapter.ViewBindingAdapters;
import app.ui.databinding.BR;
import app.grouppurchase.binding.GroupPurchaseBindingAdapter;
import app.grouppurchase.order.GroupPurchaseDetailViewModel;

import com.dalsabex.base.ui.textview.DeleteLineTextView;
import com.dalsabex.base.ui.webview.SupportWebView;
import com.dalsabex.base.ui.widget.CornerTextView;
import com.dalsabex.base.ui.widget.MotionProgressBar;
import com.dalsabex.base.ui.widget.RightImageCenterTextView;
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.grouppurchase.R;
import com.hikvision.grouppurchase.bean.GroupPurchaseDetailBean;
import com.hikvision.grouppurchase.bean.GroupPurchaseProductVo;
import com.hikvision.grouppurchase.bean.GroupPurchaseStepPriceBean;
import com.hikvision.grouppurchase.widget.CornerLinearLayout;
import com.hikvision.grouppurchase.widget.GroupPurchaseDetailBgView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds to the base binding the root layout, the action text, five step views, the progress bar and
 * two labels, and fills every view from one GroupPurchaseDetailViewModel; the base class holds the
 * other view fields and mProductViewModel.
 */
public class GroupPurchaseDetailBinding extends AbstractProductDetailBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry an id but no binding expression to slots 30 to 41 of the
     * bindings array; views with expressions fill slots 0 to 29.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appHeader, 30);
        sViewsWithIds.put(R.id.tvCurrentPriceLabel, 31);
        sViewsWithIds.put(R.id.tvColonMinutes, 32);
        sViewsWithIds.put(R.id.tvColonHour, 33);
        sViewsWithIds.put(R.id.tvColonDay, 34);
        sViewsWithIds.put(R.id.llProgress, 35);
        sViewsWithIds.put(R.id.view3, 36);
        sViewsWithIds.put(R.id.tvGroupPurchaseProducts, 37);
        sViewsWithIds.put(R.id.tvMoreProducts, 38);
        sViewsWithIds.put(R.id.view4, 39);
        sViewsWithIds.put(R.id.tvGroupPurchaseExplain, 40);
        sViewsWithIds.put(R.id.view5, 41);
    }
    /**
     * Slot 0 of the bindings array; it is the outermost view of the layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CornerTextView btnAction;
    @NonNull
    public final View viewFirstStep;
    @NonNull
    public final View viewSecondStep;
    @NonNull
    public final View viewThirdStep;
    @NonNull
    public final View viewFourthStep;
    @NonNull
    public final View viewFifthStep;
    @NonNull
    public final MotionProgressBar progressBar;
    @NonNull
    public final TextView tvProgressLabel;
    @NonNull
    public final TextView tvDistance;

    /**
     * Creates the binding from an inflated root; mapBindings walks the view tree into an array of
     * 42 slots, and the other constructor then casts each slot to its view type.
     */
    public GroupPurchaseDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * The 13 passed to super is the number of observable slots, which matches the local field ids
     * 0 to 12 used by updateRegistration and onFieldChange; each bindings[n] must already hold a
     * view of the cast type, or the cast throws.
     */
    public GroupPurchaseDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (AppHeaderBar) bindings[30]
            , (GroupPurchaseDetailBgView) bindings[3]
            , (Button) bindings[29]
            , (GridView) bindings[20]
            , (GridView) bindings[25]
            , (ImageView) bindings[1]
            , (CornerLinearLayout) bindings[35]
            , (RecyclerView) bindings[27]
            , (TextView) bindings[34]
            , (TextView) bindings[33]
            , (TextView) bindings[32]
            , (TextView) bindings[4]
            , (TextView) bindings[31]
            , (TextView) bindings[40]
            , (TextView) bindings[37]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (CornerTextView) bindings[9]
            , (CornerTextView) bindings[8]
            , (RightImageCenterTextView) bindings[38]
            , (DeleteLineTextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[26]
            , (TextView) bindings[22]
            , (CornerTextView) bindings[7]
            , (TextView) bindings[24]
            , (View) bindings[21]
            , (View) bindings[23]
            , (View) bindings[36]
            , (View) bindings[39]
            , (View) bindings[41]
            , (SupportWebView) bindings[28]
            );
        // The tags used to find bound views during mapping are cleared once the views are stored,
        // so later lookups do not see stale binding tags.
        this.bottomButton.setTag(null);
        this.specGrid.setTag(null);
        this.bgView.setTag(null);
        this.picGrid.setTag(null);
        this.image.setTag(null);
        // Fields declared in this class are assigned here and not in super, because these views
        // are not part of the base binding's constructor.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnAction = (CornerTextView) bindings[10];
        this.btnAction.setTag(null);
        this.viewFirstStep = (View) bindings[14];
        this.viewFirstStep.setTag(null);
        this.viewSecondStep = (View) bindings[15];
        this.viewSecondStep.setTag(null);
        this.viewThirdStep = (View) bindings[16];
        this.viewThirdStep.setTag(null);
        this.viewFourthStep = (View) bindings[17];
        this.viewFourthStep.setTag(null);
        this.viewFifthStep = (View) bindings[18];
        this.viewFifthStep.setTag(null);
        this.progressBar = (MotionProgressBar) bindings[19];
        this.progressBar.setTag(null);
        this.tvProgressLabel = (TextView) bindings[2];
        this.tvProgressLabel.setTag(null);
        this.tvDistance = (TextView) bindings[6];
        this.tvDistance.setTag(null);
        this.recyclerView.setTag(null);
        this.tvSales.setTag(null);
        this.tvLabel.setTag(null);
        this.tvTag.setTag(null);
        this.tvBadge.setTag(null);
        this.tvBadgeAlt.setTag(null);
        this.tvStrikePrice.setTag(null);
        this.tvUnit.setTag(null);
        this.tvShipping.setTag(null);
        this.tvNote.setTag(null);
        this.tvCorner.setTag(null);
        this.tvFooter.setTag(null);
        this.divider.setTag(null);
        this.dividerTop.setTag(null);
        this.webView.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view, and
        // only then does invalidateAll queue the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Called outside the lock; requestRebind only schedules executeBindings, so views do not
        // change inside this call.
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
        if (BR.productViewModel == variableId) {
            setProductViewModel((GroupPurchaseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductViewModel(@Nullable GroupPurchaseDetailViewModel ProductViewModel) {
        this.mProductViewModel = ProductViewModel;
        synchronized(this) {
            // Bit 13 is part of every field mask, so a new model makes the next pass re-read all
            // thirteen observables and move their listeners to the new ones.
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding that its productViewModel property changed, before the
        // rebind is queued.
        notifyPropertyChanged(BR.productViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelQuantity((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelProgressRatio((ObservableFloat) object, fieldId);
            case 4 :
                return onChangeViewModelTimeText((androidx.databinding.ObservableArrayList<String>) object, fieldId);
            case 5 :
                return onChangePeopleCount((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelDetail((ObservableField<GroupPurchaseDetailBean>) object, fieldId);
            case 7 :
                return onChangeViewModelCountdown((ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelPriceTag((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelStatusText((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelNotice((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelButtonLabel((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelButtonText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method below works the same way: only a BR._all notification, which the
     * Observable wrappers send when their whole value is set, marks the slot's bit and returns
     * true; other property ids are ignored.
     */
    public final boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 1, which executeBindings uses to re-apply the bottom button background.
     */
    public final boolean onChangeViewModelQuantity(ObservableInt ViewModelQuantity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 2, which refreshes the tvBadge text.
     */
    public final boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 3, which re-applies the progress bar position.
     */
    public final boolean onChangeViewModelProgressRatio(ObservableFloat ViewModelProgressRatio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 4; the list is passed whole to the participant header grid rather than read item
     * by item.
     */
    public final boolean onChangeViewModelTimeText(androidx.databinding.ObservableArrayList<String> ViewModelTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 5, which re-reads the detail's product and step-price lists and passes them again
     * with the new count.
     */
    public final boolean onChangePeopleCount(ObservableInt PeopleCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 6, the widest trigger: the detail bean feeds texts, backgrounds, step visibilities
     * and every detail-based call in executeBindings.
     */
    public final boolean onChangeViewModelDetail(ObservableField<GroupPurchaseDetailBean> ViewModelDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 7, which refreshes the participant visibility group and both partake text calls.
     */
    public final boolean onChangeViewModelCountdown(ObservableInt ViewModelCountdown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 8, which refreshes the tvCorner text.
     */
    public final boolean onChangeViewModelPriceTag(ObservableField<String> ViewModelPriceTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 9, which refreshes tvSales and the setPartakeText call.
     */
    public final boolean onChangeViewModelStatusText(ObservableField<String> ViewModelStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 10, which refreshes tvBadgeAlt.
     */
    public final boolean onChangeViewModelNotice(ObservableField<String> ViewModelNotice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 11, which refreshes the bottom button label.
     */
    public final boolean onChangeViewModelButtonLabel(ObservableField<String> ViewModelButtonLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 12; bit 12 shares the 0x7000 mask only with bits 13 and 14, so it updates just the
     * btnAction text.
     */
    public final boolean onChangeViewModelButtonText(ObservableField<String> ViewModelButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags in one locked step; a change that arrives while views are
        // being written sets new bits and queues another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block below uses the same model even if setProductViewModel runs
        // meanwhile.
        GroupPurchaseDetailViewModel productViewModel = mProductViewModel;
        // These locals hold the fallback values pushed to views when the model or a field is null:
        // null text, false, 0, 0.0F, or 0, which equals View.VISIBLE, for the visibilities.
        String daysText = null;
        String buttonText = null;
        ArrayList<GroupPurchaseProductVo> productList = null;
        boolean enabled = false;
        float progressRatio = 0.0F;
        androidx.databinding.ObservableArrayList<String> timeText = null;
        String titleText = null;
        String detailTitle = null;
        boolean groupPurchaseBegin = false;
        boolean groupPurchaseToBegin = false;
        String totalProductText = null;
        boolean sellout = false;
        boolean groupPurchaseEndOrSellOut = false;
        String picDetail = null;
        String description = null;
        String subTitle = null;
        List<GroupPurchaseStepPriceBean> gradientPrice = null;
        String formattedPrice = null;
        String distanceText = null;
        String recentlyText = null;
        int quantity = 0;
        String secondsText = null;
        String minutesText = null;
        String priceTagText = null;
        Drawable progressDrawable = null;
        int progressLabelVisibility = 0;
        int firstStepVisibility = 0;
        int secondStepVisibility = 0;
        int thirdStepVisibility = 0;
        int fourthStepVisibility = 0;
        int fifthStepVisibility = 0;
        int peopleCount = 0;
        int partakeVisibility = 0;
        int partakeCount = 0;
        int status = 0;

        // 0x7fff covers bits 0 to 14; if none is set, no value is re-read.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each mask pairs one field bit with 0x6000, bits 13 and 14, so a field is re-read
            // when it changed, when the model was replaced, or on a full rebind; for example,
            // 0x6001 is bit 0 plus those two.
            if ((dirtyFlags & 0x6001L) != 0) {
                ObservableBoolean enabledField = productViewModel != null ? productViewModel.getButtonEnabled() : null;
                // Re-registering on every pass moves the listener to the current observable;
                // passing null drops the listener on the previous one.
                updateRegistration(0, enabledField);
                enabled = enabledField != null ? enabledField.get() : false;
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                ObservableInt quantityField = productViewModel != null ? productViewModel.getButtonBackground() : null;
                updateRegistration(1, quantityField);
                quantity = quantityField != null ? quantityField.get() : 0;
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                ObservableField<String> titleField = productViewModel != null ? productViewModel.getHours() : null;
                updateRegistration(2, titleField);
                titleText = titleField != null ? titleField.get() : null;
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableFloat progressRatioField = productViewModel != null ? productViewModel.getProgress() : null;
                updateRegistration(3, progressRatioField);
                progressRatio = progressRatioField != null ? progressRatioField.get() : 0.0F;
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                // The list itself is kept, not a copy, and is registered so that changes to the
                // list trigger another pass.
                timeText = productViewModel != null ? productViewModel.getParticipantNames() : null;
                updateRegistration(4, timeText);
            }
            if ((dirtyFlags & 0x6060L) != 0) {
                ObservableInt peopleCountField = productViewModel != null ? productViewModel.getStepIndex() : null;
                updateRegistration(5, peopleCountField);
                peopleCount = peopleCountField != null ? peopleCountField.get() : 0;
            }
            // 0x62e0 is bits 5, 6, 7 and 9 plus 13 and 14: the bean is fetched whenever any block
            // that needs it may run, even though its own slot is bit 6.
            if ((dirtyFlags & 0x62e0L) != 0) {
                ObservableField<GroupPurchaseDetailBean> detailField = productViewModel != null ? productViewModel.getDetail() : null;
                updateRegistration(6, detailField);
                GroupPurchaseDetailBean detail = detailField != null ? detailField.get() : null;

                // Work that depends only on the bean runs under bit 6 plus 13 and 14. With a null
                // bean every flag stays false and the price is 0.0, which picks the
                // not-yet-started texts' opposites and hides the progress label.
                if ((dirtyFlags & 0x6040L) != 0) {
                    double price = 0.0;
                    boolean groupPurchaseFinished = false;
                    if (detail != null) {
                        detailTitle = detail.getTitle();
                        groupPurchaseBegin = detail.groupPurchaseBegin();
                        groupPurchaseToBegin = detail.groupPurchaseToBegin();
                        price = detail.getPrice();
                        groupPurchaseEndOrSellOut = detail.groupPurchaseEndOrSellOut();
                        picDetail = detail.getPicDetail();
                        description = detail.getDescription();
                        subTitle = detail.getSubTitle();
                        groupPurchaseFinished = detail.groupPurchaseFinished();
                    }
                    if (groupPurchaseToBegin) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    dirtyFlags |= groupPurchaseEndOrSellOut ? 0x400000000L : 0x200000000L;
                    dirtyFlags |= groupPurchaseFinished ? 0x1000000L : 0x800000L;

                    // When the purchase is about to begin, distance and recent texts use the start
                    // and follow strings; otherwise they use the finish and partake strings. The
                    // strings are read through the target views' resources.
                    distanceText = groupPurchaseToBegin ? tvDistance.getResources().getString(R.string.group_purchase_distance_start) : tvDistance.getResources().getString(R.string.group_purchase_distance_finish);
                    recentlyText = groupPurchaseToBegin ? tvNote.getResources().getString(R.string.group_purchase_recently_follow) : tvNote.getResources().getString(R.string.group_purchase_recently_partake);
                    // The price is a double formatted with String.format using the format string
                    // resource, in the default locale.
                    formattedPrice = String.format(tvStrikePrice.getResources().getString(R.string.group_purchase_price_format), price);
                    // A purchase that has ended or sold out takes the
                    // group_purchase_progressbar_enable drawable; every other state takes
                    // group_purchase_progressbar.
                    progressDrawable = groupPurchaseEndOrSellOut ? ViewDataBinding.getDrawableFromResource(progressBar, R.drawable.group_purchase_progressbar_enable) : ViewDataBinding.getDrawableFromResource(progressBar, R.drawable.group_purchase_progressbar);
                    progressLabelVisibility = groupPurchaseFinished ? View.VISIBLE : View.GONE;
                }
                // sellout and status are read when bit 6, 7 or 9 is set, because setPartakeText
                // and setPartakeOrFollowNum need them; with a null bean they stay false and 0.
                if ((dirtyFlags & 0x62c0L) != 0 && detail != null) {
                    sellout = detail.sellout();
                    status = detail.getStatus();
                }
                // The lists are re-read when bit 5 changes too, because both list adapters take
                // them with the new count, but the text and visibilities below are recomputed only
                // under bit 6.
                if ((dirtyFlags & 0x6060L) != 0) {
                    if (detail != null) {
                        productList = detail.getProductList();
                        gradientPrice = detail.getGradientPrice();
                    }
                    if ((dirtyFlags & 0x6040L) != 0) {
                        // A null list counts as 0, so the total text still shows and all step
                        // views are hidden.
                        int productCount = productList != null ? productList.size() : 0;
                        int stepCount = gradientPrice != null ? gradientPrice.size() : 0;
                        // The product count is formatted into the total-product text taken from
                        // tvShipping's resources.
                        totalProductText = String.format(tvShipping.getResources().getString(R.string.group_purchase_total_product), productCount);

                        dirtyFlags |= stepCount > 2 ? 0x100000L : 0x80000L;
                        dirtyFlags |= stepCount > 0 ? 0x10000L : 0x8000L;
                        dirtyFlags |= stepCount > 3 ? 0x100000000L : 0x80000000L;
                        dirtyFlags |= stepCount > 1 ? 0x10000000L : 0x8000000L;
                        dirtyFlags |= stepCount > 4 ? 0x400000L : 0x200000L;

                        // one progress step view per price tier, up to five
                        thirdStepVisibility = stepCount > 2 ? View.VISIBLE : View.GONE;
                        // Worked case: three price tiers give stepCount 3, so steps one to three
                        // are VISIBLE and steps four and five are GONE; six or more tiers still
                        // show only five.
                        fourthStepVisibility = stepCount > 3 ? View.VISIBLE : View.GONE;
                        secondStepVisibility = stepCount > 1 ? View.VISIBLE : View.GONE;
                        fifthStepVisibility = stepCount > 4 ? View.VISIBLE : View.GONE;
                        firstStepVisibility = stepCount > 0 ? View.VISIBLE : View.GONE;
                    }
                }
            }
            // Slots 7 and 9 are re-read together because setPartakeText needs both values; 0x62c0
            // also includes bit 6 so a new bean re-runs that call.
            if ((dirtyFlags & 0x62c0L) != 0) {
                ObservableInt partakeCountField = productViewModel != null ? productViewModel.getPartakeCount() : null;
                ObservableField<String> priceTextField = productViewModel != null ? productViewModel.getPriceText() : null;
                updateRegistration(7, partakeCountField);
                updateRegistration(9, priceTextField);
                partakeCount = partakeCountField != null ? partakeCountField.get() : 0;
                priceTagText = priceTextField != null ? priceTextField.get() : null;
                // The visibility is recomputed only under bit 7 plus bits 13 and 14, the same mask
                // under which it is applied, so the default 0 is never pushed by mistake.
                if ((dirtyFlags & 0x6080L) != 0) {
                    dirtyFlags |= partakeCount > 0 ? 0x40000L : 0x20000L;
                    // A count of 0 or below hides the whole participant group; 1 or more shows it.
                    partakeVisibility = partakeCount > 0 ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                ObservableField<String> secondsField = productViewModel != null ? productViewModel.getSeconds() : null;
                updateRegistration(8, secondsField);
                secondsText = secondsField != null ? secondsField.get() : null;
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                ObservableField<String> minutesField = productViewModel != null ? productViewModel.getMinutes() : null;
                updateRegistration(10, minutesField);
                minutesText = minutesField != null ? minutesField.get() : null;
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                ObservableField<String> buttonTextField = productViewModel != null ? productViewModel.getButtonText() : null;
                updateRegistration(11, buttonTextField);
                buttonText = buttonTextField != null ? buttonTextField.get() : null;
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                ObservableField<String> daysField = productViewModel != null ? productViewModel.getDays() : null;
                updateRegistration(12, daysField);
                // A missing field leaves daysText null, so btnAction is cleared.
                if (daysField != null) {
                    daysText = daysField.get();
                }
            }
        }
        // Every value computed under the 0x6040 mask is applied under the same mask, so views are
        // written only on passes where those locals were filled.
        if ((dirtyFlags & 0x6040L) != 0) {
            GroupPurchaseBindingAdapter.setGroupDetailBg(this.bgView, groupPurchaseToBegin, groupPurchaseBegin, groupPurchaseEndOrSellOut);
            // The placeholder drawable is passed so the adapter has an image to show while
            // picDetail loads or when it is null.
            GroupPurchaseBindingAdapter.loadImage(this.image, picDetail, ViewDataBinding.getDrawableFromResource(image, R.drawable.product_placeholder_148x148));
            // Each step view first gets the background for the ended or active state, then its
            // visibility, so hidden steps still carry the current state if they are shown later.
            GroupPurchaseBindingAdapter.setProgressBackground(this.viewFirstStep, groupPurchaseEndOrSellOut);
            this.viewFirstStep.setVisibility(firstStepVisibility);
            GroupPurchaseBindingAdapter.setProgressBackground(this.viewSecondStep, groupPurchaseEndOrSellOut);
            this.viewSecondStep.setVisibility(secondStepVisibility);
            GroupPurchaseBindingAdapter.setProgressBackground(this.viewThirdStep, groupPurchaseEndOrSellOut);
            this.viewThirdStep.setVisibility(thirdStepVisibility);
            GroupPurchaseBindingAdapter.setProgressBackground(this.viewFourthStep, groupPurchaseEndOrSellOut);
            this.viewFourthStep.setVisibility(fourthStepVisibility);
            GroupPurchaseBindingAdapter.setProgressBackground(this.viewFifthStep, groupPurchaseEndOrSellOut);
            this.viewFifthStep.setVisibility(fifthStepVisibility);
            // Replaces the bar's drawable here; the position is set separately under bit 3, so a
            // change in progress alone does not reload the drawable.
            this.progressBar.setProgressDrawable(progressDrawable);
            this.tvProgressLabel.setVisibility(progressLabelVisibility);
            TextViewBindingAdapter.setText(this.tvDistance, distanceText);
            TextViewBindingAdapter.setText(this.tvLabel, subTitle);
            TextViewBindingAdapter.setText(this.tvTag, detailTitle);
            TextViewBindingAdapter.setText(this.tvStrikePrice, formattedPrice);
            TextViewBindingAdapter.setText(this.tvShipping, totalProductText);
            TextViewBindingAdapter.setText(this.tvNote, recentlyText);
            // The description goes to the web view through the adapter rather than as plain text.
            GroupPurchaseBindingAdapter.setExplainHtml(this.webView, description);
        }
        // The bottom button's background, enabled flag and label each have their own bit, so one
        // changing field does not reset the others.
        if ((dirtyFlags & 0x6002L) != 0) {
            ViewBindingAdapters.setBackground(this.bottomButton, quantity);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.bottomButton.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            TextViewBindingAdapter.setText(this.bottomButton, buttonText);
        }
        if ((dirtyFlags & 0x6060L) != 0) {
            // The step-price grid and the product list both take the count from slot 5 alongside
            // their list, so they refresh together when the bean or the count changes.
            GroupPurchaseBindingAdapter.setStepPriceList(this.specGrid, gradientPrice, peopleCount);
            GroupPurchaseBindingAdapter.bindProductPrices(this.recyclerView, productList, peopleCount);
        }
        // Five views share one visibility, so the grid, the note, the footer and both dividers
        // always appear or disappear together.
        if ((dirtyFlags & 0x6080L) != 0) {
            this.picGrid.setVisibility(partakeVisibility);
            this.tvNote.setVisibility(partakeVisibility);
            this.tvFooter.setVisibility(partakeVisibility);
            this.divider.setVisibility(partakeVisibility);
            this.dividerTop.setVisibility(partakeVisibility);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            // Runs only under bit 4 plus bits 13 and 14; the participant grid is not refreshed by
            // changes to the count in slot 7.
            GroupPurchaseBindingAdapter.setPartakeUserHeader(this.picGrid, timeText);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            TextViewBindingAdapter.setText(this.btnAction, daysText);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            // Progress is applied after the drawable block above; when both run in one pass, the
            // new drawable is in place before the position is set.
            GroupPurchaseBindingAdapter.setStepProgress(this.progressBar, progressRatio);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            TextViewBindingAdapter.setText(this.tvSales, priceTagText);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            TextViewBindingAdapter.setText(this.tvBadge, titleText);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            TextViewBindingAdapter.setText(this.tvBadgeAlt, minutesText);
        }
        if ((dirtyFlags & 0x62c0L) != 0) {
            // Combines the bean's status and sellout flag with the count and text from slots 7 and
            // 9; it reruns when any of those sources or the model changes.
            GroupPurchaseBindingAdapter.setPartakeText(this.tvUnit, status, partakeCount, priceTagText, sellout);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(this.tvCorner, secondsText);
        }
        // 0x60c0 omits bit 9, because the footer uses only the count and status, not the price
        // text.
        if ((dirtyFlags & 0x60c0L) != 0) {
            GroupPurchaseBindingAdapter.setPartakeOrFollowNum(this.tvFooter, partakeCount, status);
        }
    }
    // dirty flags: bits 0-12 follow the observable fields, bit 13 the view model, bit 14 a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
