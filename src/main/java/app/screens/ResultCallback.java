/*
 * Callback with one method that receives a ContainerFragment.
 */
package app.screens;

public interface ResultCallback {
    void onResult(ContainerFragment nestedFragment);
}
