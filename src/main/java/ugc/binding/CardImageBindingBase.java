/*
 * Holds the five child views of the card layout as final fields, filled once from the subclass
 * constructor, and passes localFieldCount straight to ViewDataBinding.
 */
package ugc.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.widget.RoundImageView;
import androidx.cardview.widget.CardView;

public abstract class CardImageBindingBase extends ViewDataBinding {


    @NonNull
    public final CardView card;
    @NonNull
    public final View divider;
    @NonNull
    public final RoundImageView cardImage;
    @NonNull
    public final RoundImageView rivAvatar;
    @NonNull
    public final TextView tvTitle;

    /**
     * The argument order differs from the subclass's bindings indices; for example, the divider
     * comes second here but from index 4 there.
     */
    public CardImageBindingBase(Object bindingComponent, View root, int localFieldCount, CardView card, View divider, RoundImageView cardImage, RoundImageView rivAvatar, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.divider = divider;
        this.cardImage = cardImage;
        this.rivAvatar = rivAvatar;
        this.tvTitle = tvTitle;
    }


}
