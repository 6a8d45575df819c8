/*
 * Checks that MyRefreshLayout never starts a load while a refresh runs, starts one load when the
 * end is reached afterwards, and starts none once loading is marked finished. The listener records
 * each callback so the exact call sequence can be compared at the end.
 */
package tzy.refreshlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import android.app.Activity;

import com.common.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyRefreshLayoutTest {

    @Test
    public void refreshAndLoadNeverRunTogetherAndLoadStopsWhenFinished() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The layout's root view is a MyRefreshLayout, hence the cast.
        MyRefreshLayout layout = (MyRefreshLayout) LayoutInflater.from(activity).inflate(R.layout.layout_page_recyclerview, null);
        List<String> calls = new ArrayList<>();
        layout.setOnRefreshLoadListener(new MyRefreshLayout.OnRefreshLoadListener() {
            public void onRefresh(MyRefreshLayout l) { calls.add("refresh"); }
            public void onLoading(MyRefreshLayout l) { calls.add("load"); }
            public void onProgressRefresh(MyRefreshLayout l) { calls.add("progress"); }
        });

        // While the progress refresh runs, reaching the end must start no load.
        layout.startProgressRefreshing(true);
        layout.onScrolledToEnd();
        assertTrue(layout.isRefreshing());
        assertFalse(layout.isLoading());

        layout.stopRefreshing();
        layout.onScrolledToEnd();
        assertTrue(layout.isLoading());
        // A second end-of-list while already loading adds no second "load" call.
        layout.onScrolledToEnd();

        layout.stopLoading();
        // With loading marked finished, reaching the end starts nothing.
        layout.setLoadFinished(true);
        layout.onScrolledToEnd();
        assertFalse(layout.isLoading());
        // startProgressRefreshing reports through onProgressRefresh, so onRefresh is expected
        // never to fire.
        assertEquals(List.of("progress", "load"), calls);
    }
}
