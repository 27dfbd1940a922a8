/*
 * Places TestRecyclerViewFragment straight into android.R.id.content, so no layout file is needed.
 */
package com.evrato.camera.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.TestRecyclerViewFragment

/**
 * Debug screen (TestActivity): shows TestRecyclerViewFragment.
 */
class RecyclerTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First launch only; after recreation the restored fragment is kept instead of being
        // replaced.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, TestRecyclerViewFragment())
                .commit()
        }
    }
}
