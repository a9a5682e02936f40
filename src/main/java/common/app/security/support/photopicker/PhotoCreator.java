/*
 * Rebuilds a Photo from a Parcel through Photo's Parcel constructor, and makes typed Photo arrays
 * for Android's parcel machinery.
 */
package common.app.security.support.photopicker;

import android.os.Parcel;
import android.os.Parcelable;

import com.hikvision.security.support.takephoto.Photo;

public final class PhotoCreator implements Parcelable.Creator<Photo> {

    @Override
    public Photo createFromParcel(Parcel in) {
        return new Photo(in);
    }

    @Override
    public Photo[] newArray(int size) {
        return new Photo[size];
    }
}
