// Replacement for the emoji part of the emoticon keyboard library (not served by any registry
// here); the short names are the ones its callers use.
// An emoji a keyboard cell stands for; a is its text.
package com.sj.emoji;

public class a_2 {
    public String a;
}
