/*
 * Empty holder with no members; the private constructor blocks instances.
 */
package com.zenreria.videowallpaper;

public final class R$xml {
    private R$xml() {}
}
