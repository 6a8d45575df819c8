/*
 * Only the envelope's code and msg; it adds nothing to BaseBean.
 */
package com.nc.lib_coremodel.bean.mine;

import com.nc.lib_coremodel.bean.BaseBean;

public class ModifyNicknamePreparedBean extends BaseBean {
}
