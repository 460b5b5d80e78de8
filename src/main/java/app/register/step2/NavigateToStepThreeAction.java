/*
 * Wraps the seven step-two values (fromPage, fullname, gender, birthdate, phone, email and the
 * short URL) as Navigation Component directions for the step-three destination. The constructor
 * rejects any null and stores each value in the public arguments map under a string key.
 * getArguments copies those entries into a Bundle under the same keys, and getActionId supplies
 * the action that NavController.navigate follows. RegisterStep2Callback builds one of these after
 * a successful step-two check. The typed getters, equals, hashCode and toString all read back from
 * that same map.
 */
package app.register.step2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.grid.official.R;

import java.util.HashMap;

public class NavigateToStepThreeAction implements NavDirections {
    /**
     * Keys are the literal strings that getArguments and the getters use; defaultShortUrl is
     * stored under "default_short_url", so every lookup must use that spelling. The map is public
     * and mutable, so its entries can change after construction.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Checks and stores the arguments in declaration order, and the first null aborts with
     * IllegalArgumentException naming that argument. If fullname and email are both null, the
     * message names "fullname". Keys already stored are lost with the object, which is never
     * returned.
     */
    private NavigateToStepThreeAction(String fromPage, String fullname, String gender, String birthdate, String phone, String email, String defaultShortUrl) {
        if (fromPage == null) {
            throw new IllegalArgumentException("Argument \"fromPage\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("fromPage", fromPage);
            if (fullname == null) {
                throw new IllegalArgumentException("Argument \"fullname\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("fullname", fullname);
                if (gender == null) {
                    throw new IllegalArgumentException("Argument \"gender\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("gender", gender);
                    if (birthdate == null) {
                        throw new IllegalArgumentException("Argument \"birthdate\" is marked as non-null but was passed a null value.");
                    } else {
                        this.arguments.put("birthdate", birthdate);
                        if (phone == null) {
                            throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
                        } else {
                            this.arguments.put("phone", phone);
                            if (email == null) {
                                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
                            } else {
                                this.arguments.put("email", email);
                                if (defaultShortUrl == null) {
                                    // The message names the stored key spelling, not the parameter
                                    // name.
                                    throw new IllegalArgumentException("Argument \"default_short_url\" is marked as non-null but was passed a null value.");
                                } else {
                                    this.arguments.put("default_short_url", defaultShortUrl);
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * The only public way to build the action; marker is never read, and RegisterStep2Callback
     * passes null for it.
     */
    public NavigateToStepThreeAction(String fromPage, String fullname, String gender, String birthdate, String phone, String email, String defaultShortUrl, Step2Directions marker) {
        this(fromPage, fullname, gender, birthdate, phone, email, defaultShortUrl);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The constructor stores all seven keys, so each containsKey check passes unless the
        // public map was edited afterwards. A removed key is left out of the Bundle rather than
        // written as null.
        if (this.arguments.containsKey("fromPage")) {
            String fromPage = (String)this.arguments.get("fromPage");
            bundle.putString("fromPage", fromPage);
        }

        if (this.arguments.containsKey("fullname")) {
            String fullname = (String)this.arguments.get("fullname");
            bundle.putString("fullname", fullname);
        }

        if (this.arguments.containsKey("gender")) {
            String gender = (String)this.arguments.get("gender");
            bundle.putString("gender", gender);
        }

        if (this.arguments.containsKey("birthdate")) {
            String birthdate = (String)this.arguments.get("birthdate");
            bundle.putString("birthdate", birthdate);
        }

        if (this.arguments.containsKey("phone")) {
            String phone = (String)this.arguments.get("phone");
            bundle.putString("phone", phone);
        }

        if (this.arguments.containsKey("email")) {
            String email = (String)this.arguments.get("email");
            bundle.putString("email", email);
        }

        if (this.arguments.containsKey("default_short_url")) {
            String defaultShortUrl = (String)this.arguments.get("default_short_url");
            bundle.putString("default_short_url", defaultShortUrl);
        }

        return bundle;
    }

    @Override
    public int getActionId() {
        // NavController.navigate looks up this action id when it is given these directions.
        return R.id.navigateToStepThree;
    }

    /**
     * Each getter casts the map entry back to String. It returns null only if the key was removed
     * or set to null through the public map, and it throws ClassCastException if a non-String
     * value was put there.
     */
    public String getFromPage() {
        return (String)this.arguments.get("fromPage");
    }

    public String getFullname() {
        return (String)this.arguments.get("fullname");
    }

    public String getGender() {
        return (String)this.arguments.get("gender");
    }

    public String getBirthdate() {
        return (String)this.arguments.get("birthdate");
    }

    public String getPhone() {
        return (String)this.arguments.get("phone");
    }

    public String getEmail() {
        return (String)this.arguments.get("email");
    }

    public String getDefaultShortUrl() {
        return (String)this.arguments.get("default_short_url");
    }

    /**
     * Equal only to another instance of exactly this class whose seven entries match: key presence
     * must agree, then the values must be both null or equal by String.equals. The action id is
     * not compared because it is fixed for the class.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && NavigateToStepThreeAction.class == object.getClass()) {
            NavigateToStepThreeAction that = (NavigateToStepThreeAction)object;
            // A key present on one side and absent on the other makes the two unequal, even though
            // both getters would return null.
            if (this.arguments.containsKey("fromPage") != that.arguments.containsKey("fromPage")) {
                return false;
            } else {
                // If this value is null, the other must be null too; otherwise String.equals
                // decides.
                if (this.getFromPage() != null) {
                    if (!this.getFromPage().equals(that.getFromPage())) {
                        return false;
                    }
                } else if (that.getFromPage() != null) {
                    return false;
                }

                if (this.arguments.containsKey("fullname") != that.arguments.containsKey("fullname")) {
                    return false;
                } else {
                    if (this.getFullname() != null) {
                        if (!this.getFullname().equals(that.getFullname())) {
                            return false;
                        }
                    } else if (that.getFullname() != null) {
                        return false;
                    }

                    if (this.arguments.containsKey("gender") != that.arguments.containsKey("gender")) {
                        return false;
                    } else {
                        if (this.getGender() != null) {
                            if (!this.getGender().equals(that.getGender())) {
                                return false;
                            }
                        } else if (that.getGender() != null) {
                            return false;
                        }

                        if (this.arguments.containsKey("birthdate") != that.arguments.containsKey("birthdate")) {
                            return false;
                        } else {
                            if (this.getBirthdate() != null) {
                                if (!this.getBirthdate().equals(that.getBirthdate())) {
                                    return false;
                                }
                            } else if (that.getBirthdate() != null) {
                                return false;
                            }

                            if (this.arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
                                return false;
                            } else {
                                if (this.getPhone() != null) {
                                    if (!this.getPhone().equals(that.getPhone())) {
                                        return false;
                                    }
                                } else if (that.getPhone() != null) {
                                    return false;
                                }

                                if (this.arguments.containsKey("email") != that.arguments.containsKey("email")) {
                                    return false;
                                } else {
                                    if (this.getEmail() != null) {
                                        if (!this.getEmail().equals(that.getEmail())) {
                                            return false;
                                        }
                                    } else if (that.getEmail() != null) {
                                        return false;
                                    }

                                    if (this.arguments.containsKey("default_short_url") != that.arguments.containsKey("default_short_url")) {
                                        return false;
                                    } else {
                                        if (this.getDefaultShortUrl() != null) {
                                            if (!this.getDefaultShortUrl().equals(that.getDefaultShortUrl())) {
                                                return false;
                                            }
                                        } else if (that.getDefaultShortUrl() != null) {
                                            return false;
                                        }

                                        // Reached only when all seven keys agree in both presence
                                        // and value.
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Folds the seven values in the same order equals checks them, then the action id, multiplying
     * by 31 and counting null as 0, so equal instances get the same hash. Starting from 1, a null
     * fromPage gives 31 * 1 + 0 = 31 after the first step. Products wrap on int overflow.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getFromPage() != null ? this.getFromPage().hashCode() : 0);
        result = 31 * result + (this.getFullname() != null ? this.getFullname().hashCode() : 0);
        result = 31 * result + (this.getGender() != null ? this.getGender().hashCode() : 0);
        result = 31 * result + (this.getBirthdate() != null ? this.getBirthdate().hashCode() : 0);
        result = 31 * result + (this.getPhone() != null ? this.getPhone().hashCode() : 0);
        result = 31 * result + (this.getEmail() != null ? this.getEmail().hashCode() : 0);
        result = 31 * result + (this.getDefaultShortUrl() != null ? this.getDefaultShortUrl().hashCode() : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    /**
     * Each value is printed through its getter, so a null shows as the text null.
     */
    public String toString() {
        return "NavigateToStepThree(actionId=" + this.getActionId() + "){fromPage=" + this.getFromPage() + ", fullname=" + this.getFullname() + ", gender=" + this.getGender() + ", birthdate=" + this.getBirthdate() + ", phone=" + this.getPhone() + ", email=" + this.getEmail() + ", defaultShortUrl=" + this.getDefaultShortUrl() + "}";
    }
}
