/*
 * Bundles many small no-argument actions over one MutableState, chosen by kind. Most kinds write a
 * constant or flip a Boolean and return y_2.a; the constants are a string tag, null, TRUE or
 * FALSE, or a new random UUID. The other kinds read the state and return a derived value: a new
 * state flag from a comparison, a list or its size, or a download fraction. What the state must
 * hold depends on the kind, and on the reading kinds a mismatch throws ClassCastException.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.tellefen.android.core.ui.UiState;
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkGroupsFragment;
import com.google.android.play.core.install.InstallState;

import stats.Comparison;
import z7.y_2;

import java.util.List;
import java.util.UUID;

/** Each kind is a separate action on the same state holder. */
public final class StateUpdateAction implements J7.a_2 {
    public final int kind;
    public final MutableState state;

    /**
     * kind is not checked; negative values and values of 23 and above all take the default
     * download-progress branch.
     */
    public StateUpdateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue("start_over");
                return y_2.a;
            case 1:
                this.state.setValue(null);
                return y_2.a;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return y_2.a;
            case 3:
                this.state.setValue(Boolean.TRUE);
                return y_2.a;
            case 4:
                {
                    MutableState state = this.state;
                    // Unboxing throws NullPointerException if the state holds null; otherwise TRUE
                    // becomes FALSE and FALSE becomes TRUE.
                    state.setValue(!((Boolean) state.getValue()));
                    return y_2.a;
                }
            case 5:
                this.state.setValue(Boolean.FALSE);
                return y_2.a;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return y_2.a;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return y_2.a;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return y_2.a;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return y_2.a;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return y_2.a;
            case 11:
                this.state.setValue(Boolean.TRUE);
                return y_2.a;
            case 12:
                this.state.setValue("full");
                return y_2.a;
            case 13:
                {
                    // True when the loaded first entry's count is greater than the second's
                    MutableState state = this.state;
                    // When q_2.E returns false for the status, the data is never read and the
                    // result is false.
                    boolean loaded = androidx.compose.material.pullrefresh.q_2.E(((UiState) state.getValue()).getStatus());
                    boolean firstGreater = false;
                    if (loaded) {
                        kotlin.Pair firstPair = (kotlin.Pair) ((UiState) state.getValue()).getData();
                        Comparison firstComparison;
                        Comparison.Item firstItem;
                        int firstCount;
                        // A null pair, a null first Comparison or a null item counts as 0; for
                        // example, a first count of 5 with no second item gives 5 > 0, which is
                        // true.
                        if (firstPair != null && (firstComparison = (Comparison) firstPair.getFirst()) != null && (firstItem = firstComparison.first()) != null) {
                            firstCount = firstItem.count();
                        } else {
                            firstCount = 0;
                        }
                        kotlin.Pair secondPair = (kotlin.Pair) ((UiState) state.getValue()).getData();
                        Comparison secondComparison;
                        Comparison.Item secondItem;
                        int secondCount;
                        if (secondPair != null && (secondComparison = (Comparison) secondPair.getFirst()) != null && (secondItem = secondComparison.second()) != null) {
                            secondCount = secondItem.count();
                        } else {
                            secondCount = 0;
                        }
                        // Equal counts give false, so counts of 3 and 3 leave firstGreater false.
                        if (firstCount > secondCount) {
                            firstGreater = true;
                        }
                    }
                    // Unlike the setter kinds, this returns a new MutableState with structural
                    // equality and leaves this.state unchanged.
                    return SnapshotStateKt.mutableStateOf(firstGreater, SnapshotStateKt.structuralEqualityPolicy());
                }
            case 14:
                this.state.setValue("wrong_unattempted");
                return y_2.a;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return y_2.a;
            case 16:
                {
                    UiState value = (UiState) this.state.getValue();
                    List items;
                    // A null UiState and null data both yield kotlin.collections.w_2.a rather than
                    // null.
                    if (value != null) {
                        items = (List) value.getData();
                        if (items != null) {
                            return items;
                        }
                    }
                    items = kotlin.collections.w_2.a;
                    return items;
                }
            case 17:
                // Returns the size boxed as an Integer; a null list throws NullPointerException.
                return ((List) this.state.getValue()).size();
            case 18:
                {
                    // Unlike kind 16, a null UiState throws NullPointerException here, and only
                    // null data falls back to w_2.a.
                    List items = (List) ((UiState) this.state.getValue()).getData();
                    return items == null ? kotlin.collections.w_2.a : items;
                }
            case 19:
                this.state.setValue(Boolean.TRUE);
                return y_2.a;
            case 20:
                {
                    MutableState state = this.state;
                    state.setValue(!((Boolean) state.getValue()));
                    return y_2.a;
                }
            case 21:
                {
                    // Each call stores a fresh random UUID string, so every invocation writes a
                    // different value.
                    String id = UUID.randomUUID().toString();
                    this.state.setValue(id);
                    return y_2.a;
                }
            case 22:
                this.state.setValue(Boolean.FALSE);
                return y_2.a;
            default:
                {
                    // Downloaded fraction, only while the install status is 2
                    MutableState state = this.state;
                    InstallState installState = (InstallState) state.getValue();
                    Float progress = null;
                    // Progress stays null unless the state holds an InstallState whose
                    // installStatus is 2.
                    if (installState != null && installState.installStatus() == 2) {
                        InstallState current = (InstallState) state.getValue();
                        // The state is read again for each field, and a null read counts as 0
                        // bytes.
                        long downloaded = current != null ? current.bytesDownloaded() : 0L;
                        InstallState latest = (InstallState) state.getValue();
                        long total;
                        if (latest != null) {
                            total = latest.totalBytesToDownload();
                        } else {
                            total = 0L;
                        }
                        // A total of 0 or less leaves progress null, so there is no division by
                        // zero; for example, 25 of 100 bytes gives 0.25.
                        if (total > 0L) {
                            float fraction = (float) ((double) downloaded / total);
                            progress = Float.isNaN(fraction) ? 0.0F : fraction;
                        }
                    }
                    return progress;
                }
        }
    }
}
