/*
 * Builds the ordered template list that portraits publishes, from the categories TemplateRepo
 * returns. pickByCategory and pickByTemplate call each other, but pickByTemplate only calls back
 * with a non-zero category id, so the pair cannot loop; each path may move one chosen template to
 * the front as its last step.
 */
package com.evrato.camera.ui.vms

import androidx.lifecycle.MutableLiveData
import com.brivaza.base.vm.BaseViewModel
import com.evrato.camera.model.PortraitModel
import com.evrato.camera.repo.TemplateRepo

open class TemplateVm : BaseViewModel() {

    val portraits = MutableLiveData<List<PortraitModel>>()
    val loaded = MutableLiveData<Boolean>()

    /**
     * A null id publishes an empty list; either way loaded turns true afterwards, so observers can
     * tell an empty result from one not yet loaded.
     */
    suspend fun getPortraits(id: Long?) {
        if (id == null) {
            portraits.value = listOf()
        } else {
            portraits.value = TemplateRepo.getTemplatesByCategory(id)
        }
        loaded.value = true
    }

    /**
     * 按分类加载模板
     * @param defaultCategoryId 默认分类 ID
     * - 0 表示按模板加载（见 pickByTemplate）
     * - 非 0 表示先展示该分类的模板，其余分类随机排在后面
     * @param selectTemplateId 指定加载后需要置顶的模板 ID
     * - 0 表示不置顶任何模板
     * - 非 0 表示加载后将该模板置顶
     */
    fun pickByCategory(defaultCategoryId: Long, selectTemplateId: Long) {
        if (defaultCategoryId == 0L) {
            pickByTemplate(selectTemplateId)
            return
        }
        // Mutable copy so the default category can be taken out and the rest shuffled; an id that
        // matches no category leaves all of them shuffled.
        val totalList = TemplateRepo.getCategories().toMutableList()
        // 提取默认分类并移除（避免后续重复添加）
        val defaultCategory = totalList.firstOrNull { it.id == defaultCategoryId }?.also {
            totalList.remove(it)
        }
        totalList.shuffle()

        val resultList = mutableListOf<PortraitModel>()
        // 添加默认分类下的所有模板到最前面
        defaultCategory?.let { resultList.addAll(it.templateList) }
        totalList.forEach { resultList.addAll(it.templateList) }

        // 置顶指定模板
        if (selectTemplateId != 0L) {
            resultList.moveMatchToFront { it.id == selectTemplateId }
        }
        portraits.value = resultList
    }

    /**
     * 按模板加载：模板所在分类 ID 非 0 时改为按该分类加载，
     * 否则按优先级排列全部分类及其模板
     */
    fun pickByTemplate(selectTemplateId: Long) {
        // Example: template 7 sits in category 3, so this hands over to pickByCategory(3, 7); if
        // its category has id 0, the priority order below is used instead.
        val totalList = TemplateRepo.getCategories()
        if (selectTemplateId != 0L) {
            val category = totalList.firstOrNull { category ->
                category.templateList.any { it.id == selectTemplateId }
            }
            if (category != null && category.id != 0L) {
                pickByCategory(category.id, selectTemplateId)
                return
            }
        }
        // sortedBy is stable and ascending, so lower priority values come first and ties keep the
        // repository's order.
        val sortedCategories = totalList.sortedBy { it.priority }
        var result = mutableListOf<PortraitModel>()
        sortedCategories.forEach { result += it.templateList.sortedBy { model -> model.priority } }
        if (selectTemplateId != 0L) {
            result = result.toMutableList().also { it.moveMatchToFront { model -> model.id == selectTemplateId } }
        }
        portraits.value = result
    }

    /**
     * Moves only the first match, in place; with no match the list is returned unchanged.
     */
    fun <T> MutableList<T>.moveMatchToFront(predicate: (T) -> Boolean): MutableList<T> {
        this.firstOrNull(predicate)?.let {
            this.remove(it)
            this.add(0, it)
        }
        return this
    }
}
