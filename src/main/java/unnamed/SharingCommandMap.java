/*
 * Lookup table from SharingCommand ordinals to switch case numbers.
 */
package unnamed;

import kotlinx.coroutines.flow.SharingCommand;

/**
 * Switch indices for {@link SharingCommand} values.
 */
public final class SharingCommandMap {

    /**
     * Sized by the enum's value count, so an entry not set below stays 0; START maps to 1, STOP to
     * 2 and STOP_AND_RESET_REPLAY_CACHE to 3.
     */
    public static final int[] $SwitchMap$kotlinx$coroutines$flow$SharingCommand = new int[SharingCommand.values().length];

    static {
        $SwitchMap$kotlinx$coroutines$flow$SharingCommand[SharingCommand.START.ordinal()] = 1;
        $SwitchMap$kotlinx$coroutines$flow$SharingCommand[SharingCommand.STOP.ordinal()] = 2;
        $SwitchMap$kotlinx$coroutines$flow$SharingCommand[SharingCommand.STOP_AND_RESET_REPLAY_CACHE.ordinal()] = 3;
    }
};
