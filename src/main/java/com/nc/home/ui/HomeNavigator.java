/*
 * Declares one callback receiving an app version, a score bean and a login flag.
 */
package com.nc.home.ui;

import com.nc.lib_coremodel.bean.AppVersion;
import com.nc.lib_coremodel.bean.ScoreBean;

public interface HomeNavigator {
    void navigateHomeFromLoading(AppVersion version, ScoreBean scoreBean, boolean isSpeedProjectLogin);
}
