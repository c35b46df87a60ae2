// Replacement for the emoticon keyboard library (not served by any registry here); the short names
// are the ones its callers use.
// Told when a keyboard cell is tapped: the cell's item, an action type and whether it is the
// delete key.
package sj.keyboard.c;

public interface a_2 {
    /** The action type of a tap that sends the emoticon as an image. */
    int b = 2;

    void a(Object o, int actionType, boolean isDelBtn);
}
