package app.core;

import app.articlelist.ArticleListViewModel;
import app.articlelist.data.ArticleRepository;

import f.a.a.e.a;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Returns a new ArticleListViewModel with its own new ArticleRepository on every call; nothing is
 * looked up.
 */
public final class ScreenFactory extends g_2 implements j.p.a.l_2<a, ArticleListViewModel> {
    public static final ScreenFactory INSTANCE = new ScreenFactory();

    public ScreenFactory() {
        super(1);
    }

    @Override
    public ArticleListViewModel d(a receiver) {
        Intrinsics.checkNotNullParameter((a) receiver, "it");
        return new ArticleListViewModel(new ArticleRepository());
    }
}
