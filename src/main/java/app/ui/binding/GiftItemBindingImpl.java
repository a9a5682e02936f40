/*
 * Binds one gift entry to its row views: executeBindings reads the gift bean held in the inherited
 * gift field and writes it into an image, a background and three texts. Callers pass the bean
 * through setGiftEntity or through the generic setVariable with id 38. Either path sets a dirty
 * bit and asks the framework for a rebind, which later runs executeBindings. The setters and
 * executeBindings share the dirty bits in mDirtyFlags under the instance lock, so a setter on
 * another thread either lands before the snapshot or marks the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.support.nav.ImageBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hikvision.security.support.b2b.bean.ViewRes;
import com.hikvision.security.support.b2b.integralmall.bean.GiftEntityBean;

/**
 * 礼品item binding
 */
public class GiftItemBindingImpl extends GiftItemBaseBinding2  {

    /**
     * With both tables null, mapBindings finds the five views only by their binding tags; no view
     * is looked up by resource id.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView nameText;

    public GiftItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of five views, indexes 0 to 4, which the other constructor
        // unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public GiftItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because the gift bean is not observed, so changes inside
        // the bean show only after setGiftEntity is called again.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Each tagged view has its tag cleared once it has been looked up, leaving the tag free
        // for other uses.
        this.giftImage.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.giftName.setTag(null);
        this.giftPoints.setTag(null);
        setRootTag(root);

        // Marking everything dirty here makes the first executeBindings fill every view, even if
        // no gift is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones initial value with just the
                // invalidate-all bit 0x2.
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
        // Any other id returns false, telling the caller this binding has no such variable; a
        // value of the wrong type for id 38 fails the cast with ClassCastException.
        if (38 == variableId) {
            setGiftEntity((GiftEntityBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setGiftEntity(@Nullable GiftEntityBean GiftEntity) {
        this.gift = GiftEntity;
        synchronized(this) {
            // Bit 0x1 marks the gift as changed; together with 0x2 it forms the 0x3 mask that
            // executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means changes made during this pass set
        // fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int giftEntityBg = 0;
        GiftEntityBean giftEntity = this.gift;
        java.lang.String giftEntityName = null;
        java.lang.String giftEntityNumCount = null;
        java.lang.String giftEntityIntegralCount = null;
        java.lang.String giftEntityImgUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null gift every value keeps its default, so the texts and the image URL
                // are passed as null and the background id as 0.
                if (giftEntity != null) {
                    // read giftEntity.bg
                    giftEntityBg = giftEntity.getBg();
                    // read giftEntity.name
                    giftEntityName = giftEntity.getName();
                    // read giftEntity.numCount
                    giftEntityNumCount = giftEntity.getNumCount();
                    // read giftEntity.integralCount
                    giftEntityIntegralCount = giftEntity.getIntegralCount();
                    // read giftEntity.imgUrl
                    giftEntityImgUrl = giftEntity.getImgUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindings.loadImage(this.giftImage, giftEntityImgUrl);
            ViewRes.setBackground(this.itemLayout, giftEntityBg);
            TextViewBindingAdapter.setText(this.nameText, giftEntityName);
            // giftName shows the gift's numCount and giftPoints shows its integralCount; the name
            // itself goes to nameText.
            TextViewBindingAdapter.setText(this.giftName, giftEntityNumCount);
            TextViewBindingAdapter.setText(this.giftPoints, giftEntityIntegralCount);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): giftEntity
        flag 1 (0x2L): invalidate all
    flag mapping end*/

}
