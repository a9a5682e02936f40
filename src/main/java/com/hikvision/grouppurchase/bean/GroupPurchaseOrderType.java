/*
 * Maps integer group-purchase order codes 0 to 3 to GroupPurchaseOrderStatus constants and defines
 * an annotation for marking fields or parameters.
 */
package com.hikvision.grouppurchase.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class GroupPurchaseOrderType
{
    public static final int         GROUPINGID        = 0;
    public static final int         GROUPEDID         = 1;
    public static final int         GROUPMAKESUREID   = 2;
    public static final int         GROUPNONE         = 3;

    public static GroupPurchaseOrderStatus getStatus(int groupPurchaseOrderStatus)
    {
        // Stays null for any code outside 0 to 3, so callers get null rather than an exception.
        // For example, getStatus(7) returns null, while getStatus(1) returns GROUPED.
        GroupPurchaseOrderStatus status = null;
        switch (groupPurchaseOrderStatus)
        {
        case GROUPINGID:
            status = GroupPurchaseOrderStatus.GROUPING;
            break;
        case GROUPEDID:
            status = GroupPurchaseOrderStatus.GROUPED;
            break;
        case GROUPMAKESUREID:
            status = GroupPurchaseOrderStatus.GROUPMAKESURE;
            break;
        case GROUPNONE:
            status = GroupPurchaseOrderStatus.GROUPNONE;
            break;
        default:
            break;
        }
        return status;
    }

    /**
     * SOURCE retention discards this annotation after compilation, so reflection cannot see it at
     * run time. It has no members, so it only labels fields and parameters.
     */
    @Target({ ElementType.PARAMETER, ElementType.FIELD })
    @Retention(RetentionPolicy.SOURCE)
    public @interface GroupPurchaseOrderStatusAnnotation
    {

    }
}
