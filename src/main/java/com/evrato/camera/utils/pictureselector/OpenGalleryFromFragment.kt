/*
 * The granted-permission action of AlbumUtils' fragment choosePic. It uses the same builder chain
 * as OpenGallery, but PictureSelector is created from the fragment rather than its activity, so
 * the picker is tied to that fragment.
 */
package com.evrato.camera.utils.pictureselector

import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.util.ArrayList
import unnamed.Action
import unnamed.Action1
import unnamed.CompressFileEngine
import unnamed.CropFileEngine
import unnamed.GlideEngine

/**
 * Same as the activity version but bound to a Fragment; one image only, optional crop and
 * compress.
 */
class OpenGalleryFromFragment(private val fragment: Fragment,private val crop:Boolean,private val compress:Boolean,private val onFail: Action1<String, Unit>,private val onSuccess: Action1<LocalMedia,Unit>):Action<Unit>{
    /**
     * A new selector on each invoke, so invoking again after a cancel starts clean.
     */
    override fun invoke() {
        // Images only and one pick; with that cap, result[0] below is the whole selection.
        PictureSelector.create(fragment)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .setCropEngine(if (crop) CropFileEngine() else null)
            .setCompressEngine(if (compress) CompressFileEngine() else null)
            .setImageEngine(GlideEngine)
            .forResult(object :OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Null or empty results go to onFail; otherwise only the first item is passed
                    // on.
                    if (result.isNullOrEmpty()) onFail("图片数据异常") else onSuccess(result[0])
                }

                // Cancelling calls neither onFail nor onSuccess.
                override fun onCancel() {

                }

            })
    }
}
