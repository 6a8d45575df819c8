/*
 * Launches the app through AppRun against its local server, waits up to 30 s for the home
 * activity, then waits until the home page's ViewPager has an adapter whose first page has a view.
 * It prints the tab titles, the category titles and the first category's section and video names,
 * each gathered by an id walk, and saves a screenshot. setUp builds a fresh AppRun for the test
 * and tearDown stops it.
 */
package com.nc.home;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.common.adapter.FragmentAdapter;
import com.nc.home.fragment.HomeFragmentHomePage;
import com.nc.home.ui.HomeActivityNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): the app from its launcher against the local server, run to the home
 * screen; prints what it shows and writes target/app-start.png. Not a *Test: `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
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
    public void start() throws Exception {
        System.out.println("server: " + run.server.url());
        run.launch();
        assertTrue("home screen", run.runTo(HomeActivityNew.class, 30000));
        HomeActivityNew home = (HomeActivityNew) run.top();
        View page = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragmentHomePage).findFirst().get().getView();
        ViewPager pager = page.findViewById(R.id.view_pager);
        // The first page's fragment only has a view once the adapter has built it; reading it
        // earlier would hand a null view to the walks below.
        run.runUntil(() -> pager.getAdapter() != null && ((FragmentAdapter) pager.getAdapter()).getItem(0).getView() != null, 10000);
        // The condition never holds, so the call only lets two seconds of pending work run before
        // the texts and the screenshot are taken.
        run.runUntil(() -> false, 2000);
        System.out.println("tabs: " + texts(home.getWindow().getDecorView(), R.id.tab_text));
        System.out.println("categories: " + texts(page, R.id.tv_title));
        System.out.println("first category (section, videos...): "
                + texts(((FragmentAdapter) pager.getAdapter()).getItem(0).getView(), R.id.tv_video_name));
        System.out.println("screenshot: " + run.screenshot("app-start.png").getAbsolutePath());
    }

    /**
     * Collects the text of every view under v, v included, that has this id, depth-first in child
     * order; a matching view that is not a TextView throws ClassCastException. For a group holding
     * a matching title and then a group of two matching texts, the result is the title followed by
     * the two inner texts.
     */
    private static List<String> texts(View v, int id) {
        List<String> into = new ArrayList<>();
        if (v.getId() == id) into.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) into.addAll(texts(((ViewGroup) v).getChildAt(i), id));
        }
        return into;
    }
}
