// Replacement for the emoticon keyboard library (not served by any registry here); the short names
// are the ones its callers use.
// Image uris: where an emoticon image comes from. a_3.b(path) makes a uri such as
// "assets://emoji_vp_01.png".
package sj.keyboard.d.a;

import android.widget.ImageView;

import java.io.IOException;

public interface a_2 {
    void a(String uri, ImageView imageView) throws IOException;

    enum a_3 {
        /**
         * Only the assets and drawable schemes exist in this stub, unlike the library's scheme
         * list, which also covers http, https, file and content uris; here a uri of those kinds
         * matches neither scheme, so getDrawable treats it as a bare asset name and usually ends
         * at the placeholder.
         */
        ASSETS("assets"), DRAWABLE("drawable");

        private final String scheme;

        a_3(String scheme) {
            this.scheme = scheme;
        }

        public String b(String path) {
            return scheme + "://" + path;
        }

        /** Whether uri has this scheme. */
        public boolean belongsTo(String uri) {
            return uri != null && uri.startsWith(scheme + "://");
        }

        /** The path part of a uri of this scheme. */
        public String crop(String uri) {
            return uri.substring(scheme.length() + 3);
        }
    }
}
