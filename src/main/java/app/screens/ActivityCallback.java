package app.screens;

/**
 * Host that is told when the promo pop-up closes (TopActivity).
 */
public interface ActivityCallback {
}
