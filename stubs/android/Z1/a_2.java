package Z1;

/**
 * Stand-in for the InactivityTimer power-state runnable, built by the library leftover
 * DispatchingReceiver kind 4.
 */
public class a_2 implements Runnable {
    public a_2(Object receiver, boolean onBattery, int kind) {
    }

    @Override
    public void run() {
    }
}
