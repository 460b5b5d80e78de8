package app.foryou;

public final class RefreshRunnable implements Runnable {
    public final LoadMoreHandler handler;

    public RefreshRunnable(LoadMoreHandler loadMoreHandler) {
        this.handler = loadMoreHandler;
    }

    @Override
    public final void run() {
        ForYouViewModel viewModel = this.handler.fragment.getViewModel();
        // Once the last page has been reached, no further page is requested. The error flag is cleared before
        // each request, and the page number is sent as a string.
        if (!viewModel.lastPageReached) {
            viewModel.errorState.setValue(Boolean.FALSE);
            viewModel.dataSource.fetchCategory(String.valueOf(viewModel.page), new AppendArticlesAction(viewModel), new ErrorStateAction(viewModel));
        }
    }
}
