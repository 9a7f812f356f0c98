package com.tellefen.android.syllabus.impl

import json.TypeHolder
import responses.ApiResponse

/**
 * Supplies the type used to parse getAllSyllabus HTTP error bodies.
 */
class SyllabusListType : TypeHolder<ApiResponse>()
