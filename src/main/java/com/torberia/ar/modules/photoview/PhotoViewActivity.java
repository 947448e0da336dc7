/*
 * Shows a swipeable set of full-size photos whose URLs and starting index come from the launching
 * intent's extras. onCreate reads the array and the index, hands the array to an inner pager
 * adapter, then moves the pager to the index. The adapter builds one zoomable view per URL on
 * demand and removes it when the pager discards it. Tapping a photo or the back button ends the
 * screen with a transition, and finish then applies the navigation pop animation.
 */
package com.torberia.ar.modules.photoview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.ActivityNavigator;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.torberia.ar.R;

import app.image.loader.ImageLoader;

/**
 * 大图查看
 */
public class PhotoViewActivity extends AppCompatActivity {
    int currentIndex;

    @Override
    public void finish() {
        // After the activity finishes, ActivityNavigator applies the pop animations as the pending
        // transition for this exit.
        super.finish();
        ActivityNavigator.applyPopAnimationsToPendingTransition(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_photo_view);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAfterTransition();
            }
        });
        ViewPager pager = findViewById(R.id.view_pager);
        // The extras must exist and hold "PHOTOS": a missing bundle throws here, and a missing
        // array makes getCount fail later; "PHOTOS_INDEX_CURRENT" falls back to 0 when absent.
        Bundle bundle = getIntent().getExtras();
        String[] urls = bundle.getStringArray("PHOTOS");
        currentIndex = bundle.getInt("PHOTOS_INDEX_CURRENT");
        pager.setAdapter(new PhotoPagerAdapter(urls, currentIndex));
        // Set after the adapter so the index refers to an existing page; with three URLs and index
        // 2, the third photo opens first.
        pager.setCurrentItem(currentIndex);
    }

    //PhotoView适配器
    class PhotoPagerAdapter extends PagerAdapter {
        String[] photoUrls;

        public PhotoPagerAdapter(String[] photoUrls, int currentIndex) {
            this.photoUrls = photoUrls;
        }

        private void onPhotoClick(View v) {
            finishAfterTransition();
        }

        @NonNull
        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setOnClickListener(v -> onPhotoClick(v));
            // Each page gets its own name, such as "shared_element1" for position 1, so a
            // shared-element transition can match the picture at that index.
            photoView.setTransitionName("shared_element" + position);
            ImageLoader.getInstance().load2(photoView, photoUrls[position]);
            container.addView(photoView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // The page count is the array length, so an empty array gives no pages.
            return photoUrls.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are keyed by the view itself, because instantiateItem returns the view it
            // added.
            return view == object;
        }
    }
}
