// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package j.p.b;

/**
 * kotlin.jvm.internal.Ref.IntRef under its short name: a mutable int captured by a lambda (c is
 * Ref.IntRef's element). Ref.IntRef is final, so this is its own holder.
 */
public final class h_2 {
    public int c;
}
