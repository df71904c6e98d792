/*
 * Static factory that passes its four values straight to a new Qcloud.
 */
package io.afu.baseframework.components;

public class Builder {
    public static Qcloud BuildQcloud(String secretId, String secretKey,
                                     String bucketName, String region) {
        return new Qcloud(secretId, secretKey, bucketName, region);
    }
}
