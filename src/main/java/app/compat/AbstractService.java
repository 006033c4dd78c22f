/*
 * Abstract Android Service base exposing a DEFAULT_FLAGS constant set to zero.
 */
package app.compat;

import android.app.Service;

public abstract class AbstractService extends Service {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
