// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.e;

import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;

/** com.google.gson.JsonObject under its short name: k(name) is get(name). */
@JsonAdapter(o.Adapter.class)
public final class r extends o {

    r(JsonObject object) {
        super(object);
    }

    /** get */
    public o k(String memberName) {
        return of(((JsonObject) element).get(memberName));
    }
}
