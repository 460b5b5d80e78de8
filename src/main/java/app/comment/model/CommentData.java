/*
 * Holds one page of comment-list data as Gson maps it from the JSON keys xmlpath, last, pst,
 * results and total, and exposes it through read-only getters. Every field is nullable and has no
 * setter, so values come only from deserialization. equals, hashCode and toString all treat the
 * five fields as the object's identity.
 */
package app.comment.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CommentData {
    
    public final String getXmlPath() {
        return this.xmlPath;
    }

    public final List<CommentResult> getResults() {
        return this.results;
    }
    
    
    
    /**
     * Compares the five fields with null-safe equality, so two instances whose fields are all null
     * are equal. results compares as lists, element by element through CommentResult.equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CommentData)) {
            return false;
        } else {
            CommentData data = (CommentData)other;
            if (!Intrinsics.areEqual(this.last, data.last)) {
                return false;
            } else if (!Intrinsics.areEqual(this.pst, data.pst)) {
                return false;
            } else if (!Intrinsics.areEqual(this.results, data.results)) {
                return false;
            } else if (!Intrinsics.areEqual(this.total, data.total)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.xmlPath, data.xmlPath);
            }
        }
    }
    
    /**
     * Folds the fields in the order last, pst, results, total, xmlPath with multiplier 31, each
     * null counting as 0, which matches equals. With only total set to 1 the steps give 0, then 0,
     * then 0 plus 1 is 1, times 31 is 31, plus 0 for xmlPath, so 31.
     */
    @Override
    public int hashCode() {
        int xmlPathHash = 0;
        int result;
        if (this.last != null) {
            result = this.last.hashCode();
        } else {
            result = 0;
        }

        int partial = (result * 31 + (this.pst != null ? this.pst.hashCode() : 0)) * 31;
        List<CommentResult> resultList = this.results;
        if (resultList != null) {
            result = resultList.hashCode();
        } else {
            result = 0;
        }

        result = (partial + result) * 31;
        Integer totalValue = this.total;
        if (totalValue != null) {
            result += totalValue.hashCode();
        }

        result = result * 31;
        String path = this.xmlPath;
        if (path != null) {
            xmlPathHash = path.hashCode();
        }

        return result + xmlPathHash;
    }
    
    

    @SerializedName("xmlpath")
    private String xmlPath;
    @SerializedName("last")
    private Boolean last;
    @SerializedName("pst")
    private String pst;
    @SerializedName("results")
    private List<CommentResult> results;
    @SerializedName("total")
    private Integer total;
    
    

    public final Boolean getLast() {
        return this.last;
    }

    public final String getPst() {
        return this.pst;
    }

    public final Integer getTotal() {
        return this.total;
    }
    
    
    @Override
    public String toString() {
        // xmlPath is printed under the label guid, the same name CommentCallback gives it when
        // passing it on.
        StringBuilder builder = new StringBuilder("Data(last=");
        builder.append(this.last);
        builder.append(", pst=");
        builder.append(this.pst);
        builder.append(", results=");
        builder.append(this.results);
        builder.append(", total=");
        builder.append(this.total);
        builder.append(", guid=");
        builder.append(this.xmlPath);
        builder.append(")");
        return builder.toString();
    }
}
