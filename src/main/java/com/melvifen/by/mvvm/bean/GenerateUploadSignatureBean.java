/*
 * Upload signature response whose payload groups eight string fields: key id, token, bucket,
 * expiration, key secret, url, folder and endpoint. All are stored exactly as received, and
 * expiration stays a string without being parsed.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

public class GenerateUploadSignatureBean extends BaseData {

    /**
     * Null when the response carries no payload, so callers must check before reading fields.
     */
    private DataBean data;


    public void setData(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Static nested, so it can be built without an outer instance.
     */
    public static class DataBean {

        private String accessKeyId;
        private String securityToken;
        private String bucketName;
        /**
         * Kept as text; any time comparison needs the caller to parse it.
         */
        private String expiration;
        private String accessKeySecret;
        private String url;
        private String folder;
        private String endpoint;

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setBucketName(String bucketName) {
            this.bucketName = bucketName;
        }

        public String getBucketName() {
            return bucketName;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public void setFolder(String folder) {
            this.folder = folder;
        }

        public String getFolder() {
            return folder;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }

        public String getExpiration() {
            return expiration;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

    }
}
