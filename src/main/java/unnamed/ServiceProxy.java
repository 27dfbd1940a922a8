/*
 * IInterface that holds an IBinder and returns it unchanged from asBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class ServiceProxy implements IInterface {
  public IBinder binder;

  public ServiceProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public IBinder asBinder() {

    return binder;
  }
}
