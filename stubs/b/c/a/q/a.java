// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.c.a.q;

import com.bumptech.glide.module.AppGlideModule;

/** com.bumptech.glide.module.AppGlideModule under its short name. */
public abstract class a extends AppGlideModule {
}
