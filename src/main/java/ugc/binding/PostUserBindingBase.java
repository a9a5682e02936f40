/*
 * Holds the user variable and the three views shared with PostUserBinding, which supplies them
 * from its mapped bindings array at slots 5, 1 and 3.
 */
package ugc.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.widget.RoundImageView;
import com.hikvision.ugc.bean.PostDetailUserBean;

public abstract class PostUserBindingBase extends ViewDataBinding {

    @Bindable
    public PostDetailUserBean user;

    @NonNull
    public final Guideline guideline;
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final TextView nameText;

    public PostUserBindingBase(Object bindingComponent, View root, int localFieldCount, Guideline guideline, RoundImageView avatarImage, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }
}
