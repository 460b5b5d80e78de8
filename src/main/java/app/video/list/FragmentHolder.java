/*
 * Gives code that holds only this interface access to the VideoFragment.
 */
package app.video.list;

import com.grid.official.video.VideoFragment;

/**
 * Gives VideoListRetryRunnable the fragment whose list asked for the next page.
 */
public interface FragmentHolder {
    VideoFragment getFragment();
}
