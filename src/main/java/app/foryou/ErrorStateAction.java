/*
 * Handles a failed page request: it raises errorState, sets hasError and keeps the ErrorInfo on
 * the view model. It leaves the article list, the loading flag and page unchanged.
 */
package app.foryou;

import kotlin.jvm.internal.Intrinsics;

import app.error.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorStateAction extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
    public final ForYouViewModel viewModel;

    @Override
    public Unit invoke(ErrorInfo errorInfo) {
        Intrinsics.checkNotNullParameter(errorInfo, "error");
        this.viewModel.errorState.setValue(Boolean.TRUE);
        this.viewModel.hasError = true;
        Intrinsics.checkNotNullParameter(errorInfo, "<set-?>");
        this.viewModel.error = errorInfo;
        return Unit.INSTANCE;
    }

    public ErrorStateAction(ForYouViewModel forYouViewModel) {
        super(1);
        this.viewModel = forYouViewModel;
    }

}
