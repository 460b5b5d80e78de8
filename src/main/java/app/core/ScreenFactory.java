/*
 * Builds an ArticleListViewModel with a new ArticleRepository on every call, for the factory that
 * ModuleDefinition case 0 registers. The receiver is null-checked but otherwise unused. No lookup
 * through Koin is made, so successive view models do not share a repository.
 */
package app.core;

import app.articlelist.ArticleListViewModel;
import app.articlelist.data.ArticleRepository;

import org.koin.core.parameter.ParameterList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScreenFactory extends Lambda<ArticleListViewModel> implements Function1<ParameterList, ArticleListViewModel> {
    public static final ScreenFactory INSTANCE = new ScreenFactory();

    public ScreenFactory() {
        super(1);
    }

    @Override
    public ArticleListViewModel invoke(ParameterList receiver) {
        Intrinsics.checkNotNullParameter(receiver, "it");
        return new ArticleListViewModel(new ArticleRepository());
    }
}
