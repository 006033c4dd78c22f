package chip;

import chip.accessibility.ButtonClickListener;

import compat.Chip;

/**
 * Stand-in for material's Chip.ChipTouchHelper, used by the library copy
 * chip.accessibility.ChipAccessibilityHelper.
 */
public class ChipHost extends ButtonClickListener {
    public Chip chip;
}
