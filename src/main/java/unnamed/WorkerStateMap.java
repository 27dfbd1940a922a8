/*
 * Lookup table from CoroutineScheduler worker-state ordinals to switch case numbers.
 */
package unnamed;

import kotlinx.coroutines.scheduling.CoroutineScheduler;

/**
 * Switch indices for {@link CoroutineScheduler.WorkerState} values.
 */
public final class WorkerStateMap {

  /**
   * Sized by the number of WorkerState values, so any state not assigned below keeps 0. A switch
   * reads the entry at a state's ordinal and branches on it: PARKING gives 1, BLOCKING 2,
   * CPU_ACQUIRED 3, DORMANT 4 and TERMINATED 5. Using ordinals keeps the table tied to the enum's
   * declared order.
   */
  public static final int[] $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState = new int[CoroutineScheduler.WorkerState.values().length];

  static {
    $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.PARKING.ordinal()] = 1;
    $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.BLOCKING.ordinal()] = 2;
    $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.CPU_ACQUIRED.ordinal()] = 3;
    $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.DORMANT.ordinal()] = 4;
    $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.TERMINATED.ordinal()] = 5;
  }
}
