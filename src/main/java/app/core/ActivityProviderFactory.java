package app.core;

import app.video.list.VideoListViewModel;
import app.feed.remote.FeedSource;

import org.koin.core.parameter.ParameterList;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.EmptyParameterDefinition;
import org.koin.dsl.context.ModuleDefinition;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Builds a VideoListViewModel around whatever module.koinContext.instanceRegistry.resolve returns for the FeedSource class key.
 */
public final class ActivityProviderFactory extends g_2 implements j.p.a.l_2<ParameterList, VideoListViewModel> {
    public final ModuleDefinition module;

    public ActivityProviderFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public VideoListViewModel d(ParameterList receiver) {
        Intrinsics.checkNotNullParameter((ParameterList) receiver, "it");
        // If that lookup returns another type, this cast throws ClassCastException.
        return new VideoListViewModel((FeedSource) module.koinContext.instanceRegistry.resolve(new InstanceRequest("",
                j.p.b.j_2.a(FeedSource.class), null, EmptyParameterDefinition.INSTANCE)));
    }
}
