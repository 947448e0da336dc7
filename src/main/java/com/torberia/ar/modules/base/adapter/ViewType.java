/*
 * Lets an item report which view type it uses.
 */
package com.torberia.ar.modules.base.adapter;

public interface ViewType {
    int getViewType();
}
