/*
 * Declares the header bar, the line view and three text views that a pay-record binding exposes,
 * plus the bindable payRecord; subclasses implement setPayRecord and the binding work.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.b2b.order.bean.PayRecordsBean;

public abstract class PayRecordBinding extends ViewDataBinding  {

        /**
         * executeBindings in PayRecordItemBinding reads this field; set it through setPayRecord so
         * the change is flagged and rebound.
         */
        @Bindable
        public PayRecordsBean payRecord;
        @NonNull
        public final AppHeaderBar headerBar;
        @NonNull
        public final View line;
        @NonNull
        public final TextView pay;
        @NonNull
        public final TextView tvNum;
        @NonNull
        public final TextView tvTime;

    public PayRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppHeaderBar headerBar
        , View line
        , TextView pay
        , TextView tvNum
        , TextView tvTime
        ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.headerBar = headerBar;
            this.line = line;
            this.pay = pay;
            this.tvNum = tvNum;
            this.tvTime = tvTime;
    }
    /**
     * PayRecordItemBinding implements this by storing the record, setting its dirty bit and
     * requesting a rebind.
     */
    public abstract void setPayRecord(@Nullable PayRecordsBean PayRecord);

}
