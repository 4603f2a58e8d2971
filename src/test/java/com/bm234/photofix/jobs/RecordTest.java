package com.bm234.photofix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseFragment;
import com.bm234.photofix.beans.ImageBaseBean;
import com.bm234.photofix.common.Utils;
import com.bm234.photofix.ui.activitys.ImageViewActivity;
import com.bm234.photofix.ui.activitys.MainActivity;
import com.bm234.photofix.ui.adapters.ImgShowAdapter;
import com.moli68.library.util.GsonUtils;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Job 12: the record tab lists the kept results. */
public class RecordTest extends AppTest {
    /** Empty view, grid newest first, refresh on a new file and on pull, tap opens the image view. */
    @Test
    public void recordTabShowsKeptResultsNewestFirst() throws IOException {
        consented();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.navigation_dashboard);
        RecyclerView grid = main.findViewById(R.id.rc_image);
        ImgShowAdapter adapter = (ImgShowAdapter) grid.getAdapter();
        waitUntil(() -> main.findViewById(R.id.iv_empty) != null);

        File older = keep("older.png", Color.RED, System.currentTimeMillis() - 60000);
        waitUntil(() -> adapter.getItems().size() == 1);
        File newer = keep("newer.png", Color.BLUE, System.currentTimeMillis());
        waitUntil(() -> adapter.getItems().size() == 2);
        assertEquals(newer.getPath(), adapter.getItem(0).getImgPath());
        assertNull(main.findViewById(R.id.iv_empty));

        older.setLastModified(System.currentTimeMillis() + 60000);
        pull(main.findViewById(R.id.elastic));
        waitUntil(() -> older.getPath().equals(adapter.getItem(0).getImgPath()));

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent view = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ImageViewActivity.class.getName(), view.getComponent().getClassName());
        ImageBaseBean bean = GsonUtils.getFromClass(view.getStringExtra(BaseFragment.DATA), ImageBaseBean.class);
        assertEquals(older.getPath(), bean.getImgPath());
    }

    private File keep(String name, int color, long time) throws IOException {
        File kept = new File(Utils.getImgCacheDir(app), name);
        Files.copy(image(name, color).toPath(), kept.toPath());
        kept.setLastModified(time);
        return kept;
    }
}
