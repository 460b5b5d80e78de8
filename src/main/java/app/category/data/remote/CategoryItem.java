/*
 * Models the rows of the category list, each reporting a view type that the adapter uses to pick a
 * layout: entries use 1, the title row 0 by default and the error row 2 by default. Entries carry
 * an id, title, thumbnail and subscription flag and compare by all four values, while title and
 * error rows compare only by view type. Every subclass constructor passes a null
 * DefaultConstructorMarker to a superclass constructor that ignores it.
 */
package app.category.data.remote;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.text.StringHelper;

public abstract class CategoryItem {
    /**
     * Both constructors do nothing; this one only gives subclasses a second signature to call.
     */
    public CategoryItem(DefaultConstructorMarker marker) {}

    public CategoryItem() {}

    /**
     * Read by the adapter to choose between the title layout for 0 and the item layout for
     * anything else.
     */
    public abstract int getViewType();

    public static final class CategoryEntry extends CategoryItem {
        public final String id;

        public final String title;

        public final String thumb;

        public final boolean subscriptionStatus;

        public final int viewType;

        @Override
        public int getViewType() { return this.viewType; }

        // カテゴリー　id,title,サムネ,cheched
        public CategoryEntry(String id, String title, String thumb, boolean subscriptionStatus) {
            super((DefaultConstructorMarker) null);
            // Each string must be non-null; a null argument makes the check throw before any field
            // is set.
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(thumb, "thumb");
            this.id = id;
            this.title = title;
            this.thumb = thumb;
            this.subscriptionStatus = subscriptionStatus;
            // Every entry gets view type 1, whatever its data.
            this.viewType = 1;
        }

        @Override
        public boolean equals(Object other) {
            boolean same;
            if (this != other) {
                if (other instanceof CategoryItem.CategoryEntry) {

                    CategoryItem.CategoryEntry entry = (CategoryItem.CategoryEntry) other;

                    // Fields are compared in order and the first mismatch returns false, so two
                    // entries are equal only when id, title, thumb and flag all match.
                    same = Intrinsics.areEqual(this.id, entry.id);
                    if (same) {

                        same = Intrinsics.areEqual(this.title, entry.title);
                        if (same) {

                            same = Intrinsics.areEqual(this.thumb, entry.thumb);
                            if (same) {

                                same = this.subscriptionStatus == entry.subscriptionStatus;
                                if (same) {
                                    return true;
                                }
                            }
                        }
                    }

                    return false;
                }

                same = false;
            } else {
                same = true;
            }

            return same;
        }

        @Override
        public int hashCode() {
            String value = this.id;
            // Hash is ((h(id) * 31 + h(title)) * 31 + h(thumb)) * 31 + flag, using the same fields
            // as equals so equal entries hash alike.
            int result = (value != null ? value.hashCode() : 0) * 31;
            value = this.title;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.thumb;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            boolean status = this.subscriptionStatus;
            // The flag adds 1 for true and 0 for false, so two entries differing only in
            // subscription hash one apart.
            int statusHash = status ? 1 : 0;
            return result + statusHash;
        }

        @Override
        public String toString() {
            // Prints the class as Category, listing all four fields in constructor order.
            return StringHelper.newBuilderFrom("Category(id=").append(this.id).append(", title=").append(this.title)
                    .append(", thumb=").append(this.thumb).append(", subscriptionStatus=").append(this.subscriptionStatus)
                    .append(")").toString();
        }

    }

    public static final class ErrorItem extends CategoryItem {
        public final int viewType;

        @Override
        public int getViewType() { return this.viewType; }

        public ErrorItem() {
            super((DefaultConstructorMarker) null);
            this.viewType = 2;
        }

        // bit 0 of junk set means the default view type is used
        public ErrorItem(int viewType, int junk) {
            super((DefaultConstructorMarker) null);
            // ErrorItem(0, 1) becomes view type 2, while ErrorItem(5, 0) keeps 5.
            viewType = (junk & 1) != 0 ? 2 : viewType;
            this.viewType = viewType;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof CategoryItem.ErrorItem) {
                    CategoryItem.ErrorItem item = (CategoryItem.ErrorItem) other;
                    // Only view type counts, so any two error rows built with the default are
                    // equal, matching hashCode returning the view type.
                    if (this.viewType == item.viewType) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            return this.viewType;
        }

        @Override
        public String toString() {
            String prefix = "Error(viewType=";
            int type = this.viewType;
            return prefix + type + ")";
        }
    }

    public static final class TitleItem extends CategoryItem {
        public final int viewType;

        @Override
        public int getViewType() { return this.viewType; }

        public TitleItem() {
            super((DefaultConstructorMarker) null);
            this.viewType = 0;
        }

        // bit 0 of junk set means the default view type is used
        public TitleItem(int viewType, int junk) {
            super((DefaultConstructorMarker) null);
            // TitleItem(0, 1) and TitleItem(7, 1) both end up as 0; TitleItem(7, 0) keeps 7.
            viewType = (junk & 1) != 0 ? 0 : viewType;
            this.viewType = viewType;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof CategoryItem.TitleItem) {
                    CategoryItem.TitleItem item = (CategoryItem.TitleItem) other;
                    // As with error rows, title rows with the same view type are equal and share a
                    // hash.
                    if (this.viewType == item.viewType) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            return this.viewType;
        }

        @Override
        public String toString() {
            String prefix = "Title(viewType=";
            int type = this.viewType;
            return prefix + type + ")";
        }
    }
}
