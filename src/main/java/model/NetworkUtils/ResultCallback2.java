package model.NetworkUtils;

/**
 * Receives either the response, as a string or parsed object, or the error from this package's
 * callbacks.
 */
public interface ResultCallback2<T> {

    void onSuccess(T response);

    void onFail(Throwable error);

}
