/*
 * Pages a list of image URLs through a FragmentStatePagerAdapter, creating a
 * PhotoViewChildFragment for each page with the shared size and click listener. A positive count
 * switches to a large fixed page count whose positions wrap around the list, so paging loops.
 */
package com.alvotec.core.gallery.photoview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class PhotoViewPagerAdapter extends FragmentStatePagerAdapter {

    private final FragmentManager mFragmentManager;
    private List<String> mImages;
    private OnImageClickListener mListener;
    private int mWidth;
    private int mHeight;
    private int mCount;

    public PhotoViewPagerAdapter(FragmentManager fm, List<String> images, int totalWidth, int totalHeight,
                                 OnImageClickListener listener) {
        // A count of 0 selects the finite mode, where the page count equals the list size.
        this(fm, images, totalWidth, totalHeight, 0, listener);
    }

    public PhotoViewPagerAdapter(FragmentManager fm, List<String> images, int totalWidth, int totalHeight, int
            count, OnImageClickListener listener) {
        super(fm);
        mFragmentManager = fm;
        mImages = images;
        mListener = listener;
        mWidth = totalWidth;
        mHeight = totalHeight;
        mCount = count;
    }

    public void setListener(OnImageClickListener onImageClickListener) {
        mListener = onImageClickListener;
    }

    @Override
    public int getCount() {
        // Any positive count gives 100000 pages; zero or a negative count gives one page per
        // image.
        if (mCount <= 0) {
            return mImages.size();
        }
        return 100000;
    }

    @Override
    public Fragment getItem(int position) {
        // Wraps the pager position onto the list: for example, 3 images and position 7 give index
        // 1. An empty list throws ArithmeticException.
        int realPosition = position % mImages.size();
        PhotoViewChildFragment childFragment = PhotoViewChildFragment.newInstance(mImages.get(realPosition),
                realPosition, mWidth, mHeight);
        childFragment.setListener(mListener);
        return childFragment;
    }

    /**
     * 移除所有fragment
     */
    public void removeAllFragments() {
        // Removes every fragment the manager holds, not only this adapter's pages, each in its own
        // transaction committed allowing state loss, and then notifies the pager.
        List<Fragment> fragments = mFragmentManager.getFragments();

        for (Fragment fragment : fragments) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            ft.remove(fragment);
            ft.commitAllowingStateLoss();
        }

        notifyDataSetChanged();
    }

    public interface OnImageClickListener {
        void onClick(int position);
    }
}
