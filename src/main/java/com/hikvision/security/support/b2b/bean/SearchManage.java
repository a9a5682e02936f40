/*
 * Observable holder for a name and a show flag. Each setter stores the value and then notifies
 * data-binding listeners with that property's binding id, so bound views refresh.
 */
package com.hikvision.security.support.b2b.bean;

import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

public class SearchManage extends BaseObservable {
    public String name;

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(52);
    }

    public boolean show;

    @Bindable
    public boolean getShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
        notifyPropertyChanged(60);
    }


}
