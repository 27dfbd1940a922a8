/*
 * Retrofit calls whose full address is passed in through @Url at call time: app update info, and
 * streamed downloads, one of which sends a Referer header.
 */
package unnamed

import com.brivaza.base.bean.BaseResp
import com.evrato.camera.core.data.AppUpdateInfo
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

/** The common host, and downloads of absolute URLs. */
interface CommonApi {

    @GET
    fun info(@Url path: String): Call<BaseResp<AppUpdateInfo>>

    @Streaming
    @GET
    fun downloadCall(@Url url: String): Call<ResponseBody>

    @Streaming
    @GET
    fun download(@Url url: String, @Header("Referer") referer: String): Call<ResponseBody>
}
