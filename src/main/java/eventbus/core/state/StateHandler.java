/*
 * Subclasses convert an event result, sticky flag and Bundle into a T.
 */
package eventbus.core.state;

import android.os.Bundle;

public abstract class StateHandler<T>  {

    public EventState state;

    public abstract T onEvent(EventResult result, boolean sticky, Bundle bundle);
}
