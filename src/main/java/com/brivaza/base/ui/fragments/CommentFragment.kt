/*
 * Hosts a fragment that registers CommentFragmentObserver on init and stores the launched flag and
 * launch time that observer writes.
 */
package com.brivaza.base.ui.fragments

import com.brivaza.base.databinding.EmptyBinding
import unnamed.BaseFragment

class CommentFragment : BaseFragment<EmptyBinding>() {

    override fun initData() {
        lifecycle.addObserver(CommentFragmentObserver(this))
    }

    var launched = false
    var launchTime = 0L

}
