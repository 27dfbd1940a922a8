/*
 * Contracts for restoring a saved user and for refreshing it as a Rest result.
 */
package unnamed

import android.content.Context
import com.brivaza.base.bean.Rest

interface SavedUserLoader {
    fun loadSavedUser(context: Context)
}

interface UserRefresher<T> {
    suspend fun refreshUser(): Rest<T>
}
