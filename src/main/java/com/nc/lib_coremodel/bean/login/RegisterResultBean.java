/*
 * Only the envelope's code and msg; it adds nothing to BaseBean.
 */
package com.nc.lib_coremodel.bean.login;

import com.nc.lib_coremodel.bean.BaseBean;

public class RegisterResultBean extends BaseBean {
}
