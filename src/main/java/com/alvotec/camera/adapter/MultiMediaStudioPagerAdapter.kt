/*
 * Supplies a fixed two-page pager: page 0 is the gallery and any other position is the camera.
 * Each page gets a fresh bundle carrying the same maximum count and maximum duration.
 */
package com.alvotec.camera.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alvotec.camera.CameraFragment
import com.alvotec.camera.component.gallery.GalleryFragment
import com.alvotec.core.base.BaseFragment

class MultiMediaStudioPagerAdapter(
    fm: FragmentManager,
    private val maxNum: Int,
    private val maxDuration: Int
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        val f: BaseFragment = when (position) {
            0 -> {
                GalleryFragment()
            }
            else -> {
                CameraFragment()
            }
        }
        val b = Bundle()
        // Both fragments must read these exact string keys.
        b.putInt("camera_arg_max_num", maxNum)
        b.putInt("video_arg_max_duration", maxDuration)
        f.arguments = b
        return f
    }

    override fun getCount(): Int {
        return 2
    }

}
