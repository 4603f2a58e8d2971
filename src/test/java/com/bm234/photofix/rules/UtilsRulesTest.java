/*
 * Tests of common.Utils: image format from the leading bytes, folder size as text, and saving
 * image bytes into the cache under an MD5-based name.
 */
package com.bm234.photofix.rules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.common.Utils;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Rules: the file and format helpers of common.Utils. */
public class UtilsRulesTest extends AppTest {
    private static byte[] head(int... bytes) {
        // A 16-byte buffer with the given values first and zeros after. The cast narrows values
        // above 127 to signed bytes, and more than 16 values would throw
        // ArrayIndexOutOfBoundsException.
        byte[] head = new byte[16];
        for (int i = 0; i < bytes.length; i++) head[i] = (byte) bytes[i];
        return head;
    }

    /** Each format by its signature; short or unknown bytes fall back to jpg. */
    @Test
    public void imageFormatBySignature() {
        assertEquals("png", Utils.getImageFormat(head(0x89, 'P', 'N', 'G', '\r', '\n')));
        assertEquals("jpg", Utils.getImageFormat(head(0xFF, 0xD8, 0xFF, 0xE0)));
        assertEquals("gif", Utils.getImageFormat(head('G', 'I', 'F', '8', '9', 'a')));
        assertEquals("bmp", Utils.getImageFormat(head('B', 'M')));
        assertEquals("webp", Utils.getImageFormat(head('R', 'I', 'F', 'F', 0, 0, 0, 0, 'W', 'E', 'B', 'P')));
        // RIFF without WEBP at offset 8 is not webp and falls back to jpg.
        assertEquals("jpg", Utils.getImageFormat(head('R', 'I', 'F', 'F', 0, 0, 0, 0, 'W', 'A', 'V', 'E')));
        assertEquals("jpg", Utils.getImageFormat("plain text, no image".getBytes(StandardCharsets.UTF_8)));
        // The png signature cut to four bytes is too short and falls back to jpg.
        assertEquals("jpg", Utils.getImageFormat(new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
    }

    /** Sizes add up through subfolders and switch unit at each 1024. */
    @Test
    public void fileSizeUnits() throws IOException {
        File dir = new File(app.getCacheDir(), "sizes");
        File sub = new File(dir, "sub");
        sub.mkdirs();
        // An existing but empty tree reports 0B.
        assertEquals("0B", Utils.getFileSize(dir.getPath()));
        Files.write(new File(dir, "a").toPath(), new byte[1000]);
        Files.write(new File(sub, "b").toPath(), new byte[23]);
        // 1000 + 23 = 1023 bytes, counted through the subfolder and one below the switch, stays in
        // bytes.
        assertEquals("1023B", Utils.getFileSize(dir.getPath()));
        Files.write(new File(sub, "c").toPath(), new byte[513]);
        // 1023 + 513 = 1536 bytes, which is 1.5 × 1024, shown with one decimal as 1.5KB.
        assertEquals("1.5KB", Utils.getFileSize(dir.getPath()));
        // Rewriting c to 1572864 - 1023 = 1571841 bytes makes the total 1000 + 23 + 1571841 =
        // 1572864, which is 1.5 × 1024², so 1.5MB.
        Files.write(new File(sub, "c").toPath(), new byte[1024 * 1024 + 512 * 1024 - 1023]);
        assertEquals("1.5MB", Utils.getFileSize(dir.getPath()));
    }

    /** A result is kept once in the image cache, named by its MD5 and its format. */
    @Test
    public void savedBytesAreNamedByMd5AndFormat() throws IOException {
        // Lowercase hex MD5 digests of empty input and of "abc".
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Utils.getMD5(new byte[0]));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Utils.getMD5("abc".getBytes(StandardCharsets.UTF_8)));

        byte[] png = Files.readAllBytes(image("r.png").toPath());
        String path = Utils.saveByteArrayToImageFile(app, png);
        assertEquals(new File(Utils.getImgCacheDir(app), Utils.getMD5(png) + ".png").getPath(), path);
        assertArrayEquals(png, Files.readAllBytes(new File(path).toPath()));
        // Saving the same bytes again gives the same path, and the folder still holds one file,
        // which assumes the cache starts empty.
        assertEquals(path, Utils.saveByteArrayToImageFile(app, png));
        assertEquals(1, new File(Utils.getImgCacheDir(app)).list().length);
    }
}
