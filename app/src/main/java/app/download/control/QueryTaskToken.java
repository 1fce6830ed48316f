package app.download.control;

/** Marks a QueryTask's owner. */
public class QueryTaskToken {
}
