package model.NetworkUtils;

/**
 * The name some adapters' reply callbacks implement; the same two methods as ResultCallback2, so
 * they go to HttpUtils as they are.
 */
public interface RequestCallback<T> extends ResultCallback2<T> {
}
