package app.interest.data;

import app.text.StringHelper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson-filled shape of one source entry. Any key missing from the JSON leaves its field null.
 */
public final class InterestSourceResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("suptitle")
    private String suptitle;
    @SerializedName("thumb")
    private String thumb;
    /**
     * The JSON key is subscribe_status. It is a boxed Boolean, so a missing value stays null
     * rather than becoming false.
     */
    @SerializedName("subscribe_status")
    private Boolean subscribeStatus;

    /**
     * Returns null unless all five fields are non-null, and fills in no defaults.
     * InterestRepository drops entries that come back null.
     */
    public final InterestItem.SourceItem toSourceItem() {
        String str = this.id;
        if (str != null) {
            String str2 = this.title;
            if (str2 != null) {
                String str3 = this.suptitle;
                if (str3 != null) {
                    String str4 = this.thumb;
                    if (str4 != null) {
                        Boolean bool = this.subscribeStatus;
                        if (bool != null) {
                            return new InterestItem.SourceItem(str, str2, str3, str4, bool.booleanValue());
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

    /**
     * A null field compares equal only to a null field.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InterestSourceResponse) {
                InterestSourceResponse interestSourceResponse = (InterestSourceResponse) obj;
                if (Intrinsics.areEqual(this.id, interestSourceResponse.id) && Intrinsics.areEqual(this.title, interestSourceResponse.title) && Intrinsics.areEqual(this.suptitle, interestSourceResponse.suptitle) && Intrinsics.areEqual(this.thumb, interestSourceResponse.thumb) && Intrinsics.areEqual(this.subscribeStatus, interestSourceResponse.subscribeStatus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false. So all fields null except
     * subscribeStatus true hashes to 1231. SourceItem adds 1 or 0 instead.
     */
    @Override
    public int hashCode() {
        String str = this.id;
        int hash = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.title;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.suptitle;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.thumb;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        Boolean bool = this.subscribeStatus;
        if (bool != null) {
            hash = bool.hashCode();
        }
        return hashCode4 + hash;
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
        s.append(", subscriptionStatus=");
        s.append(this.subscribeStatus);
        s.append(")");
        return s.toString();
    }
}
