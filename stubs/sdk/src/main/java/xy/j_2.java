// Stand-in for SVGAPlayer's decode-from-stream job, under the name the callers use (SVGAPlayer's
// parser and renderer are not rebuilt here): reads the stream and hands its bytes on as a
// xy.p_2, or reports an error for an empty or unreadable stream.
package xy;

import com.opensource.svgaplayer.c_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class j_2 implements Runnable {
    private final c_2 parser;
    private final InputStream stream;
    private final String cacheKey;
    private final c_2.b_2 callback;
    private final boolean closeStream;

    public j_2(c_2 parser, InputStream stream, String cacheKey, c_2.b_2 callback, boolean closeStream, Object playCallback) {
        this.parser = parser;
        this.stream = stream;
        this.cacheKey = cacheKey;
        this.callback = callback;
        this.closeStream = closeStream;
    }

    @Override
    public void run() {
        byte[] data;
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        } catch (IOException e) {
            data = new byte[0];
        }
        if (data.length == 0) {
            callback.onError();
        } else {
            callback.a(new p_2(data));
        }
    }
}
