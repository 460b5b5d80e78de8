/*
 * Models the rows of a category list as two kinds of item, told apart by the int each returns from
 * getViewType(): 1 for a Category and 2, by default, for an ErrorItem. Both subclasses are
 * immutable value types. Their equals, hashCode and toString are built only from their final
 * fields, so two items with the same field values compare equal. View holders receive these items
 * through bind and can branch on getViewType().
 */
package app.category.data;

import app.text.StringHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CategoryItem {
    public CategoryItem() {
    }

    public abstract int getViewType();

    /**
     * Holds one category row. It is built from a CategoryResponse by toCategory(). Its viewType is
     * fixed at 1, and equality ignores viewType and compares only id, title, thumb and subscribed.
     */
    public static final class Category extends CategoryItem {
        public final int viewType;
        public final String id;
        public final String title;
        public final String thumb;
        public final boolean subscribed;

        public Category(String id, String title, String thumb, boolean subscribed) {
            // Passing null selects the DefaultConstructorMarker constructor at the end of
            // CategoryItem, which does nothing, so this behaves like a plain super() call.
            super(null);
            this.viewType = 1;
            this.id = id;
            this.title = title;
            this.thumb = thumb;
            this.subscribed = subscribed;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        public boolean equals(Object other) {
            return this == other || ((other instanceof Category) && Intrinsics.areEqual(this.id, ((Category) other).id) && Intrinsics.areEqual(this.title, ((Category) other).title) && Intrinsics.areEqual(this.thumb, ((Category) other).thumb) && this.subscribed == ((Category) other).subscribed);
        }

        /**
         * Folds the fields with the usual multiply-by-31 scheme: a null string counts as 0 and
         * subscribed counts as 1 or 0. With all three strings null and subscribed true, the result
         * is ((0*31+0)*31+0)*31+1 = 1.
         */
        public int hashCode() {
            String id = this.id;
            int thumbHash = 0;
            int idPart = (id != null ? id.hashCode() : 0) * 31;
            String title = this.title;
            int titlePart = (idPart + (title != null ? title.hashCode() : 0)) * 31;
            String thumb = this.thumb;
            if (thumb != null) {
                thumbHash = thumb.hashCode();
            }
            int thumbPart = (titlePart + thumbHash) * 31;
            boolean subscribed = this.subscribed;
            if (subscribed) {
                subscribed = true;
            }
            return thumbPart + (subscribed ? 1 : 0);
        }

        public String toString() {
            StringBuilder builder = StringHelper.newBuilderFrom("Category(id=");
            builder.append(this.id);
            builder.append(", title=");
            builder.append(this.title);
            builder.append(", thumb=");
            builder.append(this.thumb);
            builder.append(", subscriptionStatus=");
            builder.append(this.subscribed);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Marks a failed load in the list. Equality and hashCode use only viewType, so any two
     * ErrorItems with the same view type are equal.
     */
    public static final class ErrorItem extends CategoryItem {
        public final int viewType;

        public ErrorItem() {
            super(null);
            this.viewType = 2;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }

        public boolean equals(Object other) {
            return this == other || ((other instanceof ErrorItem) && this.viewType == ((ErrorItem) other).viewType);
        }

        public int hashCode() {
            return this.viewType;
        }

        public String toString() {
            StringBuilder builder = StringHelper.newBuilderFrom("Error(viewType=");
            return StringHelper.appendIntAndString(builder, this.viewType, ")");
        }

        // Bit 0 of defaults selects the default view type 2.
        public ErrorItem(int viewType, int defaults) {
            super(null);
            // For example, ErrorItem(7, 1) gets view type 2 because bit 0 is set, while
            // ErrorItem(7, 0) keeps 7.
            this.viewType = (defaults & 1) != 0 ? 2 : viewType;
        }
    }

    public CategoryItem(DefaultConstructorMarker marker) {
    }
}
