package com.evrato.camera.repo.net

import com.google.gson.reflect.TypeToken
import com.brivaza.base.bean.BaseResp
import com.brivaza.base.bean.Rest
import com.brivaza.base.net.BaseNetRepo
import com.brivaza.base.utils.fromJson
import com.brivaza.chatai.repo.net.Page
import com.evrato.camera.manager.UserManager
import com.evrato.camera.model.AliSecret
import com.evrato.camera.module.deviceid.DeviceInfo
import unnamed.ApiConfig
import unnamed.ApiConfig.OrderApi
import unnamed.ApiConfig.UserApi
import unnamed.ApiService
import unnamed.ByteDecoder
import unnamed.NetClient
import unnamed.RequestBodyUtil
import unnamed.SslFactoryUtil
import retrofit2.HttpException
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
    }

    override val baseUrl: String
        get() = ApiConfig.param.apiUri.url

    override fun configureBuilder(builder: NetClient.Builder) {
        SslFactoryUtil.applySslConfig(builder, ApiConfig.param.apiUri)
        builder.add(UserManager.ioContext)
    }

    // 调用接口并把返回结果或异常包装为 Rest
    private suspend inline fun <T> handleResponseWithErrorHandling(
        crossinline block: suspend ApiService.() -> BaseResp<T>,
        successData: (BaseResp<T>) -> T,
        errorHandler: (Exception) -> Rest<T>
    ): Rest<T> {
        return try {
            val resp = api().block()
            if (resp.code != 0) {
                Rest.failCode(
                    code = resp.code,
                    msg = resp.msg,
                    msgToLog = "$resp"
                )
            } else {
                Rest.success(successData(resp))
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.exception(e, "已取消", e.message)
        } catch (e: Exception) {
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
                Rest.failCode(e, e.code(), "数据异常")
            } else {
                Rest.exception(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        })

    // 获取加密配置并解密为 AliSecret
    suspend fun accessSecretAsync(channel: String): Rest<AliSecret> {
        return handleResponseWithErrorHandling(
            block = { this.getEncryptedConfig("config/encrypted", channel).await() },
            successData = { it.data },
            errorHandler = { e ->
                e.printStackTrace()
                if (e is retrofit2.HttpException) {
                    Rest.failCode(e, e.code(), "数据异常")
                } else {
                    Rest.exception(e, "请求失败，请查看网络是否正常。", e.message ?: "")
                }
            }).let { rest ->
            decryptSecret(rest)
        }
    }

    fun decryptSecret(rest: Rest<String>): Rest<AliSecret> {
        if (rest.isSuccess && !rest.value.isBlank()) {
            val data = rest.value
            val keyBytes: ByteArray =
                "YOUR_AES_KEY_16B".toByteArray()
            val ivBytes: ByteArray =
                "YOUR_AES_IV_HERE".toByteArray()
            val secretKey = SecretKeySpec(keyBytes, "AES")
            val iv = IvParameterSpec(ivBytes)
            val cipher =
                Cipher.getInstance("AES/CBC/PKCS5Padding")
            val arr = data.toByteArray(StandardCharsets.ISO_8859_1)
            cipher.init(
                Cipher.DECRYPT_MODE,
                secretKey,
                iv
            )
            val decoded = ByteDecoder.instance.decode(arr)
            val str = String(
                cipher.doFinal(decoded),
                StandardCharsets.UTF_8
            )

            if (str.isBlank()) {
                return Rest.fail(
                    msg = "服务器参数异常"
                )
            }

            val decryptedData: AliSecret = try {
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
            return Rest.fail(msg = rest.msg)
        }
    }

    /**
     *   激活接口
     */
    suspend fun appActive(
        deviceInfo: DeviceInfo,
    ) {
        handleResponseWithErrorHandling(
            block = {
                this.appStart("app/start", RequestBodyUtil.create(deviceInfo)).await()
            },
            successData = { it.data },
            errorHandler = { e ->
                e.printStackTrace()
                if (e is retrofit2.HttpException) {
                    Rest.failCode(e, e.code(), "数据异常")
                } else {
                    Rest.exception(e, "请求失败，请查看网络是否正常。", e.message ?: "")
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
                Rest.failCode(e, e.code(), "数据异常")
            } else {
                Rest.exception(e, "请求失败，请查看网络是否正常。", e.message ?: "")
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
                Rest.failCode(e, e.code(), "数据异常")
            } else {
                Rest.exception(e, "请求失败，请查看网络是否正常。", e.message ?: "")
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
                Rest.failCode(e, e.code(), "数据异常")
            } else {
                Rest.exception(e, "请求失败，请查看网络是否正常。", e.message ?: "")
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
                Rest.failCode(e, e.code(), "数据异常")
            } else {
                Rest.exception(e, "请求失败，请查看网络是否正常。", e.message ?: "")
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
                Rest.failCode(e, e.code(), "数据异常")
            } else {
                Rest.exception(e, "请求失败，请查看网络是否正常。", e.message ?: "")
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
                Rest.failCode(e, e.code(), "数据异常")
            } else {
                Rest.exception(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }).run {
        if (!isSuccess) {
            error?.printStackTrace()
            Rest.failFrom(this)
        } else {
            try {
                val v = value!!["val"].toString()
                val params: Map<String, Any> =
                    try {
                        val type = object :
                            TypeToken<Map<String?, Any?>?>() {}.type
                        val fromJson: Map<String, Any>? =
                            v.fromJson(type)
                        fromJson
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        null
                    } ?: return@run Rest.fail(
                        Exception(value!!["val"].toString()),
                        "数据异常"
                    )
                Rest.success(params)
            } catch (e: Exception) {
                Rest.exception(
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
                Rest.failCode(e, e.code(), "数据异常")
            } else {
                Rest.exception(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        })

    /**
     *   加载热门模板
     */
    suspend fun hot() = handleResponseWithErrorHandling(
        block = {
            this.getHot("camera_template/hot").await()
        },
        successData = { it.data },
        errorHandler = { e ->
            e.printStackTrace()
            if (e is retrofit2.HttpException) {
                Rest.failCode(e, e.code(), "数据异常")
            } else {
                Rest.exception(e, "请求失败，请查看网络是否正常。", e.message ?: "")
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
                Rest.failCode(e, e.code(), "数据异常")
            } else {
                Rest.exception(e, "请求失败，请查看网络是否正常。", e.message ?: "")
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
                Rest.failCode(e, e.code(), "数据异常")
            } else {
                Rest.exception(e, "请求失败，请查看网络是否正常。", e.message ?: "")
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
                Rest.failCode(e, e.code(), "数据异常")
            } else {
                Rest.exception(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }).isSuccess

    /**
     *   微信登录
     */
    suspend fun loginByWx(code: String, deviceInfo: DeviceInfo) = http {
        this.loginByWx(UserApi.wxLoginPath, code, RequestBodyUtil.create(deviceInfo)).await()
    }

    /**
     *   微信绑定
     */
    suspend fun bindWechat(code: String) = http {
        this.bindWechat(UserApi.bindWechatPath, code).await()
    }

    /**
     *   免密登录
     */
    suspend fun loginByShortcut() = http {
        this.loginByShortcut(UserApi.shortcutLoginPath).await()
    }

    /**
     *   阿里登录
     */
    suspend fun loginByAliToken(token: String, deviceInfo: DeviceInfo,) = http {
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
        this.loginByVerify(UserApi.verifyLoginPath, phone, code, RequestBodyUtil.create(deviceInfo)).await()
    }

}
