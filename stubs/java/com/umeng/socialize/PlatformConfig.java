// Stand-in for UMeng share (com.umeng.socialize), written from this app's callers:
// the WeChat keys are not used.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}
