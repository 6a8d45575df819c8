/*
 * Drives the home page tab end to end. After launch and the home activity, it waits for the pager
 * and the bottom ad card, then checks the category tabs, the first category's banner and three
 * sections, and where the inline ad sits. It then checks the routes taken by a section's more
 * button and by a video, and closing the bottom ad. Texts are gathered with a depth-first id walk,
 * and routes are read from AppRun as started Intents with following turned off.
 */
package com.nc.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.common.adapter.FragmentAdapter;
import com.nc.home.AppRun;
import com.nc.home.R;
import com.nc.home.ui.HomeActivityNew;
import com.nc.lib_coremodel.arouter.ARouterPath;
import com.nc.player.ui.PlayVideoActivity;
import com.nc.secondary.ui.VideoCategoryDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J3: the home page tab: categories as tabs, a category's banner, sections, inline ad, routes, bottom ad. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomePageTabTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void categoriesSectionsAdsAndTheirRoutes() throws Exception {
        run.launch();
        assertTrue(run.runTo(HomeActivityNew.class, 30000));
        HomeActivityNew home = (HomeActivityNew) run.top();
        View page = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragmentHomePage).findFirst().get().getView();
        ViewPager pager = page.findViewById(R.id.view_pager);
        // The bottom ad card turning visible shows that the page's data has arrived; it is also
        // the card that the close click at the end hides.
        assertTrue(run.runUntil(() -> pager.getAdapter() != null && page.findViewById(R.id.cv_ads).getVisibility() == View.VISIBLE, 10000));
        List<String> tabs = new ArrayList<>();
        collect(page.findViewById(R.id.magic_indicator), R.id.tv_title, tabs);
        assertEquals(Arrays.asList("电影", "电视剧", "动漫"), tabs);

        View first = ((FragmentAdapter) pager.getAdapter()).getItem(0).getView();
        RecyclerView sections = first.findViewById(R.id.recyclerview);
        // getChildAt(0) and getChildAt(1) below need laid-out rows, so the test waits for all
        // three sections to be children; the tall screen qualifier on the class gives the list
        // room for them.
        assertTrue(run.runUntil(() -> sections.getAdapter() != null && sections.getChildCount() == 3, 10000));
        assertEquals(View.VISIBLE, first.findViewById(R.id.banner_out_layout).getVisibility());
        List<String> names = new ArrayList<>();
        // Depth-first order puts the section's own title ahead of its video names, so index 0 is
        // the category title and the three videos follow it.
        collect(sections.getChildAt(0), R.id.tv_video_name, names);
        assertEquals("电影", names.get(0));
        assertTrue(names.containsAll(Arrays.asList("山河故人", "追风者", "星海")));
        // one inline ad (gap) from the server: the first section carries it, the next does not
        assertEquals(View.VISIBLE, sections.getChildAt(0).findViewById(R.id.banner_out_layout).getVisibility());
        assertEquals(View.GONE, sections.getChildAt(1).findViewById(R.id.banner_out_layout).getVisibility());

        // From here on, each click's started Intent is taken with run.next() and checked by its
        // target class and extras.
        run.follow = false;
        sections.getChildAt(0).findViewById(R.id.tv_more_video).performClick();
        Intent more = run.next();
        assertEquals(VideoCategoryDetailsActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("1", more.getStringExtra(ARouterPath.KEY_VIDEO_CATEGORY_ID));
        assertEquals("1", more.getStringExtra(ARouterPath.KEY_VIDEO_SHOW_TYPE));
        RecyclerView videos = sections.getChildAt(0).findViewById(R.id.recycler_view);
        // Child 1 is the second video row, and its click carries video id 102.
        videos.getChildAt(1).performClick();
        Intent play = run.next();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("102", play.getStringExtra(ARouterPath.KEY_PLAYER_EXTRA_VIDEO_ID));

        page.findViewById(R.id.aciv_bottom_ads_close).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.cv_ads).getVisibility());
    }

    /**
     * Appends to into, depth-first, the text of each view under v that has this id; a matching
     * view must be a TextView.
     */
    private static void collect(View v, int id, List<String> into) {
        if (v.getId() == id) into.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), id, into);
        }
    }
}
