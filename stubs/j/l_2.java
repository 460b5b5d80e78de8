// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package j;

/**
 * kotlin.Unit under its short name: the single value a is what the project's function classes
 * return. kotlin.Unit is a final object, so this is its own one-value class. Only the Koin
 * sources (app/core) still use it; the rest of the project uses kotlin.Unit.
 */
public final class l_2 {
    public static final l_2 a = new l_2();

    private l_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
