package com.nc.lib_coremodel;

import com.alibaba.android.arouter.launcher.ARouter;

import org.xutils.x;

/**
 * The app's Application (the manifest names it). The database opens on first use, through
 * RepositoryProvider (VideoDownloadDataManager, before this hook).
 */
public class MainApplication extends CoreModelApplication {

    @Override
    protected void onMainProcessInit() {
        // ARouter and xUtils are initialised here, before any route or xUtils call; neither opens
        // the database.
        ARouter.init(this);
        x.Ext.init(this);
    }
}
