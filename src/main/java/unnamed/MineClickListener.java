/*
 * Click listener for MineFragment's rows, where the index given at construction picks the action.
 * Indexes 0 and 1 both call onLoginClick, and 2, 3, 4 and 6 open AboutActivity, SettingActivity,
 * VipActivity and RecordActivity. Index 5 and any other index open the order list or task list,
 * after a UserManager check. A user who is not logged in is sent through
 * DeviceManager.obtainDeviceId with a row-specific login callback instead of the list screen.
 * Every path needs the fragment to be attached, because requireContext and requireActivity throw
 * otherwise.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivaza.base.utils.AndroidKt;
import com.evrato.camera.manager.UserManager;
import com.evrato.camera.module.deviceid.DeviceManager;
import com.evrato.camera.ui.activity.AboutActivity;
import com.evrato.camera.ui.activity.OrderListActivity;
import com.evrato.camera.ui.activity.RecordActivity;
import com.evrato.camera.ui.activity.SettingActivity;
import com.evrato.camera.ui.activity.TaskListActivity;
import com.evrato.camera.ui.activity.VipActivity;
import com.evrato.camera.ui.fragment.MineFragment;
import com.evrato.camera.ui.fragment.OrderRowLoginCallback;
import com.evrato.camera.ui.fragment.TaskRowLoginCallback;

public final class MineClickListener implements View.OnClickListener {
  public final int index;
  public final MineFragment fragment;

  @Override
  public final void onClick(View view) {
    switch (index) {
      case 0: {
        MineFragment mineFragment = this.fragment;

        Preconditions.checkNotNullParameter(mineFragment, "this$0");

        mineFragment.onLoginClick();
        return;


      }
      // Index 1 behaves exactly like index 0.
      case 1: {
        MineFragment fragment = this.fragment;

        Preconditions.checkNotNullParameter(fragment, "this$0");

        fragment.onLoginClick();
        return;

      }
      case 2: {
        Fragment fragment = this.fragment;

        Preconditions.checkNotNullParameter(fragment, "this$0");

        Context context = fragment.requireContext();
        Preconditions.checkNotNullExpressionValue(context, "requireContext()");
        AndroidKt.startActivity(context, AboutActivity.class, null);

        return;
      }

      case 3: {
        Fragment fragment = this.fragment;

        Preconditions.checkNotNullParameter(fragment, "this$0");

        Context context = fragment.requireContext();
        Preconditions.checkNotNullExpressionValue(context, "requireContext()");
        AndroidKt.startActivity(context, SettingActivity.class, null);

        return;
      }
      case 4: {
        Fragment fragment = this.fragment;

        Preconditions.checkNotNullParameter(fragment, "this$0");

        Context context = fragment.requireContext();
        Preconditions.checkNotNullExpressionValue(context, "requireContext()");
        AndroidKt.startActivity(context, VipActivity.class, null);

        return;
      }
      case 5: {
        MineFragment mineFragment = this.fragment;

        Preconditions.checkNotNullParameter(mineFragment, "this$0");


        // Without a login, the order list is not opened here; obtainDeviceId receives an
        // OrderRowLoginCallback bound to this fragment instead.
        if (!UserManager.INSTANCE.isLoggedIn()) {
          DeviceManager deviceManager = DeviceManager.INSTANCE;
          // requireActivity is used here because obtainDeviceId takes a FragmentActivity, not a
          // plain Context.
          FragmentActivity activity =
              mineFragment.requireActivity();
          Preconditions.checkNotNullExpressionValue(activity, "requireActivity()");

          deviceManager.obtainDeviceId(activity,
              new OrderRowLoginCallback(mineFragment));
        } else {
          Context context =
              mineFragment.requireContext();
          Preconditions.checkNotNullExpressionValue(context, "requireContext()");
          AndroidKt.startActivity(context, OrderListActivity.class, null);
        }
        return;


      }

      case 6: {
        Fragment fragment = this.fragment;

        Preconditions.checkNotNullParameter(fragment, "this$0");

        Context context = fragment.requireContext();
        Preconditions.checkNotNullExpressionValue(context, "requireContext()");
        AndroidKt.startActivity(context, RecordActivity.class, null);
        return;

      }
      // Every index outside 0 to 6 lands here and handles the task row, so an unexpected index
      // opens tasks rather than doing nothing.
      default: {
        MineFragment mineFragment = this.fragment;

        Preconditions.checkNotNullParameter(mineFragment, "this$0");


        if (!UserManager.INSTANCE.isLoggedIn()) {
          DeviceManager deviceManager = DeviceManager.INSTANCE;
          FragmentActivity activity =
              mineFragment.requireActivity();
          Preconditions.checkNotNullExpressionValue(activity, "requireActivity()");

          // Same login gate as the order row, but with a TaskRowLoginCallback.
          deviceManager.obtainDeviceId(activity,
              new TaskRowLoginCallback(mineFragment));
        } else {
          Context context =
              mineFragment.requireContext();
          Preconditions.checkNotNullExpressionValue(context, "requireContext()");
          AndroidKt.startActivity(context, TaskListActivity.class, null);
        }
        return;
      }

    }


  }

  /**
   * Only the index chooses the behaviour; every case acts on the same fragment.
   */
  public MineClickListener(MineFragment mineFragment, int i) {
    this.index = i;
    this.fragment = mineFragment;

  }


}
