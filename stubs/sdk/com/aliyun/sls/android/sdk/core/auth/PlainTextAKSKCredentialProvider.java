// Stand-in for the Aliyun SLS log SDK (not served by any registry here): an access
// key pair given in plain text.
package com.aliyun.sls.android.sdk.core.auth;

public class PlainTextAKSKCredentialProvider implements CredentialProvider {
    private final String accessKeyId;
    private final String accessKeySecret;

    public PlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }
}
