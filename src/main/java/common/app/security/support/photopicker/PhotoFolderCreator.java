/*
 * Parcelable creator for PhotoFolder: each folder is rebuilt by PhotoFolder's Parcel constructor,
 * and newArray returns an empty typed array of the requested size.
 */
package common.app.security.support.photopicker;

import android.os.Parcel;
import android.os.Parcelable;

import com.hikvision.security.support.takephoto.PhotoFolder;

public final class PhotoFolderCreator implements Parcelable.Creator<PhotoFolder> {

    @Override
    public PhotoFolder createFromParcel(Parcel in) {
        return new PhotoFolder(in);
    }

    @Override
    public PhotoFolder[] newArray(int size) {
        return new PhotoFolder[size];
    }
}
