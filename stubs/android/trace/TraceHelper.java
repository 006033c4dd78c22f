package trace;

/**
 * Stand-in for androidx.core's TraceCompat static, read by the library copy signin.InitRunnable.
 */
public final class TraceHelper {
    public static int flags;

    private TraceHelper() {
    }
}
