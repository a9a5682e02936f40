/*
 * Parcelable creator that rebuilds a PointSceneBean by passing the parcel to its constructor, and
 * allocates PointSceneBean arrays of the requested size.
 */
package e.l.t.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.hikvision.survey.bean.PointSceneBean;

public final class PointSceneBeanCreator implements Parcelable.Creator<PointSceneBean> {

    @Override
    public PointSceneBean createFromParcel(Parcel in) {
        return new PointSceneBean(in);
    }

    @Override
    public PointSceneBean[] newArray(int size) {
        return new PointSceneBean[size];
    }
}
