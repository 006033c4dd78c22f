package logs;

/**
 * Stand-in for transport-backend-cct's BatchedLogRequest, sent by the library leftover in app.screens.ActionRunnable (doRequest).
 */
public class LogBatch {
}
