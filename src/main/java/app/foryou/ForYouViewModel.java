package app.foryou;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import app.error.AppPrefs;
import app.error.ErrorInfo;
import app.foryou.repo.ForYouSource;
import app.foryou.repo.ViewItem;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function7;

import java.util.ArrayList;
import java.util.List;

/**
 * loadingState, articlesLiveData and errorState each refer to the same object as loadingLiveData,
 * articles and errorLiveData.
 */
public final class ForYouViewModel extends ViewModel {
    public ErrorInfo error;
    public boolean hasError;
    public boolean loading;
    public int page;
    public final MutableLiveData<Boolean> loadingLiveData;
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<List<ViewItem>> articles;
    public final LiveData<List<ViewItem>> articlesLiveData;
    public final MutableLiveData<Boolean> errorLiveData;
    public final MutableLiveData<Boolean> errorState;
    public final ForYouSource dataSource;
    public final List<ViewItem.ArticleListOneLine> articleBuffer;

    public ForYouViewModel(ForYouSource forYouSource) {
        super();
        Intrinsics.checkNotNullParameter(forYouSource, "dataSource");
        this.dataSource = forYouSource;
        this.loadingLiveData = new MutableLiveData<>();
        this.loadingState = this.loadingLiveData;
        this.articles = new MutableLiveData<>();
        this.articlesLiveData = this.articles;
        this.errorLiveData = new MutableLiveData<>();
        this.errorState = this.errorLiveData;
        // Page 2 is the first page requested through fetchCategory.
        this.page = 2;
        this.articleBuffer = new ArrayList<>();
    }

