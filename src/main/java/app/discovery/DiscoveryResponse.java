/*
 * Gson-mapped body of a discovery response, holding a category list and a brand list of sources.
 */
package app.discovery;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DiscoveryResponse {

    @SerializedName("category")
    private List<Category> category;

    @SerializedName("brand")
    private List<Source> brand;

    /**
     * Either getter returns null when the response lacks that key, since Gson then leaves the
     * field unset.
     */
    public final List<Category> getCategory() {
        return category;
    }

    public final List<Source> getBrand() {
        return brand;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DiscoveryResponse) {
                DiscoveryResponse that = (DiscoveryResponse) other;
                if (Intrinsics.areEqual(category, that.category) && Intrinsics.areEqual(brand, that.brand)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Gives h(category)*31 + h(brand), with null lists counting as 0; list hashes depend on
        // their elements' hashCode.
        int result = (category != null ? category.hashCode() : 0) * 31;
        return result + (brand != null ? brand.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The brand list is printed under the label source.
        return "DiscoveryResponse(category=" + category + ", source=" + brand + ")";
    }
}
