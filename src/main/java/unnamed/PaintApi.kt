/*
 * Retrofit calls to the paint host. Every method takes its full URL per call, so one interface
 * serves whatever address the caller builds. Each returns a Call that the caller must execute or
 * enqueue, with the payload inside BaseResp.
 */
package unnamed

import com.brivaza.base.bean.BaseResp
import com.brivaza.chatai.repo.net.PageData
import com.evrato.camera.model.FixResponse
import com.evrato.camera.model.SdWork
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The paint host: photo-fix tasks and their works. */
interface PaintApi {

    /**
     * The login token travels in the token header, and the caller builds the body.
     */
    @POST
    fun fix(@Url url: String, @Header("token") token: String, @Body body: RequestBody): Call<BaseResp<FixResponse>>

    @GET
    fun query(@Url url: String, @Query("taskId") taskId: Long, @Query("userId") userId: Long): Call<BaseResp<PaintTask>>

    @GET
    fun queryList(
        @Url url: String,
        @Query("userId") userId: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Call<BaseResp<PageData<PaintTask>>>

    @GET
    fun queryWork(@Url url: String, @Query("userId") userId: Long, @Query("workId") workId: Long): Call<BaseResp<List<SdWork>>>
}
