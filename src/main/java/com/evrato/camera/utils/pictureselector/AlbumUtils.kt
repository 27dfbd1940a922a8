/*
 * Each entry point asks PermissionRequester for one permission and gives it two prebuilt actions.
 * The denial action reports through onFail. The opener launches PictureSelector with the crop and
 * compress flags and both result callbacks. The two gallery paths share galleryPermissions, and by
 * default onFail drops the message.
 */
package com.evrato.camera.utils.pictureselector

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.entity.LocalMedia
import unnamed.Action1
import unnamed.PermissionRequester

/**
 * Picks one picture from the gallery or the camera once the permission is granted. onSuccess gets
 * the picture; onFail gets a message (missing permission, no data); cancelling calls neither.
 */
object AlbumUtils {

    /**
     * Activity-hosted gallery; crop and compress stay off unless the caller asks for them.
     */
    fun choosePic(
        activity: FragmentActivity,
        crop: Boolean = false,
        compress: Boolean = false,
        onFail: Action1<String, Unit> = IgnoreChoosePicFailure,
        onSuccess: Action1<LocalMedia, Unit>
    ) = PermissionRequester.requestPermissions(
        activity, galleryPermissions(), ChoosePicPermissionDenied(onFail),
        OpenGallery(activity, crop, compress, onFail, onSuccess)
    )

    /**
     * requireActivity throws when the fragment is detached, so call this while it is attached; the
     * picker itself is still created from the fragment.
     */
    fun choosePic(
        fragment: Fragment,
        crop: Boolean = false,
        compress: Boolean = false,
        onFail: Action1<String, Unit> = IgnoreFragmentChoosePicFailure,
        onSuccess: Action1<LocalMedia, Unit>
    ) = PermissionRequester.requestPermissions(
        fragment.requireActivity(), galleryPermissions(), FragmentChoosePicPermissionDenied(onFail),
        OpenGalleryFromFragment(fragment, crop, compress, onFail, onSuccess)
    )

    /**
     * Camera path: asks only for CAMERA, on every Android version.
     */
    fun takePhoto(
        activity: FragmentActivity,
        crop: Boolean = false,
        compress: Boolean = false,
        onFail: Action1<String, Unit> = IgnoreTakePhotoFailure,
        onSuccess: Action1<LocalMedia, Unit>
    ) = PermissionRequester.requestPermissions(
        activity, arrayOf(Manifest.permission.CAMERA), TakePhotoPermissionDenied(onFail),
        OpenCamera(activity, crop, compress, onFail, onSuccess)
    )

    /** Reading pictures needs READ_MEDIA_IMAGES from Android 13 on, READ_EXTERNAL_STORAGE before. */
    fun galleryPermissions() = arrayOf(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE
    )
}
