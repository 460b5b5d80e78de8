/*
 * Row model for the source list with three nested variants: a title row, a source row and an error
 * row. Each variant reports a view type that the adapter switches on, 0, 1 and 2 by default.
 * Equality is by value: TitleItem and ErrorItem compare only their view type, while Source
 * compares its four strings and its subscribed flag but not its view type. The
 * DefaultConstructorMarker constructor ignores its argument, and every variant passes null to it.
 */
package app.onboarding.source.data;

import app.text.StringHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SourceItem {
    public SourceItem(DefaultConstructorMarker marker) {
    }

    public SourceItem() {
    }

    /**
     * Each variant stores this value in a final field set once in its constructor.
     */
    public abstract int getViewType();

    public static final class TitleItem extends SourceItem {
        public final int viewType;

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SourceItem.TitleItem) {
                    SourceItem.TitleItem item = (SourceItem.TitleItem)other;
                    // Two titles are equal when their view types match, so TitleItem() equals
                    // TitleItem(0, 1).
                    if (this.getViewType() == item.getViewType()) {
                        return true;
                    }

                    return false;
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Hashes the only field equals compares, which keeps the two consistent.
            return Integer.hashCode(this.getViewType());
        }

        @Override
        public String toString() {
            return StringHelper.appendIntAndString(StringHelper.newBuilderFrom("Title(viewType="), this.getViewType(), ")");
        }

        public TitleItem() {
            super(null);
            // Gives 0, the same result as the masked constructor with bit 0 set.
            this.viewType = 0;
        }

        // Default-argument form: bit 0 of mask selects the default view type.
        public TitleItem(int viewType, int mask) {
            super(null);
            // E.g. TitleItem(5, 1) gets 0 because the mask bit is set, while TitleItem(5, 0) keeps
            // 5.
            this.viewType = (mask & 1) != 0 ? 0 : viewType;
        }
    }

    public static final class Source extends SourceItem {
        public final String id;
        public final String title;
        public final String suptitle;
        public final String thumb;
        public final boolean subscribed;
        public final int viewType;

        @Override
        public int getViewType() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SourceItem.Source) {
                    SourceItem.Source item = (SourceItem.Source)other;
                    // viewType is left out of the comparison; every Source has viewType 1 anyway.
                    if (Intrinsics.areEqual(this.id, item.id) && Intrinsics.areEqual(this.title, item.title) && Intrinsics.areEqual(this.suptitle, item.suptitle) && Intrinsics.areEqual(this.thumb, item.thumb) && this.subscribed == item.subscribed) {
                        return true;
                    }

                    return false;
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String id = this.id;
            // Covers the same fields as equals, folded as
            // (((h(id)*31+h(title))*31+h(suptitle))*31+h(thumb))*31 plus 1 if subscribed, else 0.
            int result = (id != null ? id.hashCode() : 0) * 31;
            String title = this.title;
            result = (result + (title != null ? title.hashCode() : 0)) * 31;
            String suptitle = this.suptitle;
            result = (result + (suptitle != null ? suptitle.hashCode() : 0)) * 31;
            String thumb = this.thumb;
            result = (result + (thumb != null ? thumb.hashCode() : 0)) * 31;
            return result + (this.subscribed ? 1 : 0);
        }

        @Override
        public String toString() {
            // The label reads subscriptionStatus, but the value printed is the subscribed field.
            return StringHelper.newBuilderFrom("Source(id=").append(this.id).append(", title=").append(this.title).append(", suptitle=").append(this.suptitle).append(", thumb=").append(this.thumb).append(", subscriptionStatus=").append(this.subscribed).append(")").toString();
        }

        public Source(String id, String title, String suptitle, String thumb, boolean subscriptionStatus) {
            super(null);
            // Throws on any null argument; SourceResponse.toSource checks every field before it
            // calls this.
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(suptitle, "suptitle");
            Intrinsics.checkNotNullParameter(thumb, "thumb");
            this.id = id;
            this.title = title;
            this.suptitle = suptitle;
            this.thumb = thumb;
            this.subscribed = subscriptionStatus;
            // Fixed at 1 for every Source, whatever data it holds.
            this.viewType = 1;
        }
    }

    public static final class ErrorItem extends SourceItem {
        public final int viewType;

        public ErrorItem() {
            super(null);
            this.viewType = 2;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SourceItem.ErrorItem) {
                    SourceItem.ErrorItem item = (SourceItem.ErrorItem)other;
                    // Reads the field directly; getViewType returns the same value.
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
            // The hash is the view type itself, e.g. 2 for a default error row.
            return this.viewType;
        }

        @Override
        public String toString() {
            return StringHelper.appendIntAndString(StringHelper.newBuilderFrom("Error(viewType="), this.viewType, ")");
        }

        // Default-argument form: bit 0 of mask selects the default view type.
        public ErrorItem(int viewType, int mask) {
            super(null);
            // E.g. ErrorItem(0, 1) gets 2, the form the view model uses.
            this.viewType = (mask & 1) != 0 ? 2 : viewType;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }
    }
}
