/*
 * Logout response carrying only the fields inherited from BaseBean.
 */
package com.nc.lib_coremodel.bean.login;

import com.nc.lib_coremodel.bean.BaseBean;

public class LogoutResultBean extends BaseBean {
}
