/*
 * Drives the search screen through one long scenario. It waits for the hot keys and checks that an
 * empty query is refused and shows no result list. It then runs two keyword searches, opens the
 * player from a result, and reopens the screen to check the saved history order, the thread the
 * history repository answers on, and clearing. SecondaryHost.until pumps the main looper and polls
 * the visible effect of each asynchronous load, so no step reads the screen before its data has
 * arrived.
 */
package com.nc.secondary;

import static com.nc.home.AppRun.discovered;
import static com.nc.secondary.SecondaryHost.open;
import static com.nc.home.AppRun.toast;
import static com.nc.secondary.SecondaryHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.widget.flowlayout.TagFlowLayout;
import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.arouter.ARouterPath;
import com.nc.lib_coremodel.db.RepositoryProvider;
import com.nc.lib_coremodel.db.entity.SearchHistory;
import com.nc.lib_coremodel.db.repository.SearchHistoryDataSource;
import com.nc.player.ui.PlayVideoActivity;
import com.nc.secondary.ui.SearchVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** J16: hot keys, search with local history (newest first, cleared), results open the player. */
@RunWith(RobolectricTestRunner.class)
public class SearchVideoTest {

    /**
     * Each call routes from the application context and builds a new activity from the intent that
     * route started, so a reopened screen reads the history table afresh.
     */
    private SearchVideoActivity openSearch() {
        return open(() -> ARouterNavigator.navigateSearchActivity(RuntimeEnvironment.getApplication()), SearchVideoActivity.class);
    }

    @Test
    public void searchSavesHistoryAndOpensThePlayer() throws Exception {
        // discovered() returns the running LocalServer; clearLocal then empties the history tables
        // so rows from earlier tests cannot change the counts and order checked below.
        discovered();
        SecondaryHost.clearLocal();
        SearchVideoActivity activity = openSearch();
        RecyclerView hot = activity.findViewById(R.id.rv_hot_search);
        // The count of 4 is the hot-search list the server hands out from its seed catalog.
        until(() -> hot.getAdapter().getItemCount() == 4);
        EditText input = activity.findViewById(R.id.et_input_search_content);
        assertEquals("长安", input.getHint().toString());

        activity.findViewById(R.id.tv_search).performClick();
        assertEquals("没有输入任何内容，无法搜索呢！", toast());
        // The result list is only inflated once a search runs, so it is still absent after the
        // refused empty query.
        assertNull(activity.findViewById(R.id.rv_data));

        // The server matches the keyword as a lower-cased substring of video names; this keyword
        // matches two seeded videos.
        input.setText("山");
        activity.findViewById(R.id.tv_search).performClick();
        until(() -> activity.findViewById(R.id.rv_data) != null);
        RecyclerView results = activity.findViewById(R.id.rv_data);
        // The RecyclerView captured here is reused by the second search, so the wait below watches
        // the same adapter change from 2 rows to 1.
        until(() -> results.getAdapter().getItemCount() == 2);
        input.setText("星海");
        activity.findViewById(R.id.tv_search).performClick();
        until(() -> results.getAdapter().getItemCount() == 1);
        // Without a measure and layout pass no view holder exists, and
        // findViewHolderForAdapterPosition would return null.
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("103", player.getStringExtra(ARouterPath.KEY_PLAYER_EXTRA_VIDEO_ID));

        // The history is read on a new instance. The refused empty query saved nothing, so exactly
        // the two searched keywords are expected.
        SearchVideoActivity again = openSearch();
        TagFlowLayout tags = again.findViewById(R.id.tagfl_search_history);
        // The later search is expected first: the second keyword sits at child 0 and the first at
        // child 1.
        until(() -> tags.getChildCount() == 2);
        assertEquals("星海", ((TextView) tags.getChildAt(0).findViewById(R.id.tv_history)).getText().toString());
        assertEquals("山", ((TextView) tags.getChildAt(1).findViewById(R.id.tv_history)).getText().toString());
        // the saved history is handed to the screen on the main thread
        Thread[] delivered = {null};
        // Either callback records its thread, so the wait ends even when the table has no data.
        RepositoryProvider.provideSearchHistoryRepository().getSearchHistories(new SearchHistoryDataSource.LoadHistoriesCallback() {
            public void onHistoriesLoaded(List<SearchHistory> histories) { delivered[0] = Thread.currentThread(); }
            public void onDataNotAvailable() { delivered[0] = Thread.currentThread(); }
        });
        until(() -> delivered[0] != null);
        assertEquals(Looper.getMainLooper().getThread(), delivered[0]);
        again.findViewById(R.id.iv_delete_history).performClick();
        until(() -> tags.getVisibility() == View.GONE);
        assertEquals("删除成功", toast());
        // One more fresh screen after clearing. until(() -> true) runs a single looper step so the
        // history load can finish before the count is read.
        TagFlowLayout cleared = openSearch().findViewById(R.id.tagfl_search_history);
        until(() -> true);
        assertEquals(0, cleared.getChildCount());
    }
}
