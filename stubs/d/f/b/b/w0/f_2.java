// Stand-in for the music player's extractors factory.
package d.f.b.b.w0;

public class f_2 {
}
