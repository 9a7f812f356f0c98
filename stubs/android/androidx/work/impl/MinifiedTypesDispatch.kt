/*
 * WorkManagerImpl (served) under its minified name B_2, as the merged app router
 * dispatch.TaskRunnable's kind 5 names it.
 */
package androidx.work.impl

typealias B_2 = WorkManagerImpl
