package app.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: its generated API is GlideRequests, GlideRequest and GlideOptions in this
 * package. The default Glide configuration is kept.
 */
@GlideModule
public final class AEGlideModule extends AppGlideModule {
}
