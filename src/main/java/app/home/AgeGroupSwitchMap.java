/*
 * Builds a table from AgeGroup ordinals to switch case numbers: u18 maps to case 1 and every other
 * group stays 0.
 */
package app.home;

import age.AgeGroup;

public abstract class AgeGroupSwitchMap {
    public static final int[] $SwitchMap$age$AgeGroup;

    static {
        int[] values = new int[AgeGroup.values().length];
        try {
            values[AgeGroup.u18.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$age$AgeGroup = values;
    }
}
