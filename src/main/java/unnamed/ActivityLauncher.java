/*
 * Turns one Action into an Observer, so that each value passed to accept reaches that action
 * exactly once. The branch is fixed when the object is built. A branch may read a static member
 * first, but it never changes which object the action receives.
 */
package unnamed;

import com.evrato.camera.manager.UserManager;
import com.evrato.camera.ui.activity.AboutActivity;
import com.evrato.camera.ui.activity.AgeActivity;
import com.evrato.camera.ui.activity.CartoonActivity;
import com.evrato.camera.ui.activity.DeleteUserActivity;
import com.evrato.camera.ui.activity.FilterActivity;
import com.evrato.camera.ui.activity.HomeActivity;
import com.evrato.camera.ui.activity.LoginActivity;
import com.evrato.camera.ui.activity.OrderDetailActivity;
import com.evrato.camera.ui.activity.OrderListActivity;
import com.evrato.camera.ui.activity.PhotoFixActivity;
import com.evrato.camera.ui.activity.PortraitActivity;
import com.evrato.camera.ui.activity.RecordActivity;
import com.evrato.camera.ui.activity.SdResultActivity;
import com.evrato.camera.ui.activity.TaskListActivity;
import com.evrato.camera.ui.activity.TestActivity;
import com.evrato.camera.ui.activity.UserActivity;
import com.evrato.camera.ui.activity.VipActivity;
import com.evrato.camera.ui.dialog.TaskProgressDialog;

/**
 * Forwards each observed value to the action. The index only chooses which class's static member,
 * if any, is read before the call.
 */
public final class ActivityLauncher implements Observer {
	/**
	 * Final, so an instance takes the same switch branch in accept on every call for its whole
	 * life.
	 */
	public final int index;
	/**
	 * Read fresh on every accept call, so the null check in each branch runs per value rather than
	 * once at construction.
	 */
	public final Action action;

	/**
	 * The parameters come as action, then index, which is the reverse of the field order. Swapping
	 * them at a call site does not compile, because an Action and an int are not interchangeable.
	 */
	public ActivityLauncher(Action action, int index) {
		this.index = index;
		this.action = action;
	}

