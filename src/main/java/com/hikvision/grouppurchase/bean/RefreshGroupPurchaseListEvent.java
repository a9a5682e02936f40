/*
 * Class with no fields or methods; instances differ only by identity.
 */
package com.hikvision.grouppurchase.bean;

public class RefreshGroupPurchaseListEvent
{

}
