/*
 * Fetches article items for a URL from ArticleListSource and publishes the outcome through
 * LiveData. loadArticles sets loading to true and hands two callbacks to fetchArticles. On success
 * the received items are copied into a new list and posted as articles. On failure the list
 * becomes a single no-connection item, and hasError and lastError are set. Either path then sets
 * loading back to false.
 */
package app.articlelist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.articlelist.data.ArticleListItem;
import app.articlelist.data.ArticleListSource;
import app.error.ErrorInfo;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ArticleListViewModel extends ViewModel {
   public final MutableLiveData<Boolean> loadingState = new MutableLiveData();
   public final MutableLiveData<List<ArticleListItem>> articlesState = new MutableLiveData();
   public final MutableLiveData<Boolean> errorState = new MutableLiveData();
   /**
    * Cleared at the start of each load and set only by the failure callback.
    */
   public boolean hasError;
   /**
    * ErrorInfo of the most recent failure; a later successful load leaves it in place.
    */
   public ErrorInfo lastError;
   public final ArticleListSource dataSource;
   /**
    * loading, articles and error refer to the same objects as the three state fields. articles is
    * typed as LiveData, so holders of it see no setter.
    */
   @NotNull
   public final MutableLiveData<Boolean> loading;
   @NotNull
   public final LiveData<List<ArticleListItem>> articles;
   @NotNull
   public final MutableLiveData<Boolean> error;

   public final void loadArticles(@NotNull String url) {
      this.loadingState.setValue(true);
      // A reload therefore reports no error until its own failure callback runs.
      if (this.hasError) {
         this.hasError = false;
      }

      ArticleListSource source = this.dataSource;

      class OnArticlesLoaded extends Lambda<Unit> implements Function1<List<? extends ArticleListItem.ArticleItem>, Unit> {
         /**
          * Uses setValue, so fetchArticles must invoke this callback, and the failure one, on the
          * main thread.
          */
         public Unit invoke(List<? extends ArticleListItem.ArticleItem> loaded) {
            Iterable<? extends ArticleListItem.ArticleItem> source = loaded;
            ArrayList<ArticleListItem> items = new ArrayList<>();
            // A null list posts an empty list rather than null, so observers get zero rows.
            if (source != null) {
               Collection<Boolean> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));

               for (Iterator<? extends ArticleListItem.ArticleItem> iterator = source.iterator(); iterator.hasNext(); ) {
                  ArticleListItem.ArticleItem item = iterator.next();
                  boolean added = items.add(item);
                  results.add(added);
               }
            }

            // articles is set before loading goes false, so an observer reacting to false can
            // already read the new list.
            ArticleListViewModel.this.articlesState.setValue(items);
            ArticleListViewModel.this.loadingState.setValue(false);
            return Unit.INSTANCE;
         }

         public OnArticlesLoaded() {
            super(1);
         }
      }

      class OnLoadFailed extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
         public Unit invoke(ErrorInfo error) {
            ArrayList<ArticleListItem> items = new ArrayList<>();
            // Replaces any earlier articles, so after a failure the screen shows this one row.
            items.add(new ArticleListItem.NoConnectionItem(0, 1));
            ArticleListViewModel.this.articlesState.setValue(items);
            ArticleListViewModel.this.loadingState.setValue(false);
            ArticleListViewModel.this.hasError = true;
            ArticleListViewModel.this.lastError = error;
            return Unit.INSTANCE;
         }

         OnLoadFailed() {
            super(1);
         }
      }

      source.fetchArticles(url, new OnArticlesLoaded(), (Function1)(new OnLoadFailed()));
   }

   public ArticleListViewModel(@NotNull ArticleListSource dataSource) {
      super();
      this.dataSource = dataSource;
      this.loading = this.loadingState;
      this.articles = (LiveData)this.articlesState;
      this.error = this.errorState;
   }
}
