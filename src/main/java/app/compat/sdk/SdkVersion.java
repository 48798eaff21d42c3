/*
 * Declares SdkVersion as an interface with no methods or constants.
 */
package app.compat.sdk;

public interface SdkVersion {
}
