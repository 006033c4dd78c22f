/*
 * Lists seven menu item kinds; their declaration order fixes each constant's ordinal.
 */
package app.home;

public enum MenuItemType {
    MAIN,
    BUTTONS,
    HAPPY_CAMPAIGN,
    HHC_CAMPAIGN,
    EVENT,
    LOTTERY_EVENT,
    MILE_BONUS;

    MenuItemType() {
    }
}
