package widget;

import android.os.Bundle;

/**
 * Stand-in for play-services-measurement's event listener, implemented by the library leftover
 * CallbackDispatcher.onEvent.
 */
public interface Observer {
    void onEvent(String origin, Bundle bundle);
}
