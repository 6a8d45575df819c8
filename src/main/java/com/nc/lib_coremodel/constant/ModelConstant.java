/*
 * Holds one fixed invite code as a compile-time string constant.
 */
package com.nc.lib_coremodel.constant;

public class ModelConstant {
    public static final String APP_INVITE_CODE="8D6Qey"; //邀请码
}
