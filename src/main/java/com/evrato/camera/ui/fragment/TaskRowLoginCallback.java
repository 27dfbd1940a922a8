/*
 * A Java implementation of Kotlin's (String) -> Unit that, on each call, builds and runs a new
 * OneKeyLoginForTasks for its MineFragment.
 */
package com.evrato.camera.ui.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Mine tab's task row for a user who is not logged in: once the device's id is known, it offers
 * the one-key login (MineFragment.OneKeyLoginForTasks).
 */
public final class TaskRowLoginCallback implements Function1<String, Unit> {
  private final MineFragment fragment;

  public TaskRowLoginCallback(MineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Unit invoke(String deviceId) {
    // deviceId is ignored, so the outcome never depends on its value.
    new MineFragment.OneKeyLoginForTasks(fragment).invoke();
    return Unit.INSTANCE;
  }
}
