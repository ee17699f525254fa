/*
 * Declares an empty interface with no methods, used only as a type.
 */
package com.travel.lvjianghu.ui.widget;

public interface Marker {
}
