// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package h.u.b;

import androidx.recyclerview.widget.DiffUtil;

/**
 * androidx.recyclerview.widget.DiffUtil under its short name, for its nested Callback (b_2).
 */
public final class n_2 {
    private n_2() {
    }

    /**
     * DiffUtil.Callback: a areContentsTheSame, b areItemsTheSame, c getNewListSize,
     * d getOldListSize.
     */
    public abstract static class b_2 extends DiffUtil.Callback {
        public abstract boolean a(int oldItemPosition, int newItemPosition);

        public abstract boolean b(int oldItemPosition, int newItemPosition);

        public abstract int c();

        public abstract int d();

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return a(oldItemPosition, newItemPosition);
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return b(oldItemPosition, newItemPosition);
        }

        @Override
        public int getNewListSize() {
            return c();
        }

        @Override
        public int getOldListSize() {
            return d();
        }
    }
}
