// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package j;

/** kotlin.NoWhenBranchMatchedException under its short name. */
public class e extends kotlin.NoWhenBranchMatchedException {
    public e() {
        super();
    }
}
