// Replacement for the emoticon keyboard library (not served by any registry here); the short names
// are the ones its callers use.
// One emoticon: its image uri and the code it inserts.
package sj.keyboard.b;

public class a_2 {
    private final String iconUri;
    private final String content;

    public a_2(String iconUri, String content) {
        this.iconUri = iconUri;
        this.content = content;
    }

    /** The image uri, e.g. "assets://emoji_vp_01.png". */
    public String a() {
        return iconUri;
    }

    /** The code the emoticon inserts, e.g. "[vp01]". */
    public String b() {
        return content;
    }
}
