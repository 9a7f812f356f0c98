/*
 * API reply that carries only the shared status and error fields.
 */
package responses

import androidx.annotation.Keep

@Keep
class EmptyResponse : ApiResponse()
