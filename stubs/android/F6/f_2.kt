/*
 * A library class R8 repackaged under F6 that no served artifact matches. The merged app router
 * dispatch.TaskRunnable (kind 0) runs its posted a(context) with an F6.c_2; only that member is
 * declared, for the library's own class to carry. Nothing in the app builds one.
 */
package F6

interface f_2 {
    fun a(context: c_2)
}
