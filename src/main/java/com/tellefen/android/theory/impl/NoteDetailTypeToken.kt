package com.tellefen.android.theory.impl

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

// Type token for parsing the error body of a failed note request.
internal class NoteDetailTypeToken : TypeToken<ApiResponse>()
