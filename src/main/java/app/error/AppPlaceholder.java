/*
 * An empty AppGlideModule subclass, so Glide runs with the module's default behaviour.
 */
package app.error;

import com.bumptech.glide.module.AppGlideModule;

public final class AppPlaceholder extends AppGlideModule {}
