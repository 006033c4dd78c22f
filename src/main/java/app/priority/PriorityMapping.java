package app.priority;

import logging.AnalyticsLogger;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;

import l0.c_2;

/**
 * Keeps one table per direction. valueByPriority is keyed by int and priorityByValue by c_2
 * constant. Both are filled once in the static block and never changed afterwards.
 */
public abstract class PriorityMapping {
    public static final SparseArray valueByPriority = new SparseArray();
    public static final HashMap priorityByValue = new HashMap();

    /**
     * Only DEFAULT, VERY_LOW and HIGHEST are registered. Any other constant, or null, throws
     * IllegalStateException.
     */
    public static int toValue(c_2 priority) {
        Integer num = (Integer) priorityByValue.get(priority);
        if (num != null) {
            return num.intValue();
        }
        StringBuilder sb = new StringBuilder("PriorityMapping is missing known Priority value ");
        sb.append(priority);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * Only 0, 1 and 2 resolve. Any other int throws IllegalArgumentException.
     */
    public static c_2 fromValue(int i) {
        c_2 priority = (c_2) valueByPriority.get(i);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException(AnalyticsLogger.concat("Unknown Priority for value ", i));
    }

    static {
        priorityByValue.put(c_2.DEFAULT, Integer.valueOf(0));
        priorityByValue.put(c_2.VERY_LOW, Integer.valueOf(1));
        priorityByValue.put(c_2.HIGHEST, Integer.valueOf(2));
        // Builds the reverse lookup from the numeric value to the priority.
        Iterator it = priorityByValue.keySet().iterator();
        while (it.hasNext()) {
            c_2 priority = (c_2) it.next();
            // HashMap key order is unsorted, but SparseArray.append still stores out-of-order keys
            // correctly.
            valueByPriority.append(((Integer) priorityByValue.get(priority)).intValue(), priority);
        }
    }
}
