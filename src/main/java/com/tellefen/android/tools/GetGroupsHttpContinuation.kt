/*
 * Suspend function object that returns the tasks service's getGroups result and ignores the given
 * scope.
 */
package com.tellefen.android.tools

import kotlinx.coroutines.CoroutineScope

class GetGroupsHttpContinuation : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(p1: CoroutineScope): Any? {
        return TasksService.instance.getService().getGroups()
    }
}
