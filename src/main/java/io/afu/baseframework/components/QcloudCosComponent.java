/*
 * Uploads local files to a Tencent Cloud COS bucket and returns an address for each. Instances
 * come only from getInstance, which fixes the credentials, bucket and region for later upload
 * calls. Each upload opens its own client, sends one file and returns domainName, a slash and the
 * object key.
 */
package io.afu.baseframework.components;

import com.qcloud.cos.COSClient;
import com.qcloud.cos.ClientConfig;
import com.qcloud.cos.auth.BasicCOSCredentials;
import com.qcloud.cos.auth.COSCredentials;
import com.qcloud.cos.model.PutObjectRequest;
import com.qcloud.cos.model.PutObjectResult;
import com.qcloud.cos.region.Region;

import io.afu.baseframework.utils.FileUtils;

import java.io.File;

public class QcloudCosComponent {
    private String region="ap-shanghai";
    private String secretId;
    private String secretKey;
    private String bucketName;

    private QcloudCosComponent(){}

    private QcloudCosComponent(String secretId, String secretKey,
                              String bucketName, String region) {
        this.secretId=secretId;
        this.secretKey=secretKey;
        this.bucketName = bucketName;
        // A null region keeps the "ap-shanghai" default instead of clearing it.
        if(null!=region)
            this.region=region;

    }

    public static QcloudCosComponent getInstance(String secretId, String secretKey,String bucketName, String region){
        return new QcloudCosComponent(secretId,secretKey,bucketName,region);
    }

    /**
     * A new client is built on every upload call and shut down when the upload ends.
     */
    private COSClient createClient() {
        COSCredentials cosCredentials = new BasicCOSCredentials(this.secretId, this.secretKey);
        ClientConfig clientConfig = new ClientConfig(new Region(region));
        return new COSClient(cosCredentials, clientConfig);
    }

    public String upload(String filePath,String domainName) {
        // The object key is the name FileUtils takes from filePath.
        String key = FileUtils.getFileNameByFilePath(filePath);
        return upload(filePath, key, domainName);
    }

    public String upload(String filePath,String key,String domainName) {
        COSClient cosClient = createClient();
        File file = new File(filePath);
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, key, file);
        PutObjectResult putObjectResult;
        try {
            // Shutdown in finally runs whether putObject succeeds or throws, and an exception
            // still reaches the caller afterwards.
            putObjectResult = cosClient.putObject(putObjectRequest);
        } finally {
            cosClient.shutdown();
        }
        // With key "img/a.png" and domainName "d", a result carrying an ETag returns
        // "d/img/a.png"; without an ETag the method returns null.
        if(null!=putObjectResult.getETag()){
            return domainName+"/"+key;
        }
        return null;
    }

    public static void main(String[] args) {
    }
}
