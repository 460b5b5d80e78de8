/*
 * Carries the six strings the step-two destination needs along the navigateToStepTwo action. The
 * constructor rejects any null and stores each value in the arguments map under its bundle key;
 * NavController.navigate reads getActionId() and getArguments(), which copies the map into a new
 * Bundle. Getters, equals, hashCode and toString all read that same map, so two instances holding
 * equal strings compare and hash alike.
 */
package app.register.navigation;

import android.os.Bundle;

import com.grid.official.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class NavigateToStepTwoDirections implements NavDirections {
    /**
     * Keys are the bundle names, so defaultShortUrl is stored under default_short_url; when the
     * constructor returns, all six keys hold non-null strings.
     */
    public final HashMap arguments;

    /**
     * Checks run in parameter order and the first null throws IllegalArgumentException, leaving
     * that value and later ones unstored; marker is never read.
     */
    public NavigateToStepTwoDirections(String fromPage, String fullname, String gender, String birthdate, String phone, String defaultShortUrl, DefaultArgsMarker marker) {
        this.arguments = new HashMap();
        if (fromPage == null) {
            throw new IllegalArgumentException("Argument \"fromPage\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("fromPage", fromPage);
        if (fullname == null) {
            throw new IllegalArgumentException("Argument \"fullname\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("fullname", fullname);
        if (gender == null) {
            throw new IllegalArgumentException("Argument \"gender\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("gender", gender);
        if (birthdate == null) {
            throw new IllegalArgumentException("Argument \"birthdate\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("birthdate", birthdate);
        if (phone == null) {
            throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("phone", phone);
        if (defaultShortUrl == null) {
            // The message names the bundle key, not the parameter.
            throw new IllegalArgumentException("Argument \"default_short_url\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("default_short_url", defaultShortUrl);
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle on each call; a key absent from the map is left out rather than stored as
        // null.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("fromPage")) {
            bundle.putString("fromPage", (String) this.arguments.get("fromPage"));
        }
        if (this.arguments.containsKey("fullname")) {
            bundle.putString("fullname", (String) this.arguments.get("fullname"));
        }
        if (this.arguments.containsKey("gender")) {
            bundle.putString("gender", (String) this.arguments.get("gender"));
        }
        if (this.arguments.containsKey("birthdate")) {
            bundle.putString("birthdate", (String) this.arguments.get("birthdate"));
        }
        if (this.arguments.containsKey("phone")) {
            bundle.putString("phone", (String) this.arguments.get("phone"));
        }
        if (this.arguments.containsKey("default_short_url")) {
            bundle.putString("default_short_url", (String) this.arguments.get("default_short_url"));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        // Id of the navigation action; it is also folded into hashCode and toString.
        return R.id.navigateToStepTwo;
    }

    public String getBirthdate() {
        // Reads the map directly, so it returns null if the key is absent.
        return (String) this.arguments.get("birthdate");
    }

    public String getDefaultShortUrl() {
        return (String) this.arguments.get("default_short_url");
    }

    public String getFromPage() {
        return (String) this.arguments.get("fromPage");
    }

    public String getFullname() {
        return (String) this.arguments.get("fullname");
    }

    public String getGender() {
        return (String) this.arguments.get("gender");
    }

    public String getPhone() {
        return (String) this.arguments.get("phone");
    }

    @Override
    public int hashCode() {
        // Starts with the fromPage hash plus 31, then multiplies by 31 before adding each next
        // field and finally the action id; a null adds 0 and int overflow wraps. Example: fromPage
        // "a" (hash 97) gives (97 + 31) * 31 = 3968 before fullname's hash is added.
        return (((((((((((((getFromPage() != null ? getFromPage().hashCode() : 0) + 31) * 31) + (getFullname() != null ? getFullname().hashCode() : 0)) * 31) + (getGender() != null ? getGender().hashCode() : 0)) * 31) + (getBirthdate() != null ? getBirthdate().hashCode() : 0)) * 31) + (getPhone() != null ? getPhone().hashCode() : 0)) * 31) + (getDefaultShortUrl() != null ? getDefaultShortUrl().hashCode() : 0)) * 31) + R.id.navigateToStepTwo;
    }

    @Override
    public String toString() {
        // Labels the last value defaultShortUrl even though its key is default_short_url.
        return "NavigateToStepTwo(actionId=" + R.id.navigateToStepTwo + "){fromPage=" + getFromPage() + ", fullname=" + getFullname() + ", gender=" + getGender() + ", birthdate=" + getBirthdate() + ", phone=" + getPhone() + ", defaultShortUrl=" + getDefaultShortUrl() + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison, so a subclass instance is never equal even with the same
        // strings.
        if (obj == null || NavigateToStepTwoDirections.class != obj.getClass()) {
            return false;
        }
        NavigateToStepTwoDirections navigateToStepTwoDirections = (NavigateToStepTwoDirections) obj;
        // Presence is compared before value, so a missing key and a key mapped to null differ even
        // though both getters return null.
        if (this.arguments.containsKey("fromPage") != navigateToStepTwoDirections.arguments.containsKey("fromPage")) {
            return false;
        }
        if (getFromPage() == null ? navigateToStepTwoDirections.getFromPage() != null : !getFromPage().equals(navigateToStepTwoDirections.getFromPage())) {
            return false;
        }
        if (this.arguments.containsKey("fullname") != navigateToStepTwoDirections.arguments.containsKey("fullname")) {
            return false;
        }
        if (getFullname() == null ? navigateToStepTwoDirections.getFullname() != null : !getFullname().equals(navigateToStepTwoDirections.getFullname())) {
            return false;
        }
        if (this.arguments.containsKey("gender") != navigateToStepTwoDirections.arguments.containsKey("gender")) {
            return false;
        }
        if (getGender() == null ? navigateToStepTwoDirections.getGender() != null : !getGender().equals(navigateToStepTwoDirections.getGender())) {
            return false;
        }
        if (this.arguments.containsKey("birthdate") != navigateToStepTwoDirections.arguments.containsKey("birthdate")) {
            return false;
        }
        if (getBirthdate() == null ? navigateToStepTwoDirections.getBirthdate() != null : !getBirthdate().equals(navigateToStepTwoDirections.getBirthdate())) {
            return false;
        }
        if (this.arguments.containsKey("phone") != navigateToStepTwoDirections.arguments.containsKey("phone")) {
            return false;
        }
        if (getPhone() == null ? navigateToStepTwoDirections.getPhone() != null : !getPhone().equals(navigateToStepTwoDirections.getPhone())) {
            return false;
        }
        if (this.arguments.containsKey("default_short_url") != navigateToStepTwoDirections.arguments.containsKey("default_short_url")) {
            return false;
        }
        if (getDefaultShortUrl() == null ? navigateToStepTwoDirections.getDefaultShortUrl() != null : !getDefaultShortUrl().equals(navigateToStepTwoDirections.getDefaultShortUrl())) {
            return false;
        }
        // Reached only when all six keys match in presence and value; the action id is not
        // compared because both sides use the same constant.
        return true;
    }
}
