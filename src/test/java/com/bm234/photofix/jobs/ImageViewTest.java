/*
 * Drives the image view screen through its toolbar menu, using a copy of the kept.png test image
 * placed in the app's image cache folder. open records consent, copies the image and launches the
 * activity with the file path packed as JSON in the DATA extra. menu fires a toolbar item and
 * drains the main looper. The share test reads the file back through the FileProvider uri. The
 * save tests route MediaStore writes into the nested Media provider, or force SDK_INT to P and
 * check the DCIM copy, and the delete test answers the confirmation dialog both ways.
 */
package com.bm234.photofix.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import androidx.appcompat.widget.Toolbar;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseFragment;
import com.bm234.photofix.beans.ImageBaseBean;
import com.bm234.photofix.common.Utils;
import com.bm234.photofix.ui.activitys.ImageViewActivity;
import com.moli68.library.util.GsonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Job 13: the image view's share, save to gallery and delete. */
public class ImageViewTest extends AppTest {
    /**
     * The copied image under test; open sets it, and the tests compare against it, read it or
     * delete it.
     */
    private File kept;

    /**
     * Copying lets the save and delete tests read or remove the file without touching the source
     * image. Files.copy without a replace option throws if kept.png already exists in the cache
     * folder, so open can run only once per test.
     */
    private ImageViewActivity open() throws IOException {
        consented();
        kept = new File(Utils.getImgCacheDir(app), "kept.png");
        Files.copy(image("kept.png").toPath(), kept.toPath());
        Intent intent = new Intent(app, ImageViewActivity.class)
                .putExtra(BaseFragment.DATA, GsonUtils.getStringFromBean(new ImageBaseBean(kept.getPath())));
        return launch(ImageViewActivity.class, intent);
    }

    /**
     * performIdentifierAction runs the item as a tap on it would; idling afterwards lets handlers
     * the item posted run before the caller asserts.
     */
    private static void menu(Activity activity, int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /** Share sends the file through a chooser with a FileProvider uri. */
    @Test
    public void shareOffersTheFileThroughAChooser() throws IOException {
        ImageViewActivity view = open();
        menu(view, R.id.share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and the shared uri sits in that
        // inner intent's EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.bm234.photofix.fileprovider", uri.getAuthority());
        // Reading through the content resolver proves the provider serves the same bytes as the
        // kept file, not just that the authority matches.
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(kept.toPath()), in.readAllBytes());
        }
    }

    /** Save asks for the storage permission first, then writes a real image through MediaStore. */
    @Test
    public void saveWritesTheImageToTheGallery() throws IOException {
        // Registers Media under the authority media, so MediaStore inserts and file opens made by
        // the activity land in this provider.
        Robolectric.setupContentProvider(Media.class, "media");
        // saved is static and shared across tests, so it is emptied before inserts are counted.
        Media.saved.clear();
        ImageViewActivity view = open();
        menu(view, R.id.sava);
        // The first save has no permission yet, so the activity only requests it. The test grants
        // it and replays the result callback with request code 110, the same code the other save
        // tests pass.
        String[] asked = shadowOf(view).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        shadowOf(app).grantPermissions(asked);
        view.onRequestPermissionsResult(110, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(1, Media.saved.size());
        assertNotNull(BitmapFactory.decodeFile(Media.saved.get(0).getPath()));

        // A second save with the permission already granted goes straight to writing. It adds row
        // gallery1 and shows the success toast once the write finishes.
        menu(view, R.id.sava);
        waitUntil(() -> app.getString(R.string.sava_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, Media.saved.size());
        assertNotNull(BitmapFactory.decodeFile(Media.saved.get(1).getPath()));
    }

    /** A kept file that is gone when the permission comes back is reported as not saved. */
    @Test
    public void saveOfAMissingFileIsReported() throws IOException {
        ImageViewActivity view = open();
        // Deleting the file before the permission result arrives makes the write fail, which must
        // surface as the failure toast.
        assertTrue(kept.delete());
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(app).grantPermissions(asked);
        view.onRequestPermissionsResult(110, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(app.getString(R.string.sava_fail), ShadowToast.getTextOfLatestToast());
    }

    /** Before Android Q the file is copied into DCIM; each copy frees its thread, so the sixth is answered too. */
    @Test
    public void beforeQSaveCopiesIntoDcim() throws IOException {
        ImageViewActivity view = open();
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(app).grantPermissions(asked);
        // Expected destination: the public DCIM folder, with the same file name as the kept image.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), kept.getName());
        int sdk = Build.VERSION.SDK_INT;
        // Forcing SDK_INT to P through reflection sends the activity down its pre-Q branch. The
        // finally block restores the real value so other tests see the normal level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            // Each of six rounds must show the success toast within waitUntil, so a copy that held
            // on to its worker thread would leave a later round unanswered. The toast is reset
            // first so that an earlier round's toast cannot satisfy the wait.
            for (int i = 0; i < 6; i++) {
                ShadowToast.reset();
                view.onRequestPermissionsResult(110, asked, new int[]{PackageManager.PERMISSION_GRANTED});
                waitUntil(() -> app.getString(R.string.sava_success).equals(ShadowToast.getTextOfLatestToast()));
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertArrayEquals(Files.readAllBytes(kept.toPath()), Files.readAllBytes(copy.toPath()));
    }

    /** Delete asks first; cancel keeps the file, confirm removes it and finishes with RESULT_OK. */
    @Test
    public void deleteAsksThenRemovesTheFile() throws IOException {
        ImageViewActivity view = open();
        menu(view, R.id.delete);
        // Cancel must leave both the file and the activity alone.
        click(dialog(), R.id.bt_nagetive);
        assertTrue(kept.exists());
        assertFalse(view.isFinishing());

        menu(view, R.id.delete);
        click(dialog(), R.id.bt_positive);
        assertFalse(kept.exists());
        assertEquals(Activity.RESULT_OK, shadowOf(view).getResultCode());
        assertTrue(view.isFinishing());
    }

    /** The media provider's part: each inserted row gets a real file to write into. */
    public static class Media extends ContentProvider {
        static final List<File> saved = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // Row ids are list indexes: the first insert adds gallery0 and returns the uri ending
            // in 0, and the second adds gallery1 with id 1. openFile parses the id back to the
            // index, so entries must not be removed from saved during a test.
            saved.add(new File(getContext().getCacheDir(), "gallery" + saved.size()));
            return ContentUris.withAppendedId(uri, saved.size() - 1);
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = saved.get((int) ContentUris.parseId(uri));
            // parseMode turns the caller's mode string, such as w, into ParcelFileDescriptor open
            // flags.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) { return null; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
