/*
 * Empty AppGlideModule whose annotation registers the app's Glide module with default options.
 */
package com.nc.lib_coremodel.manage;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyGlideApp extends AppGlideModule {
}
