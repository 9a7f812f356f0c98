package store

import com.google.gson.reflect.TypeToken
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession

/** Gson type of the last practice session ("lps" in the pq-mng-v1 preferences). */
class PracticeSessionTypeToken : TypeToken<PracticeSession>()
