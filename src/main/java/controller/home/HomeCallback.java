/*
 * Four hooks a caller implements: show loading, hide loading, retry, and completion.
 */
package controller.home;

public interface HomeCallback {
    void showLoading();

    void hideLoading();

    void onRetry();

    void onComplete();
}
