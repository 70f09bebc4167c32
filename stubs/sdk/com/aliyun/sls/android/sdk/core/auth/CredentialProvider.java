// Stand-in for the Aliyun SLS log SDK (not served by any registry here): supplies the
// keys a client signs its requests with.
package com.aliyun.sls.android.sdk.core.auth;

public interface CredentialProvider {
}
