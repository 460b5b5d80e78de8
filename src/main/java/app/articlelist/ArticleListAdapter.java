/*
 * Shows the article list in a RecyclerView by reading the list held by the fragment's view model
 * on every call, so the adapter keeps no copy of its own. getItemViewType takes each item's view
 * type. onCreateViewHolder maps that number to a layout and holder class. onBindViewHolder binds
 * the item at the position, and onViewRecycled unbinds it.
 */
package app.articlelist;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.articlelist.data.ArticleListItem;
import app.articlelist.viewholder.ArticleTypeFourViewHolder;
import app.articlelist.viewholder.ArticleTypeOneViewHolder;
import app.articlelist.viewholder.ArticleTypeThreeViewHolder;
import app.articlelist.viewholder.ArticleTypeTwoViewHolder;
import app.articlelist.viewholder.BaseArticleViewHolder;
import app.util.AppUtilsKt;

import com.grid.official.R;
import com.grid.official.articlelist.ArticleListFragment;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class ArticleListAdapter extends RecyclerView.Adapter {
   public final ArticleListDiffCallback helper;
   public final ArticleListFragment fragment;

   /**
    * The cast requires every holder made by onCreateViewHolder to extend BaseArticleViewHolder. A
    * null list binds nothing; getItemCount is then 0, so RecyclerView has no position to ask for.
    */
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      BaseArticleViewHolder holder = (BaseArticleViewHolder)viewHolder;
      List items = this.getItems();
      if (items != null) {
         holder.bind((ArticleListItem)items.get(position));
      }

   }

   @NotNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Context context = parent.getContext();
      Object holder;
      // Types 0, 1 and 2 get their own layouts. Any other value, for example 3 or -1, falls to
      // item_error with ArticleTypeThreeViewHolder.
      if (viewType == 0) {
         holder = new ArticleTypeTwoViewHolder(AppUtilsKt.inflate(context, R.layout.item_dfp, parent));
      } else if (viewType == 1) {
         holder = new ArticleTypeFourViewHolder(AppUtilsKt.inflate(context, R.layout.item_fan, parent));
      } else if (viewType == 2) {
         ArticleListFragment fragment = this.fragment;
         // Only this holder type is given the fragment as well as its view.
         holder = new ArticleTypeOneViewHolder(fragment, AppUtilsKt.inflate(context, R.layout.article_list_one_line, parent));
      } else {
         holder = new ArticleTypeThreeViewHolder(AppUtilsKt.inflate(context, R.layout.item_error, parent));
      }

      return (RecyclerView.ViewHolder)holder;
   }

   /**
    * Lets the holder drop what bind set up before the view is reused for another position.
    */
   public void onViewRecycled(@NotNull RecyclerView.ViewHolder holder) {
      ((BaseArticleViewHolder)holder).unbind();
   }

   /**
    * Read fresh on each call, so count, types and bindings always follow the current value. It may
    * be null, and every caller here checks for that.
    */
   public final List<ArticleListItem> getItems() {
      return (List)this.fragment.getViewModel().articles.getValue();
   }

   public ArticleListAdapter(@NotNull ArticleListFragment fragment) {
      super();
      this.fragment = fragment;
      this.helper = new ArticleListDiffCallback();
   }

   public int getItemCount() {
      List items = this.getItems();
      int count;
      if (items != null) {
         count = items.size();
      } else {
         count = 0;
      }

      return count;
   }

   /**
    * A null list or a null item gives type 0, so such a row gets item_dfp and
    * ArticleTypeTwoViewHolder.
    */
   public int getItemViewType(int position) {
      int viewType;
      List items;
      lookup: {
         items = this.getItems();
         if (items != null) {
            ArticleListItem item = (ArticleListItem)items.get(position);
            if (item != null) {
               viewType = item.getViewType();
               break lookup;
            }
         }

         viewType = 0;
      }

      return viewType;
   }
}
