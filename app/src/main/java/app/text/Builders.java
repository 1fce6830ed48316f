/*
 * Wraps StringBuilder creation: of returns a new builder starting with the given text.
 */
package app.text;

/** String building. */
public class Builders {
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
