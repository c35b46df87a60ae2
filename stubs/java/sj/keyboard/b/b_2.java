// Replacement for the emoticon keyboard library (not served by any registry here); the short names
// are the ones its callers use.
// One page of a page set: its emoticons laid out in lines of "row" cells, where the delete key
// goes, and the page view, made once by the page set's d_2 listener and kept here.
package sj.keyboard.b;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import sj.keyboard.c.d_2;

public class b_2<T> {
    /** Where the page's delete key goes: none, or the last cell. */
    public enum a_2 {
        GONE, LAST
    }

    private final List<T> emoticons;
    private final int line;
    private final int row;
    private final a_2 delBtnStatus;
    private final d_2<b_2> viewListener;
    private View rootView;

    @SuppressWarnings("rawtypes")
    b_2(List<T> emoticons, int line, int row, a_2 delBtnStatus, d_2<b_2> viewListener) {
        this.emoticons = emoticons;
        this.line = line;
        this.row = row;
        this.delBtnStatus = delBtnStatus;
        this.viewListener = viewListener;
    }

    public List<T> getEmoticonList() {
        return emoticons;
    }

    public int getLine() {
        return line;
    }

    /** Cells in one line, the page grid's column count. */
    public int c() {
        return row;
    }

    public a_2 getDelBtnStatus() {
        return delBtnStatus;
    }

    /** The page view, or null before it is made. */
    public View e() {
        return rootView;
    }

    public void a(View rootView) {
        this.rootView = rootView;
    }

    /** The page view for a pager at position, made by the listener. */
    public View a(ViewGroup container, int position) {
        return viewListener != null ? viewListener.a(container, position, this) : rootView;
    }
}
