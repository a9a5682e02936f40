/*
 * Keeps a search text field in step with an observable SearchManage object: the field's text
 * follows its name and its visibility follows its show flag. setManage() registers the object for
 * change callbacks and raises bit 0x1, and onChangeManage() turns property callbacks into bits
 * 0x1, 0x2 or 0x4. executeBindings() then swaps the bits out under the lock and rewrites only the
 * parts whose masks they hit. The views are written on rebind, not during the setter call itself.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.SearchManage;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchManageBinding extends SearchBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.toolbar, 2);
        VIEWS_WITH_IDS.put(R.id.img_back, 3);
        VIEWS_WITH_IDS.put(R.id.textView4, 4);
        VIEWS_WITH_IDS.put(R.id.separator, 5);
        VIEWS_WITH_IDS.put(R.id.edit_search_clear, 6);
        VIEWS_WITH_IDS.put(R.id.edit_659, 7);
        VIEWS_WITH_IDS.put(R.id.history_fragment_container, 8);
        VIEWS_WITH_IDS.put(R.id.info_fragment_container, 9);
        VIEWS_WITH_IDS.put(R.id.ll_topcontainer, 10);
    }

    /**
     * Bit 0x1 means the manage object itself changed, 0x2 name, 0x4 show, 0x8 a full rebind;
     * starting at -1 marks every bit dirty until invalidateAll() runs.
     */
    public long dirtyFlags = -1;

    public SearchManageBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }
    public SearchManageBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One observed local field: the SearchManage that setManage() registers in slot 0.
        super(component, root, 1
                , (DrawerLayout) bindings[0]
                , (FrameLayout) bindings[8]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[10]
                , (RelativeLayout) bindings[2]
                , (RecyclerView) bindings[9]
                , (EditText) bindings[7]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[4]
                , (EditText) bindings[1]
                );
        this.drawerLayout.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit; it falls inside both the 0xb and 0xd masks in executeBindings(), so
            // the first pass writes both the text and the visibility.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 63 is the variable id matched for the manage object, and it is also the id passed to
        // notifyPropertyChanged() in setManage().
        if (63 == variableId) {
            setManage((SearchManage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setManage(@Nullable SearchManage Manage) {
        // Registers the new object as observed local field 0 so its property changes arrive in
        // onFieldChange(); this runs before the field is stored.
        updateRegistration(0, Manage);
        this.mSearchManage = Manage;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change, then a rebind is scheduled to apply bit
        // 0x1.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeManage((SearchManage) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeManage(SearchManage Manage, int fieldId) {
        // Field id 0 reports a change of the whole object; bit 0x1 sits in both masks, so the text
        // and the visibility are both rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // name changed
        else if (fieldId == 52) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        // show changed
        else if (fieldId == 60) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        // Returning false for any other property tells the caller that no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a change that arrives while the views are being
            // written sets fresh bits and gets its own pass.
            this.dirtyFlags = 0;
        }
        int manageShowViewVISIBLEViewGONE = 0;
        java.lang.String manageName = null;
        boolean manageShow = false;
        SearchManage manage = mSearchManage;

        // Mask 0xf covers bits 0x1 through 0x8. The inner masks split them: 0xd (0x1, 0x4, 0x8)
        // for visibility and 0xb (0x1, 0x2, 0x8) for text.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // With no manage object the defaults stand: show stays false, so the field is
                    // set to GONE, and the name stays null.
                    if (manage != null) {
                        // read manage.show
                        manageShow = manage.getShow();
                    }
                // The 0x10 and 0x20 bits record which branch was taken, in the local copy only;
                // they never reach the stored flags.
                if((dirtyFlags & 0xdL) != 0) {
                    if(manageShow) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read manage.show ? View.VISIBLE : View.GONE
                    manageShowViewVISIBLEViewGONE = ((manageShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (manage != null) {
                        // read manage.name
                        manageName = manage.getName();
                    }
            }
        }
        // Example: flags of 0x4 from a show change hit mask 0xd but not 0xb, so only the
        // visibility is rewritten and the text is left as it is.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.searchInput, manageName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.searchInput.setVisibility(manageShowViewVISIBLEViewGONE);
        }
    }
}
