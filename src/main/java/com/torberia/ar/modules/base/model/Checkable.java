/*
 * Contract for items whose checked state can be read, set or flipped.
 */
package com.torberia.ar.modules.base.model;

public interface Checkable {

    boolean isChecked();

    void setChecked(boolean check);

    void toggle();

}
