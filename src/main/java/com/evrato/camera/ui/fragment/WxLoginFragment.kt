/*
 * Runs a login through LoginVm from a fragment with no view of its own, added by tag through show.
 * initView shows or dismisses a LoadingDialog as the loading state changes, and shows a toast when
 * loginResult reports a failure. It then starts the login with the host activity. Any result ends
 * the flow by removing the fragment.
 */
package com.evrato.camera.ui.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.brivaza.base.databinding.EmptyBinding
import com.brivaza.base.utils.showWarningToast
import unnamed.BaseFragment
import unnamed.LoadingDialog
import com.evrato.camera.ui.vms.LoginVm

class WxLoginFragment : BaseFragment<EmptyBinding>() {

    val viewModel: LoginVm by viewModels()
    private var loadingDialog: LoadingDialog? = null

    override fun initView() {
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                loadingDialog = LoadingDialog.show(this)
            } else {
                loadingDialog?.dismiss()
            }
        }
        viewModel.loginResult.observe(viewLifecycleOwner) { rest ->
            if (!rest.isSuccess) {
                requireContext().showWarningToast(rest.msg)
            }
            // This runs on success and on failure, so every delivered result removes the fragment.
            onLoginFinished()
        }
        val activity = requireActivity() as AppCompatActivity
        viewModel.login(activity)
    }

    /** Ends the flow: this headless fragment removes itself, and its loading dialog with it. */
    private fun onLoginFinished() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(WxLoginFragment(), "login_wx")
            // Uses commit, not commitAllowingStateLoss, so calling show after the host has saved
            // its state throws.
            fragmentTransaction.commit()
        }
    }
}
