package g3;

import android.os.Handler;

/**
 * Stand-in for Picasso's package-private Dispatcher (its handler h), read by the library leftover
 * DispatchingReceiver kind 6.
 */
public class i_2 {
    public Handler h;
}
