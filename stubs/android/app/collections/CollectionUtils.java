package app.collections;

import java.util.Collection;

/**
 * Stand-in for Kotlin's CollectionsKt.addAll(MutableCollection, Iterable), called by the library
 * leftover in app.screens.FragmentBackHandler (kind 1 in c).
 */
public final class CollectionUtils {
    public static boolean addAll(Collection target, Iterable elements) {
        return false;
    }
}
