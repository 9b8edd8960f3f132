// Stand-in for the music player's registered-modules list, read for the release log.
package d.f.b.b;

public class a0 {

    public static String a = "core";
}
