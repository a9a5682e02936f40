/*
 * Parcelable creator that rebuilds an ItemBean through its Parcel constructor and allocates
 * ItemBean arrays of the requested size.
 */
package e.l.t.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.hikvision.survey.bean.ItemBean;

public final class ItemBeanCreator implements Parcelable.Creator<ItemBean> {

    @Override
    public ItemBean createFromParcel(Parcel in) {
        return new ItemBean(in);
    }

    @Override
    public ItemBean[] newArray(int size) {
        return new ItemBean[size];
    }
}
