/*
 * Part of the backend replacement (see BackendServer): users, SMS codes, the sign-ins (SMS code,
 * one-key token, WeChat code), cookie sessions, logout and account deletion.
 */
package backend

import java.security.SecureRandom

class User(val id: Long, val phone: String?, var wxOpenId: String?) {
    val regTime = BackendServer.time()
    var vipUntil = 0L
    var vipForever = false

    /** The app's UserInfo shape. */
    fun json(baseUrl: String): Map<String, Any?> = mapOf(
        "id" to id,
        "displayNick" to "用户$id",
        "regTime" to regTime,
        "icon" to "${baseUrl}img/avatar-$id.png",
        "vipExpireTime" to when {
            vipForever -> "永久"
            vipUntil > 0 -> BackendServer.time(vipUntil)
            else -> null
        },
    )
}

class SmsCode(val code: String, val expiresAt: Long)

class UserHandlers(private val server: BackendServer) {
    val users = LinkedHashMap<Long, User>()
    private val sessions = HashMap<String, Long>()
    val smsCodes = HashMap<String, SmsCode>()
    val wxCodes = HashMap<String, String>()
    /**
     * Maps one-key login tokens to phone numbers, in place of asking Aliyun's number
     * authentication service. Each token works once.
     */
    val aliTokens = HashMap<String, String>()
    private val random = SecureRandom()

    val routes = mapOf<String, (Call) -> Any?>(
        "sms/code_by_type" to ::sendSms,
        "user_info/login_verify" to ::loginByVerify,
        "user_info/login_ali_token" to { c ->
            signIn(c, userByPhone(aliTokens.remove(c.str("token")) ?: throw Fail(1006, "一键登录已失效，请重试")))
        },
        "user_info/login_wx" to { c -> signIn(c, userByWechat(wechatOpenId(c))) },
        "user_info/bind_wx" to ::bindWechat,
        "user_info/login_shortcut" to { c -> signIn(c, current(c)) },
        "user_info/get_user" to { c -> current(c).json(server.baseUrl) },
        "user_info/logout" to { c -> sessions.remove(c.session); signOut(c) },
        "user_info/delete" to { c ->
            val user = current(c)
            users.remove(user.id)
            sessions.values.removeAll { it == user.id }
            signOut(c)
        },
    )

    /** The user of the request's session cookie, else code 403. */
    fun current(call: Call): User = call.session?.let { sessions[it] }?.let { users[it] } ?: throw Fail(403, "请先登录")

    /** type 0 login or register, 1 register, 2 login (3 bind is sent like 0). */
    private fun sendSms(call: Call): Any? {
        val phone = call.str("phone")
        val type = call.int("type", 0)
        if (!phone.matches(Regex("1\\d{10}"))) throw Fail(1001, "手机号格式不正确")
        val registered = users.values.any { it.phone == phone }
        if (type == 1 && registered) throw Fail(1002, "该手机号已注册")
        if (type == 2 && !registered) throw Fail(1003, "该手机号未注册")
        val code = "%06d".format(random.nextInt(1_000_000))
        smsCodes[phone] = SmsCode(code, System.currentTimeMillis() + CODE_TTL)
        // Prints the code to standard output instead of sending an SMS, so a sign-in has to read
        // it from there or from smsCodes.
        println("SMS to $phone: $code")
        return null
    }

    private fun loginByVerify(call: Call): Any? {
        val phone = call.str("phone")
        val sms = smsCodes[phone]
        if (sms == null || sms.code != call.str("code")) throw Fail(1004, "验证码错误")
        smsCodes.remove(phone)
        if (sms.expiresAt < System.currentTimeMillis()) throw Fail(1005, "验证码已过期")
        return signIn(call, userByPhone(phone))
    }

    private fun bindWechat(call: Call): Any? {
        val user = current(call)
        val openId = wechatOpenId(call)
        if (users.values.any { it.wxOpenId == openId && it !== user }) throw Fail(1008, "该微信已绑定其他账号")
        user.wxOpenId = openId
        return user.json(server.baseUrl)
    }

    /**
     * Takes the openId from wxCodes, which must be filled beforehand, instead of exchanging the
     * code with WeChat's OAuth service.
     */
    private fun wechatOpenId(call: Call) = wxCodes.remove(call.str("code")) ?: throw Fail(1007, "微信授权失败")

    private fun userByPhone(phone: String) = users.values.firstOrNull { it.phone == phone }
        ?: User(server.nextId(), phone, null).also { users[it.id] = it }

    private fun userByWechat(openId: String) = users.values.firstOrNull { it.wxOpenId == openId }
        ?: User(server.nextId(), null, openId).also { users[it.id] = it }

    /** Opens a new session for [user] and sets its cookie. */
    private fun signIn(call: Call, user: User): Map<String, Any?> {
        val token = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        sessions[token] = user.id
        call.setCookie = "${BackendServer.SESSION_COOKIE}=$token; Path=/; HttpOnly"
        return user.json(server.baseUrl)
    }

    private fun signOut(call: Call): Any? {
        call.setCookie = "${BackendServer.SESSION_COOKIE}=; Path=/; Max-Age=0"
        return null
    }

    companion object {
        const val CODE_TTL = 5 * 60 * 1000L
    }
}
