/*
 * Holds the state of the For You feed and builds its first screen. refresh resets paging and asks
 * dataSource.fetchForYou for seven lists. Its callback lays them out in a fixed order as ads,
 * headers, article rows, load-more links and an optional notification row, then publishes the
 * result through articles. Later pages are fetched by RefreshRunnable and merged by
 * AppendArticlesAction, which read and write page, lastPageReached and the LiveData fields here. A
 * failed refresh replaces the whole list with a single no-connection row.
 */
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

public final class ForYouViewModel extends ViewModel {
    /**
     * Set by both error handlers. refresh clears hasError but leaves the last error in place.
     */
    public ErrorInfo error;
    public boolean hasError;
    /**
     * Set only by AppendArticlesAction from a page response and reset by refresh. RefreshRunnable
     * stops requesting pages once it is true.
     */
    public boolean lastPageReached;
    /**
     * The next page number sent to fetchCategory. refresh resets it to 2, and AppendArticlesAction
     * adds one for each response.
     */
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
        // Each read-only view is the same object as its mutable field, so a value set on one is
        // seen through the other.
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
        // Numbers the trending rows. A new counter is made for each refresh, so numbering restarts
        // at 1, but every run of the success callback below shares it.
        final Ref.IntRef counter = new Ref.IntRef();
        counter.element = 1;
        this.loadingLiveData.setValue(Boolean.TRUE);
        this.articleBuffer.clear();
        this.page = 2;
        this.lastPageReached = false;
        // errorState is left as it is here; RefreshRunnable sets it to false before each page
        // request.
        if (this.hasError) {
            this.hasError = false;
        }
        this.dataSource.fetchForYou(new Function7<List<? extends ViewItem.Headline>, List<? extends ViewItem.ArticleListTrending>, List<? extends ViewItem.Video>, List<? extends ViewItem.Interest>, List<? extends ViewItem.Recommendation>, List<? extends ViewItem.ArticleListOneLine>, Boolean, Unit>() {
            @Override
            public Unit invoke(List<? extends ViewItem.Headline> headlines, List<? extends ViewItem.ArticleListTrending> trending, List<? extends ViewItem.Video> videos, List<? extends ViewItem.Interest> interests, List<? extends ViewItem.Recommendation> recommendations, List<? extends ViewItem.ArticleListOneLine> moreArticles, Boolean lastPage) {
                ArrayList<ViewItem> rows = new ArrayList<>();
                rows.add(new ViewItem.DfpAd("/00000000/Example_app/Android/Top/index"));
                rows.add(new ViewItem.Header("Top Stories", false));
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
                        // two-line rows, and the rest become one-line rows. For example, five
                        // headlines give one Headline, two two-line rows and two one-line rows.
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
                        results.add(Boolean.valueOf(rows.add(item)));
                        i = n;
                    }
                }
                rows.add(new ViewItem.Loadmore("loadmore_topstories", "Lihat Semua Editorial Top Stories"));
                rows.add(new ViewItem.Header("Trending", false));
                if (trending != null) {
                    ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(trending, 10));
                    int i = 0;
                    for (final Object next : trending) {
                        final int n = i + 1;
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // For example, three entries get the labels "1", "2" and "3". Each entry
                        // is rebuilt with its label in front of its copied title, url, image,
                        // thumb, channel, date and articleUrl.
                        final ViewItem.ArticleListTrending entry = (ViewItem.ArticleListTrending)next;
                        // Trending entries are numbered from 1 in order of appearance
                        results.add(Boolean.valueOf(rows.add(new ViewItem.ArticleListTrending(String.valueOf(counter.element++), entry.title, entry.url, entry.image, entry.thumb, entry.channel, entry.date, entry.articleUrl))));
                        i = n;
                    }
                }
                rows.add(new ViewItem.Loadmore("loadmore_trending", "Lihat Semua Trending"));
                SharedPreferences preferences = AppPrefs.preferences;
                // AppPrefs.preferences must be initialized before this callback runs; otherwise
                // UninitializedPropertyAccessException is thrown from inside it.
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                // The notification row appears only while notificationstatus is false or has never
                // been saved.
                if (!preferences.getBoolean("notificationstatus", false)) {
                    rows.add(new ViewItem.Notification(0, 1));
                }
                rows.add(new ViewItem.Header("Video", true));
                if (videos != null) {
                    // All videos go into one VideoList row, however many there are. A null list
                    // leaves the header with no row under it.
                    rows.add(new ViewItem.VideoList((List) videos));
                }
                rows.add(new ViewItem.Header("Sesuai Minatmu", true));
                if (interests != null) {
                    ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(interests, 10));
                    int i = 0;
                    for (final Object next : interests) {
                        final int n = i + 1;
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        final ViewItem.Interest interest = (ViewItem.Interest)next;
                        boolean added;
                        // Interests follow the same pattern as headlines, except that the first is
                        // rebuilt as a new Headline from its fields.
                        if (i == 0) {
                            added = rows.add(new ViewItem.Headline(interest.title, interest.url, interest.image, interest.thumb, interest.channel, interest.date, interest.articleUrl));
                        }
                        else if (i != 1 && i != 2) {
                            added = rows.add(new ViewItem.ArticleListOneLine(interest.title, interest.url, interest.image, interest.thumb, interest.channel, interest.date, interest.articleUrl));
                        }
                        else {
                            added = rows.add(new ViewItem.ArticleListTwoLines(interest.title, interest.url, interest.image, interest.thumb, interest.channel, interest.date, interest.articleUrl));
                        }
                        results.add(Boolean.valueOf(added));
                        i = n;
                    }
                }
                rows.add(new ViewItem.Header("Mungkin Kamu Sukai Ini", true));
                if (recommendations != null) {
                    // Like the videos, all recommendations become a single row.
                    rows.add(new ViewItem.RecommendationList((List) recommendations));
                }
                rows.add(new ViewItem.Loadmore("loadmore_recommendation", "Lihat Semua"));
                if (moreArticles != null) {
                    ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(moreArticles, 10));
                    int i = 0;
                    for (final Object next : moreArticles) {
                        final int n = i + 1;
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ViewItem item = (ViewItem.ArticleListOneLine)next;
                        // Among the first ten items, an ad goes before the fourth and replaces the ninth
                        if (i < 10) {
                            // n is one-based, unlike the checks in AppendArticlesAction. For
                            // example, 10 items give 11 rows: 9 articles and 2 ads, with the ninth
                            // article dropped.
                            if (n == 4) {
                                rows.add(new ViewItem.DfpAd("/00000000/Example_app/Android/Middle/index"));
                            }
                            if (n == 9) {
                                item = new ViewItem.DfpAd("/00000000/Example_app/Android/Middle_2");
                            }
                        }
                        results.add(Boolean.valueOf(rows.add(item)));
                        i = n;
                    }
                }
                // A null lastPage counts as not last and adds the Loading row, which
                // AppendArticlesAction keeps at the end. lastPage is not copied into
                // lastPageReached here, so that flag stays false after a refresh.
                if (!Intrinsics.areEqual(lastPage, Boolean.TRUE)) {
                    rows.add(new ViewItem.Loading(0, 1));
                }
                // These setValue calls run on whatever thread fetchForYou calls back on, and
                // MutableLiveData.setValue requires the main thread.
                ForYouViewModel.this.articles.setValue(rows);
                ForYouViewModel.this.loadingLiveData.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }, new Function1<ErrorInfo, Unit>() {
            @Override
            public Unit invoke(ErrorInfo errorInfo) {
                Intrinsics.checkNotNullParameter(errorInfo, "error");
                // The error list replaces every row, including rows from earlier pages. errorState
                // is not raised here; only hasError and error record the failure.
                final ArrayList<ViewItem> list = new ArrayList<ViewItem>();
                list.add(new ViewItem.NoConnection(0, 1));
                ForYouViewModel.this.hasError = true;
                Intrinsics.checkNotNullParameter(errorInfo, "<set-?>");
                ForYouViewModel.this.error = errorInfo;
                ForYouViewModel.this.articles.setValue(list);
                ForYouViewModel.this.loadingLiveData.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        });
    }
}
