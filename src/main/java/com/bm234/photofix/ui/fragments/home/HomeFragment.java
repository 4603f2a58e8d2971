/*
 * Home screen made of a banner carousel of three remote images and a set of clickable views. Each
 * view opens ImageExamplesActivity with one ImgFixType value, and the last one opens
 * RebackAddActivity. initView builds the banner, routes every click to this fragment's onClick,
 * and pins grid1 to the first nonzero size it measures. initData does nothing, so all setup
 * happens in initView.
 */
package com.bm234.photofix.ui.fragments.home;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseFragment;
import com.bm234.photofix.beans.ImgFixType;
import com.bm234.photofix.databinding.FragmentHomeBinding;
import com.bm234.photofix.ui.activitys.RebackAddActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.ImageExamplesActivity;
import com.bm234.photofix.ui.adapters.BannerSimpleAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements View.OnClickListener {

    @Override
    public void initView() {
        HomeViewModel homeViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(HomeViewModel.class);
        List<String> datas = new ArrayList<>();
        datas.add("https://banner-cdn.example/banner/photo-restore/banner1.png");
        datas.add("https://banner-cdn.example/banner/photo-restore/banner2.png");
        datas.add("https://banner-cdn.example/banner/photo-restore/banner3.png");
        // The banner is tied to this fragment's lifecycle, has a corner radius of 18, uses a white
        // and a purple_200 indicator color, and is built from the three image addresses above.
        binding.banner.setLifecycleRegistry(getLifecycle())
                .setAdapter(new BannerSimpleAdapter())
                .setRoundCorner(18)
                .setIndicatorSliderColor(Color.WHITE,
                        getResources().getColor(R.color.purple_200))
                .create(datas);

        // Each registered view reports to onClick, which chooses an action by view id. A view
        // added here without a matching branch there does nothing when clicked.
        binding.colourize.setOnClickListener(this);
        binding.dehaze.setOnClickListener(this);
        binding.styletrans.setOnClickListener(this);
        binding.custonmizestylizationbystyleid.setOnClickListener(this);
        binding.custonmizestylizationbyimg.setOnClickListener(this);
        binding.selfieanime.setOnClickListener(this);
        binding.contrastenhance.setOnClickListener(this);
        binding.qualityenhance.setOnClickListener(this);
        binding.stretchrestore.setOnClickListener(this);
        binding.inpainting.setOnClickListener(this);
        binding.editattrsex.setOnClickListener(this);
        binding.editattrage.setOnClickListener(this);
        binding.definitionEnhance.setOnClickListener(this);
        binding.colorEnhance.setOnClickListener(this);
        binding.denoise.setOnClickListener(this);
        binding.tvReback.setOnClickListener(this);

        // 首次布局后将grid1固定为测得的宽高
        binding.grid1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Guards against binding or grid1 being null when the callback fires.
                if (binding != null && binding.grid1 != null) {
                    int gridWidth = binding.grid1.getWidth();
                    int gridHeight = binding.grid1.getHeight();
                    // Early layout passes can report 0 for either size. The listener stays
                    // registered until both sizes are positive, then removes itself so the size is
                    // pinned only once.
                    if(gridWidth >0 && gridHeight > 0) {
                        // The new params carry fixed pixel sizes, with no margins and no weight,
                        // so later layout changes no longer resize grid1.
                        binding.grid1.setLayoutParams(new LinearLayout.LayoutParams(gridWidth, gridHeight));
                        binding.grid1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

        // Ids not listed below fall through every branch, and nothing happens.
        int id = view.getId();
        if (id == R.id.colourize) {
            startActivity(ImageExamplesActivity.class, ImgFixType.colourize);
        } else if (id == R.id.dehaze) {
            startActivity(ImageExamplesActivity.class, ImgFixType.dehaze);
        } else if (id == R.id.styletrans) {
            startActivity(ImageExamplesActivity.class, ImgFixType.styleTrans);
        } else if (id == R.id.custonmizestylizationbystyleid) {
            startActivity(ImageExamplesActivity.class, ImgFixType.custonmizeStylizationByStyleId);
        } else if (id == R.id.custonmizestylizationbyimg) {
            startActivity(ImageExamplesActivity.class, ImgFixType.custonmizeStylizationByImg);
        } else if (id == R.id.selfieanime) {
            startActivity(ImageExamplesActivity.class, ImgFixType.selfieAnime);
        } else if (id == R.id.contrastenhance) {
            startActivity(ImageExamplesActivity.class, ImgFixType.contrastEnhance);
        } else if (id == R.id.qualityenhance) {
            startActivity(ImageExamplesActivity.class, ImgFixType.qualityEnhance);
        } else if (id == R.id.stretchrestore) {
            startActivity(ImageExamplesActivity.class, ImgFixType.stretchRestore);
        } else if (id == R.id.inpainting) {
            startActivity(ImageExamplesActivity.class, ImgFixType.inpainting);
        } else if (id == R.id.editattrage) {
            startActivity(ImageExamplesActivity.class, ImgFixType.editattrage);
        } else if (id == R.id.editattrsex) {
            startActivity(ImageExamplesActivity.class, ImgFixType.editattrsex);
        } else if (id == R.id.definitionEnhance) {
            startActivity(ImageExamplesActivity.class, ImgFixType.definitionEnhance);
        } else if (id == R.id.color_enhance) {
            startActivity(ImageExamplesActivity.class, ImgFixType.colorEnhance);
        } else if (id == R.id.denoise) {
            startActivity(ImageExamplesActivity.class, ImgFixType.denoise);
        }else if (id == R.id.tv_reback) {
            // RebackAddActivity starts with no extras.
            startActivity(new Intent(getActivity(), RebackAddActivity.class));
        }
    }

    /**
     * Overload of startActivity that sets the target class and puts the ImgFixType under the
     * "data" key, where the opened activity looks for it.
     */
    private void startActivity(Class activityClass, ImgFixType imgFixType) {
        Intent intent = new Intent(getContext(), activityClass);
        intent.putExtra("data", imgFixType);
        startActivity(intent);
    }
}
