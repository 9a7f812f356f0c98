/*
 * Returns the current QuestionRepository.groups value unchanged, exposed as a suspend function.
 */
package com.tellefen.app.common

import repository.QuestionRepository

suspend fun loadTestListCoroutine() = QuestionRepository.groups
