/*
 * Checks the record tab, which lists images kept in the app's image cache directory, and the two
 * elastic scrolling views it uses. The first test writes files with chosen modification times
 * through keep. It expects the grid to refresh by itself, to sort newest first, to re-sort after a
 * pull, and to open ImageViewActivity with the tapped item as JSON. The second test blocks the
 * shared ThreadPoolManager so that two pull-triggered rescans overlap. The last two tests drive
 * the elastic views with hand-built MotionEvents.
 */
package com.bm234.photofix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseFragment;
import com.bm234.photofix.beans.ImageBaseBean;
import com.bm234.photofix.common.ThreadPoolManager;
import com.bm234.photofix.common.Utils;
import com.bm234.photofix.ui.activitys.ImageViewActivity;
import com.bm234.photofix.ui.activitys.MainActivity;
import com.bm234.photofix.ui.adapters.ImgShowAdapter;
import com.bm234.photofix.ui.components.ElasticRecyclerView;
import com.bm234.photofix.ui.components.ElasticScrollView;
import com.moli68.library.util.GsonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

/** Job 12: the record tab lists the kept results. */
public class RecordTest extends AppTest {
    /** Empty view, grid newest first, refresh on a new file and on pull, tap opens the image view. */
    @Test
    public void recordTabShowsKeptResultsNewestFirst() throws IOException {
        consented();
        MainActivity main = launch(MainActivity.class);
        // The dashboard tab hosts the record grid. Its adapter is read once, and later waits poll
        // its item list.
        click(main, R.id.navigation_dashboard);
        RecyclerView grid = main.findViewById(R.id.rc_image);
        ImgShowAdapter adapter = (ImgShowAdapter) grid.getAdapter();
        // No file has been kept yet, so the empty-state view must be in the hierarchy.
        waitUntil(() -> main.findViewById(R.id.iv_empty) != null);

        // The older file's time is one minute in the past. The grid is expected to pick up each
        // new file in the cache directory without any user action.
        File older = keep("older.png", Color.RED, System.currentTimeMillis() - 60000);
        waitUntil(() -> adapter.getItems().size() == 1);
        File newer = keep("newer.png", Color.BLUE, System.currentTimeMillis());
        waitUntil(() -> adapter.getItems().size() == 2);
        // The newer file is first, so ordering is by last-modified time, not by name or by the
        // order the files arrived.
        assertEquals(newer.getPath(), adapter.getItem(0).getImgPath());
        assertNull(main.findViewById(R.id.iv_empty));

        // Moving the older file one minute into the future and then pulling must bring it to index
        // 0. A rescan therefore re-reads the modification times instead of keeping the earlier
        // order.
        older.setLastModified(System.currentTimeMillis() + 60000);
        pull(main.findViewById(R.id.elastic));
        waitUntil(() -> older.getPath().equals(adapter.getItem(0).getImgPath()));

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap starts ImageViewActivity for a result. The tapped item travels as JSON under
        // BaseFragment.DATA, and its path must be that of the row at index 0.
        Intent view = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ImageViewActivity.class.getName(), view.getComponent().getClassName());
        ImageBaseBean bean = GsonUtils.getFromClass(view.getStringExtra(BaseFragment.DATA), ImageBaseBean.class);
        assertEquals(older.getPath(), bean.getImgPath());
    }

    /** Two rescans at once, from two pulls while the pool is busy, list each kept file once. */
    @Test
    public void overlappingRescansListEachFileOnce() throws Exception {
        consented();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.navigation_dashboard);
        ImgShowAdapter adapter = (ImgShowAdapter) ((RecyclerView) main.findViewById(R.id.rc_image)).getAdapter();
        keep("one.png", Color.RED, System.currentTimeMillis());
        waitUntil(() -> adapter.getItems().size() == 1);
        CountDownLatch busy = new CountDownLatch(1);
        // Five tasks that block on the latch tie up pool workers. Both pulls' rescans therefore
        // queue behind them and start together once the latch opens.
        for (int i = 0; i < 5; i++) ThreadPoolManager.getmInstance().execute(() -> {
            try { busy.await(); } catch (InterruptedException e) { throw new AssertionError(e); }
        });
        pull(main.findViewById(R.id.elastic));
        pull(main.findViewById(R.id.elastic));
        busy.countDown();
        // The sleep lets the background rescans finish. The idle() call then runs the main-thread
        // list updates they posted.
        Thread.sleep(500);
        idle();
        // One kept file must still give one row, even though two rescans delivered results.
        assertEquals(1, adapter.getItems().size());
    }

    /** An elastic view made in code lays out; a drag at the top after one mid-content starts without a jump. */
    @Test
    public void elasticViewMadeInCodeStartsEachDragAfresh() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ElasticScrollView scroll = new ElasticScrollView(a);
        View content = new View(a);
        content.setMinimumHeight(3000);
        scroll.addView(content);
        a.setContentView(scroll);
        idle();
        // The content is scrolled to mid-height before the first drag, so that drag starts away
        // from the top edge.
        scroll.scrollTo(0, 500);
        // Each pair is an action and a y position, and the entry -1 stands for scrolling back to
        // the top between the drags. The second drag goes DOWN at 100 and then MOVE at 100, which
        // is zero travel. If the last y of 280 from the first drag were reused, it would look like
        // a 180 px pull and shift the content.
        int[][] drags = {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 280},
                {MotionEvent.ACTION_UP, 280}, {-1, 0}, {MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 100}};
        for (int[] e : drags) {
            if (e[0] < 0) scroll.scrollTo(0, 0);
            else scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
        }
        // The content's top stays at 0, so the second drag added no elastic offset.
        assertEquals(0, content.getTop());
    }

    /** A list scrolls when the drag starts on a row that takes clicks. */
    @Test
    public void listScrollsFromAClickableRow() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ElasticRecyclerView list = new ElasticRecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        ImgShowAdapter rows = new ImgShowAdapter();
        // The ten rows point at a file that does not exist. Only their layout and touch handling
        // matter here.
        rows.setItems(Collections.nCopies(10, new ImageBaseBean("none.png")));
        // An empty click listener makes every row clickable, which is the case the test checks.
        rows.setOnItemClickListener((adapter, view, position) -> { });
        list.setAdapter(rows);
        a.setContentView(list);
        idle();
        // The loop sends DOWN at y 300, then MOVE at 250, 200, 150 and 100, an upward drag of 200
        // px that starts on a row.
        for (int y = 300; y >= 100; y -= 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, y == 300 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        assertTrue(list.computeVerticalScrollOffset() > 0);
    }

    /**
     * Copies a generated image into the cache directory that the record tab scans, and sets its
     * modification time. Files.copy throws if the target already exists, so each name is used only
     * once per test.
     */
    private File keep(String name, int color, long time) throws IOException {
        File kept = new File(Utils.getImgCacheDir(app), name);
        Files.copy(image(name, color).toPath(), kept.toPath());
        kept.setLastModified(time);
        return kept;
    }
}
