/*
 * Parcelable creator that rebuilds a GroupBean through its Parcel constructor and allocates
 * GroupBean arrays of the requested size.
 */
package e.l.t.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.hikvision.survey.bean.GroupBean;

public final class GroupBeanCreator implements Parcelable.Creator<GroupBean> {

    @Override
    public GroupBean createFromParcel(Parcel in) {
        return new GroupBean(in);
    }

    @Override
    public GroupBean[] newArray(int size) {
        return new GroupBean[size];
    }
}
