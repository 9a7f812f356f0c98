/*
 * Play services TaskCompletionSource under the renamed package the merged app routers use, with its
 * minified members: complete(value) is setResult, fail(e) is setException.
 */
package tasks

import com.google.android.gms.tasks.TaskCompletionSource

typealias CompletionSource = TaskCompletionSource<Any?>

fun <T> TaskCompletionSource<T>.complete(value: T) = setResult(value)

fun <T> TaskCompletionSource<T>.fail(e: Exception) = setException(e)
