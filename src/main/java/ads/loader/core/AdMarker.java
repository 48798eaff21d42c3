/*
 * Declares an empty marker interface; implementing it adds no methods or behavior.
 */
package ads.loader.core;

public interface AdMarker {
}
