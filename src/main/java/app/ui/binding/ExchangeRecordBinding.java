/*
 * Binds one exchange-record row onto a list item, turning the row's status into text, a color and
 * view visibilities. setRow, or setVariable with id 28, stores the row, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings then takes and clears the bits under the instance lock and
 * writes every derived value to the views in one block. The constructor maps the views through
 * mapBindings and ends with invalidateAll, so the first pass writes all views even before a row
 * has been set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.TestColor;
import com.hikvision.security.support.b2b.integralmall.bean.ExchangeRecordListBean;

public class ExchangeRecordBinding extends ExchangeRecordAbstractBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views found by id rather than by binding tag. Here order_num_text goes to slot 9 of
     * the ten-slot array that mapBindings fills.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.order_num_text, 9);
    }
    // bit 0x1: row changed, bit 0x2: invalidate all
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView orderSerialText;
    @NonNull
    public final android.widget.TextView statusNameText;
    @NonNull
    public final android.widget.TextView orderNumText;
    @NonNull
    public final android.view.View statusDivider;
    @NonNull
    public final android.widget.RelativeLayout actionLayout;

    /**
     * Entry point used at inflation. mapBindings walks root and fills a ten-element array with the
     * tagged and id-mapped views, and the three-argument constructor then casts them.
     */
    public ExchangeRecordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ExchangeRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields means the row is never watched for property changes, which is
        // why onFieldChange returns false. Slots 8, 9, 3 and 7 become the inherited priceText,
        // itemGrid, scoreText and dateText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.hikvision.security.support.widget.FullGridView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the layout tags that mapBindings used to find each view. setRootTag then ties
        // root back to this binding.
        this.priceText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderSerialText = (android.widget.TextView) bindings[1];
        this.orderSerialText.setTag(null);
        this.statusNameText = (android.widget.TextView) bindings[2];
        this.statusNameText.setTag(null);
        this.orderNumText = (android.widget.TextView) bindings[4];
        this.orderNumText.setTag(null);
        this.statusDivider = (android.view.View) bindings[5];
        this.statusDivider.setTag(null);
        this.actionLayout = (android.widget.RelativeLayout) bindings[6];
        this.actionLayout.setTag(null);
        this.scoreText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // Forces a full first bind. The invalidate-all bit 0x2 passes the 0x3 mask in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the flags rather than ORing them in, because 0x2 on its own already makes every
        // view update.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Accepts only id 28, the same id setRow announces through notifyPropertyChanged. Any
        // other id returns false so the caller knows the variable does not belong to this layout.
        if (28 == variableId) {
            setRow((com.hikvision.security.support.b2b.integralmall.bean.ExchangeRecordListBean.DataBean.RowsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRow(@Nullable com.hikvision.security.support.b2b.integralmall.bean.ExchangeRecordListBean.DataBean.RowsBean row) {
        // The row is stored before the dirty bit is set, so the scheduled pass reads the new row.
        this.mRow = row;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces id 28 to listeners, then schedules executeBindings instead of running it
        // immediately.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setRow that arrives during this pass
        // therefore sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExchangeRecordListBean.DataBean.RowsBean row = mRow;
        String orderSerial = null;
        // Either the row bit 0x1 or the invalidate-all bit 0x2 starts the full recompute.
        long rowDirtyFlags = dirtyFlags & 0x3L;
        int statusNameColor;
        String statusName;
        String orderNum;
        boolean statusIsSix;
        int priceVisibility;
        int dateVisibility;
        String orderScoreText;
        boolean statusIsOne;
        if (rowDirtyFlags != 0) {
            int status;
            int orderScore;
            // A null row falls back to status 0 and score 0. scoreText then shows 0, price and
            // date are hidden, the action layout is gone and the divider shows. orderSerial keeps
            // its null default.
            if (row != null) {
                orderSerial = row.getOrderSerial();
                statusNameColor = row.getStatusNameColor();
                status = row.getStatus();
                statusName = row.getStatusName();
                orderScore = row.getOrderScore();
                orderNum = row.getOrderNum();
            } else {
                orderNum = null;
                statusName = null;
                statusNameColor = 0;
                status = 0;
                orderScore = 0;
            }
            // Example: status 1 makes priceText visible and dateText invisible, and status 6 does
            // the reverse. Any other status hides both with INVISIBLE, which keeps their space in
            // the layout.
            statusIsOne = status == 1;
            statusIsSix = status == 6;
            orderScoreText = String.valueOf(orderScore);
            if (rowDirtyFlags != 0) {
                dirtyFlags |= statusIsOne ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (statusIsSix) {
                    dirtyFlags |= 0x20L | 0x200L;
                } else {
                    dirtyFlags |= 0x10L | 0x100L;
                }
            }
            priceVisibility = statusIsOne ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            dateVisibility = statusIsSix ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        } else {
            orderNum = null;
            orderScoreText = null;
            statusName = null;
            statusNameColor = 0;
            statusIsSix = false;
            statusIsOne = false;
            dateVisibility = 0;
            priceVisibility = 0;
        }
        long visibilityDirtyFlags = dirtyFlags & 0x3L;
        int actionVisibility;
        int dividerVisibility;
        if (visibilityDirtyFlags != 0) {
            // the action layout is shown for status 1 or 6, the divider otherwise
            boolean showAction = statusIsOne || statusIsSix;
            if (visibilityDirtyFlags != 0) {
                if (showAction) {
                    dirtyFlags |= 0x8L | 0x800L;
                } else {
                    dirtyFlags |= 0x4L | 0x400L;
                }
            }
            // Example: status 6 gives actionLayout VISIBLE and statusDivider GONE, while status 3
            // gives actionLayout GONE and statusDivider VISIBLE. Exactly one of the two therefore
            // takes up space.
            actionVisibility = showAction ? android.view.View.VISIBLE : android.view.View.GONE;
            dividerVisibility = showAction ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            dividerVisibility = 0;
            actionVisibility = 0;
        }
        // All nine view writes share one guard, so every refresh rewrites the whole item rather
        // than single views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.priceText.setVisibility(priceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderSerialText, orderSerial);
            // The color goes through TestColor.setTextColor before the text is set. A null row
            // passes color 0.
            TestColor.setTextColor(this.statusNameText, statusNameColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusNameText, statusName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumText, orderNum);
            this.statusDivider.setVisibility(dividerVisibility);
            this.actionLayout.setVisibility(actionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, orderScoreText);
            this.dateText.setVisibility(dateVisibility);
        }
    }
}
