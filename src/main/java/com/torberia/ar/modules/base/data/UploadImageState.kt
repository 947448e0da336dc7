/*
 * The two states an UploadImage slot takes; ADD is its default.
 */
package com.torberia.ar.modules.base.data

enum class UploadImageState {
    ADD, IMAGE
}
