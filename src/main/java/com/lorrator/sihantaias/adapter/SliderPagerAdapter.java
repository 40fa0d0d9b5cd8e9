/*
 * Feeds a ViewPager one ImageView per banner, each filled by Glide from the banner's image URL.
 * The page view itself is the key object the pager tracks.
 */
package com.lorrator.sihantaias.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lorrator.sihantaias.R;
import com.lorrator.sihantaias.model.BannersModel.BannersDataModel;

import java.util.List;

/**
 * One page per banner, each showing the image loaded from its URL.
 */
public class SliderPagerAdapter extends PagerAdapter {
    Context context;
    List<BannersDataModel> bannersDataModels;

    public SliderPagerAdapter(Context context, List<BannersDataModel> bannersDataModels) {
        this.context = context;
        // The list is kept by reference, so getCount reads its size live.
        this.bannersDataModels = bannersDataModels;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The layout's root must be an ImageView for this cast. It is inflated unattached and then
        // added by hand, as a pager page must be.
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.slider_item, container, false);
        Glide.with(context).load(bannersDataModels.get(position).getImage()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return bannersDataModels.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the view itself as the key.
        return view == object;
    }
}
