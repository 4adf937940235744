// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAVideoEntity, under the name the callers
// use (SVGAPlayer's parser and renderer are not rebuilt here): the decoded file's bytes, and
// f = the frame position its play starts from (0 or 1).
package xy;

public class p_2 {
    public final byte[] data;
    public float f;

    public p_2(byte[] data) {
        this.data = data;
    }
}
