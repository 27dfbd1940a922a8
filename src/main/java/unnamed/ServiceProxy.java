package unnamed;

import android.os.IBinder;

/**
 * asBinder() returns the binder given to the constructor, which may be null.
 */
public class ServiceProxy implements BinderInterface {
  public IBinder binder;

  public ServiceProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public IBinder asBinder() {

    return binder;
  }
}
