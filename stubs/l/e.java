// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package l;

import java.io.OutputStream;

import okio.Buffer;

/**
 * The stream okio's Buffer.outputStream() hands back (an anonymous class there), under its short
 * name: bytes written go into the buffer.
 */
public final class e extends OutputStream {
    private final OutputStream out;

    public e(Buffer buffer) {
        this.out = buffer.outputStream();
    }

    @Override
    public void write(int b) throws java.io.IOException {
        out.write(b);
    }

    @Override
    public void write(byte[] data, int offset, int byteCount) throws java.io.IOException {
        out.write(data, offset, byteCount);
    }
}
