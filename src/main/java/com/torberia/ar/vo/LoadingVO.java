/*
 * Marker subclass of BaseVO for the loading row that LoadingAdapter draws.
 */
package com.torberia.ar.vo;

public class LoadingVO extends BaseVO {
}
