package app.core;

import app.articlelist.ArticleListViewModel;
import app.articlelist.data.ArticleRepository;

import org.koin.core.parameter.ParameterList;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Returns a new ArticleListViewModel with its own new ArticleRepository on every call; nothing is
 * looked up.
 */
public final class ScreenFactory extends g_2 implements j.p.a.l_2<ParameterList, ArticleListViewModel> {
    public static final ScreenFactory INSTANCE = new ScreenFactory();

    public ScreenFactory() {
        super(1);
    }

    @Override
    public ArticleListViewModel d(ParameterList receiver) {
        Intrinsics.checkNotNullParameter((ParameterList) receiver, "it");
        return new ArticleListViewModel(new ArticleRepository());
    }
}
