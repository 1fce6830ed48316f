package app.marker;

/**
 * Empty marker class.
 */
public class Placeholder {
}
