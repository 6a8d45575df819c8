/*
 * Keeps the signed-in user's session, profile and consent flags in one SPUtils preference store
 * behind a lazily created singleton. Login and profile responses are written through the save
 * methods, and getters read values back with "" or false defaults, so a missing key and a blank
 * value look the same to callers. hasUser counts a session only when both phone and auth token are
 * non-empty. logout wipes the whole store but carries the privacy-protocol consent across the
 * wipe, then posts an RxBus event.
 */
package com.nc.lib_coremodel.manage;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.common.bus.RxBus;
import com.nc.lib_coremodel.action.SingleEventAction;
import com.nc.lib_coremodel.bean.login.LoginResult;
import com.nc.lib_coremodel.bean.mine.UserDetailBean;

/**
 * 用户info管理器
 */

public final class UserInfoManager {
    /**
     * Volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a partly constructed object.
     */
    private volatile static UserInfoManager instance;
    /**
     * Every key below lives in this single "user_info" store, which is why clear() in logout
     * removes all of them at once.
     */
    private SPUtils spUtils = SPUtils.getInstance("user_info");

    /**
     * 是否阅读隐私信息的key
     */
    private static final String USER_AGREE_PRIVACY_PROTOCOL = "agree_privacy_protocol";

    /**
     * The token stored under this key is half of the hasUser check.
     */
    private static final String USER_AUTH_TOKEN = "authtoken";
    /**
     * 用户手机号码
     */
    private static final String USER_PHONE = "phone";
    /**
     * 用户密码
     */
    private static final String USER_PASSWORD = "password";

    /**
     * 用户昵称
     */
    private static final String USER_NICKNAME = "nickname";
    /**
     * 用户ID
     */
    private static final String USER_ID = "userId";
    /**
     * 用户签名
     */
    private static final String USER_SIG = "userSig";
    /***
     * 头像
     */
    private static final String USER_IMAGE = "headImage";

    /***
     * Vip 等级
     */
    private static final String USER_LEVEL = "level";
    /**
     * 用户余额
     */
    private static final String USER_BALANCE = "balance";

    /**
     * 用户真实姓名
     */
    private static final String USER_REAL_NAME = "realName";

    /**
     * 是否接收推送
     */
    private static final String USER_PUSH_STATE = "pushState";

    /**
     * 同意提现的key
     */
    private static final String USER_AGREE_WITHDRAW_PROTOCOL = "agree_withdraw_protocol";

    /**
     * The outer null check skips locking once the instance exists. The inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static UserInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Cloning always fails, because the method ends by throwing CloneNotSupportedException, so the
     * singleton cannot be copied this way.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        super.clone();
        throw new CloneNotSupportedException();
    }

    /**
     * 获取用户手机号码
     *
     * @return
     */
    public String getUserPhone() {
        return spUtils.getString(USER_PHONE, "");
    }


    /**
     * 用户密码
     *
     * @return
     */
    public String getUserPassword() {
        return spUtils.getString(USER_PASSWORD, "");
    }

    /**
     * 授权令牌
     *
     * @return
     */
    public String getAuthToken() {
        return spUtils.getString(USER_AUTH_TOKEN, "");
    }

    /**
     * 用户昵称
     *
     * @return
     */
    public String getNickName() {
        return spUtils.getString(USER_NICKNAME, "");
    }

    /**
     * 检查是否登陆
     */
    public boolean hasUser() {
        // For example, a saved phone with an empty token gives false, as does a token without a
        // phone.
        String phone = getUserPhone();
        String authToken = getAuthToken();
        return !TextUtils.isEmpty(phone)
                && !TextUtils.isEmpty(authToken);
    }


    /**
     * 退出登录
     */
    public void logout() {
        // The consent is read before clear() because clear() erases it too; restoring it means a
        // user who agreed once is not asked again after logging out.
        boolean privacyProtocol = agreedPrivacyProtocol();
        spUtils.clear();
        saveAgreePrivacyProtocol(privacyProtocol);
        // Event code 0 is posted only after the store is cleared and the consent restored, so
        // subscribers read the logged-out state.
        RxBus.getDefault().post(SingleEventAction.create(0));
    }

    public boolean hasUserInfo() {
        return false;
    }

