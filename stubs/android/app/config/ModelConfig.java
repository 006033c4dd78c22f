package app.config;

/**
 * Stand-in for play-services-basement's ConnectionResult, named by the library leftover
 * constructor (ModelConfig, Int) of app.dialog.DialogHolder.
 */
public final class ModelConfig {
}
