/*
 * Refreshes the key through the shared repository, creating the repository if needed, and shows
 * the result text.
 */
package com.evrato.camera.ui.activity

import com.evrato.camera.repo.net.NetRepo

private suspend fun NetDebugActivity.refreshKeyAndShow() {
    val repo = NetRepo.instance ?: NetRepo(true).also { NetRepo.instance = it }
    val refreshKeyResult = repo.refreshKey()
    binding.tvResult.text = "刷新结果；$refreshKeyResult"
}
