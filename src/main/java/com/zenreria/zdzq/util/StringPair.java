/*
 * Holds two mutable strings, visible only within this package.
 */
package com.zenreria.zdzq.util;

class StringPair {
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
