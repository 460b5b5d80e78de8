// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.e;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * com.google.gson.JsonElement under its short name: d() is getAsJsonObject, g() getAsString.
 * JsonElement cannot be extended outside Gson, so this hands on to one; Gson reads and writes it
 * as the element it holds (the adapter below).
 */
@JsonAdapter(o.Adapter.class)
public class o {
    final JsonElement element;

    o(JsonElement element) {
        this.element = element;
    }

    /** The short-named element for a Gson element: an r for an object, null for null. */
    static o of(JsonElement element) {
        if (element == null) {
            return null;
        }
        return element.isJsonObject() ? new r((JsonObject) element) : new o(element);
    }

    /** getAsJsonObject */
    public r d() {
        if (this instanceof r) {
            return (r) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + element);
    }

    /** getAsString */
    public String g() {
        return element.getAsString();
    }

    @Override
    public String toString() {
        return element.toString();
    }

    static final class Adapter extends TypeAdapter<o> {
        @Override
        public void write(JsonWriter out, o value) throws IOException {
            TypeAdapters.JSON_ELEMENT.write(out, value == null ? null : value.element);
        }

        @Override
        public o read(JsonReader in) throws IOException {
            return of(TypeAdapters.JSON_ELEMENT.read(in));
        }
    }
}
