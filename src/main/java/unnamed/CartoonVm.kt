/*
 * Converts a photo into an anime style through Aliyun's facebody API and reports either the result
 * image URL or an error message as a Rest. getCartoon launches a CartoonVmGetCartoon action in the
 * view model's scope, and resultLiveData carries the Contrast outcome to observers. transform is
 * the network step: it fetches a config token first, then uploads the stream.
 */
package unnamed

import com.aliyun.facebody20191230.Client
import com.aliyun.facebody20191230.models.GenerateHumanAnimeStyleAdvanceRequest
import com.aliyun.tea.TeaException
import com.brivaza.base.bean.Rest
import com.brivaza.base.vm.BaseViewModel
import com.evrato.camera.model.Contrast
import com.evrato.camera.module.ali.AliModule
import com.evrato.camera.module.ali.AliModule.toAliConfig
import com.aliyun.teautil.models.RuntimeOptions
import com.evrato.camera.ui.vms.CartoonVmGetCartoon
import com.luck.picture.lib.entity.LocalMedia

import java.io.InputStream

/**
 * Turns a portrait photo into an anime style through Aliyun's facebody service.
 */
class CartoonVm : BaseViewModel(){

    val resultLiveData = LiveValue<Rest<Contrast>>()

    /**
     * Converts the photo to the style type in this view model's scope; the outcome arrives in
     * resultLiveData.
     */
    fun getCartoon(media: LocalMedia, type: String) = launch { CartoonVmGetCartoon(this@CartoonVm, media, type)() }

    suspend fun transform(stream: InputStream, algoType: String):Rest<String>{
        val conf = AliModule.getAliTokenAsync("ali_face").toAliConfig()
        // A failed token fetch is passed back unchanged, so the client is never built without a
        // config.
        if (!conf.isSuccess) return Rest.fromFailure(conf)
        try {
            // The stream is uploaded as the image, and only body.data.imageURL is kept from the
            // response.
            val imageUrl =  Client(conf.value!!).generateHumanAnimeStyleAdvance(GenerateHumanAnimeStyleAdvanceRequest()
                .setImageURLObject(stream)
                .setAlgoType(algoType)
            , RuntimeOptions()).body.data.imageURL
            return Rest.success(imageUrl)
        } catch (e: TeaException) {

            e.printStackTrace()
            var err = "动漫化转化失败"
            // Known file-related service codes replace the generic message; any other code keeps
            // it.
            when(e.code) {
                "InvalidFile.Decode" -> {err = "请检查文件是否能够正常打开"}
                "InvalidFile.Type"->{err = "文件类型错误"}
                "InvalidFile.Resolution"->{err = "文件分辨率超出限制，请检查文件分辨率和内容，修改文件分辨率后重试"}
                "InvalidFile.Content"->{err = "文件内容不合法"}
                else->{}
            }
            return Rest.fail(msg = err)
        }catch (e:Exception){
            // Errors that are not service errors are only logged and fall through to the generic
            // failure below.
            e.printStackTrace()
        }
        return Rest.fail(msg = "动漫化转化失败")
    }

}
