/*
 * Keeps the table and one row of an order detail table along with the bindable order.
 * OrderDetailTableBindingImpl fills the table's text cells from that order.
 */
package app.grouppurchase.databinding;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.grouppurchase.bean.GroupPurchaseOrderDetailVo;

public abstract class OrderDetailTableBinding extends ViewDataBinding {

    @Bindable
    public GroupPurchaseOrderDetailVo mOrder;

    @NonNull
    public final TableLayout table;

    @NonNull
    public final TableRow row;

    /**
     * Stores the table and row as given. The subclass passes the table from slot 0 and the row
     * from slot 4.
     */
    public OrderDetailTableBinding(Object bindingComponent, View root, int localFieldCount, TableLayout table, TableRow row) {
        super(bindingComponent, root, localFieldCount);
        this.table = table;
        this.row = row;
    }

    public abstract void setOrder(@Nullable GroupPurchaseOrderDetailVo order);
}
