package app.foryou;

import kotlin.jvm.internal.Intrinsics;

import app.error.ErrorInfo;

import j.p.a.l_2;

/**
 * Handles a failed page fetch. It raises errorState and records the error, leaving the current
 * list as it is.
 */
public final class ErrorStateAction extends j.p.b.g_2 implements l_2<ErrorInfo, j.l_2> {
    public final ForYouViewModel viewModel;

    @Override
    public j.l_2 d(ErrorInfo obj) {
        ErrorInfo errorInfo = (ErrorInfo) obj;
        Intrinsics.checkNotNullParameter(errorInfo, "error");
        this.viewModel.errorState.setValue(Boolean.TRUE);
        ForYouViewModel viewModel = this.viewModel;
        viewModel.hasError = true;
        Intrinsics.checkNotNullParameter(errorInfo, "<set-?>");
        viewModel.error = errorInfo;
        return j.l_2.a;
    }

    public ErrorStateAction(ForYouViewModel forYouViewModel) {
        super(1);
        this.viewModel = forYouViewModel;
    }

}
