/*
 * Models the rows of the interest list as two subclasses of an abstract base, each reporting an
 * integer view type. SourceItem carries one loaded source and always reports type 0. ErrorItem
 * carries only its view type, which is 1 unless a constructor is given another value. SourceItem
 * instances are built by InterestSourceResponse.toSourceItem. Both kinds use value equality, so
 * rows with equal fields compare and hash alike.
 */
package app.interest.data;

import app.text.StringHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class InterestItem {
    public abstract int getViewType();

    /**
     * Row for one source; all five final fields take part in equals, hashCode and toString.
     */
    public static final class SourceItem extends InterestItem {
        public final String id;
        public final String title;
        public final String suptitle;
        public final String thumb;
        public final boolean subscribed;

        @Override
        public int getViewType() {
            return 0;
        }

        public SourceItem(String id, String title, String suptitle, String thumb, boolean subscribed) {
            super(null);
            this.id = id;
            this.title = title;
            this.suptitle = suptitle;
            this.thumb = thumb;
            this.subscribed = subscribed;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SourceItem) {
                    SourceItem sourceItem = (SourceItem) other;
                    // Strings are compared with null-safe equality before the subscribed flag is
                    // checked, and a mismatch on any field returns false.
                    if (Intrinsics.areEqual(this.id, sourceItem.id) && Intrinsics.areEqual(this.title, sourceItem.title) && Intrinsics.areEqual(this.suptitle, sourceItem.suptitle) && Intrinsics.areEqual(this.thumb, sourceItem.thumb)) {
                        if (this.subscribed == sourceItem.subscribed) {
                            return true;
                        }
                        return false;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Each step adds a field's hash (0 for null) and multiplies by 31, and subscribed adds
            // 1 or 0 last; with all four strings null and subscribed true the result is 1.
            String id = this.id;
            int thumbHash = 0;
            int idPart = (id != null ? id.hashCode() : 0) * 31;
            String title = this.title;
            int titlePart = (idPart + (title != null ? title.hashCode() : 0)) * 31;
            String suptitle = this.suptitle;
            int suptitlePart = (titlePart + (suptitle != null ? suptitle.hashCode() : 0)) * 31;
            String thumb = this.thumb;
            if (thumb != null) {
                thumbHash = thumb.hashCode();
            }
            int result = (suptitlePart + thumbHash) * 31;
            boolean subscribed = this.subscribed;
            if (subscribed) {
                subscribed = true;
            }
            return result + (subscribed ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder s = StringHelper.newBuilderFrom("Source(id=");
            s.append(this.id);
            s.append(", title=");
            s.append(this.title);
            s.append(", suptitle=");
            s.append(this.suptitle);
            s.append(", thumb=");
            s.append(this.thumb);
            // The boolean is printed under the label subscriptionStatus, not subscribed.
            s.append(", subscriptionStatus=");
            s.append(this.subscribed);
            s.append(")");
            return s.toString();
        }
    }

    /**
     * Error row whose only state is its view type; the no-argument constructor fixes it at 1.
     */
    public static final class ErrorItem extends InterestItem {
        public final int viewType;

        public ErrorItem() {
            super(null);
            this.viewType = 1;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof ErrorItem) || this.viewType != ((ErrorItem) other).viewType) {
                    return false;
                }
                return true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Returning the view type keeps hashCode consistent with equals, which compares only
            // that field.
            return this.viewType;
        }

        @Override
        public String toString() {
            return StringHelper.appendIntAndString(StringHelper.newBuilderFrom("Error(viewType="), this.viewType, ")");
        }

        // Bit 0 of mask selects the default view type 1.
        public ErrorItem(int viewType, int mask) {
            super(null);
            // ErrorItem(7, 0) keeps 7, ErrorItem(7, 2) also keeps 7, while ErrorItem(7, 1) or
            // ErrorItem(7, 3) yields 1, because only the low bit of mask is tested.
            viewType = (mask & 1) != 0 ? 1 : viewType;
            this.viewType = viewType;
        }

        @Override
        public int getViewType() {
            return this.viewType;
        }
    }

    public InterestItem() {
    }

    /**
     * The marker argument is ignored; both subclasses pass null to reach this constructor.
     */
    public InterestItem(DefaultConstructorMarker marker) {
    }
}
