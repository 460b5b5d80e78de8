/*
 * Gson-mapped entry of the sources response, whose fields are bound by @SerializedName to the JSON
 * keys id, title, suptitle, thumb and subscribe_status. Gson fills the fields reflectively, and a
 * key absent from the JSON leaves its field null. toSource treats any null field as an invalid
 * entry and returns null. equals and hashCode cover all five fields with null-tolerant checks.
 */
package app.onboarding.source.data;

import app.text.StringHelper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SourceResponse {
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

    // Returns null when any field is missing.
    public final SourceItem.Source toSource() {
        // Checked in order; the first null field ends the chain and falls through to return null.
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
                            // Unboxing happens only after the null check, so it cannot throw here.
                            boolean subscribed = subscribeStatus;
                            return new SourceItem.Source(id, title, suptitle, thumb, subscribed);
                        }
                    }
                }
            }
        }
        // E.g. an entry with "subscribe_status": null yields null and is skipped by the
        // repository.
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SourceResponse) {
                SourceResponse response = (SourceResponse)other;
                if (Intrinsics.areEqual(this.id, response.id) && Intrinsics.areEqual(this.title, response.title) && Intrinsics.areEqual(this.suptitle, response.suptitle) && Intrinsics.areEqual(this.thumb, response.thumb) && Intrinsics.areEqual(this.subscribeStatus, response.subscribeStatus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // Same 31-multiplier scheme as Source, but the last term uses Boolean.hashCode (1231 or
        // 1237, 0 when null) instead of 1 or 0.
        int result = (id != null ? id.hashCode() : 0) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String suptitle = this.suptitle;
        result = (result + (suptitle != null ? suptitle.hashCode() : 0)) * 31;
        String thumb = this.thumb;
        result = (result + (thumb != null ? thumb.hashCode() : 0)) * 31;
        Boolean subscribeStatus = this.subscribeStatus;
        return result + (subscribeStatus != null ? subscribeStatus.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The label reads subscriptionStatus, but the value printed is subscribeStatus.
        return StringHelper.newBuilderFrom("SourceResponse(id=").append(this.id).append(", title=").append(this.title).append(", suptitle=")
                .append(this.suptitle).append(", thumb=").append(this.thumb).append(", subscriptionStatus=").append(this.subscribeStatus).append(")").toString();
    }
}
