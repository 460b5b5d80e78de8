// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package j.p.b;

/**
 * kotlin.jvm.internal.DefaultConstructorMarker under its short name: the unused marker parameter
 * of synthetic default constructors, always passed as null. The real marker cannot be
 * constructed or extended, so this is its own marker type.
 */
public final class e {
    private e() {
    }
}
