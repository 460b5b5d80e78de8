/*
 * Binds a recommendation-list row by filling its nested horizontal RecyclerView with an
 * ArticleListAdapter over that row's recommendations. The grid gets at most three spans, so a
 * small list uses one span per item. Taps on the inner tiles reach the fragment through that
 * adapter.
 */
package app.foryou.holder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.foryou.repo.ViewItem;

import com.grid.official.R;
import com.grid.official.foryou.ForYouFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleGridViewHolder extends ForYouItemHolder {
    public final ForYouFragment fragment;
    public final View root;

    public ArticleGridViewHolder(ForYouFragment forYouFragment, View view) {
        super(view);
        Intrinsics.checkNotNullParameter(forYouFragment, "fragment");
        Intrinsics.checkNotNullParameter(view, "view");
        this.fragment = forYouFragment;
        this.root = view;
    }

    @Override
    public void bind(ViewItem viewItem) {
        Intrinsics.checkNotNullParameter(viewItem, "data");
        Integer size = null;
        ViewItem.RecommendationList recommendationList = viewItem instanceof ViewItem.RecommendationList ? (ViewItem.RecommendationList) viewItem : null;
        View view = this.itemView;
        if (recommendationList != null) {
            List<ViewItem.Recommendation> list = recommendationList.recommendationList;
            if (list != null) {
                size = list.size();
            }
        }
        // Throws when the item is not a RecommendationList or its list is null, so the later uses
        // of recommendationList are reached only with a list.
        Intrinsics.checkNotNull(size);
        // Caps spans at three: a list of 2 gives 2 spans, and a list of 7 gives 3.
        int spanCount = size.intValue() < 3 ? recommendationList.recommendationList.size() : 3;
        RecyclerView recyclerView = view.findViewById(R.id.horizontalRecyclerview);
        // Horizontal, so spans are rows and items flow across columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this.fragment.getContext(), spanCount, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new ArticleListAdapter(this.fragment, recommendationList.recommendationList));
    }

    @Override
    public void unbind() {
    }
}
