package androidx.activity;

/**
 * Stand-in for BackEventCompat, the event the library leftover in app.screens.FragmentBackHandler
 * (kind 1) hands to c(b_2) and d(b_2).
 */
public class b_2 {
}
