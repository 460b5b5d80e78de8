// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package k;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.ByteString;

/**
 * okhttp3.RequestBody under its short name, made as RequestBody.create(contentType, content)
 * makes one (that body is an anonymous class, so this hands on to it).
 */
public final class a0 extends RequestBody {
    private final RequestBody body;

    public a0(MediaType contentType, ByteString content) {
        this.body = RequestBody.create(contentType, content);
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
