package Z1;

import android.os.Handler;

/**
 * Stand-in for zxing-android-embedded's InactivityTimer (its handler d), read by the library
 * leftover DispatchingReceiver kind 4.
 */
public class g_2 {
    public Handler d;
}
