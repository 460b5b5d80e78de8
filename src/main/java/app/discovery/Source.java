/*
 * Gson-mapped source entry from a discovery response, turned by toSourceItem into a feed source
 * item. equals, hashCode and toString cover all five fields.
 */
package app.discovery;

import app.home.feed.HomeItem;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Source {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /**
     * The JSON key and the field are both spelled suptitle; toSourceItem passes the value as the
     * subtitle argument.
     */
    @SerializedName("suptitle")
    private String suptitle;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("subscribe_status")
    private Boolean subscribeStatus;

    // Returns null when any field is missing from the response.
    public final HomeItem.Source toSourceItem() {
        // Checks run on id, title, suptitle, thumb, then status; the first null ends the chain,
        // and status is unboxed only after its own check.
        String id = this.id;
        if (id != null) {
            String title = this.title;
            if (title != null) {
                String subtitle = this.suptitle;
                if (subtitle != null) {
                    String thumb = this.thumb;
                    if (thumb != null) {
                        Boolean subscribeStatus = this.subscribeStatus;
                        if (subscribeStatus != null) {
                            boolean status = subscribeStatus;
                            return new HomeItem.Source(id, title, subtitle, thumb, status);
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Source) {
                Source that = (Source) other;
                if (Intrinsics.areEqual(id, that.id) && Intrinsics.areEqual(title, that.title)
                        && Intrinsics.areEqual(suptitle, that.suptitle) && Intrinsics.areEqual(thumb, that.thumb)
                        && Intrinsics.areEqual(subscribeStatus, that.subscribeStatus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash, 0 for null, is added and then multiplied by 31, except the last. With
        // hashes a to e, the result is (((a*31 + b)*31 + c)*31 + d)*31 + e, wrapping on overflow.
        int result = (id != null ? id.hashCode() : 0) * 31;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        result = (result + (suptitle != null ? suptitle.hashCode() : 0)) * 31;
        result = (result + (thumb != null ? thumb.hashCode() : 0)) * 31;
        return result + (subscribeStatus != null ? subscribeStatus.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels the status with its JSON key subscribe_status.
        return "Source(id=" + id + ", title=" + title + ", suptitle=" + suptitle + ", thumb=" + thumb
                + ", subscribe_status=" + subscribeStatus + ")";
    }
}
