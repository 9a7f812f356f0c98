/*
 * Declares a single-method test on a View, plus a family of empty nested marker classes that carry
 * no behaviour.
 */
package app.compat;

import android.view.View;

/** Predicate on a {@link View}. */
public interface ViewPredicate {

    boolean test(View v);

    /**
     * Nested types of an interface are implicitly static and public. This base and its seven
     * subclasses declare no members.
     */
    abstract static class ViewPredicateBase {}

    final class ViewPredicateB extends ViewPredicateBase {}

    final class ViewPredicateC extends ViewPredicateBase {}

    final class ViewPredicateD extends ViewPredicateBase {}

    final class ViewPredicateE extends ViewPredicateBase {}

    final class ViewPredicateF extends ViewPredicateBase {}

    final class ViewPredicateG extends ViewPredicateBase {}

    final class ViewPredicateH extends ViewPredicateBase {}
}
