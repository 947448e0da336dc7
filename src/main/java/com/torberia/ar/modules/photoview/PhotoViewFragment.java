/*
 * Shows full-size photos in a pager inside a navigation fragment, reading the URL array and the
 * start index from the fragment arguments in initToolbar. onViewReady turns on translucent
 * navigation for the host window, and onDestroyView clears it, so the flag lasts only while this
 * view exists. The static adapter makes one zoomable view per URL and loads it through
 * ImageLoader, passing the default avatar drawable in both drawable slots. A tap on any photo
 * navigates up through the NavController found from that view.
 */
package com.torberia.ar.modules.photoview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.PagerAdapter;

import app.base.BaseFragment;
import app.databinding.PagerBinding;
import app.image.loader.ImageLoader;
import app.state.AppViewModel;

import com.github.chrisbanes.photoview.PhotoView;
import com.torberia.ar.R;

/**
 * 查看大图
 */
public class PhotoViewFragment extends BaseFragment<PagerBinding, AppViewModel> {
    private int currentIndex;

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
    }


    @Override
    protected void onViewReady() {
        // The same flag is cleared in onDestroyView, which keeps this window change limited to
        // this screen.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Arguments must include "PHOTOS": a missing array makes getCount fail when the pager asks
        // for its count, and a missing index falls back to 0.
        Bundle bundle = getArguments();
        String[] urls = bundle.getStringArray("PHOTOS");
        currentIndex = bundle.getInt("PHOTOS_INDEX_CURRENT");
        binding.pager.setAdapter(new FragmentPhotoPagerAdapter(urls, currentIndex));
        // Moves to the starting page only after the adapter is set, so the index falls within the
        // pages it reports.
        binding.pager.setCurrentItem(currentIndex);
    }

    @Override
    public void onDestroyView() {
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        View decorView = requireActivity().getWindow().getDecorView();
        // Writes the decor view's current UI visibility flags back unchanged, applying them again
        // after the navigation flag is cleared.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility());
        super.onDestroyView();
    }

    /**
    * 大图ViewPager适配器
    * */
    static class FragmentPhotoPagerAdapter extends PagerAdapter {
        String[] photoUrls;

        public FragmentPhotoPagerAdapter(String[] urls, int currentIndex) {
            photoUrls = urls;
        }

        /**
         * Looks up the NavController through the photo view's attached hierarchy, so the static
         * adapter needs no fragment reference, then pops back one destination.
         */
        private static void onPhotoClick(PhotoView container, View v) {
            NavController navController = Navigation.findNavController(container);
            navController.navigateUp();
        }

        @NonNull
        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());//使用PhotoView作为图片控件
            photoView.setOnClickListener(v -> onPhotoClick(photoView, v));
            ImageLoader.getInstance().loadWithError(photoView, photoUrls[position], false, ResourcesCompat.getDrawable(photoView.getResources(), R.drawable.pic_default_avatar, null), 0f, ResourcesCompat.getDrawable(photoView.getResources(), R.drawable.pic_default_avatar, null));//使用ImageLoader加载图片
            container.addView(photoView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes exactly the view that instantiateItem returned, which isViewFromObject
            // matches by identity.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return photoUrls.length;//返回图片数量
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_view;
    }
}
