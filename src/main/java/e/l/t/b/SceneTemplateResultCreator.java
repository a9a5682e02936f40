/*
 * Parcelable creator for SceneTemplateResult. It reads an instance back by handing the parcel to
 * the class's Parcel constructor, and allocates typed arrays of the requested size.
 */
package e.l.t.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.hikvision.survey.bean.SceneTemplateResult;

public final class SceneTemplateResultCreator implements Parcelable.Creator<SceneTemplateResult> {

    @Override
    public SceneTemplateResult createFromParcel(Parcel in) {
        return new SceneTemplateResult(in);
    }

    @Override
    public SceneTemplateResult[] newArray(int size) {
        return new SceneTemplateResult[size];
    }
}
