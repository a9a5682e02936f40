/*
 * Parcelable creator for SceneTemplateBean. It reads an instance back by handing the parcel to the
 * class's Parcel constructor, and allocates arrays of the requested size.
 */
package e.l.t.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.hikvision.survey.bean.SceneTemplateBean;

public final class SceneTemplateBeanCreator implements Parcelable.Creator<SceneTemplateBean> {

    @Override
    public SceneTemplateBean createFromParcel(Parcel in) {
        return new SceneTemplateBean(in);
    }

    @Override
    public SceneTemplateBean[] newArray(int size) {
        return new SceneTemplateBean[size];
    }
}
