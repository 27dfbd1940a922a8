/*
 * Wraps the app's Retrofit ApiService in suspend functions that return a Rest instead of throwing.
 * NetRepo extends BaseNetRepo, supplies the base URL and configures OkHttp with SSL settings and a
 * PrefsCookieJar, and obtains the service through api(). Every call awaits a Retrofit Call and
 * counts body code 0 as the only success. Other body codes become failures that carry the server's
 * code and msg, while cancellation, HttpException and other exceptions become failed Rest values
 * with fixed Chinese messages. Some calls share this through handleResponseWithErrorHandling or
 * http, and the rest repeat the same try/catch inline, some using checkResp. Two calls do extra
 * work: accessSecretAsync decrypts an AES/CBC payload into an AliSecret, and getCommonConfig
 * parses a JSON string held under "val" into a map.
 */
package com.evrato.camera.repo.net

import com.google.gson.reflect.TypeToken
import com.brivaza.base.bean.BaseResp
import com.brivaza.base.bean.Rest
import com.brivaza.base.net.BaseNetRepo
import com.brivaza.base.utils.fromJson
import com.brivaza.chatai.repo.net.Page
import com.evrato.camera.App
import com.evrato.camera.manager.UserManager
import com.evrato.camera.model.AliSecret
import com.evrato.camera.model.Category
import com.evrato.camera.model.PortraitModel
import com.evrato.camera.model.resp.CashOutData
import com.evrato.camera.model.resp.InvitedData
import com.evrato.camera.model.resp.PrePayOrder
import com.evrato.camera.model.resp.SimpleUserInfo
import com.evrato.camera.model.resp.UserInfo
import com.evrato.camera.module.deviceid.DeviceInfo
import unnamed.ApiConfig
import unnamed.ApiConfig.OrderApi
import unnamed.ApiConfig.UserApi
import unnamed.ApiPaths
import unnamed.ApiService
import unnamed.ByteDecoder
import unnamed.Constants
import unnamed.RequestBodyUtil
import unnamed.PrefsCookieJar
import unnamed.SslConfigurator
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.await
import java.nio.charset.StandardCharsets
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class NetRepo(
    isCaptureBag: Boolean,
) : BaseNetRepo<ApiService>(isCaptureBag) {

    companion object {
        @JvmField
        var instance: NetRepo? = null

        /**
         * Lazily creates the repo with isCaptureBag = true the first time instance is null, stores
         * it, and returns the stored object on every later call. If instance is set back to null,
         * the next get() builds a fresh NetRepo.
         */
        fun get(): NetRepo = instance ?: NetRepo(true).also { instance = it }

        /**
         * Returns exactly what get() returns and adds no logic of its own.
         */
        fun getInstance(): NetRepo = get()
    }

    /**
     * Uses the url of ApiConfig.param.apiUri. configureClient passes the same apiUri to
     * SslConfigurator, so the host and its SSL settings come from one object.
     */
    override fun getBaseUrl(): String = ApiConfig.param.apiUri.url

    override fun configureClient(builder: OkHttpClient.Builder) {
        // Applies the SSL configuration for apiUri to the builder before the cookie jar is
        // installed. Both settings then end up on the client that BaseNetRepo builds.
        SslConfigurator.applySslConfig(builder, ApiConfig.param.apiUri)
        // OkHttp passes the cookies from each response to this jar and asks it for cookies before
        // each request. A session cookie set by a login call is therefore sent on the calls that
        // follow.
        builder.cookieJar(PrefsCookieJar(App.getContext()))
    }

    // 调用接口并把返回结果或异常包装为 Rest
    private suspend inline fun <T> handleResponseWithErrorHandling(
        crossinline block: suspend ApiService.() -> BaseResp<T>,
        successData: (BaseResp<T>) -> T,
        errorHandler: (Exception) -> Rest<T>
    ): Rest<T> {
        // The block is crossinline, so it cannot return from the caller. successData and
        // errorHandler are ordinary inline lambdas. Everything from the request to successData
        // runs inside this try, so a throw from any of them is caught below.
        return try {
            // api() supplies the ApiService that BaseNetRepo creates, and the block runs with it
            // as receiver. Retrofit's await suspends until the response arrives and throws
            // HttpException for a non-2xx status.
            val resp = api().block()
            // Any body code other than 0 becomes a failure, and successData is never called. For
            // example, a body with code 5 and msg "x" gives Rest.fail(code = 5, msg = "x", detail
            // = resp.toString()).
            if (resp.code != 0) {
                Rest.fail(
                    code = resp.code,
                    msg = resp.msg,
                    detail = "$resp"
                )
            } else {
                Rest.success(successData(resp))
            }
        } catch (e: CancellationException) {
            // Coroutine cancellation throws this same CancellationException type. It is caught
            // before Exception, printed, and turned into a failed Rest with "已取消" (cancelled), so
            // the cancellation is not rethrown to the caller.
            e.printStackTrace()
            Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            // Every other exception goes to the caller's errorHandler. This covers HttpException,
            // I/O failures and conversion errors, and the handler's Rest is returned as is.
            errorHandler(e)
        }
    }

    // 使用默认的错误处理调用接口
    private suspend inline fun <T> http(
        crossinline block: suspend ApiService.() -> BaseResp<T>
    ): Rest<T> = handleResponseWithErrorHandling(
        block = block,
        successData = { it.data },
        errorHandler = { e ->
            e.printStackTrace()
            if (e is retrofit2.HttpException) {
                // A non-2xx response becomes a failure that carries the HTTP status (for example
                // 500) with "数据异常" (data error). Every call below repeats this handler word for
                // word.
                Rest.fail(e, e.code(), "数据异常")
            } else {
                // Any other exception gets "请求失败，请查看网络是否正常。" (request failed, please check the
                // network), with the exception message as detail. A null message becomes "".
                Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        })

    // 获取加密配置并解密为 AliSecret
    suspend fun accessSecretAsync(deviceId: String): Rest<AliSecret> {
        // Fetches "config/encrypted" for deviceId, whose data is an encrypted string. The
        // resulting Rest<String> goes through decryptSecret whether it succeeded or failed, so the
        // caller always receives a Rest<AliSecret>.
        return handleResponseWithErrorHandling(
            block = { this.getEncryptedConfig("config/encrypted", deviceId).await() },
            successData = { it.data },
            errorHandler = { e ->
                e.printStackTrace()
                if (e is retrofit2.HttpException) {
                    Rest.fail(e, e.code(), "数据异常")
                } else {
                    Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
                }
            }).let { rest ->
            decryptSecret(rest)
        }
    }

    /**
     * Public and takes any Rest<String>. Decryption runs only for a successful value that is not
     * blank.
     */
    fun decryptSecret(rest: Rest<String>): Rest<AliSecret> {
        // A failed rest, or a successful one whose value is null or blank, takes the else branch
        // and skips decryption entirely.
        if (rest.isSuccess && !rest.value.isNullOrBlank()) {
            val data = rest.value!!
            val keyBytes: ByteArray =
                "YOUR_AES_KEY_16B".toByteArray()
            val ivBytes: ByteArray =
                "YOUR_AES_IV_HERE".toByteArray()
            // Builds a new key, IV and Cipher on each call, so separate calls share no cipher
            // state.
            val secretKey = SecretKeySpec(keyBytes, "AES")
            val iv = IvParameterSpec(ivBytes)
            // With PKCS5Padding, doFinal strips the padding after decrypting. Input whose length
            // is not a multiple of the block size, or whose last block has bad padding, throws
            // inside doFinal. That throw is not caught in this method and is outside the try in
            // handleResponseWithErrorHandling, so it reaches the caller of accessSecretAsync.
            val cipher =
                Cipher.getInstance("AES/CBC/PKCS5Padding")
            // ISO-8859-1 turns each character from U+0000 to U+00FF into one byte of the same
            // value, so the string's characters map to bytes one for one. A character outside that
            // range cannot be encoded and is replaced.
            val arr = data.toByteArray(StandardCharsets.ISO_8859_1)
            // init must come before doFinal. DECRYPT_MODE with the same IV that was used to
            // encrypt is required for the first block to come out right.
            cipher.init(
                Cipher.DECRYPT_MODE,
                secretKey,
                iv
            )
            // The cipher works on the output of ByteDecoder.instance.decode, not on arr directly.
            val decoded = ByteDecoder.instance.decode(arr)
            // The decrypted bytes are read as UTF-8 JSON text.
            val str = String(
                cipher.doFinal(decoded),
                StandardCharsets.UTF_8
            )

            // Plaintext that is empty or only whitespace fails with "服务器参数异常" (server parameter
            // error) before any parsing.
            if (str.isBlank()) {
                return Rest.fail(
                    msg = "服务器参数异常"
                )
            }

            // A parse exception is printed and replaced with null. Either that or a null from
            // fromJson triggers the elvis return with "参数解析异常" (parameter parse error), so the
            // success path below always has a non-null AliSecret.
            val decryptedData: AliSecret = try {
                // The anonymous TypeToken subclass keeps the AliSecret type for the generic
                // fromJson call.
                val type = object : TypeToken<AliSecret>() {}.type
                val fromJson: AliSecret? = str.fromJson(type)
                fromJson
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: return Rest.fail(
                msg = "参数解析异常"
            )
            return Rest.success(decryptedData)
        } else {
            // Only msg is carried over from the incoming rest. Its code, error and detail are
            // dropped.
            return Rest.fail(msg = rest.msg)
        }
    }

    /**
     *   激活接口
     */
    suspend fun appActive(
        deviceInfo: DeviceInfo,
    ) {
        // Posts deviceInfo, turned into a request body by RequestBodyUtil.create, to "app/start".
        // The Rest built here is not returned, so the function yields Unit. A failure is only
        // printed and never thrown, except where errorHandler itself throws.
        handleResponseWithErrorHandling(
            block = {
                this.appStart("app/start", RequestBodyUtil.create(deviceInfo)).await()
            },
            successData = { it.data },
            errorHandler = { e ->
                e.printStackTrace()
                if (e is retrofit2.HttpException) {
                    Rest.fail(e, e.code(), "数据异常")
                } else {
                    Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
                }
            })
    }

    /**
     *   获取用户信息
     */
    suspend fun getUserInfo() = handleResponseWithErrorHandling(
        block = {
            this.getUserInfo("user_info/get_user").await()
        },
        successData = { it.data },
        errorHandler = { e ->
            e.printStackTrace()
            if (e is retrofit2.HttpException) {
                // getUserInfo has no declared return type. It returns Rest of whatever data type
                // ApiService.getUserInfo declares, and the calls below do the same.
                Rest.fail(e, e.code(), "数据异常")
            } else {
                Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        })

    /**
     *   获取验证码
     */
    suspend fun getVerifyCode(
        phone: String,
        type: Int
    ) = handleResponseWithErrorHandling(
        block = {
            this.getVerifyCode("sms/code_by_type", phone, type).await()
        },
        successData = { it.data },
        errorHandler = { e ->
            e.printStackTrace()
            if (e is retrofit2.HttpException) {
                Rest.fail(e, e.code(), "数据异常")
            } else {
                Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        })


    /**
     *   检测订单支付情况
     */
    suspend fun checkOrderPay(
        id: Long,
    ) = handleResponseWithErrorHandling(
        block = {
            this.checkOrderPay(OrderApi.orderPayPath, id).await()
        },
        successData = { it.data },
        errorHandler = { e ->
            e.printStackTrace()
            if (e is retrofit2.HttpException) {
                Rest.fail(e, e.code(), "数据异常")
            } else {
                Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        })

    /**
     *   查询订单
     */
    suspend fun getOrder(
        orderNo: Long,
    ) = handleResponseWithErrorHandling(
        block = {
            this.getOrder(OrderApi.orderPath, orderNo).await()
        },
        successData = { it.data },
        errorHandler = { e ->
            e.printStackTrace()
            if (e is retrofit2.HttpException) {
                Rest.fail(e, e.code(), "数据异常")
            } else {
                Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        })

    /**
     *   订单列表
     */
    suspend fun orderList(
        page: Page
    ) = handleResponseWithErrorHandling(
        block = {
            this.orderList(
                OrderApi.orderListPath,
                page.current,
                page.size
            ).await()
        },
        successData = { it.data },
        errorHandler = { e ->
            e.printStackTrace()
            if (e is retrofit2.HttpException) {
                // orderList passes page.current and page.size to the server unchanged and does no
                // range check here.
                Rest.fail(e, e.code(), "数据异常")
            } else {
                Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        })


    /**
     *   获取公共配置
     */
    suspend fun getCommonConfig(): Rest<Map<String, Any>> = handleResponseWithErrorHandling(
        block = {
            this.getExactConfig(
                "config/getExact",
                "common_config"
            ).await()
        },
        successData = { it.data },
        errorHandler = { e ->
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail(e, e.code(), "数据异常")
            } else {
                Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }).run {
        // A failed request prints its error, if there is one, and Rest.fromFailure turns the same
        // failure into the Rest<Map<String, Any>> that this function returns.
        if (!isSuccess) {
            error?.printStackTrace()
            Rest.fromFailure(this)
        } else {
            try {
                // If the success value is null, value!! throws and the outer catch handles it. A
                // missing "val" key gives the text "null", because toString on a null reference
                // returns that string, and that text is then parsed.
                val v = value!!["val"].toString()
                val params: Map<String, Any> =
                    try {
                        // The TypeToken allows nullable keys and values, and the parsed result is
                        // taken as Map<String, Any>.
                        val type = object :
                            TypeToken<Map<String?, Any?>?>() {}.type
                        v.fromJson<Map<String, Any>>(type)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        // A parse exception becomes null. A null result returns from run with a
                        // failure whose exception message is the raw "val" text and whose msg is
                        // "数据异常".
                        null
                    } ?: return@run Rest.fail(
                        Exception(value!!["val"].toString()),
                        "数据异常"
                    )
                // Succeeds only when "val" held JSON text that parsed into a non-null map.
                Rest.success(params)
            } catch (e: Exception) {
                // Anything thrown outside the inner try, such as the null value above, becomes
                // "服务器数据异常，请稍后再试" (server data error, try again later), with the whole Rest's
                // toString as detail.
                Rest.fail(
                    e,
                    "服务器数据异常，请稍后再试",
                    "$this"
                )
            }
        }
    }


    /**
     *   商品列表
     */
    suspend fun getGoodList() = handleResponseWithErrorHandling(
        block = {
            this.getGoodsList("goods/list").await()
        },
        successData = { it.data },
        errorHandler = { e ->
            e.printStackTrace()
            if (e is retrofit2.HttpException) {
                Rest.fail(e, e.code(), "数据异常")
            } else {
                Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        })

    /**
     *   加载热门模板
     */
    suspend fun getHotList() = handleResponseWithErrorHandling(
        block = {
            this.getHot("camera_template/hot").await()
        },
        successData = { it.data },
        errorHandler = { e ->
            e.printStackTrace()
            if (e is retrofit2.HttpException) {
                Rest.fail(e, e.code(), "数据异常")
            } else {
                Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        })

    /**
     *   编辑图片Token
     */
    suspend fun loadPaintToken() = handleResponseWithErrorHandling(
        block = {
            this.getPaintToken("token/paint").await()
        },
        successData = { it.data },
        errorHandler = { e ->
            e.printStackTrace()
            if (e is retrofit2.HttpException) {
                Rest.fail(e, e.code(), "数据异常")
            } else {
                Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        })

    /**
     *   清除机器人上下文
     */
    suspend fun refreshKey(
    ) = handleResponseWithErrorHandling(
        block = {
            this.clearRobot("robot/clear").await()
        },
        successData = { it.data },
        errorHandler = { e ->
            e.printStackTrace()
            if (e is retrofit2.HttpException) {
                // refreshKey returns only isSuccess, which is true just for body code 0.
                // Cancellation, HTTP errors and server codes all read as false, and their details
                // are lost.
                Rest.fail(e, e.code(), "数据异常")
            } else {
                Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }).isSuccess

    /**
     *   删除账号
     */
    suspend fun deleteUser(
    ) = handleResponseWithErrorHandling(
        block = {
            this.deleteUser("user_info/delete").await()
        },
        successData = { it.data },
        errorHandler = { e ->
            e.printStackTrace()
            if (e is retrofit2.HttpException) {
                // Like refreshKey, deleteUser reduces the result to a Boolean: true only when the
                // server answers with code 0.
                Rest.fail(e, e.code(), "数据异常")
            } else {
                Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }).isSuccess

    /**
     *   微信登录
     */
    suspend fun loginByWx(code: String, deviceInfo: DeviceInfo) = http {
        // Sends the code together with deviceInfo as a request body to UserApi.wxLoginPath. http
        // passes through the server's data unchanged on code 0.
        this.loginByWx(UserApi.wxLoginPath, code, RequestBodyUtil.create(deviceInfo)).await()
    }

    /**
     *   微信绑定
     */
    suspend fun bindWechat(code: String) = http {
        // Sends the code to UserApi.bindWechatPath and returns whatever data the server sends back
        // on code 0.
        this.bindWechat(UserApi.bindWechatPath, code).await()
    }

    /**
     *   免密登录
     */
    suspend fun loginByShortcut() = http {
        // Sends no parameters, so this call relies only on the state the client already holds,
        // such as the cookies in the jar.
        this.loginByShortcut(UserApi.shortcutLoginPath).await()
    }

    /**
     *   阿里登录
     */
    suspend fun loginByAliToken(token: String, deviceInfo: DeviceInfo,) = http {
        // Same flow as loginByWx, but sends the token to UserApi.aliTokenLoginPath.
        this.loginByAliToken(UserApi.aliTokenLoginPath, token, RequestBodyUtil.create(deviceInfo)).await()
    }

    /**
     *   验证码登录
     */
    suspend fun loginByVerify(
        phone: String,
        code: String,
        deviceInfo: DeviceInfo,
    ) = http {
        // Sends phone, code and deviceInfo to UserApi.verifyLoginPath. Use getVerifyCode to obtain
        // the code first.
        this.loginByVerify(UserApi.verifyLoginPath, phone, code, RequestBodyUtil.create(deviceInfo)).await()
    }

    /** Code 0 is the only success; any other code fails with the server's code and msg. */
    private fun <T> BaseResp<T>.checkResp(): Rest<T> =
        if (code == 0) Rest.success(data) else Rest.fail(code = code, msg = msg, detail = toString())

    /**
     * The CancellationException catch must stay ahead of the Exception catch, since it is a
     * subclass and would otherwise fall into the generic branch. Cancellation ends as
     * a failed Rest "已取消" rather than propagating to the caller.
     */
    suspend fun bindPhone(): Rest<UserInfo> = try {
        api().bindPhone(
            url = ApiPaths.User.BIND_PHONE,
            invitedCode = null,
            mobile = null,
            sign = null
        ).await().checkResp()
    } catch (e: CancellationException) {
        e.printStackTrace()
        Rest.fail(e, "已取消", e.message)
    } catch (e: Exception) {
        e.printStackTrace()
        if (e is HttpException) {
            Rest.fail(e, e.code(), "数据异常")
        } else {
            Rest.fail(
                e,
                "请求失败，请查看网络是否正常。",
                e.message ?: ""
            )
        }
    }

    /**
     * 下级绑定上级
     */
    suspend fun bindSuperior(): Rest<UserInfo> = try {
        // await and checkResp both run inside the try. An HttpException from the call and a
        // non-zero body code therefore both end as a failed Rest<UserInfo>, never as a throw.
        api().invitedBy(
            url = "user_info/invited_by",
            invitedCode = null
        ).await().checkResp()
    } catch (e: CancellationException) {
        e.printStackTrace()
        Rest.fail(e, "已取消", e.message)
    } catch (e: Exception) {
        e.printStackTrace()
        if (e is HttpException) {
            Rest.fail(e, e.code(), "数据异常")
        } else {
            Rest.fail(
                e,
                "请求失败，请查看网络是否正常。",
                e.message ?: ""
            )
        }
    }

    suspend fun buyVip(goodsId: Long, hasDiscount: Boolean): Rest<PrePayOrder> = try {
        // Creates an order at "order/create" for goodsId, with hasDiscount passed through. On code
        // 0 the server's PrePayOrder is returned.
        api().buyVip("order/create", goodsId, hasDiscount).await().checkResp()
    } catch (e: CancellationException) {
        e.printStackTrace()
        Rest.fail(e, "已取消", e.message)
    } catch (e: Exception) {
        e.printStackTrace()
        if (e is HttpException) {
            Rest.fail(e, e.code(), "数据异常")
        } else {
            Rest.fail(
                e,
                "请求失败，请查看网络是否正常。",
                e.message ?: ""
            )
        }
    }

    suspend fun categorys(): Rest<List<Category>> = try {
        // Returns the category list from the server on code 0. Like every call here, it returns a
        // failed Rest rather than an empty list when the request fails.
        api().categoryList(url = "camera_template/category_list").await().checkResp()
    } catch (e: CancellationException) {
        e.printStackTrace()
        Rest.fail(e, "已取消", e.message)
    } catch (e: Exception) {
        e.printStackTrace()
        if (e is HttpException) {
            Rest.fail(e, e.code(), "数据异常")
        } else {
            Rest.fail(
                e,
                "请求失败，请查看网络是否正常。",
                e.message ?: ""
            )
        }
    }

    suspend fun deleteOrder(): Rest<String> = try {
        // The path comes from ApiPaths.Order.DELETE_ORDER, and the server's String data is
        // returned on code 0 through checkResp.
        api().deleteOrder(ApiPaths.Order.DELETE_ORDER, 0L).await().checkResp()
    } catch (e: CancellationException) {
        e.printStackTrace()
        Rest.fail(e, "已取消", e.message)
    } catch (e: Exception) {
        e.printStackTrace()
        if (e is HttpException) {
            Rest.fail(e, e.code(), "数据异常")
        } else {
            Rest.fail(
                e,
                "请求失败，请查看网络是否正常。",
                e.message ?: ""
            )
        }
    }

    suspend fun getOtherUserInfo(): Rest<SimpleUserInfo> {
        try {
            val resp = api().get("user_info/user_short_info", 0L).await()
            // Only code 0 counts as success. Any other server code is passed on with its msg, and
            // the whole response text goes into detail.
            return if (resp.code==0) { Rest.success(resp.data) } else { Rest.fail(code = resp.code, msg = resp.msg, detail = resp.toString()) }
        } catch (e: CancellationException) {
            e.printStackTrace()
            return Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                return Rest.fail(e, e.code(), "数据异常")
            }
            return Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
        }
    }

    suspend fun loadCashOut(): Rest<Any> {
        try {
            // The result is typed Rest<Any>, so callers must cast the data themselves.
            val resp = api().post("user_bill/req_withdraw", 0.0).await()
            return if (resp.code==0) { Rest.success(resp.data) } else { Rest.fail(code = resp.code, msg = resp.msg, detail = resp.toString()) }
        } catch (e: CancellationException) {
            e.printStackTrace()
            return Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                return Rest.fail(e, e.code(), "数据异常")
            }
            return Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
        }
    }

    suspend fun loadCashOutData(): Rest<CashOutData> {
        try {
            // Reads "user_bill/balance" and returns the server's CashOutData on code 0.
            val resp = api().getBalance("user_bill/balance").await()
            return if (resp.code==0) { Rest.success(resp.data) } else { Rest.fail(code = resp.code, msg = resp.msg, detail = resp.toString()) }
        } catch (e: CancellationException) {
            e.printStackTrace()
            return Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                return Rest.fail(e, e.code(), "数据异常")
            }
            return Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
        }
    }

    suspend fun loadInvitedData(): Rest<InvitedData> {
        try {
            // Reads "user_bill/collection" and returns the server's InvitedData on code 0.
            val resp = api().getCollection("user_bill/collection").await()
            return if (resp.code==0) { Rest.success(resp.data) } else { Rest.fail(code = resp.code, msg = resp.msg, detail = resp.toString()) }
        } catch (e: CancellationException) {
            e.printStackTrace()
            return Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                return Rest.fail(e, e.code(), "数据异常")
            }
            return Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
        }
    }

    suspend fun logout(): Rest<String> {
        try {
            // Passes Constants.LogoutType.ONE where the other calls pass a path string.
            val resp = api().logout(Constants.LogoutType.ONE).await()
            return if (resp.code==0) { Rest.success(resp.data) } else { Rest.fail(code = resp.code, msg = resp.msg, detail = resp.toString()) }
        } catch (e: CancellationException) {
            e.printStackTrace()
            return Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                return Rest.fail(e, e.code(), "数据异常")
            }
            return Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
        }
    }


    suspend fun realName(): Rest<Boolean> {
        return try {
            // api() is called inside the try, so any exception from it is turned into a failed
            // Rest just like a failed request.
            val api = api()
            val map = mapOf(
                "name" to null,
                "identityCard" to null,
            )
            // RequestBodyUtil.create turns the map into the request body, and the keys name the
            // fields the server reads.
            val requestBody = RequestBodyUtil.create(map)
            val resp = api.realName("user_info/real_name", requestBody)
                .await()
            // Code 0 is the only success. Any other code becomes a failure that carries the
            // server's msg and code, with the whole response as detail.
            if (resp.code != 0) {
                return Rest.fail(
                    msg = resp.msg,
                    code = resp.code,
                    detail = resp.toString()
                )
            }
            return Rest.success(resp.data)
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail<Boolean>(e, e.code(), "数据异常")
            } else {
                Rest.fail<Boolean>(
                    e,
                    "请求失败，请查看网络是否正常。",
                    e.message ?: ""
                )
            }
        }
    }

    suspend fun repay(): Rest<PrePayOrder> {
        return try {
            val api = api()
            // The path comes from ApiService.Pay.REPAY. The result has the same PrePayOrder type
            // that buyVip returns.
            val resp = api.repay(ApiService.Pay.REPAY, 0)
                .await()
            if (resp.code != 0) {
                return Rest.fail(
                    msg = resp.msg,
                    code = resp.code,
                    detail = resp.toString()
                )
            }
            return Rest.success(resp.data)
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail<PrePayOrder>(e, e.code(), "数据异常")
            } else {
                Rest.fail<PrePayOrder>(
                    e,
                    "请求失败，请查看网络是否正常。",
                    e.message ?: ""
                )
            }
        }
    }

    suspend fun report(): Rest<String> {
        return try {
            // The body is built from a map with the keys contactUs and content, using the same
            // RequestBodyUtil.create as realName.
            val requestBody = RequestBodyUtil.create(
                mapOf(
                    "contactUs" to null,
                    "content" to null,
                )
            )
            val api = api()
            val resp = api.report(
                ApiService.Feedback.REPORT,
                requestBody
            ).await()
            if (resp.code != 0) {
                return Rest.fail(
                    msg = resp.msg,
                    code = resp.code,
                    detail = resp.toString(),
                )
            }
            return Rest.success(resp.data)
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(
                e,
                "已取消",
                e.message
            )
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail<String>(
                    e,
                    e.code(),
                    "数据异常"
                )
            } else {
                Rest.fail<String>(
                    e,
                    "请求失败，请查看网络是否正常。",
                    e.message ?: ""
                )
            }
        }
    }

    suspend fun templates(): Rest<List<PortraitModel>> {
        return try {
            val api = api()
            // Building the Call and awaiting it are separate steps here, but the request starts
            // only at await.
            val response = api.templates("camera_template/template_list", null)
            val resp = response.await()
            if (resp.code != 0) {
                return Rest.fail(
                    msg = resp.msg,
                    code = resp.code,
                    detail = resp.toString()
                )
            }
            // On code 0 the server's list is returned as it arrives.
            return Rest.success<List<PortraitModel>>(
                value = resp.data
            )
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail<List<PortraitModel>>(
                e,
                "已取消",
                e.message
            )
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail<List<PortraitModel>>(
                    e,
                    e.code(),
                    "数据异常"
                )
            } else {
                Rest.fail<List<PortraitModel>>(
                    e,
                    "请求失败，请查看网络是否正常。",
                    e.message ?: ""
                )
            }
        }
    }

    suspend fun toggleUpdateGood(): Rest<String> {
        return try {
            // Sends 0 to "goods/alert_tap" and checks the code in the same way as the calls above.
            val resp = api().toggleUpdateGood("goods/alert_tap", 0)
                .await()
            if (resp.code != 0) {
                return Rest.fail(
                    msg = resp.msg,
                    code = resp.code,
                    detail = resp.toString()
                )
            }
            Rest.success<String>(resp.data)
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail<String>(
                e,
                "已取消",
                e.message
            )
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail<String>(
                    e, e.code(),
                    "数据异常"
                )
            } else {
                Rest.fail<String>(
                    e,
                    "请求失败，请查看网络是否正常。",
                    e.message ?: ""
                )
            }
        }
    }
}
