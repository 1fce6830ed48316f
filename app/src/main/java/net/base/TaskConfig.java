package net.base;

/** Settings shared by the server check tasks; mode 0 is the default request form. */
public class TaskConfig {
    /**
     * Static and writable, so a change affects every task that reads it afterwards.
     */
    public static int mode = 0;
}
