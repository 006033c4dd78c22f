package app.home;

/**
 * Declaration order fixes each constant's ordinal, so reordering them changes those values.
 */
public enum MyPageSection {
    MAIN,
    BUTTONS,
    HAPPY_CAMPAIGN,
    HHC_CAMPAIGN,
    EVENT,
    LOTTERY_EVENT,
    MILE_BONUS;

    MyPageSection() {
    }
}
