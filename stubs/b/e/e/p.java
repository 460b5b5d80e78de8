// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.e;

import com.google.gson.JsonParseException;

/**
 * com.google.gson.JsonIOException under its short name. JsonIOException is final, so this is a
 * JsonParseException like it.
 */
public final class p extends JsonParseException {

    public p(String message) {
        super(message);
    }
}
