/*
 * Implements InterstitialCache.Callback2 but adds no members of its own.
 */
package app.ads.util;

import ads.loader.core.InterstitialCache;

public class Logger implements InterstitialCache.Callback2 {
}
