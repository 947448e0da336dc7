/*
 * An interceptor step reads the request and target size from Chain and may suspend before
 * returning an ImageResult or null.
 */
package app.image

import app.image.data.ContextWrapper
import app.image.data.ImageResult
import app.image.size.ImageSize

/**
 * 图片拦截器，为拦截链设计
 */
interface ImageInterceptor {
    interface Chain {
        /**
         * 图片请求
         */
        val request: ContextWrapper

        /**
         * 需要构建的尺寸
         */
        val size: ImageSize
    }

    /**
     * 执行拦截方法，指定了 suspend 说明是支持异步的
     */
    suspend fun intercept(chain: Chain): ImageResult?
}
