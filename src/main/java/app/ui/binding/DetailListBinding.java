/*
 * Shows up to ten strings from a list in ten text views, next to an image and a flipper held by
 * the superclass. setItems stores the list in the inherited urls field, sets dirty bit 1 and
 * schedules a rebind. executeBindings then copies and clears the flags under the lock, reads
 * entries 0 to 9 and writes each one to its text view. The views do not follow index order:
 * secondText shows entry 9.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;
import com.hikvision.security.support.R;

public class DetailListBinding extends AbstractImageFlipperBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the image and the flipper are found by id; the root and the ten text views are found by
     * binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    @NonNull
    public final TextView eighthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView ninthText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView seventhText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final TextView tenthText;
    @NonNull
    public final TextView thirdText;

    public DetailListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: slot 0 is the root, 1 to 10 are the text views, 11 is the image and 12
        // is the flipper.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, viewIdMap));
    }

    public DetailListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[11], (ViewFlipper) bindings[12]);
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        // secondText comes from slot 10, while the other text views take slots 1 to 9 in order.
        this.secondText = (TextView) bindings[10];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[2];
        this.thirdText.setTag(null);
        this.fourthText = (TextView) bindings[3];
        this.fourthText.setTag(null);
        this.fifthText = (TextView) bindings[4];
        this.fifthText.setTag(null);
        this.sixthText = (TextView) bindings[5];
        this.sixthText.setTag(null);
        this.seventhText = (TextView) bindings[6];
        this.seventhText.setTag(null);
        this.eighthText = (TextView) bindings[7];
        this.eighthText.setTag(null);
        this.ninthText = (TextView) bindings[8];
        this.ninthText.setTag(null);
        this.tenthText = (TextView) bindings[9];
        this.tenthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full rebind; bit 1 marks a new list from setItems.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 47 is the variable id of the list; other ids return false.
        if (47 == variableId) {
            // The double cast through the raw List type treats the Object as a List of String
            // without checking its elements.
            setItems((List<String>) (List) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Writes the inherited urls field, which executeBindings reads as its source list.
     */
    public void setItems(@Nullable List<String> Items) {
        this.urls = Items;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String imagesListIndex0 = null;
        String imagesListIndex4 = null;
        String imagesListIndex2 = null;
        String imagesListIndex8 = null;
        String imagesListIndex6 = null;
        String imagesListIndex1 = null;
        String imagesListIndex3 = null;
        String imagesListIndex7 = null;
        String imagesListIndex5 = null;
        String imagesListIndex9 = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<String> imagesList = this.urls;
        // With a null list every entry stays null and all ten views are cleared.
        // ViewDataBinding.getFromList returns null for an index past the end, so a list of 3 fills
        // only entries 0 to 2.
        if ((dirtyFlags & 3) != 0 && imagesList != null) {
            imagesListIndex4 = getFromList(imagesList, 4);
            imagesListIndex2 = getFromList(imagesList, 2);
            imagesListIndex0 = getFromList(imagesList, 0);
            imagesListIndex8 = getFromList(imagesList, 8);
            imagesListIndex6 = getFromList(imagesList, 6);
            imagesListIndex1 = getFromList(imagesList, 1);
            imagesListIndex3 = getFromList(imagesList, 3);
            imagesListIndex7 = getFromList(imagesList, 7);
            imagesListIndex5 = getFromList(imagesList, 5);
            imagesListIndex9 = getFromList(imagesList, 9);
        }
        if ((dirtyFlags & 3) != 0) {
            // Example with the list a, b, c: firstText shows a, thirdText shows b and fourthText
            // shows c, while secondText and the remaining six views get null.
            TextViewBindingAdapter.setText(this.firstText, imagesListIndex0);
            TextViewBindingAdapter.setText(this.secondText, imagesListIndex9);
            TextViewBindingAdapter.setText(this.thirdText, imagesListIndex1);
            TextViewBindingAdapter.setText(this.fourthText, imagesListIndex2);
            TextViewBindingAdapter.setText(this.fifthText, imagesListIndex3);
            TextViewBindingAdapter.setText(this.sixthText, imagesListIndex4);
            TextViewBindingAdapter.setText(this.seventhText, imagesListIndex5);
            TextViewBindingAdapter.setText(this.eighthText, imagesListIndex6);
            TextViewBindingAdapter.setText(this.ninthText, imagesListIndex7);
            TextViewBindingAdapter.setText(this.tenthText, imagesListIndex8);
        }
    }

    static {
        // Slot numbers 11 and 12 must match the indexes the constructor casts to ImageView and
        // ViewFlipper.
        viewIdMap.put(R.id.detailImage, 11);
        viewIdMap.put(R.id.flipper, 12);
    }
}
