/*
 * An unchecked exception whose message has the form "HTTP 404: Not Found".
 */
package app.network2

import okhttp3.Response

class HttpException2(response: Response) : RuntimeException("HTTP ${response.code}: ${response.message}")
