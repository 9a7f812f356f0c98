package store

import com.google.gson.reflect.TypeToken
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession

/** Gson type of the saved test or practice session ("ls" in the pq-mng-v1 preferences). */
class SessionTypeToken : TypeToken<PastYearQuestionSession>()
