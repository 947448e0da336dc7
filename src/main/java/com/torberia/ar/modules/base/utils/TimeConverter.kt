package com.torberia.ar.modules.base.utils

/**
 * Conversions between epoch seconds (as the server sends times) and milliseconds.
 */
object TimeConverter {
    /**
     * 将毫秒转换为秒。
     * @param milliseconds 要转换的时间值，以毫秒为单位。
     * @return 转换后的时间值，以秒为单位。
     */
    fun millisToSeconds(milliseconds: Long): Long {
        // Integer division truncates toward zero: 1999 gives 1, and -1500 gives -1.
        return milliseconds / 1000
    }

    /**
     * 将秒转换为毫秒。
     * @param seconds 要转换的时间值，以秒为单位。
     * @return 转换后的时间值，以毫秒为单位。
     */
    fun secondsToMillis(seconds: Long): Long {
        // 90 seconds gives 90000 milliseconds.
        return seconds * 1000
    }
}
