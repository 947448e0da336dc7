/*
 * Groups a Version and an Ad, both declared non-nullable, into one value.
 */
package com.torberia.ar.modules.base.data

import com.torberia.ar.modules.base.model.Version

data class Config (
    val version: Version,
    val ad: Ad
)
