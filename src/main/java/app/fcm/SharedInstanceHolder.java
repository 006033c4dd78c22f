/*
 * Exposes one shared Marker instance and has no state or behavior.
 */
package app.fcm;

import component.Marker;

public final class SharedInstanceHolder implements Marker
{
 public static final SharedInstanceHolder instance = new SharedInstanceHolder();
}
