package com.nc.lib_coremodel.arouter;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ARouter.init finds the generated route tables on this host (the DexFile shadow of stubs/host). */
@RunWith(RobolectricTestRunner.class)
public class ARouterRoutesTest {

    @Test
    public void initLoadsTheGeneratedRouteTables() {
        ARouter.init(RuntimeEnvironment.getApplication());
        assertTrue(ARouter.getInstance().build("/arouter/service/autowired").navigation() instanceof AutowiredService);
    }
}
