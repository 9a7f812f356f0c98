package responses

import androidx.annotation.Keep

/** An error body of a service call: the [ApiResponse] fields only. */
@Keep
class ErrorResponse : ApiResponse()
