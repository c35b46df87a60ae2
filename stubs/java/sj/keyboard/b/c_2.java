// Replacement for the emoticon keyboard library (not served by any registry here); the short names
// are the ones its callers use.
// A page set: emoticons split into pages of line x row cells (one cell kept for the delete key
// when it goes last), and the set's icon uri. Built with c_2.a_2.
package sj.keyboard.b;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.c.d_2;

@SuppressWarnings({"rawtypes", "unchecked"})
public class c_2 {
    private final List<b_2> pages;
    private final String iconUri;

    private c_2(List<b_2> pages, String iconUri) {
        this.pages = pages;
        this.iconUri = iconUri;
    }

    public List<b_2> getPageEntityList() {
        return pages;
    }

    public String getIconUri() {
        return iconUri;
    }

    public static class a_2 {
        private int line;
        private int row;
        private List<sj.keyboard.b.a_2> emoticons = new ArrayList<>();
        private d_2<b_2> viewListener;
        private b_2.a_2 delBtnStatus = b_2.a_2.GONE;
        private String iconUri;

        /** Lines on a page. */
        public a_2 a(int line) {
            this.line = line;
            return this;
        }

        /** Cells in a line. */
        public a_2 b(int row) {
            this.row = row;
            return this;
        }

        public a_2 a(ArrayList<sj.keyboard.b.a_2> emoticons) {
            this.emoticons = emoticons;
            return this;
        }

        public a_2 a(d_2<b_2> viewListener) {
            this.viewListener = viewListener;
            return this;
        }

        public a_2 a(b_2.a_2 delBtnStatus) {
            this.delBtnStatus = delBtnStatus;
            return this;
        }

        public a_2 a(String iconUri) {
            this.iconUri = iconUri;
            return this;
        }

        public c_2 a() {
            int perPage = line * row - (delBtnStatus == b_2.a_2.LAST ? 1 : 0);
            List<b_2> pages = new ArrayList<>();
            if (perPage > 0 && emoticons != null) {
                for (int start = 0; start < emoticons.size(); start += perPage) {
                    List<sj.keyboard.b.a_2> page = new ArrayList<>(emoticons.subList(start, Math.min(start + perPage, emoticons.size())));
                    pages.add(new b_2(page, line, row, delBtnStatus, viewListener));
                }
            }
            return new c_2(pages, iconUri);
        }
    }
}
