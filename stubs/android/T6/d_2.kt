/*
 * A library class R8 repackaged under T6 that no served artifact matches. The merged app router
 * SwitchTask (kind 2) runs its posted f(true); only that member is declared, for the library's own
 * class to carry. Nothing in the app builds one.
 */
package T6

interface d_2 {
    fun f(value: Boolean)
}
