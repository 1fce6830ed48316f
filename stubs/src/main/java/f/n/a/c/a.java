package f.n.a.c;

/**
 * Stand-in (progress dialog library, not served, under the names the app's files use): the
 * progress dialog's settings. b cancelable, c cancelled on an outside touch, k corner radius (dp),
 * v and w least width and height (dp), r s t u padding left, top, right, bottom (dp), q window
 * animation style, p dismiss listener.
 */
public class a {
    public boolean b = true;
    public boolean c = true;
    public int k = 8;
    public int v = 0;
    public int w = 0;
    public int r = 12;
    public int s = 12;
    public int t = 12;
    public int u = 12;
    public int q = 0;
    public f.n.a.d.a p;

    /** Builder; its field a is the settings under construction. */
    public static class a_2 {
        public a a = new a();
    }
}
