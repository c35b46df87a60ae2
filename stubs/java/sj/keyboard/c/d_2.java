// Replacement for the emoticon keyboard library (not served by any registry here); the short names
// are the ones its callers use.
// Makes the view of one page of a page set.
package sj.keyboard.c;

import android.view.View;
import android.view.ViewGroup;

public interface d_2<T> {
    View a(ViewGroup parent, int position, T pageEntity);
}
