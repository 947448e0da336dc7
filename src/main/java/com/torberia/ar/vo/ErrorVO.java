/*
 * Marker subclass of BaseVO that adds no fields or behaviour.
 */
package com.torberia.ar.vo;

public class ErrorVO extends BaseVO {
}
