/*
 * Declares an empty class with no fields, methods or constants.
 */
package ad.controller;

public class AdConstants {
}
