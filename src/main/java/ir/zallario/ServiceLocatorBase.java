package ir.zallario;

/**
 * Base of the app's ServiceLocator, which keeps its shared objects in static fields.
 */
public abstract class ServiceLocatorBase {}