    /**
     * 放到缓存中
     *
     * @param dataBean
     */
    public void resetUserInfo(UserDetailBean.DataBean dataBean) {
        // Only these four fields are overwritten; the token, id and other keys keep their values.
        // A null dataBean throws NullPointerException before anything is saved.
        saveUserPhone(dataBean.phoneNumber);
        saveNickName(dataBean.userName);
        saveUserHeadImage(dataBean.image);
        saveUserRealName(dataBean.realName);
    }

    /**
     * The phone is saved before the nested token and id are read, so a null anywhere in
     * loginResult.loginResult.data leaves a new phone stored with the old token.
     */
    public void resetLoginInfo(LoginResult loginResult) {
        saveUserPhone(loginResult.phone);
        saveAuthToken(loginResult.loginResult.data.token);
        saveUserId(loginResult.loginResult.data.userId);
    }


    // 保存是否同意提现协议到本地

    public void saveAgreeWithdrawProtocol(boolean isAgree) {
        spUtils.put(USER_AGREE_WITHDRAW_PROTOCOL, isAgree);
    }

    public boolean getAgreeWithdrawProtocol() {
        // Defaults to false, so the user counts as not agreed until
        // saveAgreeWithdrawProtocol(true) runs.
        return spUtils.getBoolean(USER_AGREE_WITHDRAW_PROTOCOL, false);
    }

    // 同意用户服务内容的协议
    public boolean agreedPrivacyProtocol() {
        return spUtils.getBoolean(USER_AGREE_PRIVACY_PROTOCOL, false);
    }

    public String getUserId() {
        return spUtils.getString(USER_ID, "");
    }

    public String getUserSig() {
        return spUtils.getString(USER_SIG, "");
    }

    public String getUserHeadImage() {
        return spUtils.getString(USER_IMAGE, "");
    }

    public String getRealName() {
        return spUtils.getString(USER_REAL_NAME, "");
    }

    public String getUserLevel() {
        return spUtils.getString(USER_LEVEL, "");
    }

    public String getUserBalance() {
        return spUtils.getString(USER_BALANCE, "");
    }

    public boolean receivePush() {
        return spUtils.getBoolean(USER_PUSH_STATE, false);
    }

    /**
     * Only profile fields are removed; phone, token, password, sig, push state and both consents
     * stay, so hasUser still returns true afterwards.
     */
    public void clearUserInfo() {
        spUtils.remove(USER_NICKNAME);
        spUtils.remove(USER_ID);
        spUtils.remove(USER_REAL_NAME);
        spUtils.remove(USER_IMAGE);
        spUtils.remove(USER_LEVEL);
        spUtils.remove(USER_BALANCE);
    }


    // 保存用户授权码
    public void saveAuthToken(String value) {
        // Saving an empty string here makes hasUser return false without any other change.
        spUtils.put(USER_AUTH_TOKEN, value);
    }

    // 保存用户电话号码
    public void saveUserPhone(String value) {
        spUtils.put(USER_PHONE, value);
    }

    // 保存用户的密码
    public void saveUserPassword(String value) {
        spUtils.put(USER_PASSWORD, value);
    }

    public void saveNickName(String value) {
        spUtils.put(USER_NICKNAME, value);
    }

    public void saveUserId(String value) {
        spUtils.put(USER_ID, value);
    }

    public void saveUserSig(String value) {
        spUtils.put(USER_SIG, value);
    }

    public void saveUserHeadImage(String value) {
        spUtils.put(USER_IMAGE, value);
    }

    public void saveUserRealName(String value) {
        spUtils.put(USER_REAL_NAME, value);
    }

    public void saveUserLevel(String value) {
        spUtils.put(USER_LEVEL, value);
    }

    public void saveUserBalance(String value) {
        spUtils.put(USER_BALANCE, value);
    }

    public void savePushState(boolean pushState) {
        spUtils.put(USER_PUSH_STATE, pushState);
    }


    /**
     * Besides direct callers, logout uses this to write back the consent it read before clearing
     * the store.
     */
    public void saveAgreePrivacyProtocol(boolean value) {
        spUtils.put(USER_AGREE_PRIVACY_PROTOCOL, value);
    }
}
