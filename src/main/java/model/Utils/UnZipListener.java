/*
 * Receives either a success callback or a failure callback carrying the thrown cause.
 */
package model.Utils;

public interface UnZipListener {

    void onSuccess();

    void onFail(Throwable t);
}
