package app.net.json;

import b.e.e.p;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import retrofit2.Converter;

/**
 * Parses a response body with the given adapter and always closes the body, whether parsing
 * succeeds or throws.
 */
public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        // Reuse the body's cached reader, or create one using the declared charset
        Reader reader = value.c_3;
        if (reader == null) {
            BufferedSource source = value.source();
            MediaType contentType = value.contentType();
            Charset charset = k.i0.c.i;
            // With no content type, no charset parameter, or a charset name Charset.forName
            // rejects, the default charset stays in use.
            if (contentType != null) {
                try {
                    String charsetName = contentType.c;
                    if (charsetName != null) {
                        charset = Charset.forName(charsetName);
                    }
                } catch (IllegalArgumentException ignored) {
                    // Unsupported charset: keep the default
                }
            }
            reader = new ResponseBody.BomAwareReader(source, charset);
            value.c_3 = reader;
        }
        JsonReader jsonReader = new JsonReader(reader);
        jsonReader.d = gson.h;
        try {
            T result = adapter.read(jsonReader);
            // Trailing content after the first value fails the call, e.g. a body of "{} {}" throws
            // instead of returning the first object.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new p("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Runs on success and on every exception, so the body's resources are released either
            // way.
            value.close();
        }
    }
}
