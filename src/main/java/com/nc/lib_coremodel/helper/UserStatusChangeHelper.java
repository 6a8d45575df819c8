/*
 * Login and logout hooks. Both bodies are empty, so calling either has no effect.
 */
package com.nc.lib_coremodel.helper;

/**
 * 用户登录状态改变时的处理
 *
 */

public class UserStatusChangeHelper {

    /**
     * 执行登录
     */
    public void login(){
    }

    public void logout(){
    }
}
