/*
 * Fetches the template category list from the server and wraps every outcome, including
 * exceptions, in a Rest so TemplateRepo can fall back to its cache or asset.
 */
package com.evrato.camera.repo

import com.brivaza.base.bean.Rest
import com.brivaza.base.utils.tryCatch
import com.evrato.camera.model.TemplateCategoryList
import com.evrato.camera.repo.net.NetRepo

class TemplateCategoryLoader : TemplateRepo.RepoDataLoader<List<TemplateCategoryList>>("template_category_list") {

    fun fetchFromServer(): Rest<List<TemplateCategoryList>> {
        // Reuses the shared NetRepo, creating and storing one on first use.
        val repo = NetRepo.instance ?: NetRepo(true).also { NetRepo.instance = it }
        return try {
            val resp = repo.api()
                .request("camera_template/category_template_tags_list")
                .execute()
            if (resp.isSuccessful) {
                val body = resp.body()!!
                // Only code 0 with non-null data counts as success; any other reply becomes a
                // failure carrying the server's msg.
                if (body.code == 0 && body.data != null) {
                    Rest.success(body.data!!)
                } else {
                    Rest.fail(msg = "请求失败", detail = body.msg)
                }
            } else {
                // Reading the error body can itself throw, so tryCatch guards it and the detail
                // may be null.
                val data = tryCatch { resp.errorBody()?.string() }
                Rest.fail(
                    msg = "请求失败", detail = data
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Rest.fail(msg = "请求失败", error = e)
        }
    }

}
