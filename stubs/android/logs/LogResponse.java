package logs;

import java.io.IOException;
import java.io.Reader;

/**
 * Stand-in for transport-backend-cct's LogResponse, parsed by the library leftover in app.screens.ActionRunnable (doRequest).
 */
public class LogResponse {
    public long nextRequestMillis;

    public static LogResponse parse(Reader reader) throws IOException {
        return new LogResponse();
    }
}
