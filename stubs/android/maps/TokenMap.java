package maps;

import java.util.HashMap;

/**
 * Stand-in for androidx.collection's ArrayMap of pending requests, read by the library leftover in app.screens.ActionWrapper (handleResult).
 */
public class TokenMap extends HashMap {
}
