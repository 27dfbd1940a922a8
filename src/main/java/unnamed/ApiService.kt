/*
 * Every method returns an unexecuted Call with a BaseResp wrapper; nothing is sent until the
 * caller executes or enqueues it. Paths come from ApiConfig, ApiPaths or the nested Pay and
 * Feedback objects. logout alone sets its path in the annotation.
 */
package unnamed

import com.brivaza.base.bean.BaseResp
import com.brivaza.chatai.repo.net.PageData
import com.evrato.camera.model.Category
import com.evrato.camera.model.PortraitModel
import com.evrato.camera.model.TemplateCategoryList
import com.evrato.camera.model.resp.CashOutData
import com.evrato.camera.model.resp.GoodsBean
import com.evrato.camera.model.resp.Hot
import com.evrato.camera.model.resp.InvitedData
import com.evrato.camera.model.resp.Orders
import com.evrato.camera.model.resp.PrePayOrder
import com.evrato.camera.model.resp.SimpleUserInfo
import com.evrato.camera.model.resp.UserInfo
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The api host. Each call takes its path, relative to the host's base URL; scalars go in the query
 * string, a RequestBody as the JSON body.
 */
interface ApiService {

    object Pay {
        const val REPAY = "order/repay"
    }

    object Feedback {
        const val REPORT = "feedback/report"
    }

    /**
     * deviceId is the only parameter, and the data comes back as a single string.
     */
    @GET
    fun getEncryptedConfig(@Url path: String, @Query("deviceId") deviceId: String): Call<BaseResp<String>>

    /**
     * Retrofit sends the RequestBody unchanged; its content type is whatever the caller built into
     * it.
     */
    @POST
    fun appStart(@Url path: String, @Body body: RequestBody): Call<BaseResp<Any?>>

    @GET
    fun getUserInfo(@Url path: String): Call<BaseResp<UserInfo>>

    /**
     * A POST whose parameters all travel in the URL, with no body at all.
     */
    @POST
    fun getVerifyCode(@Url path: String, @Query("phone") phone: String, @Query("type") type: Int): Call<BaseResp<Any?>>

    /**
     * Looks an order up by id, while getOrder uses orderNo; both return Orders.
     */
    @GET
    fun checkOrderPay(@Url path: String, @Query("id") id: Long): Call<BaseResp<Orders>>

    @GET
    fun getOrder(@Url path: String, @Query("orderNo") orderNo: Long): Call<BaseResp<Orders>>

    /**
     * current and size select one page; the result is wrapped in PageData.
     */
    @GET
    fun orderList(@Url path: String, @Query("current") current: Int, @Query("size") size: Int): Call<BaseResp<PageData<Orders>>>

    /**
     * The data is an untyped map, so callers cast each value themselves.
     */
    @GET
    fun getExactConfig(@Url path: String, @Query("key") key: String): Call<BaseResp<Map<String, Any>>>

    @GET
    fun getGoodsList(@Url path: String): Call<BaseResp<List<GoodsBean>>>

    @GET
    fun getHot(@Url path: String): Call<BaseResp<List<Hot>>>

    @GET
    fun getPaintToken(@Url path: String): Call<BaseResp<String>>

    @POST
    fun clearRobot(@Url path: String): Call<BaseResp<Any?>>

    @POST
    fun deleteUser(@Url path: String): Call<BaseResp<Any?>>

    /**
     * The code goes in the query, and the caller's body is sent alongside it.
     */
    @POST
    fun loginByWx(@Url path: String, @Query("code") code: String, @Body body: RequestBody): Call<BaseResp<UserInfo>>

    @POST
    fun bindWechat(@Url path: String, @Query("code") code: String): Call<BaseResp<UserInfo>>

    @POST
    fun loginByShortcut(@Url path: String): Call<BaseResp<UserInfo>>

    /**
     * The token travels in the query string, next to a body the caller builds.
     */
    @POST
    fun loginByAliToken(@Url path: String, @Query("token") token: String, @Body body: RequestBody): Call<BaseResp<UserInfo>>

    /**
     * phone and code both go in the query; the body is separate.
     */
    @POST
    fun loginByVerify(
        @Url path: String,
        @Query("phone") phone: String,
        @Query("code") code: String,
        @Body body: RequestBody
    ): Call<BaseResp<UserInfo>>

    @GET
    fun request(@Url path: String): Call<BaseResp<List<TemplateCategoryList>>>

    /**
     * All three values are nullable, and Retrofit leaves a null query parameter out of the URL
     * entirely.
     */
    @POST
    fun bindPhone(
        @Url url: String,
        @Query("invitedCode") invitedCode: String?,
        @Query("mobile") mobile: String?,
        @Query("sign") sign: String?
    ): Call<BaseResp<UserInfo>>

    @POST
    fun invitedBy(@Url url: String, @Query("invitedCode") invitedCode: String?): Call<BaseResp<UserInfo>>

    /**
     * hasDiscount is written as true or false text; the reply is a PrePayOrder.
     */
    @POST
    fun buyVip(@Url path: String, @Query("goodsId") goodsId: Long, @Query("hasDiscount") hasDiscount: Boolean): Call<BaseResp<PrePayOrder>>

    @GET
    fun categoryList(@Url url: String): Call<BaseResp<List<Category>>>

    @POST
    fun deleteOrder(@Url path: String, @Query("id") id: Long): Call<BaseResp<String>>

    @GET
    fun get(@Url path: String, @Query("userId") userId: Long): Call<BaseResp<SimpleUserInfo>>

    /**
     * amount is written into the query in its default text form, for example 9.9.
     */
    @POST
    fun post(@Url path: String, @Query("amount") amount: Double): Call<BaseResp<Any>>

    @GET
    fun getBalance(@Url path: String): Call<BaseResp<CashOutData>>

    @GET
    fun getCollection(@Url path: String): Call<BaseResp<InvitedData>>

    @POST("user_info/logout")
    fun logout(@Query("type") type: Int): Call<BaseResp<String>>

    @POST
    fun realName(@Url path: String, @Body body: RequestBody): Call<BaseResp<Boolean>>

    @POST
    fun repay(@Url path: String, @Query("id") id: Long): Call<BaseResp<PrePayOrder>>

    @POST
    fun report(@Url path: String, @Body body: RequestBody): Call<BaseResp<String>>

    /**
     * A null categoryId is dropped from the query, so the request then carries no categoryId at
     * all.
     */
    @GET
    fun templates(@Url path: String, @Query("categoryId") categoryId: Long?): Call<BaseResp<List<PortraitModel>>>

    @POST
    fun toggleUpdateGood(@Url path: String, @Query("goodsId") goodsId: Int): Call<BaseResp<String>>
}