    public final void refresh() {
        final Ref.IntRef counter = new Ref.IntRef();
        // The counter is created in every refresh call, so trending numbering starts again at 1
        // each time.
        counter.element = 1;
        this.loadingLiveData.setValue(Boolean.TRUE);
        this.articleBuffer.clear();
        this.page = 2;
        this.loading = false;
        // Only hasError is cleared here. errorState keeps whatever value it had.
        if (this.hasError) {
            this.hasError = false;
        }
        this.dataSource.fetchForYou(new Function7<List<? extends ViewItem.Headline>, List<? extends ViewItem.ArticleListTrending>, List<? extends ViewItem.Video>, List<? extends ViewItem.Interest>, List<? extends ViewItem.Recommendation>, List<? extends ViewItem.ArticleListOneLine>, Boolean, Unit>() {
            @Override
            public Unit invoke(List<? extends ViewItem.Headline> obj, List<? extends ViewItem.ArticleListTrending> obj2, List<? extends ViewItem.Video> obj3, List<? extends ViewItem.Interest> obj4, List<? extends ViewItem.Recommendation> obj5, List<? extends ViewItem.ArticleListOneLine> obj6, Boolean obj7) {
                final Iterable headlines = obj;
                final Iterable trending = obj2;
                final List videos = obj3;
                final Iterable interests = obj4;
                final List recommendations = obj5;
                final Iterable moreArticles = obj6;
                final Boolean bool = obj7;
                ArrayList<ViewItem> arrayList = new ArrayList<>();
                // The section order is fixed: top ad, Top Stories, Trending, an optional
                // notification prompt, Video, interests, recommendations, then more articles.
                arrayList.add(new ViewItem.DfpAd("/00000000/Example_app/Android/Top/index"));
                arrayList.add(new ViewItem.Header("Top Stories", false));
                if (headlines != null) {
                    ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(headlines, 10));
                    int i = 0;
                    for (final Object next : headlines) {
                        final int n = i + 1;
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        final ViewItem.Headline headline = (ViewItem.Headline)next;
                        ViewItem item;
                        // The first headline stays a Headline, the second and third become
                        // two-line rows, and the rest become one-line rows. For example, 5
                        // headlines give 1, 2 and 2 rows of those kinds.
                        if (i != 0) {
                            if (i != 1 && i != 2) {
                                item = new ViewItem.ArticleListOneLine(headline.title, headline.url, headline.image, headline.thumb, headline.channel, headline.date, headline.articleUrl);
                            }
                            else {
                                item = new ViewItem.ArticleListTwoLines(headline.title, headline.url, headline.image, headline.thumb, headline.channel, headline.date, headline.articleUrl);
                            }
                        }
                        else {
                            item = headline;
                        }
                        results.add(Boolean.valueOf(arrayList.add(item)));
                        i = n;
                    }
                }
                arrayList.add(new ViewItem.Loadmore("loadmore_topstories", "Lihat Semua Editorial Top Stories"));
                arrayList.add(new ViewItem.Header("Trending", false));
                if (trending != null) {
                    ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(trending, 10));
                    int i = 0;
                    for (final Object next : trending) {
                        final int n = i + 1;
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        final ViewItem.ArticleListTrending next2 = (ViewItem.ArticleListTrending)next;
                        // Trending entries are numbered from 1 in order of appearance
                        results.add(Boolean.valueOf(arrayList.add(new ViewItem.ArticleListTrending(String.valueOf(counter.element++), next2.title, next2.url, next2.image, next2.thumb, next2.channel, next2.date, next2.articleUrl))));
                        i = n;
                    }
                }
                arrayList.add(new ViewItem.Loadmore("loadmore_trending", "Lihat Semua Trending"));
                SharedPreferences preferences = AppPrefs.preferences;
                // If the preferences have not been set up, this path throws and no list is
                // published.
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                // The prompt is shown while the preference is false or missing.
                if (!preferences.getBoolean("notificationstatus", false)) {
                    arrayList.add(new ViewItem.Notification(0, 1));
                }
                arrayList.add(new ViewItem.Header("Video", true));
                if (videos != null) {
                    arrayList.add(new ViewItem.VideoList(videos));
                }
                arrayList.add(new ViewItem.Header("Sesuai Minatmu", true));
                if (interests != null) {
                    ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(interests, 10));
                    int i2 = 0;
                    for (final Object next3 : interests) {
                        final int n2 = i2 + 1;
                        if (i2 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        final ViewItem.Interest interest = (ViewItem.Interest)next3;
                        boolean added;
                        // Interests follow the headline pattern, except that the first one is
                        // built as a new Headline.
                        if (i2 == 0) {
                            added = arrayList.add(new ViewItem.Headline(interest.title, interest.url, interest.image, interest.thumb, interest.channel, interest.date, interest.articleUrl));
                        }
                        else if (i2 != 1 && i2 != 2) {
                            added = arrayList.add(new ViewItem.ArticleListOneLine(interest.title, interest.url, interest.image, interest.thumb, interest.channel, interest.date, interest.articleUrl));
                        }
                        else {
                            added = arrayList.add(new ViewItem.ArticleListTwoLines(interest.title, interest.url, interest.image, interest.thumb, interest.channel, interest.date, interest.articleUrl));
                        }
                        results.add(Boolean.valueOf(added));
                        i2 = n2;
                    }
                }
                arrayList.add(new ViewItem.Header("Mungkin Kamu Sukai Ini", true));
                if (recommendations != null) {
                    arrayList.add(new ViewItem.RecommendationList(recommendations));
                }
                arrayList.add(new ViewItem.Loadmore("loadmore_recommendation", "Lihat Semua"));
                if (moreArticles != null) {
                    ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(moreArticles, 10));
                    int i3 = 0;
                    for (final Object next4 : moreArticles) {
                        final int n3 = i3 + 1;
                        if (i3 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ViewItem item = (ViewItem.ArticleListOneLine)next4;
                        // Among the first ten items, an ad goes before the fourth and replaces the ninth
                        if (i3 < 10) {
                            // n3 is one-based, unlike the checks in AppendArticlesAction. For
                            // example, 10 items give 11 rows: 9 articles and 2 ads, with the ninth
                            // article dropped.
                            if (n3 == 4) {
                                arrayList.add(new ViewItem.DfpAd("/00000000/Example_app/Android/Middle/index"));
                            }
                            if (n3 == 9) {
                                item = new ViewItem.DfpAd("/00000000/Example_app/Android/Middle_2");
                            }
                        }
                        results.add(Boolean.valueOf(arrayList.add(item)));
                        i3 = n3;
                    }
                }
                // The loading row is added unless the flag is exactly TRUE, so null counts as
                // false. Attaching this row triggers pendingCallback, and later pages are inserted
                // before it.
                if (!Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    arrayList.add(new ViewItem.Loading(0, 1));
                }
                // The list is published before loading is cleared, so observers of loadingState
                // see the rows already in place.
                ForYouViewModel.this.articles.setValue(arrayList);
                ForYouViewModel.this.loadingLiveData.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }, new Function1<ErrorInfo, Unit>() {
            @Override
            public Unit invoke(ErrorInfo obj) {
                final ErrorInfo obj2 = (ErrorInfo)obj;
                Intrinsics.checkNotNullParameter(obj2, "error");
                final ArrayList<ViewItem> list = new ArrayList<ViewItem>();
                list.add(new ViewItem.NoConnection(0, 1));
                final ForYouViewModel viewModel = ForYouViewModel.this;
                viewModel.hasError = true;
                Intrinsics.checkNotNullParameter(obj2, "<set-?>");
                viewModel.error = obj2;
                ForYouViewModel.this.articles.setValue(list);
                ForYouViewModel.this.loadingLiveData.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        });
    }
}
