/*
 * Gson-mapped form of one source entry from the API, converted into the list's row model. Every
 * field may be absent in the JSON and is therefore nullable, including the subscription flag,
 * which is a boxed Boolean read from the subscribe_status key. toSourceItem is the only path to an
 * InterestItem.SourceItem and admits only complete entries. equals, hashCode and toString cover
 * all five fields.
 */
package app.interest.data;

import app.text.StringHelper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InterestSourceResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("suptitle")
    private String suptitle;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("subscribe_status")
    private Boolean subscribeStatus;

    /**
     * Returns null when any of the five fields is missing; id, title, suptitle, thumb and
     * subscribeStatus are checked in that order. An entry lacking only "thumb" gives null and is
     * dropped by InterestRepository.
     */
    public final InterestItem.SourceItem toSourceItem() {
        String id = this.id;
        if (id != null) {
            String title = this.title;
            if (title != null) {
                String suptitle = this.suptitle;
                if (suptitle != null) {
                    String thumb = this.thumb;
                    if (thumb != null) {
                        Boolean subscribeStatus = this.subscribeStatus;
                        if (subscribeStatus != null) {
                            // booleanValue is safe here because subscribeStatus was checked for
                            // null just above.
                            return new InterestItem.SourceItem(id, title, suptitle, thumb, subscribeStatus.booleanValue());
                        }
                        return null;
                    }
                    return null;
                }
                return null;
            }
            return null;
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InterestSourceResponse) {
                InterestSourceResponse interestSourceResponse = (InterestSourceResponse) other;
                // Intrinsics.areEqual treats two nulls as equal, so two entries that both lack a
                // field still match on it.
                if (Intrinsics.areEqual(this.id, interestSourceResponse.id) && Intrinsics.areEqual(this.title, interestSourceResponse.title) && Intrinsics.areEqual(this.suptitle, interestSourceResponse.suptitle) && Intrinsics.areEqual(this.thumb, interestSourceResponse.thumb) && Intrinsics.areEqual(this.subscribeStatus, interestSourceResponse.subscribeStatus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier chain as SourceItem, but the last term is Boolean.hashCode: 1231 for
        // true and 1237 for false. An entry with only subscribeStatus=true hashes to 1231.
        String id = this.id;
        int statusHash = 0;
        int idPart = (id != null ? id.hashCode() : 0) * 31;
        String title = this.title;
        int titlePart = (idPart + (title != null ? title.hashCode() : 0)) * 31;
        String suptitle = this.suptitle;
        int suptitlePart = (titlePart + (suptitle != null ? suptitle.hashCode() : 0)) * 31;
        String thumb = this.thumb;
        int thumbPart = (suptitlePart + (thumb != null ? thumb.hashCode() : 0)) * 31;
        Boolean subscribeStatus = this.subscribeStatus;
        if (subscribeStatus != null) {
            statusHash = subscribeStatus.hashCode();
        }
        return thumbPart + statusHash;
    }

    @Override
    public String toString() {
        StringBuilder s = StringHelper.newBuilderFrom("InterestSourceResponse(id=");
        s.append(this.id);
        s.append(", title=");
        s.append(this.title);
        s.append(", suptitle=");
        s.append(this.suptitle);
        s.append(", thumb=");
        s.append(this.thumb);
        // Printed under subscriptionStatus although the JSON key is subscribe_status.
        s.append(", subscriptionStatus=");
        s.append(this.subscribeStatus);
        s.append(")");
        return s.toString();
    }
}
