package com.evrato.camera.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.FileProvider
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.showToast
import com.evrato.camera.model.Contrast
import com.evrato.tianya.camera.R
import com.evrato.tianya.camera.databinding.ActivityResultBinding
import java.io.File
import unnamed.PageStyle

class ResultActivity : VBActivity<ActivityResultBinding>() {

    companion object {

        /**
         * The extra key must stay equal to the one initViews reads, or every launch ends in the
         * error toast.
         */
        fun startActivity(context: Context, contract: Contrast) {
            context.startActivity(Intent(context, ResultActivity::class.java).apply {
                putExtra("key_data", contract)
            })
        }

    }

    override fun getPageStyle(): PageStyle = PageStyle.DEFAULT

    override fun initViews(savedInstanceState: Bundle?) {
        // The as? cast gives null both when the extra is missing and when it holds another type,
        // so both cases take the early exit below.
        val contrast = intent.getSerializableExtra("key_data") as? Contrast
        if (null == contrast) {
            showToast("图片信息异常")
            finish()
            return
        }
        binding.titleBar.setTitle("图片详情")
        binding.titleBar.setRightIcon(R.drawable.icon_share) {
            // The authority "$packageName.fileprovider" must match a FileProvider declared for
            // this package, or getUriForFile throws when the share icon is tapped.
            val uri = if (contrast.image.startsWith("content://")) {
                Uri.parse(contrast.image)
            } else {
                // Other apps may only read a file through a content URI from the app's provider.
                FileProvider.getUriForFile(this, "$packageName.fileprovider", File(contrast.image))
            }
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            // Assigning flags replaces any earlier ones, so the read grant has to be added
            // afterwards with addFlags rather than before.
            shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            shareIntent.type = "image/*"
            startActivity(Intent.createChooser(shareIntent, "分享"))
        }
        binding.photoView.setImageURI(
            if (contrast.image.startsWith("content://")) {
                Uri.parse(contrast.image)
            } else {
                // Showing the image inside this app needs no provider, so a plain file URI is
                // enough here, unlike the share path.
                Uri.fromFile(File(contrast.image))
            }
        )
        // The switch is only shown when TextUtils.isEmpty reports an original. That is the
        // condition the listener's !! on original relies on.
        binding.switchOriginal.visibility = if (TextUtils.isEmpty(contrast.original)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Each toggle reloads from scratch: checked loads the original, and unchecked goes back to
        // the image.
        binding.switchOriginal.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val original = contrast.original!!
                binding.photoView.setImageURI(
                    if (original.startsWith("content://")) {
                        Uri.parse(original)
                    } else {
                        Uri.fromFile(File(original))
                    }
                )
            } else {
                binding.photoView.setImageURI(
                    if (contrast.image.startsWith("content://")) {
                        Uri.parse(contrast.image)
                    } else {
                        Uri.fromFile(File(contrast.image))
                    }
                )
            }
        }
    }
}
