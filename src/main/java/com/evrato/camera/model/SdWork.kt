/*
 * Holds one generated-image work record: its generation settings, prompts and their Chinese
 * translations, image URLs, star data and owner ids, with a single status check on top.
 */
package com.evrato.camera.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SdWork(
    val batchSize: Int, //每批图片的数量
    val category: String,
    val cfgScale: Int,//cfg scale 数值
    val clipSkip: Int,//clip 略过的数量
    val createTime: String, //创建时间
    val denoisingStrength: Int,//噪音强度
    val enable: Int,
    val extraGenerationParamsStr: String,
    val faceRestorationModel: String,//人脸重建模型
    val hasStar: Boolean,
    val hdUrl: String,//高清图片路径
    val height: Int,//高
    val id: Long,
    val indexOfFirstImage: Int,
    val infotextsStr: String,
    val isUsingInpaintingConditioning: String,
    val jobTimestamp: String,
    val negativePrompt: String,//负向描述
    val negativePromptCn: String,//负向描述 翻译成中文
    val originUrl: String,//原图URL
    val paintCategory: String,
    val paintCategoryId: Int,
    val paintStyleId: Int,//风格id
    val paintTaskId: Int,
    val prompt: String,//正向描述
    val promptCn: String,//正向描述 翻译成中文
    val remark: String,
    val restoreFaces: Int,
    val samplerName: String,//采样器
    val samplingMethod: String,//采样方法
    val samplingStep: Int,//迭代步数
    val sdModelCheckpoint: String,//模型
    val sdModelHash: String,
    val seed: String,//随机种子
    val seedResizeFromH: String,
    val seedResizeFromW: String,
    val starCount: Int,
    val starTime: String,
    val status: Int,//状态
    val steps: String,
    val stylesStr: String,//风格
    val subseed: String,
    val subseedStrength: String,
    val thumbUrl: String, //缩略图路径
    val tiling: Int,
    val trial: Boolean,
    val userId: Long,//用户id
    val width: Int,//宽
) : Serializable {
    // Success means status is exactly 1; any other value, such as 0 or 2, returns false.
    fun isSuccess(): Boolean{
        return status == 1
    }
}
