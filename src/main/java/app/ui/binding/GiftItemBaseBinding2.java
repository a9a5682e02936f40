/*
 * Abstract binding base that keeps the gift image, name and points views handed in by a subclass,
 * plus a bindable gift bean field that this class leaves unset.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.integralmall.bean.GiftEntityBean;

public abstract class GiftItemBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView giftImage;
    @NonNull
    public final TextView giftName;
    @NonNull
    public final TextView giftPoints;
    /**
     * Starts null; the constructor does not set it.
     */
    @Bindable
    public GiftEntityBean gift;
    /**
     * Takes views the subclass has already located and stores them in the final fields.
     */
    public GiftItemBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView giftImage
        , TextView giftName
        , TextView giftPoints
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.giftImage = giftImage;
        this.giftName = giftName;
        this.giftPoints = giftPoints;
    }
}
