/*
 * Supplies the view model factory that ModuleDefinition case 8 registers after a single FeedSource
 * entry. The module is kept from construction, and the FeedSource lookup runs only inside invoke.
 * So the FeedSource entry only has to exist by the time a view model is first requested. Each call
 * builds a new VideoListViewModel.
 */
package app.core;

import app.video.list.VideoListViewModel;
import app.feed.remote.FeedSource;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.EmptyParameterDefinition;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a VideoListViewModel around whatever module.koinContext.instanceRegistry.resolve returns
 * for the FeedSource class key.
 */
public final class ActivityProviderFactory extends Lambda<VideoListViewModel> implements Function1<ParameterList, VideoListViewModel> {
    public final ModuleDefinition module;

    public ActivityProviderFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public VideoListViewModel invoke(ParameterList receiver) {
        Intrinsics.checkNotNullParameter(receiver, "it");
        // The request carries an empty name and EmptyParameterDefinition, so nothing from the
        // receiver reaches the FeedSource lookup; a result of another type fails at the cast.
        return new VideoListViewModel((FeedSource) module.koinContext.instanceRegistry.resolve(new InstanceRequest("",
                Reflection.getOrCreateKotlinClass(FeedSource.class), null, EmptyParameterDefinition.INSTANCE)));
    }
}
