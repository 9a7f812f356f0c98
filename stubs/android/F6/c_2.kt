/*
 * The argument type of F6.f_2.a (see f_2.kt), a library class R8 repackaged under F6 that no served
 * artifact matches; dispatch.TaskRunnable (kind 0) only hands it on.
 */
package F6

interface c_2
