// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.e.b0;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * com.google.gson.annotations.SerializedName under its short name: the JSON name of a field.
 * Gson reads only its own annotation, so app.network.ApiClient gives Gson a field-naming
 * strategy that reads this one.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface b_2 {
    String value();
}
