/*
 * Builds a lookup from GroupPurchaseOrderStatus ordinal to a small case number once, when the
 * class initializes.
 */
package grouppurchase.order;

import com.hikvision.grouppurchase.bean.GroupPurchaseOrderStatus;

/** Case index of each order status, for switches over the status. */
public final class OrderStatusMap {
    /**
     * Sized by the enum's value count and indexed by ordinal; GROUPING through GROUPNONE get 1 to
     * 4, and any constant not set below stays 0.
     */
    public static final int[] $SwitchMap$com$hikvision$grouppurchase$bean$GroupPurchaseOrderStatus = new int[GroupPurchaseOrderStatus.values().length];

    static {
        $SwitchMap$com$hikvision$grouppurchase$bean$GroupPurchaseOrderStatus[GroupPurchaseOrderStatus.GROUPING.ordinal()] = 1;
        $SwitchMap$com$hikvision$grouppurchase$bean$GroupPurchaseOrderStatus[GroupPurchaseOrderStatus.GROUPED.ordinal()] = 2;
        $SwitchMap$com$hikvision$grouppurchase$bean$GroupPurchaseOrderStatus[GroupPurchaseOrderStatus.GROUPMAKESURE.ordinal()] = 3;
        $SwitchMap$com$hikvision$grouppurchase$bean$GroupPurchaseOrderStatus[GroupPurchaseOrderStatus.GROUPNONE.ordinal()] = 4;
    }
}
