/*
 * Callback interface that reports progress as a single float value.
 */
package app.detail;

public interface ProgressListener {
    void onProgress(float progress);
}
