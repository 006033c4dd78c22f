package app.priority;

import logging.AnalyticsLogger;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;

import com.google.android.datatransport.Priority;

/**
 * Keeps one table per direction. valueByPriority is keyed by int and priorityByValue by Priority
 * constant. Both are filled once in the static block and never changed afterwards.
 */
public abstract class PriorityMapping {
    public static final SparseArray valueByPriority = new SparseArray();
    public static final HashMap priorityByValue = new HashMap();

    /**
     * Only DEFAULT, VERY_LOW and HIGHEST are registered. Any other constant, or null, throws
     * IllegalStateException.
     */
    public static int toValue(Priority priority) {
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
    public static Priority fromValue(int i) {
        Priority priority = (Priority) valueByPriority.get(i);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException(AnalyticsLogger.concat("Unknown Priority for value ", i));
    }

    static {
        priorityByValue.put(Priority.DEFAULT, Integer.valueOf(0));
        priorityByValue.put(Priority.VERY_LOW, Integer.valueOf(1));
        priorityByValue.put(Priority.HIGHEST, Integer.valueOf(2));
        // Builds the reverse lookup from the numeric value to the priority.
        Iterator it = priorityByValue.keySet().iterator();
        while (it.hasNext()) {
            Priority priority = (Priority) it.next();
            // HashMap key order is unsorted, but SparseArray.append still stores out-of-order keys
            // correctly.
            valueByPriority.append(((Integer) priorityByValue.get(priority)).intValue(), priority);
        }
    }
}
