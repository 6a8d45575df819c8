/*
 * Marks three videos as favorites for a new login through the API and opens FavoriteActivity to
 * test manage mode. Deleting with nothing selected only shows a toast, and select all toggles its
 * label. Two rows chosen through different views are then deleted, leaving video 105 both in the
 * list and on the server. serverFavorites reads the server's list with the current login.
 */
package com.nc.secondary;

import static com.nc.home.AppRun.discovered;
import static com.nc.secondary.SecondaryHost.login;
import static com.nc.secondary.SecondaryHost.open;
import static com.nc.home.AppRun.toast;
import static com.nc.secondary.SecondaryHost.until;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.manage.UserInfoManager;
import com.nc.secondary.ui.FavoriteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** J11: the user's favorites listed; manage mode selects (none, all, some) and deletes them on the server. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

    private static List<VideoDetailsBean> serverFavorites() {
        UserInfoManager user = UserInfoManager.getInstance();
        return ApiModel.getApiCore().queryFavoriteVideo(user.getAuthToken(), user.getUserId()).blockingFirst().getData();
    }

    @Test
    public void favoritesListedAndSelectedDeleted() throws Exception {
        discovered();
        login("13800000011");
        UserInfoManager user = UserInfoManager.getInstance();
        // One call per id makes 101, 105 and 109 favorites before the screen loads, in the order
        // the list shows them.
        for (long id : new long[]{101, 105, 109}) {
            ApiModel.getApiCore().changeFavoriteVideoStatus(user.getUserId(), user.getAuthToken(), id).blockingFirst();
        }
        FavoriteActivity activity = open(() -> ARouterNavigator.navigateFavoriteActivity(RuntimeEnvironment.getApplication()), FavoriteActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<VideoDetailsBean, ?> adapter = (BaseQuickAdapter<VideoDetailsBean, ?>) list.getAdapter();
        // The wait includes row 2's view holder because the clicks below need rows 0 and 2 bound.
        until(() -> adapter.getData().size() == 3 && list.findViewHolderForAdapterPosition(2) != null);

        activity.findViewById(R.id.tv_manage).performClick();
        activity.findViewById(R.id.tv_delelte).performClick();
        // With nothing selected, delete only shows the "nothing selected, cannot delete" toast.
        assertEquals("没有选中任何数据，无法删除", toast());
        activity.findViewById(R.id.iv_all_status).performClick();
        // After select all the label offers "select none"; the second click clears the selection
        // again before single rows are picked.
        assertEquals("全不选", activity.<TextView>findViewById(R.id.tv_status_text).getText().toString());
        activity.findViewById(R.id.iv_all_status).performClick();
        until(() -> true);
        // Row 0 is picked through its status icon and row 2 through its manage overlay, so both
        // click targets select; 101 and 109 go and 105 stays.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_manage_status).performClick();
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_manage_view).performClick();
        activity.findViewById(R.id.tv_delelte).performClick();
        until(() -> adapter.getData().size() == 1);
        assertEquals("删除记录成功", toast());
        assertEquals("105", adapter.getData().get(0).id);
        assertEquals(1, serverFavorites().size());
    }
}
