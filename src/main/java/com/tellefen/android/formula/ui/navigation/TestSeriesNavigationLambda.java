/*
 * Serves two unrelated calls through one Function2 class: the formula screen for a subject, and a
 * test-series fragment's test renderer. Each constructor sets the selector itself and reuses the
 * same untyped fields for different things. invoke therefore has to read those fields according to
 * which constructor ran.
 */
package com.tellefen.android.formula.ui.navigation;

import androidx.compose.runtime.v_2;

import com.tellefen.android.tests.models.TestInfo;
import com.tellefen.android.tests.ui.navigation.TestSeriesFragment;

import exam.content.Subject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TestSeriesNavigationLambda implements Function2 {
    public final int selector;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Holds the Subject when selector is 0 and the TestSeriesFragment when selector is 1.
     */
    public final Object subjectModel;
    /**
     * Holds the NavController when selector is 0 and the TestInfo when selector is 1.
     */
    public final Object navigationArgs;
    public final int changedFlags;

    public TestSeriesNavigationLambda(androidx.compose.ui.Modifier modifier, Subject subjectModel, androidx.navigation.NavController navigationArgs, int changedFlags) {
        this.selector = 0;
        this.modifier = modifier;
        this.subjectModel = subjectModel;
        this.navigationArgs = navigationArgs;
        this.changedFlags = changedFlags;
    }

    /**
     * Stores the fragment in subjectModel and the test info in navigationArgs, so in this form
     * those field names do not describe what they hold.
     */
    public TestSeriesNavigationLambda(TestSeriesFragment fragment, TestInfo testInfo, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.selector = 1;
        this.subjectModel = fragment;
        this.navigationArgs = testInfo;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        int selector = this.selector;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) receiver;
        ((Integer) argument).getClass();
        // The selector tells which constructor filled the fields.
        switch (selector) {
            case 0:
                {
                    int updatedFlags = v_2.k(this.changedFlags | 1);
                    Subject subject = (Subject) this.subjectModel;
                    androidx.navigation.NavController navigationArgs = (androidx.navigation.NavController) this.navigationArgs;
                    FormulaScreenKt.FormulaScreen(this.modifier, subject, navigationArgs, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            // Only the second constructor reaches this branch, with selector 1. Both branches OR
            // bit 0 into changedFlags the same way.
            default:
                {
                    int updatedFlags = v_2.k(this.changedFlags | 1);
                    TestInfo testInfo = (TestInfo) this.navigationArgs;
                    androidx.compose.ui.Modifier modifier = this.modifier;
                    ((TestSeriesFragment) this.subjectModel).renderTest(testInfo, modifier, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
