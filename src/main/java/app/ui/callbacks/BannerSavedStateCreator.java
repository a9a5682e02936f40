/*
 * Parcelable creator that restores banner saved state from a parcel, passing null as the second
 * constructor argument, and allocates arrays of that state.
 */
package app.ui.callbacks;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalsabex.base.ui.widget.BannerLayout;

public final class BannerSavedStateCreator implements Parcelable.Creator<BannerLayout.SavedState> {

    @Override public BannerLayout.SavedState createFromParcel(Parcel source) {
        return new BannerLayout.SavedState(source, null);
    }

    @Override public BannerLayout.SavedState[] newArray(int size) {
        return new BannerLayout.SavedState[size];
    }

}
