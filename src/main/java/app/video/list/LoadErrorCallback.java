/*
 * Handles a failed page load by setting the view model's error LiveData to true and storing
 * hasError and the received ErrorInfo in lastError.
 */
package app.video.list;

import app.error.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadErrorCallback extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
    public final VideoListViewModel viewModel;

    @Override
    public Unit invoke(ErrorInfo errorInfo) {
        viewModel.error.setValue(Boolean.TRUE);
        viewModel.hasError = true;
        viewModel.lastError = errorInfo;
        return Unit.INSTANCE;
    }

    public LoadErrorCallback(VideoListViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
