/*
 * Binds one task to its row's refresh button; when no onTaskClick is set, the tap does nothing.
 */
package unnamed

import android.view.View
import com.evrato.camera.ui.activity.TaskListBinder

/** A task row's refresh button: hands the row's task to the binder's onTaskClick. */
class RefreshClickListener(private val binder: TaskListBinder, private val task: PaintTask) : View.OnClickListener {
    override fun onClick(v: View?) {
        binder.onTaskClick?.invoke(task)
    }
}
