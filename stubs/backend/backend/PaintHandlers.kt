/*
 * Part of the backend replacement (see BackendServer): the paint host's old-photo fix. token/paint
 * gives a logged-in user a token; paint/fix takes the photo with that token and queues a task; each
 * paint/query moves the task on (0 queued → 1 running → 2 done, or -1 failed when the photo can't
 * be read), and the done task holds a work: the photo upscaled by upscaling_resize, its original
 * and a thumbnail, all served under files/. Paint calls name the user by id, not by cookie;
 * paint/query_work takes the task's id (or the work's) as workId, as the app's result page does.
 */
package backend

import java.awt.geom.AffineTransform
import java.awt.image.AffineTransformOp
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO

class PaintTask(val id: Long, val userId: Long, val width: Int, val height: Int, val image: ByteArray, val scale: Double) {
    val createTime = BackendServer.time()
    var updateTime = createTime
    var status = QUEUED
    var work: Map<String, Any?>? = null

    /** The app's PaintTask / FixResponse shape. */
    fun json(): Map<String, Any?> = mapOf(
        "id" to id, "userId" to userId, "status" to status, "taskType" to "fix",
        "width" to width, "height" to height, "createTime" to createTime, "updateTime" to updateTime,
        "workId" to (work?.get("id") ?: 0L), "paintStyleId" to 0, "prompt_cn" to "", "remark" to "", "style_name" to "",
    )

    companion object {
        const val QUEUED = 0
        const val RUNNING = 1
        const val DONE = 2
        const val FAILED = -1
    }
}

class PaintHandlers(private val server: BackendServer) {
    private val tokens = HashMap<String, Long>()
    private val tasks = LinkedHashMap<Long, PaintTask>()

    val routes = mapOf<String, (Call) -> Any?>(
        "token/paint" to { c -> UUID.randomUUID().toString().also { tokens[it] = server.users.current(c).id } },
        "paint/fix" to ::fix,
        "paint/query" to { c ->
            val task = tasks[c.long("taskId")]?.takeIf { it.userId == c.long("userId") } ?: throw Fail(404, "任务不存在")
            advance(task)
            task.json()
        },
        "paint/query_list" to { c ->
            val userId = c.long("userId")
            val mine = tasks.values.filter { it.userId == userId }.reversed().map { it.json() }
            BackendServer.page(mine, c.int("page", 1), c.int("pageSize", 10))
        },
        "paint/query_work" to { c ->
            val userId = c.long("userId")
            val workId = c.long("workId")
            listOfNotNull(tasks.values.firstOrNull { it.userId == userId && (it.id == workId || it.work?.get("id") == workId) }?.work)
                .ifEmpty { throw Fail(404, "作品不存在") }
        },
    )

    /** token (query, form or header) + JSON FixRequest {width, height, image (base64), upscaling_resize}. */
    private fun fix(call: Call): Any {
        val token = call.opt("token") ?: call.header("token") ?: throw Fail(401, "缺少 token")
        val userId = tokens[token] ?: throw Fail(401, "token 无效")
        val req = call.json()
        val image = try {
            Base64.getDecoder().decode(req["image"]?.asString.orEmpty())
        } catch (e: IllegalArgumentException) {
            throw Fail(400, "图片数据有误")
        }
        if (image.isEmpty()) throw Fail(400, "图片为空")
        val task = PaintTask(
            server.nextId(), userId, req["width"]?.asInt ?: 0, req["height"]?.asInt ?: 0, image,
            req["upscaling_resize"]?.asDouble ?: 2.0,
        )
        tasks[task.id] = task
        return task.json()
    }

    private fun advance(task: PaintTask) {
        when (task.status) {
            PaintTask.QUEUED -> task.status = PaintTask.RUNNING
            PaintTask.RUNNING -> {
                val photo = try { ImageIO.read(ByteArrayInputStream(task.image)) } catch (e: Exception) { null }
                if (photo == null) task.status = PaintTask.FAILED
                else {
                    task.work = makeWork(task, photo)
                    task.status = PaintTask.DONE
                }
            }
            else -> return
        }
        task.updateTime = BackendServer.time()
    }

    /** Stores the upscaled photo, the original and a thumbnail; returns the app's SdWork shape. */
    private fun makeWork(task: PaintTask, photo: BufferedImage): Map<String, Any?> {
        val id = server.nextId()
        // The upscale is a plain bilinear resize by the task's scale. Nothing in the picture is
        // restored; only its size changes.
        val hd = scale(photo, task.scale)
        server.files["work-$id-hd.png"] = png(hd)
        server.files["work-$id-origin"] = task.image
        server.files["work-$id-thumb.png"] = png(scale(photo, 128.0 / maxOf(photo.width, photo.height)))
        val blanks = listOf(
            "category", "extraGenerationParamsStr", "faceRestorationModel", "infotextsStr", "isUsingInpaintingConditioning",
            "jobTimestamp", "negativePrompt", "negativePromptCn", "paintCategory", "prompt", "promptCn", "remark",
            "samplerName", "samplingMethod", "sdModelCheckpoint", "sdModelHash", "seed", "seedResizeFromH",
            "seedResizeFromW", "starTime", "steps", "stylesStr", "subseed", "subseedStrength",
        ).associateWith { "" }
        val zeros = listOf(
            "batchSize", "cfgScale", "clipSkip", "denoisingStrength", "enable", "indexOfFirstImage",
            "paintCategoryId", "paintStyleId", "restoreFaces", "samplingStep", "starCount", "tiling",
        ).associateWith { 0 }
        return blanks + zeros + mapOf(
            "id" to id, "paintTaskId" to task.id, "userId" to task.userId, "status" to 1,
            "createTime" to BackendServer.time(), "width" to hd.width, "height" to hd.height,
            "hdUrl" to "${server.baseUrl}files/work-$id-hd.png",
            "originUrl" to "${server.baseUrl}files/work-$id-origin",
            "thumbUrl" to "${server.baseUrl}files/work-$id-thumb.png",
            "hasStar" to false, "trial" to false,
        )
    }

    private fun scale(src: BufferedImage, factor: Double): BufferedImage {
        val w = maxOf(1, (src.width * factor).toInt())
        val h = maxOf(1, (src.height * factor).toInt())
        val dst = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        val argb = BufferedImage(src.width, src.height, BufferedImage.TYPE_INT_ARGB)
        for (y in 0 until src.height) for (x in 0 until src.width) argb.setRGB(x, y, src.getRGB(x, y))
        val op = AffineTransformOp(AffineTransform.getScaleInstance(w.toDouble() / src.width, h.toDouble() / src.height), AffineTransformOp.TYPE_BILINEAR)
        return op.filter(argb, dst)
    }

    private fun png(img: BufferedImage) = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
}
