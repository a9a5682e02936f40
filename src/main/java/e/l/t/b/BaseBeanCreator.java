/*
 * Parcelable creator that rebuilds a BaseBean through its Parcel constructor and allocates
 * BaseBean arrays of the requested size.
 */
package e.l.t.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.hikvision.survey.bean.BaseBean;

public final class BaseBeanCreator implements Parcelable.Creator<BaseBean> {

    @Override
    public BaseBean createFromParcel(Parcel in) {
        return new BaseBean(in);
    }

    @Override
    public BaseBean[] newArray(int size) {
        return new BaseBean[size];
    }
}
