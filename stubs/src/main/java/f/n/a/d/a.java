package f.n.a.d;

/** Stand-in (progress dialog library, not served): told when the progress dialog is dismissed. */
public interface a {
    void onDismiss();
}
