/*
 * Shows one image in a zoomable PhotoView, loaded with Glide, as a pager page. newInstance packs
 * the URL, position and size into arguments, and onCreateView reads them back. It then starts the
 * load, hides the progress bar on success or failure, and forwards taps to the listener with this
 * page's position. onDestroyView detaches the drawable's callback.
 */
package com.alvotec.core.gallery.photoview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.alvotec.core.R;
import com.alvotec.core.toast.ToastHelper;
import com.alvotec.core.util.DisplayUtil;

public class PhotoViewChildFragment extends Fragment {
    public static final String PARAM_URL = "PARAM_URL";
    public static final String PARAM_POSITION = "PARAM_POSITION";
    public static final String PARAM_IMAGE_WIDTH = "PARAM_IMAGE_WIDTH";
    public static final String PARAM_IMAGE_HEIGHT = "PARAM_IMAGE_HEIGHT";
    private int mPosition;
    private int mWidth;
    private int mHeight;
    private PhotoView mPhotoView;
    private PhotoViewPagerAdapter.OnImageClickListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments come from newInstance; a fragment built without them fails here.
        String url = (String) getArguments().get(PARAM_URL);
        mPosition = getArguments().getInt(PARAM_POSITION);
        mWidth = getArguments().getInt(PARAM_IMAGE_WIDTH);
        mHeight = getArguments().getInt(PARAM_IMAGE_HEIGHT);
        View rootView = inflater.inflate(R.layout.image_viewer_item, container, false);
        mPhotoView = rootView.findViewById(R.id.photoView);
        final ProgressBar progressBar = rootView.findViewById(R.id.progressBar);

        int screenWidth = DisplayUtil.INSTANCE.getScreenWidth(getContext());
        int screenHeight = DisplayUtil.INSTANCE.getScreenHeight(getContext());

        // The decode size is the screen size with each side capped at 3379. For example, a
        // 1080x2340 screen gives 1080x2340, and a screen 4000 pixels wide gives a width of 3379.
        int width = Math.min(screenWidth, 3379);
        int height = Math.min(screenHeight, 3379);
        // The override size and a transparent placeholder are set as default options on the
        // RequestManager obtained for this view.
        Glide.with(mPhotoView)
                .applyDefaultRequestOptions(RequestOptions.overrideOf(width, height))
                .applyDefaultRequestOptions(RequestOptions.placeholderOf(R.color.transparent))
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean
                            isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // A failed load shows a short toast; returning false lets Glide carry on
                        // with its normal failure handling.
                        ToastHelper.show(R.string.load_image_failed, Toast.LENGTH_SHORT);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide put the drawable into mPhotoView itself.
                        return false;
                    }
                }).into(mPhotoView);

        // Taps through PhotoView's view-tap listener and plain clicks both report the stored
        // position; while no listener is set they are ignored.
        mPhotoView.setOnViewTapListener((imageView, x, y) -> {
            if (mListener != null) {
                mListener.onClick(mPosition);
            }
        });
        mPhotoView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(mPosition);
            }
        });
        return rootView;
    }

    /**
     * The keys are the literal values of the PARAM constants, so they match what onCreateView
     * reads.
     */
    public static PhotoViewChildFragment newInstance(String url, int position, int width, int height) {
        PhotoViewChildFragment fragment = new PhotoViewChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_URL", url);
        bundle.putInt("PARAM_POSITION", position);
        bundle.putInt("PARAM_POSITION", position);
        bundle.putInt("PARAM_IMAGE_WIDTH", width);
        bundle.putInt("PARAM_IMAGE_HEIGHT", height);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * The listener is not kept in the arguments, so only a fragment that was given one by its
     * caller reports taps.
     */
    public void setListener(PhotoViewPagerAdapter.OnImageClickListener listener) {
        mListener = listener;
    }

    /**
     * Clearing the drawable's callback stops it from holding a reference back to the destroyed
     * view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Drawable drawable = mPhotoView.getDrawable();
        if (drawable != null) {
            drawable.setCallback(null);
        }
    }
}
