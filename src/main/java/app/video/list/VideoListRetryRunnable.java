/*
 * Requests the next page of recommendations for the fragment's category unless the last page has
 * been reached, clearing the error state first and delivering results to AppendPageCallback and
 * LoadErrorCallback.
 */
package app.video.list;

public final class VideoListRetryRunnable implements Runnable {
    public final FragmentHolder owner;

    @Override
    public final void run() {
        VideoListViewModel viewModel = this.owner.getFragment().getViewModel();
        String orderBy = this.owner.getFragment().category;
        if (!viewModel.isLastPage) {
            viewModel.error.setValue(Boolean.FALSE);
            if (viewModel.hasError) {
                viewModel.hasError = false;
            }
            // LoadErrorCallback leaves nextPage unchanged, so a failed request is retried with the
            // same page number.
            viewModel.dataSource.loadRecommendations(orderBy, viewModel.nextPage, new AppendPageCallback(viewModel), new LoadErrorCallback(viewModel));
        }
    }

    public VideoListRetryRunnable(FragmentHolder fragmentHolder) {
        this.owner = fragmentHolder;
    }
}
