/*
 * Gives code that holds only this abstract type access to a review screen's approve and reject
 * buttons, its header bar and the bound review status; how a new status reaches the views is left
 * to the implementing subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.view.HikButton;
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.security.support.b2b.bean.ReviewStatusBean;

/**
 * Review status associated binding.
 */
public abstract class AbstractReviewStatusBinding extends ViewDataBinding {
    public AbstractReviewStatusBinding(final Object bindingComponent, final View root, final int localFieldCount,
    							  	   final HikButton rejectButton, final HikButton approveButton,
    							  	   final AppHeaderBar headerBar) {
        super(bindingComponent, root, localFieldCount);
        this.rejectButton = rejectButton;
        this.approveButton = approveButton;
        this.headerBar = headerBar;
    }

    @NonNull
    public final HikButton rejectButton;
    @NonNull
    public final HikButton approveButton;
    @NonNull
    public final AppHeaderBar headerBar;

    @Bindable
    public ReviewStatusBean reviewStatus;


    /**
     * Abstract, so each layout binding applies a new status in its own way; null is allowed by the
     * contract.
     */
    public abstract void setReviewStatus(@Nullable ReviewStatusBean reviewStatus);

    /**
     * Returns whatever was last stored in reviewStatus, or null before any status is set.
     */
    @Nullable
    public ReviewStatusBean getReviewStatus() {
        return reviewStatus;
    }

}
