package loading;

import com.google.android.gms.internal.measurement.f1_2;

/**
 * Loads the pages of one timeline list through its own request queue (state), so that state.k
 * tells whether a page of this list is in flight.
 */
public abstract class AsyncLoader {
    public final f1_2 state = new f1_2(12);

    /** Sends the request for page (null = the first page) and hands the reply to callback. */
    public abstract void load(Integer page, f1_2 callback);
}
