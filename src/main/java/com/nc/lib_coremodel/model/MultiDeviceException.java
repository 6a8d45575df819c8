/*
 * Checked IOException subtype for a login made from multiple devices.
 */
package com.nc.lib_coremodel.model;

import java.io.IOException;

/**
 * okhttp拦截异常。
 * 用于处理多端登录
 */
public class MultiDeviceException extends IOException {
    public MultiDeviceException(String message) {
        super(message);
    }
}
