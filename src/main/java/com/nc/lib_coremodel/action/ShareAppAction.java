/*
 * Immutable description of one share request: a platform code plus title, image URL, content and
 * link. Each of the four factories fixes one platform code. createOpenWechat leaves every text
 * field null, so consumers should check getShare_platform before they read title, imageUrl,
 * content or url.
 */
package com.nc.lib_coremodel.action;

public final class ShareAppAction {
    /**
     * Codes 1 to 4, one per factory, returned by getShare_platform to tell consumers which factory
     * built the action.
     */
    public static final int SHARE_QQ = 1;
    public static final int SHARE_WEXIN = 2;
    public static final int SHARE_MOMENTS = 3;
    public static final int OPEN_WECHAT = 4;

    private int share_platform;
    private String title;
    private String imageUrl;
    private String content;
    private String url;

    public static ShareAppAction createQQShare(String title, String imageUrl, String content, String url) {
        return new ShareAppAction(SHARE_QQ, title, imageUrl, content, url);
    }

    public static ShareAppAction createWechatFriendShare(String title, String imageUrl, String content, String url) {
        return new ShareAppAction(SHARE_WEXIN, title, imageUrl, content, url);
    }

    public static ShareAppAction createWechatMomentShare(String title, String imageUrl, String content, String url) {
        return new ShareAppAction(SHARE_MOMENTS, title, imageUrl, content, url);
    }

    public static ShareAppAction createOpenWechat() {
        return new ShareAppAction(OPEN_WECHAT, null, null, null, null);
    }

    /**
     * Private, so every instance comes from a factory and always carries one of the four codes.
     */
    private ShareAppAction(int share_platform, String title, String imageUrl, String content, String url) {
        this.share_platform = share_platform;
        this.title = title;
        this.imageUrl = imageUrl;
        this.content = content;
        this.url = url;
    }

    public int getShare_platform() {
        return share_platform;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Null fields print as the text null, as in every action built by createOpenWechat.
     */
    @Override
    public String toString() {
        return "ShareAppAction{" +
                "share_platform=" + share_platform +
                ", title='" + title + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
