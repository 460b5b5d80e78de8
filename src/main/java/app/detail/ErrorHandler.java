/*
 * Handles a failed detail load in fixed steps: it marks the view model as errored, stores the
 * error, and publishes the captured item list as the current items. It then turns loading off and
 * increments the article count through a static view model helper.
 */
package app.detail;

import app.error.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ErrorHandler extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
   public final List items;
   public final DetailCallback owner;

   public ErrorHandler(DetailCallback owner, List items) {
      super(1);
      this.owner = owner;
      this.items = items;
   }

   @Override
   public Unit invoke(ErrorInfo error) {
      this.owner.viewModel.setHasError(true);
      this.owner.viewModel.setLastError(error);
      this.owner.viewModel.getItemsState().setValue(this.items);
      this.owner.viewModel.getLoadingState().setValue(false);
      DetailViewModel.incrementArticleCount(this.owner.viewModel);
      return Unit.INSTANCE;
   }
}
