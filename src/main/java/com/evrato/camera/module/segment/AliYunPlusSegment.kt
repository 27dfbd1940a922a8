/*
 * Sends an image to the Alibaba Cloud HD body segmentation service and returns the segmented
 * result as a Bitmap wrapped in Rest. A Bitmap is JPEG-encoded into memory and passed to the
 * stream path. That path builds the client config from a stored secret, calls the service,
 * downloads the result image from the URL in the response, and decodes it. A failed config lookup,
 * failed download, undecodable bytes or a TeaException produce a failed Rest. Calls block the
 * thread, so callers use the interface's suspend variants.
 */
package com.evrato.camera.module.segment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.aliyun.imageseg20191230.Client
import com.aliyun.imageseg20191230.models.SegmentHDBodyAdvanceRequest
import com.aliyun.imageseg20191230.models.SegmentHDBodyResponse
import com.aliyun.tea.TeaException
import com.aliyun.tea.TeaModel
import com.aliyun.teautil.Common
import com.aliyun.teautil.models.RuntimeOptions
import com.brivaza.base.bean.Rest
import com.evrato.camera.module.ali.AliModule
import com.evrato.camera.repo.net.CommonNetRepo
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

object AliYunPlusSegment : ISegment {
    override val type: SegmentType
        get() = SegmentType.ALI_YUN_PLUS

    override fun segmentBitmap(src: Bitmap): Rest<Bitmap> {
        val baos = ByteArrayOutputStream()
        // Quality is 70 of 100, and these JPEG bytes are what gets uploaded, so any transparency
        // in the source is lost.
        src.compress(Bitmap.CompressFormat.JPEG, 70, baos)

        // The encoded bytes are wrapped in memory so the stream path can read them; nothing is
        // written to disk.
        val bais = ByteArrayInputStream(baos.toByteArray())
        return segmentStream(bais)
    }

    override fun segmentStream(src: InputStream): Rest<Bitmap> {
        // The same secret key is used by AliYunSegment, so both Alibaba variants share
        // credentials.
        val configRest = AliModule.run {
            AliModule.getAliSecret("ali_segment").toAliConfig()
        }
        // The config failure is passed on unchanged.
        if (!configRest.isSuccess) {
            return Rest.fromFailure(configRest)
        }
        val client = Client(configRest.value)
        val segmentHDBodyAdvanceRequest = SegmentHDBodyAdvanceRequest()
            .setImageURLObject(src)
        val runtime = RuntimeOptions()
        try {
            val response: SegmentHDBodyResponse = client.segmentHDBodyAdvance(
                segmentHDBodyAdvanceRequest, runtime
            )
            System.out.println(com.aliyun.teautil.Common.toJSONString(TeaModel.buildMap(response)))
            // The service answers with a URL rather than pixels, so a second request fetches the
            // result image.
            val rest = CommonNetRepo.instance.downloadBytes(response.body.data.imageURL)
            if (!rest.isSuccess) {
                return Rest.fromFailure(rest)
            }
            val bytes: ByteArray = rest.value!!
            // Returns null when the downloaded bytes are not a decodable image; that case becomes
            // a failed Rest with the byte count in its detail.
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            return if (bitmap == null) {
                Rest.fail(
                    msg = "分割失败， 请重试",
                    detail = "BitmapFactory.decodeByteArray 结果为null , size=${bytes.size}"
                )
            } else {
                Rest.success(bitmap)
            }
        } catch (error: TeaException) {
            System.out.println(com.aliyun.teautil.Common.toJSONString(error))
            // The error code is only printed; the returned failure carries the whole exception.
            val code = error.code
            System.out.println(code)
            return Rest.fail(error = error, msg = "分割失败")
        }
    }

    override fun isAvailable(): Boolean = true
}
