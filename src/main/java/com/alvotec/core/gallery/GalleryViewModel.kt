/*
 * Loads the device's photo directories through MediaStoreHelper and publishes them as two LiveData
 * values. One is the flat list of photo paths taken from the all-photos entry, and the other holds
 * one ImageDirBean per directory. initData starts the query, and its callback rebuilds
 * imageDirTempList through initDirList, sets both values, then destroys the loader.
 */
package com.alvotec.core.gallery

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.alvotec.core.base.BaseViewModel

class GalleryViewModel : BaseViewModel() {
    var mPathList = MutableLiveData<List<String>>()
    var mImageDirBeanList = MutableLiveData<List<ImageDirBean>>()
    /**
     * Reused buffer filled by initDirList. It is cleared at the start of each callback so
     * directory entries do not pile up across loads.
     */
    private val imageDirTempList: MutableList<ImageDirBean> = mutableListOf()

    fun initData(activity: FragmentActivity){
        val bundle = Bundle()
        bundle.putBoolean("SHOW_GIF", false)//不需要GIF图片
        MediaStoreHelper.getPhotoDirs(activity, bundle, object : MediaStoreHelper.PhotosResultCallback {
            override fun onResultCallback(list: List<PhotoDirectory>?) {
                list?.let {
                    val pathlist = mutableListOf<String>()
                    imageDirTempList.clear()
                    // 第一个目录(全部图片)已包含其他目录的图片
                    pathlist.addAll(list[MediaStoreHelper.INDEX_ALL_PHOTOS].photoPaths)
                    initDirList(it)
                    // Set through value, so the callback has to arrive on the main thread.
                    mPathList.value = pathlist
                    mImageDirBeanList.value = imageDirTempList
                    // The loader is torn down only while the activity is not finishing.
                    if (!activity.isFinishing) {
                        MediaStoreHelper.destroyLoader(activity)
                    }
                }
            }
        })
    }

    /**
     * 转换--把获取到的实体类转换成imagedir实体类
     */
    private fun initDirList(list: List<PhotoDirectory>?) {
        list?.let {
            for ((index, dir) in it.withIndex()) {
                val imageDirBean = ImageDirBean()
                imageDirBean.directory = dir
                imageDirBean.dirName = dir.name
                imageDirBean.num = dir.photos.size
                // An empty directory keeps the default iconUrl. Otherwise the first photo becomes
                // the cover, so a folder of 3 photos gets num 3 and photos[0].path as icon.
                if (imageDirBean.num > 0) {
                    imageDirBean.iconUrl = dir.photos[0].path
                }
                // Only the first entry in the list starts out selected.
                if (index == 0) {
                    imageDirBean.isChoosed = true
                }
                imageDirTempList.add(imageDirBean)
            }
        }
    }
}
