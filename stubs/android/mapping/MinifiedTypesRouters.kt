/*
 * androidx.arch.core.util.Function (served, core-common) under the renamed package the merged app
 * routers use (WorkSpec's list mapper), with Any? type arguments.
 */
package mapping

typealias Mapper = androidx.arch.core.util.Function<Any?, Any?>
