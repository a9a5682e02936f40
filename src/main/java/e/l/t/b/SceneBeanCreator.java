/*
 * Parcelable creator that rebuilds a SceneBean through its Parcel constructor and allocates
 * SceneBean arrays of the requested size.
 */
package e.l.t.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.hikvision.survey.bean.SceneBean;

public final class SceneBeanCreator implements Parcelable.Creator<SceneBean> {

    @Override
    public SceneBean createFromParcel(Parcel in) {
        return new SceneBean(in);
    }

    @Override
    public SceneBean[] newArray(int size) {
        return new SceneBean[size];
    }
}
