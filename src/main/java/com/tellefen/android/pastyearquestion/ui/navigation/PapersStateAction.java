/*
 * Performs one small read or write on a single MutableState, chosen by id. Ids 0, 5, 11, 14, 16
 * and 17 set the state to true, ids 1, 4, 6, 9, 10 and 12 set it to false, and id 3 stores the
 * string "same". The other ids only read: they pull a list or a count out of the state's value and
 * return it, substituting an empty list, zero or one for a missing value as noted at each branch.
 */
package com.tellefen.android.pastyearquestion.ui.navigation;

import androidx.compose.runtime.MutableState;

import com.tellefen.android.core.ui.UiState;
import com.tellefen.android.pastyearquestion.models.PersonalizedChaptersV2Response;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class PapersStateAction implements Function0 {
    public final int id;
    public final MutableState state;

    /**
     * For the reading ids, the state's value must have the type that id casts it to (UiState, Map
     * or String), or the cast throws.
     */
    public PapersStateAction(MutableState state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2: {
                // A null UiState, null data or null sections each end at the empty list below; id
                // 7 follows the same steps for personalized chapters.
                UiState uiState = (UiState) this.state.getValue();
                List subjects;
                if (uiState != null) {
                    SubjectsAndPapersFragment.SubjectsAndPapersViewModel.MockTestsState mockTestsState = (SubjectsAndPapersFragment.SubjectsAndPapersViewModel.MockTestsState) uiState.getData();
                    if (mockTestsState != null) {
                        subjects = mockTestsState.getSections();
                        if (subjects != null) {
                            return subjects;
                        }
                    }
                }
                subjects = kotlin.collections.CollectionsKt.emptyList();
                return subjects;
            }
            case 3:
                this.state.setValue("same");
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7: {
                UiState uiState = (UiState) this.state.getValue();
                List chapters;
                if (uiState != null) {
                    PersonalizedChaptersV2Response personalizedChaptersV2Response = (PersonalizedChaptersV2Response) uiState.getData();
                    if (personalizedChaptersV2Response != null) {
                        chapters = personalizedChaptersV2Response.getChapters();
                        if (chapters != null) {
                            return chapters;
                        }
                    }
                }
                chapters = kotlin.collections.CollectionsKt.emptyList();
                return chapters;
            }
            case 8: {
                Map map = (Map) this.state.getValue();
                // A missing map counts as zero entries: null gives 0, and a map with three keys
                // gives 3.
                return Integer.valueOf(map != null ? map.size() : 0);
            }
            case 9:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13: {
                UiState uiState = (UiState) this.state.getValue();
                List list;
                // A null UiState or a null data list gives a count of 0; otherwise the list's size
                // is returned.
                if (uiState == null || (list = (List) uiState.getData()) == null) {
                    return 0;
                }
                return Integer.valueOf(list.size());
            }
            case 14:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15: {
                // Parses the text as an int and falls back to 1, so "12" gives 12 while "abc" or
                // "1.5" gives 1.
                Integer number = StringsKt.toIntOrNull((String) this.state.getValue());
                return Integer.valueOf(number != null ? number.intValue() : 1);
            }
            case 16:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default: {
                // This branch needs the state to hold a non-null UiState; only a null data list is
                // replaced by the empty list.
                List list = (List) ((UiState) this.state.getValue()).getData();
                return list == null ? kotlin.collections.CollectionsKt.emptyList() : list;
            }
        }
    }
}
