/*
 * Covers the feedback and complaint screens, each refusing empty content, taking gallery images
 * through an image grid, sending, and then being listed and shown. submit fills the content and
 * contact fields, taps send and waits for the add screen to finish. pick registers the picked
 * file's bytes with the shadow content resolver before picking, and row waits for layout before
 * looking up a list row. The feedback list starts its add screen for a result, and the test
 * delivers that result by hand. A third test checks that an unreadable image is reported on both
 * add screens and that nothing is sent.
 */
package com.bm234.photofix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.R;
import com.bm234.photofix.ui.activitys.ComplaintDetailActivity;
import com.bm234.photofix.ui.activitys.ComplaintListActivity;
import com.bm234.photofix.ui.activitys.RebackAddActivity;
import com.bm234.photofix.ui.activitys.SuggestAddActivity;
import com.bm234.photofix.ui.activitys.SuggestDetailActivity;
import com.bm234.photofix.ui.activitys.SuggestListActivity;
import com.bm234.photofix.ui.adapters.SuggestListAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

/** Jobs 17 and 18: feedback and complaints, each added, listed and shown. */
public class FeedbackTest extends AppTest {
    /** Job 17: empty text refused; text, title and 3 gallery images sent; listed with a tip; detail. */
    @Test
    public void feedbackWithThreeImagesIsListedAndShown() throws IOException {
        consented();
        SuggestListActivity list = launch(SuggestListActivity.class);
        click(list, R.id.bt_bottom);
        // The add screen's intent is kept, because the same intent must be named later when the
        // result is handed back to the list.
        ShadowActivity.IntentForResult toAdd = shadowOf(list).getNextStartedActivityForResult();
        SuggestAddActivity add = launch(SuggestAddActivity.class, toAdd.intent);
        click(add, R.id.bt_bottom);
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());

        RecyclerView images = add.findViewById(R.id.rc_imag);
        for (int i = 0; i < 3; i++) {
            // Row i is tapped before the i-th pick; the three images differ in red: rgb(0, 90,
            // 120), rgb(60, 90, 120) and rgb(120, 90, 120).
            row(images, i).performClick();
            pick(add, image("fb" + i + ".png", Color.rgb(60 * i, 90, 120)));
        }
        assertEquals(3, images.getAdapter().getItemCount());
        // After three picks the grid holds three rows, and the third must show its delete icon.
        assertEquals(View.VISIBLE, row(images, 2).findViewById(R.id.iv_delete).getVisibility());
        submit(add, "修复后颜色发灰", "13800138000");
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The add screen's OK result is delivered to the list by hand, and idle lets the list
        // refresh and show its success dialog.
        shadowOf(list).receiveResult(toAdd.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals("提交成功，我们会尽快处理并回复您", text(dialog().findViewById(R.id.tv_info)));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertEquals(1, ((SuggestListAdapter) rows.getAdapter()).getItems().size());
        // The one listed row carries the expected state text, and its detail must show the content
        // followed by an empty pair of brackets with no answer yet.
        assertEquals("待回复", text(row(rows, 0).findViewById(R.id.tv_state)));
        row(rows, 0).performClick();
        SuggestDetailActivity detail = launch(SuggestDetailActivity.class, nextStarted());
        assertEquals("修复后颜色发灰【】", text(detail.findViewById(R.id.tv_suggest)));
        assertEquals("暂无回复", text(detail.findViewById(R.id.tv_answer)));
    }

    /** Job 18: empty complaint refused; complaint with an image sent, listed among complaints, shown. */
    @Test
    public void complaintIsSentListedAndShown() throws IOException {
        consented();
        RebackAddActivity add = launch(RebackAddActivity.class);
        click(add, R.id.bt_bottom);
        assertEquals("请先填写需要投诉的情况或者内容", ShadowToast.getTextOfLatestToast());
        row(add.findViewById(R.id.rc_imag), 0).performClick();
        pick(add, image("complaint.png"));
        submit(add, "结果图片侵权", "13800138000");
        assertEquals("投诉提交成功！", ShadowToast.getTextOfLatestToast());

        ComplaintListActivity list = launch(ComplaintListActivity.class);
        // The complaint list hides the bottom button, so complaints can be added only from their
        // own screen.
        assertEquals(View.GONE, list.findViewById(R.id.bt_bottom).getVisibility());
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertEquals(1, ((SuggestListAdapter) rows.getAdapter()).getItems().size());
        // The row text is the content wrapped in the complaint label and followed by an empty pair
        // of brackets, and the detail screen must show the same text.
        assertEquals("【举报】结果图片侵权【】", text(row(rows, 0).findViewById(R.id.tv_content)));
        row(rows, 0).performClick();
        Intent shown = nextStarted();
        assertEquals(ComplaintDetailActivity.class.getName(), shown.getComponent().getClassName());
        ComplaintDetailActivity detail = launch(ComplaintDetailActivity.class, shown);
        assertEquals("【举报】结果图片侵权【】", text(detail.findViewById(R.id.tv_suggest)));
        assertEquals("投诉已提交，正在处理中..", text(detail.findViewById(R.id.tv_answer)));
    }

    /** An image that can't be read is reported and nothing is sent; each try frees its thread, so the sixth is answered too. */
    @Test
    public void unreadableImageIsReportedAndNotSent() throws IOException {
        consented();
        File unreadable = image("unreadable.png");
        for (Class<? extends Activity> screen : List.of(SuggestAddActivity.class, RebackAddActivity.class)) {
            Activity add = launch(screen);
            row(add.findViewById(R.id.rc_imag), 0).performClick();
            // Picked with pickFromGallery directly, without pick's stream registration.
            pickFromGallery(add, unreadable);
            ((TextView) add.findViewById(R.id.et_content)).setText("看不清");
            ((TextView) add.findViewById(R.id.et_title)).setText("13800138000");
            // Toasts are reset before each attempt so the wait sees only this attempt's error
            // toast; each attempt must leave no dialog showing and the screen open.
            for (int i = 0; i < 6; i++) {
                ShadowToast.reset();
                click(add, R.id.bt_bottom);
                waitUntil(() -> app.getString(R.string.img_erro).equals(ShadowToast.getTextOfLatestToast()));
                assertFalse(dialog().isShowing());
                assertFalse(add.isFinishing());
            }
        }
    }

    private static void submit(Activity add, String content, String contact) {
        ((TextView) add.findViewById(R.id.et_content)).setText(content);
        ((TextView) add.findViewById(R.id.et_title)).setText(contact);
        click(add, R.id.bt_bottom);
        // Sending may finish after the click returns, so the test waits until the screen finishes
        // itself.
        waitUntil(add::isFinishing);
    }

    /** The gallery's pick, with the media provider also serving the file's bytes. */
    private void pick(Activity activity, File file) {
        // The file's absolute path is encoded into a single segment of a content URI; the supplier
        // opens a new stream on every read of that URI.
        Uri uri = Uri.parse("content://test.gallery/" + Uri.encode(file.getAbsolutePath()));
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        pickFromGallery(activity, file);
    }

    private static View row(RecyclerView list, int position) {
        // Pending work runs first, because findViewHolderForAdapterPosition returns null for a row
        // that has not been laid out.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
