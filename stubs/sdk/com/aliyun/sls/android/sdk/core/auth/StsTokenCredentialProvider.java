// Stand-in for the Aliyun SLS log SDK (not served by any registry here): a temporary
// (STS) access key with its security token.
package com.aliyun.sls.android.sdk.core.auth;

public class StsTokenCredentialProvider implements CredentialProvider {
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String securityToken;

    public StsTokenCredentialProvider(String accessKeyId, String accessKeySecret, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }
}
