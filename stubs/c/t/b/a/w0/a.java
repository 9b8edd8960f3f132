// Stand-in for the state-check helper the music player uses.
package c.t.b.a.w0;

public class a {

    public static void h(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }
}
