/*
 * androidx.arch.core.util.Function (served, core-common) under the renamed package the merged app
 * routers use (WorkSpec's list mapper), with Any? type arguments; through DispatchMapper, which
 * declares apply without nullability so that the dispatcher's apply also implements RxJava's Function.
 */
package mapping

typealias Mapper = DispatchMapper
