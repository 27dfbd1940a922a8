/*
 * Inflates every view binding class in BINDINGS through its static inflate(LayoutInflater,
 * ViewGroup, Boolean) under the app theme. It fails when a layout and its generated binding
 * disagree, and the assertion message names the binding. The method is found by reflection, so one
 * loop covers all the classes, but the list is kept by hand. A binding for a new layout is only
 * checked once it is added to BINDINGS.
 */
package com.evrato.tianya.camera.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.evrato.tianya.camera.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    @Test
    fun everyBindingInflatesFromItsLayout() {
        // Inflating under R.style.AppTheme lets theme attributes used in the layouts resolve as
        // they do in the app.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // The first binding that throws ends the test, so the bindings after it go unchecked in
        // that run.
        for (binding in BINDINGS) {
            // Generated inflate methods are static, which is why invoke gets null as receiver. A
            // binding whose layout root is merge only has a two-argument inflate, so getMethod
            // would throw NoSuchMethodException for it.
            val inflate = binding.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            // A missing view or a view of another type throws from inflate.
            assertNotNull(binding.simpleName, (inflate.invoke(null, inflater, null, false) as ViewBinding).root)
        }
    }

    companion object {
        /**
         * Each ::class.java reference is to a generated class, so removing or renaming a layout
         * breaks compilation of this list until the entry is changed too.
         */
        val BINDINGS = listOf(
            ActivityAboutBinding::class.java,
            ActivityAgeBinding::class.java,
            ActivityCartoonBinding::class.java,
            ActivityDeleteUserBinding::class.java,
            ActivityFeedbackBinding::class.java,
            ActivityFilterBinding::class.java,
            ActivityHomeBinding::class.java,
            ActivityLoginBinding::class.java,
            ActivityNetDebugBinding::class.java,
            ActivityOrderDetailBinding::class.java,
            ActivityOrderListBinding::class.java,
            ActivityPhotoFixBinding::class.java,
            ActivityPortraitBinding::class.java,
            ActivityRecordBinding::class.java,
            ActivityResultBinding::class.java,
            ActivitySdResultBinding::class.java,
            ActivitySettingBinding::class.java,
            ActivitySplashBinding::class.java,
            ActivityTaskListBinding::class.java,
            ActivityTestBinding::class.java,
            ActivityUserBinding::class.java,
            ActivityVipBinding::class.java,
            ActivityWxentryBinding::class.java,
            CustomPortDialogActionBarBinding::class.java,
            DialogAgreeBinding::class.java,
            DialogExitBinding::class.java,
            DialogLoginAgreeBinding::class.java,
            DialogTaskProgressBinding::class.java,
            DialogUpdateBinding::class.java,
            FragmentHomeBinding::class.java,
            FragmentHomeTabBinding::class.java,
            FragmentMineBinding::class.java,
            FragmentSettingBinding::class.java,
            FragmentTestRecyclerViewBinding::class.java,
            FragmentTestSegmentBinding::class.java,
            ItemAgeBinding::class.java,
            ItemCartoonStyleBinding::class.java,
            ItemCategoryBinding::class.java,
            ItemFilterBinding::class.java,
            ItemHomeShortcutBinding::class.java,
            ItemHomeTabBinding::class.java,
            ItemOrderListBinding::class.java,
            ItemPackageBinding::class.java,
            ItemPortraitBinding::class.java,
            ItemRecordBinding::class.java,
            ItemRightBinding::class.java,
            ItemTaskListBinding::class.java,
            ItemTemplateGuideBinding::class.java,
            ItemWxLoginBinding::class.java
        )
    }
}
