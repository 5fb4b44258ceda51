/*
 * Inflates its layout and holds the ViewPager found in it. setImageResources builds one ImageView
 * per resource id, each with a click listener that reports its own index. It then installs a
 * PagerAdapter over that fixed array and moves to the requested page. Each call replaces the
 * adapter and its images.
 */
package com.jalnoria.app.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import qian.bao.partapp.R;

/**
 * A banner that pages through images; a click on an image reports its index.
 */
public class ImageCycleView extends LinearLayout {
    private ViewPager pager;

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ad_cycle_view, this);
        pager = (ViewPager) findViewById(R.id.adv_pager);
    }

    public void setImageResources(int[] imageIds, final ImageCycleViewListener listener, int position) {
        // The array is captured by the adapter below, so the pages are exactly these views, in the
        // order of imageIds.
        final ImageView[] views = new ImageView[imageIds.length];
        for (int i = 0; i < imageIds.length; i++) {
            // A final copy of the loop counter is needed for the listener to capture; each image
            // then reports its own position, such as 2 for the third image.
            final int index = i;
            views[i] = new ImageView(getContext());
            views[i].setScaleType(ImageView.ScaleType.FIT_XY);
            views[i].setImageResource(imageIds[i]);
            views[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onImageClick(index, view);
                }
            });
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count equals the number of images, for example 3 ids give pages 0 to 2.
                return views.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so identity comparison
                // is enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each view is added only when the pager asks for its page and is removed in
                // destroyItem, so a view is never attached twice.
                container.addView(views[position]);
                return views[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // ViewPager clamps an out-of-range position to the first or last page.
        pager.setCurrentItem(position);
    }

    public interface ImageCycleViewListener {
        void onImageClick(int position, View imageView);
    }
}
