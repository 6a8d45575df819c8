/*
 * Tests the all-categories screen and the category details screen against the discovered local
 * server. The first test adds 9 videos to category 2 and checks the option lists. It then pages
 * category 2's list from 12 to 13 rows, with nothing more after the end, and filters it by a tag
 * to one row. The second test opens details by id and show type, then by name, and waits for their
 * lists. The helpers find the category-2 page and scroll a list to its last row to trigger load
 * more.
 */
package com.nc.secondary;

import static com.nc.home.AppRun.discovered;
import static com.nc.secondary.SecondaryHost.open;
import static com.nc.secondary.SecondaryHost.until;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.secondary.fragment.VideoAllCategoryFragment;
import com.nc.secondary.ui.AllCategoryActivity;
import com.nc.secondary.ui.VideoCategoryDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** J17: options, pages of 12 (load more, end), filters; category details by id + showType and by name. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /**
     * Returns null while the pages are still being created, which is why callers poll it with
     * until.
     */
    private static Fragment page(AllCategoryActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoAllCategoryFragment && "2".equals(f.getArguments().getString("category_id"))) return f;
        }
        return null;
    }

    /**
     * Bringing the last row on screen is what makes the adapter ask for the next page.
     */
    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void allCategoriesPageAndFilter() throws Exception {
        // With the 9 added, category 2 holds 13 videos in all, per the counts below: a first page
        // of 12 and a second of 1.
        discovered().addVideos("2", "连续剧", 9);
        // Names and ids are parallel lists, so "电视剧" pairs with id "2", the page the test reads.
        AllCategoryActivity activity = open(() -> ARouterNavigator.navigateVideoAllCategoryActivity(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList("电视剧", "电影")), new ArrayList<>(Arrays.asList("2", "1"))), AllCategoryActivity.class);
        RecyclerView tags = activity.findViewById(R.id.rv_tag);
        until(() -> tags.getAdapter() != null && tags.getChildCount() > 2);
        assertEquals(6, tags.getAdapter().getItemCount());
        assertEquals(7, activity.<RecyclerView>findViewById(R.id.rv_area).getAdapter().getItemCount());
        assertEquals(5, activity.<RecyclerView>findViewById(R.id.rv_year).getAdapter().getItemCount());

        until(() -> page(activity) != null);
        RecyclerView list = page(activity).getView().findViewById(R.id.rv_data);
        until(() -> adapter(list).getData().size() == 12);
        scrollToEnd(list);
        until(() -> adapter(list).getData().size() == 13);
        // A scroll at the end must load nothing more. until(() -> true) is called only for its
        // side effect of letting pending work run before the count is read.
        scrollToEnd(list);
        until(() -> true);
        assertEquals(13, list.getAdapter().getItemCount());

        // Clicking the third tag, "动作", filters category 2 down to a single video.
        tags.getChildAt(2).performClick();
        assertEquals("动作", ((TextView) tags.getChildAt(2).findViewById(R.id.tv_option_name)).getText().toString());
        until(() -> adapter(list).getData().size() == 1);
    }

    @Test
    public void categoryDetailsByIdAndByName() throws Exception {
        discovered();
        // The two "2" arguments are the category id and the show type; the title then resolves to
        // the name of category 2.
        VideoCategoryDetailsActivity byId = open(() -> ARouterNavigator.navigateVideoCategoryByIdActivity(
                RuntimeEnvironment.getApplication(), "2", "2"), VideoCategoryDetailsActivity.class);
        RecyclerView list = byId.findViewById(R.id.recycler_view);
        until(() -> adapter(list).getData().size() >= 4);
        assertEquals("电视剧", byId.<TextView>findViewById(R.id.tv_title_center).getText().toString());

        VideoCategoryDetailsActivity byName = open(() -> ARouterNavigator.navigateVideoCategoryActivity(
                RuntimeEnvironment.getApplication(), "电影"), VideoCategoryDetailsActivity.class);
        RecyclerView movies = byName.findViewById(R.id.recycler_view);
        // Looking up by the name "电影" must yield the 5 videos of that category.
        until(() -> adapter(movies).getData().size() == 5);
    }
}
