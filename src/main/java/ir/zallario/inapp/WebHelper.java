/*
 * Declares an empty class with no fields or methods.
 */
package ir.zallario.inapp;

public final class WebHelper {

}
