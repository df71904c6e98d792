/*
 * Plain holder for a bucket name, credentials and region; region starts as "ap-shanghai", but the
 * four-argument constructor overwrites it, even with null.
 */
package io.afu.baseframework.components;

public class Qcloud {
    private String region="ap-shanghai";
    private String secretId;
    private String secretKey;
    private String bucketName;

    public Qcloud(){
    }
    public Qcloud(String secretId, String secretKey,
                  String bucketName, String region) {

        this.region=region;
        this.secretKey=secretKey;
        this.secretId=secretId;
        this.bucketName = bucketName;
    }
}
