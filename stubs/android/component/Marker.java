package component;

/**
 * Stand-in for the Firebase/Play services marker interface that app.fcm.SharedInstanceHolder,
 * a library copy, implements. No app code uses it.
 */
public interface Marker {
}
