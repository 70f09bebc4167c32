package model.NetworkUtils;

/**
 * The name HttpClient's callers give their reply callbacks; the same two methods as
 * ResultCallback2, so they go to HttpUtils as they are.
 */
public interface ResponseCallback<T> extends ResultCallback2<T> {
}
