/*
 * Parcelable creator that rebuilds BannerLayoutManager.SavedState from a Parcel through its Parcel
 * constructor and allocates typed arrays of it.
 */
package app.ui.banner;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalsabex.base.ui.banner.BannerLayoutManager;

public final class BannerSavedStateCreator implements Parcelable.Creator<BannerLayoutManager.SavedState> {
   @Override
   public BannerLayoutManager.SavedState createFromParcel(Parcel in) {
      // The order in which fields are read is defined by that constructor.
      return new BannerLayoutManager.SavedState(in);
   }

   @Override
   public BannerLayoutManager.SavedState[] newArray(int size) {
      return new BannerLayoutManager.SavedState[size];
   }
}
