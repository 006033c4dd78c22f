/*
 * The two states StatusManager switches between as activities start and stop.
 */
package status;

public enum AppState {
    FOREGROUND,
    BACKGROUND
}
