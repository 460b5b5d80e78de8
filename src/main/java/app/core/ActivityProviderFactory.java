package app.core;

import app.video.list.VideoListViewModel;
import app.feed.remote.FeedSource;

import f.a.a.e.a;
import f.a.a.e.b_2;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Builds a VideoListViewModel around whatever module.f.a.c returns for the FeedSource class key.
 */
public final class ActivityProviderFactory extends g_2 implements j.p.a.l_2<a, VideoListViewModel> {
    public final f.a.d.a.a module;

    public ActivityProviderFactory(f.a.d.a.a module) {
        super(1);
        this.module = module;
    }

    @Override
    public VideoListViewModel d(a receiver) {
        Intrinsics.checkNotNullParameter((a) receiver, "it");
        // If that lookup returns another type, this cast throws ClassCastException.
        return new VideoListViewModel((FeedSource) module.f.a.c(new f.a.a.a.g_2("",
                j.p.b.j_2.a(FeedSource.class), null, b_2.c)));
    }
}
