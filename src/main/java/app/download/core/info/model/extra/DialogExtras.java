/*
 * Declares no methods, so it only marks the types that implement it.
 */
package app.download.core.info.model.extra;

public interface DialogExtras {
}
