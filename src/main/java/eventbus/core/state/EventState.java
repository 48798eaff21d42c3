/*
 * Holds a public tag and sticky flag, plus a bus getter.
 */
package eventbus.core.state;

import eventbus.core.EventBus;

public class EventState {
    public String tag;
    public boolean sticky;

    public EventBus getBus() {
        throw null;
    }
}
