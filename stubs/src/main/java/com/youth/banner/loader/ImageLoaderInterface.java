// Stand-in for the youth Banner widget library 1.4.x (not served by Maven Central): how a banner page view is made and filled.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
