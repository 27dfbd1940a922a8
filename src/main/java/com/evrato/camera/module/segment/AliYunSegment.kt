/*
 * Sends an image to the Alibaba Cloud body segmentation service and returns the segmented result
 * as a Bitmap wrapped in Rest. The flow matches AliYunPlusSegment: a Bitmap is JPEG-encoded at
 * quality 70 and handed to the stream path. That path builds a config from the shared secret,
 * uploads the stream and downloads the result from the returned URL. It then decodes the result
 * image. The differences are the body segmentation call and the explicit return form set on the
 * request. Config, download, decode and TeaException failures each produce a failed Rest.
 */
package com.evrato.camera.module.segment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.aliyun.imageseg20191230.Client
import com.aliyun.imageseg20191230.models.SegmentBodyAdvanceRequest
import com.aliyun.imageseg20191230.models.SegmentBodyResponse
import com.aliyun.tea.TeaException
import com.aliyun.tea.TeaModel
import com.aliyun.teaopenapi.models.Config
import com.aliyun.teautil.Common
import com.aliyun.teautil.models.RuntimeOptions
import com.brivaza.base.bean.Rest
import com.evrato.camera.module.ali.AliModule
import com.evrato.camera.repo.net.CommonNetRepo
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

object AliYunSegment : ISegment {
    override val type: SegmentType
        get() = SegmentType.ALI_YUN

    override fun segmentBitmap(src: Bitmap): Rest<Bitmap> {
        val baos = ByteArrayOutputStream()
        src.compress(Bitmap.CompressFormat.JPEG, 70, baos)

        // The in-memory bytes let the stream path serve both entry points.
        val bais = ByteArrayInputStream(baos.toByteArray())
        return segmentStream(bais)
    }

    override fun segmentStream(src: InputStream): Rest<Bitmap> {
        val configRest = AliModule.run {
            // Credentials come from the same secret key as the HD variant.
            AliModule.getAliSecret("ali_segment").toAliConfig()
        }
        if (!configRest.isSuccess){
            return Rest.fromFailure(configRest)
        }
        // A successful config result is treated as non-null here.
        val config: Config = configRest.value!!

        val client = Client(config)
        val segmentBodyAdvanceRequest = SegmentBodyAdvanceRequest()
            .setReturnForm("crop")
            .setImageURLObject(src)
        val runtime = RuntimeOptions()
        try {
            val response: SegmentBodyResponse =
                client.segmentBodyAdvance(segmentBodyAdvanceRequest, runtime)
            System.out.println(Common.toJSONString(TeaModel.buildMap(response)))
            // The response holds only a URL, so the image is fetched in a second request, and a
            // failed download is passed on as it is.
            val rest = CommonNetRepo.instance.downloadBytes(response.body.data.imageURL)
            if (!rest.isSuccess){
                return Rest.fromFailure(rest)
            }
            val bytes: ByteArray = rest.value!!
            // A null result means the bytes were not a decodable image.
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            return if (bitmap == null){
                Rest.fail(msg = "分割失败， 请重试", detail = "BitmapFactory.decodeByteArray 结果为null , size=${bytes.size}")
            }else{
                Rest.success(bitmap)
            }
        } catch (error: TeaException) {
            System.out.println(com.aliyun.teautil.Common.toJSONString(error))
            // The code is printed for logging only; the exception itself goes into the failed
            // Rest.
            val code = error.code
            System.out.println(code)
            return Rest.fail(error = error, msg = "分割失败")
        }
    }

    override fun isAvailable(): Boolean = true
}
