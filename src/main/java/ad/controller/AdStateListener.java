/*
 * A component implements this callback pair to be told when it starts and when it stops.
 */
package ad.controller;

public interface AdStateListener {
    void onStart();
    void onStop();
}
