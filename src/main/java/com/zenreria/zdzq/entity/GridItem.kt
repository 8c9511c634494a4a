/*
 * Holds an integer value with a mutable selection flag that defaults to unselected.
 */
package com.zenreria.zdzq.entity

data class GridItem(val value: Int, var isSelected: Boolean = false)
