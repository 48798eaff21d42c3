/*
 * Holds a public error field and a payload getter.
 */
package eventbus.core.state;

public class EventResult {

    public Throwable error;

    public Object getPayload() {
        throw null;
    }
}
