// Stand-in for XUpdate (com.xuexiang.xupdate), written from this app's callers:
// what the parser found: whether there is an update, and its version, text and apk URL.
package com.xuexiang.xupdate.entity;

public class UpdateEntity {
    private boolean hasUpdate;
    /**
     * Stored but never read. In XUpdate an ignorable update adds an option in its prompt to skip
     * that version.
     */
    private boolean isIgnorable;
    private int versionCode;
    private String versionName;
    private String updateContent;
    private String downloadUrl;
    private long size;

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
        return this;
    }

    public UpdateEntity setIsIgnorable(boolean isIgnorable) {
        this.isIgnorable = isIgnorable;
        return this;
    }

    public UpdateEntity setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public UpdateEntity setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public UpdateEntity setSize(long size) {
        this.size = size;
        return this;
    }

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
