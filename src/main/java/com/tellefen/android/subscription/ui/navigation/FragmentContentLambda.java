/*
 * Adapts two fragment composables to the two-argument Function2 form, so one class serves both.
 * Kind 0 casts the fragment to PurchaseGiftCardsFragment and the argument to a NavController for
 * ProductsPage. Every other kind casts them to BooksListFragment and Book for renderBook. A
 * fragment, argument and kind that do not match throw ClassCastException when invoked.
 */
package com.tellefen.android.subscription.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.fragment.app.Fragment;

import com.tellefen.android.theory.ui.books.BooksListFragment;

import exam.content.Book;

import J7.Function2;

import base.Unit;

public final class FragmentContentLambda implements Function2 {
    public final Fragment fragment;
    public final Object argument;
    public final int kind;

    public FragmentContentLambda(Fragment fragment, Object argument, int changed, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.argument = argument;
    }

    @Override // J7.Function2
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Integer) flags).getClass();
        // Only 0 is matched, so any other kind, negative ones included, takes the book branch.
        switch (this.kind) {
            case 0:
                ((PurchaseGiftCardsFragment) this.fragment).ProductsPage((androidx.navigation.NavController) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                ((BooksListFragment) this.fragment).renderBook((Book) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                break;
        }
        return Unit.INSTANCE;
    }
}
