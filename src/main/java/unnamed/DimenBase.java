package unnamed;

/**
 * Base class of AppDimens.
 */
public class DimenBase {}
