package unnamed;

import com.alipay.sdk.app.APayEntranceActivity;

public class ErrorCheckTask implements Runnable {
  public final com.alipay.sdk.m.u.u5d0 target;
  public final APayEntranceActivity.u5d0 callback;

  public ErrorCheckTask(com.alipay.sdk.m.u.u5d0 target,
                        APayEntranceActivity.u5d0 callback) {
    this.target = target;
    this.callback = callback;
  }

  @Override
  public void run() {
    // Acts only when the context exists but its activity was never created. With fallback enabled,
    // it marks a result returned and sends the default result.
    BizContext activity = this.target.ו;
    if (activity != null && !activity.activityCreated) {
      StatisticRecorder.recordError(activity, "biz", "ErrActNotCreated", "");
      if (DynamicConfig.getInstance().fallbackEnabled) {
        this.target.ו.resultReturned = true;
        String result = PayResults.defaultResult();
        callback.a(result);
      }
    }
  }
}
