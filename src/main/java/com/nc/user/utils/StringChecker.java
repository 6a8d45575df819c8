/*
 * Validates login and profile input. Each check returns a localized error message for the first
 * rule that fails, or null when the value is acceptable. Emptiness, including null, is checked
 * before format, so an empty field gets its own message instead of the invalid-format one.
 */
package com.nc.user.utils;

import android.content.Context;
import android.text.TextUtils;

import com.common.utils.TextCheckUtils;
import com.nc.user.R;

public class StringChecker {
    public static String checkPhone(String phone, Context context){
        if(TextUtils.isEmpty(phone)){
            return context.getString(R.string.login_empty_phone);
        }
        if(!TextCheckUtils.isPhoneNum(phone)){
            return context.getString(R.string.login_invalid_phone);
        }
        return null;
    }

    public static String checkPassword(String password, Context context){
        if(TextUtils.isEmpty(password)){
            return context.getString(R.string.login_empty_password);
        }
        if(!TextCheckUtils.isPassword(password)){
            return context.getString(R.string.login_invalid_password);
        }
        return null;
    }

    /**
     * Same rules as checkPassword; only the empty-input message differs, and the format error
     * message is shared.
     */
    public static String checkPassword2(String password, Context context){
        if(TextUtils.isEmpty(password)){
            return context.getString(R.string.login_empty_password2);
        }
        if(!TextCheckUtils.isPassword(password)){
            return context.getString(R.string.login_invalid_password);
        }
        return null;
    }

    public static String checkCode(String Code, Context context){
        if(TextUtils.isEmpty(Code)){
            return context.getString(R.string.login_empty_code);
        }
        if(!TextCheckUtils.isCode(Code)){
            return context.getString(R.string.login_invalid_code);
        }
        return null;
    }

    /**
     * Rejects only empty names; no format rule applies.
     */
    public static String checkNickname(String nickname, Context context){
        if(TextUtils.isEmpty(nickname)){
            return context.getString(R.string.modify_empty_nickname);
        }
        return null;
    }
}
