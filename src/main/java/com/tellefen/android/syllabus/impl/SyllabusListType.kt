package com.tellefen.android.syllabus.impl

import com.google.gson.reflect.TypeToken as TypeHolder
import responses.ApiResponse

/**
 * Supplies the type used to parse getAllSyllabus HTTP error bodies.
 */
class SyllabusListType : TypeHolder<ApiResponse>()
