/*
 * androidx.arch.core.util.Function (served, core-common) as the merged app dispatcher
 * (app.dispatch.Dispatcher) implements it alongside RxJava's Function: apply is declared here once,
 * without nullability annotations, so that one Kotlin apply(Object) implements both.
 */
package mapping;

public interface DispatchMapper extends androidx.arch.core.util.Function<Object, Object> {
    @Override
    Object apply(Object input);
}
