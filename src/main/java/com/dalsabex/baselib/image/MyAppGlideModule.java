package com.dalsabex.baselib.image;

import com.bumptech.glide.module.AppGlideModule;

/**
 * a simple MyAppGlideModule
 */
public final class MyAppGlideModule extends AppGlideModule {
}
