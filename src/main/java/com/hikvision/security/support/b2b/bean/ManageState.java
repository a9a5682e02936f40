/*
 * Holds the state of the cart list's manage bar for data binding. Each getter is @Bindable, and
 * each setter stores its value and then calls notifyPropertyChanged with a fixed id. Bound views
 * therefore refresh after every set, even when the value is unchanged.
 */
package com.hikvision.security.support.b2b.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.util3.MoneyFormatter;

/**
 * The cart list's manage bar: edit label, select-all icon, count, total and loading state. Each
 * setter notifies its binding id (see ManageBinding.onStateChanged).
 */
public class ManageState extends BaseObservable {
    public String edit;
    public int drawable;
    public int selectNum;
    public boolean manage;
    public double totalPrice;
    public boolean loading;

    @Bindable
    public String getEdit() {
        return edit;
    }

    public void setEdit(String edit) {
        this.edit = edit;
        notifyPropertyChanged(44);
    }

    @Bindable
    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
        // The same id 41 that ProductDetail.SkusBean.setDrawable notifies.
        notifyPropertyChanged(41);
    }

    @Bindable
    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
        notifyPropertyChanged(66);
    }

    @Bindable
    public boolean isManage() {
        return manage;
    }

    public void setManage(boolean manage) {
        this.manage = manage;
        notifyPropertyChanged(85);
    }

    /**
     * Returns text, not the stored double: totalPrice goes through MoneyFormatter.formatMoney on
     * each read. The setter takes a number while bindings receive the formatted string.
     */
    @Bindable
    public String getTotalPrice() {
        return MoneyFormatter.formatMoney(totalPrice);
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
        notifyPropertyChanged(59);
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(48);
    }
}
