/*
 * Seeds twelve watch-history rows and checks the history screen against them. The list loads in
 * pages of 10, highest play time first, and stops at the end without adding duplicate rows. A tap
 * on a row opens the player with that video's id. Manage mode deletes only the rows left selected,
 * from both the list and the local table. findRow reads the table straight through the repository,
 * waiting on its callback with SecondaryHost.until.
 */
package com.nc.secondary;

import static com.nc.home.AppRun.discovered;
import static com.nc.secondary.SecondaryHost.open;
import static com.nc.secondary.SecondaryHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.arouter.ARouterPath;
import com.nc.lib_coremodel.db.RepositoryProvider;
import com.nc.lib_coremodel.db.entity.WatchHistoryLocal;
import com.nc.lib_coremodel.db.repository.WatchHistoryDataSource;
import com.nc.lib_coremodel.db.repository.WathHistoryRepository;
import com.nc.player.ui.PlayVideoActivity;
import com.nc.secondary.ui.WatchHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** J18: pages of 10 from the local table (newest first, end), opens the player, manage mode deletes the selected rows. */
@RunWith(RobolectricTestRunner.class)
public class WatchHistoryTest {

    @Test
    public void historyPagesOpensAndDeletesSelected() throws Exception {
        discovered();
        // Emptying the table first leaves exactly the twelve rows saved below, which the page
        // counts rely on.
        SecondaryHost.clearLocal();
        WathHistoryRepository repository = RepositoryProvider.provideWatchHistoryRepository();
        // Ids 101 to 112 get play times of id * 1000, so 112 has the largest time and is the row
        // expected first.
        for (int id = 101; id <= 112; id++) {
            WatchHistoryLocal row = new WatchHistoryLocal();
            row.setVideoId(id);
            row.setVideoName("v" + id);
            row.setVideoPlayTime(id * 1000L);
            repository.saveWatchHistory(row);
        }
        WatchHistoryActivity activity = open(() -> ARouterNavigator.navigateWatchHistoryActivity(RuntimeEnvironment.getApplication()), WatchHistoryActivity.class);
        // The list view is waited for because it exists only once the screen has loaded its first
        // data.
        until(() -> activity.findViewById(R.id.recyclerview) != null);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<WatchHistoryLocal, ?> adapter = (BaseQuickAdapter<WatchHistoryLocal, ?>) list.getAdapter();
        // First page: 10 of the 12 rows.
        until(() -> adapter.getData().size() == 10);
        assertEquals(112, adapter.getData().get(0).getVideoId());
        // Scrolling to the last row triggers the next page, which holds the remaining 12 - 10 = 2
        // rows.
        list.scrollToPosition(adapter.getItemCount() - 1);
        until(() -> adapter.getData().size() == 12);
        // Reaching the end again with no rows left must not load more; the count stays 12.
        list.scrollToPosition(11);
        until(() -> true);
        assertEquals(12, adapter.getItemCount());

        list.scrollToPosition(0);
        // Waiting for row 1 to be bound after scrolling to the top ensures row 0 is laid out and
        // clickable.
        until(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("112", player.getStringExtra(ARouterPath.KEY_PLAYER_EXTRA_VIDEO_ID));

        // Manage mode shows the bottom bar at once; the looper step at 339 lets the rows rebind
        // with their selection views.
        activity.findViewById(R.id.tv_manage).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_manage).getVisibility());
        until(() -> true);
        // Trace: row 0 (112) is selected; row 1 (111) is clicked twice, selected then unselected;
        // row 2 (110) is selected through its whole-row view. Delete therefore removes 112 and
        // 110.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_manage_status).performClick();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_manage_status).performClick();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_manage_status).performClick();
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_manage_view).performClick();
        activity.findViewById(R.id.tv_delelte).performClick();
        // 12 - 2 = 10 rows remain, with 111 now at the top.
        until(() -> adapter.getData().size() == 10);
        assertEquals(111, adapter.getData().get(0).getVideoId());
        // The rows must be gone from the repository too, not only from the adapter.
        assertNull(findRow(112));
        assertNull(findRow(110));
    }

    /**
     * Returns the stored row for a video id, or null when the lookup reports no data or an empty
     * list. It blocks, pumping the main looper, until either callback has run.
     */
    private static WatchHistoryLocal findRow(int videoId) {
        WatchHistoryLocal[] found = {null};
        boolean[] done = {false};
        RepositoryProvider.provideWatchHistoryRepository().getWatchHistoryById(videoId, new WatchHistoryDataSource.LoadHistoriesCallback() {
            @Override
            public void onHistoriesLoaded(List<WatchHistoryLocal> list) {
                found[0] = list.isEmpty() ? null : list.get(0);
                done[0] = true;
            }

            @Override
            public void onDataNotAvailable() {
                done[0] = true;
            }
        });
        until(() -> done[0]);
        return found[0];
    }
}
