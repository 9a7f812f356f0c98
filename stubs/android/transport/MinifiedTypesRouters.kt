/*
 * Firebase datatransport types under the renamed package the merged app routers use:
 * PayloadTransformer is com.google.android.datatransport.Transformer.
 */
package transport

typealias PayloadTransformer<T, U> = com.google.android.datatransport.Transformer<T, U>
