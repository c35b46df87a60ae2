// Replacement for the emoticon keyboard library (not served by any registry here); the short names
// are the ones its callers use.
// Fills one grid cell of an emoticon page; item is null for an empty cell or the delete key.
package sj.keyboard.c;

import android.view.ViewGroup;

public interface b_2<T> {
    void a(int position, ViewGroup parent, sj.keyboard.a.a_2.a_3 viewHolder, T item, boolean isDelBtn);
}
