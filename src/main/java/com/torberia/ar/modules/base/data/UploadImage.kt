/*
 * Image slot whose type starts as ADD, tracked by isAdd.
 */
package com.torberia.ar.modules.base.data

class UploadImage {
    var type = UploadImageState.ADD
    var local = ""
    var url = ""

    fun isAdd() = type == UploadImageState.ADD
}
