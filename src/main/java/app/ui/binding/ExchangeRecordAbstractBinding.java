/*
 * Holds the four view references and the bound row that exchange-record item bindings share. A
 * subclass resolves the views from its inflated layout and passes them to the constructor, which
 * stores each one once in a final field.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.integralmall.bean.ExchangeRecordListBean;
import com.hikvision.security.support.widget.FullGridView;

public abstract class ExchangeRecordAbstractBinding extends ViewDataBinding {

    @NonNull
    public final TextView priceText;
    @NonNull
    public final FullGridView itemGrid;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView dateText;

    /**
     * The row that is currently bound. A subclass assigns it, and its values drive every text and
     * visibility on the item.
     */
    @Bindable
    public ExchangeRecordListBean.DataBean.RowsBean mRow;

    public ExchangeRecordAbstractBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView priceText, FullGridView itemGrid, android.widget.TextView scoreText, android.widget.TextView dateText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceText = priceText;
        this.itemGrid = itemGrid;
        this.scoreText = scoreText;
        this.dateText = dateText;
    }

}
