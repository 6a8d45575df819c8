// Stand-in for UMeng share (com.umeng.socialize), written from this app's callers:
// the share targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
