/*
 * Walks the examples screen for six fix types from one table of cases. Each row gives a type, its
 * expected title and introduction strings, the resource-name prefix and count of its example
 * pairs, and the screen a gallery pick must open. showsPairs checks the list's items by resource
 * entry name and checks that choosing the second pair changes what the compare view draws. opened
 * reads the started intent's JSON "data" extra back into an ImageBaseBean. Only the denoise row
 * goes through the storage permission dialog, which is first declined and then accepted. Colourize
 * has its own screen and is tested separately.
 */
package com.bm234.photofix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.R;
import com.bm234.photofix.beans.ImageBaseBean;
import com.bm234.photofix.beans.ImgFixType;
import com.bm234.photofix.ui.activitys.fixactivitys.AgeSetActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.ColourizeActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.ImagImitateSetActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.ImageExamplesActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.ImageResultActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.InpatintingChooseActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.SexChooseActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.StyleSetActivity;
import com.bm234.photofix.ui.adapters.ImgAdapter;
import com.moli68.library.util.GsonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;

/** Job 4: the examples screen per fix type, and ColourizeActivity for colourize alone. */
public class ExamplesTest extends AppTest {
    /**
     * Both storage permissions, used to grant them on the shadow application and to answer the
     * permission callback in the denoise row.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Job 4: title, introduction, the type's pairs in the compare view, permission dialog, pick, next screen. */
    @Test
    public void examplesShowTheTypesPairsAndPickOpensItsNextScreen() throws Exception {
        consented();
        // The build brand is fixed before any screen is launched, so every row runs against the
        // same device brand.
        ShadowBuild.setBrand("Huawei");
        File photo = image("photo.png");
        // Columns are the type, title string id, introduction string id, pair-name prefix, pair
        // count and next screen; editattrage is the only row expecting 4 pairs, and all the others
        // expect 3.
        Object[][] cases = {
                {ImgFixType.denoise, R.string.denoise, R.string.denoise_introduce, "denoise", 3, ImageResultActivity.class},
                {ImgFixType.styleTrans, R.string.styletrans, R.string.styletrans_introduce, "styletransb", 3, StyleSetActivity.class},
                {ImgFixType.custonmizeStylizationByImg, R.string.custonmizestylizationbyimg, R.string.custonmizestylizationbyimg_introduce, "styletransa", 3, ImagImitateSetActivity.class},
                {ImgFixType.inpainting, R.string.inpainting, R.string.inpainting_introduce, "inpainting", 3, InpatintingChooseActivity.class},
                {ImgFixType.editattrage, R.string.editattrage, R.string.editattrage_introduce, "editattrage", 4, AgeSetActivity.class},
                {ImgFixType.editattrsex, R.string.editattrsex, R.string.editattrsex_introduce, "editattrsex", 3, SexChooseActivity.class},
        };
        for (Object[] c : cases) {
            // Each row launches a fresh examples screen with the type as its DATA extra, so no
            // state from the previous row carries over.
            ImageExamplesActivity a = launch(ImageExamplesActivity.class,
                    new Intent(app, ImageExamplesActivity.class).putExtra(ImageExamplesActivity.DATA, (ImgFixType) c[0]));
            assertEquals(app.getString((int) c[1]), text(a, R.id.tv_center));
            assertEquals(app.getString((int) c[2]), text(a, R.id.tv_introduce));
            showsPairs(a, (String) c[3], (int) c[4]);

            click(a, R.id.bt_bottom);
            // For the other five types, tapping the button must leave no dialog showing and go
            // straight to the pick.
            if (c[0] == ImgFixType.denoise) {
                assertEquals("权限申请说明", ((TextView) dialog().findViewById(R.id.tv_title)).getText().toString());
                // Declining the dialog must start nothing, so the button is tapped again to reach
                // the dialog a second time.
                click(dialog(), R.id.bt_nagetive);
                assertNull(shadowOf(a).getNextStartedActivityForResult());
                click(a, R.id.bt_bottom);
                click(dialog(), R.id.bt_positive);
                // Accepting requests permissions with code 110; the test grants them on the shadow
                // and then delivers the callback by hand with both results granted.
                assertEquals(110, shadowOf(a).getLastRequestedPermission().requestCode);
                shadowOf(app).grantPermissions(STORAGE);
                a.onRequestPermissionsResult(110, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            } else {
                assertFalse(dialog().isShowing());
            }
            pickFromGallery(a, photo);
            opened((Class<?>) c[5], (ImgFixType) c[0], photo);
        }
    }

    /** Job 4: ColourizeActivity, the same flow for colourize alone; a cancelled pick opens nothing. */
    @Test
    public void colourizeScreenShowsItsPairsAndOpensTheResult() throws Exception {
        consented();
        File photo = image("grey.png");
        ColourizeActivity a = launch(ColourizeActivity.class);
        assertEquals(app.getString(R.string.colou_rize), text(a, R.id.tv_center));
        showsPairs(a, "color_rise", 3);
        click(a, R.id.bt_bottom);
        // The pick is answered as cancelled with no data, and the next recorded start must still
        // be the pick action rather than a result screen.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(Intent.ACTION_PICK, nextStarted().getAction());
        click(a, R.id.bt_bottom);
        pickFromGallery(a, photo);
        opened(ImageResultActivity.class, ImgFixType.colourize, photo);
    }

    /**
     * Each item's first image id is mapped back to its resource entry name; for prefix "denoise" a
     * name such as "denoise2a" matches, but "denoise2b" does not.
     */
    private void showsPairs(Activity a, String prefix, int count) {
        RecyclerView list = a.findViewById(R.id.recyclerview);
        ImgAdapter adapter = (ImgAdapter) list.getAdapter();
        assertEquals(count, adapter.getItemCount());
        for (int i = 0; i < count; i++) {
            String before = app.getResources().getResourceEntryName(adapter.getItem(i).getImgA());
            assertTrue(before, before.matches(prefix + "\\d+a"));
        }
        View compare = a.findViewById(R.id.photo_compare);
        // Snapshot of the compare view before another pair is chosen; the view must already have a
        // size, or createBitmap rejects the zero width or height.
        Bitmap first = drawn(compare);
        // The second row's holder exists only once the list has been laid out, and the click must
        // move the chosen position to 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(1, adapter.getChoosePos());
        // A different drawing proves the compare view switched to the chosen pair and did not just
        // update the adapter's position.
        assertFalse(first.sameAs(drawn(compare)));
    }

    /**
     * Checks that the next started intent targets the given screen and that its "data" extra
     * decodes to the picked file's absolute path and the same fix type.
     */
    private void opened(Class<?> screen, ImgFixType type, File photo) {
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        ImageBaseBean bean = GsonUtils.getFromClass(next.getStringExtra("data"), ImageBaseBean.class);
        assertEquals(photo.getAbsolutePath(), bean.getImgPath());
        assertEquals(type, bean.getImgFixType());
    }

    /**
     * Renders the view's current drawing into an ARGB_8888 bitmap of the view's own size so that
     * two states can be compared pixel for pixel.
     */
    private static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
