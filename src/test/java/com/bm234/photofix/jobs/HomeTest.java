/*
 * Opens the home screen and checks its banner and tiles. The banner's first child is a ViewPager2
 * whose adapter must hold 3 pictures, and its second child, a LinearLayout, must hold 3 children.
 * Each of the 15 tiles is tapped in turn, and the started intent must target the examples screen
 * and carry the matching fix type as its "data" extra. The complaint link must open
 * RebackAddActivity.
 */
package com.bm234.photofix.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.R;
import com.bm234.photofix.beans.ImgFixType;
import com.bm234.photofix.ui.activitys.MainActivity;
import com.bm234.photofix.ui.activitys.RebackAddActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.ImageExamplesActivity;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;

/** Job 3: home. */
public class HomeTest extends AppTest {
    /** Job 3: the banner holds its pictures, each of the 15 tiles opens its fix type, the complaint tile opens RebackAddActivity. */
    @Test
    public void tilesOpenTheirFixTypes() {
        consented();
        MainActivity main = launch(MainActivity.class);
        BannerViewPager<?> banner = main.findViewById(R.id.banner);
        assertEquals(3, ((ViewPager2) banner.getChildAt(0)).getAdapter().getItemCount());
        assertEquals(3, ((LinearLayout) banner.getChildAt(1)).getChildCount());

        // tiles and types are parallel arrays; the tile at index i must open the type at the same
        // index, so any reordering must change both.
        int[] tiles = {R.id.colourize, R.id.dehaze, R.id.denoise, R.id.contrastenhance, R.id.qualityenhance,
                R.id.definitionEnhance, R.id.color_enhance, R.id.stretchrestore, R.id.inpainting, R.id.selfieanime,
                R.id.styletrans, R.id.custonmizestylizationbystyleid, R.id.custonmizestylizationbyimg,
                R.id.editattrage, R.id.editattrsex};
        ImgFixType[] types = {ImgFixType.colourize, ImgFixType.dehaze, ImgFixType.denoise, ImgFixType.contrastEnhance,
                ImgFixType.qualityEnhance, ImgFixType.definitionEnhance, ImgFixType.colorEnhance, ImgFixType.stretchRestore,
                ImgFixType.inpainting, ImgFixType.selfieAnime, ImgFixType.styleTrans,
                ImgFixType.custonmizeStylizationByStyleId, ImgFixType.custonmizeStylizationByImg,
                ImgFixType.editattrage, ImgFixType.editattrsex};
        for (int i = 0; i < tiles.length; i++) {
            click(main, tiles[i]);
            Intent opened = nextStarted();
            assertEquals(ImageExamplesActivity.class.getName(), opened.getComponent().getClassName());
            // The type travels as a serializable extra and must equal the enum constant expected
            // at this index.
            assertEquals(types[i], opened.getSerializableExtra("data"));
        }
        click(main, R.id.tv_reback);
        assertEquals(RebackAddActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
