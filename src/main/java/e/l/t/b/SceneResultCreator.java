/*
 * Parcelable creator that rebuilds a SceneResult by passing the parcel to its constructor, and
 * allocates SceneResult arrays of the requested size.
 */
package e.l.t.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.hikvision.survey.bean.SceneResult;

public final class SceneResultCreator implements Parcelable.Creator<SceneResult> {

    @Override
    public SceneResult createFromParcel(Parcel in) {
        return new SceneResult(in);
    }

    @Override
    public SceneResult[] newArray(int size) {
        return new SceneResult[size];
    }
}
