package j;

/** kotlin.NoWhenBranchMatchedException under its short name. */
public class e extends kotlin.NoWhenBranchMatchedException {
    public e() {
        super();
    }
}
