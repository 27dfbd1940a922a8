/*
 * Runs a face-aging request for one picked photo and posts the outcome to contrastResult. On the
 * IO dispatcher it reads the photo as Base64 and fetches credentials through AliModule. It then
 * calls the Tencent Cloud ChangeAgePic API with the preset's age, decodes the returned Base64
 * image and saves it as a PNG. Each stage yields a Rest, and the first failure is carried through
 * to the result. showLoading and hideLoading bracket the whole job.
 */
package com.evrato.camera.ui.vms

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.brivaza.base.bean.Rest
import com.luck.picture.lib.entity.LocalMedia
import com.tencentcloudapi.common.AbstractModel
import com.tencentcloudapi.common.Credential
import com.tencentcloudapi.common.exception.TencentCloudSDKException
import com.tencentcloudapi.common.profile.ClientProfile
import com.tencentcloudapi.common.profile.HttpProfile
import com.tencentcloudapi.ft.v20200304.FtClient
import com.tencentcloudapi.ft.v20200304.models.AgeInfo
import com.tencentcloudapi.ft.v20200304.models.ChangeAgePicRequest
import com.evrato.camera.App
import com.evrato.camera.model.Contrast
import com.evrato.camera.module.ali.AliModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Base64
import unnamed.BitmapUtils
import unnamed.ContrastViewModel

/**
 * Must run inside a coroutine. The loading indicator is shown before any work and hidden once the
 * IO block hands back its Rest, whether that Rest is a success or a failure.
 */
suspend fun ContrastViewModel.change(media: LocalMedia, ageType: AgeType) {
    showLoading()
    val contrastRest: Rest<String> = withContext(Dispatchers.IO) {
        val path = media.availablePath
        // Any exception while opening or reading the stream yields null, which the empty check
        // below turns into a failure Rest.
        val photoBase64 = try {
            val inputStream = try {
                // content:// paths are parsed as they are, anything else is treated as a file path
                val uri = if (path.startsWith("content://")) Uri.parse(path) else Uri.fromFile(File(path))
                App.getContext().contentResolver.openInputStream(uri)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            inputStream
                ?.let {
                    val bytes = it.readBytes()
                    it.close()
                    // The whole file is encoded in memory. A zero-byte file gives an empty string
                    // and is rejected just like a missing one.
                    String(Base64.getEncoder().encode(bytes))
                }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (photoBase64.isNullOrEmpty()) {
            return@withContext Rest.fail(msg = "图片上传失败")
        }
        val taskRest: Rest<String> = try {
            // The key pair and endpoint are looked up under the tencent_age key on every call. If
            // the lookup fails or returns no value, the result is a generic failure and the API is
            // never called.
            val secretRest = AliModule.getAliSecret("tencent_age")
            val secretBean = secretRest.value
            if (secretRest.isSuccess && secretBean != null) {
                val credential =
                    Credential(secretBean.accessKeyId, secretBean.accessKeySecret)
                val httpProfile = HttpProfile()
                httpProfile.endpoint = secretBean.endpoint
                val clientProfile = ClientProfile()
                clientProfile.httpProfile = httpProfile
                // A new client is built for each call from the fetched key pair, the fetched
                // endpoint and the ap-beijing region.
                val client = FtClient(credential, "ap-beijing", clientProfile)
                val req = ChangeAgePicRequest()
                req.image = photoBase64
                val ageInfo = AgeInfo()
                // A single AgeInfo is sent, carrying the preset's target age; for example, OLDAGE
                // sends 80.
                ageInfo.age = ageType.age.toLong()
                req.ageInfos = arrayOf(ageInfo)
                // The result image is requested as Base64 text, which is decoded further down.
                req.rspImgType = "base64"
                val resp = client.ChangeAgePic(req)
                val result = resp.resultImage
                println(AbstractModel.toJsonString(resp))
                Rest.success(result)
            } else {
                Rest.fail(msg = "功能出问题了，稍后试试吧！")
            }
        } catch (e: TencentCloudSDKException) {
            e.printStackTrace()
            // Known SDK error codes map to specific user-facing messages; any unlisted code falls
            // through to the else message.
            Rest.fail(
                msg = when (e.errorCode) {
                    "FailedOperation.FaceShapeFailed" -> "人脸配准失败"
                    "FailedOperation.DetectNoFace" -> "未检测到人脸"
                    "FailedOperation.ImageNotSupported" -> "不支持的图片文件"
                    "FailedOperation.FaceDetectFailed" -> "人脸检测失败"
                    "FailedOperation.ImageDownloadError" -> "图片下载错误"
                    "FailedOperation.ImageDecodeFailed" -> "图片解码失败"
                    "FailedOperation.ImagePixelExceed" -> "素材尺寸不允许超过2000*2000像素"
                    "InvalidParameterValue.NoFaceInPhoto" -> "图片中没有人脸"
                    "InvalidParameterValue.ImageSizeExceed" -> "图片数据太大"
                    "FailedOperation.ImageResolutionExceed" -> "图片分辨率过大，超过2000*2000"
                    "FailedOperation.FaceSizeTooSmall" -> "人脸因太小被过滤，建议人脸分辨率不小于34*34"
                    "FailedOperation.ImageResolutionTooSmall" -> "图片短边分辨率太小，小于64"
                    else -> "该功能暂时无法使用，正在修复中"
                }
            )
        } catch (e: Exception) {
            // Any other exception, including one thrown by the secret lookup, becomes a generic
            // generation failure.
            e.printStackTrace()
            Rest.fail(msg = "图片生成失败")
        }
        if (!taskRest.isSuccess) {
            // An API-stage failure is returned here through Rest.fromFailure, so decoding and
            // saving run only after a success.
            return@withContext Rest.fromFailure(taskRest)
        }
        val result = taskRest.value!!
        return@withContext try {
            //解码
            val imageBytes = Base64.getDecoder().decode(result.toByteArray(Charsets.ISO_8859_1))
            val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            // Each run gets a file name based on the current time in milliseconds.
            val fileName = System.currentTimeMillis().toString() + ".png"
            val filePath =
                BitmapUtils.saveBitmap(
                    App.getContext(),
                    bitmap,
                    fileName,
                    Bitmap.CompressFormat.PNG
                )
            // A null or empty path from saveBitmap counts as a save failure, and so does any
            // exception thrown while decoding or saving.
            if (filePath.isNullOrEmpty()) Rest.fail(msg = "保存失败") else Rest.success(filePath)
        } catch (e: Exception) {
            e.printStackTrace()
            Rest.fail(msg = "保存失败")
        }
    }
    hideLoading()
    // This runs back on the caller's context. Success requires a non-empty saved path, which is
    // paired with the original photo path in a Contrast; anything else is forwarded as a failure.
    val path = contrastRest.value
    if (contrastRest.isSuccess && !path.isNullOrEmpty()) {
        contrastResult.value = Rest.success(Contrast(path, media.availablePath))
    } else {
        contrastResult.value = Rest.fromFailure(contrastRest)
    }
}
