/*
 * Holds the guideline, round avatar image and name text of a post author header, plus the bindable
 * user bean that subclasses read when they fill those views. The view fields are final and set
 * once by the constructor.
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

public abstract class PostDetailUserBaseBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final RoundImageView ivAvatar;

    @NonNull
    public final TextView tvName;

    @Bindable
    public PostDetailUserBean userBean;

    public PostDetailUserBaseBinding(Object binds, View root, int dataBindingComponent, Guideline guideline, RoundImageView ivAvatar, TextView tvName) {
        super(binds, root, dataBindingComponent);
        this.guideline = guideline;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
    }
}
