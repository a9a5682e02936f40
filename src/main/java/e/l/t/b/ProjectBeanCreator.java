/*
 * Parcelable creator that rebuilds a ProjectBean by passing the parcel to its constructor, and
 * allocates ProjectBean arrays of the requested size.
 */
package e.l.t.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.hikvision.survey.bean.ProjectBean;

public final class ProjectBeanCreator implements Parcelable.Creator<ProjectBean> {

    @Override
    public ProjectBean createFromParcel(Parcel in) {
        return new ProjectBean(in);
    }

    @Override
    public ProjectBean[] newArray(int size) {
        return new ProjectBean[size];
    }
}
