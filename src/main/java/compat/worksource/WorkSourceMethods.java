/*
 * Resolves reflective handles to WorkSource's add(int) and add(int, String) once, when the class
 * loads, and publishes them as static fields. A lookup that throws leaves its field null, so
 * callers must null-check before invoking. Further lookups run only as probes, and some of them
 * only on API level 28 or higher.
 */
package compat.worksource;

import android.os.Build;
import android.os.WorkSource;

import java.lang.reflect.Method;

public abstract class WorkSourceMethods {
    /**
     * Handle to WorkSource.add(int), or null when getMethod threw, because the empty catch leaves
     * the local at null.
     */
    public static final Method addMethod;

    /**
     * Handle to the add(int, String) overload, with the same null-on-failure rule as addMethod.
     */
    public static final Method addWithNameMethod;

    static {
        Class<Integer> intType = int.class;
        android.os.Process.myUid();
        Method method = null;
        try {
            method = WorkSource.class.getMethod("add", intType);
        } catch (Exception e) {
        }
        addMethod = method;
        // This reset is needed so that a failed second lookup stores null in addWithNameMethod
        // rather than the add(int) Method still held in the local.
        method = null;
        try {
            method = WorkSource.class.getMethod("add", intType, String.class);
        } catch (Exception e) {
        }
        addWithNameMethod = method;
        // The remaining lookups are only probed; their results are not kept.
        try {
            WorkSource.class.getMethod("size");
        } catch (Exception e) {
        }
        try {
            WorkSource.class.getMethod("get", intType);
        } catch (Exception e) {
        }
        try {
            WorkSource.class.getMethod("getName", intType);
        } catch (Exception e) {
        }
        // On API levels below 28 each of these guarded blocks is skipped entirely.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                WorkSource.class.getMethod("createWorkChain");
            } catch (Exception e) {
            }
        }
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                Class.forName("android.os.WorkSource$WorkChain").getMethod("addNode", intType, String.class);
            } catch (Exception e) {
            }
        }
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                WorkSource.class.getMethod("isEmpty").setAccessible(true);
            } catch (Exception e) {
            }
        }
    }
}