	@Override
	public final void accept(Object obj) {
		// Every branch behaves the same way: it may read one static member, checks the action
		// for null, then invokes it once with obj. Any index outside 0 to 28, including a negative
		// one, falls to the default branch.
		switch (this.index) {
			// Index 0 reads no static member. Indexes 2 to 5, 9 to 11, 13 to 15, 20 and 23 to 28
			// take this same plain path: check the action, then invoke it with obj.
			case 0:
				final Action action = this.action;
				Preconditions.checkNotNullParameter(action, "$tmp0");
				action.invoke(obj);
				break;
			case 1:
				final Action action2 = this.action;
				// Reading a static field makes the JVM initialize UserManager on first use, so any
				// static setup in that class runs before the action does. The value read here does
				// not reach the action.
				final UserManager instance = UserManager.INSTANCE;
				Preconditions.checkNotNullParameter(action2, "$tmp0");
				action2.invoke(obj);
				break;
			case 2:
				final Action action3 = this.action;
				Preconditions.checkNotNullParameter(action3, "$tmp0");
				action3.invoke(obj);
				break;
			case 3:
				final Action action4 = this.action;
				Preconditions.checkNotNullParameter(action4, "$tmp0");
				action4.invoke(obj);
				break;
			case 4:
				final Action action5 = this.action;
				Preconditions.checkNotNullParameter(action5, "$tmp0");
				action5.invoke(obj);
				break;
			case 5:
				final Action action6 = this.action;
				Preconditions.checkNotNullParameter(action6, "$tmp0");
				action6.invoke(obj);
				break;
			case 6:
				final Action action7 = this.action;
				// Indexes 6 to 8 all read the same member. Likewise 16 to 19, and 21 and 22,
				// share one class each. So an index cannot be mapped back to a unique class.
				final FilterActivity.Companion companion6 = FilterActivity.Companion;
				Preconditions.checkNotNullParameter(action7, "$tmp0");
				action7.invoke(obj);
				break;
			case 7:
				final Action action8 = this.action;
				final FilterActivity.Companion companion7 = FilterActivity.Companion;
				Preconditions.checkNotNullParameter(action8, "$tmp0");
				action8.invoke(obj);
				break;
			case 8:
				final Action action9 = this.action;
				final FilterActivity.Companion companion8 = FilterActivity.Companion;
				Preconditions.checkNotNullParameter(action9, "$tmp0");
				action9.invoke(obj);
				break;
			case 9:
				final Action action10 = this.action;
				Preconditions.checkNotNullParameter(action10, "$tmp0");
				action10.invoke(obj);
				break;
			case 10:
				final Action action11 = this.action;
				Preconditions.checkNotNullParameter(action11, "$tmp0");
				action11.invoke(obj);
				break;
			case 11:
				final Action action12 = this.action;
				Preconditions.checkNotNullParameter(action12, "$tmp0");
				action12.invoke(obj);
				break;
			case 12:
				final Action action13 = this.action;
				// Index 12 is the only branch that reads OrderDetailActivity.Companion.
				final OrderDetailActivity.Companion companion12 = OrderDetailActivity.Companion;
				Preconditions.checkNotNullParameter(action13, "$tmp0");
				action13.invoke(obj);
				break;
			case 13:
				final Action action14 = this.action;
				Preconditions.checkNotNullParameter(action14, "$tmp0");
				action14.invoke(obj);
				break;
			case 14:
				final Action action15 = this.action;
				Preconditions.checkNotNullParameter(action15, "$tmp0");
				action15.invoke(obj);
				break;
			case 15:
				final Action action16 = this.action;
				Preconditions.checkNotNullParameter(action16, "$tmp0");
				action16.invoke(obj);
				break;
			case 16:
				final Action action17 = this.action;
				final PortraitActivity.Companion companion16 = PortraitActivity.Companion;
				Preconditions.checkNotNullParameter(action17, "$tmp0");
				action17.invoke(obj);
				break;
			case 17:
				final Action action18 = this.action;
				// Example: with index 17, accept reads PortraitActivity.Companion, which
				// initializes that class if it is not yet initialized. It then invokes the action
				// with the same obj it was given.
				final PortraitActivity.Companion companion17 = PortraitActivity.Companion;
				Preconditions.checkNotNullParameter(action18, "$tmp0");
				action18.invoke(obj);
				break;
			case 18:
				final Action action19 = this.action;
				final PortraitActivity.Companion companion18 = PortraitActivity.Companion;
				Preconditions.checkNotNullParameter(action19, "$tmp0");
				action19.invoke(obj);
				break;
			case 19:
				final Action action20 = this.action;
				final PortraitActivity.Companion companion19 = PortraitActivity.Companion;
				Preconditions.checkNotNullParameter(action20, "$tmp0");
				action20.invoke(obj);
				break;
			// Index 20 falls between the PortraitActivity and SdResultActivity groups but reads no
			// static member.
			case 20:
				final Action action21 = this.action;
				Preconditions.checkNotNullParameter(action21, "$tmp0");
				action21.invoke(obj);
				break;
			case 21:
				final Action action22 = this.action;
				// Indexes 21 and 22 are the only branches that read SdResultActivity.Companion.
				final SdResultActivity.Companion companion21 = SdResultActivity.Companion;
				Preconditions.checkNotNullParameter(action22, "$tmp0");
				action22.invoke(obj);
				break;
			case 22:
				final Action action23 = this.action;
				final SdResultActivity.Companion companion22 = SdResultActivity.Companion;
				Preconditions.checkNotNullParameter(action23, "$tmp0");
				action23.invoke(obj);
				break;
			case 23:
				final Action action24 = this.action;
				Preconditions.checkNotNullParameter(action24, "$tmp0");
				action24.invoke(obj);
				break;
			case 24:
				final Action action25 = this.action;
				Preconditions.checkNotNullParameter(action25, "$tmp0");
				action25.invoke(obj);
				break;
			case 25:
				final Action action26 = this.action;
				Preconditions.checkNotNullParameter(action26, "$tmp0");
				action26.invoke(obj);
				break;
			case 26:
				final Action action27 = this.action;
				Preconditions.checkNotNullParameter(action27, "$tmp0");
				action27.invoke(obj);
				break;
			case 27:
				final Action action28 = this.action;
				Preconditions.checkNotNullParameter(action28, "$tmp0");
				action28.invoke(obj);
				break;
			case 28:
				final Action action29 = this.action;
				Preconditions.checkNotNullParameter(action29, "$tmp0");
				action29.invoke(obj);
				break;
			// Example: an index of 29 or -1 lands here. It reads nothing and still invokes the
			// action once with obj, so an out-of-range index on its own causes no failure.
			default:
				final Action action30 = this.action;
				Preconditions.checkNotNullParameter(action30, "$tmp0");
				action30.invoke(obj);
				break;
		}
	}
}
